/*
 * Shared GUI constants: ad height, text sizes, colours and shadow sizes for titles, menus, options
 * and scores, sound keys, and widths given as percentages. They are plain values that other
 * classes read directly.
 */
package com.lansaza.base1.gui;

import android.graphics.Color;

public class Base1Const {
	public static final String BRAND_NAME = "Acmegames.example";
	public static final int AD_HEIGHT = 50;
	public static final String WEBSITE_URL = "http://acmegames.example";
	public static final float SHADOW_SIZE = 1.5f;
	public static final int TITLE_TEXT_SIZE = 75;
	public static final int TITLE_SHADOW_COLOR = Color.GRAY;
	public static final int TITLE_TEXT_COLOR = Color.BLACK;
	public static final int MENU_BORDER_COLOR_NORMAL = Color.BLACK;
	/**
	 * Pure blue, reused below as the hovered menu text colour so border and text stay matched.
	 */
	public static final int MENU_BORDER_COLOR_HOOVER = Color.rgb(0, 0, 255);
	public static final int MENU_BORDER_COLOR_DISABLED = Color.LTGRAY;
	public static final int MENU_TEXT_COLOR_NORMAL = Color.BLACK;
	public static final int MENU_TEXT_COLOR_HOOVER = Base1Const.MENU_BORDER_COLOR_HOOVER;
	public static final int MENU_TEXT_COLOR_DISABLED = Color.LTGRAY;
	public static final int MENU_SHADOW_COLOR_NORMAL = Color.GRAY;
	public static final int MENU_SHADOW_COLOR_HOOVER = Color.GRAY;
	/**
	 * A zero colour value is fully transparent.
	 */
	public static final int MENU_SHADOW_COLOR_DISABLED = 0;
	public static final int MENU_TEXT_SIZE = 50;
	public static final int MENU_LINE_WIDTH = 11;
	public static final int OPTION_TEXT_SIZE = 45;
	public static final int OPTION_TEXT_COLOR = Color.BLACK;
	public static final int OPTION_SHADOW_COLOR = Color.GRAY;
	public static final int MENU_LINK_TEXT_SIZE = 30;
	public static final int RESULT_FACTOR = 5;
	/**
	 * Derived from RESULT_FACTOR: 5 * 6 = 30.
	 */
	public static final int SPACE_FACTOR = RESULT_FACTOR * 6;
	
	/**
	 * Keys under which Base1Activity loads each sound and Base1Play plays it, so changing a key
	 * here changes both sides together.
	 */
	public static final String SOUND_CLICK = "click";
	public static final String SOUND_GOOD = "good";
	public static final String SOUND_EXCELLENT = "excellent";
	public static final String SOUND_BAD = "bad";
	public static final String SOUND_WIN = "win";
	public static final String SOUND_LOSE = "lose";
	public static final String SOUND_TIE = "tie";
	
	/**
	 * Percentages of the available width, from 0 to 100.
	 */
	public static final int IMAGE_TITLE_PERCENTAGE_OF_WIDTH = 90;
	public static final int DRAWING_WIDTH_PERCENT = 50;
	public static final int DRAWING_MARGIN_WIDTH_PERCENT = 10;
	public static final int SMALL_BUTTON_WIDTH_PERCENT = 35;
	public static final int DRAWING_BUTTON_WIDTH_PERCENT = 80;
	public static final int SCORES_TABLE_WIDTH_PERCENT = 90;
	public static final int DRAWING_BUTTON_TEXT_SIZE = 35;
	public static final float SCORES_TEXT_SIZE = 40F;
	public static final int SCORES_TEXT_COLOR_TEXT = Color.BLACK;
	public static final int SCORES_TEXT_COLOR_NUMBER = Color.BLUE;
}

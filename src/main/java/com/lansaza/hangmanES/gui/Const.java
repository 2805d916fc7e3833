package com.lansaza.hangmanES.gui;

import android.graphics.Color;

/**
 * Constants and special values
 */
public class Const {
    public static final int DRAWING_MARGIN_WIDTH_PERCENT = 10; //Width of the margin at the left of the drawing, in percent of the screen width.
    public static final int DRAWING_WIDTH_PERCENT = 50; //Fraction of space assigned to the hanged (so, the panel of the right gets (100 - this value - the margin)
    public static final int DRAWING_BUTTON_WIDTH_PERCENT = 80; //Size of the buttons ("Play again" and "Menu") in proportion to the right panel of the drawing.
    public static final int DRAWING_BUTTON_TEXT_SIZE = 35;
    /**
     * For example, with a screen height of 1000 px the result image is 200 px high.
     */
    public static final int RESULT_FACTOR = 5; //The result image of the game (win or lose) is 1/this value of the screen height.
    public static final int WORD_TEXT_SIZE = 32;
    public static final int WORD_TEXT_COLOR = Color.BLACK;
    public static final int WORD_SHADOW_COLOR = Color.GRAY;
    public static final int WORD_ERROR_COLOR = Color.RED;
    /**
     * Applied in PlayView; on a 1080 px wide screen the keyboard gets 972 px.
     */
    public static final int KEYBOARD_PERCENTAGE_OF_WIDTH = 90; //Keyboard uses 90% of the width of the screen
    /**
     * A new row starts after every 7th letter, so 27 letters give rows of 7, 7, 7 and 6.
     */
    public static final int KEYBOARD_LETTERS_PER_LINE = 7; //Number of letters per line at keyboard
    public static final int KEYBOARD_TEXT_SIZE = 28; //Size of the text at the buttons of the keyboard
    public static final int KEYBOARD_PADDING = 3;
}

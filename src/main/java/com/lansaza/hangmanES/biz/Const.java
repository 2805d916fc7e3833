package com.lansaza.hangmanES.biz;

public class Const {
	public static final int WORDS_COUNT = 10000;
	/**
	 * Index of the last hangman drawing; reaching it ends the game.
	 */
	public static final int NUM_IMAGES = 11;
	public static final int REPEAT_MEMORY_SIZE = 200;
}

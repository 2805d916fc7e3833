package com.lansaza.hangmanES.biz;

public class Const {
	public static final int WORDS_COUNT = 10000;
	/**
	 * Presumably the number of hangman images; counts are used as given.
	 */
	public static final int NUM_IMAGES = 11;
	public static final int REPEAT_MEMORY_SIZE = 200;
}

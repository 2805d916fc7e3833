/*
 * Enumerates the difficulty levels and the sound on/off states that Pref stores.
 */
package com.lansaza.base1.biz;

public class Base1Const {
	public static enum DIFFICULTY {
		EASY, 
		MEDIUM, 
		HARD
	};
    
    public static enum SOUND {
		ON, 
		OFF
	};
}

/*
 * Wraps standard Base64 in a one-to-one character substitution: encode runs the parent encoder and
 * then maps each character, while decode maps back first and then runs the parent decoder. The
 * constructor builds both maps once by pairing ALPHABET1 position by position with ALPHABET2
 * reversed, and maps the padding '=' to a space.
 */
package com.lansaza.commonlibs.crypt;

import java.util.Hashtable;

public class Base64ModifiedEncoder extends Base64Encoder {

	private static final char[] ALPHABET2 = "2vq6&z9#.ucfgTp5]}b3klx4)y8jw+d?$*-1stno_@^,r<h'(i[|`e>I~7;:!/0m".toCharArray();
	
	private Hashtable<Character, Character> encodeMap, decodeMap;
	
	public Base64ModifiedEncoder() {
		createMaps();
	}
	
	private void createMaps() {
		char[] a2reversed = reverseArray(ALPHABET2);
		
		// The pairing needs equal lengths; otherwise construction fails before either map is
		// filled.
		if (a2reversed.length != ALPHABET1.length) throw new RuntimeException();
		
		encodeMap = new Hashtable<Character, Character>(ALPHABET1.length);
		decodeMap = new Hashtable<Character, Character>(ALPHABET1.length);
		
		for (int i = 0; i < ALPHABET1.length; i++) {
			char ch1 = ALPHABET1[i];
			char ch2 = a2reversed[i];
			encodeMap.put(ch1, ch2);
			decodeMap.put(ch2, ch1);
		}
		
		encodeMap.put('=', ' ');
		decodeMap.put(' ', '=');
	}
	
	private char[] reverseArray(char[] input) {
		char[] result = new char[input.length];
		int gcur = 0, dcur = result.length-1;
		while (gcur < input.length) {
			result[dcur] = input[gcur];
			gcur++;
			dcur--;
		}
		
		return result;
	}

	/**
	 * Every character of input must be a key of map, which holds only the alphabet characters and
	 * the padding pair; the result has the same length as the input.
	 */
	private String applyMap(String input,  Hashtable<Character, Character> map) {
		char[] result = new char[input.length()];
		
		for (int i = 0; i < input.length(); i++) {
			char ch1 = input.charAt(i);
			char ch2 = map.get(ch1);
			result[i] = ch2;
		}
		
		return new String(result);
	}
	
	@Override
	public String encode(String input) {

		String inputBase64 = super.encode(input);
		
		return applyMap(inputBase64, encodeMap);
	}

	@Override
	public String decode(String input) {
		String plainBase64 = applyMap(input, this.decodeMap);
		
		return super.decode(plainBase64);
	}
}

/*
 * Static helpers for zero-padding numbers and converting strings to int and enum values.
 */
package com.lansaza.commonlibs.stringutils;

public class StringUtils {

	/**
	 * Concatenates zeroes to the left of a given number until its string length is <len>.
	 */
	public static String nDigits(int len, int num) {
		// For example nDigits(4, 42) gives "0042"; a number that is already len characters or
		// longer comes back unchanged.
		String result = num + "";
		while (result.length() < len) {
			result = "0" + result;
		}
		return result;
	}
	

	public static boolean isInteger( String input )  {
	   boolean result = false;
	   // null gives false, but the empty string gives true because the loop never runs; signs are
	   // rejected.
	   if (input != null) {
		   result = true;
		   for (int i = 0; i< input.length(); i++) {
			   char ch = input.charAt(i);
			   if (!"0123456789".contains(""+ch)) {
				   result = false;
				   break;
			   }
		   }		   
	   }
	   return result;
	}
	
	public static int stringToInteger(String input) {
		try {
			
			// Integer.decode also accepts a sign and 0x, # or leading-0 prefixes, so "010" parses
			// as octal 8.
			return Integer.decode( input );
		}
		catch( NumberFormatException e ) {
			throw new RuntimeException( e );
		}
	}

	
	public static <E extends Enum<E>> E stringToEnum(String name, Class<E> type ) {
		E result = null;
		// Compares toString case-insensitively and keeps the first hit, or returns null when none
		// matches.
		for (E fe : type.getEnumConstants() ) {
			if (fe.toString().equalsIgnoreCase(name)) {
				result = fe;
				break;
			}
		}
		return result;
	}
}

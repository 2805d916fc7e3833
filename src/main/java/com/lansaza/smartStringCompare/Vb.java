/*
 * Substring helpers that clip to the string instead of throwing.
 */
package com.lansaza.smartStringCompare;

/** VB functions */
public class Vb {
	
	/** Similar to VB.substring() */
	public static String substring(String source, int startIndex, int length) {
		String substring;
		try {
			// If start plus length passes the end, the rest of the string is returned; a start
			// outside the string gives "". Example: ("perro", 3, 5) gives "ro".
			substring = source.substring(startIndex, startIndex + length);
		} catch (IndexOutOfBoundsException e) {
			try {
				substring = source.substring(startIndex);
			} catch (IndexOutOfBoundsException e2) {
				substring = "";
			}
		}
	    return substring;
	}
	
	/** Similar to VB.substring() */
	public static String substring(String source, int startIndex) {
		return substring(source, startIndex, source.length());
	}


	/** Similar to VB.charAt() */
	public static char charAt(String source, int index) {
		String substring = substring(source, index, 1);
		return (substring.length() == 0) ? 36 : substring.charAt(0);
	}

}

/*
 * Converts strings to and from standard Base64 text, using the platform default charset in both
 * directions. Encode packs each three input bytes into four alphabet characters and pads the tail
 * with '='. Decode reverses this through the toInt lookup table.
 */
package com.lansaza.commonlibs.crypt;

public class Base64Encoder {

	protected static final char[] ALPHABET1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	/**
	 * Reverse lookup indexed by character code, filled from ALPHABET1 in the static block, so any
	 * other character below 128, including '=', maps to 0.
	 */
	private static int[] toInt = new int[128];
	
	static {
		for (int i = 0; i < Base64Encoder.ALPHABET1.length; i++) {
			Base64Encoder.toInt[Base64Encoder.ALPHABET1[i]] = i;
		}
	}

	public String encode(String input) {
		byte[] buf = input.getBytes();
	    int size = buf.length;
	    // One group of four characters per started group of three bytes, e.g. 5 bytes give 8
	    // characters.
	    char[] chars = new char[((size + 2) / 3) * 4];
	    int outIndex =  0;
	    int inIndex =  0;
	    
	    while (inIndex < size) {
	      byte b0 = buf[inIndex++];
	      // missing trailing bytes are treated as zero
	      byte b1 = 0;
	      byte b2 = 0;
	      if (inIndex < size ) {
	    	  b1 = buf[inIndex++];
	    	  if (inIndex < size) {
	    		  b2 = buf[inIndex++];
	    	  }
	      }
	      
	      int i1 = (b0&255)>>2;
	      int i2 = (b0<<4) | ((b1&255) >> 4);
	      int i3 = (b1<<2) | ((b2&255) >> 6);
	      
	      i1 = i1 & 63;
	      i2 = i2 & 63;
	      i3 = i3 & 63;

	      chars[outIndex++] = ALPHABET1[i1];
	      chars[outIndex++] = ALPHABET1[i2];
	      chars[outIndex++] = ALPHABET1[i3];
	      chars[outIndex++] = ALPHABET1[b2 &63];
	      
	    }
	    
	    // Falls through on purpose: a 1-byte tail overwrites the last two characters with '=' and
	    // a 2-byte tail only the last one, so "Ma" becomes "TWE=".
	    switch (size % 3) {
			case 1:
				chars[--outIndex] = '=';
			case 2:
				chars[--outIndex] = '=';
		}
	    
	    return new String(chars);
	}


	public String decode(String encoded) {
		
		int delta = encoded.endsWith("==") ? 2 : encoded.endsWith("=") ? 1 : 0;
		
		// Padding carries no data, so "TWE=" yields 4*3/4-1 = 2 bytes; the early returns below
		// stop before writing past that length.
		byte[] buffer = new byte[encoded.length() * 3/4 - delta];
		int mask = 0xFF;
		int index = 0;
		for (int i = 0; i < encoded.length(); i+=4) {
			// reconstruct the normal bits
			int b0 = Base64Encoder.toInt[encoded.charAt(i)];
			int b1 = Base64Encoder.toInt[encoded.charAt(i+1)];
			buffer[index++]= (byte) (((b0 << 2) | (b1 >> 4)) & mask);
			if (index >= buffer.length) return new String(buffer);
		
			int b2 = Base64Encoder.toInt[encoded.charAt(i+2)];
			buffer[index++]= (byte) (((b1 << 4) | (b2 >> 2)) & mask);
			if (index >= buffer.length) return new String(buffer);
		
			int b3 = Base64Encoder.toInt[encoded.charAt(i+3)];
			buffer[index++]= (byte) (((b2 << 6) | b3) & mask);
		}
		
		return new String(buffer);
	}
	

}

/*
 * Asks on the console whether to encode one fixed text file. On "Y" or "y" it writes each line
 * through Base64ModifiedEncoder into a file of the same name with ".out.txt" in place of ".txt".
 */
package com.lansaza.commonlibs.crypt;

import com.lansaza.commonlibs.file.FileUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Encryptor {
	public static final String FILENAME_TO_ENCRYPT = "C:/dev/ads.txt";
	public static void main(String[] args) throws IOException {
		
		System.out.println("Encrypt \""+FILENAME_TO_ENCRYPT+"\"? (Y/N)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line =  in.readLine();
		if (line != null && line.toUpperCase().equals("Y")) {
			Encryptor.encryptFile(FILENAME_TO_ENCRYPT, FILENAME_TO_ENCRYPT.replace(".txt", ".out.txt"));
			System.out.println("done");
		} else {
			System.out.println("canceled");
		}
	}

	public static void encryptFile(String filenameIn, String filenameOut) throws IOException {
		Base64ModifiedEncoder encoder = new Base64ModifiedEncoder();
		// readTextFile ends every line with "\n" and split drops trailing empty strings, so
		// "ab\ncd" becomes ["ab", "cd"] with no empty last line.
		String[] lines = FileUtils.readTextFile(filenameIn).split("\n");
		StringBuilder contentEncrypted = new StringBuilder();
		
		for (String line : lines) {
			// The separator goes only between encoded lines, so each input line yields exactly one
			// output line and there is no final newline.
			if (contentEncrypted.length() > 0) contentEncrypted.append("\n");
			String lineEncrypted = encoder.encode(line);
			contentEncrypted.append(lineEncrypted);
		}
		
		FileUtils.writeTextFile(filenameOut, contentEncrypted.toString());
	}
}

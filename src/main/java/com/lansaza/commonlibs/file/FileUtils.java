/*
 * Reads and writes whole text files with the platform default charset and converts between text
 * and arrays of lines, with "\n" as the only separator on both sides.
 */
package com.lansaza.commonlibs.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {



		public static String readTextFile(InputStream in) throws IOException {
		    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		    StringBuilder fileContent = new StringBuilder();
		    while (true) {
		    	String line = reader.readLine();
		    	if (line == null) break;
		    	// readLine strips \n, \r or \r\n, so line endings are normalized to "\n", and the
		    	// last line gets one too.
		    	fileContent.append(line).append("\n");
		    }
		    // Closing the reader also closes the stream passed in.
		    reader.close();
		    return fileContent.toString();
		}
		
		public static String readTextFile(String filename) throws IOException {
		    InputStream in = new FileInputStream(new File(filename));
		    return readTextFile(in);
		    
		}

		public static void writeTextFile(String filename, String content) throws IOException {
			FileWriter fileWriter = new FileWriter(filename);
			fileWriter.write(content);
			fileWriter.close();
		}
		
		public static String[] splitLines(String content) {
			// String.split drops trailing empty strings, so "a\n\n" gives ["a"].
			return content.split("\n");
		}
		
		public static String joinLines(String[] lines, int from, int to) {
			StringBuilder stringBuilder = new StringBuilder();
			// Both bounds are inclusive; for an empty array the one-argument overload passes to =
			// -1, so the loop is skipped and "" is returned.
			for (int i = from; i <= to; i++) {
				String line = lines[i];
				stringBuilder.append(line).append("\n");
			}
			return stringBuilder.toString();
		}
		
		public static String joinLines(String[] lines) {
			return joinLines(lines, 0, lines.length-1);
		}
}

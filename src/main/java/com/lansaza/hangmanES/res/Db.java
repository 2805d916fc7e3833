package com.lansaza.hangmanES.res;

import android.app.Activity;

import com.lansaza.base1.biz.Pref;
import com.lansaza.hangmanES.biz.Const;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/** Loads one word */
public class Db {
	
	private static ArrayList<Integer> lastWordNums = new ArrayList<Integer>();
	private static Random random = new Random();
	
	// set lastWordNums (memory)
	public static void setMemory(ArrayList<Integer> lastWordNums) {
		// Stores the caller's list itself, so later adds and removes here change that same list.
		Db.lastWordNums = lastWordNums;
	} 
	

	// return true if word is in memory, false otherwise
	private static boolean isWordInMemory(Integer wordNum) {
		return lastWordNums.contains(wordNum);
	}
	

	// put wordNum in memory
	private static void putWordInMemory(Activity activity, Integer wordNum) {
		
		// limit the size, removing the older values
		while (lastWordNums.size() >= Const.REPEAT_MEMORY_SIZE) {
			lastWordNums.remove(0);
		}
		
		// put it in memory
		lastWordNums.add(wordNum);
		
		// save the Pref
		Pref.setLastGameNums(lastWordNums);
		Pref.save(activity);
	}
	

	// a word num is a number between 1 and 10000 (corresponds to the real file where words are stored)
	private static Integer getRandomWordNum(Activity activity) {
		
		Integer wordNum;
		do {
			// Redraws until the number is not among the last 200 used; with 10000 candidates at
			// most 2% are excluded, so the loop ends quickly.
			wordNum = random.nextInt(Const.WORDS_COUNT) + 1;
		} while (isWordInMemory(wordNum));
		
		// put it in memory
		putWordInMemory(activity, wordNum);
		
		return wordNum;
	}
	

	// loads a word
	public static String loadWord(Activity activity) {
		
		Integer wordNum = getRandomWordNum(activity);
		
		// Word numbers 1..10000 map to files 0,1000,...,9000 and a 1-based line; e.g. 1234 gives
		// file 1000.txt, line 234; 1000 gives file 0.txt, line 1000.
		Integer fileNum = ((wordNum-1) / 1000) * 1000;
		Integer fileWordNum = ((wordNum-1) % 1000) + 1;

		// open file
		String fileName = "words/" + Pref.getLang().toString().toLowerCase(Locale.ROOT) + "/" + fileNum + ".txt";
		InputStream is;
		try {
			is = activity.getAssets().open(fileName);
		} catch (IOException e) {
			throw new RuntimeException("Can't find file \"" + fileName + "\"");
		}
		// read fileWordNum lines in file; the reader is closed on every path
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
			for (int i=1; i<=fileWordNum; i++) {
				try {
					String word = reader.readLine();
					if (i == fileWordNum) {
						// if last word, return it
						return word;
					}
				} catch (IOException e) {
					break;
				} 
			}
		} catch (IOException e) {
			// closing failed: reported below as an unread word
		}
		
		throw new RuntimeException("Can't read word #" + fileWordNum + " of file \"" + fileName + "\"");
	}
	
}

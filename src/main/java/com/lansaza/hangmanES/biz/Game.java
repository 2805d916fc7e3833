/*
 * Holds one round of hangman. The constructor masks the solution into a hint, tryLetter reveals
 * matching positions and counts misses, and hasWon compares the hint with the solution. Matching
 * goes through Keyboard, so one pressed key may reveal several different solution characters.
 */
package com.lansaza.hangmanES.biz;

import com.lansaza.base1.biz.Base1Const;
import com.lansaza.base1.biz.Pref;

import java.io.Serializable;
import java.util.Collection;
import java.util.Vector;

public class Game implements Serializable {

	private static final long serialVersionUID = 7441594647816224003L;
	
	private String wordSol;
	private String wordHint;
	private int errors=0;
	private Collection<Character> playedChars;

	public Game(String word) {
		wordSol = word;
		wordHint = "";
		
		for (int i = 0; i < word.length(); i++) {
			Character c = word.charAt(i);
			// Characters the keyboard contains are hidden as "_", except the first one unless
			// difficulty is HARD; any other character stays visible.
			if (Keyboard.get().contains(c) && (Pref.getDifficulty() == Base1Const.DIFFICULTY.HARD || i!=0)) wordHint += "_";
			else wordHint += c;
		}
		
		playedChars = new Vector<Character>();
	}

	public String getWordHint() {
		return wordHint;
	}

	public String getWordSol() {
		return wordSol;
	}
	
	public boolean tryLetter(Character ch) {
		// Every try is recorded, repeats included.
		playedChars.add(ch);
		
		boolean result = false;
		String newWordHint = "";
		for (int i = 0; i <  wordHint.length(); i++) {
			Character chHint = wordHint.charAt(i);
			Character chSol =  wordSol.charAt(i);
			if (chHint == ('_') &&  Keyboard.get().getMatchingLetters(ch).contains(chSol)) {
				newWordHint += chSol;
				result = true;
			} else {
				newWordHint += chHint;
			}
		}
		wordHint = newWordHint;
		
		// A miss is any try that uncovers nothing, so repeating an already revealed letter also
		// counts as an error.
		if (!result) {
			errors++;
		}
		
		return result;
	}
	
	public boolean hasWon() {
		return wordHint.equals(wordSol);
	}

	public int getErrors() {
		return errors;
	}
	
	public Collection<Character> getPlayedChars() {
		return playedChars;
	}
}

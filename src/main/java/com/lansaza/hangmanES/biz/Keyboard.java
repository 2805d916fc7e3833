/*
 * Builds a letter table for each supported language once, when the class loads, and hands out the
 * table for the language that Pref.getLang() returns. Each alphabet string is split on spaces into
 * groups. The first character of each group becomes a main letter, kept in order, and that main
 * letter is mapped to its whole group. Every character from every group also goes into one lookup
 * set. Callers can list the main letters, expand a main letter into its group, or test whether a
 * character belongs to the current language's alphabet.
 */
package com.lansaza.hangmanES.biz;

import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.res.Lang.LANG;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

public class Keyboard {

	/**
	 * Filled only by the static initializer below and never changed after that, so each language
	 * keeps the same Keyboard instance for the life of the class.
	 */
	private static Hashtable<LANG, Keyboard> keyboards;

	/* one keyboard per supported language, groups separated by a single space */
	static {

		/* The main letters are always the first in the group. */

		keyboards = new Hashtable<LANG, Keyboard>();

		/* BG Bulgarian */
		keyboards.put(LANG.BG, new Keyboard(
				"Аа Бб Вв Гг Дд Ее Жж Зз ИиЙй Кк Лл Мм Нн Оо Пп Рр Сс Тт уУу Фф Хх Ццч Шшщ Ъъь Юю Яя"));

		/* BR Brazilian */
		keyboards.put(LANG.BR, new Keyboard(
				"Aaáãâ Bb Ccç Dd Eeéê Ff Gg Hh Iií Jj Kk Ll Mm Nn Ooóõô Pp "
						+ "Qq Rr Ss Tt Uuú Vv Ww Xx Yy Zz"));

		/* CS Czech */
		keyboards.put(LANG.CS, new Keyboard(
				"Aaá Bb Ccč Ddď Eeeěé Ff Gg Hh Iií Jj Kk Ll Mm Nnň Ooó Pp Qq Rrř "
						+ "Ssš Ttť Uuůú Vv Ww Xx Yyý Zzž"));

		/* DA Danish */
		keyboards.put(LANG.DA, new Keyboard(
				"Aa Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo Pp "
						+ "Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz Ææ Øø Åå"));

		/* DE German */
		keyboards.put(LANG.DE, new Keyboard(
				"Aa Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo Pp "
						+ "Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz Ää Öö Üü ßẞ"));

		/* EL Greek */
		keyboards.put(LANG.EL, new Keyboard(
				"Ααά Νν Ββ Ξξ Γγ Οοό Δδ Ππ Εεέ Ρρ Ζζ Σσ Ηηή "
						+ "Ττ Θθ Υυύ Ιι Φφ Κκ Χχ Λλ Ψψ Μμ Ωωώ"));

		/* LANG_ET Estonian */
		keyboards.put(LANG.ET, new Keyboard("Aa Bb Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo "
				+ "Pp Rr Ss Šš Zz Žž Tt Uu Vv Õõ Ää Öö Üü"));

		/* LANG_EN English */
		keyboards.put(LANG.EN, new Keyboard("Aa"
				+ " Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo"
				+ " Pp Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz"));

		/* LANG_ES Spanish */
		keyboards.put(LANG.ES, new Keyboard(
				"Aaá Bb Cc Dd Eeé Ff Gg Hh Iií Jj Kk Ll Mm Nnñ Ooó Pp Qq Rr "
						+ "Ss Tt Uuú Vv Ww Xx Yy Zz"));

		/* FI Finnish */
		keyboards.put(LANG.FI, new Keyboard("Aa Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo"
				+ " Pp Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz Åå Ää Öö"));

		/* FR French */
		keyboards.put(LANG.FR,
				new Keyboard("Aa" + "à Bb Cc Dd" + " Ee" + "éèëê Ff Gg Hh"
						+ " Ii" + "ïî Jj Kk Ll Mm Nn Oo" + "ô Pp Qq Rr Ss"
						+ " Tt" + " Uu" + "û Vv Ww Xx Yy Zz"));

		/* HE Hebrew */
		keyboards.put(LANG.HE, new Keyboard(
				"א ב ג ד ה ו ז ח ט י כ ך ל מ ם נ ן ס ע פ ף צ ץ ק ר ש ת"));

		/* HR Croatian */
		keyboards.put(LANG.HR, new Keyboard(
				"Aa Bb Cc" + "čć Dd" + "đ Ee" + " Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo Pp Qq Rr Ss" + "š "
						+ "Tt Uu Vv Ww Xx Yy Zz" + "ž"));

		/* ID Indonesian */
		keyboards.put(LANG.ID, new Keyboard(
				"Aa Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo Pp "
						+ "Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz"));

		/* IS Icelandic */
		keyboards.put(LANG.IS,
				new Keyboard("AaÁá Bb DdÐð EeÉé Ff Gg Hh IiÍí Jj Kk Ll Mm Nn OoÓóÖö "
						+ "Pp Rr Ss Tt UuÚú Vv Xx Yy Þþ Ææ"));

		/* IT Italian */
		keyboards.put(LANG.IT, new Keyboard("Aa Bb Cc Dd Ee"
				+ "éè Ff Gg Hh Ii" + "ì Jj Kk Ll Mm Nn Oo" + "ò Pp Qq Rr Ss Tt Uu"
				+ "ù Vv Ww Xx Yy Zz"));

		/* LT Lithuanian */
		keyboards.put(LANG.LT, new Keyboard("AĄaą Bb CČcč Dd EĘĖeęė Ff Gg Hh IĮiį Yy "
				+ "Jj Kk Ll Mm Nn Oo Pp Rr SŠsš Tt UŲŪuųūü Vv ZŽzž"));

		/* LANG_LV Latvian */
		keyboards.put(LANG.LV, new Keyboard("AĀaā Bb CČcč Dd EĒeē Ff GĢgģ Hh IĪiī Jj "
				+ "KĶkķ LĻlļ Mm NŅnņ Oo Pp Rr SŠsš Tt UŪuū Vv Xx Yy ZŽzž"));

		/* MK Macedonian */
		keyboards.put(LANG.MK,
				new Keyboard("Аа Бб Вв Гг Дд Ѓѓ Ее Жж Зз"
						+ " Ѕѕ Ии Јј Кк Лл Љљ Мм Нн Њњ Оо Пп Рр"
						+ " Сс Тт Ќќ Уу Фф Хх Цц Чч Џџ Шш"));

		/* HU Hungarian */
		keyboards.put(LANG.HU,
				new Keyboard("AÁaá Bb Cc Dd EÉeé Ff Gg Hh IÍií Jj Kk Ll Mm Nn OÓÖŐoöóő "
						+ "Pp Qq Rr Ss Tt UÚÜŰuüúű Vv Ww Xx Yy Zz"));
		/* NL Dutch */
		keyboards.put(LANG.NL, new Keyboard(
				"Aa Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo Pp Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz"));

		/* LANG_NO Norwegian */
		keyboards.put(LANG.NO, new Keyboard(
				"Aa Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm Nn Oo Pp Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz"
						+ " Ææ Øø Åå"));

		/* PL Polish */
		keyboards.put(LANG.PL,
				new Keyboard(
						"AaĄą Bb CcĆć Dd EeĘę Ff Gg Hh Ii Jj Kk LlŁł Mm NnŃń OoÓó "
								+ "Pp Qq Rr SsŚś Tt Uu Ww Xx Yy ZzŹźŻż"));

		/* PT LANG_PT Portuguese */
		keyboards.put(LANG.PT, new Keyboard(
				"Aaáâãà Bb Cc" + "ç Dd Ee" + "éê Ff Gg Hh Ii" + "í Jj Kk Ll Mm Nn Oo"
						+ "óôõ Pp Qq" + " Rr Ss Tt Uu" + "ú Vv Ww Xx Yy Zz"));

		/* RO Romanian */
		keyboards.put(LANG.RO,
				new Keyboard("AaĂăÂâ Bb Cc Dd Ee Ff Gg Hh IiÎî Jj Kk Ll Mm Nn Oo Pp Qq Rr "
						+ "SsȘșŞş TtȚțŢţ Uu Vv Ww Xx Yy Zz"));

		/* RU Russian */
		keyboards.put(LANG.RU,
				new Keyboard("Аа Бб Вв Гг Дд Ее Ёё Жж Зз Ии Йй Кк Лл Мм Нн Оо Пп Рр "
						+ "Сс Тт Уу Фф Хх Цц Чч Шш Щщ Ъъ Ыы Ьь Ээ Юю Яя"));

		/* LANG_SK Slovakian */
		keyboards.put(LANG.SK, new Keyboard(
				"AaÁáÄä Bb CcČč DdĎď EeÉé Ff Gg Hh IiÍí Jj Kk LlĹĺĽľ Mm NnŇň OoÓó "
						+ "Pp Qq RrŔŕ SsŠš TtŤť UuÚú Vv Ww Xx YyÝý ZzŽž"));

		/* LANG_SL Slovenian */
		keyboards.put(LANG.SL, new Keyboard("Aa Bb CcČč Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm"
				+ " Nn Oo Pp Rr SsŠš Tt Uu Vv Zz"));

		// Sq Albanian
		keyboards.put(LANG.SQ, new Keyboard("Aa" + " Bb" + " Cc" + " Dd" + " Eeë" + " Ff" + " Gg" + " Hh" + " Ii"
				+ " Jj" + " Kk" + " Ll" + " Mm" + " Nn" + " Oo" + " Pp" + " Qq" + " Rr" + " Ss" + " Tt" + " Uu"
				+ " Vv" + " Xx" + " Yy" + " Zz"));

		/* SV Swedish */
		keyboards.put(LANG.SV, new Keyboard("Aa Bb Cc Dd Ee Ff Gg Hh Ii Jj Kk Ll Mm "
				+ "Nn Oo Pp Qq Rr Ss Tt Uu Vv Ww Xx Yy Zz Åå Ää Öö"));

		/* TR Turkish */
		keyboards.put(LANG.TR, new Keyboard("Aa Bb CcÇç Dd Ee Ff GgĞğ Hh Iiİı Jj Kk Ll Mm Nn "
				+ "OoÖö Pp Rr SsŞş Tt UuÜü Vv Yy Zz"));

	}

	/**
	 * Looks up the current language preference on every call rather than caching it, so a language
	 * change is picked up on the next call; a language with no entry yields null.
	 */
	public static Keyboard get() {
		return keyboards.get(Pref.getLang());
	}

	/**
	 * Main letters in the order their groups appear in the alphabet string, for example A, B, C
	 * for English.
	 */
	private Vector<Character> mainLetters;
	/**
	 * Maps each main letter to its full group, main letter included, so a single main letter
	 * stands for all of its variants.
	 */
	private Hashtable<Character, Vector<Character>> matchingLetters;
	/**
	 * Every character of every group, upper and lower case alike; used only for membership tests,
	 * so duplicate characters collapse here.
	 */
	private HashSet<Character> allLetters;

	/**
	 * The constructor is private and is called only from the static initializer, so every instance
	 * comes from one of the strings listed above.
	 */
	private Keyboard(String alphabetString) {
		init(alphabetString);
	}

	/**
	 * Replaces all three collections with fresh ones before filling them, so the main-letter list,
	 * the group map and the letter set are always built from the same string.
	 */
	private void init(String alphabetString) {

		mainLetters = new Vector<Character>();
		matchingLetters = new Hashtable<Character, Vector<Character>>();
		allLetters = new HashSet<Character>();

		// Groups must be separated by exactly one space. Two adjacent spaces, or a leading space,
		// would produce an empty group, and charAt(0) would then throw
		// StringIndexOutOfBoundsException.
		String[] lettersGroups = alphabetString.split(" ");
		for (String lettersGroup : lettersGroups) {

			if (lettersGroups.length == 0)
				continue;

			// main letter
			Character main = lettersGroup.charAt(0);
			// If two groups began with the same character, that letter would appear twice here and
			// the later group would replace the earlier one in the map.
			mainLetters.add(main);

			// the matching letters
			Vector<Character> matchingGroup = new Vector<Character>();
			// Starts at index 0, so the main letter itself is part of its group. For example,
			// "Ccç" gives main 'C', group [C, c, ç], and adds C, c and ç to the set. A
			// one-character Hebrew group such as "א" gives a group holding only that letter.
			for (int i = 0; i < lettersGroup.length(); i++) {
				Character c = lettersGroup.charAt(i);
				matchingGroup.add(c);
				allLetters.add(c);
			}

			// Keyed by the same Character object that was added to the main-letter list, so every
			// entry returned by getMainLetters() has a group here.
			matchingLetters.put(main, matchingGroup);

		}

	}

	/**
	 * Returns the internal Vector itself, so a caller that changes it also changes the shared
	 * keyboard for that language.
	 */
	public Vector<Character> getMainLetters() {
		return mainLetters;
	}

	/**
	 * Returns null for any character that is not a main letter, for example the lowercase 'c',
	 * even though 'c' belongs to the group of 'C'.
	 */
	public Vector<Character> getMatchingLetters(Character mainLetter) {
		return matchingLetters.get(mainLetter);
	}

	/**
	 * Case-sensitive and limited to the listed characters. For English, both 'E' and 'e' are
	 * found, but 'é' is not.
	 */
	public boolean contains(Character c) {
		return allLetters.contains(c);
	}

}

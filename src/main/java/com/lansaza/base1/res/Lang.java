/*
 * Holds a fixed table of per-language display settings and answers lookups by LANG value: the
 * language's own name for itself, a font size factor, and whether the standard font must be
 * forced. Each lookup goes through getProp, which scans the table by code, so each LANG constant
 * needs a matching Prop row. The font size factor is read for the language Pref.getLang() returns,
 * not for a passed value.
 */
package com.lansaza.base1.res;

import com.lansaza.base1.biz.Pref;

import java.util.Locale;

public class Lang {

	public static enum LANG {
		BG, BR, CS, DA, DE, EL, EN, ES, ET, FR, HR, ID, IS, IT, LT, LV, MK, HU, NL, NO, PL, PT, RO, RU, 
		SK, SL, SQ, FI, SV, TR, JA, ZH, KO, AR, HE, HI
	}
	
	private static class Prop {
		public String code;
		public String languageDescription;
		/**
		 * Multiplier on font sizes: 1.0 for most rows and down to 0.55 for the ja, zh, ko, ar, he
		 * and hi rows.
		 */
		public float fontSizePercent;
		public boolean forceStandardFont;
		
		public Prop(String code, String des, float fontSizePercent, boolean forceStandardFont){
			this.code = code;
			this.languageDescription = des;
			this.fontSizePercent = fontSizePercent;
			this.forceStandardFont = forceStandardFont;
		}
	}
	
	/**
	 * Row order does not matter for lookup, since getProp compares codes, but each code must equal
	 * a LANG name in lower case.
	 */
	private static final Prop props[] = {
			new Prop("bg", "български", 0.65f, false),
			new Prop("br", "Brasileiro", 1.0f, false),
			new Prop("cs", "Čeština", 0.65f, true),
			new Prop("da", "Dansk", 1.0f, false),
			new Prop("de", "Deutsch", 1.0f, false),
			new Prop("el", "Ελληνική", 0.65f, true),
			new Prop("en", "English", 1.0f, false),
			new Prop("es", "Español", 1.0f, false),
			new Prop("et", "Eesti", 1.0f, false),
			new Prop("fr", "Français", 1.0f, false),
			new Prop("hr", "Hrvatskom", 1.0f, true),
			new Prop("id", "Indonesia", 1.0f, false),
			new Prop("is", "Íslensku", 0.65f, false),
			new Prop("it", "Italiano", 1.0f, false),
			new Prop("lt", "Lietuvių", 1.0f, false),
			new Prop("lv", "Latviešu", 1.0f, true),
			new Prop("mk", "Македонски", 1.0f, true),
			new Prop("hu", "Magyar", 1.0f, false),
			new Prop("nl", "Nederlands", 1.0f, false),
			new Prop("no", "Norsk", 1.0f, false),
			new Prop("pl", "Polski", 1.0f, true),
			new Prop("pt", "Português", 1.0f, false),
			new Prop("ro", "Română", 1.0f, false),
			new Prop("ru", "Русский", 0.65f, false),
			new Prop("sk", "Slovenčina", 1.0f, true),
			new Prop("sl", "Slovenski", 1.0f, false),
			new Prop("sq", "Shqiptare", 1.0f, false),
			new Prop("fi", "Suomi", 1.0f, false),
			new Prop("sv", "Svenska", 1.0f, false),
			new Prop("tr", "Türk", 1.0f, false),
			new Prop("ja", "日本語", 0.55f, false),
			new Prop("zh", "中文（繁體）", 0.55f, false),
			new Prop("ko", "한국어", 0.55f, false),
			new Prop("ar", "العربية", 0.55f, true),
			new Prop("he", "ברית", 0.55f, true),
			new Prop("hi", "हिन्दी", 0.55f, true)
	};
	private static Prop getProp(LANG l){
		// Locale.ROOT keeps the lowering independent of the device locale; under a Turkish default
		// locale "ID" would lower to a dotless i and miss the "id" row.
		String searched = l.toString().toLowerCase(Locale.ROOT);
		for(Prop p : props)
			if(p.code.equals(searched))
				return p;
		// Reached only when a LANG constant has no row in props.
		throw new RuntimeException("Can't find lang \"" + searched + "\"");
	}
	
	public static String getLanguageDescription(LANG l){
		Prop p = getProp(l);
		return p.languageDescription;
	}
	
	public static float getFontSizeFactor(){
		Prop p = getProp(Pref.getLang());
		return p.fontSizePercent;
	}
	
	public static boolean getForceStandardFont(LANG l){
		Prop p = getProp(l);
		return p.forceStandardFont;
	}

}

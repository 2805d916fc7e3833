/*
 * Reduces a string to lowercase letters and digits, first mapping the listed accented letters to
 * plain ones so they survive as base letters.
 */
package com.lansaza.smartStringCompare;

/** Removes punctuation and accents, keeping only letters and digits */
public class FormatChars {
	
	/**
	 * Applied in array order as plain text replacements; only the accent rows change the result,
	 * because every other listed character would be dropped by the final letter-or-digit filter
	 * anyway.
	 */
	private static final String[][] REPLACEMENTS = {
		{",", ""},
		{";", ""},
		{":", ""},
		{".", ""},
		{"!", ""},
		{"?", ""},
		{"-", ""},
		{"(", ""},
		{")", ""},
		{"{", ""},
		{"}", ""},
		{"<", ""},
		{">", ""},
		{"%", ""},
		{"&", ""},
		{"#", ""},
		{"°", ""},
		{"é", "e"},
		{"è", "e"},
		{"ê", "e"},
		{"ë", "e"},
		{"à", "a"},
		{"â", "a"},
		{"ï", "i"},
		{"î", "i"},
		{"ô", "o"},
		{"ù", "u"},
		{"û", "u"},
		{"ç", "c"},
		{"_", ""},
		{"\'", ""},
		{"\"", ""},
		{"\t", ""},
		{"\n", ""},
	};
	
	
	FormatChars() {	
	}
	
	
	public String formatChars(String x) {
		
		String parsed = x;
		
		// trim + lower case
		parsed = parsed.toLowerCase().trim();
		
		// replacements
		for (String[] replacement : REPLACEMENTS) {
			parsed = parsed.replace(replacement[0], replacement[1]);
		}
		
		// collapse double spaces
		while (parsed.contains("  ")) {
			parsed = parsed.replace("  ", " ");
		}
		
		// keep only letters and digits
		StringBuilder builder = new StringBuilder();
		// Spaces go too, so "l'Été !" ends as "lete"; accented letters missing from the table,
		// such as ñ, stay because they count as letters.
		for (int i=0; i<parsed.length(); i++) {
			char car = parsed.charAt(i);
			if (Character.isLetterOrDigit(car)) {
				builder.append(car);
			}
		}
		parsed = builder.toString();

		return parsed;
	}
	

}

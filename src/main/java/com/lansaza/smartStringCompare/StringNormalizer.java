package com.lansaza.smartStringCompare;

/** Normalizes a string before comparing it */
public class StringNormalizer {
	
	private FormatChars formatChars;
	private RemoveArticles removeArticles;
	
	
	
	public StringNormalizer() {
		formatChars = new FormatChars();
		removeArticles = new RemoveArticles();
	}
	
	
	public String normalize(String x) {
		
		String parsed = x;
		
		// lower case + trim
		parsed = parsed.toLowerCase().trim();
		
		// remove articles
		parsed = removeArticles.removeArticles(parsed);
		
		// formats the string
		parsed = formatChars.formatChars(parsed).trim();
		
		return parsed;
	}
	
	
	


}

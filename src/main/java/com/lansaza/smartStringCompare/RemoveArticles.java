package com.lansaza.smartStringCompare;

/** Removes leading articles from a string */
public class RemoveArticles {
	
	private static final String[] ARTICLES = {
		"the",
		"a",
		"an",
		"un",
		"une",
		"le",
		"la",
		"les",
		"l'",
	};
	
	
	RemoveArticles() {	
	}
	
	
	public String removeArticles(String x) {
		
		String parsed = x;
		
		// remove each article
		for (int i=0; i<ARTICLES.length; i++) {
			parsed = removeArticle(parsed, ARTICLES[i]);
		}

		return parsed;
	}
	

	// remove one article
	private String removeArticle(String x, String article) {
		String parsed = x;
		
		// accept article + space at the beginning of the word
		if (parsed.startsWith(article + " ")) {
			parsed = parsed.substring(article.length() + 1).trim();
		}
		
		return parsed;
	}

}

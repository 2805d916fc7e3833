/*
 * Computes an edit distance with the classic dynamic-programming table.
 */
package com.lansaza.smartStringCompare;

/** Edit distance between two strings */
public class DamerauLevenshtein {


	DamerauLevenshtein() {
	}


	public int damerauLevenshteinDistance(String x, String y, int thresholdDamerauLevenshtein) {
		return computeLevenshteinDistance(x.toCharArray(), y.toCharArray());
	}
	
	
	private static int min3(int n1, int n2, int n3) {
		return Math.min(Math.min(n1, n2), n3);
	}
	
	
	/**
	 * Cell [i][j] holds the fewest insertions, deletions and substitutions that turn the first i
	 * chars of str1 into the first j of str2; the first row and column count pure inserts or
	 * deletes. Example: "gato" to "gatos" gives 1.
	 */
	public static int computeLevenshteinDistance(char[] str1, char[] str2) {
		int[][] distance = new int[str1.length + 1][str2.length + 1];
	
		for (int i = 0; i <= str1.length; i++) {
			distance[i][0] = i;
		}
		for (int j = 0; j <= str2.length; j++) {
			distance[0][j] = j;
		}
	
		for (int i = 1; i <= str1.length; i++) {
			for (int j = 1; j <= str2.length; j++) {
				distance[i][j] = min3(distance[i - 1][j] + 1, distance[i][j - 1] + 1, distance[i - 1][j - 1] + ((str1[i - 1] == str2[j - 1]) ? 0 : 1));
			}
		}
	
		return distance[str1.length][str2.length];
	}

	
}

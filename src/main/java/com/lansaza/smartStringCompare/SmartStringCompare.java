/*
 * Decides whether an answer contains the solution closely enough. Both strings are normalized,
 * then windows of the answer that start where the solution's first character appears are compared
 * to it by edit distance. The allowed distance grows with solution length, and higher thresholds
 * also try windows a few characters shorter and longer. The first window within the limit ends the
 * search with true; running out of start positions gives false.
 */
package com.lansaza.smartStringCompare;

/** Smart string compare (tolerates typos and small length differences) */
public class SmartStringCompare {
	
	private StringNormalizer stringNormalizer;
	private DamerauLevenshtein damerauLevenshtein;
	
	public SmartStringCompare() {
		stringNormalizer = new StringNormalizer();
		damerauLevenshtein = new DamerauLevenshtein();
	}
	
	
	/** Compare strings */
	public boolean compare(String solution, String answer) {
		boolean success = false;
	    
	    // Normalizing lowercases, drops a leading article followed by a space, and keeps only
	    // letters and digits, so "La Casa!" becomes "casa".
	    String solutionNormalized = stringNormalizer.normalize(solution);
	    String answerNormalized   = stringNormalizer.normalize(answer);

	    // compare the strings
	    if (answerNormalized.length() == 0) {
	        
	      // no answer
	      success = false;
	      
	    } else {
	    	
	    	// Read only after the answer is known to be non-empty, so an empty normalized solution
	    	// would throw here.
	    	char firstCharSolution = solutionNormalized.charAt(0);
	    	
		    // Allowed edit distance grows with solution length: up to 4 chars exact, 5..12 one
		    // edit, 13..16 two, over 16 three.
		    int thresholdDamerauLevenshtein = 0;
		    if (solutionNormalized.length() > 16) {
		    	thresholdDamerauLevenshtein = 3;
		    } else if (solutionNormalized.length() > 12) {
		    	thresholdDamerauLevenshtein = 2;
		    } else if (solutionNormalized.length() > 4) {
		    	thresholdDamerauLevenshtein = 1;
		    }
		    
		    // -1 makes the first pass test position 0 whatever character is there; later passes
		    // jump to the next occurrence of the solution's first character after the previous
		    // start.
		    int indexSearch = -1;
			boolean loop = true;
		    while (loop) {

		    	// search index of 1st char of solution into answer
		    	if (indexSearch < 0) {
		    		indexSearch = 0;
		    	} else {
		    		indexSearch = answerNormalized.indexOf(firstCharSolution, indexSearch + 1);
		    	}
		    	
		    	// No further occurrence: the loop ends and success stays false.
		    	if (indexSearch >= 0) {

		    		// compare exact string
		    		String solutionOther = Vb.substring(answerNormalized, indexSearch, solutionNormalized.length());
		    		// Vb.substring clips windows at the end of the answer, so near the end a
		    		// window may be shorter than asked. Example: solution "perro" (threshold 1)
		    		// against "miperro": position 0 gives "miper", "mipe" and "miperr", all too
		    		// far; the next 'p' is at 2, where "perro" matches with distance 0.
		    		if (damerauLevenshtein.damerauLevenshteinDistance(solutionNormalized, solutionOther, thresholdDamerauLevenshtein + 1) <= thresholdDamerauLevenshtein) {
		    			success = true;
		    			loop = false;
		    		} else {

		    			// Length-changed windows are tried only when some edits are allowed; each
		    			// deeper level, guarded by a larger threshold, tries the window shorter by
		    			// k and then the one longer by k.
		    			if (thresholdDamerauLevenshtein > 0) {
		    				
		    			// compare +/- 1 length
		    			solutionOther = Vb.substring(answerNormalized, indexSearch, solutionNormalized.length() - 1);
			    		// A shorter window catches an answer that drops a letter and then goes on,
			    		// where the exact-length window would also take in a following character.
			    		if (damerauLevenshtein.damerauLevenshteinDistance(solutionNormalized, solutionOther, thresholdDamerauLevenshtein + 1) <= thresholdDamerauLevenshtein) {
			    			success = true;
			    			loop = false;
			    		} else {
			    			solutionOther = Vb.substring(answerNormalized, indexSearch, solutionNormalized.length() + 1);
				    		if (damerauLevenshtein.damerauLevenshteinDistance(solutionNormalized, solutionOther, thresholdDamerauLevenshtein + 1) <= thresholdDamerauLevenshtein) {
				    			success = true;
				    			loop = false;
				    		} else {
				    			
				    			if (thresholdDamerauLevenshtein > 1) {
			    				
				    			// compare +/- 2 length
				    			solutionOther = Vb.substring(answerNormalized, indexSearch, solutionNormalized.length() - 2);
					    		if (damerauLevenshtein.damerauLevenshteinDistance(solutionNormalized, solutionOther, thresholdDamerauLevenshtein + 1) <= thresholdDamerauLevenshtein) {
					    			success = true;
					    			loop = false;
					    		} else {
					    			solutionOther = Vb.substring(answerNormalized, indexSearch, solutionNormalized.length() + 2);
						    		if (damerauLevenshtein.damerauLevenshteinDistance(solutionNormalized, solutionOther, thresholdDamerauLevenshtein + 1) <= thresholdDamerauLevenshtein) {
						    			success = true;
						    			loop = false;
						    		} else {
						    			
						    			if (thresholdDamerauLevenshtein > 2) {
					    				
						    			// compare +/- 3 length
						    			solutionOther = Vb.substring(answerNormalized, indexSearch, solutionNormalized.length() - 3);
							    		if (damerauLevenshtein.damerauLevenshteinDistance(solutionNormalized, solutionOther, thresholdDamerauLevenshtein + 1) <= thresholdDamerauLevenshtein) {
							    			success = true;
							    			loop = false;
							    		} else {
							    			solutionOther = Vb.substring(answerNormalized, indexSearch, solutionNormalized.length() + 3);
								    		if (damerauLevenshtein.damerauLevenshteinDistance(solutionNormalized, solutionOther, thresholdDamerauLevenshtein + 1) <= thresholdDamerauLevenshtein) {
								    			success = true;
								    			loop = false;
								    		}
							    			
							    		}							    				
						    			}
						    		}
					    		}				    				
				    			}
				    		}
			    		}				    				
		    			}
		    		}
		    	} else {
		    		loop = false;
		    	}
		    }
	    }

	    return success;
	}
	
    
	

    
    

}

package com.lansaza.base1.res;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;

/**
 * Class for internationalisation
 */

public class Str {

	private static Lang.LANG langSelected; // la langue courante
	private static Hashtable<String, String> messagesLangSelected; // les messages pour cette langue
	
	public static void init(Lang.LANG lang, InputStream is) {
		langSelected = lang;
		messagesLangSelected = new Hashtable<String, String>();
		loadFromFile(lang, is);
	}

	/**
	 * Charge les messages de la langue courante depuis le flux de traductions.
	 */
	private static void loadFromFile(Lang.LANG lang, InputStream is) {
		try (is) {

			InputStreamReader isr = new InputStreamReader(is, "UTF8");
			BufferedReader br = new BufferedReader(isr);
			String l;
			String module = null, code;
			code = null;
			while ((l = br.readLine()) != null) { // tant que je peux lire une ligne

				l = l.trim();
				if (l.length()>0 && l.charAt(0) != '*') { // si ce n'est pas une ligne de commentaire (caractère '*' en début de ligne)

					switch (l.charAt(0)) {
					case '#':
						module = l.substring(1);
						break;
					case '%':
						code = l.substring(1);
						break;
					case '@':
						// Expects lines like "@XX= text;": chars 1-2 are the language and the text
						// runs from index 5 to one before the last char. A line shorter than 5
						// chars throws StringIndexOutOfBoundsException.
						String strLang = l.substring(1, 3);
						String resource = l.substring(5, l.length() - 1);
						// Compared against the enum name, so the file must use uppercase codes
						// such as "EN".
						if (strLang.equals(lang.toString())) {
							// If no '#' or '%' line came first, the key contains "null", e.g.
							// "null:title".
							String key = module + ":" + code;
							messagesLangSelected.put(key, resource.replace("<br>", "\n"));
						}
						break;
					default:
						// Any nonblank line not starting with '*', '#', '%' or '@' aborts the
						// whole load.
						throw new RuntimeException("error parsing translations");
					}
				}
			}

			br.close();
			
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Retourne la langue courante.
	 */
	public static Lang.LANG getLang() {
		return Str.langSelected;
	}

	/**
	 * Retourne le message correspondant à la clef de ressource, ou la clef elle-même si elle est absente du dictionnaire.
	 */
	public static String s(String strName) {
		// Throws NullPointerException if init has not run yet.
		String ressource = messagesLangSelected.get(strName);
		return ressource != null ? ressource : strName;
	}
	
	/**
	 * Like iterator for translations codes. Don't care of context.
	 */
	public static Collection<String> getAllCodes(){
		return Collections.list(messagesLangSelected.keys());
	}	

	/**
	 * Retourne le dictionnaire des messages de cette langue
	 */
	public static Hashtable<String, String> getAllMessages() {
		// Returns the live table, so changes by callers alter what s() returns.
		return messagesLangSelected;
	}

}

/*
 * Loads the translations of one selected language from a UTF-8 text file into a static table keyed
 * "MODULE:CODE", then serves lookups from it. init must run before s, getAllCodes or
 * getAllMessages, because the table is null until then, and each init replaces both the table and
 * the language. While parsing, the most recent # line gives the module and the most recent % line
 * gives the code, and each @ line for the chosen language is stored under that pair. A lookup for
 * an unknown key returns the key itself.
 */
package com.lansaza.translateutils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;

import com.lansaza.translateutils.Lang.LANG;

/*
 * The format of the file is:
 * 
 * #MODULE
 * %CODE
 * @EN="resource"
 * @FR="resource"
 *
 * %OTHER_CODE
 * (etc)
 *
 * Lines beginning with '*' are comments, "<br>" in a resource becomes a new line.
 */
public class Str
{
    /**
     * Shared by every static method and overwritten on each init, so only one language is loaded
     * at a time.
     */
    private static LANG langSelected;
    private static Hashtable<String, String> messagesLangSelected;

    /**
     * @param inputTextFile
     *            mandatory, no default
     */
    public static void init(LANG lang, InputStream inputTextFile)
    {
        langSelected = lang;

        // A new table rather than a cleared one, so a table handed out earlier by getAllMessages
        // keeps its old contents.
        messagesLangSelected = new Hashtable<String, String>();

        loadFromFile(lang, inputTextFile);
    }

    private static void loadFromFile(LANG lang, InputStream inputTextFile)
    {
        // The try-with-resources form closes the caller's stream whether parsing ends normally or
        // throws.
        try (inputTextFile)
        {
            InputStreamReader isr = new InputStreamReader(inputTextFile, "UTF8");

            BufferedReader br = new BufferedReader(isr);

            String module = null;
            String code = null;

            String line;
            while ((line = br.readLine()) != null)
            {
                line = line.trim();

                // empty line or comment (line begins with "*")
                if (line.length() == 0 || line.charAt(0) == '*')
                    continue;

                switch (line.charAt(0))
                {
                    case '@':
                    {
                        // After trimming, @FR="Bonjour" gives the language "FR" from indexes 1-2
                        // and the resource Bonjour from index 5 up to the closing quote.
                        String strLang = line.substring(1, 3);

                        String resource = line.substring(5, line.length() - 1);

                        if (strLang.equals(lang.toString()))
                        {
                            // A resource that appears before any # or % line is stored under a key
                            // containing the text "null", for example "null:TITLE".
                            String key = module + ":" + code;

                            // A repeated key silently replaces the earlier text, so the last entry
                            // in the file wins.
                            messagesLangSelected.put(key, resource.replace("<br>", "\n"));
                        }
                    }
                        break;
                    case '#':
                        module = line.substring(1);

                        break;
                    case '%':
                        code = line.substring(1);

                        break;
                    default:
                        // A line starting with any other character stops loading with an unchecked
                        // exception.
                        throw new RuntimeException("error parsing translations");
                }
            }

            br.close();
        }
        catch (FileNotFoundException e)
        {
            throw new RuntimeException(e);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public static LANG getLang()
    {
        return langSelected;
    }

    public static String s(String strName)
    {
        String ressource = messagesLangSelected.get(strName);
        
        // A missing key comes back unchanged, so s("MAIN:TITLE") yields "MAIN:TITLE"; StrCheck
        // uses this to spot undefined codes.
        return ressource != null ? ressource : strName;
    }
    
    public static Collection<String> getAllCodes()
    {
        return Collections.list(messagesLangSelected.keys());
    }
    
    public static Hashtable<String, String> getAllMessages()
    {
        // Returns the live table of the current language rather than a copy.
        return messagesLangSelected;
    }
}

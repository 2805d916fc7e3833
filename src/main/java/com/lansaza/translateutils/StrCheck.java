/*
 * Checks the translation file against the Java sources and prints warnings and errors to standard
 * output. check first collects the literal codes passed to Str.s in every .java file under the
 * source root, then runs the checks in order: file layout, codes missing or empty per language,
 * defined codes never used, reversed percent markers, placeholder consistency across languages,
 * and duplicate entries. Most checks reload the shared static Str state through Str.init with a
 * fresh stream from getTextFile, so they must run one after another and leave Str holding the last
 * language loaded. File errors print a stack trace and end the process with status 1.
 */
package com.lansaza.translateutils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import com.lansaza.translateutils.Lang.LANG;

public class StrCheck
{
    /**
     * A code is the text between these two markers, so Str.s("MAIN:TITLE") yields MAIN:TITLE.
     */
    private static final String CODE_BEGIN = "Str.s(\"";
    private static final String CODE_END = "\")";
    private static final String EXT = ".java";

    /**
     * path of the translations text file
     */
    private String stringTxtPath;

    /**
     * path of a directory containing the source code
     */
    private String sourceRootPath;

    /**
     * Languages used by the existence and placeholder-consistency checks; the other checks use
     * every LANG value or EN alone.
     */
    private Collection<LANG> langsUsed; 

    public StrCheck(String stringTxtPath, String sourceRootPath, Collection<LANG> langsUsed)
    {
        this.stringTxtPath = stringTxtPath;
        this.sourceRootPath = sourceRootPath;
        this.langsUsed = langsUsed;
    }

    /**
     * Opens a new stream on each call, because Str.init closes the stream it receives. A missing
     * file ends the process, and the trailing null only satisfies the compiler.
     */
    private InputStream getTextFile()
    {
        try
        {
            return new FileInputStream(stringTxtPath);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            System.exit(1);
        }
        
        return null;
    }

    /**
     * Find all '.java' files and save their filenames into 'filenamesBuffer'
     * 
     * @param pathDir
     * @param filenamesBuffer
     */
    private void findFilenames(String pathDir, Vector<String> filenamesBuffer)
    {
        File dir = new File(pathDir);

        // sourceRootPath must name a readable directory, since list() returns null otherwise and
        // this loop throws NullPointerException.
        for (String fn : dir.list())
        {
            String path = pathDir + "/" + fn;

            File f = new File(path);
            if (f.isDirectory())
            {
                // skip hidden directories
                if (!fn.startsWith("."))
                {
                    findFilenames(path, filenamesBuffer);
                }
            }
            else
            {
                if (path.endsWith(EXT))
                    filenamesBuffer.add(path);
            }
        }
    }

    /**
     * Extract codes from the 'filenames' files and add them to 'codesBuffer'.
     * 
     * @param filenames
     * @param codesBuffer
     */
    private void extractStrCodes(Vector<String> filenames, Vector<String> codesBuffer)
    {
        // Counted across all files and printed once as the total.
        long linesCount = 0;

        for (String filename : filenames)
        {
            String content = "";
            try
            {
                BufferedReader in = new BufferedReader(new FileReader(filename));
                String str;
                while ((str = in.readLine()) != null)
                {
                    linesCount++;
                    // Lines are joined with no separator, so a call split across lines is still
                    // found.
                    content += str;
                }

                in.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
                System.exit(1);
            }

            int indexBegin = 0;
            while (indexBegin >= 0)
            {
                // Finds each literal Str.s(...) call in the file content; calls built from variables
                // or concatenation are not seen.
                indexBegin = content.indexOf(CODE_BEGIN, indexBegin);
                if (indexBegin >= 0)
                {
                    // The end is the first ") after the start, so Str.s("A:B") + x captures A:B.
                    int indexEnd = content.indexOf(CODE_END, indexBegin);

                    // An opening marker with no closing marker anywhere after it aborts the whole
                    // check.
                    if (indexEnd < 0)
                        throw new RuntimeException("indexEnd < 0");

                    String code = content.substring(indexBegin + CODE_BEGIN.length(), indexEnd);

                    codesBuffer.add(code);

                    // Searching resumes at the end marker; codes are added in file order and
                    // repeats are kept.
                    indexBegin = indexEnd;
                }
            }

        }

        System.out.println("total lines: " + linesCount);
    }

    private void checkCodesExist(Vector<String> codes)
    {
        // test that all codes are defined
        
        for(LANG lang : langsUsed)
        {
            // Reloads Str once for each language, with a new stream every time.
            Str.init(lang, getTextFile());
    
            for (String code : codes)
            {
                try
                {
                    String res = Str.s(code);
                    
                    // resource empty / code not defined
                    if (res.trim().length() == 0 || res.equals(code))
                    {
                        System.out.println( "Warning: the resource \"" + code + "\" is empty in lang " + lang + "." );
                    }
                    
                }
                catch (Exception e)
                {
                    System.out.println("Error: the code \"" + code + "\" is not defined in lang " + lang + ".");
                }
            }
        }
    }
    
    private void checkCodesUsed(Vector<String> codes)
    {
        // The set of defined codes comes from EN only, so a code that exists only in another
        // language is never reported here.
        Str.init(LANG.EN, getTextFile() );
        Collection<String> definedCodes = Str.getAllCodes();
        
        for(String definedCode : definedCodes)
        {
            // code defined but not used?
            if(codes.contains(definedCode) == false)
            {
                System.out.println( "Warning: the code \"" + definedCode + "\" is not used." );
            }
        }
    }
    
    private void checkPercentsMiswritten(Vector<String> codes)
    {
        // Runs over every LANG value, not only langsUsed; a language absent from the file loads an
        // empty table, and each lookup then returns the code itself.
        for(LANG lang : LANG.values())
        {
            Str.init(lang, getTextFile() );
            
            for(String code : codes)
            {
                String res = "";
                try
                {
                    res = Str.s(code);
                }
                catch(Exception e){}
                
                // Flags a digit from 1 to 3 followed by a percent sign, optionally with a space
                // between, which is the reverse of placeholders like %1; for example "1 %" is
                // reported.
                if( res.contains( "1%" ) || res.contains( "2%" ) || res.contains( "3%" )
                        || res.contains( "1 %" ) || res.contains( "2 %" ) || res.contains( "3 %" ) )
                {
                    System.out.println( "Error: % syntax error code \"" + code + "\"" + " / lang " + lang + "." );
                }
            }
        }
    }
    
    private void checkFileSyntax()
    {
        try (InputStream is = getTextFile())
        {
            InputStreamReader isr = new InputStreamReader(is, "UTF8");

            BufferedReader br = new BufferedReader(isr);

            int lineNum = 0;
            
            String line;
            while ((line = br.readLine()) != null)
            {
                lineNum++;
                
                // skip empty and commented line
                if(line.trim().length() <= 0 || line.charAt(0) == '*')
                    continue;
                
                switch (line.trim().charAt(0))
                {
                    // lang
                    case '@':
                        // a line begins with @.. with at least one character inside quotes
                        if(line.length() < 13)
                        {
                            System.out.println("ERROR: (11) parsing line " + lineNum);
                            break;
                        }
                        
                        // indentation must be 6 space
                        for(int i=0; i < 6; i++)
                        {
                            if(line.charAt(i) != ' ')
                            {
                                System.out.println("ERROR: (6) parsing line " + lineNum);
                            }
                            
                        }
                        
                        // char at index 8 must be @
                        if(line.charAt(8) != '@')
                        {
                            System.out.println("ERROR: (7) parsing line " + lineNum);
                            break;
                        }
                        
                        // check lang
                        {
                            // The two characters must spell a LANG constant exactly, for example
                            // "FR"; "fr" is rejected.
                            String strLang = line.substring(9, 11); // 2 characters
                            boolean found = false;
                            for(LANG lang : LANG.values())
                            {
                                if(lang.toString().equals(strLang))
                                {
                                    found = true;
                                    break;
                                }
                            }
                            
                            if(found == false)
                            {
                                System.out.println("ERROR: (8) parsing line " + lineNum);
                                break;
                            }
                        }
                        
                        // next char must be '='
                        if(line.charAt(11) != '=')
                        {
                            System.out.println("ERROR: (9) parsing line " + lineNum);
                            break;
                        }
                        
                        // next char must be '"'
                        if(line.charAt(12) != '"')
                        {
                            System.out.println("ERROR: (10) parsing line " + lineNum);
                            break;
                        }
                        
                        // last char must be '"'
                        if(line.charAt( line.length() - 1) != '"')
                        {
                            System.out.println("ERROR: (12) parsing line " + lineNum);
                            break;
                        }
                        
                        break;
    
                    // symbol
                    case '%':
                        // a line begins with %.. after its indentation
                        if(line.length() < 5)
                        {
                            System.out.println("ERROR: (4) parsing line " + lineNum);
                            break;
                        }
                        
                        // indentation must be 4 space
                        for(int i=0; i < 4; i++)
                        {
                            if(line.charAt(i) != ' ')
                            {
                                System.out.println("ERROR: (3) parsing line " + lineNum);
                            }
                            
                        }
                        
                        // next char must be %
                        if(line.charAt(4) != '%')
                        {
                            System.out.println("ERROR: (4) parsing line " + lineNum);
                            break;
                        }

                        // sliced string must contain only: A-Z | '_' | [0-9]
                        for(int i=5; i<line.length(); i++)
                        {
                            boolean allowedChar =
                                    (line.charAt(i) >= 'A' && line.charAt(i) <= 'Z')
                                    || line.charAt(i) == '_'
                                    || (line.charAt(i) >= '0' && line.charAt(i) <= '9');
                            
                            if(allowedChar == false)
                            {
                                System.out.println("ERROR: (5) parsing line " + lineNum);
                            }
                        }
                        
                        break;

                    // module
                    case '#':
                        // First char must be # (no space before)
                        if(line.charAt(0) != '#')
                        {
                            System.out.println("ERROR: (1) parsing line " + lineNum);
                            break;
                        }
                        
                        // sliced string must contain only: A-Z | '_' | digits
                        for(int i=1; i<line.length(); i++)
                        {
                            // Character.isDigit also accepts non-ASCII digits, whereas the code
                            // check above allows only '0'-'9'.
                            boolean allowedChar =
                                    (line.charAt(i) >= 'A' && line.charAt(i) <= 'Z')
                                    || line.charAt(i) == '_'
                                    || Character.isDigit(line.charAt(i));
                            
                            if(allowedChar == false)
                            {
                                System.out.println("ERROR: (2) parsing line " + lineNum);
                            }
                        }
                        break;
                    
                    // unexpected
                    default:
                        System.out.println("ERROR: (12) parsing line " + lineNum);
                        break;
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            System.exit(1);
        }
    }

    private void checkPercentsConsistency()
    {
        Hashtable<LANG, Hashtable<String,String>> allMessages = new Hashtable<LANG, Hashtable<String,String>>();

        // get all messages
        for(LANG lang : langsUsed)
        {
            Str.init(lang, getTextFile());

            // Each stored reference stays valid because every Str.init builds a new table instead
            // of clearing the old one.
            allMessages.put(lang, Str.getAllMessages() );
        }
        
        // check % characters
        // example, if code "t" has "%0" in one lang, it must have also "%0" in all other langs

        for(LANG lang : langsUsed)
        {
            Hashtable<String,String> messages = allMessages.get( lang );
            
            for( String key : Collections.list(messages.keys()))
            {
                String res = messages.get( key );
                
                // Only placeholders %0 to %4 are compared.
                for(int i=0; i<5; i++)
                {
                    String searched = "%" + i;
                    
                    if(res.indexOf(searched) < 0)
                        continue;
                    
                    // check this syntax '%x' for this lang is defined in all other langs
                    for( LANG lang2 : langsUsed )
                    {
                        Hashtable<String,String> messages2 = allMessages.get( lang2 );
                        
                        String res2 = messages2.get( key );
                        
                        // A null text means the code is missing entirely in lang2.
                        if(res2 == null || res2.indexOf(searched) < 0)
                        {
                            System.out.println( "ERROR: " + searched + " not found for " + key + " in lang " + lang2.toString() );
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Parses the file with the same rules as Str.loadFromFile, but keeps its own table so a key
     * already present can be seen, where Str would silently overwrite it. An unknown line prints
     * an error instead of throwing.
     */
    private void checkDupplicatesForLang(LANG lang)
    {
        try
        {
            Hashtable<String,String> messages = new Hashtable<String,String>();

            InputStream is = getTextFile();

            InputStreamReader isr = new InputStreamReader(is, "UTF8");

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
                        String strLang = line.substring(1, 3);

                        String resource = line.substring(5, line.length() - 1);

                        if (strLang.equals(lang.toString()))
                        {
                            String key = module + ":" + code;

                            // A duplicate is the same module:code pair appearing twice for this
                            // language, for example two @EN lines under one %CODE, or one %CODE
                            // repeated within a module.
                            if(messages.containsKey( key ))
                                System.out.println( "ERROR: dupplicate message " + lang + " '" + key + "'" );

                            messages.put(key, resource.replace("<br>", "\n"));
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
                        System.out.println("ERROR: parsing translations");
                }
            }

            br.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            System.exit(1);
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            System.exit(1);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            System.exit(1);
        }
    }
    
    private void checkDupplicates()
    {
        // Rereads the whole file once for each LANG value, including languages outside langsUsed.
        for(LANG lang : LANG.values())
            checkDupplicatesForLang(lang);
    }
    
    public void check()
    {
        // Because checkFileSyntax only prints, a line that Str cannot parse is reported before the
        // first Str.init in checkCodesExist throws and ends the run.
        System.out.println("Begin check");
        Vector<String> filenames = new Vector<String>();
        findFilenames(sourceRootPath, filenames);

        Vector<String> codes = new Vector<String>();
        // The codes are collected once and the same list is shared by every later check.
        extractStrCodes(filenames, codes);

        // check file syntax
        checkFileSyntax();
        
        // check
        checkCodesExist(codes);
        checkCodesUsed(codes);
        
        // check % characters
        checkPercentsMiswritten(codes);
        checkPercentsConsistency();
        
        // Runs last and reads the file itself, so the static Str state is left holding the
        // language loaded by checkPercentsConsistency.
        checkDupplicates();
        
        System.out.println("End check");
    }
}

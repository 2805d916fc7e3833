/*
 * Tests Str, which loads one language's texts from a translations stream, and StrCheck, which
 * checks a translations file against the sources using it and prints a report. Lines nest
 * #SECTION, %CODE and @LANG="text" by indent, and a text is fetched as "SECTION:CODE". The check
 * helper captures what StrCheck prints so tests can search it.
 */
package com.lansaza.translateutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lansaza.commonlibs.file.FileUtils;
import com.lansaza.translateutils.Lang.LANG;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class StrCheckTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String check(String file, String sources, List<LANG> langs) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Restoring System.out in finally keeps a throwing check from leaving later output
        // captured.
        try {
            System.setOut(new PrintStream(printed, true));
            new StrCheck(file, sources, langs).check();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void job16_strLoadsOneLanguageAndStrCheckPassesTheAppClean() throws Exception {
        Str.init(LANG.ES, new ByteArrayInputStream("#M\n    %A\n        @EN=\"Play\"\n        @ES=\"Jugar<br>ya\"\n".getBytes(StandardCharsets.UTF_8)));
        // Loading ES returns the Spanish text with <br> turned into a newline; both language lines
        // belong to the single code M:A.
        assertEquals("Jugar\nya", Str.s("M:A"));
        assertEquals(1, Str.getAllCodes().size());

        // Runs the check on the app's own Spanish file and Java sources, with paths relative to
        // the module root, expecting no errors or warnings.
        String report = check("src/main/res/raw/strings_es", "src/main/java", List.of(LANG.ES));
        assertTrue(report.startsWith("Begin check"));
        assertFalse(report, report.contains("ERROR") || report.contains("Error") || report.contains("Warning"));
    }

    @Test
    public void strCheckReportsEachFaultOfATranslationsFile() throws Exception {
        File src = tmp.newFolder("src");
        FileUtils.writeTextFile(new File(src, "A.java").getPath(), "class A { String a = Str.s(\"M:USED\") + Str.s(\"M:MISSING\") + Str.s(\"M:PCT\"); }");
        File file = tmp.newFile("strings");
        FileUtils.writeTextFile(file.getPath(), String.join("\n",
                "#M",
                "    %USED",
                "        @EN=\"used\"",
                "        @EN=\"used again\"",
                "    %UNUSED",
                "        @EN=\"unused\"",
                "    %PCT",
                "        @EN=\"%1 of 2%\"",
                "        @FR=\"de\"",
                "   %bad",
                "#m",
                "@EN=\"x\"",
                ""));
        String report = check(file.getPath(), src.getPath(), List.of(LANG.EN, LANG.FR));
        assertTrue(report, report.contains("ERROR: (3) parsing line 10"));
        assertTrue(report, report.contains("ERROR: (2) parsing line 11"));
        assertTrue(report, report.contains("ERROR: (11) parsing line 12"));
        assertTrue(report, report.contains("the resource \"M:MISSING\" is empty in lang EN"));
        assertTrue(report, report.contains("the code \"M:UNUSED\" is not used"));
        assertTrue(report, report.contains("Error: % syntax error code \"M:PCT\" / lang EN."));
        assertTrue(report, report.contains("ERROR: %1 not found for M:PCT in lang FR"));
        assertTrue(report, report.contains("ERROR: dupplicate message EN 'M:USED'"));
    }

    /**
     * Str.init throws rather than skipping a line it cannot read.
     */
    @Test(expected = RuntimeException.class)
    public void strRefusesALineItCannotParse() {
        Str.init(LANG.EN, new ByteArrayInputStream("#M\nnot a line\n".getBytes(StandardCharsets.UTF_8)));
    }
}

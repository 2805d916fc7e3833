/*
 * Plain JUnit tests for the shared Java utilities: the standard and modified Base64 encoders, text
 * file reading, writing and line handling, the string number and enum helpers, and the Encryptor
 * command-line program. The Encryptor test swaps System.in and System.out to feed it an answer and
 * capture what it prints. It also creates, and afterwards removes, the fixed file path that the
 * program reads.
 */
package com.lansaza.commonlibs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lansaza.commonlibs.crypt.Base64Encoder;
import com.lansaza.commonlibs.crypt.Base64ModifiedEncoder;
import com.lansaza.commonlibs.crypt.Encryptor;
import com.lansaza.commonlibs.file.FileUtils;
import com.lansaza.commonlibs.stringutils.StringUtils;
import com.lansaza.translateutils.Lang;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Base64;

public class CommonLibsTest {
    /**
     * A new temporary folder for each test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void job17_encodersFilesAndStrings() throws Exception {
        // "hola" is 4 bytes, one more than a multiple of three, so standard Base64 ends with two =
        // signs.
        assertEquals("aG9sYQ==", new Base64Encoder().encode("hola"));
        String modified = new Base64ModifiedEncoder().encode("hola");
        assertFalse(modified.contains("="));
        assertEquals("hola", new Base64ModifiedEncoder().decode(modified));

        String file = new File(tmp.getRoot(), "a.txt").getPath();
        // The file mixes \n and \r\n line endings; splitLines gives the same three lines either
        // way.
        FileUtils.writeTextFile(file, "one\ntwo\r\nthree");
        String[] lines = FileUtils.splitLines(FileUtils.readTextFile(file));
        assertArrayEquals(new String[] {"one", "two", "three"}, lines);
        // Joins the lines at indexes 1 and 2, each followed by \n.
        assertEquals("two\nthree\n", FileUtils.joinLines(lines, 1, 2));
        assertEquals("", FileUtils.joinLines(new String[0]));

        // nDigits pads with leading zeros to the width, so 42 at width 4 becomes 0042.
        assertEquals("0042", StringUtils.nDigits(4, 42));
        assertTrue(StringUtils.isInteger("123"));
        assertEquals(123, StringUtils.stringToInteger("123"));
        assertEquals(Lang.LANG.ES, StringUtils.stringToEnum("es", Lang.LANG.class));
    }

    @Test
    public void base64PadsEachRemainderAndRoundTrips() {
        Base64Encoder standard = new Base64Encoder();
        Base64ModifiedEncoder modified = new Base64ModifiedEncoder();
        // The inputs cover byte lengths with remainders 0, 1 and 2 after division by three, plus
        // non-ASCII text.
        for (String s : new String[] {"", "a", "ab", "abc", "abcd", "ñandú ¿qué?", "\u00ff\u0080~"}) {
            // The output must match java.util.Base64 for the same default-charset bytes.
            assertEquals(Base64.getEncoder().encodeToString(s.getBytes()), standard.encode(s));
            assertEquals(s, standard.decode(standard.encode(s)));
            assertEquals(s, modified.decode(modified.encode(s)));
            // The modified form is exactly as long as the standard one, with each = padding
            // character replaced by a space.
            assertEquals(standard.encode(s).replace('=', ' ').length(), modified.encode(s).length());
        }
        // One leftover byte leaves two padding positions; two leftover bytes leave one.
        assertTrue(modified.encode("a").endsWith("  "));
        assertTrue(modified.encode("ab").endsWith(" ") && !modified.encode("ab").endsWith("  "));
    }

    @Test
    public void stringRulesAtTheirEdges() {
        // A number wider than the width is kept whole, not cut.
        assertEquals("12345", StringUtils.nDigits(3, 12345));
        // isInteger rejects a sign, letters and null, yet stringToInteger still parses -8.
        assertFalse(StringUtils.isInteger("-1"));
        assertFalse(StringUtils.isInteger("1a"));
        assertFalse(StringUtils.isInteger(null));
        assertEquals(-8, StringUtils.stringToInteger("-8"));
        assertNull(StringUtils.stringToEnum("xx", Lang.LANG.class));
        try {
            // A parse failure comes out as a RuntimeException wrapping the NumberFormatException.
            StringUtils.stringToInteger("x1");
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }

    /**
     * Runs Encryptor.main with the answer as console input and returns everything it printed. The
     * streams are restored in finally, so a throw inside main can't leave other tests using the
     * fake streams.
     */
    private String runEncryptor(String answer) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(answer.getBytes()));
            System.setOut(new PrintStream(printed, true));
            Encryptor.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void job18_encryptorEncodesEachLineOnYes() throws Exception {
        // FILENAME_TO_ENCRYPT is an absolute path fixed in Encryptor; its two directory levels are
        // created here and deleted in finally.
        File dir = new File(Encryptor.FILENAME_TO_ENCRYPT).getParentFile();
        // The encrypted copy is written next to the input, with .txt replaced by .out.txt.
        File output = new File(Encryptor.FILENAME_TO_ENCRYPT.replace(".txt", ".out.txt"));
        dir.mkdirs();
        try {
            FileUtils.writeTextFile(Encryptor.FILENAME_TO_ENCRYPT, "first\nsecond\n");
            // Answering n prints canceled and writes no output file.
            assertTrue(runEncryptor("n\n").contains("canceled"));
            assertFalse(output.exists());
            String printed = runEncryptor("y\n");
            assertTrue(printed.startsWith("Encrypt \"C:/dev/ads.txt\"? (Y/N)"));
            assertTrue(printed.contains("done"));
            Base64ModifiedEncoder encoder = new Base64ModifiedEncoder();
            // Each input line is encoded on its own and written followed by \n.
            assertEquals(encoder.encode("first") + "\n" + encoder.encode("second") + "\n", FileUtils.readTextFile(output.getPath()));
        } finally {
            new File(Encryptor.FILENAME_TO_ENCRYPT).delete();
            output.delete();
            dir.delete();
            dir.getParentFile().delete();
        }
    }
}

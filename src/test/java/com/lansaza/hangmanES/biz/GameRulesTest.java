/*
 * Robolectric tests for the hangman rules: the keyboard's letter groups in each language, the word
 * hint and guessing in Game, the last error of each difficulty's drawing table, and Db's mapping
 * from word numbers to asset lines together with its memory of recent words. Each test starts a
 * HangmanActivity and sets the difficulty to EASY, because Game and the drawing view read the
 * current difficulty from Pref.
 */
package com.lansaza.hangmanES.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lansaza.base1.biz.Base1Const.DIFFICULTY;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.MainWindow;
import com.lansaza.base1.res.Lang.LANG;
import com.lansaza.hangmanES.gui.DrawingView;
import com.lansaza.hangmanES.gui.HangmanActivity;
import com.lansaza.hangmanES.res.Db;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Keyboard, Game, the drawing tables and Db. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HangmanActivity.class).setup().get();
        Pref.setDifficulty(DIFFICULTY.EASY);
    }

    @Test
    public void keyboardGroupsMainLettersWithTheirVariants() {
        // Keyboard.get returns the keyboard of the current language, which is Spanish once the
        // activity has started.
        Keyboard es = Keyboard.get();
        assertEquals(26, es.getMainLetters().size());
        assertEquals(Character.valueOf('A'), es.getMainLetters().get(0));
        assertEquals(Character.valueOf('Z'), es.getMainLetters().get(25));
        // Each main letter maps to itself, its lower case and its accented forms. The variants are
        // not keys themselves, so looking up á gives null.
        assertEquals(List.of('A', 'a', 'á'), es.getMatchingLetters('A'));
        assertEquals(List.of('N', 'n', 'ñ'), es.getMatchingLetters('N'));
        assertNull(es.getMatchingLetters('á'));
        assertTrue(es.contains('ñ'));
        // ü is in no group, so it is not on the keyboard; the hint asserts below depend on this.
        assertFalse(es.contains('ü'));
        // After the language changes, Keyboard.get returns the Greek keyboard.
        Pref.setLang(activity, null, LANG.EL);
        assertEquals(List.of('Ε', 'ε', 'έ'), Keyboard.get().getMatchingLetters('Ε'));
        assertEquals(List.of('Ξ', 'ξ'), Keyboard.get().getMatchingLetters('Ξ'));
    }

    @Test
    public void hintHidesKeyboardLettersButTheFirstExceptOnHard() {
        // On EASY the first letter is shown and the keyboard letters after it are hidden, but a
        // letter not on the keyboard, such as ü, stays visible: "cámara" becomes c plus five
        // underscores.
        assertEquals("c_____", new Game("cámara").getWordHint());
        assertEquals("p___ü___", new Game("pingüino").getWordHint());
        Pref.setDifficulty(DIFFICULTY.HARD);
        // HARD hides the first letter too.
        assertEquals("______", new Game("cámara").getWordHint());
    }

    @Test
    public void tryLetterRevealsEveryMatchAndCountsMissesAndRepeats() {
        Game game = new Game("cámara");
        // One try reveals every form in the letter's group: A uncovers the á and both a's.
        assertTrue(game.tryLetter('A'));
        assertEquals("cá_a_a", game.getWordHint());
        assertEquals(0, game.getErrors());
        // Repeating a letter returns false and counts as an error just like a miss, so errors go
        // from 0 to 2 after A again and then Z.
        assertFalse(game.tryLetter('A'));
        assertFalse(game.tryLetter('Z'));
        assertEquals(2, game.getErrors());
        assertTrue(game.tryLetter('M'));
        assertFalse(game.hasWon());
        assertTrue(game.tryLetter('R'));
        assertTrue(game.hasWon());
        // Every try is recorded in order, repeats included.
        assertEquals(List.of('A', 'A', 'Z', 'M', 'R'), new ArrayList<Character>(game.getPlayedChars()));
    }

    @Test
    public void eachDifficultyTableEndsTheGameAtItsLastError() throws Exception {
        // mainWindow is declared in the activity's superclass, so it is read from there by
        // reflection.
        Field f = activity.getClass().getSuperclass().getDeclaredField("mainWindow");
        f.setAccessible(true);
        DrawingView drawing = new DrawingView(activity, (MainWindow) f.get(activity), null);
        drawing.newView();
        // Last error for each difficulty in ordinal order: EASY 11, MEDIUM 7, HARD 5. setErrors
        // returns true while play goes on and false at the last error.
        int[] last = {11, 7, 5};
        for (DIFFICULTY difficulty : DIFFICULTY.values()) {
            Pref.setDifficulty(difficulty);
            for (int errors = 0; errors < last[difficulty.ordinal()]; errors++) {
                assertTrue(drawing.setErrors(errors, false));
            }
            assertFalse(drawing.setErrors(last[difficulty.ordinal()], false));
        }
        try {
            // After the loop the difficulty is HARD, whose table ends at 5, so 6 is out of range
            // and throws.
            drawing.setErrors(6, false);
            throw new AssertionError("HARD has no sixth error");
        } catch (RuntimeException e) {
            // expected
        }
    }

    /**
     * Returns line n, counting from 1, of an asset file read as UTF-8.
     */
    private String line(String file, int n) throws Exception {
        BufferedReader r = new BufferedReader(new InputStreamReader(activity.getAssets().open(file), "UTF-8"));
        for (int i = 1; i < n; i++) {
            r.readLine();
        }
        return r.readLine();
    }

    /**
     * Puts every number from 1 to 10000 except num in memory, so loadWord can only pick num.
     */
    private String loadOnly(int num) {
        ArrayList<Integer> memory = new ArrayList<Integer>();
        for (int i = 1; i <= 10000; i++) {
            if (i != num) {
                memory.add(i);
            }
        }
        Db.setMemory(memory);
        return Db.loadWord(activity);
    }

    @Test
    public void dbMapsWordNumbersToFileAndLine() throws Exception {
        assertEquals(line("words/es/0.txt", 1000), loadOnly(1000));
        assertEquals(line("words/es/1000.txt", 1), loadOnly(1001));
        assertEquals(line("words/es/9000.txt", 1000), loadOnly(10000));
    }

    @Test
    public void dbRemembersTheLast200Words() {
        ArrayList<Integer> memory = new ArrayList<Integer>();
        for (int i = 1; i <= 200; i++) {
            memory.add(i);
        }
        Db.setMemory(memory);
        // The list is changed in place: with 200 entries already, loading drops the oldest one, 1,
        // and appends the new number, which lies above 200 because 1 to 200 were excluded.
        Db.loadWord(activity);
        assertEquals(200, memory.size());
        assertEquals(Integer.valueOf(2), memory.get(0));
        assertTrue(memory.get(199) > 200);
        // The same list is what Pref stores as the last game numbers.
        assertEquals(memory, Pref.getLastGameNums());
    }
}

/*
 * Robolectric tests for shared game library parts. Each test starts a HangmanActivity and first
 * clears stored scores and the saved game, so results don't carry over between tests. They check
 * per-difficulty win statistics, that a saved game belongs to the difficulty it was saved at, and
 * parsing of the translation text format. They also check ButtonView's press-and-release click
 * rule, a language-name lookup under a Turkish locale, the interstitial fallback when ads are off,
 * and ComboView keeping its selection when its items are replaced.
 */
package com.lansaza.base1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import com.lansaza.ads.FunctionCallback;
import com.lansaza.ads.Interstitial;
import com.lansaza.base1.biz.Base1Const.DIFFICULTY;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.ButtonView;
import com.lansaza.base1.gui.ComboView;
import com.lansaza.base1.gui.LabelView.FONT_TYPE;
import com.lansaza.base1.res.Lang;
import com.lansaza.base1.res.Lang.LANG;
import com.lansaza.base1.res.Str;
import com.lansaza.hangmanES.gui.HangmanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Pref's scores and saved game, Str, ButtonView, Lang, Interstitial and ComboView. */
@RunWith(RobolectricTestRunner.class)
public class Base1RulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume; the resets come after it so
        // anything stored at launch is cleared.
        activity = Robolectric.buildActivity(HangmanActivity.class).setup().get();
        Pref.resetScores();
        Pref.clearSavedGame();
    }

    @Test
    public void scoresDeriveLostAndPercentPerDifficulty() {
        // The counters below go to the current difficulty, MEDIUM.
        Pref.setDifficulty(DIFFICULTY.MEDIUM);
        Pref.incGamesPlayed();
        Pref.incGamesPlayed();
        Pref.incGamesPlayed();
        Pref.incGamesWon();
        Pref.incGamesWon();
        // Lost is played minus won: 3 - 2 = 1.
        assertEquals(1L, (long) Pref.getGamesLost(DIFFICULTY.MEDIUM));
        // Percent is truncated to an integer: 2 * 100 / 3 gives 66, not 67.
        assertEquals(66L, (long) Pref.getGamesPercentWon(DIFFICULTY.MEDIUM));
        // A difficulty with no games gives 0 instead of dividing by zero.
        assertEquals(0L, (long) Pref.getGamesPercentWon(DIFFICULTY.EASY));
        Pref.resetScores();
        assertEquals(0L, (long) Pref.getGamesPlayed(DIFFICULTY.MEDIUM));
        assertEquals(0L, (long) Pref.getGamesWon(DIFFICULTY.MEDIUM));
    }

    @Test
    public void aSavedGameIsOfferedOnlyAtItsOwnDifficulty() {
        Pref.setDifficulty(DIFFICULTY.MEDIUM);
        Pref.setSavedGame("game");
        Pref.setDifficulty(DIFFICULTY.HARD);
        // Reading at another difficulty gives null although the game is still stored, as the next
        // read at MEDIUM shows.
        assertNull(Pref.getSavedGame());
        Pref.setDifficulty(DIFFICULTY.MEDIUM);
        assertEquals("game", Pref.getSavedGame());
        Pref.clearSavedGame();
        assertNull(Pref.getSavedGame());
    }

    @Test
    public void strKeysBreaksAndMissingCodes() {
        // In this format * starts a note, #M opens group M, %A opens key A in it, and @CODE="..."
        // gives one language's text. The key is read as M:A, the ES text is the one returned, and
        // <br> becomes a newline.
        Str.init(LANG.ES, new ByteArrayInputStream("* note\n#M\n    %A\n        @EN=\"no\"\n        @ES=\"uno<br>dos\"\n".getBytes(StandardCharsets.UTF_8)));
        assertEquals("uno\ndos", Str.s("M:A"));
        // An unknown key comes back as the key itself, not null.
        assertEquals("M:B", Str.s("M:B"));
        // Only one key was defined, so there is one code.
        assertEquals(1, Str.getAllCodes().size());
        try {
            // A line that matches none of the forms makes init throw with this message.
            Str.init(LANG.ES, new ByteArrayInputStream("#M\nbad\n".getBytes(StandardCharsets.UTF_8)));
            throw new AssertionError("parsed a bad line");
        } catch (RuntimeException e) {
            assertEquals("error parsing translations", e.getMessage());
        }
    }

    /**
     * y is fixed at 10, inside the 40-pixel height of the button laid out below; x = 150 falls
     * outside its 100-pixel width.
     */
    private static void touch(ButtonView b, int action, float x) {
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    @Test
    public void buttonClicksOnlyOnAPressReleasedInsideWhileUsable() {
        final int[] clicks = {0};
        ButtonView b = new ButtonView(activity, "X", 20, FONT_TYPE.STANDARD, ButtonView.STYLE.KEYBOARD, false, new ButtonView.ButtonViewListener() {
            @Override
            public void onClick(ButtonView v) {
                clicks[0]++;
            }
        });
        // Without a layout the view has zero size, so no touch would land inside it.
        b.layout(0, 0, 100, 40);
        touch(b, MotionEvent.ACTION_DOWN, 50);
        touch(b, MotionEvent.ACTION_UP, 50);
        assertEquals(1, clicks[0]);
        // A press that leaves the bounds does not click, even if it comes back inside before
        // release.
        touch(b, MotionEvent.ACTION_DOWN, 50);
        touch(b, MotionEvent.ACTION_MOVE, 150);
        touch(b, MotionEvent.ACTION_MOVE, 50);
        touch(b, MotionEvent.ACTION_UP, 50);
        // Releasing outside the bounds does not click either.
        touch(b, MotionEvent.ACTION_DOWN, 50);
        touch(b, MotionEvent.ACTION_UP, 150);
        assertEquals(1, clicks[0]);
        // Neither a disabled button nor a locked one clicks.
        b.setEnabled(false);
        touch(b, MotionEvent.ACTION_DOWN, 50);
        touch(b, MotionEvent.ACTION_UP, 50);
        b.setEnabled(true);
        b.lock();
        touch(b, MotionEvent.ACTION_DOWN, 50);
        touch(b, MotionEvent.ACTION_UP, 50);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void languageNamesAreFoundUnderATurkishDeviceLocale() {
        Locale device = Locale.getDefault();
        // Turkish case mapping turns i into a dotless ı when upper-casing, so a lookup that
        // changes case under the default locale would not match ID.
        Locale.setDefault(new Locale("tr"));
        try {
            assertEquals("Indonesia", Lang.getLanguageDescription(LANG.ID));
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void disabledInterstitialsRunTheCallbackAtOnce() throws Exception {
        // The static ad is cleared by reflection so an ad left over from another test can't be
        // shown.
        Field ad = Interstitial.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(null, null);
        // With ads turned off, the callback must run synchronously, before the show call returns.
        Interstitial.initInterstitialAdmob(activity, false, "");
        final boolean[] ran = {false};
        Interstitial.maybeShowInterstitialAdmobSync(new FunctionCallback() {
            @Override
            public void fun() {
                ran[0] = true;
            }
        });
        assertTrue(ran[0]);
    }

    @Test
    public void comboKeepsItsSelectionThroughResetData() {
        ComboView combo = new ComboView(activity);
        combo.addItem(DIFFICULTY.EASY, "easy");
        combo.addItem(DIFFICULTY.HARD, "hard");
        combo.setSelectedItem(DIFFICULTY.HARD);
        // resetData takes [key, label] pairs; the selected key is kept, and its position now shows
        // the new label.
        combo.resetData(new Object[][] {{DIFFICULTY.EASY, "fácil"}, {DIFFICULTY.HARD, "difícil"}});
        assertEquals(DIFFICULTY.HARD, combo.getSelectedItem());
        assertEquals("difícil", combo.getAdapter().getItem(combo.getSelectedItemPosition()).toString());
    }
}

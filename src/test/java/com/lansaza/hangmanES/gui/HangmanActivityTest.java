/*
 * Robolectric tests that run HangmanActivity through the jobs a user sees, on a fixed 411x891 dp
 * screen. They cover the Spanish menu, the cookie notice, playing, winning and losing, options,
 * scores, back navigation, saved games, sharing, the rating prompt, persistence, sounds and the ad
 * banner. Each test starts a new activity and idles the main looper. The helpers reach private
 * state, such as the main window's flipper, the current Game and the sound pool, by reflection.
 * They press buttons, found by their visible text, with a down and an up touch at the centre.
 * Letters are picked from the keyboard's groups so a test knows in advance whether a tap is a hit
 * or a miss.
 */
package com.lansaza.hangmanES.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;
import com.lansaza.ads.AdsView;
import com.lansaza.base1.biz.Base1Const.DIFFICULTY;
import com.lansaza.base1.biz.Base1Const.SOUND;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.ButtonView;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.sys.SysSound;
import com.lansaza.hangmanES.R;
import com.lansaza.hangmanES.biz.Game;
import com.lansaza.hangmanES.biz.Keyboard;
import com.lansaza.hangmanES.specific.HangmanSpecific;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The app's jobs, each run from HangmanActivity as the host starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HangmanActivityTest {
    /**
     * Both fields are replaced on each restart.
     */
    private ActivityController<HangmanActivity> controller;
    private HangmanActivity activity;

    @Before
    public void setUp() throws Exception {
        // Sounds played during launch are cleared so each test sees only its own.
        start();
        sounds().clearPlayed();
    }

    // ---------------------------------------------------------------- helpers

    private void start() {
        // Clearing the dialog record makes dialog() return only a dialog shown since this start,
        // or null.
        ShadowDialog.reset();
        // setup() creates, starts and resumes the activity; idle then runs whatever the start
        // posted to the main looper.
        controller = Robolectric.buildActivity(HangmanActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void restart() {
        // The old activity is fully destroyed before a new one starts, as when the app is closed
        // and opened again; stored preferences carry over.
        controller.pause().stop().destroy();
        start();
    }

    static void idle() {
        // Robolectric's paused main looper runs queued tasks only when idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the class and then each superclass, so fields declared in a base class are found
     * too.
     */
    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private Object mainWindow() throws Exception {
        return field(activity, "mainWindow");
    }

    private int screen() throws Exception {
        // The flipper's child index is 0 for the menu, 1 for options, 2 for play and 3 for scores,
        // as the asserts below use it.
        return ((ViewFlipper) field(mainWindow(), "viewFlipper")).getDisplayedChild();
    }

    private Game game() throws Exception {
        // The game is held by the play screen object inside the main window.
        return (Game) field(field(mainWindow(), "play"), "game");
    }

    private ShadowSoundPool sounds() throws Exception {
        // SysSound keeps one static SoundPool, and its shadow records which resources were played.
        Field f = SysSound.class.getDeclaredField("soundPool");
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(null));
    }

    /**
     * Walks the tree depth first, so the result follows child order. isShown is false under any
     * hidden ancestor, so views on flipper screens that are not displayed are left out.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private List<View> shown(Class<?> type) {
        List<View> found = new ArrayList<View>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private List<String> buttonTexts() {
        List<String> texts = new ArrayList<String>();
        for (View v : shown(ButtonView.class)) {
            texts.add(((ButtonView) v).getText().toString());
        }
        return texts;
    }

    private ButtonView button(String text) {
        for (View v : shown(ButtonView.class)) {
            if (((ButtonView) v).getText().toString().equals(text)) {
                return (ButtonView) v;
            }
        }
        // The failure message lists the buttons that are shown, so it tells which screen was up.
        throw new AssertionError("no button " + text + " in " + buttonTexts());
    }

    static void tap(View v) {
        // ButtonView clicks only when both press and release are inside its bounds, hence the
        // centre point; idle then lets the click's follow-up work run.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        idle();
    }

    private void tap(String text) {
        tap(button(text));
    }

    private void letter(char c) {
        // Keyboard keys are labelled with their main letter.
        tap(String.valueOf(c));
    }

    /** Main letters whose group holds none of the word's letters. */
    private List<Character> wrongLetters(String word) {
        // Every group member is checked against the word, which catches accented forms: a word
        // with ñ makes N a hit even though N itself is not in it.
        List<Character> wrong = new ArrayList<Character>();
        for (Character main : Keyboard.get().getMainLetters()) {
            boolean in = false;
            for (Character c : Keyboard.get().getMatchingLetters(main)) {
                in |= word.indexOf(c) >= 0;
            }
            if (!in) {
                wrong.add(main);
            }
        }
        return wrong;
    }

    /**
     * Maps a letter of the word to the key whose group holds it, for example á to A; a letter in
     * no group fails the test.
     */
    private static Character mainLetterOf(char c) {
        for (Character main : Keyboard.get().getMainLetters()) {
            if (Keyboard.get().getMatchingLetters(main).contains(c)) {
                return main;
            }
        }
        throw new AssertionError(c);
    }

    private void winGame() throws Exception {
        String word = game().getWordSol();
        // Starts at index 1 because EASY already shows the first letter. Keys that are already
        // grey are skipped so a played letter isn't tried again, and the loop stops as soon as the
        // game is won.
        for (int i = 1; i < word.length() && !game().hasWon(); i++) {
            Character main = mainLetterOf(word.charAt(i));
            if (!disabled(button(main.toString()))) {
                letter(main);
            }
        }
    }

    static boolean disabled(ButtonView b) {
        // Played keys are recognised by their light grey text.
        return b.getCurrentTextColor() == Color.LTGRAY;
    }

    private String hint() {
        StringBuilder sb = new StringBuilder();
        for (View v : shown(LetterView.class)) {
            LetterView l = (LetterView) v;
            // Child 1 of a LetterView holds its text; a hidden letter is read as _, so the result
            // can be compared with a hint string.
            sb.append(l.isLetterShown() ? ((TextView) l.getChildAt(1)).getText() : "_");
        }
        return sb.toString();
    }

    private static Dialog dialog() {
        // The last dialog shown since start reset the shadow, or null.
        return ShadowDialog.getLatestDialog();
    }

    private void back() {
        // Back goes straight to onKeyDown, the activity's key handler.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private ImageView resultImage() throws Exception {
        return (ImageView) field(field(field(mainWindow(), "play"), "drawingView"), "imageViewResult");
    }

    private int drawing() throws Exception {
        // The displayed child of hangedView is the drawing step, which matches the error count in
        // these tests.
        return ((ViewFlipper) field(field(field(mainWindow(), "play"), "drawingView"), "hangedView")).getDisplayedChild();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void job01_startShowsTheSpanishMenuFullscreenAndPortrait() {
        // Portrait orientation and full screen are set up by the time start returns.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        List<String> labels = new ArrayList<String>();
        for (View v : shown(TextView.class)) {
            labels.add(((TextView) v).getText().toString());
        }
        assertTrue(labels.contains("El ahorcado"));
        boolean titleLine = false;
        for (View v : shown(ImageView.class)) {
            // The title line is recognised by the resource its drawable was created from.
            titleLine |= shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.drawable.titleline;
        }
        assertTrue(titleLine);
        // Exactly these menu buttons, in this order; buttons of the other screens are not shown.
        assertEquals(List.of("Jugar", "Opciones", "Marcador", "Compartir", "Más juegos"), buttonTexts());
    }

    @Test
    public void job02_cookiesNoticeUntilOk() {
        // On a first run the cookie notice is the latest dialog.
        AlertDialog cookies = (AlertDialog) dialog();
        assertTrue(cookies.isShowing());
        assertEquals(new HangmanSpecific().getCookiesDisclaimer(), shadowOf(cookies).getMessage().toString());
        // Dismissing it without pressing OK leaves it due again at the next start.
        cookies.dismiss();
        restart();
        cookies = (AlertDialog) dialog();
        assertNotNull(cookies);
        // OK stores isFirstRun false in localPreferences, after which a start shows no dialog.
        cookies.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(activity.getSharedPreferences("localPreferences", 0).getBoolean("isFirstRun", true));
        restart();
        assertNull(dialog());
    }

    @Test
    public void job03_playWinAndLose() throws Exception {
        tap("Jugar");
        // Jugar switches to the play screen and counts the game as played right away.
        assertEquals(2, screen());
        assertEquals(1L, (long) Pref.getGamesPlayed(DIFFICULTY.EASY));
        String word = game().getWordSol();
        // Only one game has started, so the first entry of the list is this word's number.
        int num = Pref.getLastGameNums().get(0);
        BufferedReader r = new BufferedReader(new InputStreamReader(activity.getAssets().open("words/es/" + (num - 1) / 1000 * 1000 + ".txt"), "UTF-8"));
        for (int i = 1; i < (num - 1) % 1000 + 1; i++) {
            r.readLine();
        }
        assertEquals(r.readLine(), word);
        // EASY shows only the first letter.
        assertEquals(word.charAt(0) + "_".repeat(word.length() - 1), hint());
        List<String> keys = buttonTexts();
        // The only buttons shown on the play screen are the 26 keys, A to Z in order.
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", String.join("", keys));

        Character wrong = wrongLetters(word).get(0);
        // A miss adds one error, moves the drawing on one step and greys the key.
        letter(wrong);
        assertEquals(1, game().getErrors());
        assertEquals(1, drawing());
        assertTrue(disabled(button(wrong.toString())));

        winGame();
        assertEquals(word, hint());
        assertEquals(R.drawable.win, shadowOf(resultImage().getDrawable()).getCreatedFromResId());
        // A win shows the win image and the replay and menu buttons, and counts a win.
        assertTrue(buttonTexts().containsAll(List.of("Otra vez", "Menú")));
        assertEquals(1L, (long) Pref.getGamesWon(DIFFICULTY.EASY));

        tap("Otra vez");
        assertEquals(2L, (long) Pref.getGamesPlayed(DIFFICULTY.EASY));
        assertFalse(buttonTexts().contains("Otra vez"));
        word = game().getWordSol();
        // Eleven misses reach EASY's last error, which loses the game.
        for (Character c : wrongLetters(word).subList(0, 11)) {
            letter(c);
        }
        assertEquals(11, drawing());
        assertEquals(R.drawable.lose, shadowOf(resultImage().getDrawable()).getCreatedFromResId());
        // On a loss the letters still hidden are shown in red; only misses were played, so every
        // letter but the first is red.
        int red = 0;
        for (View v : shown(LetterView.class)) {
            red += ((TextView) ((LetterView) v).getChildAt(1)).getCurrentTextColor() == Color.RED ? 1 : 0;
        }
        assertEquals(word.length() - 1, red);
        // A twelfth wrong letter tapped after the loss leaves its key active and errors at 11, so
        // play is locked.
        Character locked = wrongLetters(word).get(11);
        letter(locked);
        assertFalse(disabled(button(locked.toString())));
        assertEquals(11, game().getErrors());
        // Lost is played minus won: 2 - 1 = 1.
        assertEquals(1L, (long) Pref.getGamesLost(DIFFICULTY.EASY));
    }

    @Test
    public void job04_replayAndMenuAfterAGame() throws Exception {
        tap("Jugar");
        winGame();
        tap("Otra vez");
        assertEquals(2, screen());
        // Two games started, so two remembered numbers, and the second word differs from the
        // first.
        assertEquals(2, Pref.getLastGameNums().size());
        assertNotEquals(Pref.getLastGameNums().get(0), Pref.getLastGameNums().get(1));
        winGame();
        tap("Menú");
        assertEquals(0, screen());
    }

    @Test
    public void job05_optionsSaveDifficultyAndSound() throws Exception {
        // The first-run cookie notice is closed before using the options screen.
        dialog().dismiss();
        tap("Opciones");
        assertEquals(1, screen());
        Object options = field(mainWindow(), "options");
        // The language chooser is hidden on this app's options screen.
        assertEquals(View.GONE, ((View) field(options, "cmbLanguage")).getVisibility());
        assertFalse(((View) field(options, "txtLanguage")).isShown());
        ((Spinner) field(options, "cmbDifficulty")).setSelection(2);
        ((Spinner) field(options, "cmbSound")).setSelection(1);
        // Idling lets the spinners report their new selections, index 2 for HARD and 1 for OFF,
        // which Pref then holds.
        idle();
        assertEquals(DIFFICULTY.HARD, Pref.getDifficulty());
        assertEquals(SOUND.OFF, Pref.getSound());
        tap("Menú");
        assertEquals(0, screen());
        // The choices survive a restart, so they were saved.
        restart();
        assertEquals(DIFFICULTY.HARD, Pref.getDifficulty());
        assertEquals(SOUND.OFF, Pref.getSound());
    }

    @Test
    public void job06_scoresTableAndReset() throws Exception {
        tap("Jugar");
        winGame();
        tap("Otra vez");
        // Back leaves the second, unfinished game counted as played but not won, which makes EASY
        // 2 played and 1 won.
        back();
        tap("Marcador");
        assertEquals(3, screen());
        List<String> cells = new ArrayList<String>();
        for (View v : shown(TextView.class)) {
            if (!(v instanceof ButtonView)) {
                cells.add(((TextView) v).getText().toString());
            }
        }
        // A header row, then one row per difficulty: won, lost, then percent, with 1 * 100 / 2 =
        // 50 for EASY.
        assertEquals(List.of(" ", "+", "-", "%", "Fácil", "1", "1", "50", "Medio", "0", "0", "0", "Difícil", "0", "0", "0"), cells);

        tap("Borrar");
        AlertDialog confirm = (AlertDialog) dialog();
        assertEquals("¿Borrar todas las puntuaciones?", shadowOf(confirm).getMessage().toString());
        // The negative answer keeps the scores.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1L, (long) Pref.getGamesWon(DIFFICULTY.EASY));
        tap("Borrar");
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0L, (long) Pref.getGamesWon(DIFFICULTY.EASY));
        assertEquals(0L, (long) Pref.getGamesPlayed(DIFFICULTY.EASY));
        // The scores screen stays up after the reset.
        assertFalse(buttonTexts().isEmpty());
        tap("Menú");
        assertEquals(0, screen());
    }

    @Test
    public void job07_backSavesPlayThenReturnsThenCloses() throws Exception {
        tap("Jugar");
        // Clearing first isolates the sound that back plays.
        sounds().clearPlayed();
        back();
        assertEquals(0, screen());
        assertTrue(sounds().wasResourcePlayed(R.raw.click));
        // Leaving play with back saves the game.
        assertNotNull(Pref.getSavedGame());
        tap("Opciones");
        back();
        assertEquals(0, screen());
        // Back from options returns to the menu; back on the menu finishes the activity.
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void job08_resumeContinueOrNewGame() throws Exception {
        tap("Jugar");
        String word = game().getWordSol();
        Character wrong = wrongLetters(word).get(0);
        letter(wrong);
        // The key for the word's last letter is a hit, so the saved game holds both a miss and a
        // hit.
        Character right = mainLetterOf(word.charAt(word.length() - 1));
        letter(right);
        String hint = hint();
        back();
        tap("Jugar");
        // A saved game at the current difficulty makes Jugar ask before starting.
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("¿Quieres continuar la partida guardada?", shadowOf(ask).getMessage().toString());
        // Continuing restores the word, the revealed letters, the drawing and the grey keys, and
        // removes the saved copy.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(word, game().getWordSol());
        assertEquals(hint, hint());
        assertEquals(1, drawing());
        assertTrue(disabled(button(wrong.toString())));
        assertTrue(disabled(button(right.toString())));
        assertNull(Pref.getSavedGame());

        back();
        tap("Jugar");
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining starts a new game with no errors, drops the saved one and counts another game
        // played.
        assertEquals(0, game().getErrors());
        assertNull(Pref.getSavedGame());
        assertEquals(2L, (long) Pref.getGamesPlayed(DIFFICULTY.EASY));
    }

    @Test
    public void job09_shareChooser() {
        tap("Compartir");
        // Sharing starts a chooser that wraps an ACTION_SEND with a subject and a text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("El ahorcado", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Juega a El ahorcado conmigo: http://games.example", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void job10_moreGamesOpensTheWebsite() {
        tap("Más juegos");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://games.example", view.getDataString());
    }

    @Test
    public void job11_rateTheAppPastTheThresholds() {
        // The stored count 6 becomes 7 at the restart, and the first launch is set 4 days back,
        // which passes both thresholds of 7 launches and 3 days.
        activity.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 6)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
        restart();
        AlertDialog rate = (AlertDialog) dialog();
        // Each string has the app title filled in for %1.
        assertEquals("Si te gusta El ahorcado, tómate un momento para valorarlo. ¡Gracias por tu apoyo!", shadowOf(rate).getMessage().toString());
        assertEquals("Valorar El ahorcado", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Recordármelo más tarde", rate.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("No, gracias", rate.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rating opens the store page for the app's package.
        assertEquals("market://details?id=com.lansaza.hangmanES", store.getDataString());
    }

    @Test
    public void job12_persistenceAcrossStarts() throws Exception {
        tap("Jugar");
        String word = game().getWordSol();
        back();
        Pref.setDifficulty(DIFFICULTY.MEDIUM);
        Pref.setSound(SOUND.OFF);
        // Pref.save writes the settings held in memory; the EASY set after it is not saved, so
        // MEDIUM comes back after the restart.
        Pref.save(activity);
        List<Integer> nums = new ArrayList<Integer>(Pref.getLastGameNums());
        Pref.setDifficulty(DIFFICULTY.EASY);
        restart();
        assertEquals(DIFFICULTY.MEDIUM, Pref.getDifficulty());
        assertEquals(SOUND.OFF, Pref.getSound());
        assertEquals(nums, Pref.getLastGameNums());
        // The game counted on the first Jugar tap survives.
        assertEquals(1L, (long) Pref.getGamesPlayed(DIFFICULTY.EASY));
        assertEquals("Jugar", Str.s("BASE1:PLAY"));
        // The saved game belongs to EASY, where it was saved, so that difficulty is set before
        // reading it.
        Pref.setDifficulty(DIFFICULTY.EASY);
        assertEquals(word, ((Game) Pref.getSavedGame()).getWordSol());
    }

    @Test
    public void job13_soundsOnlyWhenOn() throws Exception {
        tap("Jugar");
        String word = game().getWordSol();
        letter(wrongLetters(word).get(0));
        letter(mainLetterOf(word.charAt(word.length() - 1)));
        // A key tap plays click; a miss plays bad and a hit plays good.
        assertTrue(sounds().wasResourcePlayed(R.raw.click));
        assertTrue(sounds().wasResourcePlayed(R.raw.bad));
        assertTrue(sounds().wasResourcePlayed(R.raw.good));
        winGame();
        assertTrue(sounds().wasResourcePlayed(R.raw.win));
        tap("Otra vez");
        for (Character c : wrongLetters(game().getWordSol()).subList(0, 11)) {
            letter(c);
        }
        assertTrue(sounds().wasResourcePlayed(R.raw.lose));

        // With sound OFF, neither the click nor the miss sound plays.
        Pref.setSound(SOUND.OFF);
        sounds().clearPlayed();
        tap("Otra vez");
        letter(wrongLetters(game().getWordSol()).get(0));
        assertFalse(sounds().wasResourcePlayed(R.raw.click));
        assertFalse(sounds().wasResourcePlayed(R.raw.bad));
    }

    @Test
    public void job14_lifecycleReachesTheBannerAtTheBottom() throws Exception {
        AdsView ads = (AdsView) field(mainWindow(), "adsView");
        ViewGroup window = (ViewGroup) field(mainWindow(), "panWindow");
        // The ad container is the last child of the window panel, so it sits at the bottom.
        assertTrue(window.getChildAt(window.getChildCount() - 1) == ads.getParent());
        AdView banner = (AdView) ads.getChildAt(1);
        // The banner is 50 dp high, which is 50 x 3 = 150 pixels at xxhdpi.
        assertEquals((int) (50 * activity.getResources().getDisplayMetrics().density), banner.getHeight());
        // The banner's bottom, offset by its container's top, stays inside the window panel.
        assertTrue(banner.getBottom() + ((View) ads.getParent()).getTop() <= window.getHeight());
        // Pause, resume, a configuration change and destroy all complete, ending with the activity
        // destroyed.
        controller.pause().resume();
        controller.configurationChange();
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}

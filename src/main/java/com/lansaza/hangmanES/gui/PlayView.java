/*
 * Game screen stacked in three bands: the word at the top, the hangman drawing in the middle
 * taking the remaining height, and the keyboard at the bottom. newScreen builds the fixed
 * containers and the DrawingView once. doNewGame or continueGame then sets game and fills panWord
 * and panKeyboard with a fresh WordView and KeyboardView, so either must follow newScreen. Each
 * key press reaches onKeyboardClick, which asks Game and updates the three views, while the
 * drawing's buttons reach the base class through newGameClick and menuClick.
 */
package com.lansaza.hangmanES.gui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansaza.ads.FunctionCallback;
import com.lansaza.ads.Interstitial;
import com.lansaza.base1.gui.Base1Const;
import com.lansaza.base1.gui.Base1Play;
import com.lansaza.base1.gui.MainWindow;
import com.lansaza.base1.gui.VerticalSpacer;
import com.lansaza.base1.sys.SysSound;
import com.lansaza.commonandroidlib.IdHelper;
import com.lansaza.hangmanES.R;
import com.lansaza.hangmanES.biz.Game;
import com.lansaza.hangmanES.biz.Keyboard;
import com.lansaza.hangmanES.res.Db;
import com.lansaza.safeviews.SafeLinearLayout;

/**
 * Main view for the game.
 */
public class PlayView extends Base1Play implements KeyboardView.KeyboardViewListener, DrawingView.DrawingViewListener {
    private DrawingView drawingView;
    private WordView wordView;
    private KeyboardView keyboardView;

    private LinearLayout panWord;
    private LinearLayout panKeyboard;

    /**
     * Current game state, replaced for each game and returned by getSavedGame so that continueGame
     * can restore it later.
     */
    private Game game;

    public PlayView(Activity activity, MainWindow mainWindow) {
        super(activity, mainWindow);
    }

    @Override
    public View newScreen() {
        LinearLayout panContainer = new SafeLinearLayout(activity);
        panContainer.setOrientation(LinearLayout.VERTICAL);
        panContainer.setBackgroundResource(R.drawable.bg);

        //--------------
        //Word panel
        //--------------
        RelativeLayout panWordContainer = new RelativeLayout(activity);
        // Weight 0 keeps the word band at its content height.
        panWordContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        panContainer.addView(panWordContainer);

        panWord = new SafeLinearLayout(activity);
        panWord.setId(IdHelper.newId());
        RelativeLayout.LayoutParams paramsPanWord = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsPanWord.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramsPanWord.addRule(RelativeLayout.CENTER_HORIZONTAL);
        panWord.setLayoutParams(paramsPanWord);
        panWordContainer.addView(panWord);

        int wordSpacerHeight = mainWindow.getScreenHeight() / Base1Const.SPACE_FACTOR;
        VerticalSpacer spacer2 = new VerticalSpacer(activity, panWord, wordSpacerHeight);
        panWordContainer.addView(spacer2);

        //--------------
        //Drawing panel
        //--------------

        //Drawing panel
        RelativeLayout panDrawingContainer = new RelativeLayout(activity);
        // Weight 1 gives the drawing band all the height that the word and keyboard bands leave.
        panDrawingContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        panContainer.addView(panDrawingContainer);

        drawingView = new DrawingView(activity, mainWindow, this);
        View vDrawing = drawingView.newView();
        vDrawing.setId(IdHelper.newId());
        RelativeLayout.LayoutParams paramsPanDrawing = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        paramsPanDrawing.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramsPanDrawing.addRule(RelativeLayout.CENTER_HORIZONTAL);
        vDrawing.setLayoutParams(paramsPanDrawing);
        // Hides the result image and both buttons so that they only appear after gameOver.
        drawingView.reset();
        panDrawingContainer.addView(vDrawing);

        //--------------
        //Keyboard panel
        //--------------

        //Keyboard panel
        RelativeLayout panKeyboardContainer = new RelativeLayout(activity);
        panKeyboardContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        panContainer.addView(panKeyboardContainer);

        // Separates the keyboard from the drawing by the same height as the spacer under the word.
        VerticalSpacer spacer3 = new VerticalSpacer(activity, wordSpacerHeight);
        spacer3.getRelativeLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_TOP);
        panKeyboardContainer.addView(spacer3);

        panKeyboard = new SafeLinearLayout(activity);
        panKeyboard.setId(IdHelper.newId());
        RelativeLayout.LayoutParams paramsPanKeyboard = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsPanKeyboard.addRule(RelativeLayout.BELOW, spacer3.getId());
        paramsPanKeyboard.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        panKeyboard.setLayoutParams(paramsPanKeyboard);
        panKeyboardContainer.addView(panKeyboard);

        return panContainer;
    }


    /**
     * Starts from a fresh Game and the empty drawing, shown without a fade; the old word and
     * keyboard views are discarded and rebuilt.
     */
    @Override
    protected void doNewGame() {
        String word = Db.loadWord(activity);

        game = new Game(word);

        drawingView.reset();
        drawingView.setErrors(0, false);

        panWord.removeAllViews();
        wordView = new WordView(activity, mainWindow);
        View wView = wordView.newView(game.getWordHint());
        wView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panWord.addView(wView);

        panKeyboard.removeAllViews();
        keyboardView = new KeyboardView(activity, mainWindow, this);
        Keyboard keyboard = Keyboard.get();
        // null leaves every key enabled.
        View kView = keyboardView.newView(keyboard, null);
        // Takes 90% of the screen width, truncated: a 1080 px screen gives 972 px.
        int kbWidth = mainWindow.getScreenWidth() * Const.KEYBOARD_PERCENTAGE_OF_WIDTH / 100;
        kView.setLayoutParams(new ViewGroup.LayoutParams(kbWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        panKeyboard.addView(kView);
    }

    /**
     * Restores a saved Game. The drawing fades to the saved error stage, and keys for letters
     * already played start disabled.
     */
    @Override
    protected void continueGame(Object savedGame) {
        game = (Game) savedGame;

        drawingView.reset();
        drawingView.setErrors(game.getErrors(), true);

        panWord.removeAllViews();
        wordView = new WordView(activity, mainWindow);
        View wView = wordView.newView(game.getWordHint());
        wView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panWord.addView(wView);

        panKeyboard.removeAllViews();
        keyboardView = new KeyboardView(activity, mainWindow, this);
        Keyboard keyboard = Keyboard.get();
        View kView = keyboardView.newView(keyboard, game.getPlayedChars());
        int kbWidth = mainWindow.getScreenWidth() * Const.KEYBOARD_PERCENTAGE_OF_WIDTH / 100;
        kView.setLayoutParams(new ViewGroup.LayoutParams(kbWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        panKeyboard.addView(kView);
    }

    @Override
    public void onKeyboardClick(Character letter) {
        // A correct guess refreshes the revealed letters; a win also locks the keyboard and shows
        // the win image.
        if (game.tryLetter(letter)) {
            SysSound.play(activity, Base1Const.SOUND_GOOD);
            wordView.setWord(game.getWordHint());
            if (game.hasWon()) {
                super.win();
                keyboardView.lock();
                drawingView.gameOver(true);
            }
        } else {
            SysSound.play(activity, Base1Const.SOUND_BAD);
            // setErrors maps the error count to a drawing stage and returns false when that stage
            // is not below the biz Const.NUM_IMAGES. That ends the game as lost, reveals the
            // missing letters in red and locks the keyboard.
            if (!drawingView.setErrors(game.getErrors(), true)) {
                super.lose();
                wordView.setLose(game.getWordSol());
                keyboardView.lock();
                drawingView.gameOver(false);
            }
        }
    }

    @Override
    public void newGameClick() {
        // The base new-game action runs inside the callback given to Interstitial, which decides
        // when fun is called.
        Interstitial.maybeShowInterstitialAdmobSync(new FunctionCallback() {
            @Override
            public void fun() {
                // PlayView.super is needed because a plain super here would refer to the anonymous
                // callback's superclass.
                PlayView.super.newGameClick();
            }
        });
    }

    @Override
    public void menuClick() {
        // Same pattern as newGameClick, used for returning to the menu.
        Interstitial.maybeShowInterstitialAdmobSync(new FunctionCallback() {
            @Override
            public void fun() {
                PlayView.super.menuClick();
            }
        });
    }


    @Override
    public void translateAll() {
        // Only the drawing's two buttons carry translated text; the word letters and the keys are
        // left as they are.
        drawingView.translateAll();
    }

    /**
     * Hands the live Game object to the base class; continueGame casts it back.
     */
    @Override
    protected Object getSavedGame() {
        return game;
    }

}

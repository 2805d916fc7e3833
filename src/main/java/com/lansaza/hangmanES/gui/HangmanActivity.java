/*
 * Android activity for the game: onCreate only defers to Base1Activity, and createSpecific returns
 * a new HangmanSpecific as the game-specific part.
 */
package com.lansaza.hangmanES.gui;

import android.os.Bundle;

import com.lansaza.base1.gui.Base1Activity;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.hangmanES.specific.HangmanSpecific;

/**
 * Base1 Activity for Hangman.
 *
 */
public class HangmanActivity extends Base1Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Base1Specific createSpecific() {
        return new HangmanSpecific();
    }

}

/*
 * Displays a word as a row of LetterView slots and updates them as letters are found or the game
 * is lost. Each hidden letter is written as '_'. newView must run first, because setWord and
 * setLose index into the slots it creates.
 */
package com.lansaza.hangmanES.gui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lansaza.base1.gui.MainWindow;
import com.lansaza.safeviews.SafeLinearLayout;

public class WordView {
    private Activity activity;
    private MainWindow mainWindow;
    private LetterView txtLetters[];

    public WordView(Activity activity, MainWindow mainWindow) {
        this.activity = activity;
        this.mainWindow = mainWindow;
    }

    public View newView(String word) {
        LinearLayout container = new SafeLinearLayout(activity);
        // Slot i matches character i of the word. The 1 px spacers added between slots are not
        // stored, so 5 letters make 9 children but only 5 slots.
        txtLetters = new LetterView[word.length()];
        for (int i = 0; i < word.length(); i++) {
            LetterView txtLetter = new LetterView(activity, word.charAt(i), (word.charAt(i) != '_'));
            txtLetters[i] = txtLetter;
            txtLetter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.addView(txtLetter);
            if (i < word.length() - 1) {
                View spacer = new View(activity);
                spacer.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(spacer);
            }
        }
        return container;
    }

    public void setWord(String word) {
        for (int i = 0; i < word.length(); i++) {
            // Only hidden slots that are now revealed get flipped, so letters already shown do not
            // animate again.
            if (!txtLetters[i].isLetterShown()) {
                if (word.charAt(i) != '_') {
                    txtLetters[i].showLetter(word.charAt(i));
                }
            }
        }
    }

    public void setLose(String word) {
        for (int i = 0; i < word.length(); i++) {
            // Fills each still-hidden slot in red with its letter from the solution, leaving found
            // letters unchanged.
            if (!txtLetters[i].isLetterShown()) {
                txtLetters[i].showError(word.charAt(i));
            }
        }
    }

}

/*
 * Builds an on-screen letter keyboard as a table of buttons, seven per row, and reports each
 * pressed letter to a listener. Every button is also kept in allButtons so that lock can freeze
 * the whole keyboard once a game ends.
 */
package com.lansaza.hangmanES.gui;

import android.app.Activity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.lansaza.base1.gui.ButtonView;
import com.lansaza.base1.gui.LabelView;
import com.lansaza.base1.gui.MainWindow;
import com.lansaza.hangmanES.biz.Keyboard;

import java.util.Collection;
import java.util.Vector;

public class KeyboardView implements ButtonView.ButtonViewListener {
    private Activity activity;
    private MainWindow mainWindow;
    private KeyboardViewListener keyboardViewListener;
    /**
     * newView only appends to this collection, and PlayView builds a new KeyboardView for each
     * game.
     */
    private Collection<ButtonView> allButtons;

    public KeyboardView(Activity activity, MainWindow mainWindow, KeyboardViewListener keyboardViewListener) {
        this.activity = activity;
        this.mainWindow = mainWindow;
        this.keyboardViewListener = keyboardViewListener;
        allButtons = new Vector<ButtonView>();
    }

    /**
     * disabledChars may be null for a new game; otherwise letters already played start disabled.
     * The loop counts from 1 so that i equals the number of buttons placed so far.
     */
    public View newView(Keyboard keyboard, Collection<Character> disabledChars) {
        TableLayout tableLayout = new TableLayout(activity);
        tableLayout.setStretchAllColumns(true);

        TableRow tableRow = new TableRow(activity);
        tableLayout.addView(tableRow);
        for (int i = 1; i <= keyboard.getMainLetters().size(); i++) {
            final String text = keyboard.getMainLetters().get(i - 1).toString();
            ButtonView txtLetter = new ButtonView(activity, text, Const.KEYBOARD_TEXT_SIZE, LabelView.FONT_TYPE.MONOSPACE, ButtonView.STYLE.KEYBOARD, false, this);
            if (disabledChars != null) {
                if (disabledChars.contains(text.charAt(0))) {
                    txtLetter.setEnabled(false);
                }
            }
            tableRow.addView(txtLetter);
            allButtons.add(txtLetter);

            // Opens a new row after every seventh button unless it was the last one, so 27 letters
            // give rows of 7, 7, 7 and 6 with no empty row at the end.
            if (i > 0 && i % Const.KEYBOARD_LETTERS_PER_LINE == 0 && i < keyboard.getMainLetters().size()) {
                tableRow = new TableRow(activity);
                tableLayout.addView(tableRow);
            }
        }

        return tableLayout;
    }

    @Override
    public void onClick(ButtonView buttonView) {
        // Disabling the button before notifying means each letter can be played at most once. The
        // letter sent is the first character of the button text.
        buttonView.setEnabled(false);
        Character letter = buttonView.getText().charAt(0);
        keyboardViewListener.onKeyboardClick(letter);
    }

    public void lock() {
        for (ButtonView button : allButtons) {
            button.lock();
        }
    }

    public interface KeyboardViewListener {
        public void onKeyboardClick(Character letter);
    }
}

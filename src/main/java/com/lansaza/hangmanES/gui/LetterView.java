/*
 * One letter slot of the word, built as a flipper with two labels: child 0 is an underscore
 * placeholder and child 1 is the letter. Revealing a letter flips from the placeholder to the
 * letter with a bottom flip animation. showError does the same after turning the letter red, which
 * WordView uses to expose letters that were never guessed.
 */
package com.lansaza.hangmanES.gui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.lansaza.base1.gui.Base1Const;
import com.lansaza.base1.gui.LabelView;
import com.lansaza.commonandroidlib.IdHelper;
import com.lansaza.hangmanES.R;
import com.lansaza.safeviews.SafeViewFlipper;

public class LetterView extends SafeViewFlipper {

    private LabelView invisible; //For flipping to visible, to show the letter
    private LabelView visible;

    /**
     * letterShown picks the starting child, so letters that are already revealed appear at once
     * when a saved game is rebuilt.
     */
    public LetterView(Context context, Character letter, boolean letterShown) {
        super(context);

        invisible = new LabelView(context, LabelView.FONT_TYPE.MONOSPACE, Const.WORD_TEXT_SIZE);
        invisible.setId(IdHelper.newId());
        invisible.setTextColor(Const.WORD_TEXT_COLOR);
        invisible.setShadowLayer(Base1Const.SHADOW_SIZE, 1.0f, 1.0f, Const.WORD_SHADOW_COLOR);
        invisible.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        invisible.setText("_");
        invisible.translate();
        addView(invisible);

        visible = new LabelView(context, LabelView.FONT_TYPE.MONOSPACE, Const.WORD_TEXT_SIZE);
        visible.setId(IdHelper.newId());
        visible.setText(letter.toString());
        visible.setTextColor(Const.WORD_TEXT_COLOR);
        visible.setShadowLayer(Base1Const.SHADOW_SIZE, 1.0f, 1.0f, Const.WORD_SHADOW_COLOR);
        visible.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        visible.setText(letter.toString());
        visible.translate();
        addView(visible);

        if (letterShown) {
            setDisplayedChild(1);
        } else {
            setDisplayedChild(0);
        }
        // The animations are attached only after the starting child is chosen, so they affect only
        // later reveals.
        Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.flipinbottom);
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.flipoutbottom);
        setOutAnimation(outAnim);
    }

    /**
     * True once child 1, the letter label, is displayed.
     */
    public boolean isLetterShown() {
        return getDisplayedChild() == 1;
    }

    /**
     * The label text is replaced before the switch, so the letter shown is c rather than whatever
     * was given to the constructor.
     */
    public void showLetter(Character c) {
        visible.setText(c.toString());
        setDisplayedChild(1);
    }

    /**
     * Shows the letter and displays in red.
     *
     * @param c the letter to show.
     */
    public void showError(Character c) {
        // The colour changes first so that the letter flips in already red.
        visible.setTextColor(Const.WORD_ERROR_COLOR);
        showLetter(c);
    }
}

/*
 * Shows one of twelve stacked hangman images at a time, each an ImageView child of a view flipper
 * whose child index is the drawing stage. The constructor builds every stage up front and starts
 * on stage 0. After that, setErrors switches the displayed child, choosing on each call whether
 * the change fades or happens instantly.
 */
package com.lansaza.hangmanES.gui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansaza.hangmanES.R;
import com.lansaza.safeviews.SafeViewFlipper;

public class HangedView extends SafeViewFlipper {

    private Animation animInFade;
    private Animation animOutFade;
    private Animation animNothing;
    /**
     * Twelve slots, one per drawable from hangman_00 to hangman_11; the constructor loop sizes
     * itself from this length.
     */
    private ImageView[] imageViews = new ImageView[12];

    public HangedView(Context context) {
        super(context);

        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i] = new ImageView(context);
            imageViews[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageViews[i].setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageViews[i].setImageResource(getDrawingResId(i));
            addView(imageViews[i]);
        }
        // Starts on the empty stage 0; no in or out animations have been set yet when this switch
        // happens.
        setDisplayedChild(0);


        animInFade = AnimationUtils.loadAnimation(context, R.anim.fadein);
        animOutFade = AnimationUtils.loadAnimation(context, R.anim.fadeout);
        // Null animations make setErrors switch images with no transition.
        animNothing = null;
    }

    /**
     * Maps a stage index to its drawable through the switch, e.g. 3 gives hangman_03.
     */
    private int getDrawingResId(int i) {
        int resId = 0;
        switch (i) {
            case 0:
                resId = R.drawable.hangman_00;
                break;
            case 1:
                resId = R.drawable.hangman_01;
                break;
            case 2:
                resId = R.drawable.hangman_02;
                break;
            case 3:
                resId = R.drawable.hangman_03;
                break;
            case 4:
                resId = R.drawable.hangman_04;
                break;
            case 5:
                resId = R.drawable.hangman_05;
                break;
            case 6:
                resId = R.drawable.hangman_06;
                break;
            case 7:
                resId = R.drawable.hangman_07;
                break;
            case 8:
                resId = R.drawable.hangman_08;
                break;
            case 9:
                resId = R.drawable.hangman_09;
                break;
            case 10:
                resId = R.drawable.hangman_10;
                break;
            case 11:
                resId = R.drawable.hangman_11;
                break;
        }
        return resId;
    }

    /**
     * errors is used directly as the child index 0 to 11, so callers pass a drawing stage, not a
     * raw error count; DrawingView converts it, e.g. 2 errors on HARD gives stage 5. The
     * animations are set before the switch so that this change uses them.
     */
    public void setErrors(int errors, boolean anim) {
        if (anim) {
            setInAnimation(animInFade);
            setOutAnimation(animOutFade);
        } else {
            setInAnimation(animNothing);
            setOutAnimation(animNothing);
        }

        setDisplayedChild(errors);
    }
}

package com.lansaza.hangmanES.gui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.Base1Const;
import com.lansaza.base1.gui.ButtonView;
import com.lansaza.base1.gui.LabelView;
import com.lansaza.base1.gui.MainWindow;
import com.lansaza.base1.gui.Resources;
import com.lansaza.base1.gui.VerticalSpacer;
import com.lansaza.base1.res.Str;
import com.lansaza.commonandroidlib.IdHelper;
import com.lansaza.safeviews.SafeLinearLayout;

/**
 * Composite view for the drawing (hanged), result image (win or lose) and the two buttons (Play again and Menu).
 */
public class DrawingView {

    private static class ErrorsDrawing {
        public int errors;
        public int drawing;

        public ErrorsDrawing(int errors, int drawing) {
            this.errors = errors;
            this.drawing = drawing;
        }
    }

    /**
     * Each entry maps an error count to the drawing index shown in HangedView, which has 12
     * drawings, 0 to 11; drawing 11 is the final one and ends the game.
     */
    private static final ErrorsDrawing EASY[] = {
            new ErrorsDrawing(0, 0),
            new ErrorsDrawing(1, 1),
            new ErrorsDrawing(2, 2),
            new ErrorsDrawing(3, 3),
            new ErrorsDrawing(4, 4),
            new ErrorsDrawing(5, 5),
            new ErrorsDrawing(6, 6),
            new ErrorsDrawing(7, 7),
            new ErrorsDrawing(8, 8),
            new ErrorsDrawing(9, 9),
            new ErrorsDrawing(10, 10),
            new ErrorsDrawing(11, 11)
    }; //12

    /**
     * The error count alone decides the entry, not the array position; 8 errors shows drawing 9
     * and is never reached, since 7 errors already shows drawing 11 and ends the game.
     */
    private static final ErrorsDrawing MEDIUM[] = {
            new ErrorsDrawing(0, 0),
            new ErrorsDrawing(1, 2),
            new ErrorsDrawing(2, 3),
            new ErrorsDrawing(3, 5),
            new ErrorsDrawing(4, 6),
            new ErrorsDrawing(5, 7),
            new ErrorsDrawing(6, 9),
            new ErrorsDrawing(7, 11),
            new ErrorsDrawing(8, 9),
    }; //9

    /**
     * Each error advances two drawings, so 5 errors reaches drawing 11 and loses.
     */
    private static final ErrorsDrawing HARD[] = {
            new ErrorsDrawing(0, 0),
            new ErrorsDrawing(1, 3),
            new ErrorsDrawing(2, 5),
            new ErrorsDrawing(3, 7),
            new ErrorsDrawing(4, 9),
            new ErrorsDrawing(5, 11),
    }; //6

    private Activity activity;
    private MainWindow mainWindow;

    private HangedView hangedView;
    private ImageView imageViewResult;
    private ButtonView btnPlay;
    private ButtonView btnMenu;

    private DrawingViewListener drawingViewListener;

    public DrawingView(Activity activity, MainWindow mainWindow, DrawingViewListener drawingViewListener) {
        this.activity = activity;
        this.mainWindow = mainWindow;
        this.drawingViewListener = drawingViewListener;
    }

    public View newView() {

        LinearLayout panContainer = new SafeLinearLayout(activity);
        panContainer.setOrientation(LinearLayout.HORIZONTAL);

        // Integer arithmetic truncates; on a 1080 px wide screen this gives 108, 540 and 432.
        int marginWidth = mainWindow.getScreenWidth() * Const.DRAWING_MARGIN_WIDTH_PERCENT / 100; //10% of margin
        int leftWidth = mainWindow.getScreenWidth() * Const.DRAWING_WIDTH_PERCENT / 100; //50% of the screen
        int rightWidth = mainWindow.getScreenWidth() * (100 - Const.DRAWING_WIDTH_PERCENT - Const.DRAWING_MARGIN_WIDTH_PERCENT) / 100; //The remaining 40% of the screen

        //Margin at the left
        LinearLayout panMargin = new SafeLinearLayout(activity);
        panMargin.setLayoutParams(new RelativeLayout.LayoutParams(marginWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        panContainer.addView(panMargin);

        //Panel for the hanged drawing
        LinearLayout panLeft = new SafeLinearLayout(activity);
        panLeft.setLayoutParams(new RelativeLayout.LayoutParams(leftWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        panContainer.addView(panLeft);

        //Panel for the win or lose and "Play again" and "Menu" buttons
        RelativeLayout panRight = new RelativeLayout(activity);
        panRight.setLayoutParams(new RelativeLayout.LayoutParams(rightWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        panContainer.addView(panRight);

        //Hanged
        hangedView = new HangedView(activity);
        hangedView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        panLeft.addView(hangedView);
        // Shows the empty drawing at once, so setErrors must run after hangedView exists or it
        // would hit a null view.
        setErrors(0, false);

        //Image for win or lose
        int imageWidth = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Fixed height with wrap width plus FIT_CENTER lets the win or lose bitmap scale to fit
        // the height.
        int imageHeight = mainWindow.getScreenHeight() / Const.RESULT_FACTOR;
        this.imageViewResult = new ImageView(activity);
        this.imageViewResult.setId(IdHelper.newId());
        this.imageViewResult.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams paramsImage = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        paramsImage.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramsImage.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.imageViewResult.setLayoutParams(paramsImage);
        panRight.addView(imageViewResult);

        //Margin
        int margin = mainWindow.getScreenHeight() / Base1Const.SPACE_FACTOR;
        VerticalSpacer spacerAfterResult = new VerticalSpacer(activity, this.imageViewResult, margin);
        panRight.addView(spacerAfterResult);

        //Button to replay
        int btnPlayWidth = rightWidth * Const.DRAWING_BUTTON_WIDTH_PERCENT / 100;
        // Label is empty here; translateAll sets the text once the language is known.
        this.btnPlay = new ButtonView(activity, "", Const.DRAWING_BUTTON_TEXT_SIZE, LabelView.FONT_TYPE.SCRIPT, ButtonView.STYLE.MENU, true, new ButtonView.ButtonViewListener() {
            @Override
            public void onClick(ButtonView buttonView) {
                playClick();
            }
        });
        RelativeLayout.LayoutParams paramsPlay = new RelativeLayout.LayoutParams(btnPlayWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsPlay.addRule(RelativeLayout.BELOW, spacerAfterResult.getId());
        paramsPlay.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.btnPlay.setLayoutParams(paramsPlay);
        panRight.addView(this.btnPlay);

        //Margin
        VerticalSpacer spacerAfterPlay = new VerticalSpacer(activity, this.btnPlay, margin);
        panRight.addView(spacerAfterPlay);

        //Button to menu
        this.btnMenu = new ButtonView(activity, "", Const.DRAWING_BUTTON_TEXT_SIZE, LabelView.FONT_TYPE.SCRIPT, ButtonView.STYLE.MENU, true, new ButtonView.ButtonViewListener() {
            @Override
            public void onClick(ButtonView buttonView) {
                menuClick();
            }
        });
        RelativeLayout.LayoutParams paramsMenu = new RelativeLayout.LayoutParams(btnPlayWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsMenu.addRule(RelativeLayout.BELOW, spacerAfterPlay.getId());
        paramsMenu.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.btnMenu.setLayoutParams(paramsMenu);
        panRight.addView(this.btnMenu);

        return panContainer;
    }

    /**
     * Sets the errors table with the specified value.
     *
     * @param errors the number of errors to show.
     * @param anim   true to show an animation when setting the new errors value (fade in for each drawing), false to change drawing without animation.
     * @return true if the game continues, false if erros value is the last possible value (the man is dead!).
     */
    public boolean setErrors(int errors, boolean anim) {
        // Finds the entry whose errors field equals the count, not the entry at that index, so
        // entries can be listed in any order.
        ErrorsDrawing[] array = null;
        switch (Pref.getDifficulty()) {
            case EASY:
                array = EASY;
                break;
            case MEDIUM:
                array = MEDIUM;
                break;
            case HARD:
                array = HARD;
                break;
        }
        for (ErrorsDrawing errorsDrawing : array) {
            if (errorsDrawing.errors == errors) {
                hangedView.setErrors(errorsDrawing.drawing, anim);
                // Drawing 11 is the final one in every table, so reaching it returns false and the
                // caller ends the game.
                return (errorsDrawing.drawing < com.lansaza.hangmanES.biz.Const.NUM_IMAGES);
            }
        }
        // Reached when the count has no entry for the current difficulty, such as 6 errors on HARD
        // or a negative value.
        throw new RuntimeException();
    }

    /**
     * Hides the result image and the "Play again" and "Menu" buttons.
     */
    public void reset() {
        imageViewResult.setVisibility(View.GONE);
        btnPlay.setVisibility(View.GONE);
        btnMenu.setVisibility(View.GONE);
    }

    /**
     * Shows the right bitmap depending on the winner, the "Play again" and the "Menu" buttons.
     *
     * @param win true to show the WIN image, false to show the LOSE image.
     */
    public void gameOver(boolean win) {
        // Visibility is changed only after the image is set, so the previous result never flashes.
        int resId = (win) ? Resources.getWinResId() : Resources.getLoseResId();
        imageViewResult.setImageResource(resId);
        imageViewResult.setVisibility(View.VISIBLE);
        btnPlay.setVisibility(View.VISIBLE);
        btnMenu.setVisibility(View.VISIBLE);
    }

    private void playClick() {
        drawingViewListener.newGameClick();
    }

    protected void menuClick() {
        drawingViewListener.menuClick();
    }

    /**
     * Translate all the literal strings of this view to other language, to refresh after changing the language.
     */
    public void translateAll() {
        // Setting the text and then calling translate must happen in this order for the new label
        // to appear.
        btnPlay.setText(Str.s("BASE1:REPLAY"));
        btnPlay.translate();
        btnMenu.setText(Str.s("BASE1:MENU"));
        btnMenu.translate();
    }

    public interface DrawingViewListener {
        public void newGameClick();

        public void menuClick();
    }

}

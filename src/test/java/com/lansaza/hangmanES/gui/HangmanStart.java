/*
 * Renders the app's start screen off-device under Robolectric with native graphics, saves it as a
 * PNG and lists its button labels. The one test builds the activity, draws its window's root view
 * into a bitmap, then hands the same root to a recursive walk that prints the text of each shown
 * ButtonView.
 */
package com.lansaza.hangmanES.gui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.lansaza.base1.gui.ButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part: starts HangmanActivity on a phone-sized screen, saves what it shows to
 * target/start.png and prints the texts of the visible buttons. Run: mvn -B test -Dtest=HangmanStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HangmanStart {

    @Test
    public void start() throws Exception {
        View root = Robolectric.buildActivity(HangmanActivity.class).setup().get().getWindow().getDecorView();
        // setup() has already laid the window out, so the root has its real pixel size; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
        printButtons(root);
    }

    private static void printButtons(View view) {
        // isShown() is false when this view or any ancestor is hidden, so buttons on hidden
        // screens are skipped.
        if (view instanceof ButtonView && view.isShown()) {
            System.out.println("Button: " + ((ButtonView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

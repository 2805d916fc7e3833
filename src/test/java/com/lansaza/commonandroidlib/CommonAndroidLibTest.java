/*
 * Robolectric tests for the Android helper classes on a screen of 411x891 dp at xxhdpi, which is
 * 1233x2673 pixels. One test goes through window setup, id generation, looper preparation, the
 * screen-size helpers and a stored list preference. The other checks a preference given a value it
 * cannot store.
 */
package com.lansaza.commonandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CommonAndroidLibTest {

    @Test
    public void job19_windowIdsLooperSizesAndPrefs() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ActivityParams params = new ActivityParams(activity);
        // The window flags and features are applied to an activity that is already created, and
        // the asserts below read them back.
        params.noTitle();
        params.fullScreen();
        params.noScreenPause();
        params.landscapeOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // A later orientation call replaces the earlier one.
        params.portraitOrientation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));

        int id = IdHelper.newId();
        // Ids come from a counter that goes up by one on each call.
        assertEquals(id + 1, IdHelper.newId());

        final List<Looper> loopers = new ArrayList<Looper>();
        // A new thread has no looper. Calling prepare twice shows the helper allows a second call
        // on a thread that already has one, where Looper.prepare alone would throw.
        Thread thread = new Thread() {
            @Override
            public void run() {
                loopers.add(Looper.myLooper());
                LooperHelper.getInstance().prepare();
                LooperHelper.getInstance().prepare();
                loopers.add(Looper.myLooper());
            }
        };
        thread.start();
        // join ensures both entries are in the list before they are read.
        thread.join();
        assertNull(loopers.get(0));
        assertNotNull(loopers.get(1));

        // At xxhdpi one dp is 3 pixels: 411 x 3 = 1233 wide and 891 x 3 = 2673 high, so the
        // average is (1233 + 2673) / 2 = 1953.
        ScreenSizeHelper.ScreenSize size = ScreenSizeHelper.getScreenSize(activity);
        assertEquals(1233, size.getWidth());
        assertEquals(2673, size.getHeight());
        assertEquals(1233, ScreenSizeHelper.getScreenSizeMin(activity));
        assertEquals(2673, ScreenSizeHelper.getScreenSizeMax(activity));
        assertEquals((1233 + 2673) / 2, ScreenSizeHelper.getScreenSizeAvg(activity));

        SysPref<ArrayList<Integer>> pref = new SysPref<ArrayList<Integer>>(activity, "nums");
        // Nothing is stored under the key yet, so load gives null.
        assertNull(pref.load());
        assertTrue(pref.save(new ArrayList<Integer>(List.of(3, 1, 2))));
        // A new instance with the same key reads back what the first one saved, in the same order.
        assertEquals(List.of(3, 1, 2), new SysPref<ArrayList<Integer>>(activity, "nums").load());
    }

    @Test
    public void sysPrefReportsWhatItCannotSave() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SysPref<Object> pref = new SysPref<Object>(activity, "odd");
        // save reports false for a plain Object, and nothing can be loaded afterwards.
        assertFalse(pref.save(new Object()));
        assertNull(pref.load());
    }
}

/*
 * Checks when SysAppRater.app_launched asks the user to rate the app and how each dialog button
 * changes later launches. The tests set the launch_count and date_firstlaunch counters in the
 * "apprater" preferences to pass its thresholds without real launches or days. ShadowDialog shows
 * whether a launch opened a dialog.
 */
package com.lansaza.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SysAppRaterTest {
    /**
     * One day in milliseconds, 86,400,000, held in a long so multiples such as 4 * DAY stay in
     * long arithmetic.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowDialog.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("apprater", 0);
    }

    private AlertDialog launch() {
        // Clearing first makes getLatestDialog() return null when this launch shows no dialog,
        // instead of a dialog left from an earlier call.
        ShadowDialog.reset();
        SysAppRater.app_launched(activity, "Hangman", SysAppRaterStrings.DEFAULT_EN);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void pastThreshold() {
        // Six launches stored and a first launch four days back, so the next launch, counted as
        // the seventh, meets both thresholds.
        prefs.edit().putLong("launch_count", 6).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).commit();
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs any work the button posted before the test reads the stored
        // state or started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksOnlyPastBothLaunchesAndDays() {
        for (int i = 1; i < 7; i++) {
            assertNull(launch());
        }
        assertEquals(6, prefs.getLong("launch_count", 0));
        // The next launch is the seventh, yet with the first launch only two days old it must not
        // ask.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * DAY).commit();
        assertNull(launch());
        pastThreshold();
        AlertDialog dialog = launch();
        assertEquals("Rate Hangman", shadowOf(dialog).getTitle().toString());
        assertEquals("If you enjoy using Hangman, please take a moment to rate it. Thanks for your support!", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void remindMeLaterAsksAgainAfterTheThresholds() {
        pastThreshold();
        click(launch(), AlertDialog.BUTTON_NEUTRAL);
        assertNull(launch());
        pastThreshold();
        assertEquals("Remind me later", launch().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void rateAndNoThanksStopAsking() {
        pastThreshold();
        click(launch(), AlertDialog.BUTTON_NEGATIVE);
        pastThreshold();
        assertNull(launch());
        // No thanks stopped all asking, so the stored state is wiped to test the Rate button from
        // a fresh start.
        prefs.edit().clear().commit();
        pastThreshold();
        click(launch(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        pastThreshold();
        assertNull(launch());
    }
}

/*
 * Counts app launches in a private preferences file and, once there are at least seven launches
 * and three days have passed since the first recorded one, shows a three-button dialog asking the
 * user to rate the app. app_launched must be called on each launch. It saves the new count and the
 * first-launch time before it checks them, then passes the same preferences to showRateDialog. The
 * dialog's buttons either open the store page and stop further prompts, start the counting over,
 * or just stop further prompts.
 */
package com.lansaza.sys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been launched often enough over a few days. The
 * counts are kept in the app's own preferences.
 */
public class SysAppRater
{
    /**
     * Keys in the apprater preferences file; other code that reads or seeds these counts must use
     * the same names.
     */
    private static final String PREFS_NAME = "apprater";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String DATE_FIRST_LAUNCH = "date_firstlaunch";

    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    /**
     * Called on each launch: counts it and, past both thresholds, shows the rating dialog.
     */
    public static void app_launched(Activity activity, String appTitle, SysAppRaterStrings strings)
    {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, 0);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false))
        {
            return;
        }

        // This launch is counted before the check, so the seventh call is the first that can
        // prompt: a stored 6 becomes 7, and 7 >= 7.
        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        long dateFirstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
        // A zero stored time means no launch has been recorded yet, so this launch starts the
        // waiting period.
        if (dateFirstLaunch == 0)
        {
            dateFirstLaunch = System.currentTimeMillis();
        }
        prefs.edit().putLong(LAUNCH_COUNT, launchCount).putLong(DATE_FIRST_LAUNCH, dateFirstLaunch).commit();

        // The 24L makes the sum long: 3 days is 259,200,000 ms. Once both conditions hold, the
        // dialog comes back on every launch until a button stores the flag or resets the counts.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000)
        {
            showRateDialog(activity, appTitle, strings, prefs);
        }
    }

    private static void showRateDialog(final Activity activity, String appTitle, SysAppRaterStrings strings, final SharedPreferences prefs)
    {
        // The strings carry %1 where the app title goes, and the same text serves as both the
        // dialog title and the positive button label.
        String rateApp = strings.getRateApp().replace("%1", appTitle);
        new AlertDialog.Builder(activity)
            .setTitle(rateApp)
            .setMessage(strings.getRateExplain().replace("%1", appTitle))
            .setPositiveButton(rateApp, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // The market: URI with the package name points at the store's details page for
                    // this app.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                }
            })
            .setNeutralButton(strings.getRateRemindMeLater(), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // Counting starts again, so the dialog comes back after the same thresholds.
                    prefs.edit().putLong(LAUNCH_COUNT, 0).putLong(DATE_FIRST_LAUNCH, System.currentTimeMillis()).commit();
                }
            })
            .setNegativeButton(strings.getRateNoThanks(), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // Declining sets the same flag as rating, so from then on app_launched returns
                    // early without counting.
                    prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
                }
            })
            .show();
    }
}

/*
 * Abstract base activity that wires the shared game shell together at startup. A subclass supplies
 * the game-specific object, and onCreate then loads preferences, builds the resources and the main
 * window, loads the sounds, and shows the translated GUI. Lifecycle events and the back key are
 * forwarded to MainWindow.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lansaza.base1.R;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.base1.sys.SysSound;
import com.lansaza.sys.SysAppRater;
import com.lansaza.sys.SysAppRaterStrings;

import java.util.ArrayList;

public abstract class Base1Activity extends Activity {
	/**
	 * Static and set in onCreate, so it is shared by every instance of the activity class.
	 */
	protected static Base1Specific specific;
	
	private static Base1Activity activity;
	private ActivityParams activityParams;
	private MainWindow mainWindow;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set first, so initAds just below receives this instance through it.
		activity = this;
		// Created before the other steps because each of them reads from it.
		specific = createSpecific();
		specific.initAds(activity);

		// Runs before initComponents, so mainWindow is still null when it is passed to Pref.load;
		// this works because setLang ignores the window, and it means the strings are loaded
		// before the GUI exists.
		initPref();
		initComponents();
		initSounds();
		createAndShowGui();
		// Runs after the GUI exists, so the visible text uses the language that Pref.load chose.
		mainWindow.translateAll();
		if (specific.withCookiesDisclaimer()) {
			showCookiesDisclaimerFirstTime();
		}
		
		initAppRater();
	}
	
	protected abstract Base1Specific createSpecific();
	
	private void showCookiesDisclaimerFirstTime() {
		final SharedPreferences settings = getSharedPreferences("localPreferences",0);
		// The flag is cleared only when OK is pressed, so the disclaimer shows again on every
		// launch until the user confirms it.
		if (settings.getBoolean("isFirstRun",true)) {
			new AlertDialog.Builder(this).setTitle("Cookies").setMessage(specific.getCookiesDisclaimer())
			.setNeutralButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							settings.edit().putBoolean("isFirstRun", false).commit();
						}
			    })
			.show();
		}
	}

	private void initPref() {
		//loads the chosen language, the scores, etc.
		Pref.load(this, mainWindow, specific);
		//passes the last game numbers to the specific game
		ArrayList<Integer> lastGameNums = Pref.getLastGameNums();
		// The list is passed by reference, so any change made to it in place is what a later
		// Pref.save writes.
		specific.initLastGameNums(lastGameNums);
	}

	private void initComponents() {
		//loads all the strings, dimensions, colors, etc.
		Resources.loadResources(this);
		//initializes basic window params
		activityParams = new ActivityParams(this);
		//creates the GUI
		mainWindow = new MainWindow(specific, this);
	}
	
	private void initSounds() {
		// The keys are the gui Base1Const sound names; Base1Play plays the sounds by the same
		// keys.
		SysSound.load(this, Base1Const.SOUND_CLICK, R.raw.click);
		SysSound.load(this, Base1Const.SOUND_GOOD, R.raw.good);
		SysSound.load(this, Base1Const.SOUND_EXCELLENT, R.raw.excellent);
		SysSound.load(this, Base1Const.SOUND_BAD, R.raw.bad);
		SysSound.load(this, Base1Const.SOUND_WIN, R.raw.win);
		SysSound.load(this, Base1Const.SOUND_LOSE, R.raw.lose);
		SysSound.load(this, Base1Const.SOUND_TIE, R.raw.tie);
	}
	
	private void initAppRater() {
		// Each button text is read from Str when its getter is called, so it comes out in the
		// current language.
		if (specific.canRate(Pref.getLang())) {
			SysAppRaterStrings sysAppRaterStrings = new SysAppRaterStrings() {	
				@Override
				public String getRateRemindMeLater() {
					return Str.s("BASE1:APP_RATER_REMIND_ME_LATER");
				}
				
				@Override
				public String getRateNoThanks() {
					return Str.s("BASE1:APP_RATER_NO_THANKS");
				}
				
				@Override
				public String getRateExplain() {
					return Str.s("BASE1:APP_RATER_PLEASE_RATE");
				}
				
				@Override
				public String getRateApp() {
					return Str.s("BASE1:APP_RATER_RATE");
				}
				
			};
			SysAppRater.app_launched(this, specific.getAppTitle(Pref.getLang()), sysAppRaterStrings);
		}
	}

	private void createAndShowGui() {
	    //applies the window params
	    activityParams.initActivityParams();
	    //creates and shows the GUI
	    mainWindow.initMainWindow();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean r = false;
    	// The back key is consumed and handled by the main window; other keys return false and are
    	// not passed to super.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		mainWindow.back();
    		r = true;
    	}
    	return r;
    }
	
    @Override
    public void onDestroy() {
    	// Guards against lifecycle calls that arrive before onCreate has created the window.
    	if (mainWindow != null)
			mainWindow.onDestroy();
    	super.onDestroy();
    }

    @Override
    public void onPause() {
    	if (mainWindow != null)
			mainWindow.onPause();
		super.onPause();
    }
    
    @Override
    public void onResume() {
    	if (mainWindow != null)
			mainWindow.onResume();
		super.onResume();
    }
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mainWindow != null)
			mainWindow.onOrientationChanged();
	}
}

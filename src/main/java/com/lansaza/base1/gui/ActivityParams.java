/*
 * Applies the activity's window setup: no title bar, full screen, the screen kept on, and portrait
 * orientation.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.view.WindowManager;

public class ActivityParams {
	private Activity activity;
	
	public ActivityParams(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Must run before the activity's content view is set, because Android rejects
	 * requestWindowFeature after that; Base1Activity calls it just before building the main
	 * window.
	 */
	public void initActivityParams() {
	    //hide title
	    activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    //full screen
	    activity.getWindow().setFlags(
	    						WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                            WindowManager.LayoutParams.FLAG_FULLSCREEN
	                          );
	    //keeps the screen activated
	    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	    //portrait orientation
	    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}

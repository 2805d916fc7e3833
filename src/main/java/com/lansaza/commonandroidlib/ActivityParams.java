/*
 * Wraps an Activity so callers can set window and orientation options with single calls: hide the
 * title, go full screen, keep the screen on, or lock portrait or landscape.
 */
package com.lansaza.commonandroidlib;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.view.WindowManager;

//@ANDROID_LIB [[
public class ActivityParams {
	private Activity activity;
	
	public ActivityParams(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * No title
	 */
	public void noTitle(){
		// Android accepts this request only before the content view is set, so it must be called
		// early in onCreate.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Full screen activity
	 */
	public void fullScreen(){
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Keep screen actif
	 */
	public void noScreenPause(){
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Portrait orientation
	 */
	public void portraitOrientation() {
		activity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		 
	}

	/**
	 * Landscape orientation
	 */
	public void landscapeOrientation() {
		activity.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	
}
//@ANDROID_LIB ]]

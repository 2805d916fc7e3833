/*
 * Measures the display and the heights of the status and title bars on the first call and keeps
 * them in a static ScreenSize, which every later call returns unchanged. The min, max and average
 * helpers derive single numbers from that cached width and height.
 */
package com.lansaza.commonandroidlib;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

//@ANDROID_LIB [[
/**
 * Computes the screen size once and caches it.
 */
public class ScreenSizeHelper {
	
	public static class ScreenSize{
		private int width;
		private int height;
		private int statusBarHeight;
		private int titleBarHeight;
		
		public ScreenSize(int width, int height, int statusBarHeight, int titleBarHeight){
			this.width = width;
			this.height = height;
			this.statusBarHeight = statusBarHeight;
			this.titleBarHeight = titleBarHeight;
		}

		public int getWidth() {
			return width;
		}
		public int getHeight() {
			return height;
		}
		public int getStatusBarHeight(){
			return statusBarHeight;
		}
		public int getTitleBarHeight(){
			return titleBarHeight;
		}
		/**
		 * height left once the status bar and title bar are removed
		 */
		public int getUsefulHeight(){
			return height - statusBarHeight - titleBarHeight;
		}
	}
	
	/**
	 * Set once and never reset, so a later rotation or a different Activity still gets the first
	 * measurement.
	 */
	private static ScreenSize screenSize = null;
	public static ScreenSize getScreenSize(Activity activity){
		if(screenSize == null){
			DisplayMetrics displayMetrics = new DisplayMetrics();
	        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	        int height = displayMetrics.heightPixels;
	        int width = displayMetrics.widthPixels;
	        
	        Rect rect = new Rect();
	        Window window= activity.getWindow();
	        window.getDecorView().getWindowVisibleDisplayFrame(rect);
	        // The visible frame starts below the status bar, so its top equals that bar's height.
	        int statusBarHeight= rect.top;
	        int contentViewTop= window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
	        // Whatever lies between the status bar and the content view's top is counted as title
	        // bar, e.g. content top 210 with status bar 63 gives 147.
	        int titleBarHeight= contentViewTop - statusBarHeight;
	        
	        screenSize = new ScreenSize(width, height, statusBarHeight, titleBarHeight);
		}
        return screenSize;	        
	}
	
	public static int getScreenSizeMin(Activity activity){
		ScreenSize ss = getScreenSize(activity);
	    return Math.min(ss.getWidth() , ss.getHeight());	    
	}
	
	public static int getScreenSizeMax(Activity activity){
		ScreenSize ss = getScreenSize(activity);
	    return Math.max(ss.getWidth() , ss.getHeight());	    
	}

	public static int getScreenSizeAvg(Activity activity){
		ScreenSize ss = getScreenSize(activity);
	    // Integer mean, rounding down: 1081 by 1920 gives 1500.
	    return (ss.getWidth() + ss.getHeight()) / 2;	    
	}
	
}
//@ANDROID_LIB ]]

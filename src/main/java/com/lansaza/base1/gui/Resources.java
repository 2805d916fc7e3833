/*
 * Holds the handwriting typeface, loaded once from the app assets by loadResources, and returns
 * the drawable ids for the win, lose and tie images.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.graphics.Typeface;

import com.lansaza.base1.R;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.res.Lang;

public class Resources 
{
	
	private static Typeface typeFaceHandwriting;
	
	public static void loadResources( Activity activity )
	{
		typeFaceHandwriting = Typeface.createFromAsset(activity.getAssets(), "fonts/handwriting.ttf");
	}
	
	//----------------------- 
	
	public static Typeface getTypeFaceHandwriting()
	{
		// Falls back to the system default font when the stored language forces a standard font;
		// otherwise returns the loaded typeface.
		return Lang.getForceStandardFont(Pref.getLang()) ? Typeface.DEFAULT : typeFaceHandwriting;		
	}
	
	//-----------------------
	
	public static int getWinResId()
	{
		return R.drawable.win;
	}

	public static int getLoseResId()
	{
		return R.drawable.lose;
	}

	public static int getTieResId()
	{
		return R.drawable.tie;
	}	
	
}

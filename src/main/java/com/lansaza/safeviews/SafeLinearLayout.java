package com.lansaza.safeviews;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** LinearLayout that always starts with an empty zero-size child view */
public class SafeLinearLayout extends LinearLayout {
	
	public SafeLinearLayout(Context context) {
		super(context);
		View view = new View(context);
		// A zero-size placeholder gives the layout a first child before any real views are added.
		view.setLayoutParams(new LayoutParams(0, 0));
		addView(view);
	}
	
	
}

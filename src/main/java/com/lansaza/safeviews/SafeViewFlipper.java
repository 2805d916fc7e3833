package com.lansaza.safeviews;

import android.content.Context;
import android.widget.ViewFlipper;

/** ViewFlipper of the safe views, beside SafeLinearLayout */
public class SafeViewFlipper extends ViewFlipper {

	/**
	 * Only the plain context constructor exists, so this view cannot be inflated from XML.
	 */
	public SafeViewFlipper(Context context) {
		super(context);
	}

}

/*
 * An invisible view, one pixel wide and of a given height, with a fresh id, used to open vertical
 * gaps in RelativeLayout screens and optionally anchored below another view.
 */
package com.lansaza.base1.gui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.lansaza.commonandroidlib.IdHelper;

public class VerticalSpacer extends View {

	public VerticalSpacer(Context context, View below, int size) 
	{
		super(context);
		setId(IdHelper.newId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, size);
        params.addRule(RelativeLayout.BELOW, below.getId());
        setLayoutParams(params);
	}

	public VerticalSpacer(Context context, int size) 
	{
		super(context);
		setId(IdHelper.newId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, size);
        setLayoutParams(params);
	}

	public RelativeLayout.LayoutParams getRelativeLayoutParams()
	{
		// Both constructors set RelativeLayout params, so this cast holds unless those params are
		// replaced afterwards.
		return (RelativeLayout.LayoutParams)getLayoutParams();
	}
	
}

/*
 * Builds the scores screen: an empty table area at the top right, a menu button along the bottom,
 * and a reset button stacked above it with a spacer between them. reloadScores replaces the table
 * area's content with a fresh ScoresView table read from Pref. It must be called after newScreen
 * to show anything, and again whenever the scores change. Resetting goes through a confirmation
 * dialog that clears and saves the stored scores before reloading. Button texts start empty and
 * are filled by translateAll.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansaza.base1.R;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.ButtonView.ButtonViewListener;
import com.lansaza.base1.gui.ButtonView.STYLE;
import com.lansaza.base1.gui.LabelView.FONT_TYPE;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.safeviews.SafeLinearLayout;

public class Scores {
	
	private Activity activity;
	private MainWindow mainWindow;
	private Base1Specific specific;
	
	/**
	 * Created by newScreen; reloadScores needs it and translateAll needs the buttons, so newScreen
	 * has to run before either of them.
	 */
	private LinearLayout tableContainer;
	private ButtonView btnReset;
	private ButtonView btnMenu;

	//========================================================================================
	
	public Scores( Activity activity, MainWindow mainWindow, Base1Specific specific )
	{
		this.activity = activity;
		this.mainWindow = mainWindow;				
		this.specific = specific;
	}

	//========================================================================================
	
	public View newScreen()
	{	
		RelativeLayout panContainer = new RelativeLayout(activity);
		
		// Background
		panContainer.setBackgroundResource(R.drawable.bg);
		
		//-------
		//Scores
		//-------
		int tableWidth = mainWindow.getScreenWidth()*Base1Const.SCORES_TABLE_WIDTH_PERCENT/100;
		// The width is a percentage of the screen width; for instance, an 800-pixel screen at 60
		// percent gives 480 pixels, aligned to the top-right corner.
		tableContainer = new SafeLinearLayout(activity);
		RelativeLayout.LayoutParams params;
		params = new RelativeLayout.LayoutParams(tableWidth, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		tableContainer.setLayoutParams(params);
		panContainer.addView(tableContainer);
		
		//-----------
		//Main menu
		//---------
		int buttonWidth = mainWindow.getScreenWidth() / 2;
		btnMenu = new ButtonView( activity, "", Base1Const.MENU_TEXT_SIZE, FONT_TYPE.SCRIPT, STYLE.MENU, true, new ButtonViewListener() {
			@Override
			public void onClick( ButtonView buttonView ) 
			{
				menuClick();
			}
		});			
		params = new RelativeLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
    	params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	btnMenu.setLayoutParams(params);    	
		panContainer.addView(btnMenu);
		
		//---------------
		//Reset Scores button
		//---------------
		int spacerHeight = mainWindow.getScreenHeight() / Base1Const.SPACE_FACTOR;
		// The spacer height is the screen height divided by SPACE_FACTOR, for example 1280 / 20 =
		// 64 pixels. The spacer sits directly above the menu button and the reset button sits
		// above the spacer, so the two buttons stack upward from the bottom edge.
		VerticalSpacer spacer = new VerticalSpacer(activity, spacerHeight); 
		params = spacer.getRelativeLayoutParams();
		params.addRule( RelativeLayout.ABOVE, btnMenu.getId() );
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		spacer.setLayoutParams(params);
		panContainer.addView(spacer);
		
		btnReset = new ButtonView( activity, "", Base1Const.MENU_TEXT_SIZE, FONT_TYPE.SCRIPT, STYLE.MENU, true, new ButtonViewListener() {
			@Override
			public void onClick( ButtonView buttonView ) 
			{
				resetClick();
			}
		});			
		params = new RelativeLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
    	params.addRule(RelativeLayout.ABOVE, spacer.getId());
    	params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	btnReset.setLayoutParams(params);    	
		panContainer.addView(btnReset);
		
		return panContainer;
	}
	
	//========================================================================================
	
	private void menuClick()
	{
		mainWindow.showMenu();
	}
		
	//========================================================================================
	
	private void resetClick()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The dialog cannot be cancelled by back or outside taps, so the user must pick Yes or No.
		// Yes clears the stored scores, saves them and rebuilds the table, while No does nothing.
		builder.setTitle(Str.s("BASE1:RESET_SCORES")).setMessage(Str.s("BASE1:RESET_SCORES_CONFIRM")).setCancelable(false).setPositiveButton(Str.s("BASE1:YES"), new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog, int id )
			{
				Pref.resetScores();
				Pref.save(activity);
				reloadScores();				
			}
		}).setNegativeButton(Str.s("BASE1:NO"), new DialogInterface.OnClickListener() {
			public void onClick( DialogInterface dialog, int id )
			{
			}
		});
		AlertDialog alert = builder.create();
		alert.show();		
	}	
	
	//========================================================================================
	
	public void reloadScores()
	{
		// The old table is removed first so each reload shows exactly one table; the new
		// ScoresView reads the current Pref values.
		tableContainer.removeAllViews();
		ScoresView scoresView = new ScoresView(activity, mainWindow, specific);  
		View vScores = scoresView.newView();
		// The table fills the container, whose width newScreen set as a share of the screen.
		vScores.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		tableContainer.addView(vScores);
	}
	
	//========================================================================================

	public void translateAll()
	{
		// Only the button texts are set here; the table's difficulty names are fetched from Str
		// when reloadScores builds it, so they follow the language of the latest reload.
		btnReset.setText(Str.s("BASE1:RESET_SCORES"));
		btnReset.translate();
		btnMenu.setText(Str.s("BASE1:MENU"));
		btnMenu.translate();
	}
	
}

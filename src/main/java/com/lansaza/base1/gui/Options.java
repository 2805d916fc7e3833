/*
 * Builds the options screen: a background panel with label and combo pairs for language,
 * difficulty and sound stacked from the top and centred, plus a menu button pinned to the bottom.
 * Each combo's change callback is routed through addOptionCombo to a per-option listener. That
 * listener writes the choice to Pref and saves it, and a language change also makes the main
 * window re-translate its screens. Labels and the button start with empty text, so translateAll
 * must run after newScreen to fill them, and it relies on the fields newScreen sets.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.lansaza.base1.R;
import com.lansaza.base1.biz.Base1Const.DIFFICULTY;
import com.lansaza.base1.biz.Base1Const.SOUND;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.ButtonView.ButtonViewListener;
import com.lansaza.base1.gui.ButtonView.STYLE;
import com.lansaza.base1.gui.ComboView.OnValueChangedListener;
import com.lansaza.base1.gui.LabelView.FONT_TYPE;
import com.lansaza.base1.res.Lang;
import com.lansaza.base1.res.Lang.LANG;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.commonandroidlib.IdHelper;

public class Options {

	/**
	 * Narrows ComboView's callback to just the newly selected item, so each option only has to
	 * cast and store it.
	 */
	private interface OnOptionChangedListener
	{
		void onOptionChanged( Object value );
	}
	
	private Activity activity;
	private MainWindow mainWindow;
	private Base1Specific specific;
	/**
	 * True only when the specific setup forces no language; when false, the language row is still
	 * built but hidden.
	 */
	private boolean withLangOption;
	
	private LabelView txtLanguage;
	private ComboView cmbLanguage;
	private LabelView txtDifficulty;
	private ComboView cmbDifficulty;
	private LabelView txtSound;
	private ComboView cmbSound;
	private ButtonView btnMenu;
	        
	public Options( Activity activity, MainWindow mainWindow, Base1Specific specific )
	{
		this.activity = activity;
		this.mainWindow = mainWindow;		
		this.specific = specific;
		this.withLangOption = (specific.getForcedLang() == null);
	}

	private Object[][] dataDifficulty()
	{
		return new Object[][]{
			{DIFFICULTY.EASY, Str.s("BASE1:EASY")},
			{DIFFICULTY.MEDIUM, Str.s("BASE1:MEDIUM")},
			{DIFFICULTY.HARD, Str.s("BASE1:HARD")},
		};
	}

	private Object[][] dataSound()
	{
		return new Object[][]{
			{SOUND.ON, Str.s("BASE1:SOUND_ON")},
			{SOUND.OFF, Str.s("BASE1:SOUND_OFF")},
		};
	}
	
	public View newScreen() 
	{
		RelativeLayout panContainer = new RelativeLayout(activity);  

		// Background
		panContainer.setBackgroundResource(R.drawable.bg);
			
		//--------
		//Language
		//--------
		Object[][] data = new Object[LANG.values().length][2];
		// One row per LANG value, in enum order; languages the specific setup rejects keep null in
		// both cells so addOptionCombo skips them. For example, with three languages where only
		// the second is accepted, the rows are {null,null}, {lang,description}, {null,null} and
		// the combo gets a single item.
		for ( int i=0; i<LANG.values().length; i++ )
		{
			LANG lang = LANG.values()[i];
			if ( specific.acceptLang(lang) )
			{
				data[i][0] = lang;
				data[i][1] = Lang.getLanguageDescription(lang);
			}
			else
			{
				data[i][0] = null;
				data[i][1] = null;
			}
		}
		
		LANG defaultValue_LANG = Pref.getLang(); 
		txtLanguage = addOptionLabel(panContainer, null, "");
		// The stored language is preselected; a new choice is stored, saved, and then every screen
		// is re-translated so the text switches at once.
		cmbLanguage = addOptionCombo(panContainer, txtLanguage, data, defaultValue_LANG, new OnOptionChangedListener() {
			@Override
			public void onOptionChanged( Object value )
			{
				LANG valueLANG = (LANG)value;
				Pref.setLang(activity, mainWindow, valueLANG);
				Pref.save(activity);
				mainWindow.translateAll();
			}
		});
		// The language views are still created and added even when hidden, because the difficulty
		// label is positioned below cmbLanguage's id.
		if ( !withLangOption )
		{
			txtLanguage.setVisibility(View.GONE);
			cmbLanguage.setVisibility(View.GONE);
		}
	
		//----------
		//Difficulty
		//----------
		DIFFICULTY defaultValue_DIFFICULTY = Pref.getDifficulty();
		txtDifficulty = addOptionLabel(panContainer, cmbLanguage, "");
		cmbDifficulty = addOptionCombo(panContainer, txtDifficulty, dataDifficulty(), defaultValue_DIFFICULTY, new OnOptionChangedListener() {
			@Override
			public void onOptionChanged( Object value )
			{
				DIFFICULTY valueDIFFICULTY = (DIFFICULTY)value;
				Pref.setDifficulty(valueDIFFICULTY);
				Pref.save(activity);
			}
		});
		
		//-----
		//Sound
		//-----
		SOUND defaultValue_SOUND = Pref.getSound();
		txtSound = addOptionLabel(panContainer, cmbDifficulty, "");
		cmbSound = addOptionCombo(panContainer, txtSound, dataSound(), defaultValue_SOUND, new OnOptionChangedListener() {
			@Override
			public void onOptionChanged( Object value )
			{
				SOUND valueSOUND = (SOUND)value;
				Pref.setSound(valueSOUND);
				Pref.save(activity);
			}
		});
		
		//---------
		//Main menu
		//---------
		int buttonWidth = mainWindow.getScreenWidth() / 2;
		btnMenu = new ButtonView( activity, "", Base1Const.MENU_TEXT_SIZE, FONT_TYPE.SCRIPT, STYLE.MENU, true, new ButtonViewListener() {
			@Override
			public void onClick( ButtonView buttonView )
			{
				// Only returns to the main menu; each option was already saved when it changed, so
				// nothing is stored here.
				menuClick();
			}
		});			
		// Half the screen width, e.g. 360 pixels on a 720-pixel screen, centred along the bottom
		// edge.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonWidth, LayoutParams.WRAP_CONTENT);
    	params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	btnMenu.setLayoutParams(params);    	
		panContainer.addView(btnMenu);
					
		return panContainer;		
	}

	/**
	 * Creates a label with a fresh id so that the next combo can anchor below it, and places it
	 * under previous, or at the top of the panel when previous is null.
	 */
	private LabelView addOptionLabel( RelativeLayout panContainer, View previous, String label )
	{
		LabelView txtOption = new LabelView( activity, FONT_TYPE.SCRIPT, Base1Const.OPTION_TEXT_SIZE );
		txtOption.setId(IdHelper.newId());
		txtOption.setText(label);
		txtOption.setTextColor(Base1Const.OPTION_TEXT_COLOR);
		txtOption.setShadowLayer(Base1Const.SHADOW_SIZE, 1, 1, Base1Const.OPTION_SHADOW_COLOR);
		txtOption.translate();
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if ( previous != null )
			params.addRule( RelativeLayout.BELOW, previous.getId() );
		else
			params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		txtOption.setLayoutParams(params);
		
		panContainer.addView(txtOption);
		return txtOption;
	}
	
	/**
	 * Fills a combo from data rows of {item, description}, skipping rows whose item is null, then
	 * preselects defaultValue and places the combo half a screen wide under previous. Unlike in
	 * addOptionLabel, previous must not be null here.
	 */
	private ComboView addOptionCombo( RelativeLayout panContainer, View previous, Object[][] data, Object defaultValue, final OnOptionChangedListener onOptionChangedListener )
	{
		ComboView cmbOption = new ComboView(activity);
		for ( Object[] tab: data )
		{
			Object item = tab[0];
			String des = (String)tab[1];
			if ( item != null ) // without null
				cmbOption.addItem(item, des);
		}
		cmbOption.setSelectedItem(defaultValue);
		// Each change forwards the combo's currently selected item to the option-specific
		// listener.
		cmbOption.setOnValueChangedListener(new OnValueChangedListener() {
			@Override
			public void onValueChanged( ComboView combo )
			{	
				Object value = combo.getSelectedItem();
				onOptionChangedListener.onOptionChanged(value);
			}
		});
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainWindow.getScreenWidth() / 2, LayoutParams.WRAP_CONTENT);
		params.addRule( RelativeLayout.BELOW, previous.getId() );
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		cmbOption.setLayoutParams(params);
		
		panContainer.addView(cmbOption);
		return cmbOption;
	}
	
	private void menuClick()
	{
		mainWindow.showMenu();			
	}
	
	//========================================================================================

	public void translateAll()
	{
		// Sets each label and button text from Str and re-renders it. The difficulty and sound
		// combos are refilled because their descriptions come from Str, while the language combo
		// is left as it was built.
		txtLanguage.setText(Str.s("BASE1:LANGUAGE"));
		txtLanguage.translate();
		txtDifficulty.setText(Str.s("BASE1:DIFFICULTY"));
		txtDifficulty.translate();
		cmbDifficulty.resetData(dataDifficulty());
		txtSound.setText(Str.s("BASE1:SOUND"));
		txtSound.translate();
		cmbSound.resetData(dataSound());
		btnMenu.setText(Str.s("BASE1:MENU"));
		btnMenu.translate();
	}
	
}

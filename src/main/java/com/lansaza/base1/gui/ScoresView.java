/*
 * Builds a new scores table each time newView is called, choosing its layout from the scoring
 * system the specific setup reports. Both layouts consist of a header row of symbols followed by
 * one row per difficulty: easy, medium and hard. The counts are read from Pref at build time, so a
 * table never updates itself and callers rebuild it to show new values. Every cell is a LabelView
 * made by addLabel, with header cells in a monospace font and the rest in the script font.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.lansaza.base1.biz.Base1Const.DIFFICULTY;
import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.gui.LabelView.FONT_TYPE;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.specific.Base1Specific;

public class ScoresView {
	
	private Activity activity;
	private MainWindow mainWindow;
	private Base1Specific specific;

	//========================================================================================
	
	public ScoresView( Activity activity, MainWindow mainWindow, Base1Specific specific )
	{
		this.activity = activity;
		this.mainWindow = mainWindow;				
		this.specific = specific;
	}

	//========================================================================================
	
	public View newView()
	{	
		View view;
		// Only the two scoring systems below are handled; any other value throws a
		// RuntimeException with no message.
		switch( specific.scoresSystem() )
		{
			case WIN_LOSE_PERCENT:
				view = newViewWinLosePercent();
				break;
			case WIN_TIE_LOSE:
				view = newViewWinTieLose();
				break;
			default:
				throw new RuntimeException(); 
		}

		return view;
	}
	
	//========================================================================================
	
	private View newViewWinLosePercent()
	{
		TableLayout tableLayout = new TableLayout(activity);
	    // Stretching all columns spreads spare width across the four columns so together they fill
	    // the table's width.
	    tableLayout.setStretchAllColumns(true);
		// Title
	    TableRow tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    // The header columns are blank, won (+), lost (-) and percentage won (%); the blank cell
	    // sits above the difficulty names.
	    addLabel( tableRow, " ", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    addLabel( tableRow, "+", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    addLabel( tableRow, "-", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    addLabel( tableRow, "%", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    // Easy
		tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    addLabel( tableRow, Str.s("BASE1:EASY"), Base1Const.SCORES_TEXT_COLOR_TEXT, false );
	    // Counts are turned into text with toString, so each cell shows their own text form, e.g.
	    // 7 for seven games won.
	    addLabel( tableRow, Pref.getGamesWon(DIFFICULTY.EASY).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesLost(DIFFICULTY.EASY).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesPercentWon(DIFFICULTY.EASY).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    // Medium
		tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    addLabel( tableRow, Str.s("BASE1:MEDIUM"), Base1Const.SCORES_TEXT_COLOR_TEXT, false );
	    addLabel( tableRow, Pref.getGamesWon(DIFFICULTY.MEDIUM).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesLost(DIFFICULTY.MEDIUM).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesPercentWon(DIFFICULTY.MEDIUM).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    //Hard
		tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    addLabel( tableRow, Str.s("BASE1:HARD"), Base1Const.SCORES_TEXT_COLOR_TEXT, false );
	    addLabel( tableRow, Pref.getGamesWon(DIFFICULTY.HARD).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesLost(DIFFICULTY.HARD).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesPercentWon(DIFFICULTY.HARD).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );

	    return tableLayout;
	}

	private View newViewWinTieLose()
	{
		TableLayout tableLayout = new TableLayout(activity);
	    tableLayout.setStretchAllColumns(true);
		// Title
	    TableRow tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    // The header columns are blank, won (+), tied (=) and lost (-), so the tie count sits
	    // between wins and losses.
	    addLabel( tableRow, " ", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    addLabel( tableRow, "+", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    addLabel( tableRow, "=", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    addLabel( tableRow, "-", Base1Const.SCORES_TEXT_COLOR_TEXT, true );
	    // Easy
		tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    addLabel( tableRow, Str.s("BASE1:EASY"), Base1Const.SCORES_TEXT_COLOR_TEXT, false );
	    addLabel( tableRow, Pref.getGamesWon(DIFFICULTY.EASY).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    // Tied counts come from getGamesTied, which the percentage layout never shows.
	    addLabel( tableRow, Pref.getGamesTied(DIFFICULTY.EASY).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesLost(DIFFICULTY.EASY).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    // Medium
		tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    addLabel( tableRow, Str.s("BASE1:MEDIUM"), Base1Const.SCORES_TEXT_COLOR_TEXT, false );
	    addLabel( tableRow, Pref.getGamesWon(DIFFICULTY.MEDIUM).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesTied(DIFFICULTY.MEDIUM).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesLost(DIFFICULTY.MEDIUM).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    //Hard
		tableRow = new TableRow(activity);  
	    tableLayout.addView(tableRow);
	    addLabel( tableRow, Str.s("BASE1:HARD"), Base1Const.SCORES_TEXT_COLOR_TEXT, false );
	    addLabel( tableRow, Pref.getGamesWon(DIFFICULTY.HARD).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesTied(DIFFICULTY.HARD).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );
	    addLabel( tableRow, Pref.getGamesLost(DIFFICULTY.HARD).toString(), Base1Const.SCORES_TEXT_COLOR_NUMBER, false );

	    return tableLayout;
	}
	
	//========================================================================================

	private void addLabel( TableRow tableRow, String text, int color, boolean fixedTypeFace )
	{
		// When fixedTypeFace is true the cell uses a monospace font, used for the header; when
		// false it uses the script font. Both use the shared scores text size.
		LabelView.FONT_TYPE type = fixedTypeFace ? FONT_TYPE.MONOSPACE : LabelView.FONT_TYPE.SCRIPT;
		LabelView tv = new LabelView( activity, type, Base1Const.SCORES_TEXT_SIZE );
		tv.setText(text);
		tv.setTextColor(color);
		// translate runs after the text and colour are set, as with every LabelView built in these
		// screens.
		tv.translate();
		// Cells are appended left to right, so the call order within each row fixes the column
		// order.
		tableRow.addView(tv);
	}
	
}

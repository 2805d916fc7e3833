/*
 * Abstract base for one game's play screen. Subclasses build the view and the game logic, while
 * this class starts or resumes games and records their results in Pref. The isPlaying flag marks a
 * game in progress, and saveGame stores a snapshot only while it is set. win and tie clear the
 * flag and raise the matching counter, and every change is written at once with Pref.save.
 */
package com.lansaza.base1.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lansaza.base1.biz.Pref;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.sys.SysSound;

public abstract class Base1Play {
	protected Activity activity;
	protected MainWindow mainWindow;
	private boolean isPlaying;
	
	public Base1Play(Activity activity, MainWindow mainWindow) {
		this.activity = activity;
		this.mainWindow = mainWindow;
	}
	
	public abstract View newScreen();
	
	public void newGame() //player has clicked on a play button
	{
		// Returns only a game that was saved at the current difficulty.
		final Object savedGame = Pref.getSavedGame();
		if (savedGame != null) {
			//resume saved game?
	        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(Str.s("BASE1:CONTINUE"))
			.setMessage(Str.s("BASE1:CONTINUE_QUESTION"))
			.setCancelable(false)
			.setPositiveButton(Str.s("BASE1:CONTINUE"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Cleared before continuing so the same snapshot is not offered again; the
					// played count is not raised because it was counted when the game first
					// started.
					Pref.clearSavedGame();
					Pref.save(activity);
					isPlaying = true;
					continueGame(savedGame);
				}
			})
			.setNegativeButton(Str.s("BASE1:NEW_GAME"), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Pref.clearSavedGame();
					Pref.save(activity);
					// Calls newGame again; the saved game is now cleared, so this second call
					// starts a fresh game directly.
					newGame();
				}
			});
			AlertDialog alert = builder.create();
	        alert.show();			
		}
		else {
			isPlaying = true;
			doNewGame();
			// Counted when a game starts, so a game left without a result counts as a loss in
			// Pref.getGamesLost.
			Pref.incGamesPlayed();
			Pref.save(activity);
		}
	}
	
	protected abstract void doNewGame();
	protected abstract void continueGame(Object savedGame);
	
	public abstract void translateAll();
	
	public void saveGame() {
		// Only an unfinished game is saved; after win, tie or lose the flag is false and nothing
		// is stored.
		if (isPlaying) {
			Object savedGame = getSavedGame();
			Pref.setSavedGame(savedGame);
			Pref.save(activity);
		}
	}
	
	protected abstract Object getSavedGame();
	
	protected void win() {
		isPlaying = false;
		Pref.incGamesWon();
		Pref.save(activity);
		SysSound.play(activity, Base1Const.SOUND_WIN);
	}
	
	protected void tie() {
		isPlaying = false;
		Pref.incGamesTied();
		Pref.save(activity);
		SysSound.play(activity, Base1Const.SOUND_TIE);
	}
	
	protected void lose() {
		// No counter is raised, because losses are derived as played minus won minus tied.
		isPlaying = false;
		SysSound.play(activity, Base1Const.SOUND_LOSE);
	}
	
	protected void newGameClick() //player has clicked on the new game button
	{
		mainWindow.showPlay();
	}
	
	protected void menuClick() //player has clicked on the menu button
	{
		mainWindow.showMenu();
	}
}

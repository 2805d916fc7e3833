/*
 * Holds the game's settings and per-difficulty score tables in one static serializable record,
 * which is written and read whole through SysPref. load fills the record from storage or, when
 * nothing is stored, from defaults, and setLang also loads the translated strings through Str.
 * Score counters are keyed by the current difficulty. A saved game is tagged with the difficulty
 * it was saved under, so it is only offered back at that same level. Setters change memory only,
 * and callers must call save to persist.
 */
package com.lansaza.base1.biz;

import android.app.Activity;

import com.lansaza.base1.R;
import com.lansaza.base1.gui.MainWindow;
import com.lansaza.base1.res.Lang;
import com.lansaza.base1.res.Str;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.base1.sys.SysLang;
import com.lansaza.base1.sys.SysPref;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

public class Pref {
	/**
	 * The record is serialized as one object by save, so renaming or retyping a field changes what
	 * load can read back; the fixed serialVersionUID keeps stored data readable across builds.
	 */
	private static class PrefFields implements Serializable {
		private static final long serialVersionUID = 2355575891011948037L;
		private Lang.LANG lang;
		private Base1Const.DIFFICULTY difficulty;
		private Base1Const.SOUND sound;
		private ArrayList<Integer> lastGameNums;
		private Hashtable<Base1Const.DIFFICULTY,Long> gamesPlayed;
		private Hashtable<Base1Const.DIFFICULTY,Long> gamesWon;
		private Hashtable<Base1Const.DIFFICULTY,Long> gamesTied;
		private Base1Const.DIFFICULTY savedGameDifficulty;
		private Object savedGame;
	}
	
	private static PrefFields prefFields = new PrefFields();
	
	static
	{
		// Every field starts null, so getters return null until load has run, and getGamesPlayed
		// and getGamesWon throw on their null tables.
		prefFields.lang = null;
		prefFields.difficulty = null;
		prefFields.sound = null;
		prefFields.lastGameNums = null;
		prefFields.gamesPlayed = null;
		prefFields.gamesWon = null;
		prefFields.gamesTied = null;
		prefFields.savedGameDifficulty = null;
		prefFields.savedGame = null;
	}
	
	public static Lang.LANG getLang() {
		return prefFields.lang;
	}
	
	/**
	 * Stores the language, then opens the matching raw string resource and hands it to Str.init;
	 * mainWindow is not read here, so callers may pass null for it.
	 */
	public static void setLang(Activity activity, MainWindow mainWindow, Lang.LANG lang) {
		prefFields.lang = lang;
		//translates strings
		Integer id = getResStringId(lang);
		InputStream inputStream = activity.getResources().openRawResource(id);
		Str.init(lang, inputStream);
	}
	
	/**
	 * Maps each supported language to its raw strings resource; a language with no case throws,
	 * and a null lang throws NullPointerException at the switch.
	 */
	private static Integer getResStringId(Lang.LANG lang) {
		Integer integer;
		switch (lang) {
			case BG : integer = R.raw.strings_bg; break;
			case BR : integer = R.raw.strings_br; break;
			case CS : integer = R.raw.strings_cs; break;
			case DA : integer = R.raw.strings_da; break;
			case DE : integer = R.raw.strings_de; break;
			case EL : integer = R.raw.strings_el; break;
			case EN : integer = R.raw.strings_en; break;
			case ES : integer = R.raw.strings_es; break;
			case ET : integer = R.raw.strings_et; break;
			case FR : integer = R.raw.strings_fr; break;
			case HE : integer = R.raw.strings_he; break;
			case HR : integer = R.raw.strings_hr; break;
			case ID : integer = R.raw.strings_id; break;
			case IS : integer = R.raw.strings_is; break;
			case IT : integer = R.raw.strings_it; break;
			case LT : integer = R.raw.strings_lt; break;
			case LV : integer = R.raw.strings_lv; break;
			case MK : integer = R.raw.strings_mk; break;
			case HU : integer = R.raw.strings_hu; break;
			case NL : integer = R.raw.strings_nl; break;
			case NO : integer = R.raw.strings_no; break;
			case PL : integer = R.raw.strings_pl; break;
			case PT : integer = R.raw.strings_pt; break;
			case RO : integer = R.raw.strings_ro; break;
			case RU : integer = R.raw.strings_ru; break;
			case SK : integer = R.raw.strings_sk; break;
			case SL : integer = R.raw.strings_sl; break;
			case SQ : integer = R.raw.strings_sq; break;
			case FI : integer = R.raw.strings_fi; break;
			case SV : integer = R.raw.strings_sv; break;
			case TR : integer = R.raw.strings_tr; break;
			case JA : integer = R.raw.strings_ja; break;
			case ZH : integer = R.raw.strings_zh; break;
			case KO : integer = R.raw.strings_ko; break;
			case AR : integer = R.raw.strings_ar; break;
			case HI : integer = R.raw.strings_hi; break;
			default : throw new RuntimeException("Unknow lang " + lang.toString());
		}
		return integer;
	}
	
	public static Base1Const.DIFFICULTY getDifficulty() {
		return prefFields.difficulty;
	}
	
	public static void setDifficulty(Base1Const.DIFFICULTY difficulty) {
		prefFields.difficulty = difficulty;
	}
	
	public static Base1Const.SOUND getSound() {
		return prefFields.sound;
	}
	
	public static void setSound(Base1Const.SOUND sound) {
		prefFields.sound = sound;
	}
	
	public static ArrayList<Integer> getLastWordNums() {
		return prefFields.lastGameNums;
	}
	
	public static Long getGamesPlayed(Base1Const.DIFFICULTY difficulty)
	{
		// A missing key counts as zero.
		Long n = prefFields.gamesPlayed.get(difficulty);
		if (n == null) {
			n = 0L;
		}
		return n;
	}
	
	public static Long getGamesWon(Base1Const.DIFFICULTY difficulty)
	{
		Long n = prefFields.gamesWon.get(difficulty);
		if (n == null) {
			n = 0L;
		}
		return n;
	}
	
	/**
	 * Losses are not stored but derived, e.g. 10 played, 6 won and 1 tied gives 3 lost, which is
	 * why Base1Play.lose updates no counter.
	 */
	public static Long getGamesLost(Base1Const.DIFFICULTY difficulty)
	{
		return getGamesPlayed(difficulty) - getGamesWon(difficulty) - getGamesTied(difficulty);
	}
	
	public static Long getGamesTied(Base1Const.DIFFICULTY difficulty)
	{
		// If no tie table was loaded, resetScores rebuilds all three tables, so the played and won
		// counts also go back to zero.
		if (prefFields.gamesTied == null) {
			resetScores();
		}
		Long n = prefFields.gamesTied.get(difficulty);
		if (n == null) {
			n = 0L;
		}
		return n;
	}
	
	public static Long getGamesPercentWon(Base1Const.DIFFICULTY difficulty)
	{
		// The percentage is an integer rounded down, e.g. 2 won of 3 played gives 200 / 3 = 66;
		// zero games played returns 0 instead of dividing by zero.
		return (getGamesPlayed(difficulty)==0 ? 0 : (getGamesWon(difficulty) * 100 / getGamesPlayed(difficulty)));
	}
	
	public static void incGamesPlayed()
	{
		// Counts against the current difficulty and relies on that key already having an entry,
		// which resetScores creates for every difficulty.
		prefFields.gamesPlayed.put(getDifficulty(), prefFields.gamesPlayed.get(getDifficulty()) + 1);
	}
	
	public static void incGamesWon()
	{
		prefFields.gamesWon.put(getDifficulty(), prefFields.gamesWon.get(getDifficulty()) + 1);
	}
	
	public static void incGamesTied()
	{
		prefFields.gamesTied.put(getDifficulty(), prefFields.gamesTied.get(getDifficulty()) + 1);
	}

	public static ArrayList<Integer> getLastGameNums()
	{
		return prefFields.lastGameNums;
	}
	
	public static void setLastGameNums(ArrayList<Integer> lastGameNums)
	{
		prefFields.lastGameNums = lastGameNums;
	}
	
	public static Object getSavedGame() {
		// Returns the saved game only when it was saved at the current difficulty, e.g. a game
		// saved at HARD while EASY is selected yields null but stays stored.
		return (prefFields.savedGameDifficulty == getDifficulty() ? prefFields.savedGame : null);
	}
	
	public static void setSavedGame(Object savedGame) {
		prefFields.savedGameDifficulty = getDifficulty();
		prefFields.savedGame = savedGame;
	}
	
	public static void clearSavedGame() {
		prefFields.savedGameDifficulty = null;
		prefFields.savedGame = null;
	}
	
	private static void setDefaults(Activity activity, MainWindow mainWindow, Base1Specific specific) {
		Lang.LANG defaultLang;
		// A language forced by the specific game takes precedence over the device language.
		if (specific.getForcedLang()==null) {
			defaultLang = SysLang.getSystemLang(activity, specific);
		}
		else {
			defaultLang = specific.getForcedLang();
		}
		setLang(activity, mainWindow, defaultLang);
		prefFields.lastGameNums = new ArrayList<Integer>();
		prefFields.difficulty = Base1Const.DIFFICULTY.EASY;
		prefFields.sound = Base1Const.SOUND.ON;
		prefFields.savedGameDifficulty = null;
		prefFields.savedGame = null;
		// Fills the score tables with zeros for every difficulty.
		resetScores();
	}
	
	public static void resetScores() {
		prefFields.gamesPlayed = new Hashtable<Base1Const.DIFFICULTY,Long>();
		prefFields.gamesWon = new Hashtable<Base1Const.DIFFICULTY,Long>();
		prefFields.gamesTied = new Hashtable<Base1Const.DIFFICULTY,Long>();
		for (Base1Const.DIFFICULTY difficulty : Base1Const.DIFFICULTY.values()) {
			prefFields.gamesPlayed.put(difficulty, 0L);
			prefFields.gamesWon.put(difficulty, 0L);
			prefFields.gamesTied.put(difficulty, 0L);
		}
	}
	
	public static void load(Activity activity, MainWindow mainWindow, Base1Specific specific) {
		// The local variable shadows the static field, which is why the stored values are copied
		// through the explicit Pref prefix.
		PrefFields prefFields = (PrefFields) SysPref.load(activity);
		if (prefFields == null)
		{
			setDefaults(activity, mainWindow, specific);
		}
		else {
			// Goes through setLang rather than a plain assignment, so the stored language's
			// strings are loaded too.
			setLang(activity, mainWindow, prefFields.lang);
			Pref.prefFields.difficulty = prefFields.difficulty;
			Pref.prefFields.sound = prefFields.sound;
			Pref.prefFields.lastGameNums = prefFields.lastGameNums;
			Pref.prefFields.gamesPlayed = prefFields.gamesPlayed;
			Pref.prefFields.gamesWon = prefFields.gamesWon;
			Pref.prefFields.gamesTied = prefFields.gamesTied;
			Pref.prefFields.savedGameDifficulty = prefFields.savedGameDifficulty;
			Pref.prefFields.savedGame = prefFields.savedGame;
		}
	}
	
	public static boolean save(Activity activity) {
		return SysPref.save(activity, prefFields);
	}
}

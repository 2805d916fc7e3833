/*
 * Supplies the settings and hooks that the shared base framework reads for this hangman app: it
 * builds the PlayView for a game and gives the menu line drawable, the localized titles, the ad
 * and cookie-notice switches and the scoring system. Saved recent word numbers are handed straight
 * to Db, which keeps that same list as its repeat memory. Several answers derive from others:
 * acceptLang from getAppTitle, canRate from getForcedLang, and initAds from enableNewAdsFullscreen
 * and the fullscreen unit id.
 */
package com.lansaza.hangmanES.specific;

import android.app.Activity;

import com.lansaza.ads.Interstitial;
import com.lansaza.base1.gui.Base1Activity;
import com.lansaza.base1.gui.Base1Play;
import com.lansaza.base1.gui.MainWindow;
import com.lansaza.base1.res.Lang;
import com.lansaza.base1.specific.Base1Specific;
import com.lansaza.hangmanES.R;
import com.lansaza.hangmanES.gui.PlayView;
import com.lansaza.hangmanES.res.Db;

import java.util.ArrayList;

/** Specificities of this app */
public class HangmanSpecific implements Base1Specific {

	@Override
	public Base1Play createPlay(Activity activity, MainWindow mainWindow) {
		 return new PlayView(activity, mainWindow);
	} 

	
	@Override
	public int getMenuLineResId() {
		return R.drawable.titleline;
	}


	/**
	 * Db.setMemory stores this list object itself, so Db later trims and appends to the caller's
	 * list when it picks words, and saves it back through Pref.
	 */
	@Override
	public void initLastGameNums(ArrayList<Integer> lastGameNums) {
		Db.setMemory(lastGameNums);
	}

	/**
	 * Returns the app name for each language listed and null for any other; acceptLang rejects a
	 * language exactly when this is null, so adding a case here also makes that language accepted.
	 */
	@Override
	public String getAppTitle(Lang.LANG lang) {
		String title = null;
		switch(lang) {
		case BG: title = "Обесен мъж"; break;
		case BR: title = "Jogo da forca"; break;
		case CS: title = "Pověsil muže"; break;
		case DA: title = "Hængt mand"; break;
		case DE: title = "Gehenkten"; break;
		case EL: title = "Κρεμασμένου"; break;
		case EN: title = "Hangman"; break;
		case ES: title = "El ahorcado"; break;
		case ET: title = "Poos mees"; break;
		case FI: title = "Hirtetyn mies"; break;
		case FR: title = "Le pendu"; break;
		case HE: title = "האיש התלוי"; break;
		case HR: title = "Objesi čovjeka"; break;
		case HU: title = "Akasztott ember"; break;
		case ID: title = "Digantung"; break;
		case IS: title = "Hengdi maðurinn"; break;
		case IT: title = "Appeso"; break;
		case LT: title = "Budelis"; break;
		case LV: title = "Pakārts cilvēks"; break;
		case MK: title = "Бесилка"; break;
		case NL: title = "Gehangene"; break;
		case NO: title = "Hengt mann"; break;
		case PL: title = "Wisielec"; break;
		case PT: title = "Jogo da forca"; break;
		case RO: title = "Spânzurat om"; break;
		case RU: title = "Повешенный"; break;
		case SK: title = "Zavesil muž"; break;
		case SL: title = "Obesili človeka"; break;
		case SQ: title = "Vari njeri"; break;
		case SV: title = "Hängde man"; break;
		case TR: title = "Adam ası"; break;
		default: title = null; break;
		}
		return title;
	}


	@Override
	public ADS_POSITION adsPosition() {
		return ADS_POSITION.BOTTOM;
	}


	@Override
	public boolean acceptLang(Lang.LANG lang) {		
		return getAppTitle(lang) != null;
	}


	@Override
	public boolean enableAds() {
		return true;
	}


	@Override
	public SCORES_SYSTEM scoresSystem() {
		return SCORES_SYSTEM.WIN_LOSE_PERCENT;
	}


	/**
	 * True for every language but NO, and also for NO whenever getForcedLang is non-null; since
	 * this class returns ES there, it answers true for all languages.
	 */
	@Override
	public boolean canRate(Lang.LANG lang) {
		return (lang != Lang.LANG.NO) || (getForcedLang() != null);
	}


	@Override
	public Lang.LANG getForcedLang() {
		return Lang.LANG.ES;
	}


	@Override
	public String getAdmobAppIdBanner() {
		return "YOUR_ADMOB_BANNER_AD_UNIT_ID";
	}


	@Override
	public String getAdmobAppIdFullscreen() {
		return "YOUR_ADMOB_FULLSCREEN_AD_UNIT_ID";
	}


	@Override
	public String getCookiesDisclaimer() {
		return "Utilizamos identificadores de dispositivos para personalizar contenido y anuncios, para proporcionar funciones de medios sociales y analizar nuestro tráfico. También compartimos estos identificadores y otra información de su dispositivo con nuestros socios de publicidad y análisis. Para obtener más información acerca de las cookies y privacidad, por favor visite http://www.cookiechoices.org/."; 
	}


	@Override
	public boolean withCookiesDisclaimer() {
		return true;
	}


	@Override
	public boolean withAppbrainAds() {
		return false;
	}


	/**
	 * The fullscreen flag and unit id come from this class's own getters, so changing either
	 * getter changes what the interstitial is set up with.
	 */
	@Override
	public void initAds(Base1Activity activity) {
		Interstitial.initInterstitialAdmob(activity, enableNewAdsFullscreen(), getAdmobAppIdFullscreen());		
	}


	@Override
	public boolean enableNewAdsFullscreen() {
		return true;
	}

}

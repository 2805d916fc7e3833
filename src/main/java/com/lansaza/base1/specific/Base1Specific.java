/*
 * Declares the hooks an application supplies to the shared base code: which languages it accepts
 * or forces, its title and menu resource, advertising and cookie-disclaimer settings, how scores
 * are counted and where ads sit, plus start-up calls that set up ads, fill the last game numbers
 * and create the play object.
 */
package com.lansaza.base1.specific;

import android.app.Activity;

import com.lansaza.base1.gui.Base1Activity;
import com.lansaza.base1.gui.Base1Play;
import com.lansaza.base1.gui.MainWindow;
import com.lansaza.base1.res.Lang;

import java.util.ArrayList;

public interface Base1Specific {

    public boolean        acceptLang(Lang.LANG lang);
    public Lang.LANG      getForcedLang();
    public int            getMenuLineResId();
    public String         getAppTitle(Lang.LANG lang);
    public String         getCookiesDisclaimer();

    public boolean        enableAds();
    public boolean        withAppbrainAds();
    public String         getAdmobAppIdBanner();
    public String         getAdmobAppIdFullscreen();
    public boolean        enableNewAdsFullscreen();
    public boolean        withCookiesDisclaimer();

    /**
     * Two ways of counting results: a win/lose percentage, or separate win, tie and lose counts.
     */
    public static enum SCORES_SYSTEM {
        WIN_LOSE_PERCENT, WIN_TIE_LOSE
    };

    public SCORES_SYSTEM  scoresSystem();
    public boolean        canRate(Lang.LANG lang);
    public ADS_POSITION   adsPosition();

    public void           initAds(Base1Activity base1Activity);
    public void           initLastGameNums(ArrayList<Integer> lastNums);

    public Base1Play      createPlay(Activity a, MainWindow w);

    public static enum ADS_POSITION {
        TOP, BOTTOM
    };

}

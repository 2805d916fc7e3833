/*
 * Shows full-screen interstitial ads through static shared state. The init method creates and
 * preloads one ad. Each show request either displays that ad or runs the caller's callback at
 * once. The callback is stored so the close listener can run it after preloading the next ad.
 * tsLastAd keeps a gap of at least three minutes between shown ads.
 */
package com.lansaza.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Interstitial {
    private static InterstitialAd mInterstitialAd = null;

    public static void initInterstitialAdmob(Activity activity, Boolean enableNewAdsFullscreen, String admobAppIdFullscreen) {
        // When disabled, mInterstitialAd stays null and maybeShowInterstitialAdmobSync only runs
        // its callback.
        if (enableNewAdsFullscreen) {
            mInterstitialAd = new InterstitialAd(activity);
            mInterstitialAd.setAdUnitId(admobAppIdFullscreen);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Preloads the next ad before handing control back to the caller.
                    Interstitial.requestNewInterstitial();
                    funCallback.fun();
                }
            });
            Interstitial.requestNewInterstitial();
        }
    }

    private static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44556254128B7B6C3999430C7AE7549")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    public static void maybeShowInterstitialAdmobSync(FunctionCallback onFinish) {
        if (Interstitial.mInterstitialAd != null) {
            // For example, after an ad is shown at t=0, requests up to 180000 ms later are
            // skipped, and at 180001 ms an ad is shown again.
            if (tsLastAd != null && (System.currentTimeMillis() - tsLastAd) <= MIN_AD_DELAY_SEC * 1000) {
                Log.i("KEYJA AD", "NO AD MIN DELAY");
                onFinish.fun();
            } else {
                Log.i("KEYJA AD", "SHOW AD");
                // Stored before the load check; the close listener runs it only after show() has
                // displayed an ad.
                funCallback = onFinish;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // The timer starts only when an ad is shown, so an unloaded ad does not delay
                    // the next attempt.
                    tsLastAd = System.currentTimeMillis();
                } else {
                    onFinish.fun();
                }
            }
        } else {
            onFinish.fun();
        }
    }

    private static FunctionCallback funCallback;

    // Minimum number of seconds between two shown interstitials
    private final static Long MIN_AD_DELAY_SEC = 3 * 60L;
    private static Long tsLastAd = null;
}

/*
 * Wraps a smart banner ad in a linear layout: the constructor builds the AdView, requests an ad
 * only when ads are enabled, and adds the banner as a child. The lifecycle methods forward to the
 * banner, so the host activity must call them from its own onResume, onPause and onDestroy.
 */
package com.lansaza.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lansaza.safeviews.SafeLinearLayout;

public class AdsView extends SafeLinearLayout {

    private Activity activity;
    private boolean enableAds;
    private String admobAppId;
    private AdView adView;
    public static int ADS_HEIGHT = 50;

    public AdsView(Activity context, boolean enableAds, String admobAppId
    ) {
        super(context);
        this.activity = context;
        this.enableAds = enableAds;
        this.admobAppId = admobAppId;
        // createAd must run before addView because it is what assigns adView.
        createAd();
        this.addView(adView);
    }

    private void createAd() {

        adView = new AdView(this.activity);
        adView.setAdUnitId(admobAppId);
        adView.setAdSize(AdSize.SMART_BANNER);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A44556254128B7B6C3999430C7AE7549")
                .build();

        // When ads are disabled, the banner is still created and added but never requested.
        if (this.enableAds) {
            adView.loadAd(adRequest);
        }
    }

    public void onResume() {
        adView.resume();
    }

    public void onPause() {
        adView.pause();
    }


    public void onDestroy() {
        adView.destroy();
    }

    public void onConfigurationChanged() {
    }

    public void onOrientationChanged() {
    }

}

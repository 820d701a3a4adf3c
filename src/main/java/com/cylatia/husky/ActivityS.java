/*
 * Runs the settings screen on top of BasisSetting and adds ads and analytics to it. It builds a
 * SMART_BANNER banner and, after an age check, an interstitial, and it passes the lifecycle
 * callbacks on to the banner. A Flurry session runs from onStart to onStop. The base class's
 * random rolls and preference clicks call the three overridden hooks at the end.
 */
package com.cylatia.husky;

import android.os.Bundle;

import com.appbrain.e_2;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityS extends BasisSetting {
    private AdView adView;
    private InterstitialAd interstitialAd;
    boolean showInterstitial;

    public ActivityS() {
        this.adView = null;
        this.interstitialAd = null;
        this.showInterstitial = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // interstitials only once more than 14 days have passed
        this.showInterstitial = System.currentTimeMillis() - AppInfo.referenceTime > 1209600000;
        // An exception stops the rest of the ad setup without failing the activity, so adView can
        // stay null.
        try {
            e_2.a(this);
            this.adView = new AdView(this);
            // adContainer comes from BasisSetting.onCreate, so super.onCreate must run first.
            this.adContainer.addView(this.adView);
            this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            // The size adapts to the screen width, unlike the fixed BANNER on the launcher screen.
            this.adView.setAdSize(AdSize.SMART_BANNER);
            this.adView.loadAd(new AdRequest.Builder().build());
            if (this.showInterstitial) {
                this.interstitialAd = new InterstitialAd(this);
                this.interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                this.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            // The banner is paused before super.onPause, and in onDestroy it is destroyed before
            // super.onDestroy.
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected final void showInterstitial() {
        // BasisSetting.onDestroy calls this on about one destroy in ten; it shows nothing if the
        // ad was never created or has not finished loading.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    protected final void openTopApps() {
        // Called from the random roll in onResume and from the "more_free_apps_top" preference.
        e_2.a().a(this);
    }

    @Override
    protected final void openMoreApps() {
        // Called from the "more_free_apps" preference.
        e_2.a().a(this);
    }
}

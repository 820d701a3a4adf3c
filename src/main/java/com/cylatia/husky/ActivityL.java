/*
 * Runs the launcher screen on top of BasisLauncher and adds ads and analytics to it. onCreate adds
 * a Google Mobile Ads banner to the inherited adContainer and, after an age check, preloads an
 * interstitial. The pause, resume and destroy callbacks are passed on to the banner, and a Flurry
 * session is opened in onStart and closed in onStop. The base class's click listener and its
 * onResume dice roll call the three overridden hooks at the end.
 */
package com.cylatia.husky;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appbrain.e_2;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * adView and interstitialAd stay null until onCreate builds them, and a failure partway through
 * can leave them null.
 */
public class ActivityL extends BasisLauncher {
    boolean showInterstitial;
    private AdView adView;
    private InterstitialAd interstitialAd;

    public ActivityL() {
        this.adView = null;
        this.interstitialAd = null;
        this.showInterstitial = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // interstitials only once more than 14 days have passed
        this.showInterstitial = System.currentTimeMillis() - AppInfo.referenceTime > 1209600000;
        // super.onCreate already set NORMAL mode; this keeps the remove-ad button hidden and the
        // developer button shown.
        setMode(LaunchMode.NORMAL);
        // An exception stops the rest of the ad setup, but the activity still opens; the lifecycle
        // methods below check adView for null for this reason.
        try {
            e_2.a(this);
            this.adView = new AdView(this);
            // adContainer is looked up in BasisLauncher.onCreate, so super.onCreate must run
            // before this line.
            this.adContainer.addView(this.adView);
            this.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            this.adView.setAdSize(AdSize.BANNER);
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
        // Each session started here is ended in onStop.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected final void showRandomAd() {
        // BasisLauncher.onResume calls this on about one resume in ten.
        e_2.a().a(this);
    }

    @Override
    protected final void openWallpaperApps() {
        e_2.a().a(this);
    }

    @Override
    protected final void openFullVersion() {
        // Reached only from the remove-ad button, which setMode shows only in AD mode.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppInfo.marketUrl("com.example.huskypro"))));
    }
}

/*
 * Opens the launcher activity from the package's launch intent under Robolectric and checks its
 * buttons, the intents they start, ad display and session logging. Ads and offers are seen only
 * through log lines that logs() counts. fixed() pins randomness with a Random whose nextFloat
 * always returns one value. AppInfo.referenceTime is reset before each test because one test moves
 * that static.
 */
package com.cylatia.husky;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reset because theInterstitialWaitsFourteenDays changes this static, which would
        // otherwise carry into later tests.
        AppInfo.referenceTime = 1420070400000L;
    }

    static Random fixed(float value) {
        // Only nextFloat is overridden, so other Random methods still vary.
        return new Random() {
            @Override
            public float nextFloat() {
                return value;
            }
        };
    }

    static int logs(String tag, String message) {
        // Counts the captured log entries under the tag whose message matches exactly.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    private ActivityL open() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Proves the manifest's launcher entry is ActivityL before building it.
        assertEquals(ActivityL.class.getName(), launch.getComponent().getClassName());
        ActivityL activity = Robolectric.buildActivity(ActivityL.class, launch).create().start().get();
        // Set after create() and start(), so it only governs later calls such as onResume().
        activity.random = fixed(0.5f);
        return activity;
    }

    private Intent click(ActivityL activity, int id) {
        activity.findViewById(id).performClick();
        // null when the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensFromItsManifestEntryWithItsButtons() {
        ActivityL activity = open();
        for (int id : new int[]{R.id.main_use_btn, R.id.main_setting_btn, R.id.app_wall, R.id.app_devid}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.main_removead_btn).getVisibility());
        assertTrue(activity.adContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(1, logs("Ads", "banner BANNER"));
    }

    @Test
    public void eachButtonDoesItsJob() {
        ActivityL activity = open();
        Intent use = click(activity, R.id.main_use_btn);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", use.getAction());
        assertEquals(new ComponentName(app, LiveWallpaper.class),
                use.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals(ActivityS.class.getName(), click(activity, R.id.main_setting_btn).getComponent().getClassName());
        assertEquals(AdList.class.getName(), click(activity, R.id.app_devid).getComponent().getClassName());
        // app_wall starts no activity; its only trace is one offer log line.
        assertNull(click(activity, R.id.app_wall));
        assertEquals(1, logs("AppBrain", "offer"));

        // In AD mode app_devid is hidden and the remove-ad button opens AppInfo.marketUrl for
        // com.example.huskypro.
        activity.setMode(LaunchMode.AD);
        assertEquals(View.GONE, activity.findViewById(R.id.app_devid).getVisibility());
        Intent pro = click(activity, R.id.main_removead_btn);
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals(AppInfo.marketUrl("com.example.huskypro"), pro.getDataString());
    }

    @Test
    public void aClickWhoseActivityCannotStartDoesNothing() {
        ActivityL activity = open();
        // With checkActivities on, Robolectric refuses intents that no activity handles, so the
        // click must absorb the failure and start nothing.
        shadowOf(app).checkActivities(true);
        assertNull(click(activity, R.id.main_use_btn));
    }

    @Test
    public void aboutOneResumeInTenShowsAnAd() {
        ActivityL activity = open();
        // The two pinned draws of 0.2 and 0.25 lie on opposite sides of the threshold, so exactly
        // one offer is logged.
        activity.random = fixed(0.2f);
        activity.onResume();
        activity.random = fixed(0.25f);
        activity.onResume();
        assertEquals(1, logs("AppBrain", "offer"));
    }

    @Test
    public void theInterstitialWaitsFourteenDays() {
        // 13 days is 13 × 24 × 3600 × 1000 = 1,123,200,000 ms before now, short of the 14-day
        // wait; 15 days below is past it.
        AppInfo.referenceTime = System.currentTimeMillis() - 13L * 24 * 3600 * 1000;
        assertFalse(open().showInterstitial);
        assertEquals(0, logs("Ads", "interstitial"));
        AppInfo.referenceTime = System.currentTimeMillis() - 15L * 24 * 3600 * 1000;
        assertTrue(open().showInterstitial);
        assertEquals(1, logs("Ads", "interstitial"));
    }

    @Test
    public void theAnalyticsSessionRunsFromStartToStop() {
        // Built without a launch intent. create() and start() open one session and stop() closes
        // it.
        ActivityController<ActivityL> controller = Robolectric.buildActivity(ActivityL.class).create().start();
        assertEquals(1, logs("Flurry", "start"));
        assertEquals(0, logs("Flurry", "end"));
        controller.stop();
        assertEquals(1, logs("Flurry", "end"));
    }
}

/*
 * Exercises the settings screen's preference keys under Robolectric. Each click goes through
 * onPreferenceTreeClick, which must return true for keys the screen handles, and the intent it
 * started is read back. The tests cover the launcher-icon toggle, offer and link rows, sharing,
 * reloads on change, and the ad rows that the settings screen and AdList both build from the same
 * arrays. setUp clears AppState.reloadRequested because building the screen sets it.
 */
package com.cylatia.husky;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cylatia.husky.LauncherTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private ActivityS activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(ActivityS.class).setup().get();
        AppState.reloadRequested = false;
    }

    private Intent click(String key) {
        // true means the screen consumed the click; a key it leaves to the framework fails here.
        assertTrue(activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference(key)));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachKeyDoesItsJob() {
        assertEquals(1, logs("Ads", "banner SMART_BANNER"));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adview_top)).getChildCount());

        ComponentName launcher = new ComponentName(app, ActivityL.class);
        ((CheckBoxPreference) activity.findPreference("settings_remove_icon_key")).setChecked(true);
        click("settings_remove_icon_key");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(launcher));
        ((CheckBoxPreference) activity.findPreference("settings_remove_icon_key")).setChecked(false);
        click("settings_remove_icon_key");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(launcher));

        // Offers are counted as a difference, so lines logged earlier don't matter.
        int offers = logs("AppBrain", "offer");
        click("more_free_apps_top");
        click("more_free_apps");
        assertEquals(offers + 2, logs("AppBrain", "offer"));
        assertEquals(AppInfo.developerAppsUrl(), click("more_devid_apps").getDataString());
        assertEquals(AppInfo.marketUrl(app.getPackageName()), click("comment_this_app").getDataString());
        // The share key wraps the send intent in EXTRA_INTENT, as Intent.createChooser does, so
        // the inner intent is unwrapped for checking.
        Intent share = click("share_this_app").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(AppInfo.shareText(app.getPackageName()), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aKeyItDoesNotKnowIsLeftToTheFramework() {
        // daydream_key has no handler, so false leaves the click to PreferenceActivity's default
        // handling.
        assertFalse(activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference("daydream_key")));
    }

    @Test
    public void anyPreferenceChangeRequestsAReload() {
        ((CheckBoxPreference) activity.findPreference("daydream_key")).setChecked(false);
        // setUp cleared the flag, so only this checkbox change can have set it.
        assertTrue(AppState.reloadRequested);
    }

    static void assertAdRowsOpenTheirUrls(PreferenceActivity activity, PreferenceGroup rows) {
        String[] titles = activity.getResources().getStringArray(R.array.ad_titles);
        String[] urls = activity.getResources().getStringArray(R.array.ad_urls);
        // Rows must match the arrays one to one and in order; a click on each must start an
        // activity whose data is the url at the same index.
        assertEquals(urls.length, rows.getPreferenceCount());
        for (int i = 0; i < urls.length; i++) {
            Preference row = rows.getPreference(i);
            // getView(null, null) builds a fresh row view outside any list, which is enough to
            // read its label.
            TextView label = row.getView(null, null).findViewById(R.id.ad_title_label);
            assertEquals(titles[i], label.getText().toString());
            row.performClick(activity.getPreferenceScreen());
            assertEquals(urls[i], shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void adRowsOpenTheirUrlsInSettingsAndInTheDevelopersList() {
        // In settings the rows sit in the recommended_title group, while AdList puts them straight
        // on its screen.
        assertAdRowsOpenTheirUrls(activity, (PreferenceGroup) activity.findPreference("recommended_title"));
        AdList list = Robolectric.buildActivity(AdList.class).setup().get();
        assertAdRowsOpenTheirUrls(list, list.getPreferenceScreen());
    }
}

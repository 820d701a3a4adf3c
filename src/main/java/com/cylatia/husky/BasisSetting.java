/*
 * Base settings activity. It loads the settings XML, puts the banner layout in place, and listens
 * to the default shared preferences so that any change sets AppState.reloadRequested. Preference
 * clicks are routed by key: they pick an image, toggle the launcher icon, share the app, or open
 * store pages. A picked image comes back through onActivityResult with request code 0 and is saved
 * as a scaled copy in the app's files directory. Random rolls in onResume and onDestroy call hooks
 * that subclasses override.
 */
package com.cylatia.husky;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import java.io.File;
import java.util.Random;

public class BasisSetting extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * A static field that stays null until the first onCreate; onPreferenceTreeClick reads it, so
     * that method relies on onCreate having run.
     */
    public static SharedPreferences prefs;
    LinearLayout adContainer;
    ComponentName launcherComponent;

    PackageManager packageManager;
    String packageName;
    PreferenceCategory recommendedCategory;

    Random random;
    int screenSize;

    static {
        prefs = null;
    }

    public BasisSetting() {
        // 800 is used only until onCreate replaces it with the longer screen side.
        this.screenSize = 800;
        this.random = new Random();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.packageName = getPackageName();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        AppInfo.iconSize = metrics.densityDpi / 3;
        // Takes the longer side: 1080x1920 gives 1920 and 480x800 gives 800 (both above 700);
        // 480x640 gives 640.
        this.screenSize = metrics.heightPixels > metrics.widthPixels ? metrics.heightPixels : metrics.widthPixels;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);
        addPreferencesFromResource(R.xml.settings);
        // Runs after addPreferencesFromResource; the adview_top container it provides is where
        // subclasses add their banner.
        setContentView(R.layout.adview_banners);
        this.adContainer = (LinearLayout) findViewById(R.id.adview_top);
        this.recommendedCategory = (PreferenceCategory) findPreference("recommended_title");
        AdManager.addAdPreferences(this, this.recommendedCategory, AdPlacement.NodeRce);
        this.packageManager = getPackageManager();
        // The ActivityL component is what the remove-icon preference turns on or off.
        this.launcherComponent = new ComponentName(this, ActivityL.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the image picker started for "load_image_key"; data is null when
        // the picker is cancelled.
        if (requestCode == 0 && data != null) {
            String imagePath = ImageUtils.getPath(this, data.getData());
            String filesDir = getFilesDir().getPath();
            File imageFile = new File(imagePath);
            // The target name never changes, so each new pick replaces the previous copy, which is
            // deleted first.
            File targetFile = new File(filesDir + "/xxoo_p.jpg");
            // larger screens get a larger copy of the picked image
            int maxSize = this.screenSize > 700 ? 1024 : 512;
            boolean isCopied;
            if (imageFile.exists()) {
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                // The flag follows whether the scaled save succeeded; a missing source file counts
                // as not copied.
                isCopied = ImageUtils.saveScaled(imagePath, targetFile, maxSize);
            } else {
                isCopied = false;
            }
            if (isCopied) {
                AppState.customImageLoaded = true;
            }
            // A reload is asked for even when the copy failed; customImageLoaded is set only on
            // success.
            AppState.reloadRequested = true;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key counts, so every settings change causes a reload.
        AppState.reloadRequested = true;
    }

    protected void openTopApps() {
    }

    protected void openMoreApps() {
    }

    protected void showInterstitial() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        float randomA = this.random.nextFloat();
        // nextFloat falls in the open range (0.75, 0.85) about one time in ten.
        if (0.75f < randomA && randomA < 0.85f) {
            showInterstitial();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        float randomA = this.random.nextFloat();
        // The same one-in-ten chance, using the range (0.35, 0.45).
        if (0.35f < randomA && randomA < 0.45f) {
            openTopApps();
        }
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // A preference with no key is left to default handling by returning false.
        if (preference.getKey() != null) {
            try {
                Uri uri;
                if (preference.getKey().equals("load_image_key")) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    startActivityForResult(intent, 0);
                } else if (preference.getKey().equals("settings_remove_icon_key")) {
                    // Reads the value stored under the same key; true disables the ActivityL
                    // component and false enables it again.
                    if (prefs.getBoolean("settings_remove_icon_key", false)) {
                        // DONT_KILL_APP keeps the app running.
                        this.packageManager.setComponentEnabledSetting(this.launcherComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    } else {
                        this.packageManager.setComponentEnabledSetting(this.launcherComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                } else if (preference.getKey().equals("more_free_apps_top")) {
                    openTopApps();
                } else if (preference.getKey().equals("more_free_apps")) {
                    openMoreApps();
                } else if (preference.getKey().equals("more_devid_apps")) {
                    // Opens the developer's store listing page.
                    uri = Uri.parse(AppInfo.developerAppsUrl());
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                } else if (preference.getKey().equals("share_this_app")) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", AppInfo.shareText(this.packageName));
                    // Sends the app name as the subject and AppInfo.shareText as the body, and
                    // lets the user pick the target app.
                    startActivity(Intent.createChooser(intent, getText(R.string.app_name)));
                } else if (preference.getKey().equals("comment_this_app")) {
                    uri = Uri.parse(AppInfo.marketUrl(this.packageName));
                    startActivity(new Intent("android.intent.action.VIEW", uri));
                } else {
                    // Unknown keys return false, so the framework handles them as usual; any
                    // exception above also returns false.
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            return true;
        }
        return false;
    }
}

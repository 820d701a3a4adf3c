/*
 * Runs the wallpaper's libGDX scene as a screensaver on API 17 and newer. When it is attached, it
 * tells the wallpaper engines a dream has started before setting itself up; when dreaming stops,
 * it asks for a reload and tells the engines the dream has ended. Engine slot 0 is told whenever
 * it exists, but slot 1 only while it is visible.
 */
package com.cylatia.husky;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidDaydream;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class Daydream extends AndroidDaydream {
    @Override
    public void onAttachedToWindow() {
        // The engines are told before super.onAttachedToWindow and before the scene is set up.
        if (LwpService.engines != null) {
            if (LwpService.engines[0] != null) {
                LwpService.engines[0].dreamStarted();
            }
            if (LwpService.engines[1] != null && LwpService.engines[1].isVisible()) {
                LwpService.engines[1].dreamStarted();
            }
        }
        super.onAttachedToWindow();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.i = false;
        cfg.h = false;
        cfg.p = false;
        // "daydream_key" defaults to true, so the screensaver is not interactive unless the
        // setting is turned off.
        setInteractive(!prefs.getBoolean("daydream_key", true));
        setFullscreen(true);
        // checks the package name suffix
        if (getPackageName().substring(27).equals("husky")) {
            // If the package name matches, the same WallpaperApp as the live wallpaper is used;
            // otherwise initialize gets a null listener.
            initialize(new WallpaperApp(this), cfg);
        } else {
            initialize(null, cfg);
        }
    }

    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();
        // reloadRequested is set before the engines are told.
        AppState.reloadRequested = true;
        if (LwpService.engines != null) {
            if (LwpService.engines[0] != null) {
                LwpService.engines[0].dreamStopped();
            }
            if (LwpService.engines[1] != null && LwpService.engines[1].isVisible()) {
                LwpService.engines[1].dreamStopped();
            }
        }
    }
}

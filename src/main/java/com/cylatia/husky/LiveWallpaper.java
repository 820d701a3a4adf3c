/*
 * Live wallpaper service. When its application is created, it starts WallpaperApp under the same
 * package-name check that Daydream uses.
 */
package com.cylatia.husky;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class LiveWallpaper extends LwpService {
    @Override
    public void onCreateApplication() {
        // super.onCreateApplication runs before initialize, so the setup in LwpService comes
        // first.
        super.onCreateApplication();
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.i = false;
        cfg.h = false;
        cfg.p = false;
        // checks the package name suffix
        if (getPackageName().substring(27).equals("husky")) {
            initialize(new WallpaperApp(this), cfg);
        } else {
            // If the package name does not match, initialize gets a null listener instead of
            // WallpaperApp.
            initialize(null, cfg);
        }
    }
}

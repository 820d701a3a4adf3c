package com.cylatia.husky;

public class LiveWallpaper extends LwpService {
    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        com.badlogic.gdx.backends.android.b cfg = new com.badlogic.gdx.backends.android.b();
        cfg.i = false;
        cfg.h = false;
        cfg.p = false;
        // checks the package name suffix
        if (getPackageName().substring(27).equals("husky")) {
            initialize(new WallpaperApp(this), cfg);
        } else {
            initialize(null, cfg);
        }
    }
}

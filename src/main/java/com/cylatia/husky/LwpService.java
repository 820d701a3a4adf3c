/*
 * Live wallpaper base service that keeps wallpaper engine references in static fields so other
 * components, such as Daydream, can reach them.
 */
package com.cylatia.husky;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class LwpService extends AndroidLiveWallpaperService {
    /**
     * Holds the most recently created engine; each new engine replaces the one before.
     */
    public static WallpaperEngine engine;
    public static final SharedState state;
    /**
     * Always has two slots, which Daydream reads as index 0 and index 1.
     */
    public static WallpaperEngine[] engines;

    static {
        engine = null;
        engines = new WallpaperEngine[2];
        state = new SharedState();
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Stores the engine's creation time in AppState.
        AppState.engineCreatedTime = System.currentTimeMillis();
        engine = new WallpaperEngine(this);
        return engine;
    }
}

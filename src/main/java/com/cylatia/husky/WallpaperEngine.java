package com.cylatia.husky;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * A wallpaper engine: slot 0 of LwpService.engines for the first, slot 1 for a second one such as
 * the preview. A daydream pauses it while it shows.
 */
public class WallpaperEngine extends AndroidLiveWallpaperService.AndroidWallpaperEngine {
    private final int slot;

    public WallpaperEngine(AndroidLiveWallpaperService service) {
        service.super();
        this.slot = LwpService.engines[0] == null ? 0 : 1;
        LwpService.engines[this.slot] = this;
    }

    @Override
    public void onDestroy() {
        if (LwpService.engines[this.slot] == this) {
            LwpService.engines[this.slot] = null;
        }
        super.onDestroy();
    }

    public void dreamStarted() {
        onPause();
    }

    public void dreamStopped() {
        if (isVisible()) {
            onResume();
        }
    }
}

/*
 * Runs the wallpaper service and the daydream under Robolectric. It calls the host's engine and
 * dream callbacks by hand. It judges what was shown by the texture that the listener's sprite
 * batch drew last. LwpService and AppState keep static state that outlives a test, so setUp clears
 * the engine slots and both flags first.
 */
package com.cylatia.husky;

import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Plays the host: no host attaches an engine or a dream window under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private LiveWallpaper service;

    @Before
    public void setUp() {
        // Without this reset, an engine slot or flag left by an earlier test would change which
        // slot a new engine takes or which picture is drawn.
        Arrays.fill(LwpService.engines, null);
        AppState.customImageLoaded = false;
        AppState.reloadRequested = false;
        service = Robolectric.setupService(LiveWallpaper.class);
    }

    /**
     * In the stub backend only the visibility change unpauses the engine, so the earlier surface
     * calls create and size the listener but render nothing.
     */
    private WallpaperEngine showEngine() {
        WallpaperEngine engine = (WallpaperEngine) service.onCreateEngine();
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 480, 800);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /**
     * Throws if the batch has drawn nothing yet, since drawn is then null.
     */
    private String drawn() {
        return ((WallpaperApp) service.listener).batch.drawn.file.path();
    }

    /**
     * Three arbitrary bytes are enough, since the stub texture only reads the file.
     */
    private File picked() throws IOException {
        File file = new File(service.getFilesDir(), "xxoo_p.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    @Test
    public void theEngineDrawsTheDefaultPictureThenThePickedOne() throws IOException {
        WallpaperEngine engine = showEngine();
        assertSame(engine, LwpService.engine);
        assertTrue(AppState.engineCreatedTime > 0);
        assertEquals("husky.png", drawn());

        File picked = picked();
        // Both flags plus a redraw stand in for picking a picture; the render swaps to the file
        // and clears reloadRequested.
        AppState.customImageLoaded = true;
        AppState.reloadRequested = true;
        engine.onSurfaceRedrawNeeded(null);
        assertEquals(picked.getPath(), drawn());
        assertFalse(AppState.reloadRequested);
    }

    @Test
    public void aPictureStillThereAfterARestartIsDrawn() throws IOException {
        File picked = picked();
        showEngine();
        assertTrue(AppState.customImageLoaded);
        assertEquals(picked.getPath(), drawn());
    }

    @Test
    public void twoEnginesTakeTheirSlotsAndADaydreamPausesThem() {
        WallpaperEngine home = showEngine();
        WallpaperEngine preview = showEngine();
        assertSame(home, LwpService.engines[0]);
        assertSame(preview, LwpService.engines[1]);

        Daydream dream = Robolectric.setupService(Daydream.class);
        dream.onAttachedToWindow();
        WallpaperApp app = (WallpaperApp) service.listener;
        // Cleared so that any draw while the dream is attached would show as non-null.
        app.batch.drawn = null;
        home.onSurfaceRedrawNeeded(null);
        preview.onSurfaceRedrawNeeded(null);
        assertNull(app.batch.drawn);
        dream.onDreamingStopped();
        assertEquals("husky.png", drawn());

        preview.onDestroy();
        assertNull(LwpService.engines[1]);
        assertSame(home, LwpService.engines[0]);
    }

    @Test
    public void theDaydreamIgnoresTouchesUnlessTurnedOffAndAsksForAReloadWhenItStops() {
        Daydream dream = Robolectric.setupService(Daydream.class);
        dream.onAttachedToWindow();
        assertFalse(dream.isInteractive());
        dream.onDreamingStarted();
        assertEquals("husky.png", ((WallpaperApp) dream.listener).batch.drawn.file.path());
        dream.onDreamingStopped();
        assertTrue(AppState.reloadRequested);

        // With daydream_key off, a newly attached dream is interactive.
        PreferenceManager.getDefaultSharedPreferences(dream).edit().putBoolean("daydream_key", false).commit();
        dream = Robolectric.setupService(Daydream.class);
        dream.onAttachedToWindow();
        assertTrue(dream.isInteractive());
    }
}

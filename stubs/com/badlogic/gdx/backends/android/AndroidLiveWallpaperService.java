/*
 * Unlike libGDX's backend, which renders continuously on a GL thread, this stub renders only on
 * surface change, redraw and resume. It calls create on the first surface, and pause and dispose
 * when the last engine is destroyed.
 */
package com.badlogic.gdx.backends.android;

import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Stand-in for libGDX's live-wallpaper backend. It does no GL: its engines drive the one listener
 * from the host's surface and visibility callbacks.
 */
public class AndroidLiveWallpaperService extends WallpaperService {
    public ApplicationListener listener;
    private boolean applicationCreated;
    private boolean listenerCreated;
    private int engineCount;

    public void onCreateApplication() {
    }

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.files = new AndroidFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new AndroidWallpaperEngine();
    }

    public class AndroidWallpaperEngine extends WallpaperService.Engine {
        private boolean visible;
        private boolean paused = true;

        public AndroidWallpaperEngine() {
            engineCount++;
            if (!applicationCreated) {
                applicationCreated = true;
                onCreateApplication();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            if (listener != null && !listenerCreated) {
                listenerCreated = true;
                listener.create();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (listenerCreated) {
                listener.resize(width, height);
            }
            onSurfaceRedrawNeeded(holder);
        }

        @Override
        public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
            if (listenerCreated && !paused) {
                listener.render();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        public void onPause() {
            paused = true;
            if (listenerCreated) {
                listener.pause();
            }
        }

        public void onResume() {
            paused = false;
            if (listenerCreated) {
                listener.resume();
            }
            onSurfaceRedrawNeeded(null);
        }

        @Override
        public void onDestroy() {
            if (--engineCount == 0 && listenerCreated) {
                listenerCreated = false;
                listener.pause();
                listener.dispose();
            }
            super.onDestroy();
        }
    }
}

/*
 * Unlike libGDX's daydream, which renders on a GL thread, this stub creates the listener in
 * initialize and renders once per dream start.
 */
package com.badlogic.gdx.backends.android;

import android.os.Environment;
import android.service.dreams.DreamService;
import android.util.DisplayMetrics;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/** Stand-in for libGDX's daydream backend. It does no GL: the dream's start and stop drive the listener. */
public class AndroidDaydream extends DreamService {
    public ApplicationListener listener;

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.files = new AndroidFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
        if (listener != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            listener.create();
            listener.resize(metrics.widthPixels, metrics.heightPixels);
        }
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        if (listener != null) {
            listener.resume();
            listener.render();
        }
    }

    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();
        if (listener != null) {
            listener.pause();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (listener != null) {
            listener.dispose();
        }
        super.onDetachedFromWindow();
    }
}

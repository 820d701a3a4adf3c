package com.flurry.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Flurry analytics SDK: it logs each session call. */
public final class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
        Log.i("Flurry", "start");
    }

    public static void onEndSession(Context context) {
        Log.i("Flurry", "end");
    }
}

package com.appbrain;

import android.content.Context;
import android.util.Log;

/** Stand-in for the AppBrain ad SDK: it logs each call and shows nothing. */
public final class e_2 {
    static final String TAG = "AppBrain";

    public static void a(Context context) {
        Log.i(TAG, "init");
    }

    public static b a() {
        return new b();
    }

    /** The ad service. */
    public static final class b {
        /** Shows the offer wall. */
        public void a(Context context) {
            Log.i(TAG, "offer");
        }
    }
}

/*
 * Builds one row for each entry of the ad_titles array. Each row pairs its title with the ad_urls
 * entry at the same index and the shared ad_icon drawable. Rows are appended to the given group in
 * array order.
 */
package com.cylatia.husky;

import android.app.Activity;
import android.content.res.Resources;
import android.preference.PreferenceGroup;

/**
 * Adds the recommended apps of res/values/arrays.xml as Ad rows.
 */
public final class AdManager {
    public static void addAdPreferences(Activity activity, PreferenceGroup group, AdPlacement placement) {
        Resources res = activity.getResources();
        String[] titles = res.getStringArray(R.array.ad_titles);
        String[] urls = res.getStringArray(R.array.ad_urls);
        // The loop runs over titles, so ad_urls must have at least as many entries, or indexing it
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            Ad ad = new Ad(activity, null);
            ad.title = titles[i];
            ad.url = urls[i];
            ad.icon = res.getDrawable(R.drawable.ad_icon);
            group.addPreference(ad);
        }
    }
}

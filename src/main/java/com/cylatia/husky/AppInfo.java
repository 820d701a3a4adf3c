package com.cylatia.husky;

/**
 * The app's fixed facts: its release time and its store links.
 */
public final class AppInfo {
    /**
     * Ad row icon size in pixels, set from the screen density.
     */
    public static int iconSize = 48;
    /**
     * Release time (2015-01-01 UTC). Interstitials wait until it is over 14 days old.
     */
    public static long referenceTime = 1420070400000L;

    public static String marketUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    public static String developerAppsUrl() {
        return "https://play.google.com/store/apps/developer?id=Cylatia";
    }

    public static String shareText(String packageName) {
        return "Try this live wallpaper: " + marketUrl(packageName);
    }
}

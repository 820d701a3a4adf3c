package com.cylatia.husky;

/**
 * State shared by the screens, the wallpaper and the daydream.
 */
public final class AppState {
    /**
     * Set when the wallpaper must load its picture again; its next render clears it.
     */
    public static boolean reloadRequested;
    /**
     * Set once the user's picture is saved in files/xxoo_p.jpg.
     */
    public static boolean customImageLoaded;
    public static long engineCreatedTime;
}

/*
 * Two launcher modes; LauncherTest switches to AD through setMode.
 */
package com.cylatia.husky;

public enum LaunchMode {
    NORMAL, AD
}

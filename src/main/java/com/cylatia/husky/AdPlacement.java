/*
 * Placement constant that AdList passes when it adds the ad rows.
 */
package com.cylatia.husky;

public enum AdPlacement {
    NodeRce
}

package com.cylatia.husky;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

/**
 * The developer's apps: the same Ad rows as the settings screen recommends.
 */
public class AdList extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        setPreferenceScreen(screen);
        AdManager.addAdPreferences(this, screen, AdPlacement.NodeRce);
    }
}

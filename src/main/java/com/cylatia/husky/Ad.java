/*
 * Shows a preference row with an icon and a title, and opens a stored URL when the row is tapped.
 * The public fields are set from outside before the row is bound.
 */
package com.cylatia.husky;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Ad extends Preference implements Preference.OnPreferenceClickListener {
    public Drawable icon;
    public String title;
    public String url;

    public Ad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row listens for its own clicks, so no outside listener is needed.
        setOnPreferenceClickListener(this);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The layout is inflated with no parent.
        return ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.ad, null);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        try {
            // A null or unopenable url throws here, and the exception is caught.
            getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        } catch (Exception e) {
        }
        // Returns true even when the launch failed, so the click always counts as handled.
        return true;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TextView ad_title_label = (TextView) view.findViewById(R.id.ad_title_label);
        if (this.icon != null) {
            // setCompoundDrawables needs bounds set first; the square uses AppInfo.iconSize, which
            // is densityDpi / 3 (480 dpi gives 160 px).
            this.icon.setBounds(0, 0, AppInfo.iconSize, AppInfo.iconSize);
            ad_title_label.setCompoundDrawablePadding(8);
            ad_title_label.setCompoundDrawables(this.icon, null, null, null);
        }
        if (ad_title_label != null) {
            ad_title_label.setText(this.title);
            ad_title_label.setGravity(Gravity.CENTER_VERTICAL);
        }
    }
}

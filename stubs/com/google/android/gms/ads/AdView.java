package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for the Google Mobile Ads SDK's banner: an empty view of a banner's height that logs each call. */
public class AdView extends View {
    private AdSize size;

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A banner is 50 dp high.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + size);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}

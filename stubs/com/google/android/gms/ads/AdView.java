/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner ad: a view that loads no content. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the ID the SDK's view stores.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Loads an ad: no content here. */
    public void loadAd(AdRequest request) {
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad. Every request is filled; showing uses the ad up. */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        // Sets loaded at once with no onAdLoaded call; the SDK loads over the network first.
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: it opens, and closes at once. */
    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}

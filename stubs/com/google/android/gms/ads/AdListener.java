/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

/** Listens to an ad's events. */
public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }
}

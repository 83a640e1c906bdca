/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

/** An ad size. */
public class AdSize {
    /** The banner size that fills the screen's width. */
    public static final AdSize SMART_BANNER = new AdSize();
}

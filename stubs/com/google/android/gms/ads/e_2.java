/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

/** An ad size. */
public class e_2 {
    /** The banner size that fills the screen's width. */
    public static final e_2 g = new e_2();
}

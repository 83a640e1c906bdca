/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** The SDK's start; nothing to set up here. */
public class MobileAds {
    /**
     * Does nothing, unlike the SDK's start.
     */
    public static void initialize(Context context, String appId) {
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

/** An ad request. */
public class d_2 {

    /** Builds an ad request. */
    public static class a_2 {

        public a_2 b(boolean testDevice) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}

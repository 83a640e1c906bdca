/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {

    /** Builds an ad request. */
    public static class Builder {

        /**
         * Ignores the flag; the SDK's builder records it.
         */
        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

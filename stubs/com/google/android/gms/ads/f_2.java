/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ads are not rebuilt:
 * it keeps only the members that the app calls, under the names it calls them by.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner ad: a view that loads no content. */
public class f_2 extends View {
    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    /** Loads an ad: no content here. */
    public void a(d_2 request) {
    }
}

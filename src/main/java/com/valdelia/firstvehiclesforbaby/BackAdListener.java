/*
 * Listens to the back interstitial: when the ad opens it posts afterAdTask on uiHandler after
 * afterAdDelayMs, so navigation goes on under the ad, and when it closes it requests the next one.
 */
package com.valdelia.firstvehiclesforbaby;

import com.google.android.gms.ads.AdListener;

class BackAdListener extends AdListener {
    final MainActivity activity;

    BackAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.requestBackInterstitial();
    }

    @Override
    public void onAdOpened() {
        this.activity.uiHandler.postDelayed(this.activity.afterAdTask, this.activity.afterAdDelayMs);
    }
}

/*
 * Listens to the category interstitial: opening posts afterAdTask on uiHandler after
 * afterAdDelayMs, so the screen changes beneath the ad, and closing requests another category
 * interstitial.
 */
package com.valdelia.firstvehiclesforbaby;

import com.google.android.gms.ads.AdListener;

class CategoryAdListener extends AdListener {
    final MainActivity activity;

    CategoryAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.requestCategoryInterstitial();
    }

    @Override
    public void onAdOpened() {
        this.activity.uiHandler.postDelayed(this.activity.afterAdTask, this.activity.afterAdDelayMs);
    }
}

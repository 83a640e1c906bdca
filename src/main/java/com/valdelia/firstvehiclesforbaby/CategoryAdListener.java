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
        MainActivity mainActivity = this.activity;
        mainActivity.uiHandler.postDelayed(mainActivity.afterAdTask, (long) mainActivity.afterAdDelayMs);
    }
}

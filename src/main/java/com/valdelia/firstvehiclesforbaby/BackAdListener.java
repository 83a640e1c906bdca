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
        MainActivity mainActivity = this.activity;
        mainActivity.uiHandler.postDelayed(mainActivity.afterAdTask, (long) mainActivity.afterAdDelayMs);
    }
}

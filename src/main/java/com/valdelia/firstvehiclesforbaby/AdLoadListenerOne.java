package com.valdelia.firstvehiclesforbaby;

import com.google.android.gms.ads.AdListener;

class AdLoadListenerOne extends AdListener {
    final MainActivity activity;

    AdLoadListenerOne(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.requestCategoryInterstitial();
    }

    @Override
    public void onAdOpened() {
        MainActivity mainActivity = this.activity;
        mainActivity.uiHandler.postDelayed(mainActivity.idleResetTask, (long) mainActivity.rateCheckLimit);
    }
}

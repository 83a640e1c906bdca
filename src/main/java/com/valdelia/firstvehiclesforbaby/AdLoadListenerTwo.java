package com.valdelia.firstvehiclesforbaby;

import com.google.android.gms.ads.AdListener;

class AdLoadListenerTwo extends AdListener {
    final MainActivity activity;

    AdLoadListenerTwo(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.requestBackInterstitial();
    }

    @Override
    public void onAdOpened() {
        MainActivity mainActivity = this.activity;
        mainActivity.uiHandler.postDelayed(mainActivity.idleResetTask, (long) mainActivity.rateCheckLimit);
    }
}

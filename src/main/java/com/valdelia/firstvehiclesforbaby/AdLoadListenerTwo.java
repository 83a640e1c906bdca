package com.valdelia.firstvehiclesforbaby;

class AdLoadListenerTwo extends com.google.android.gms.ads.b_2 {
    final MainActivity activity;

    AdLoadListenerTwo(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.requestBackInterstitial();
    }

    @Override
    public void e() {
        MainActivity mainActivity = this.activity;
        mainActivity.uiHandler.postDelayed(mainActivity.idleResetTask, (long) mainActivity.rateCheckLimit);
    }
}

package com.valdelia.firstvehiclesforbaby;

class AdLoadListenerOne extends com.google.android.gms.ads.b_2 {
    final MainActivity activity;

    AdLoadListenerOne(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.requestCategoryInterstitial();
    }

    @Override
    public void e() {
        MainActivity mainActivity = this.activity;
        mainActivity.uiHandler.postDelayed(mainActivity.idleResetTask, (long) mainActivity.rateCheckLimit);
    }
}

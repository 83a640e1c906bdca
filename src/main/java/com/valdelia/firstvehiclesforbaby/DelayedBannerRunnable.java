package com.valdelia.firstvehiclesforbaby;

class DelayedBannerRunnable implements Runnable {
    final MainActivity activity;

    DelayedBannerRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.playItemSound(0);
    }
}

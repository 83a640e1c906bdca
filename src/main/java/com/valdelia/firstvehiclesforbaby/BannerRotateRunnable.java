/*
 * Rotates the slides: it shows slideIndex, advances it cyclically (with three slides 1→2→3→1), and
 * reposts itself after slideDelay seconds.
 */
package com.valdelia.firstvehiclesforbaby;

class BannerRotateRunnable implements Runnable {
    final BannerManager manager;

    BannerRotateRunnable(BannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.setBannerState(this.manager.slideIndex);
        this.manager.slideIndex = (this.manager.slideIndex % this.manager.bannerCount) + 1;
        this.manager.handler.postDelayed(this.manager.slideRunnable, this.manager.slideDelay * 1000);
    }
}

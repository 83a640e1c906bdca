/*
 * When run, plays the sound of item 0, the first vehicle of the current category.
 */
package com.valdelia.firstvehiclesforbaby;

class FirstSoundRunnable implements Runnable {
    final MainActivity activity;

    FirstSoundRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.playItemSound(0);
    }
}

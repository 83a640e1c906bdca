/*
 * Finishes a navigation that waited on an interstitial, reading the activity's adPending: 0 shows
 * the menu screen, 1 the game screen, any other value does nothing.
 */
package com.valdelia.firstvehiclesforbaby;

class AfterAdRunnable implements Runnable {

    final MainActivity activity;

    AfterAdRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.adPending == 0) {
            this.activity.showMenuScreen();
        } else if (this.activity.adPending == 1) {
            this.activity.showGameScreen();
        }
    }
}

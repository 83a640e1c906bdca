/*
 * Moves categoryPager one page back with smooth scrolling when a touch is released. Returning true
 * for every event keeps the whole gesture, ACTION_UP included, for this listener.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class PreviousPageTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    PreviousPageTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.categoryPager.setCurrentItem(this.activity.categoryPager.getCurrentItem() - 1, true);
        }
        return true;
    }
}

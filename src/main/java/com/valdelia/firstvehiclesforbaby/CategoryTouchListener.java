/*
 * Forwards every touch on a menu cell to onCategoryTouch with a one-based category number, so cell
 * index 0 passes 1; that call's return decides whether the event is consumed.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class CategoryTouchListener implements View.OnTouchListener {
    final int index;
    final MainActivity activity;

    CategoryTouchListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.activity.onCategoryTouch(event, this.index + 1);
    }
}

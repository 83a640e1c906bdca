package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
    final int index;
    final MainActivity activity;

    BannerTouchListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.activity.onCategoryTouch(event, this.index + 1);
    }
}

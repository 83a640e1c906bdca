package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class OptionZeroTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    OptionZeroTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.saveRateType(0);
        this.activity.rateDialog.dismiss();
        return true;
    }
}

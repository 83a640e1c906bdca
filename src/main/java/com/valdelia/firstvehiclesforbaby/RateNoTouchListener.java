/*
 * Stores rate type 1 and closes the rate dialog on the first touch event of any action, consuming
 * that event.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class RateNoTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    RateNoTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.saveRateType(1);
        this.activity.rateDialog.dismiss();
        return true;
    }
}

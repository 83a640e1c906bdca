/*
 * Any touch action, not only a lift, stores rate type 0 and dismisses the rate dialog; returning
 * true consumes the event.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class RateLaterTouchListener implements View.OnTouchListener {

    final MainActivity activity;

    RateLaterTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.activity.saveRateType(0);
        this.activity.rateDialog.dismiss();
        return true;
    }
}

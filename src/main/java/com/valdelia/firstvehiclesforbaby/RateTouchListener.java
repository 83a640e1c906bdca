/*
 * Handles a touch on its control once a rating level is set; a ratingLevel of 0 leaves the event
 * unhandled. Otherwise it saves rate type 2, opens this app's store page for levels above 3 or
 * shows the success toast for lower ones, then dismisses the dialog. The action type is not
 * checked, so the first event of a touch, normally ACTION_DOWN, triggers all of this.
 */
package com.valdelia.firstvehiclesforbaby;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class RateTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    RateTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.ratingLevel == 0) {
            return false;
        }
        this.activity.saveRateType(2);
        if (this.activity.ratingLevel > 3) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // the store prefix is set by a BannerManager, which is not made while ads are removed
            new BannerManager(this.activity);
            intent.setData(Uri.parse(BannerManager.marketPrefix + BannerManager.packageName));
            this.activity.startActivity(intent);
        } else {
            this.activity.showSuccessToast();
        }
        this.activity.rateDialog.dismiss();
        return true;
    }
}

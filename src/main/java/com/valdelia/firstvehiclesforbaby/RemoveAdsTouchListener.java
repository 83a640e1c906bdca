/*
 * On a finger lift, opens the remove-ads dialog; earlier actions of the gesture are consumed
 * without effect.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class RemoveAdsTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;

	RemoveAdsTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.showRemoveAdsDialog();
        }
		return true;
	}
}

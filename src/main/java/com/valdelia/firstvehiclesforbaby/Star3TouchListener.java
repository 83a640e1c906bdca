/*
 * Sets the rating to three stars through setRatingStars whatever the action, the press included,
 * and consumes the event.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class Star3TouchListener implements View.OnTouchListener {

	final MainActivity activity;

	Star3TouchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.setRatingStars(3);
        return true;
    }
}

/*
 * Sets the rating to five stars through setRatingStars on any action, including the press, and
 * consumes the event.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class Star5TouchListener implements View.OnTouchListener {

	final MainActivity activity;

	Star5TouchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.setRatingStars(5);
        return true;
    }
}

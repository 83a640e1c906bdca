/*
 * Sets the rating to two stars on any touch action, so a press alone updates the stars, and
 * consumes the event.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class Star2TouchListener implements View.OnTouchListener {
	
	final MainActivity activity;

	Star2TouchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.setRatingStars(2);
		return true;
	}
}

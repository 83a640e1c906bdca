/*
 * Sets the rating to four stars on any touch action; the press alone fills them, and the event is
 * consumed.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class Star4TouchListener implements View.OnTouchListener {

	final MainActivity activity;

	Star4TouchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.setRatingStars(4);
		return true;
	}
}

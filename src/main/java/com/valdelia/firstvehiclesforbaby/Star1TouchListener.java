/*
 * Sets the rating to one star through setRatingStars on any touch action, including the press
 * itself, and consumes the event.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class Star1TouchListener implements View.OnTouchListener {

	final MainActivity activity;

	Star1TouchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.setRatingStars(1);
        return true;
    }
}

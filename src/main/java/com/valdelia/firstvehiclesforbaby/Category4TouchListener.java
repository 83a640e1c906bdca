package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class Category4TouchListener implements View.OnTouchListener {

	final MainActivity activity;

	Category4TouchListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.setRatingStars(4);
		return true;
	}
}

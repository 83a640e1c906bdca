/*
 * On a finger lift, flips the app's sound on or off through toggleSound; every action is consumed
 * so that the lift arrives.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class SoundToggleTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;

	SoundToggleTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
        {
			activity.toggleSound();
        }
		return true;
	}
}

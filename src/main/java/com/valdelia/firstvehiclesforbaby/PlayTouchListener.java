/*
 * On a finger lift, replays the sound for the pager's current item, so the play button says the
 * name of whichever vehicle is on screen.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class PlayTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;

	PlayTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int item = activity.categoryPager.getCurrentItem();
            activity.playItemSound(item);
        } 
		return true;
	}
}

/*
 * On a finger lift, stops the playing name sound and returns to the menu, through the back
 * interstitial when one can show.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener{
	
	final MainActivity activity;

	MenuTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_UP acts, but true is returned for every action so the view keeps getting the
		// gesture up to the lift.
		if (event.getAction() == MotionEvent.ACTION_UP)
        {
			MainActivity.currentSoundPool.stop(activity.playingStreamId);
			// adPending 0 tells afterAdTask to show the menu once the ad opens; when no ad shows,
			// the menu is shown at once.
			activity.adPending = 0;
			if (!activity.tryShowBackAd())
        	{
        		activity.showMenuScreen();
        	}
        }
		return true;
	}
}

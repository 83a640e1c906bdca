/*
 * Closes the activity on click, calling its incrementNoCount before finish so that call always
 * happens first.
 */
package com.valdelia.firstvehiclesforbaby;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	ExitClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
        activity.incrementNoCount();
        activity.finish();
    }
}

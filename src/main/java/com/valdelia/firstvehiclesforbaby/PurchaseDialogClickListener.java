/*
 * Starts the ad-removal purchase through the activity's billingHelper for any dialog button, since
 * which is never read.
 */
package com.valdelia.firstvehiclesforbaby;

import android.content.DialogInterface;

class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;

	PurchaseDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	   activity.billingHelper.launchPurchase();
	}
}

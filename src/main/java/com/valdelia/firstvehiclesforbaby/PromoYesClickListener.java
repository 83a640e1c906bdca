/*
 * Accepts the end promo: records choice type 1, closes the dialog and opens BannerManager.adUrl in
 * a viewing activity. The choice is saved before startActivity, so it is stored even if starting
 * the activity throws.
 */
package com.valdelia.firstvehiclesforbaby;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PromoYesClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	PromoYesClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
        activity.saveChoiceType(1);
        activity.endPromoDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(BannerManager.adUrl));
        activity.startActivity(intent);
    }
}

package com.valdelia.firstvehiclesforbaby;

// The promo's main image does what its "yes" image does.
class PromoThreeListener extends PromoTwoListener {

	PromoThreeListener(MainActivity activity) {
		super(activity);
	}
}

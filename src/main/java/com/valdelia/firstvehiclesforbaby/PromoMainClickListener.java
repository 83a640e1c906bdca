/*
 * Adds no behavior of its own; the constructor only passes the activity up to the superclass.
 */
package com.valdelia.firstvehiclesforbaby;

// The promo's main image does what its "yes" image does.
class PromoMainClickListener extends PromoYesClickListener {

	PromoMainClickListener(MainActivity activity) {
		super(activity);
	}
}

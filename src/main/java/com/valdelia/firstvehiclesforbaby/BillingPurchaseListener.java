/*
 * Handles the end of a purchase flow. It returns without effect when the helper has been disposed,
 * the result failed, or verifyPurchase rejects the purchase. A verified purchase of any other SKU
 * is also ignored. For the ad-removal SKU it applies the same ad-free state as
 * BillingInventoryListener: adsRemoved is set, markPurchased is called, the remove-ads button and
 * banner ad are hidden, and grid slots 5, 7 and 8 get other drawables.
 */
package com.valdelia.firstvehiclesforbaby;

import android.util.Log;
import android.view.View;

import billing.play.iab.util.IabHelper;
import billing.play.iab.util.IabResult;
import billing.play.iab.util.Purchase;

class BillingPurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    final RemoveAdsBilling billingManager;

    BillingPurchaseListener(RemoveAdsBilling billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        String stringBuilder = "Purchase finished: " +
                result +
                ", purchase: " +
                purchase;
        Log.i("", stringBuilder);
        // if we were disposed of in the meantime, quit.
        if (this.billingManager.billingHelper == null) {
            return;
        }
        if (result.isFailure()) {
            return;
        }
        // Verification runs before the SKU check, so a rejected purchase leaves adsRemoved
        // untouched whatever its SKU.
        if (!this.billingManager.verifyPurchase(purchase)) {
            return;
        }
        // Only the ad-removal SKU changes state. Each slot needs both its id array entry and its
        // ImageView set, as in the inventory path.
        if (purchase.getSku().equals(this.billingManager.adRemovalSku)) {
            this.billingManager.activity.adsRemoved = true;
            this.billingManager.activity.markPurchased();
            this.billingManager.activity.removeAdsButton.setVisibility(View.GONE);
            this.billingManager.activity.bannerAd.setVisibility(View.GONE);
            Log.i("BillingManager", "Congratulating user for purchase.");
            this.billingManager.activity.groupImageIds[5] = R.drawable.menu_boats;
            this.billingManager.activity.groupImageIds[7] = R.drawable.menu_race;
            this.billingManager.activity.groupImageIds[8] = R.drawable.menu_construction;
            this.billingManager.activity.gridImages[5].setImageResource(this.billingManager.activity.groupImageIds[5]);
            this.billingManager.activity.gridImages[7].setImageResource(this.billingManager.activity.groupImageIds[7]);
            this.billingManager.activity.gridImages[8].setImageResource(this.billingManager.activity.groupImageIds[8]);
        }
    }
}

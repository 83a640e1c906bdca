/*
 * Handles the reply to the inventory query. If the ad-removal SKU is owned and verifyPurchase
 * accepts it, the activity switches to its ad-free state. That means adsRemoved is set,
 * markPurchased is called, the remove-ads button and banner ad are hidden, and grid slots 5, 7 and
 * 8 get other drawables. A failed query, or a helper already set to null, changes nothing.
 */
package com.valdelia.firstvehiclesforbaby;

import android.util.Log;
import android.view.View;

import billing.play.iab.util.IabHelper;
import billing.play.iab.util.IabResult;
import billing.play.iab.util.Inventory;
import billing.play.iab.util.Purchase;

class BillingInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    final RemoveAdsBilling billingManager;

    BillingInventoryListener(RemoveAdsBilling billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result,
                  Inventory inventory) {
        Log.i("BillingManager", "Query inventory finished.");
        // Have we been disposed of in the meantime? If so, quit.
        if (this.billingManager.billingHelper == null) {
            return;
        }
        // A failed query keeps the current adsRemoved value instead of clearing it.
        if (result.isFailure()) {
            return;
        }
        Log.i("BillingManager", "Query inventory was successful.");

        Purchase premiumPurchase = inventory.getPurchase(this.billingManager.adRemovalSku);
        // After a successful query, a missing or unverified purchase sets adsRemoved to false.
        this.billingManager.activity.adsRemoved = premiumPurchase != null && this.billingManager.verifyPurchase(premiumPurchase);
        String stringBuilder = "User is " + (this.billingManager.activity.adsRemoved ? "No Ad" : "Ad");
        Log.i("BillingManager", stringBuilder);

        if (this.billingManager.activity.adsRemoved) {
            this.billingManager.activity.markPurchased();
            this.billingManager.activity.removeAdsButton.setVisibility(View.GONE);
            this.billingManager.activity.bannerAd.setVisibility(View.GONE);
            // The id array and the shown ImageViews are updated together. BillingPurchaseListener
            // applies the same three swaps after a new purchase.
            this.billingManager.activity.groupImageIds[5] = R.drawable.menu_boats;
            this.billingManager.activity.groupImageIds[7] = R.drawable.menu_race;
            this.billingManager.activity.groupImageIds[8] = R.drawable.menu_construction;
            this.billingManager.activity.gridImages[5].setImageResource(this.billingManager.activity.groupImageIds[5]);
            this.billingManager.activity.gridImages[7].setImageResource(this.billingManager.activity.groupImageIds[7]);
            this.billingManager.activity.gridImages[8].setImageResource(this.billingManager.activity.groupImageIds[8]);
        }
    }
}

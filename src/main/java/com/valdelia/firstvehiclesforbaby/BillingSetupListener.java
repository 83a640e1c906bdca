/*
 * Runs when billing setup ends and, unless ads are already removed, starts the inventory query.
 * The query's result goes to the manager's setupListener. A failed setup is only logged and does
 * not stop the query attempt. If starting the query throws, adsHidden is set and the remove-ads
 * button, when present, is hidden.
 */
package com.valdelia.firstvehiclesforbaby;

import android.util.Log;
import android.view.View;

import billing.play.iab.util.IabHelper;
import billing.play.iab.util.IabResult;

class BillingSetupListener implements IabHelper.OnIabSetupFinishedListener {
    final RemoveAdsBilling billingManager;

    BillingSetupListener(RemoveAdsBilling billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        Log.i("BillingManager", "Setup finished.");
        if (!result.isSuccess()) {
            Log.d("Problem", "Problem setting up In-app Billing: " + result);
        }
        // Have we been disposed of in the meantime? If so, quit.
        if (this.billingManager.billingHelper == null) {
            return;
        }

        Log.i("BillingManager", "Setup successful");
        // No query runs when adsRemoved is already true, so that state is not re-checked here.
        if (!this.billingManager.activity.adsRemoved) {
            Log.i("BillingManager", "Querying inventory.");
            try {
                this.billingManager.billingHelper.queryInventoryAsync(this.billingManager.setupListener);
            } catch (Exception ex) {
                this.billingManager.activity.adsHidden = true;
                if (this.billingManager.activity.removeAdsButton != null) {
                    this.billingManager.activity.removeAdsButton.setVisibility(View.GONE);
                }
            }
        }
    }
}

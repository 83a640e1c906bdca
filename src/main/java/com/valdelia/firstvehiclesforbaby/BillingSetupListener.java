package com.valdelia.firstvehiclesforbaby;

import android.util.Log;
import android.view.View;

import b.b.a.a.e;
import b.b.a.a.f;

class BillingSetupListener implements e.c {
    final RemoveAdsBilling billingManager;

    BillingSetupListener(RemoveAdsBilling billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void a(f result) {
        Log.i("BillingManager", "Setup finished.");
        if (!result.c()) {
            Log.d("Problem", "Problem setting up In-app Billing: " + result);
        }
        // Have we been disposed of in the meantime? If so, quit.
        if (this.billingManager.billingHelper == null) {
            return;
        }

        Log.i("BillingManager", "Setup successful");
        if (!this.billingManager.activity.adsRemoved) {
            Log.i("BillingManager", "Querying inventory.");
            try {
                this.billingManager.billingHelper.a(this.billingManager.setupListener);
            } catch (Exception ex) {
                this.billingManager.activity.adsHidden = true;
                if (this.billingManager.activity.removeAdsButton != null) {
                    this.billingManager.activity.removeAdsButton.setVisibility(View.GONE);
                }
            }
        }
    }
}

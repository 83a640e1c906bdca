package com.valdelia.firstvehiclesforbaby;

import android.util.Log;
import android.view.View;

import b.b.a.a.e;
import b.b.a.a.f;
import b.b.a.a.g;
import b.b.a.a.h;

class BillingInventoryListener implements e.d {
    final RemoveAdsBilling billingManager;

    BillingInventoryListener(RemoveAdsBilling billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void a(f result,
                  g inventory) {
        Log.i("BillingManager", "Query inventory finished.");
        // Have we been disposed of in the meantime? If so, quit.
        if (this.billingManager.billingHelper == null) {
            return;
        }
        if (result.b()) {
            return;
        }
        Log.i("BillingManager", "Query inventory was successful.");

        h premiumPurchase = inventory.b(this.billingManager.adRemovalSku);
        this.billingManager.activity.adsRemoved = premiumPurchase != null && this.billingManager.verifyPurchase(premiumPurchase);
        String stringBuilder = "User is " + (this.billingManager.activity.adsRemoved ? "No Ad" : "Ad");
        Log.i("BillingManager", stringBuilder);

        if (this.billingManager.activity.adsRemoved) {
            this.billingManager.activity.markPurchased();
            this.billingManager.activity.removeAdsButton.setVisibility(View.GONE);
            this.billingManager.activity.bannerAd.setVisibility(View.GONE);
            this.billingManager.activity.groupImageIds[5] = 2131165265;
            this.billingManager.activity.groupImageIds[7] = 2131165262;
            this.billingManager.activity.groupImageIds[8] = 2131165257;
            this.billingManager.activity.gridImages[5].setImageResource(this.billingManager.activity.groupImageIds[5]);
            this.billingManager.activity.gridImages[7].setImageResource(this.billingManager.activity.groupImageIds[7]);
            this.billingManager.activity.gridImages[8].setImageResource(this.billingManager.activity.groupImageIds[8]);
        }
    }
}

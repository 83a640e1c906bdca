package com.valdelia.firstvehiclesforbaby;

import android.util.Log;
import android.view.View;

import b.b.a.a.e;
import b.b.a.a.f;
import b.b.a.a.h;

class BillingPurchaseListener implements e.b_2 {
    final RemoveAdsBilling billingManager;

    BillingPurchaseListener(RemoveAdsBilling billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void a(f result, h purchase) {
        String stringBuilder = "Purchase finished: " +
                result +
                ", purchase: " +
                purchase;
        Log.i("", stringBuilder);
        // if we were disposed of in the meantime, quit.
        if (this.billingManager.billingHelper == null) {
            return;
        }
        if (result.b()) {
            return;
        }
        if (!this.billingManager.verifyPurchase(purchase)) {
            return;
        }
        if (purchase.b().equals(this.billingManager.adRemovalSku)) {
            this.billingManager.activity.adsRemoved = true;
            this.billingManager.activity.markPurchased();
            this.billingManager.activity.removeAdsButton.setVisibility(View.GONE);
            this.billingManager.activity.bannerAd.setVisibility(View.GONE);
            Log.i("BillingManager", "Congratulating user for purchase.");
            this.billingManager.activity.groupImageIds[5] = 2131165265;
            this.billingManager.activity.groupImageIds[7] = 2131165262;
            this.billingManager.activity.groupImageIds[8] = 2131165257;
            this.billingManager.activity.gridImages[5].setImageResource(this.billingManager.activity.groupImageIds[5]);
            this.billingManager.activity.gridImages[7].setImageResource(this.billingManager.activity.groupImageIds[7]);
            this.billingManager.activity.gridImages[8].setImageResource(this.billingManager.activity.groupImageIds[8]);
        }
    }
}

/*
 * Wraps an IabHelper for the single ad-removal purchase made from a MainActivity. setUpBilling
 * must run first, building the helper from the joined key and starting setup; launchPurchase then
 * starts the flow for adRemovalSku with purchaseListener, and the activity routes results through
 * onActivityResult. dispose releases the helper and clears the reference.
 */
package com.valdelia.firstvehiclesforbaby;

import android.content.Intent;
import android.view.View;

import billing.play.iab.util.IabHelper;
import billing.play.iab.util.Purchase;

public class RemoveAdsBilling {
	
	MainActivity activity;
	IabHelper billingHelper;
	String base64Key = "";
	
	//Used to generate key
	String keyPart1 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjOY2b1ULS/SpU6H0vWxrI7dVWiTaYKuYPBqeNzsCN0r/mWhJtkWE8aTY74MoZur1xc";
	String keyPart2 = "AuZhFCqoqX0jbf5jst5dTkVt1CeygxPOpR3gnlzrx4QMCa6MlbhT0IgcpxVlQ09sAQUZCEvLupgKRDRQ2BH2UQYbGZ+KYXsDmp5N+NwwCAKSdRw";
	String keyPart3 = "uPldwpox75WdC/4se5AoA1jWhGLkMTmTXfmi3S+gS44RGSJKvtvZP5grAh6h+chQt7PdnD8H1hxWPOFtaU6Y/XCPod/+ULZ2Zd3pfkHe//RJ1GIB";
	String keyPart4 =  "s815E7Z+jTa44e2BmYw/FWuvn4FXMkHFHKT8ZUnR+d5OrzbUX84OwIDAQAB";
	
	String adRemovalSku = "no_ad";
	
	IabHelper.QueryInventoryFinishedListener setupListener = 
			new BillingInventoryListener(this);
			
	IabHelper.OnIabPurchaseFinishedListener purchaseListener = 
			new BillingPurchaseListener(this);
	
	public RemoveAdsBilling(MainActivity ma) {
		activity = ma;
		// setUpBilling hands this joined value to IabHelper, so the four parts must stay in this
		// order.
		base64Key = keyPart1 + keyPart2 + keyPart3 + keyPart4;
	}
	
	public void dispose() {
		if (billingHelper != null) {
				billingHelper.dispose();
				billingHelper = null;
		}
	}
	
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{

	    // Returns false without a helper, before setUpBilling or after dispose, leaving the result
	    // for the caller.
	    if (billingHelper == null) return false;
	    // Pass on the activity result to the helper for handling
	    if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
	        return false;
	    }
	    else {
	        return true;
	    }
	}
	
	boolean verifyPurchase(Purchase purchase) {
		return true;
	}
	
	public void setUpBilling() 
	{
		billingHelper = new IabHelper(activity, base64Key); 
		billingHelper.startSetup(new BillingSetupListener(this));
	}
	
	public void launchPurchase() 
	{
		try {
			billingHelper.launchPurchaseFlow(activity, adRemovalSku, 10001, 
					purchaseListener, "");
		} catch (Exception e) {
			// Reached when starting the flow throws, including while billingHelper is null; ads
			// are then flagged hidden and the button, if present, set to GONE.
			activity.adsHidden = true;
			if (activity.removeAdsButton != null) activity.removeAdsButton.setVisibility(View.GONE);
		}
	}
	
}

/*
 * Stand-in for the in-app billing helper and the store behind it, which are not served here.
 * Billing is not rebuilt: it answers unpaid unless a test sets a SKU paid.
 */
package billing.play.iab.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /** The SKUs that the store holds as paid; empty unless a test sets one. */
    private static final Set<String> paidSkus = new HashSet<>();

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: marks a SKU as paid in the store, or not. */
    public static void setPaid(String sku, boolean paid) {
        if (paid) {
            paidSkus.add(sku);
        } else {
            paidSkus.remove(sku);
        }
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // Answers OK at once, while the real helper binds the billing service first and calls back
        // later.
        listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory = new Inventory();
        for (String sku : paidSkus) {
            inventory.addPurchase(new Purchase(sku));
        }
        listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        // Calls the listener here, while the real flow opens the store's purchase screen and
        // answers through handleActivityResult.
        if (paidSkus.contains(sku)) {
            listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Success"), new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(IabResult.USER_CANCELED, "User canceled."), null);
        }
    }

    /** No purchase screen is started, so there is no result to handle. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}

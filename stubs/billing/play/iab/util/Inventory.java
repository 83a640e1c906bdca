/*
 * Stand-in for the in-app billing helper and the store behind it, which are not served here.
 * Billing is not rebuilt: it answers unpaid unless a test sets a SKU paid.
 */
package billing.play.iab.util;

import java.util.HashMap;
import java.util.Map;

/** What the store holds as bought, by SKU. */
public class Inventory {
    /**
     * Only purchases; the real inventory also holds SKU details.
     */
    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}

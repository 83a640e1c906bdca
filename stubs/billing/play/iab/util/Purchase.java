/*
 * Stand-in for the in-app billing helper and the store behind it, which are not served here.
 * Billing is not rebuilt: it answers unpaid unless a test sets a SKU paid.
 */
package billing.play.iab.util;

public class Purchase {
    /**
     * Only the SKU; no token or signature.
     */
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}

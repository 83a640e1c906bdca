/*
 * Stand-in for the in-app billing helper and the store behind it, which are not served here.
 * Billing is not rebuilt: it answers unpaid unless a test sets a SKU paid.
 */
package billing.play.iab.util;

public class IabResult {
    static final int OK = 0;
    static final int USER_CANCELED = 1;

    private final int response;
    private final String message;

    IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + response + ")";
    }
}

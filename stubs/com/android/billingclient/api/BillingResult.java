// Stand-in for the Google Play Billing library, which is not served here: only the members the app calls.
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** 0 OK, 1 USER_CANCELED, 5 DEVELOPER_ERROR, 8 ITEM_NOT_OWNED, -1 SERVICE_DISCONNECTED. */
    public int getResponseCode() {
        return responseCode;
    }
}

// Stand-in for the Google Play Billing library, which is not served here: only the members the app calls.
// Nothing is charged: the client connects at once, answers product details for the ids asked, and a
// purchase flow ends with no purchase (USER_CANCELED). A purchase appears only when a test calls
// testPurchase; once acknowledged it is no longer returned by queryPurchasesAsync. Every answer
// comes on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /** The purchases of the (single) user, kept across clients as the Play Store keeps them. */
    private static final List<Purchase> purchases = new ArrayList<>();
    /** The client built last: the one whose listener hears of a purchase a test makes. */
    private static BillingClient lastClient;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(0)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** The flow is left unpaid: the listener hears USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(-1);
        }
        mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(1), null));
        return new BillingResult(0);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId));
        }
        mainHandler.post(() -> responseListener.onProductDetailsResponse(new BillingResult(0), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (!purchase.acknowledged) {
                    owned.add(purchase);
                }
            }
        }
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(0), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
            AcknowledgePurchaseResponseListener responseListener) {
        BillingResult result = new BillingResult(8);
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    result = purchase.acknowledged
                            ? new BillingResult(5)
                            : new BillingResult(0);
                    purchase.acknowledged = true;
                }
            }
        }
        final BillingResult answer = result;
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    /**
     * For tests only: the user pays for productId. The purchase is kept (unacknowledged) and
     * reported to the listener of the last client built, as a finished purchase flow is.
     */
    public static void testPurchase(String productId) {
        Purchase purchase;
        synchronized (purchases) {
            purchase = new Purchase(productId, "token-" + (purchases.size() + 1));
            purchases.add(purchase);
        }
        BillingClient client = lastClient;
        if (client != null && client.ready) {
            client.mainHandler.post(() -> client.listener.onPurchasesUpdated(
                    new BillingResult(0), Collections.singletonList(purchase)));
        }
    }

    /** For tests only: forgets every purchase and client. */
    public static void testReset() {
        synchronized (purchases) {
            purchases.clear();
        }
        lastClient = null;
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            lastClient = new BillingClient(listener);
            return lastClient;
        }
    }
}

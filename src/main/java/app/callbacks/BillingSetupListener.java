/*
 * Connection listener for the Play Billing client: once setup succeeds it refreshes product
 * details through the activity, then asks for purchases the user already owns and routes them
 * through RewardAdCallback to the activity's purchase handling. A lost connection is ignored, so
 * nothing reconnects from here.
 */
package app.callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.prirorio.calculusgame.game.GameActivity;

public final class BillingSetupListener
        implements BillingClientStateListener {

    public final GameActivity gameActivity;

    public BillingSetupListener(GameActivity gameActivity) {

        this.gameActivity = gameActivity;
    }

    /**
     * Left empty: after a disconnect the client stays down until a caller, such as the buy-coins
     * dialog, starts a new connection.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {

        // Nothing is queried unless setup returns response code 0 (OK).
        if (billingResult.getResponseCode() == 0) {

            GameActivity gameActivity = this.gameActivity;
            gameActivity.queryProducts();
            BillingClient billingClient = gameActivity.billingClient;
            QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
            // "inapp" limits the query to one-time products, not subscriptions.
            builder.setProductType("inapp");
            QueryPurchasesParams params = builder.build();
            // Results go to RewardAdCallback, which processes each purchase only when the query
            // result's response code is 0 (OK).
            billingClient.queryPurchasesAsync(params, new RewardAdCallback(gameActivity));
        }
    }
}

package app.callbacks;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.prirorio.calculusgame.game.GameActivity;

import p2.BillingRequestParams;
import p2.BillingStateListener;

/**
 * Once billing connects, this loads the products and the existing in-app purchases.
 */
public final class BillingSetupListener
        implements BillingStateListener {

    public final GameActivity gameActivity;

    public BillingSetupListener(GameActivity gameActivity) {

        this.gameActivity = gameActivity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(c_2 billingResult) {

        // Nothing is queried unless setup returns a equal to 0.
        if (billingResult.a == 0) {

            GameActivity gameActivity = this.gameActivity;
            gameActivity.queryProducts();
            a_2 billingClient = gameActivity.billingClient;
            BillingRequestParams.Builder builder = new BillingRequestParams.Builder();
            builder.productType = "inapp";
            BillingRequestParams params = new BillingRequestParams(builder);
            // Results go to RewardAdCallback, which processes each purchase only when the query
            // result's a is 0.
            billingClient.D(params, new RewardAdCallback(gameActivity));
        }
    }
}

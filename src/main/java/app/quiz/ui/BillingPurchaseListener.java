/*
 * Completes the billing connection. When setup returns response code 0 (success), it requests the
 * product list and the in-app purchases the user already owns. Any other code does nothing.
 */
package app.quiz.ui;

import com.prirorio.calculusgame.quiz.QuizMain;

public final class BillingPurchaseListener
        implements com.android.billingclient.api.BillingClientStateListener {
    public final QuizMain quizMain;
    public BillingPurchaseListener(QuizMain quizMain) {
        this.quizMain = quizMain;
    }
    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        if (result.getResponseCode() == 0) {
            quizMain.queryProducts();
            // Query existing in-app purchases
            com.android.billingclient.api.QueryPurchasesParams.Builder paramsBuilder =
                    com.android.billingclient.api.QueryPurchasesParams.newBuilder();
            paramsBuilder.setProductType("inapp");
            // Purchases already made are handled as purchase updates.
            quizMain.billingClient.queryPurchasesAsync(paramsBuilder.build(),
                    (queryResult, purchases) -> quizMain.purchasesUpdatedListener.onPurchasesUpdated(queryResult, purchases));
        }
    }
    /**
     * A lost connection is not retried here. The buy-coins branch of QuizDialogClickListener
     * rebuilds and reconnects the client when it finds it not ready.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }
}

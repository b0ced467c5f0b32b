/*
 * Handles clicks on system and message-dialog buttons: deferring the next level, hiding a hint for
 * good, or opening the coin purchase cart. For the cart, it links the price views to purchase
 * listeners when the billing client is ready, and otherwise rebuilds and reconnects the client.
 * Every click plays the click sound and ends by dismissing messageDialog.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import app.callbacks.DialogClickListener;
import app.callbacks.ScreenClickListener;
import app.callbacks.AddCoinsClickListener;
import prefs.PrefsHelper;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Objects;

//Dialog and buttons system UI clicks
public final class QuizDialogClickListener implements View.OnClickListener {

    public final QuizMain quizMain;
    public final int buttonAction;

    public QuizDialogClickListener(QuizMain quizMain, int buttonAction) {
        this.quizMain = quizMain;
        this.buttonAction = buttonAction;
    }

    @Override
    public final void onClick(View v) {

        quizMain.playSound(quizMain.clickSound);

        if (buttonAction == R.string.later) {
            // Putting off the next level clears the pending flag and shows an interstitial, or
            // requests one if none is ready.
            quizMain.nextLevelPending = 0;
            if (quizMain.interstitialReady) {
                quizMain.showInterstitialAd();
            }
            else {
                quizMain.loadInterstitialAd();
            }
        }

        if (buttonAction == R.string.noShowAgain1) {
            // Stores "1" under keyHint to record the user's choice.
            PrefsHelper.putString(quizMain.hintPrefs, "keyHint", "1");
        }

        if (buttonAction == R.string.buy_coins) {
            quizMain.purchaseDialogBuilder = new android.app.AlertDialog.Builder(quizMain);
            // Each click inflates a fresh cart layout and replaces the dialog and view fields on
            // quizMain, so they point at the newest cart.
            final View customLayout = quizMain.getLayoutInflater().inflate(R.layout.purchase_cart, null);
            quizMain.price1View = customLayout.findViewById(R.id.showPrice1);
            quizMain.price2View = customLayout.findViewById(R.id.showPrice2);
            quizMain.price3View = customLayout.findViewById(R.id.showPrice3);
            quizMain.closePurchaseView = customLayout.findViewById(R.id.closePurchase);
            quizMain.purchaseDialogBuilder.setView(customLayout);
            quizMain.purchaseDialog = quizMain.purchaseDialogBuilder.create();
            // requireNonNull throws at once if the new dialog has no window.
            Objects.requireNonNull(quizMain.purchaseDialog.getWindow()).setBackgroundDrawableResource(R.drawable.purchase_bg);
            quizMain.purchaseDialog.show();
            // The back key can close the cart, but a tap outside it cannot.
            quizMain.purchaseDialog.setCancelable(true);
            quizMain.purchaseDialog.setCanceledOnTouchOutside(false);
            if (quizMain.billingClient.isReady()) {
                quizMain.queryProducts();
                // The prices shown are whatever price1 to price3 hold at this moment.
                quizMain.price1View.setText(quizMain.price1);
                quizMain.price2View.setText(quizMain.price2);
                quizMain.price3View.setText(quizMain.price3);
                // The price views get click listeners only once productList is set; until then
                // they show text only.
                if ((quizMain.productList != null)) {
                    quizMain.price1View.setOnClickListener(new ScreenClickListener(quizMain, 2));
                    quizMain.price2View.setOnClickListener(new DialogClickListener(quizMain, 3));
                    quizMain.price3View.setOnClickListener(new app.callbacks.DialogButtonListener(4, quizMain));
                }
            }
            else {
                // The rebuilt client needs a purchase listener, so a missing one stops here with
                // an exception before any connection is tried.
                if (quizMain.purchasesUpdatedListener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                quizMain.billingClient = com.android.billingclient.api.BillingClient.newBuilder(quizMain)
                        .setListener(quizMain.purchasesUpdatedListener).enablePendingPurchases().build();
                // Once setup succeeds, BillingPurchaseListener queries the products and the
                // earlier purchases, while the toast asks the user to retry.
                quizMain.billingClient.startConnection(new BillingPurchaseListener(quizMain));
                Toast.makeText(quizMain, "Google Billing Unavailable, Retry!", Toast.LENGTH_LONG).show();
            }
            quizMain.closePurchaseView.setOnClickListener(new AddCoinsClickListener(3,quizMain));
        }
        // messageDialog is read after the branches; the cart is held in purchaseDialog, so this
        // call does not close it.
        quizMain.messageDialog.dismiss();
    }

}

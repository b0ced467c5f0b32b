/*
 * Click handler shared by buttons of the activity's bigDialog; buttonStringId, a string resource
 * id, decides what the click does before the dialog is dismissed. The three "don't show again" ids
 * store "1" under keyFab1, keyFab2 or keyFab3, and buy_coins opens the purchase cart dialog. The
 * cart shows prices only if the billing client is ready; otherwise it rebuilds the client and
 * starts a new connection whose BillingSetupListener queries products once setup is OK.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import prefs.PrefsHelper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.GameActivity;

import java.util.Objects;

public final class DialogCancelListener
        implements View.OnClickListener {

    public final GameActivity gameActivity;
    public final int buttonStringId;

    public DialogCancelListener(GameActivity gameActivity, int buttonStringId) {

        this.gameActivity = gameActivity;
        this.buttonStringId = buttonStringId;
    }

    @Override
    public final void onClick(View view) {

        GameActivity gameActivity = this.gameActivity;

        // The touch sound plays for every button id, including ids that match none of the branches
        // below.
        gameActivity.playSound(gameActivity.touchSoundId);

        if (buttonStringId == R.string.noShowAgain1) {

            PrefsHelper.putString(gameActivity.fabPrefs, "keyFab1", "1");
        }

        if (buttonStringId == R.string.noShowAgain2) {

            PrefsHelper.putString(gameActivity.fabPrefs, "keyFab2", "1");
        }

        if (buttonStringId == R.string.noShowAgain3) {

            PrefsHelper.putString(gameActivity.fabPrefs, "keyFab3", "1");
        }

        if (buttonStringId == R.string.buy_coins) {

            gameActivity.dialogBuilder = new AlertDialog.Builder(gameActivity);
            final View dialogView =
                    gameActivity.getLayoutInflater().inflate(R.layout.purchase_cart, null);

            gameActivity.price1View = dialogView.findViewById(R.id.showPrice1);
            gameActivity.price2View = dialogView.findViewById(R.id.showPrice2);
            gameActivity.price3View = dialogView.findViewById(R.id.showPrice3);
            gameActivity.closePurchaseView = dialogView.findViewById(R.id.closePurchase);

            gameActivity.dialogBuilder.setView(dialogView);

            gameActivity.alertDialog = gameActivity.dialogBuilder.create();

            Objects.requireNonNull(gameActivity.alertDialog.getWindow())
                    .setBackgroundDrawableResource(R.drawable.purchase_bg);

            gameActivity.alertDialog.show();
            // Back cancels the cart, but a touch outside it does not.
            gameActivity.alertDialog.setCancelable(true);
            gameActivity.alertDialog.setCanceledOnTouchOutside(false);

            final boolean isConnected = gameActivity.billingClient.isReady();
            if (isConnected) {

                gameActivity.queryProducts();
                // The price texts are whatever priceText1 to priceText3 hold when the cart opens.
                gameActivity.price1View.setText(gameActivity.priceText1);
                gameActivity.price2View.setText(gameActivity.priceText2);
                gameActivity.price3View.setText(gameActivity.priceText3);
                // Without a loaded productList the prices are shown, but no click listeners are
                // set on them.
                if (gameActivity.productList != null) {

                    gameActivity.price1View.setOnClickListener(new MultiActionListener(1, gameActivity));
                    gameActivity.price2View.setOnClickListener(new ActionClickListener(1, gameActivity));
                    gameActivity.price3View.setOnClickListener(new ButtonClickListener(1, gameActivity));
                }
            } else {

                PurchasesUpdatedListener purchaseUpdateListener = gameActivity.purchaseListener;

                if (purchaseUpdateListener == null) {

                    // A missing purchaseListener stops here with an exception rather than building
                    // a client with no purchase-update listener.
                    throw new IllegalArgumentException(
                            "Please provide a valid listener for purchases updates.");
                } else {

                    gameActivity.billingClient =
                            BillingClient.newBuilder(gameActivity).setListener(
                                    purchaseUpdateListener).enablePendingPurchases().build();
                    BillingClient billingClient = gameActivity.billingClient;
                    billingClient.startConnection(new BillingSetupListener(gameActivity));
                    // This click only reconnects; prices can appear only when the cart is opened
                    // again with a ready client.
                    Toast.makeText(gameActivity, "Google Billing Unavailable, Retry!", Toast.LENGTH_LONG).show();
                }
            }

            gameActivity.closePurchaseView.setOnClickListener(new HintClickListener(1, gameActivity));
        }

        // Runs for every button id, so bigDialog closes even when the purchase cart opens on top
        // of it.
        gameActivity.bigDialog.dismiss();
    }
}

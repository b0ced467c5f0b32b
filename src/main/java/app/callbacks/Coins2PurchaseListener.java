/*
 * Links the acknowledgement of one coin pack to the coin award, which is deferred to a timer task
 * instead of running inside the billing callback.
 */
package app.callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.prirorio.calculusgame.game.GameActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * After a successful acknowledgement (response code 0, OK), this awards 10000 coins.
 */
public final class Coins2PurchaseListener
        implements AcknowledgePurchaseResponseListener {

    public final GameActivity gameActivity;

    public Coins2PurchaseListener(GameActivity gameActivity) {

        this.gameActivity = gameActivity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {

        GameActivity gameActivity = this.gameActivity;
        if (billingResult.getResponseCode() == 0) {

            Integer coinAmount = 10000;
            Timer timer = new Timer();
            TimerTask timerTask = new CoinAwardTimerTask(gameActivity, coinAmount);
            // A fresh java.util.Timer runs CoinAwardTimerTask once, 100 ms later, on that timer's
            // own thread rather than the thread that delivered the billing result.
            timer.schedule(timerTask, 100L);
        }
    }
}

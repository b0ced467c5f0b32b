/*
 * Serves two reward paths for QuizMain, which is held as an Object and cast on use. A successful
 * purchase acknowledgement schedules a 20000-coin award after 100 ms through QuizMainDelayedTask.
 * An earned ad reward shows a toast, adds its amount to coins and refreshes the coin display.
 */
package app.quiz.ui;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Timer;

public final class RewardBillingListener
        implements com.android.billingclient.api.AcknowledgePurchaseResponseListener,
        com.google.android.gms.ads.OnUserEarnedRewardListener {

    /**
     * This is typed Object, so any value that is not a QuizMain throws ClassCastException when a
     * callback runs.
     */
    public final Object quizMain;

    public RewardBillingListener(Object quizMain) {
        this.quizMain = quizMain;

    }

    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
        int num;
        Integer delay;
        num = 20000;
        if (result.getResponseCode() == 0) {
            delay = num;
            new Timer().schedule(new QuizMainDelayedTask(((QuizMain) quizMain), delay), 100);
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        Toast.makeText(((QuizMain) quizMain), "You've Earned " + reward.getAmount() + " coins!", Toast.LENGTH_LONG).show();
        ((QuizMain) quizMain).coins += reward.getAmount();
        ((QuizMain)quizMain).updateCoinsDisplay();
    }
}

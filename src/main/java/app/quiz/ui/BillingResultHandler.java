/*
 * Reacts to the acknowledgement of a purchase. On success it hands a coin award to a background
 * Timer, whose QuizMainDelayedTask moves the award onto the UI thread.
 */
package app.quiz.ui;

import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Timer;

public final class BillingResultHandler
        implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {

    public final QuizMain quizMain;

    @Override
    public final void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result){
        int num;
        Integer delay;
        num = 10000;
        // A response code of 0 schedules, after 100 ms, a task carrying an award of 10000 coins.
        if (result.getResponseCode() == 0) {
            delay = num;
            // Each success makes a new Timer, and its task runs once.
            new Timer().schedule(new QuizMainDelayedTask(quizMain, delay), 100);
        }
    }

    public BillingResultHandler(QuizMain quizMain) {
        this.quizMain = quizMain;
    }
}

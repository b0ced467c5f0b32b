package app.quiz.ui;

import android.widget.Toast;

import com.google.android.gms.internal.ads.yd;
import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Timer;

/**
 * Same as BillingResultHandler but passes 20000; the stored object has to be a QuizMain for the
 * casts to work.
 */
public final class RewardBillingListener implements p2.c_2, e3.m_2 {

    public final Object quizMain;

    public RewardBillingListener(Object quizMain) {
        this.quizMain = quizMain;

    }

    @Override
    public final void b(com.android.billingclient.api.c_2 result) {
        int num;
        Integer delay;
        num = 20000;
        if (result.a == 0) {
            delay = num;
            new Timer().schedule(new QuizMainDelayedTask(((QuizMain) quizMain), delay), 100);
        }
    }

    @Override
    public final void f(yd reward) {
        // Shows the reward amount, adds it to the coin total, then refreshes the coin display.
        Toast.makeText(((QuizMain) quizMain), "You've Earned " + reward.a() + " coins!", Toast.LENGTH_LONG).show();
        ((QuizMain) quizMain).coins += reward.a();
        ((QuizMain)quizMain).updateCoinsView();
    }
}

package app.quiz.ui;

import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Timer;

public final class BillingResultHandler implements p2.c_2 {

    public final QuizMain quizMain;

    @Override
    public final void b(com.android.billingclient.api.c_2 result){
        int num;
        Integer delay;
        num = 10000;
        // A response code of 0 schedules, after 100 ms, a task carrying a delay of 10000.
        if (result.a == 0) {
            delay = num;
            new Timer().schedule(new QuizMainDelayedTask(quizMain, delay), 100);
        }
    }

    public BillingResultHandler(QuizMain quizMain) {
        this.quizMain = quizMain;
    }
}

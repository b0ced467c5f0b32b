/*
 * A Timer task that runs on the Timer's own thread. It passes the coin amount, together with this
 * instance, to CoinAwardTask on the UI thread.
 */
package app.quiz.ui;

import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.TimerTask;

import app.callbacks.CoinAwardTask;

public final class QuizMainDelayedTask extends TimerTask {

    public final QuizMain quizMain;
    public final Integer amount;

    public QuizMainDelayedTask(QuizMain quizMain, Integer amount) {
        this.quizMain = quizMain;
        this.amount = amount;
    }

    @Override
    public final void run() {
        quizMain.runOnUiThread(new CoinAwardTask(this, amount, 1));
    }
}

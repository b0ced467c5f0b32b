/*
 * Sets awardCount back to 0 on QuizMain 5000 ms after start, one second later than
 * ResetCounterLaterTimer; onTick does nothing.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.quiz.QuizMain;

public final class ResetCounterTimer extends CountDownTimer {

    public final QuizMain quizMain;

    public ResetCounterTimer(QuizMain quizMain) {
        super(5000, 5000);
        this.quizMain = quizMain;
    }
    @Override
    public final void onFinish() {
        quizMain.awardCount = 0;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}

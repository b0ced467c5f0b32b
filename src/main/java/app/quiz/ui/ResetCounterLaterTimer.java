/*
 * Zeroes awardCount on the activity held by the given task 4000 ms after start; the ticks carry no
 * work.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

public final class ResetCounterLaterTimer extends CountDownTimer {

    public final QuizMainDelayedTask task;

    public ResetCounterLaterTimer(QuizMainDelayedTask task) {
        super(4000, 4000);
        this.task = task;
    }

    @Override
    public final void onFinish() {
        task.quizMain.awardCount = 0;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}

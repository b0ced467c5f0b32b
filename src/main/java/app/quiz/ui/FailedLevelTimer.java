/*
 * Shows the failed-level dialog 3000 ms after start; the ticks do nothing. The dialog gets restart
 * and cancel buttons, and its message is then replaced with text naming the level: for level 3, it
 * asks the user to repeat it to unlock level 4.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class FailedLevelTimer extends CountDownTimer {
    public final QuizMain quizMain;
    public FailedLevelTimer(QuizMain quizMain) {
        super(3000, 2000);
        this.quizMain = quizMain;
    }

    @Override
    public final void onFinish() {
        quizMain.showMessageDialog(R.string.not_passed_title, R.string.levelNotPassed, R.string.restart, R.string.cancelNoShow);
        // With no message view, the text from the string resource stays.
        if ((quizMain.dialogMessageView != null)) {
            quizMain.dialogMessageView.setText("You scored below the Pass Mark of 80% for Level " + quizMain.level + ". Kindly repeat the Quiz in order to unlock Level " + (quizMain.level + 1) + ".");
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}

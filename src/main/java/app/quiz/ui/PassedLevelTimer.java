/*
 * Plays the pass sound 3000 ms after start and shows the passed-level dialog with next level and
 * later buttons; the ticks do nothing.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class PassedLevelTimer extends CountDownTimer {
    public final QuizMain quizMain;
    public PassedLevelTimer(QuizMain quizMain) {
        super(3000, 2000);
        this.quizMain = quizMain;
    }

    @Override
    public final void onFinish() {
        quizMain.playSound(quizMain.passSound);
        quizMain.showMessageDialog(R.string.passed_title, R.string.levelPassed, R.string.nextLevel, R.string.later);
        // With a message view present, its text is replaced with one naming both levels: for
        // example, level 2 passed and level 3 unlocked.
        if ((quizMain.dialogMessageView != null)) {
            quizMain.dialogMessageView.setText("You achieved the Pass Mark for Level " + quizMain.level + ".\n Level " + (quizMain.level + 1) + " has been unlocked and awaits!");
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}

/*
 * On click, cancels the given countdown first so its onFinish cannot fire later, then starts the
 * level. If nextLevelPending is 1, it also advances to the next level and dismisses the results
 * dialog. It then closes the given dialog.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.prirorio.calculusgame.quiz.QuizMain;

// Cancels the countdown and closes its dialog
public final class TimerCancelClickListener implements View.OnClickListener {

    public final QuizMain quizMain;
    public final Dialog dialog;
    public final CountDownTimer timer;

    public TimerCancelClickListener(QuizMain quizMain, CountDownTimer timer, Dialog dialog) {
        this.quizMain = quizMain;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        timer.cancel();
        quizMain.startLevel(false);
        if (quizMain.nextLevelPending == 1) {
            quizMain.goToNextLevel();
            quizMain.resultsDialog.dismiss();
        }
        dialog.dismiss();
    }

}

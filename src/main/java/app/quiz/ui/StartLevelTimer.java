/*
 * Opens the level start dialog 2000 ms after start, with start and cancel buttons, and fills its
 * title and message from the text source's intro texts; the ticks do nothing.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class StartLevelTimer extends CountDownTimer {
    public final QuizMain quizMain;
    public StartLevelTimer(QuizMain quizMain) {
        super(2000, 1000);
        this.quizMain = quizMain;
    }

    @Override
    public final void onFinish() {
        quizMain.showMessageDialog(R.string.start_title, R.string.start_text, R.string.startLevel, R.string.cancelNoShow);
        // Both views must exist, so the intro replaces either both texts or neither.
        if ((quizMain.dialogTitleView != null) && (quizMain.dialogMessageView != null)) {
            // Intro text 0 becomes the title and text 1 the message.
            quizMain.dialogTitleView.setText(quizMain.textSource.getIntroTexts()[0]);
            quizMain.dialogMessageView.setText(quizMain.textSource.getIntroTexts()[1]);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
}

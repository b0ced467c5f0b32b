package app.quiz.ui;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

/**
 * CountDownTimer that shows the start dialog once it finishes and fills in
 * the quiz's two labels.
 */
public final class StartDialogTimer extends CountDownTimer {

  public final QuizMain quizMain;

  public StartDialogTimer(QuizMain quizMain) {
    // The total is 2000 ms with a 1000 ms interval, so onFinish runs about two seconds after
    // start() and the ticks are ignored.
    super(2000L, 1000L);
    this.quizMain = quizMain;
  }

  @Override
  public void onFinish() {
    quizMain.showMessageDialog(R.string.start_title,
        R.string.start_text,
        R.string.startLevel,
        R.string.cancelNoShow);
    // The labels are filled in only when both views exist; if either is null, neither is set.
    if (quizMain.dialogTitleView != null
        && quizMain.dialogMessageView != null) {
      quizMain.dialogTitleView.setText(quizMain.textSource.getIntroTexts()[0]);
      quizMain.dialogMessageView.setText(quizMain.textSource.getIntroTexts()[1]);
    }
  }

  // ignoring ticks, don't need to do anything
  @Override
  public void onTick(long millisLeft) {}
}

package app.quiz.ui;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.quiz.QuizMain;

/**
 * CountDownTimer that resets the quiz's flash state once it finishes.
 */
public final class FlashResetTimer extends CountDownTimer {

  public final QuizMain quizMain;

  public FlashResetTimer(QuizMain quizMain) {
    // With a 200 ms total and a 200 ms interval, the flash state falls back to 0 about 200 ms
    // after start().
    super(200L, 200L);
    this.quizMain = quizMain;
  }

  @Override
  public void onFinish() {
    quizMain.flashState = 0;
  }

  // ignoring ticks, don't need to do anything
  @Override
  public void onTick(long millisLeft) {}
}

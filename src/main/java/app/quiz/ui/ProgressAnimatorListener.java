/*
 * Copies each animation frame onto the quiz progress text and bar, so the animated value must be a
 * whole-number percent. A value of 45 shows "45%" and sets progress 45, while a float value would
 * make parseInt throw.
 */
package app.quiz.ui;

import android.animation.ValueAnimator;

import com.prirorio.calculusgame.quiz.QuizMain;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final QuizMain quizMain;

    public ProgressAnimatorListener(QuizMain quizMain) {
        this.quizMain = quizMain;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String s = valueAnimator.getAnimatedValue().toString() + "%";
        quizMain.progressText.setText(s);
        quizMain.progressBar.setProgress(Integer.parseInt(valueAnimator.getAnimatedValue().toString()));
    }
}

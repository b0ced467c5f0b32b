/*
 * After 340 ms, makes the view visible and slides it from its current offset back to translationX
 * 0 over 200 ms, undoing a slide-out such as SlideOutLeftTimer's.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

public final class RevealViewTimer extends CountDownTimer {

    public final View view;

    public RevealViewTimer(ViewGroup view) {
        super(340, 60);
        this.view = view;
    }

    @Override
    public final void onFinish() {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator mainAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f);
        mainAnimator.setDuration(200).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}

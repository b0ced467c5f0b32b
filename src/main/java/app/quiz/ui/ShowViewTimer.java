/*
 * Brings a view back 340 ms after start: the view becomes visible, then its translationX animates
 * to 0 in 200 ms, so a view moved to -1080 by a slide-out returns to its place.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

public final class ShowViewTimer extends CountDownTimer {

    public final View view;

    public ShowViewTimer(ViewGroup view) {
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

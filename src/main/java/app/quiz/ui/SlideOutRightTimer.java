/*
 * Works like the left slide-out but in the positive direction: 220 ms after start, the view turns
 * invisible, then moves to 2 × offset in 100 ms, so an offset of 540 gives +1080. Because the view
 * is hidden first, the move itself is not seen.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

//View hidden off-screen to right
public final class SlideOutRightTimer extends CountDownTimer {

    public final View view;
    public final int offset;

    public SlideOutRightTimer(ViewGroup view, int offset) {
        super(220, 60);
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final void onFinish() {
        view.setVisibility(View.INVISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 2*offset);
        objectAnimator.setDuration(100).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}

/*
 * After 220 ms, makes the view invisible and then moves it to translationX -2 × offset over 100
 * ms; an offset of 540 gives -1080. INVISIBLE keeps the view's layout space, so other views do not
 * shift.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

//View hidden off-screen to left
public final class SlideOutLeftTimer extends CountDownTimer {

    public final View view;
    public final int offset;

    public SlideOutLeftTimer(ViewGroup view, int offset) {
        super(220, 60);
        this.view = view;
        this.offset = offset;
    }

    @Override
    public final void onFinish() {
        view.setVisibility(View.INVISIBLE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -(2*offset));
        objectAnimator.setDuration(100).start();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}

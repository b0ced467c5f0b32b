/*
 * Waits three seconds after the intro dialog opens, then makes its introText visible. It then
 * starts a TextSwapTimer to replace that text later. Its one-second ticks do nothing.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

public final class IntroTimer extends CountDownTimer {
    public final IntroDialogFragment fragment;

    public IntroTimer(IntroDialogFragment fragment) {
        super(3000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.introText.setVisibility(View.VISIBLE);
        TextSwapTimer textSwapTimer = new TextSwapTimer(this);
        textSwapTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}

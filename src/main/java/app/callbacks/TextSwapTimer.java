/*
 * Started by IntroTimer, it waits five more seconds and then swaps the intro dialog's first
 * message for the follow-up text. introText becomes INVISIBLE, so it keeps its layout space, and
 * introTextAfter becomes visible.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

public final class TextSwapTimer extends CountDownTimer {
    public final IntroTimer introTimer;


    public TextSwapTimer(IntroTimer introTimer) {
        super(5000, 1000);
        this.introTimer = introTimer;
    }

    @Override
    public void onFinish() {
        IntroDialogFragment fragment = introTimer.fragment;
        fragment.introText.setVisibility(View.INVISIBLE);
        fragment.introTextAfter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }}

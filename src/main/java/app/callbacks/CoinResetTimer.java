/*
 * One-shot 5-second countdown whose ticks do nothing; when it finishes it sets awardCount back to
 * 0 so the next award can run.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.game.GameActivity;

public final class CoinResetTimer extends CountDownTimer {
    public final GameActivity activity;
    public CoinResetTimer(GameActivity activity) {
        super(5000, 5000);
        this.activity = activity;
    }

    @Override public void onTick(long millisUntilFinished) {}

    @Override public void onFinish() {
        activity.awardCount = 0;
    }
}

package app.callbacks;

import android.os.CountDownTimer;

import com.prirorio.calculusgame.game.GameActivity;

/**
 * One-shot 4-second timer that reopens the game screen's coin award by resetting awardCount to 0.
 */
public final class CoinCooldownTimer extends CountDownTimer {
    public final CoinAwardTimerTask task;
    public CoinCooldownTimer(CoinAwardTimerTask task) {
        super(4000, 4000);
        this.task = task;
    }

    @Override public void onTick(long millisUntilFinished) {}

    @Override public void onFinish() {
        GameActivity activity = task.activity;
        activity.awardCount = 0;
    }
}

/*
 * Runs on the Timer's background thread and posts the coin award to the activity's UI thread,
 * using kind 0 so CoinAwardTask takes its game-activity branch.
 */
package app.callbacks;

import com.prirorio.calculusgame.game.GameActivity;

import java.util.TimerTask;

public final class CoinAwardTimerTask extends TimerTask {
    public final GameActivity activity;
    public final Integer amount;
    public CoinAwardTimerTask(GameActivity activity,Integer amount) {
        super();
        this.activity = activity;
        this.amount = amount;
    }

    @Override public void run() {
        activity.runOnUiThread(new CoinAwardTask(this, amount, 0));
    }
}

package app.callbacks;

import android.widget.Toast;

import app.quiz.ui.QuizMainDelayedTask;
import app.quiz.ui.ResetCounterLaterTimer;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Objects;
import java.util.TimerTask;

/**
 * Adds the rewarded coins to the stored balance of the {@link GameActivity} (kind 0)
 * or the {@link QuizMain} (any other kind) only on the first run, restarts the
 * activity and starts the timer that resets the counter.
 */
public final class CoinAwardTask implements Runnable {
    public final TimerTask task;
    public final Integer amount;
    public final int kind;
    public CoinAwardTask(TimerTask task, Integer amount, int kind) {
        this.kind = kind;
        this.task = task;
        this.amount = amount;
    }

    /**
     * The awardCount counter acts as a guard: only the run that raises it from 0 to 1 awards coins,
     * later runs are ignored until a timer resets it to 0.
     */
    @Override public void run() {
        switch(kind) {
            case 0:
            {
                // Kind 0 requires the task to be a CoinAwardTimerTask; any other type throws
                // ClassCastException here.
                CoinAwardTimerTask adapt = (CoinAwardTimerTask)task;
                GameActivity activity = adapt.activity;
                activity.awardCount++;
                if(activity.awardCount == 1) {
                    // A missing key yields an empty string, which makes parseInt throw
                    // NumberFormatException, so the balance must be stored before any award.
                    String text = activity.coinPrefs.getString("keyCoins", "");
                    Objects.requireNonNull(text);
                    // Example: stored "40" with amount 20 gives coins 60.
                    activity.coins = Integer.parseInt(text);
                    activity.coins = activity.coins + amount;
                    activity.updateCoinsDisplay();
                    Toast.makeText(activity, "If Coins Not Added, Restart App",
                            Toast.LENGTH_LONG).show();
                    // Recreating the screen reloads it from stored state; the new total is shown
                    // beforehand by updateCoinsDisplay.
                    activity.recreate();
                    // Cooldown of 4 seconds puts awardCount back to 0 so a later award can run again.
                    new CoinCooldownTimer(adapt).start();
                }
            }
            break;
            default:
            {
                // Any kind other than 0 requires a QuizMainDelayedTask.
                QuizMainDelayedTask adapt = (QuizMainDelayedTask)task;
                QuizMain qm = adapt.quizMain;
                qm.awardCount++;
                if(qm.awardCount == 1){
                    String text = qm.coinPrefs.getString("keyCoins", "");
                    Objects.requireNonNull(text);
                    qm.coins = Integer.parseInt(text);
                    qm.coins = qm.coins + amount;
                    qm.updateCoinsDisplay();
                    Toast.makeText(qm,"If Coins Not Added, Restart App",
                            Toast.LENGTH_LONG).show();
                    qm.recreate();
                    new ResetCounterLaterTimer(adapt).start();
                }
            }
            break;
        }
    }
}

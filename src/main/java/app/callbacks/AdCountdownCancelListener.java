/*
 * Click handler that aborts a countdown shown in a dialog: it cancels the timer, closes the dialog
 * and frees the activity's orientation lock.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.prirorio.calculusgame.game.GameActivity;

public final class AdCountdownCancelListener
        implements View.OnClickListener {

    public final GameActivity gameActivity;
    public final CountDownTimer timer;
    public final Dialog dialog;

    public AdCountdownCancelListener(GameActivity gameActivity,
            CountDownTimer timer,
            Dialog dialog) {

        this.gameActivity = gameActivity;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        GameActivity gameActivity = this.gameActivity;
        // The timer is cancelled before the dialog goes away, so no later tick or finish callback
        // runs for a dialog that is already closed.
        this.timer.cancel();
        this.dialog.dismiss();
        gameActivity.setOrientationLocked(false);
    }
}

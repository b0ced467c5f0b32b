package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.prirorio.calculusgame.game.GameActivity;

/**
 * Handles the OK button of a wait dialog. It unlocks orientation and closes the dialog; the player
 * stays on the question shown.
 */
public final class WaitOkListener
        implements View.OnClickListener {

    public final GameActivity gameActivity;
    public final Dialog dialog;

    public WaitOkListener(GameActivity gameActivity, Dialog dialog) {

        this.gameActivity = gameActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        GameActivity gameActivity = this.gameActivity;
        gameActivity.setOrientationLocked(false);
        this.dialog.dismiss();
    }
}

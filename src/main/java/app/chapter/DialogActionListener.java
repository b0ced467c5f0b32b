/*
 * Click handler for dialog buttons whose effect is chosen by an action code: 0 plays a
 * DifferentiationFragment's click sound and closes the dialog, and any other value releases a
 * GameActivity's orientation lock, stores "1" under "keyFab4" in its fabPrefs, and closes the
 * dialog. target must be the type the chosen branch casts to, or the click throws
 * ClassCastException.
 */
package app.chapter;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

import com.prirorio.calculusgame.game.GameActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Dialog dialog;

    public DialogActionListener(Object target, Dialog dialog, int action){
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        switch (action) {
            case 0: {
                DifferentiationFragment fragment = (DifferentiationFragment) target;
                MediaPlayer mediaPlayer = fragment.clickSound;
                // The sound is skipped when the fragment holds no player, but the dialog still
                // closes.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
                dialog.dismiss();
                break;
            }
            default: {
                GameActivity activity = (GameActivity) target;
                activity.setOrientationLocked(false);
                activity.fabPrefs.edit().putString("keyFab4", "1").apply();
                dialog.dismiss();
                break;
            }
        }
    }
}

/*
 * Handles a dialog button whose effect depends on the action code. Code 0 opens the big dialog on
 * a DefiniteActivity with the download message, a download button and a cancel button. Any other
 * code plays the touch sound on a ReverseActivity and dismisses its messageDialog.
 */
package app.callbacks;

import android.view.View;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.DefiniteActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.ReverseActivity;

public final class DownloadDialogListener implements View.OnClickListener {
    public final int action;
    public final GameActivity activity;

    public DownloadDialogListener(GameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                DefiniteActivity definiteActivity = (DefiniteActivity) activity;
                definiteActivity.showBigDialog( R.string.download_message, R.string.download_App, R.string.cancel);
                break;
            default:
                ReverseActivity reverseActivity = (ReverseActivity) activity;
                reverseActivity.playSound(reverseActivity.touchSoundId);
                reverseActivity.messageDialog.dismiss();
                break;
        }
    }
}

/*
 * Dismisses one of the game's dialogs, chosen by the action code given at construction. Code 0
 * closes a DefiniteActivity's confirmDialog and 1 closes hintDialog. Any other code treats the
 * activity as a ReverseActivity: it plays the touch sound, may open a store page, then closes
 * messageDialog.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prirorio.calculusgame.game.DefiniteActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.ReverseActivity;

public final class DialogClickHandler implements View.OnClickListener {
    public final int action;
    public final GameActivity activity;

    public DialogClickHandler(GameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The activity passed with action 0 must be a DefiniteActivity, or this cast
                // throws ClassCastException.
                DefiniteActivity definiteActivity = (DefiniteActivity) activity;
                definiteActivity.confirmDialog.dismiss();
                break;
            case 1:
                activity.hintDialog.dismiss();
                break;
            default:
                ReverseActivity reverseActivity = (ReverseActivity) activity;
                reverseActivity.playSound(reverseActivity.touchSoundId);
                // The store page opens only when "keyReverse2" holds a non-empty value. The dialog
                // is dismissed either way.
                if (!reverseActivity.reversePrefs.getString("keyReverse2", "").equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prirorio.integration"));
                    reverseActivity.startActivity(intent);
                }
                reverseActivity.messageDialog.dismiss();
                break;
        }
    }
}

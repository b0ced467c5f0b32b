package common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prirorio.calculusgame.game.DefiniteActivity;

/**
 * The kind picks the action. The target must be of the type that kind casts to, or the click
 * throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 is the OK of the definite level's done dialog: it opens the store page once
     * keyDefinite2 is set, and closes the dialog either way.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                DefiniteActivity activity = (DefiniteActivity) target;
                activity.playSound(activity.touchSoundId);
                // An unset key reads as the empty default, so nothing opens until keyDefinite2
                // holds some text.
                if (!activity.completionPrefs.getString("keyDefinite2", "").equals("")) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.prirorio.integration")));
                }
                activity.messageDialog.dismiss();
            }
            break;
        }
    }
}

package app.chapter;

import android.app.Dialog;
import android.view.View;

/**
 * Plays the fragment's click sound, then closes the dialog; it fails if the media player was
 * released in onDestroy().
 */
public final class StartSoundAndDismissListener implements View.OnClickListener {

    public final DifferentialsFragment fragment;
    public final Dialog dialog;

    public StartSoundAndDismissListener(DifferentialsFragment parent, Dialog dialog) {
        this.fragment = parent;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        fragment.mediaPlayer.start();
        dialog.dismiss();
    }
}

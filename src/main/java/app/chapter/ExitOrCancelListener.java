package app.chapter;

import android.app.Dialog;
import android.view.View;

import com.prirorio.calculusgame.R;

public final class ExitOrCancelListener implements View.OnClickListener {
    public final IntegrationQuizFragment owner;
    public final int action;
    public final Dialog dialog;

    // the action is always the cancel text, so a click only closes the dialog
    public ExitOrCancelListener(IntegrationQuizFragment owner, Dialog dialog) {
        this.owner = owner;
        this.action = R.string.cancelNoShow;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action == R.string.exit) {
            owner.requireActivity().finish();
        }
        // The dismiss runs whatever the action is, so every click closes the dialog.
        dialog.dismiss();
    }
}

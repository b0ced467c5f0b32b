/*
 * Click handler that plays the owning fragment's touchSound and then closes the given dialog.
 */
package app.chapter;

import android.app.Dialog;
import android.view.View;

public final class PlayDismissListener implements View.OnClickListener {
    public final IntegrationQuizFragment owner;
    public final Dialog dialog;

    public PlayDismissListener(IntegrationQuizFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.touchSound.start();
        dialog.dismiss();
    }
}

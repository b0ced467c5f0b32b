package b6;

import android.view.View;

import app.callbacks.SettingsFragment;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 is the OK of the game settings: like its Back callback, it recreates the host screen
     * without a transition, so the settings apply, and closes the dialog.
     */
    @Override
    public void onClick(View v) {
        // Only kind 2 is handled; any other kind does nothing.
        switch (kind) {
            case 2: {
                SettingsFragment fragment = (SettingsFragment) target;
                fragment.requireActivity().recreate();
                // The zero transition ids make the recreate show no animation.
                fragment.requireActivity().overridePendingTransition(0, 0);
                fragment.dismiss();
            }
            break;
        }
    }
}

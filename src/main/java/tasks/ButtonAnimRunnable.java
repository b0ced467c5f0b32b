package tasks;

import android.view.View;

/**
 * Posted to the UI thread after a button's press animation; kind 1 returns the view it is given to
 * its normal size, as ScaleResetRunnable does for the settings button.
 */
public final class ButtonAnimRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ButtonAnimRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Other kinds do nothing. For kind 1 the target must be a View, or the cast throws.
        switch (kind) {
            case 1: {
                View view = (View) target;
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
            break;
        }
    }
}

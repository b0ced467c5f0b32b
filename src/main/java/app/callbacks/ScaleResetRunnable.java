/*
 * Sets the settings button of the owner's activity back to scale 1 on both axes when run, undoing
 * any earlier enlargement.
 */
package app.callbacks;

import com.prirorio.calculusgame.game.GameActivity.GameAnimationHost;

public final class ScaleResetRunnable implements Runnable {
    public final GameAnimationHost owner;
    public ScaleResetRunnable(GameAnimationHost owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.activity.settingsButton.setScaleX(1f);
        owner.activity.settingsButton.setScaleY(1f);
    }
}

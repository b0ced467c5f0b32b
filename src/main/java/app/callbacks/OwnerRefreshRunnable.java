package app.callbacks;

import com.prirorio.calculusgame.game.GameActivity.GameRefreshHandler;

public final class OwnerRefreshRunnable implements Runnable {
    public final GameRefreshHandler owner;
    public OwnerRefreshRunnable(GameRefreshHandler owner) {
        this.owner = owner;
    }

    /**
     * Shows the level-completed dialog of the handler's activity when posted.
     */
    @Override public void run() {
        owner.activity.showCompletedDialog();
    }
}

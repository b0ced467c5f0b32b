/*
 * Handles the info dialog's advance click for the definite game. After the touch sound it either
 * closes out a finished level, when stage already equals levelSize, or raises and saves the stage.
 * Both paths end by dismissing infoDialog.
 */
package app.callbacks;

import android.view.View;

import com.prirorio.calculusgame.game.DefiniteActivity;

public final class DefiniteAdvanceListener implements View.OnClickListener {
    public final DefiniteActivity definiteActivity;

    public DefiniteAdvanceListener(DefiniteActivity definiteActivity) {
        this.definiteActivity = definiteActivity;
    }

    @Override
    public void onClick(View v) {

        DefiniteActivity defActivity = definiteActivity;
        defActivity.playSound(defActivity.touchSoundId);
        if (defActivity.stage == defActivity.levelSize) {
            // getString returns the "" default while "keyDefinite2" is unset, so the done dialog
            // shows only until that key holds a value.
            if (defActivity.completionPrefs.getString("keyDefinite2", "").equals("")) {
                defActivity.showDefiniteDoneDialog();
            }
            defActivity.setOrientationLocked(false);
        } else if (defActivity.currentQuestion < defActivity.levelSize) {
            defActivity.stage++;
            defActivity.saveStage();
            if (defActivity.fabPrefs.getString("keyFab4", "").equals("")) {
                defActivity.showWaitDialog();
            }
        }
        defActivity.infoDialog.dismiss();
    }
}

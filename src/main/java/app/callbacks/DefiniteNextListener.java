/*
 * Moves the definite game to the next question when the info dialog's next button is clicked. It
 * then resyncs the spinner, question view and progress, and resets any zoom. The stage tracks the
 * furthest question reached.
 */
package app.callbacks;

import android.view.View;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.DefiniteActivity;

public final class DefiniteNextListener implements View.OnClickListener {
    public final DefiniteActivity definiteActivity;

    public DefiniteNextListener(DefiniteActivity definiteActivity) {
        this.definiteActivity = definiteActivity;
    }

    @Override
    public void onClick(View v) {
        DefiniteActivity defActivity = definiteActivity;
        defActivity.setOrientationLocked(false);
        defActivity.playSound(defActivity.touchSoundId);
        if (defActivity.stage == defActivity.levelSize) {
            if (defActivity.completionPrefs.getString("keyDefinite2", "").equals("")) {
                defActivity.showDefiniteDoneDialog();
            }
            // At the final stage the question can still step forward, but the stage is neither
            // raised nor saved again.
            if (defActivity.currentQuestion < defActivity.levelSize) {
                defActivity.currentQuestion++;
            }
        } else if (defActivity.currentQuestion < defActivity.levelSize) {
            defActivity.currentQuestion++;
            // Math.max keeps stage at the highest question reached. For example, with stage 5 and
            // currentQuestion going from 3 to 4, the stage stays 5.
            defActivity.stage = Math.max(defActivity.stage, defActivity.currentQuestion);
            defActivity.saveStage();
        }
        // Spinner positions are zero-based, so question n maps to position n - 1.
        defActivity.equationSpinner.setSelection(defActivity.currentQuestion - 1);
        defActivity.onQuestionChanged();
        defActivity.loadProgress();
        defActivity.updateProgress();
        defActivity.infoDialog.dismiss();
        // Both zoom flags are cleared together with the 200 ms animation back to no translation
        // and unit scale, so the stored state matches the view.
        defActivity.zoomState = defActivity.zoomed = Boolean.FALSE;
        defActivity.targetLayout.animate().translationX(0.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200);
        defActivity.zoomButton.setImageResource(R.drawable.ic_fullscreen);
    }
}

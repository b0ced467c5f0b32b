package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.prirorio.calculusgame.game.GameActivity;

/**
 * Switches to the question picked in the spinner if it is unlocked; otherwise
 * restores the current selection and tells the user it is still locked.
 */
public final class QuestionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GameActivity activity;
    public QuestionSpinnerListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions below stage are unlocked; with stage 3, positions 0 to 2 are allowed.
        if (position < activity.stage)  {
            activity.currentQuestion = position + 1;
            activity.onQuestionChanged();
            activity.loadProgress();
            activity.updateProgress();
        }  else {
            // Resetting the selection refires this listener with the current, unlocked position.
            activity.equationSpinner.setSelection(activity.currentQuestion - 1);
            Toast.makeText( activity, "Question " + ( position + 1 )
                    + " Not Yet UnLocked", Toast.LENGTH_SHORT ).show();
        }
    }

    @Override public void onNothingSelected(AdapterView<?> p1) {}
}

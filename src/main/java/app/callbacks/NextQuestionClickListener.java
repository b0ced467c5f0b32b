/*
 * Switches on kind: 0 moves the basic screen to the next question, 1 closes the reverse screen's
 * confirm dialog, and any other kind opens the privacy policy page from the settings fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.quiz.ui.QuizSettingsFragment;
import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.ReverseActivity;

public final class NextQuestionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public NextQuestionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onClick(View v) {
        switch(kind) {
            case 0:
            {
                BasicActivity activity = (BasicActivity)target;
                // Orientation is unlocked first so it is released whichever branch follows.
                activity.setOrientationLocked(false);
                activity.playSound(activity.touchSoundId);
                // With every stage unlocked, stage stays put: the done dialog shows when keyBasic2
                // is empty, and currentQuestion still advances, e.g. 10 to 11 of 24.
                if (activity.stage == activity.levelSize) {
                    String keyBasic = activity.basicPrefs.getString("keyBasic2", "");
                    if (keyBasic.equals("")) activity.showBasicDoneDialog();
                    if (activity.currentQuestion < activity.levelSize) {
                        activity.currentQuestion++;
                    }
                } else {
                    // Before the last stage, stage rises to currentQuestion (never falls) and is
                    // saved; at the final question nothing changes.
                    if (activity.currentQuestion < activity.levelSize) {
                        activity.currentQuestion++;
                        // Example: with stage 7, question 3 becomes 4 and stage stays 7; question
                        // 7 becomes 8 and stage rises to 8.
                        activity.stage = Math.max(activity.stage, activity.currentQuestion);
                        activity.saveStage();
                    }
                }
                // Spinner positions start at 0, hence the minus one.
                activity.equationSpinner.setSelection(activity.currentQuestion - 1);
                // The question is refreshed before its saved progress is loaded and shown, then
                // the info dialog closes.
                activity.onQuestionChanged();
                activity.loadProgress();
                activity.updateProgress();
                activity.infoDialog.dismiss();
                // Leaving zoom clears both flags and animates the target layout back to no offset
                // and scale 1 over 200 ms.
                if (activity.zoomed) {
                    activity.zoomState = activity.zoomed = false;
                    activity.targetLayout.animate().translationX(0f).translationY(0f)
                            .scaleX(1f).scaleY(1f).setDuration(200);
                    activity.zoomButton.setImageResource(R.drawable.ic_fullscreen);
                }
                return;
            }
            case 1:
            {
                ReverseActivity activity = (ReverseActivity)target;
                activity.confirmDialog.dismiss();
            }
            break;
            default:
            {
                androidx.fragment.app.Fragment fragment
                        = (QuizSettingsFragment) target;
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri
                        .parse("https://app-developer.example/apps-privacy-policy"));
                fragment.startActivity(intent);
            }
            break;
        }
    }
}

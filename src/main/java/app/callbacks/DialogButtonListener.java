/*
 * Routes dialog button taps by kind to a target whose type kind fixes: GameActivity for kinds 1
 * and 2, ReverseActivity for 3 and QuizMain for 4, so a mismatched pair throws ClassCastException
 * at the cast. Any other kind does nothing. Kind 3 moves the reverse level on and resets its view.
 */
package app.callbacks;

import android.view.View;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.ReverseActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 closes a level-done dialog (Later), kind 2 turns the hint dialog to the hint, kind 3
     * is the reverse level's completed Next and kind 4 buys the quiz's third coin pack.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                GameActivity activity = (GameActivity) target;
                activity.playSound(activity.touchSoundId);
                activity.messageDialog.dismiss();
            }
            break;
            case 2: {
                // The dialog is shown again in hint mode: its play button then buys the hint.
                GameActivity activity = (GameActivity) target;
                activity.playSound(activity.touchSoundId);
                activity.showHintFlag = 1;
                activity.tutorialFlag = 0;
                activity.hintDialog.dismiss();
                activity.showHintDialog();
            }
            break;
            case 3: {
                ReverseActivity activity = (ReverseActivity) target;
                activity.setOrientationLocked(false);
                activity.playSound(activity.touchSoundId);
                // At the last stage, stage is left as it is. The done dialog shows only while
                // "keyReverse2" is empty, and currentQuestion still advances until it reaches
                // levelSize.
                if (activity.stage == activity.levelSize) {
                    String keyReverse = activity.reversePrefs.getString("keyReverse2", "");
                    if (keyReverse.equals("")) activity.showReverseDoneDialog();
                    if (activity.currentQuestion < activity.levelSize) {
                        activity.currentQuestion++;
                    }
                } else {
                    if (activity.currentQuestion < activity.levelSize) {
                        activity.currentQuestion++;
                        // Math.max keeps stage from dropping when the player steps forward from an
                        // earlier question. For example, with stage 5 and currentQuestion going
                        // from 2 to 3, stage stays 5.
                        activity.stage = Math.max(activity.stage, activity.currentQuestion);
                        activity.saveStage();
                    }
                }
                // Spinner positions start at zero, so question n is position n - 1; the question,
                // progress load and progress display are then refreshed in that order.
                activity.equationSpinner.setSelection(activity.currentQuestion - 1);
                activity.onQuestionChanged();
                activity.loadProgress();
                activity.updateProgress();
                activity.infoDialog.dismiss();
                // Undoes any zoom: translation and scale return to 0 and 1 over 200 ms, and the
                // button shows the fullscreen icon again.
                if (activity.zoomed) {
                    activity.zoomState = activity.zoomed = false;
                    activity.targetLayout.animate().translationX(0f).translationY(0f)
                            .scaleX(1f).scaleY(1f).setDuration(200);
                    activity.zoomButton.setImageResource(R.drawable.ic_fullscreen);
                }
            }
            break;
            case 4: {
                QuizMain qm = (QuizMain) target;
                // Position 2 is get_coins3 only after queryProducts has sorted productList by
                // product id; productList stays null until that query succeeds.
                qm.launchPurchaseFlow(qm.productList.get(2));
            }
            break;
        }
    }
}

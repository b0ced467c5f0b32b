package app.callbacks;

import android.view.View;

import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.ReverseActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

/**
 * One click handler for several buttons. kind picks the action, and target is cast to the screen
 * that kind belongs to, so a mismatched pair throws ClassCastException.
 */
public final class AddCoinsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public AddCoinsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 offers more coins from the hint dialog, kind 2 is the "Wait" button of the
     * reverse level's completed dialog, kind 3 closes the quiz's purchase dialog.
     */
    @Override public void onClick(View v) {
        switch(kind) {
            case 1:
            {
                GameActivity activity = (GameActivity)target;
                activity.addCoins(v);
            }
            break;
            case 2:
            {
                ReverseActivity activity = (ReverseActivity)target;
                activity.playSound(activity.touchSoundId);
                // As the basic level's Wait (ScreenClickListener kind 0): at the last stage only
                // the answered flag is cleared; otherwise stage grows by one while the current
                // question is below the level size.
                if (activity.stage == activity.levelSize) {
                    String keyReverse = activity.reversePrefs.getString("keyReverse2", "");
                    // The reverse-done dialog shows only while keyReverse2 is unset.
                    if (keyReverse.equals("")) activity.showReverseDoneDialog();
                    activity.setOrientationLocked(false);
                } else {
                    if (activity.currentQuestion < activity.levelSize) {
                        activity.stage++;
                        activity.saveStage();
                        String keyFab4 = activity.fabPrefs.getString("keyFab4", "");
                        // The wait dialog shows only while keyFab4 is unset.
                        if (keyFab4.equals("")) activity.showWaitDialog();
                    }
                }
                activity.infoDialog.dismiss();
            }
            break;
            // Every kind other than 1 and 2, including 0, is treated as the quiz's purchase-dialog
            // close.
            default:
            {
                QuizMain qm = (QuizMain)target;
                qm.purchaseDialog.dismiss();
            }
            break;
        }
    }
}

/*
 * Switches on kind: 0 confirms the basic screen's info dialog, 1 shows the reverse screen's
 * download dialog, and any other kind starts the quiz's purchase of the first product.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.ReverseActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class ScreenClickListener implements View.OnClickListener {
    public final AppCompatActivity holder;

    public final int kind;
    public ScreenClickListener(AppCompatActivity holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        switch(kind) {
            default:
            {
                QuizMain qm = (QuizMain)holder;
                qm.launchPurchaseFlow(qm.productList.get(0));
            }
            break;
            case 0:
            {
                BasicActivity activity = (BasicActivity)holder;
                activity.playSound(activity.touchSoundId);
                // When all stages are unlocked, the done dialog shows if keyBasic2 is empty and
                // orientation is unlocked; stage is unchanged.
                if (activity.stage == activity.levelSize) {
                    String keyBasic = activity.basicPrefs.getString("keyBasic2", "");
                    if (keyBasic.equals("")) activity.showBasicDoneDialog();
                    activity.setOrientationLocked(false);
                } else {
                    if (activity.currentQuestion < activity.levelSize) {
                        // Stage rises by one without moving currentQuestion, e.g. 5 to 6, and is
                        // saved; an empty keyFab4 then shows the wait dialog.
                        activity.stage++;
                        activity.saveStage();
                        String keyFab4 = activity.fabPrefs.getString("keyFab4", "");
                        if (keyFab4.equals("")) activity.showWaitDialog();
                    }
                }
                // The info dialog is dismissed on both branches, even at the last question when
                // nothing changes.
                activity.infoDialog.dismiss();
            }
            break;
            case 1:
            {
                ReverseActivity activity = (ReverseActivity)holder;
                activity.showBigDialog(R.string.download_message, R.string.download_App,
                        R.string.cancel);
            }
            break;
        }
    }
}

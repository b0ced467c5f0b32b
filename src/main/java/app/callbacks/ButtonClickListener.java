/*
 * Switches on kind and acts on the target it casts. Kind 0 shows the download dialog, 1 buys the
 * third product, 2 closes the tutor dialog after reporting 1 to its listener, and 3 closes the
 * quiz menu and resumes play. Any other kind opens the app's store page from the settings
 * fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.quiz.ui.QuizSettingsFragment;
import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.TutorDialogFragment;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onClick(View v) {
        switch(kind) {
            case 0:
            {
                BasicActivity activity = (BasicActivity)target;
                activity.showBigDialog(R.string.download_message, R.string.download_App,
                        R.string.cancel);
            }
            break;
            default:
            {
                // The cast checks that the target is a QuizSettingsFragment, even though only
                // Fragment.startActivity is used.
                androidx.fragment.app.Fragment fragment
                        = (QuizSettingsFragment)target;
                Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.prirorio.calculusgame"));
                fragment.startActivity(intent);
            }
            break;
            case 1:
            {
                GameActivity activity = (GameActivity)target;
                // Index 2 means productList needs at least three entries.
                activity.launchPurchaseFlow(activity.productList.get(2));
            }
            break;
            case 2:
            {
                TutorDialogFragment tdf = (TutorDialogFragment)target;
                tdf.fadeIn(tdf.previousButton);
                tdf.listener.onValueChosen(1);
                tdf.dismiss();
            }
            break;
            case 3:
            {
                QuizMain qm = (QuizMain)target;
                qm.animateButton(qm.menuButton);
                qm.menuDialog.dismiss();
                // setPaused(false) lifts the pause state once the menu has closed.
                qm.setPaused(false);
            }
            break;
        }
    }
}

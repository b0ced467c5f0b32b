/*
 * Switches on kind and casts holder to the activity that kind expects. Kind 0 handles the basic
 * screen's message dialog, 1 sells a hint for coins on the game screen, and 2 shows a hint on the
 * reverse screen. Any other kind starts the quiz's purchase of the second product.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.ReverseActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class DialogClickListener implements View.OnClickListener {
    public final AppCompatActivity holder;

    public final int kind;
    public DialogClickListener(AppCompatActivity holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override public void onClick(View v) {
        switch(kind) {
            case 2:
            {
                // Shows entry 3 of the hint array for the current question, so each rdaHints array
                // needs at least four entries; a currentQuestion outside 1 to 10 leaves the text
                // unchanged.
                ReverseActivity activity = (ReverseActivity)holder;
                if (activity.currentQuestion == 1) {
                    activity.solutionView.setText(activity.rdaHints1[3]);
                }
                if (activity.currentQuestion == 2) {
                    activity.solutionView.setText(activity.rdaHints2[3]);
                }
                if (activity.currentQuestion == 3) {
                    activity.solutionView.setText(activity.rdaHints3[3]);
                }
                if (activity.currentQuestion == 4) {
                    activity.solutionView.setText(activity.rdaHints4[3]);
                }
                if (activity.currentQuestion == 5) {
                    activity.solutionView.setText(activity.rdaHints5[3]);
                }
                if (activity.currentQuestion == 6) {
                    activity.solutionView.setText(activity.rdaHints6[3]);
                }
                if (activity.currentQuestion == 7) {
                    activity.solutionView.setText(activity.rdaHints7[3]);
                }
                if (activity.currentQuestion == 8) {
                    activity.solutionView.setText(activity.rdaHints8[3]);
                }
                if (activity.currentQuestion == 9) {
                    activity.solutionView.setText(activity.rdaHints9[3]);
                }
                if (activity.currentQuestion == 10) {
                    activity.solutionView.setText(activity.rdaHints10[3]);
                }
            }
            break;
            default:
            {
                QuizMain qm = (QuizMain)holder;
                qm.launchPurchaseFlow(qm.productList.get(1));
            }
            break;
            case 1:
            {
                GameActivity activity = (GameActivity)holder;
                // The touch sound plays before the coin check, so it sounds on both paths.
                activity.playSound(activity.touchSoundId);
                // Coin paths, e.g. with 75 coins: showHintFlag 1 shows the popup and leaves 15;
                // tutorialFlag 1 calls checkConnectionAndReward; both flags 0 also call it; both 1
                // do both. Only the popup path spends coins.
                if (activity.coins >= 60) {
                    if (activity.tutorialFlag == 1) activity.checkConnectionAndReward();
                    if (activity.showHintFlag == 1) {
                        activity.showHintPopup();
                        activity.coins -= 60;
                        activity.updateCoinsDisplay();
                    }
                    if (activity.tutorialFlag == 0 && activity.showHintFlag == 0)
                        activity.checkConnectionAndReward();

                } else {
                    // Below 60 coins the offer dialog opens, and it is made closable by back press
                    // or an outside tap when bigDialog exists.
                    activity.showBigDialog(R.string.moreCoins4, R.string.watchNow, R.string.buy_coins);
                    if ( activity.bigDialog != null )   {
                        activity.bigDialog.setCancelable( true );
                        activity.bigDialog.setCanceledOnTouchOutside( true );
                    }
                }
            }
            break;
            case 0:
            {
                BasicActivity activity = (BasicActivity)holder;
                activity.playSound(activity.touchSoundId);
                // A stored non-empty keyBasic2 opens the store page; the message dialog is
                // dismissed either way.
                if (!activity.basicPrefs.getString("keyBasic2", "")
                        .equals("")){
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
Uri.parse("https://play.google.com/store/apps/details?id=com.prirorio.integration")));
                }
                activity.messageDialog.dismiss();
            }
            break;
        }
    }
}

/*
 * Handles a click by switching on kind and casting target to the screen type that kind expects.
 * The five actions are a quiz level pick, closing a basic-screen confirm dialog, opening a mail
 * composer, starting a purchase, or, for any other kind, restarting the quiz settings' host
 * activity. A kind paired with the wrong target type fails with ClassCastException at the cast.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.quiz.ui.QuizSettingsFragment;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onClick(View v) {
        // kind selects the handler; target is the screen it acts on
        switch(kind) {
            // Buttons are matched by identity, so a tap on level7Button sets level 7. A view
            // matching none keeps the previous level, yet levelChosen is still set and the round
            // restarts.
            case 3:
            {
                QuizMain qm = (QuizMain)target;
                qm.levelDialog.dismiss();
                qm.levelChosen = 1;
                if (v == qm.level1Button) {
                    qm.level = 1;
                }
                if (v == qm.level2Button) {
                    qm.level = 2;
                }
                if (v == qm.level3Button) {
                    qm.level = 3;
                }
                if (v == qm.level4Button) {
                    qm.level = 4;
                }
                if (v == qm.level5Button) {
                    qm.level = 5;
                }
                if (v == qm.level6Button) {
                    qm.level = 6;
                }
                if (v == qm.level7Button) {
                    qm.level = 7;
                }
                if (v == qm.level8Button) {
                    qm.level = 8;
                }
                if (v == qm.level9Button) {
                    qm.level = 9;
                }
                if (v == qm.level10Button) {
                    qm.level = 10;
                }
                // The round restarts in this order: reset level state, load questions, show both
                // layouts, refresh question and score, and start the timer last, once everything
                // is on screen.
                qm.resetLevel();
                qm.loadQuestions();
                qm.showView(qm.questionLayout);
                qm.showView(qm.answerLayout);
                qm.updateQuestionView();
                qm.updateScoreView();
                qm.startTimer();
            }
            break;
            case 0:
            {
                BasicActivity activity = (BasicActivity)target;
                activity.confirmDialog.dismiss();
            }
            break;
            // Reached for every kind other than 0 to 3; passing 0, 0 to overridePendingTransition
            // suppresses the recreate animation.
            default:
            {
                QuizSettingsFragment settingsFragment = (QuizSettingsFragment)target;
                settingsFragment.requireActivity().recreate();
                settingsFragment.requireActivity().overridePendingTransition(0, 0);
                settingsFragment.dismiss();
            }
            break;
            case 2:
            {
                SettingsFragment settingsFragment = (SettingsFragment)target;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:support@app-developer.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "CALCULUS PRO");
                settingsFragment.startActivity(intent);
            }
            break;
            // Buys the second product, so productList must hold at least two entries or get throws
            // IndexOutOfBoundsException.
            case 1:
            {
                GameActivity activity = (GameActivity)target;
                activity.launchPurchaseFlow(activity.productList.get(1));
            }
            break;
        }
    }
}

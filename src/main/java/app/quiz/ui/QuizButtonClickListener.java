/*
 * Handles clicks on the quiz message-dialog buttons; each button gets its own listener, and
 * buttonAction holds the string id of its label. Restart and reset clear the saved results for the
 * current section and level and reload the level's views. Next level sets nextLevelPending and
 * moves on, watch checks the network and then shows a rewarded ad, and download opens the store
 * link. Every click plays the click sound first and ends by closing the dialog that was showing
 * when the click began.
 */
package app.quiz.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import app.callbacks.DelayedRunnable;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

//Confirm dialog button clicks to perform desired action
public final class QuizButtonClickListener implements View.OnClickListener {

    public final QuizMain quizMain;
    /**
     * Each branch in onClick is its own if, but distinct string resources have distinct ids, so
     * one click runs at most one branch.
     */
    public final int buttonAction;

    public QuizButtonClickListener(QuizMain quizMain, int buttonAction) {
        this.quizMain = quizMain;
        this.buttonAction = buttonAction;
    }

    @Override
    public final void onClick(View v) {
        quizMain.playSound(quizMain.clickSound);
        // The dialog clicked; a branch may open a new messageDialog, which must stay up.
        android.app.Dialog clickedDialog = quizMain.messageDialog;

        if (buttonAction == R.string.startLevel) {
            quizMain.startLevel(false);
        }

        if (buttonAction == R.string.restart) {
            // A value of 0 means no level advance is pending; TimerCancelClickListener advances
            // only when the value is 1.
            quizMain.nextLevelPending = 0;
            // A loaded interstitial is shown; otherwise one is requested for a later click.
            if (quizMain.interstitialReady) {
                quizMain.showInterstitialAd();
            }
            else {
                quizMain.loadInterstitialAd();
            }
            if (null != quizMain.resultsDialog) {
                if (quizMain.resultsDialog.isShowing()) quizMain.resultsDialog.dismiss();
            }
            // Results are keyed by section plus level: sectionKey "2" and levelKey "3" give
            // "keyResults23" and "keyResults223".
            quizMain.resultsPrefs.edit().remove("keyResults" + quizMain.sectionKey + quizMain.levelKey).apply();
            quizMain.resultsPrefs.edit().remove("keyResults2" + quizMain.sectionKey + quizMain.levelKey).apply();
            quizMain.resetLevel();
            // Questions count from 1, so the views below refresh on the first question.
            quizMain.questionIndex = 1;
            quizMain.updateQuestionView();
            quizMain.updateScoreView();
            quizMain.updateProgressView();
            quizMain.resetLayout(quizMain.questionLayout);
            quizMain.resetLayout(quizMain.answerLayout);
            // Unlike reset, the level starts at once here, with no StartLevelTimer.
            quizMain.startLevel(false);
        }

        if (buttonAction == R.string.nextLevel) {
            // A value of 1 tells TimerCancelClickListener to move to the next level and dismiss
            // the results dialog when its countdown is cancelled.
            quizMain.nextLevelPending = 1;
            quizMain.startLevel(false);
            if (quizMain.interstitialReady) {
                quizMain.showInterstitialAd();
            }
            else {
                // With no ad ready, the level advances here at once; when an ad is shown, only the
                // flag above records the pending move.
                quizMain.loadInterstitialAd();
                quizMain.goToNextLevel();
                quizMain.resultsDialog.dismiss();
            }
        }

        if (buttonAction == R.string.watch) {
            // The thread is given 500 ms to update networkFlag; the sleep blocks the UI
            // thread for that time.
            Thread td = new Thread(new DelayedRunnable(1, quizMain));
            td.start();
            SystemClock.sleep(500);
            // A networkFlag of 0 after the wait opens the internet dialog; any other value goes on
            // to the ad.
            if (quizMain.networkFlag == 0) {
                quizMain.showMessageDialog(R.string.blank_title, R.string.internet, R.string.ok, R.string.cancelNoShow);
            } else {
                // A null rewardedAd means none is loaded. It is requested again, along with an
                // interstitial if none is held, so a later tap can show one.
                if (quizMain.rewardedAd == null) {
                    Toast.makeText(quizMain, "Ad Not Ready! Retry Shortly.", Toast.LENGTH_LONG).show();
                    quizMain.loadRewardedAd();
                    if (quizMain.interstitialAd == null) {
                        quizMain.loadInterstitialAd();
                    }
                } else {
                    // The callback is set before show, so dismissal and failure reach
                    // RewardAdCallback while the earned reward reaches RewardBillingListener.
                    quizMain.rewardedAd.setFullScreenContentCallback(new RewardAdCallback(quizMain));
                    quizMain.rewardedAd.show(quizMain, new RewardBillingListener(quizMain));
                }
            }
        }

        if (buttonAction == R.string.reset) {
            // Like restart, this zeroes the counts and clears the ten per-question answers for this
            // section and level; unlike it, the level waits for its intro's "Start Level".
            quizMain.questionIndex = 1;
            quizMain.correctCount = 0;
            quizMain.wrongCount = 0;
            quizMain.updateScoreView();
            quizMain.updateProgressView();
            quizMain.updateLevelView();
            quizMain.resetLayout(quizMain.questionLayout);
            quizMain.resetLayout(quizMain.answerLayout);
            quizMain.resultsView.setVisibility(View.GONE);
            quizMain.resultsPrefs.edit().remove("keyResults" + quizMain.sectionKey + quizMain.levelKey).apply();
            quizMain.resultsPrefs.edit().remove("keyResults2" + quizMain.sectionKey + quizMain.levelKey).apply();
            quizMain.q1Prefs.edit().putString("keyQ1" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q2Prefs.edit().putString("keyQ2" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q3Prefs.edit().putString("keyQ3" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q4Prefs.edit().putString("keyQ4" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q5Prefs.edit().putString("keyQ5" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q6Prefs.edit().putString("keyQ6" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q7Prefs.edit().putString("keyQ7" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q8Prefs.edit().putString("keyQ8" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q9Prefs.edit().putString("keyQ9" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.q10Prefs.edit().putString("keyQ10" + quizMain.sectionKey + quizMain.levelKey, "").apply();
            quizMain.updateQuestionView();
            quizMain.startLevel(true);
            // The timer is kept in startTimer; after 2000 ms it opens the level intro dialog.
            quizMain.startTimer = new StartLevelTimer(quizMain).start();
        }

        if (buttonAction == R.string.download_App) {
            // The store link comes from the pro_game string and opens in whatever app handles
            // ACTION_VIEW for it.
            String url = quizMain.getResources().getString(R.string.pro_game);
            quizMain.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        clickedDialog.dismiss();
    }
}

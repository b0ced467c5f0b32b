/*
 * Follows the rewarded ad's full-screen life on QuizMain. A dismissed ad is dropped and a new one
 * loaded, along with an interstitial if none is held. A failed show only drops the ad, and a shown
 * ad cancels adTimer.
 */
package app.quiz.ui;

import com.prirorio.calculusgame.quiz.QuizMain;

public final class RewardAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final QuizMain quizMain;

    public RewardAdCallback(QuizMain quizMain) {
        this.quizMain = quizMain;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // ad has been dismissed
        quizMain.rewardedAd = null;
        quizMain.loadRewardedAd();
        if (quizMain.interstitialAd == null) {
            quizMain.loadInterstitialAd();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        //Failed to Present
        quizMain.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // ad has been opened
        quizMain.adTimer.cancel();
    }
}

package app.quiz.ui;

import com.prirorio.calculusgame.quiz.QuizMain;

public final class RewardAdCallback extends androidx.activity.result.c_2 {

    public final QuizMain quizMain;

    public RewardAdCallback(QuizMain quizMain) {
        this.quizMain = quizMain;
    }

    @Override
    public final void l() {
        //Failed to Present
        quizMain.rewardedAd = null;
        quizMain.loadRewardedAd();
        if (quizMain.interstitialAd == null) {
            quizMain.loadInterstitialAd();
        }
    }

    @Override
    public final void o() {
        // ad has been dismissed
        quizMain.rewardedAd = null;
    }

    @Override
    public final void q() {
        // ad has been opened
        quizMain.adTimer.cancel();
    }
}

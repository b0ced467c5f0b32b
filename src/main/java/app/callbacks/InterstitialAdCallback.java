package app.callbacks;

import com.prirorio.calculusgame.game.GameActivity;

/**
 * Ad callback: onAdShowedFullScreenContent cancels the pulse animation,
 * onAdDismissedFullScreenContent discards the used rewarded ad and loads new ads, and
 * onAdFailedToShowFullScreenContent only discards it.
 */
public final class InterstitialAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final GameActivity activity;
    public InterstitialAdCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override public void onAdShowedFullScreenContent() {
        if ( activity.pulseAnimator.isRunning() ) activity.pulseAnimator.cancel();
    }

    @Override public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
        activity.loadRewardedAd();
        // The interstitial is loaded only when none is held, avoiding a second load.
        if ( activity.interstitialAd == null ) activity.loadInterstitial();
    }

    @Override public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        activity.rewardedAd = null;
    }
}

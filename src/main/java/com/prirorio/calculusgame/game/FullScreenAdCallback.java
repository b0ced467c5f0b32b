package com.prirorio.calculusgame.game;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad lifecycle callback: each of the first two events clears the stored interstitial so it is
 * never shown twice.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final GameActivity.AdLoadCallback owner;

    public FullScreenAdCallback(GameActivity.AdLoadCallback callback) {
        owner = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clears the ad and starts loading a replacement right away, so the next onFinish in
        // showCompletedDialog can show it.
        GameActivity activity = owner.activity;
        activity.interstitialAd = null;
        activity.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}

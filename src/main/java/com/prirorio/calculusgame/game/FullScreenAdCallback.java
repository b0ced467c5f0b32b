package com.prirorio.calculusgame.game;

import androidx.activity.result.c_2;

/**
 * Ad lifecycle callback: each of the first two events clears the stored interstitial so it is
 * never shown twice.
 */
public final class FullScreenAdCallback extends c_2 {
    public final GameActivity.AdLoadCallback owner;

    public FullScreenAdCallback(GameActivity.AdLoadCallback callback) {
        owner = callback;
    }

    @Override
    public final void l() {
        // Clears the ad and starts loading a replacement right away, so the next onFinish in
        // onPauseHints can show it.
        GameActivity activity = owner.activity;
        activity.interstitialAd = null;
        activity.loadInterstitial();
    }

    @Override
    public final void o() {
        owner.activity.interstitialAd = null;
    }

    @Override
    public final void q() {
    }
}

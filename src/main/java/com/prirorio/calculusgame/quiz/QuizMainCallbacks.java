/*
 * Handles a QuizMain interstitial ad's full-screen events by updating the ad fields of the
 * QuizMain reached through the listener's owner.
 */
package com.prirorio.calculusgame.quiz;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class QuizMainCallbacks extends FullScreenContentCallback {
    public final QuizMain.ContentListener listener;

    public QuizMainCallbacks(QuizMain.ContentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        QuizMain owner = listener.owner;
        owner.interstitialAd = null;
        owner.interstitialReady = false;
        owner.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.listener.owner.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.listener.owner.interstitialReady = false;
    }
}

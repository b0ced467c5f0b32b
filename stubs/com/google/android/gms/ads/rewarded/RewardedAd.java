// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// No ad is fetched or shown: a load succeeds or fails as a test sets testLoadError, and show()
// reports, on the main thread and in the SDK's order, showed, the reward, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    /** Set by a test: null makes every ad load succeed, an error makes it fail with that error. */
    public static LoadAdError testLoadError = null;
    /** Set by a test: the amount of the reward item an ad grants. */
    public static int testRewardAmount = 10;

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /**
     * The unit id and request are ignored here, while the SDK fetches an ad for that unit.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        final LoadAdError error = testLoadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(new RewardedAd());
            } else {
                loadCallback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** An ad shows once; a second show() fails to show, as in the SDK. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // The activity is ignored here, while the SDK shows the ad over it.
        final FullScreenContentCallback callback = fullScreenContentCallback;
        final boolean again = shown;
        final int amount = testRewardAmount;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            rewardListener.onUserEarnedReward(() -> amount);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

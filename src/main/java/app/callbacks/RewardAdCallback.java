/*
 * One callback object serving four APIs through a single host: billing updates and purchase
 * queries, a rewarded-ad reward, and content committed by a keyboard. The billing and reward paths
 * cast the host to GameActivity, and onCommitContent casts it to View, so the host must be the
 * right kind for whichever callback is wired. The billing paths forward each purchase to
 * GameActivity.processPurchase; the reward adds coins in memory and refreshes the display.
 */
package app.callbacks;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.prirorio.calculusgame.game.GameActivity;

import android.view.ContentInfo;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import java.util.Iterator;
import java.util.List;

public final class RewardAdCallback
        implements PurchasesUpdatedListener, PurchasesResponseListener, OnUserEarnedRewardListener,
        InputConnectionCompat.OnCommitContentListener {

    public final KeyEvent.Callback hostView;

    public RewardAdCallback(KeyEvent.Callback hostView) {

        this.hostView = hostView;
    }

    // Implementation of PurchasesUpdatedListener
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        GameActivity gameActivity = (GameActivity) this.hostView;
        // Purchases are processed only when the response code is 0 (OK); any other result drops the whole list.
        if (billingResult.getResponseCode() == 0) {

            // With an OK code the list is iterated directly, so it must not be null; an empty list
            // processes nothing.
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {

                Purchase purchase = (Purchase) iterator.next();
                gameActivity.processPurchase(purchase);
            }
        }
    }

    // Implementation of PurchasesResponseListener: purchases already made are handled as updates.
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {

        onPurchasesUpdated(billingResult, purchases);
    }

    // Implementation of OnUserEarnedRewardListener
    @Override
    public final void onUserEarnedReward(RewardItem reward) {

        GameActivity gameActivity = (GameActivity) this.hostView;
        Toast.makeText(gameActivity, "You've Earned " + reward.getAmount() + " coins!", Toast.LENGTH_LONG).show();
        int coins = gameActivity.coins;
        // Example: 120 coins and a reward amount of 30 give 150, then the display updates; nothing
        // is written to preferences here.
        coins += reward.getAmount();
        gameActivity.coins = coins;
        gameActivity.updateCoinsDisplay();
    }

    // Implementation of InputConnectionCompat.OnCommitContentListener
    @Override
    public final boolean onCommitContent(
            InputContentInfoCompat contentInfo, int flags, Bundle extras) {

        View view = (View) this.hostView;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        if (sdkInt >= Build.VERSION_CODES.N_MR1) {

            // Keeps only the read-permission grant bit; without it no permission is requested and
            // extras pass on unchanged.
            flags &= InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
            if (flags != 0) {

                try {

                    contentInfo.requestPermission();
                } catch (Exception e) {

                    Log.w(
                            "InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed",
                            e);
                    // A failed permission request rejects the content rather than passing on a URI
                    // the app cannot read.
                    return false;
                }

                InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.unwrap();
                if (extras == null) {

                    extras = new Bundle();
                } else {

                    // The caller's Bundle is copied before the key is added, so the original
                    // extras are not modified.
                    extras = new Bundle(extras);
                }

                // The platform InputContentInfo travels in extras so that a content receiver can
                // reach the object that holds the permission.
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }

        ClipData clipData = new ClipData(
                contentInfo.getDescription(),
                new ClipData.Item(contentInfo.getContentUri()));
        ContentInfo.Builder builder;
        if (sdkInt >= Build.VERSION_CODES.S) {

            builder = new ContentInfo.Builder(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        } else {

            // Before API 31 the platform has no content receivers (androidx.core 1.3 neither).
            return false;
        }

        Uri linkUri = contentInfo.getLinkUri();
        builder.setLinkUri(linkUri);
        builder.setExtras(extras);
        // performReceiveContent returns the part the view did not consume; null means everything
        // was taken, which counts as committed.
        if (view.performReceiveContent(
                builder.build()) == null) {

            committed = true;
        }

        return committed;
    }
}

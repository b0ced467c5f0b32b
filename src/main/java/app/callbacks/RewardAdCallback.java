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
import com.android.billingclient.api.c_2;
import com.google.android.gms.internal.ads.yd;
import com.prirorio.calculusgame.game.GameActivity;

import o0.ContentReceiver;
import o0.ReceivedContent;
import p2.PurchaseResponseListener;
import e3.RewardListener;
import r0.ContentCommitCallback;
import r0.InputContentInfoWrapper;

import java.util.Iterator;
import java.util.List;

/**
 * One object serves three roles: purchase updates, ad rewards and keyboard content commits.
 * hostView must be a GameActivity for the first two and a View for the third.
 */
public final class RewardAdCallback
        implements PurchaseResponseListener, RewardListener, ContentCommitCallback {

    public final KeyEvent.Callback hostView;

    public RewardAdCallback(KeyEvent.Callback hostView) {

        this.hostView = hostView;
    }

    // Implementation of PurchaseResponseListener
    @Override
    public final void onPurchasesUpdated(c_2 billingResult, List purchases) {

        GameActivity gameActivity = (GameActivity) this.hostView;
        // Purchases are processed only when a is 0; any other result drops the whole list.
        if (billingResult.a == 0) {

            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {

                Purchase purchase = (Purchase) iterator.next();
                gameActivity.processPurchase(purchase);
            }
        }
    }

    // Implementation of RewardListener
    @Override
    public final void onUserEarnedReward(yd reward) {

        GameActivity gameActivity = (GameActivity) this.hostView;
        Toast.makeText(gameActivity, "You've Earned " + reward.a() + " coins!", Toast.LENGTH_LONG).show();
        int coins = gameActivity.coins;
        // The reward amount is added to the current coins and the display is refreshed right
        // after.
        coins += reward.a();
        gameActivity.coins = coins;
        gameActivity.updateCoinsDisplay();
    }

    // Implementation of ContentCommitCallback
    @Override
    public final boolean onCommitContent(
            InputContentInfoWrapper contentInfo, int flags, Bundle extras) {

        View view = (View) this.hostView;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean committed = false;
        // Granting read permission only applies from API 25 on.
        if (sdkInt >= 25) {

            // read permission grant flag
            flags &= 1;
            if (flags != 0) {

                try {

                    contentInfo.impl.requestPermission();
                } catch (Exception e) {

                    Log.w(
                            "InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed",
                            e);
                    // If the permission request fails, the content is refused rather than inserted
                    // without access.
                    return false;
                }

                InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.impl.getInputContentInfo();
                if (extras == null) {

                    extras = new Bundle();
                } else {

                    // The caller's extras are copied so adding the content info does not change
                    // the Bundle that was passed in.
                    extras = new Bundle(extras);
                }

                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }

        ClipData clipData = new ClipData(
                contentInfo.impl.getDescription(),
                new ClipData.Item(contentInfo.impl.getContentUri()));
        ReceivedContent.ClipDataBuilderBase builder;
        if (sdkInt >= 31) {

            builder = new ReceivedContent.ClipDataBuilderApi31(clipData, 2);
        } else {

            builder = new ReceivedContent.ClipDataBuilderCompat(clipData, 2);
        }

        Uri linkUri = contentInfo.impl.getLinkUri();
        builder.setLinkUri(linkUri);
        builder.setExtras(extras);
        // A null result counts as committed; any other result reports false.
        if (ContentReceiver.receiveContent(
                view,
                builder.build()) == null) {

            committed = true;
        }

        return committed;
    }
}

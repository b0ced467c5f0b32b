/*
 * Drives coin earning and spending through DefiniteActivity and QuizMain started under
 * Robolectric, reading the balance back as the "keyCoins" string in the "fileMath" preferences
 * after each player action. Two shadows set networkFlag to 1 in place of the screens' network
 * probes, while the quiz's type-0 DelayedRunnable keeps its own behaviour. Each test writes the
 * stored balance before building its activity, and @Before resets the BillingClient and RewardedAd
 * test hooks so that a load error or purchase from one test does not reach the next. Timer steps
 * run on wall-clock time, so the helpers sleep before idling the main looper.
 */
package com.prirorio.calculusgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import app.callbacks.DelayedRunnable;
import app.callbacks.NetworkCheckRunnable;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.prirorio.calculusgame.game.DefiniteActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.concurrent.TimeUnit;

/**
 * The coin jobs through the screens that own them: DefiniteActivity started as the Games page starts
 * it, and QuizMain as a chapter page starts it. Ads and billing are the stand-ins of stubs/: ads
 * load, a purchase flow is left unpaid, and a purchase appears only through
 * BillingClient.testPurchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CoinsTest.ShadowNetworkUp.class, CoinsTest.ShadowQuizNetworkUp.class},
        instrumentedPackages = "app.callbacks")
public class CoinsTest {

    /** The network is up: the game's probe (a lookup of a host name) answers 1. */
    @Implements(NetworkCheckRunnable.class)
    public static class ShadowNetworkUp {
        /**
         * Robolectric injects the NetworkCheckRunnable being run, which gives the shadow access to
         * its gameActivity.
         */
        @RealObject
        private NetworkCheckRunnable real;

        @Implementation
        protected void run() {
            // Setting the flag directly skips the host-name lookup, so the result does not depend
            // on the machine running the test.
            real.gameActivity.networkFlag = 1;
        }
    }

    /** The quiz's probe (DelayedRunnable of a type other than 0) answers 1; type 0 runs as it is. */
    @Implements(DelayedRunnable.class)
    public static class ShadowQuizNetworkUp {
        @RealObject
        private DelayedRunnable real;

        @Implementation
        protected void run() {
            // Calling real.run() here would re-enter this same shadow, so type 0 goes through the
            // reflector's @Direct call to reach DelayedRunnable's own run().
            if (real.type == 0) {
                reflector(DelayedRunnableReflector.class, real).run();
            } else {
                ((QuizMain) real.payload).networkFlag = 1;
            }
        }
    }

    // With @Direct on run(), calls through this interface bypass ShadowQuizNetworkUp and execute
    // the unshadowed method body.
    @ForType(DelayedRunnable.class)
    interface DelayedRunnableReflector {
        @Direct
        void run();
    }

    // This is the same application context the activities use, so the preference files written
    // here are the ones the screens read.
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void freshStandIns() {
        // This clears any purchase or pending flow left by an earlier test.
        BillingClient.testReset();
        // A null error means rewarded ads load.
        RewardedAd.testLoadError = null;
        // The reward amount of 25 is why every successful ad in these tests turns 100 into 125.
        RewardedAd.testRewardAmount = 25;
    }

    private String balance() {
        // An empty result means no balance has been stored.
        return ctx.getSharedPreferences("fileMath", Context.MODE_PRIVATE).getString("keyCoins", "");
    }

    /** Lets the real-time Timer tasks post (start 0.5 s, award 0.1 s), then runs the main looper. */
    private static void settle(long ms) {
        try {
            // The game's Timer tasks run on real time, not the looper's scheduled clock, so idling
            // the looper alone would run before they post.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the game with the given stored balance ("" = first start). */
    private DefiniteActivity start(String coins) {
        // commit() writes synchronously, so the value is stored before the activity is built.
        ctx.getSharedPreferences("fileMath", Context.MODE_PRIVATE).edit().putString("keyCoins", coins).commit();
        DefiniteActivity game = Robolectric
                .buildActivity(DefiniteActivity.class, new Intent(ctx, DefiniteActivity.class)).setup().get();
        // The 800 ms wait covers the 0.5 s start task with some margin.
        settle(800);
        return game;
    }

    private static String latestDialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString();
    }

    private void dropReveal(DefiniteActivity game) {
        // The drop carries revealImage as its local state, which is how the cell's listener tells
        // a reveal apart from an answer piece.
        game.targetCell11.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DROP).setLocalState(game.revealImage).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the purchase cart as a player does: "get coins", then "buy coins". */
    private Dialog openCart(DefiniteActivity game) {
        game.getCoinsButton.performClick();
        // On the bigDialog, cancelBtn leads to the purchase cart, which the game holds in
        // alertDialog.
        game.bigDialog.findViewById(R.id.cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return game.alertDialog;
    }

    @Test
    public void revealSpendsCoinsAndOffersMoreWhenShort() {
        DefiniteActivity game = start("15");

        dropReveal(game);
        // The reveal took 10 coins (15 → 5), leaving too few for another, so the image is disabled
        // and the more-coins text is shown.
        assertEquals("5", balance());
        assertFalse(game.revealImage.isEnabled());
        assertEquals(ctx.getString(R.string.moreCoins2), latestDialogText());

        // Too few coins: the reveal takes nothing.
        dropReveal(game);
        // With 5 coins left, the second drop is refused and the balance stays 5.
        assertEquals("5", balance());
    }

    @Test
    public void rewardedAdAddsItsAmount() {
        DefiniteActivity game = start("100");
        // Setting the flag explicitly keeps the ad path independent of when the probe runs.
        game.networkFlag = 1;

        game.getCoinsButton.performClick();
        // Ok on the bigDialog chooses the rewarded ad; 100 + 25 = 125.
        game.bigDialog.findViewById(R.id.Ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("125", balance());
    }

    @Test
    public void rewardedAdNotLoadedAddsNothing() {
        // With a load error the ad never becomes ready, so the click only raises a toast.
        RewardedAd.testLoadError = new LoadAdError(3, "No fill.", "test");
        DefiniteActivity game = start("100");
        game.networkFlag = 1;

        game.getCoinsButton.performClick();
        game.bigDialog.findViewById(R.id.Ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ad Not Ready! Retry Shortly.", ShadowToast.getTextOfLatestToast());
        assertEquals("100", balance());
    }

    /** Ends the level and runs its 5 s timer, which opens the between-levels ad's countdown. */
    private Dialog endLevel(DefiniteActivity game) {
        game.showCompletedDialog();
        // This advances the looper clock 5.1 s, just past the 5 s timer; no sleep is needed
        // because this timer is on the looper.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void betweenLevelsAdRewardsAfterItsCountdown() {
        DefiniteActivity game = start("100");

        Dialog countdown = endLevel(game);
        assertTrue(countdown.isShowing());
        // Six one-second steps let the countdown run out; it then closes the dialog and adds the
        // 25-coin reward.
        for (int s = 0; s < 6; s++) {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }

        assertFalse(countdown.isShowing());
        assertEquals("125", balance());
    }

    @Test
    public void betweenLevelsAdNoThanksSkipsIt() {
        DefiniteActivity game = start("100");

        Dialog countdown = endLevel(game);
        // The same six seconds still pass after "no thanks", which shows that no reward arrives
        // late.
        countdown.findViewById(R.id.noThanksBtn).performClick();
        for (int s = 0; s < 6; s++) {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        }

        assertFalse(countdown.isShowing());
        assertEquals("100", balance());
    }

    @Test
    public void buyingPack2Adds10000Once() {
        DefiniteActivity game = start("100");
        // showPrice2 starts the flow for the second pack; nothing is paid until testPurchase runs.
        openCart(game).findViewById(R.id.showPrice2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The player pays: the purchase reaches the screen, is acknowledged and awarded; the
        // screen recreates itself and queries purchases again.
        BillingClient.testPurchase("get_coins2");
        shadowOf(Looper.getMainLooper()).idle();
        // Two real-time waits follow the purchase: the first for the award, the second for the
        // recreated screen's start task and its new purchase query.
        settle(400);
        settle(800);

        // 100 + 10000 = 10100; a second award from the re-query would give 20100.
        assertEquals("10100", balance());
    }

    @Test
    public void unpaidPurchaseFlowAddsNothing() {
        DefiniteActivity game = start("100");
        openCart(game).findViewById(R.id.showPrice2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Even after waiting, an unpaid flow leaves the balance unchanged.
        settle(400);

        assertEquals("100", balance());
    }

    /** Opens the quiz at chapter 1, level 4, as a chapter page does (fileQuiz, then the activity). */
    private QuizMain openQuiz(String coins) {
        ctx.getSharedPreferences("fileMath", Context.MODE_PRIVATE).edit().putString("keyCoins", coins).commit();
        ctx.getSharedPreferences("fileQuiz", Context.MODE_PRIVATE).edit()
                .putString("quizChapter", "C1").putString("quizLevel", "4").commit();
        // The activity is built without extras, so it relies on the fileQuiz values written just
        // above.
        QuizMain qm = Robolectric.buildActivity(QuizMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return qm;
    }

    @Test
    public void quizRewardedAdAddsItsAmount() {
        QuizMain qm = openQuiz("100");
        qm.networkFlag = 1;

        // Tapping the balance opens messageDialog, and okBtn there chooses the rewarded ad.
        qm.coinsText.performClick();
        qm.messageDialog.findViewById(R.id.okBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("125", balance());
    }

    @Test
    public void quizBuyingPack2Adds10000Once() {
        QuizMain qm = openQuiz("100");
        qm.coinsText.performClick();
        // cancelBtn on messageDialog leads to purchaseDialog, the quiz's cart.
        qm.messageDialog.findViewById(R.id.cancelBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        qm.purchaseDialog.findViewById(R.id.showPrice2).performClick();
        // The cart is closed after the flow starts; the later purchase still reaches the screen
        // and is credited.
        qm.purchaseDialog.findViewById(R.id.closePurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before payment, the cart is shut and the balance still reads 100.
        assertFalse(qm.purchaseDialog.isShowing());
        assertEquals("100", balance());

        BillingClient.testPurchase("get_coins2");
        shadowOf(Looper.getMainLooper()).idle();
        settle(400);
        settle(800);

        assertEquals("10100", balance());
    }
}

/*
 * Runs the equation-building screen: it binds the answer grid, symbol buttons, fraction builder
 * and coin counter, and fills target cells through the autoFill methods, each of which checks that
 * the cell is empty and that the dropped or revealed view matches before calling onCorrectAnswer.
 * Answers are saved in progressPrefs under each cell's resource entry name, and loadProgress
 * refills dropGrid from those entries when the question changes or the screen restarts. Coins are
 * held in coins and persisted by updateCoinsDisplay. They are spent by checkConnectionAndReward
 * and earned through rewarded ads or coin packs bought with the billing client that onResume
 * rebuilds. Delayed work runs on Timer threads and is handed back to the UI thread through
 * runOnUiThread.
 */
package com.prirorio.calculusgame.game;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;

import app.callbacks.AddCoinsClickListener;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Arrays;
import java.util.Comparator;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prirorio.calculusgame.R;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import app.chapter.DialogActionListener;

import app.callbacks.AdCountdownCancelListener;
import app.callbacks.AdsInitListener;
import app.callbacks.BillingSetupListener;
import app.callbacks.CardTouchListener;
import app.callbacks.Coins2PurchaseListener;
import app.callbacks.Coins3PurchaseListener;
import app.callbacks.DelayedRunnable;
import app.callbacks.DialogCancelListener;
import app.callbacks.DialogClickHandler;
import app.callbacks.DialogButtonListener;
import app.callbacks.DialogClickListener;
import app.callbacks.GameButtonListener;
import app.callbacks.InterstitialAdCallback;
import app.callbacks.NetworkCheckRunnable;
import app.callbacks.OwnerRefreshRunnable;
import app.callbacks.ProgressUpdateListener;
import app.callbacks.RewardAdCallback;
import app.callbacks.ScaleResetRunnable;
import app.callbacks.SettingsFragment;
import app.callbacks.TextBlinkTimer;
import app.callbacks.WaitOkListener;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import prefs.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.compat.EraseNumeratorRunnable;

import androidx.appcompat.app.AppCompatActivity;

import tasks.ButtonAnimRunnable;
import app.callbacks.Coins1PurchaseListener;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Base screen for the equation-building levels; level activities fill in the hook methods near the
 * end of the class (onQuestionChanged, showTutorDialog and the rest), which do nothing here.
 */
public class GameActivity extends AppCompatActivity implements OnUserEarnedRewardListener, TutorDialogFragment.TutorListener {

    public static final int DEFAULT_MODE = 0;

    public GridLayout buttonsGrid;
    public GridLayout dropGrid;
    public LinearLayout equationLayout;
    public FloatingActionButton revealFab;
    public FloatingActionButton toggleFab;
    public TextView targetCell11;
    public TextView targetCell12;
    public TextView targetCell13;
    public TextView targetCell14;
    public TextView targetCell15;
    public TextView targetCell16;
    public TextView targetCell17;
    public TextView targetCell18;
    public TextView targetCell19;
    public TextView targetCell110;
    public TextView targetCell111;
    public TextView targetCell112;
    public TextView targetCell113;
    public TextView targetCell114;
    public TextView targetCell115;
    public TextView targetCell21;
    public TextView targetCell22;
    public TextView targetCell23;
    public TextView targetCell24;
    public TextView targetCell25;
    public TextView targetCell26;
    public TextView targetCell27;
    public TextView targetCell28;
    public TextView targetCell29;
    public TextView targetCell210;
    public TextView targetCell211;
    public TextView targetCell212;
    public TextView targetCell213;
    public TextView targetCell214;
    public TextView targetCell215;
    public TextView targetCell31;
    public TextView targetCell32;
    public TextView targetCell33;
    public TextView xButton;
    public TextView yButton;
    public TextView powerButton;
    public TextView openBracketButton;
    public TextView closeBracketButton;
    public TextView equalsButton;
    public TextView plusButton;
    public TextView minusButton;
    public TextView cButton;
    public TextView openSquareButton;
    public TextView closeSquareButton;
    public TextView dxButton;
    public TextView fxButton;
    public TextView integralButton;
    public TextView btn0Text;
    public TextView btn1Text;
    public TextView btn2Text;
    public TextView btn3Text;
    public TextView btn4Text;
    public TextView btn5Text;
    public TextView btn6Text;
    public TextView btn7Text;
    public TextView btn8Text;
    public TextView btn9Text;
    public ImageView revealImage;
    public LinearLayout fractionLayout;
    public LinearLayout moreLayout;
    public CardView moreCardView;
    public TextView numeratorText;
    public TextView denominatorText;
    public ImageView numeratorEraser;
    public ImageView denominatorEraser;
    public LinearLayout revealLayout;
    public CardView revealCardView;
    public TextView coinsText;
    public ImageView coinImage;
    public TextView getCoinsButton;
    public TextView previousButton;
    public TextView forwardButton;
    public ImageView settingsButton;
    public ImageView refreshButton;
    public ImageView zoomButton;
    public TextView equationText;
    public TextView movesText;
    public TextView movesButton;
    public TextView progressText;
    public TextView showHintText;
    public ProgressBar progressBar;
    public CardView targetLayout;
    public TextView levelDisplay;
    public Spinner equationSpinner;
    public TextView okButton;
    public TextView cancelButton;
    public TextView dialogText;
    public LinearLayout cancelLayout;
    public TextView countdownText;
    public TextView noThanksButton;
    public TextView spareText1;
    public TextView spareText2;
    public TextView spareText3;
    public TextView spareText4;
    public TextView spareText5;
    public TextView spareText6;
    public TextView spareText7;
    public TextView spareText8;
    public TextView spareText9;
    public TextView spareText10;
    public TextView spareText11;
    public TextView spareText12;
    public TextView spareText13;
    public TextView spareText14;
    public TextView spareText15;
    public TextView spareText16;
    public TextView spareText17;
    public TextView spareText18;
    public String spareString1;
    public String spareString2;
    public String spareString3;
    public String[] spareArray1;
    public String[] spareArray2;
    public String[] spareArray3;
    public String[] spareArray4;
    public String[] spareArray5;
    public String[] spareArray6;
    public String[] spareArray7;
    public String[] spareArray8;
    public String[] spareArray9;
    public String[] spareArray10;
    public String[] spareArray11;
    public String[] spareArray12;
    public String[] spareArray13;
    public int spareInt = 0;

    /**
     * Per-level store holding each answered cell's text under the cell's resource entry name, plus
     * keyClapCount and keyMoves. loadPreferences does not assign it, so it must be set before
     * loadProgress or any autoFill method runs.
     */
    public SharedPreferences progressPrefs;
    /**
     * Holds keyStage, which loadProgress reads into stage and saveStage writes back. stage is the
     * bound nextQn checks before it lets currentQuestion advance.
     */
    public SharedPreferences stagePrefs;
    public SharedPreferences mathPrefs;
    public SharedPreferences premiumPrefs;
    public SharedPreferences interstitialPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences coinPrefs;
    public SharedPreferences fabPrefs;
    public SharedPreferences soundPrefs;
    public SharedPreferences themePrefs;
    public SharedPreferences fontPrefs;
    public SharedPreferences magnifyPrefs;
    public SharedPreferences questionPrefs;
    public SharedPreferences sparePrefs1;
    public SharedPreferences sparePrefs2;
    public SharedPreferences sparePrefs3;
    public SharedPreferences sparePrefs4;
    public SharedPreferences sparePrefs5;
    public SharedPreferences sparePrefs6;
    public SharedPreferences sparePrefs7;
    public SharedPreferences sparePrefs8;
    public SharedPreferences sparePrefs9;
    public SharedPreferences sparePrefs10;
    public SharedPreferences sparePrefs11;
    public SharedPreferences sparePrefs12;
    public SharedPreferences sparePrefs13;
    public SharedPreferences sparePrefs14;
    public SharedPreferences sparePrefs15;
    public SharedPreferences sparePrefs16;
    public SharedPreferences sparePrefs17;
    public SharedPreferences sparePrefs18;
    public SharedPreferences sparePrefs19;
    public SharedPreferences sparePrefs20;
    public SharedPreferences sparePrefs21;
    public SharedPreferences sparePrefs22;
    public SharedPreferences sparePrefs23;
    public SharedPreferences sparePrefs24;
    public SharedPreferences sparePrefs25;
    public SharedPreferences sparePrefs26;
    public SharedPreferences sparePrefs27;
    public SharedPreferences sparePrefs28;

    /**
     * Count of correct placements on the current level, persisted as keyClapCount; onCorrectAnswer
     * starts completion only when it equals clapTarget exactly.
     */
    public int clapCount = 0;
    public int clapTarget;
    /**
     * One-based question number; the spinner index is always currentQuestion - 1, and previousQn
     * keeps it at 1 or more.
     */
    public int currentQuestion = 1;
    public int stage = 1;
    public float portraitZoom = 1.5f;
    public float landscapeZoom = 1.25f;
    /**
     * Set to 1 by showHint and to 0 by startTutorial; checkConnectionAndReward reads it to decide
     * between the hint popup and the tutor dialog.
     */
    public int showHintFlag = 0;
    /**
     * Time in milliseconds of the previous back press; it starts at 0, so the first press after
     * launch always lands outside the 2000 ms exit window.
     */
    public long lastBackPressTime;
    /** Time of the last tap on the answer card, for its double tap (CardTouchListener). */
    public long lastTapTime;
    public Boolean zoomState;
    /**
     * The chained assignment sets both fields to FALSE, so the unboxing in stageZoom's !zoomed
     * never meets null; stageZoom always writes the two fields together.
     */
    public Boolean zoomed = zoomState = Boolean.FALSE;
    /**
     * Counterpart of showHintFlag; startTutorial and showHint set these two flags so that at most
     * one of them is 1 at a time.
     */
    public int tutorialFlag = 0;
    /**
     * When 1, the next checkConnectionAndReward shows the rewarded ad instead of spending coins;
     * it is reset to 0 after that attempt, whether or not an ad was ready.
     */
    public int adFlag = 0;
    /**
     * Written by NetworkCheckRunnable on its own thread and read on the UI thread after a fixed
     * wait, so volatile makes the other thread's write visible; 0 means no connection was seen.
     */
    public volatile int networkFlag = 0;
    /**
     * Incremented by each autoFill placement; playWrongSound stays silent once it is above 0.
     */
    public int answeredCount = 0;
    /**
     * In-memory balance; updateCoinsDisplay persists it as a decimal string under keyCoins, and
     * the display is then read back from that entry.
     */
    public int coins;
    /** Award guard: only the award that raises it from 0 to 1 adds coins (CoinAwardTask). */
    public int awardCount;
    /**
     * Minimum balance a non-premium player needs for revealImage to stay enabled, read from a
     * resource in onCreate.
     */
    public int tokensDeduction;
    /**
     * Number of questions in the level: the progress bar maximum, and the point at which nextQn
     * reports the end of the level.
     */
    public int levelSize;

    /**
     * Move counter shown as "MOVES: n", persisted under keyMoves by updateMovesDisplay and
     * restored by loadProgress.
     */
    public int moves = 0;
    public float dragOffsetX;
    public float dragState;
    public int screenWidth;
    public int targetLayoutWidth;
    public int overflowWidth;
    public ProgressBar progressBar2;
    /** Views of the completed dialog (layout completed), bound by the levels' showCompletedDialog. */
    public TextView nextLevelButton;
    public TextView waitButton;
    public TextView completedMovesText;
    public TextView expectedMovesText;
    public TextView accuracyScoreText;
    public ProgressBar scoreProgressBar;
    /** Views of the hint popup (layout popup_window), bound by the levels' showHintPopup. */
    public TextView showHintRow1;
    public TextView solutionView;
    public TextView closeHintButton;
    public TextView moreDownloadButton;
    public TextView factorsText1;
    public TextView factorsText2;
    public TextView factorsText3;
    public TextView factorsText4;
    public TextView factorsText5;
    public AlertDialog.Builder hintDialogBuilder;
    public AlertDialog hintDialog;
    public TextView coinsText2;
    public ImageView coinImage2;
    public ImageView coinImage3;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog alertDialog;
    public Dialog bigDialog;
    public AlertDialog messageDialog;
    public AlertDialog.Builder purchaseDialogBuilder;
    public AlertDialog.Builder settingsDialogBuilder;
    public AlertDialog.Builder exitDialogBuilder;
    public AlertDialog confirmDialog;
    public AlertDialog infoDialog;
    /**
     * Filled by queryProducts' listener with the returned products, sorted by product id.
     */
    public List<com.android.billingclient.api.ProductDetails> productList;
    /** The purchase cart (DialogCancelListener): the three packs' price views and their prices. */
    public TextView price1View;
    public TextView price2View;
    public TextView price3View;
    public TextView closePurchaseView;
    /**
     * Formatted prices of the three coin packs, in the same order as productList; they stay null
     * until a product query succeeds.
     */
    public String priceText1;
    public String priceText2;
    public String priceText3;
    public ObjectAnimator pulseAnimator;

    public com.android.billingclient.api.BillingClient billingClient;

    /**
     * Receives purchase updates from every billing client that onResume builds; the same class
     * also serves as the rewarded-ad reward listener in checkConnectionAndReward.
     */
    public final PurchasesUpdatedListener purchaseListener = new RewardAdCallback(this);

    /**
     * Each coin pack is acknowledged only when the purchase contains that product id and
     * getPurchaseState() returns 1; a purchase naming several packs starts one acknowledge request
     * per pack. Each pack has its own listener, which handles the outcome of its acknowledgement.
     */
    public final void processPurchase(Purchase purchase) {
        // Consume each purchased coin pack
        if (purchase.getProducts().contains("get_coins1")
                && purchase.getPurchaseState() == 1) {
            // Every acknowledgement is keyed only by the purchase token, so a purchase naming two
            // packs sends the same token twice, each time with a different result listener.
            AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
            params.setPurchaseToken(purchase.getPurchaseToken());

            AcknowledgePurchaseParams verifyPurchaseParams = params.build();
            Coins1PurchaseListener listener = new Coins1PurchaseListener(this);
            billingClient.acknowledgePurchase(verifyPurchaseParams, listener);
        }

        if (purchase.getProducts().contains("get_coins2")
                && purchase.getPurchaseState() == 1) {
            AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
            params.setPurchaseToken(purchase.getPurchaseToken());

            AcknowledgePurchaseParams verifyPurchaseParams = params.build();
            Coins2PurchaseListener listener = new Coins2PurchaseListener(this);
            billingClient.acknowledgePurchase(verifyPurchaseParams, listener);
        }

        if (purchase.getProducts().contains("get_coins3")
                && purchase.getPurchaseState() == 1) {
            AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
            params.setPurchaseToken(purchase.getPurchaseToken());

            AcknowledgePurchaseParams verifyPurchaseParams = params.build();
            Coins3PurchaseListener listener = new Coins3PurchaseListener(this);
            billingClient.acknowledgePurchase(verifyPurchaseParams, listener);
        }
    }

    /**
     * Any non-empty keyPremium or keyInterstitial value turns the between-levels ad off, so
     * nothing is loaded. Otherwise a successful load stores the ad in interstitialAd, where
     * showInterstitialAd's countdown finds it.
     */
    public final void loadInterstitial() {
        if (!premiumPrefs.getString("keyPremium","").equals("")
                || !interstitialPrefs.getString("keyInterstitial","").equals("")) {
            return;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        RewardedInterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                requestBuilder.build(), new AdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd loaded) {
                        interstitialAd = loaded;
                        // Here this is the anonymous AdLoadCallback, and the full-screen callback
                        // reaches the activity through its activity field.
                        FullScreenAdCallback callback = new FullScreenAdCallback(this);
                        loaded.setFullScreenContentCallback(callback);
                    }

                    // A failed load leaves interstitialAd as it was; when it is null, the next
                    // countdown in showInterstitialAd calls loadInterstitial again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    /**
     * Load callback of the between-levels ad; its FullScreenAdCallback reaches the screen through
     * activity.
     */
    public abstract class AdLoadCallback extends RewardedInterstitialAdLoadCallback {
        public final GameActivity activity = GameActivity.this;
    }

    /**
     * Wraps one product, normally taken from productList, into the single-entry parameter list the
     * billing flow needs. The result of the purchase arrives later at purchaseListener and then at
     * processPurchase, not here.
     */
    public final void launchPurchaseFlow(com.android.billingclient.api.ProductDetails productDetails) {
        com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder();
        // Offer token of the product, when it has one
        paramsBuilder.setProductDetails(productDetails);
        List<com.android.billingclient.api.BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                Arrays.asList(paramsBuilder.build());

        // Build the purchase params
        com.android.billingclient.api.BillingFlowParams.Builder flowBuilder = com.android.billingclient.api.BillingFlowParams.newBuilder();
        // The list is copied into an ArrayList before it is given to the builder.
        flowBuilder.setProductDetailsParamsList(new ArrayList<>(productDetailsParamsList));
        com.android.billingclient.api.BillingFlowParams billingFlowParams = flowBuilder.build();

        // Launch the billing flow
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * Asks the billing client, which must already be connected, for the three coin packs and the
     * premium product, all as one-time "inapp" products. The answer comes back asynchronously to
     * queryListener.
     */
    public final void queryProducts() {
        com.android.billingclient.api.QueryProductDetailsParams.Builder queryBuilder = com.android.billingclient.api.QueryProductDetailsParams.newBuilder();

        com.android.billingclient.api.QueryProductDetailsParams.Product.Builder productBuilder1 = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
        productBuilder1.setProductId("get_coins1");
        productBuilder1.setProductType("inapp");
        com.android.billingclient.api.QueryProductDetailsParams.Product product1 = productBuilder1.build();

        com.android.billingclient.api.QueryProductDetailsParams.Product.Builder productBuilder2 = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
        productBuilder2.setProductId("get_coins2");
        productBuilder2.setProductType("inapp");
        com.android.billingclient.api.QueryProductDetailsParams.Product product2 = productBuilder2.build();

        com.android.billingclient.api.QueryProductDetailsParams.Product.Builder productBuilder3 = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
        productBuilder3.setProductId("get_coins3");
        productBuilder3.setProductType("inapp");
        com.android.billingclient.api.QueryProductDetailsParams.Product product3 = productBuilder3.build();

        com.android.billingclient.api.QueryProductDetailsParams.Product.Builder productBuilder4 = com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder();
        productBuilder4.setProductId("premium_no_ads");
        productBuilder4.setProductType("inapp");
        com.android.billingclient.api.QueryProductDetailsParams.Product product4 = productBuilder4.build();

        queryBuilder.setProductList(Arrays.asList(product1, product2, product3, product4));

        com.android.billingclient.api.QueryProductDetailsParams queryProductDetailsParams =
                queryBuilder.build();

        // Fills productList and the purchase cart's three prices. Sorted by product id, the packs
        // stand first, in their order: get_coins1, get_coins2, get_coins3.
        ProductDetailsResponseListener queryListener = (billingResult, productDetailsList) -> {
            // Response code 0 is the billing library's OK. An error, or fewer than three products,
            // leaves productList and the three prices as they were.
            if (billingResult.getResponseCode() == 0 && productDetailsList.size() >= 3) {
                // Sorting is done on a copy, so the list handed to the listener is left untouched.
                List<com.android.billingclient.api.ProductDetails> details = new ArrayList<>(productDetailsList);
                details.sort(Comparator.comparing(com.android.billingclient.api.ProductDetails::getProductId));
                productList = details;
                priceText1 = details.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice();
                priceText2 = details.get(1).getOneTimePurchaseOfferDetails().getFormattedPrice();
                priceText3 = details.get(2).getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        };
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, queryListener);
    }

    /**
     * The three cases are checked in order. Example: with stage 3 and currentQuestion 2, the
     * question moves to 3 and the spinner to index 2. With currentQuestion 3 equal to levelSize 3,
     * the end toast shows. Otherwise the nextQn dialog appears, with its cancel row hidden because
     * its cancel label is cancelNoShow.
     */
    public void nextQn(View v) {
        buttonClickAnim(forwardButton);
        playSound(touchSoundId);
        if (currentQuestion < stage) {
            currentQuestion++;
            equationSpinner.setSelection(currentQuestion - 1); // set spinner based on current qn number
            // onQuestionChanged runs before loadProgress, so the level hook sees the new question
            // number before the cells are refilled from preferences.
            onQuestionChanged();
            loadProgress();
            updateProgress();
        } else if (currentQuestion == levelSize) {
            Toast.makeText(this, "This Level Ends Here!", Toast.LENGTH_SHORT).show();
        } else {
            showBigDialog(R.string.nextQn, R.string.ok, R.string.cancelNoShow);
            if (bigDialog != null) {
                bigDialog.setCancelable(true);
                bigDialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    /**
     * Returns early for premium players, or when a loaded ad is already held, so a ready ad is not
     * replaced. A successful load starts an endless alpha pulse on the get-coins button and
     * announces it.
     */
    public final void loadRewardedAd() {
        if (!premiumPrefs.getString("keyPremium","").equals("")) {
            return;
        }

        if (rewardedAd != null) {
            return;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                requestBuilder.build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd loaded) {
                        rewardedAd = loaded;
                        // Premium is checked again when the ad arrives, so a premium purchase made
                        // during the load suppresses the pulse and the toast.
                        if (premiumPrefs.getString("keyPremium","").equals("")) {
                            // The pulse fades between 0.6 and full alpha every 400 ms, reversing
                            // each time, and is kept in pulseAnimator.
                            pulseAnimator = ObjectAnimator.ofFloat(getCoinsButton, View.ALPHA, 0.6f, 1f);
                            pulseAnimator.setDuration(400);
                            pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                            pulseAnimator.start();
                            Toast.makeText(GameActivity.this, "More Coins Ready!", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the reference lets the next loadRewardedAd call start a new
                        // load instead of returning early.
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Both ads stay null until their load callbacks succeed; checkConnectionAndReward and
     * showInterstitialAd test for null before showing them.
     */
    public RewardedInterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public ArrayList<Spanned> spannedList;

    public SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; playSound passes them back to the pool.
     */
    public int correctSoundId;
    public int wrongSoundId;
    public int prizeSoundId;
    public int touchSoundId;
    public int completedSoundId;
    /**
     * A separate player for the drag sound that touchListener starts on each touch; it is muted by
     * volume rather than released when sound is turned off.
     */
    public MediaPlayer touchPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integration_game);

        MobileAds.initialize(this, new AdsInitListener());

        // tokensDeduction is read before any updateCoinsDisplay call, which compares the balance
        // against it.
        tokensDeduction = getResources().getInteger(R.integer.tokens_deduction);
        buttonsGrid = findViewById(R.id.buttonsGrid);
        dropGrid = findViewById(R.id.dropGrid);
        equationLayout = findViewById(R.id.equationLayout);
        revealFab = findViewById(R.id.revealFab);
        toggleFab = findViewById(R.id.floatingActionButton);
        targetCell11 = findViewById(R.id.target11);
        targetCell12 = findViewById(R.id.target12);
        targetCell13 = findViewById(R.id.target13);
        targetCell14 = findViewById(R.id.target14);
        targetCell15 = findViewById(R.id.target15);
        targetCell16 = findViewById(R.id.target16);
        targetCell17 = findViewById(R.id.target17);
        targetCell18 = findViewById(R.id.target18);
        targetCell19 = findViewById(R.id.target19);
        targetCell110 = findViewById(R.id.target110);
        targetCell111 = findViewById(R.id.target111);
        targetCell112 = findViewById(R.id.target112);
        targetCell113 = findViewById(R.id.target113);
        targetCell114 = findViewById(R.id.target114);
        targetCell115 = findViewById(R.id.target115);
        targetCell21 = findViewById(R.id.target21);
        targetCell22 = findViewById(R.id.target22);
        targetCell23 = findViewById(R.id.target23);
        targetCell24 = findViewById(R.id.target24);
        targetCell25 = findViewById(R.id.target25);
        targetCell26 = findViewById(R.id.target26);
        targetCell27 = findViewById(R.id.target27);
        targetCell28 = findViewById(R.id.target28);
        targetCell29 = findViewById(R.id.target29);
        targetCell210 = findViewById(R.id.target210);
        targetCell211 = findViewById(R.id.target211);
        targetCell212 = findViewById(R.id.target212);
        targetCell213 = findViewById(R.id.target213);
        targetCell214 = findViewById(R.id.target214);
        targetCell215 = findViewById(R.id.target215);
        targetCell31 = findViewById(R.id.target31);
        targetCell32 = findViewById(R.id.target32);
        targetCell33 = findViewById(R.id.target33);
        TextView targetCell34 = findViewById(R.id.target34);
        TextView targetCell35 = findViewById(R.id.target35);
        TextView targetCell36 = findViewById(R.id.target36);
        TextView targetCell37 = findViewById(R.id.target37);
        TextView targetCell38 = findViewById(R.id.target38);
        TextView targetCell39 = findViewById(R.id.target39);
        TextView targetCell310 = findViewById(R.id.target310);
        TextView targetCell311 = findViewById(R.id.target311);
        TextView targetCell312 = findViewById(R.id.target312);
        TextView targetCell313 = findViewById(R.id.target313);
        TextView targetCell314 = findViewById(R.id.target314);
        TextView targetCell315 = findViewById(R.id.target315);
        TextView targetCell41 = findViewById(R.id.target41);
        TextView targetCell42 = findViewById(R.id.target42);
        TextView targetCell43 = findViewById(R.id.target43);
        TextView targetCell44 = findViewById(R.id.target44);
        TextView targetCell45 = findViewById(R.id.target45);
        TextView targetCell46 = findViewById(R.id.target46);
        TextView targetCell47 = findViewById(R.id.target47);
        TextView targetCell48 = findViewById(R.id.target48);
        TextView targetCell49 = findViewById(R.id.target49);
        TextView targetCell410 = findViewById(R.id.target410);
        TextView targetCell411 = findViewById(R.id.target411);
        TextView targetCell412 = findViewById(R.id.target412);
        TextView targetCell413 = findViewById(R.id.target413);
        TextView targetCell414 = findViewById(R.id.target414);
        TextView targetCell415 = findViewById(R.id.target415);
        TextView targetCell51 = findViewById(R.id.target51);
        TextView targetCell52 = findViewById(R.id.target52);
        TextView targetCell53 = findViewById(R.id.target53);
        TextView targetCell54 = findViewById(R.id.target54);
        TextView targetCell55 = findViewById(R.id.target55);
        TextView targetCell56 = findViewById(R.id.target56);
        TextView targetCell57 = findViewById(R.id.target57);
        TextView targetCell58 = findViewById(R.id.target58);
        TextView targetCell59 = findViewById(R.id.target59);
        TextView targetCell510 = findViewById(R.id.target510);
        TextView targetCell511 = findViewById(R.id.target511);
        TextView targetCell512 = findViewById(R.id.target512);
        TextView targetCell513 = findViewById(R.id.target513);
        TextView targetCell514 = findViewById(R.id.target514);
        TextView targetCell515 = findViewById(R.id.target515);
        TextView targetCell61 = findViewById(R.id.target61);
        TextView targetCell62 = findViewById(R.id.target62);
        TextView targetCell63 = findViewById(R.id.target63);
        TextView targetCell64 = findViewById(R.id.target64);
        TextView targetCell65 = findViewById(R.id.target65);
        TextView targetCell66 = findViewById(R.id.target66);
        TextView targetCell67 = findViewById(R.id.target67);
        TextView targetCell68 = findViewById(R.id.target68);
        TextView targetCell69 = findViewById(R.id.target69);
        TextView targetCell610 = findViewById(R.id.target610);
        TextView targetCell611 = findViewById(R.id.target611);
        TextView targetCell612 = findViewById(R.id.target612);
        TextView targetCell613 = findViewById(R.id.target613);
        TextView targetCell614 = findViewById(R.id.target614);
        TextView targetCell615 = findViewById(R.id.target615);
        xButton = findViewById(R.id.x);
        yButton = findViewById(R.id.y);
        powerButton = findViewById(R.id.power);
        openBracketButton = findViewById(R.id.openBracket);
        closeBracketButton = findViewById(R.id.closeBracket);
        equalsButton = findViewById(R.id.equals);
        plusButton = findViewById(R.id.plus);
        minusButton = findViewById(R.id.minus);
        cButton = findViewById(R.id.c);
        openSquareButton = findViewById(R.id.openSquare);
        closeSquareButton = findViewById(R.id.closeSquare);
        dxButton = findViewById(R.id.dx);
        fxButton = findViewById(R.id.fx);
        integralButton = findViewById(R.id.integral);
        btn0Text = findViewById(R.id.btn0);
        btn1Text = findViewById(R.id.btn1);
        btn2Text = findViewById(R.id.btn2);
        btn3Text = findViewById(R.id.btn3);
        btn4Text = findViewById(R.id.btn4);
        btn5Text = findViewById(R.id.btn5);
        btn6Text = findViewById(R.id.btn6);
        btn7Text = findViewById(R.id.btn7);
        btn8Text = findViewById(R.id.btn8);
        btn9Text = findViewById(R.id.btn9);
        revealImage = findViewById(R.id.revealBtn);
        fractionLayout = findViewById(R.id.fraction);
        moreLayout = findViewById(R.id.moreLayout);
        moreCardView = findViewById(R.id.moreCardView);
        numeratorText = findViewById(R.id.numerator);
        denominatorText = findViewById(R.id.denominator);
        numeratorEraser = findViewById(R.id.numeratorEraser);
        denominatorEraser = findViewById(R.id.denominatorEraser);
        revealLayout = findViewById(R.id.revealLayout);
        revealCardView = findViewById(R.id.revealCardView);
        coinsText = findViewById(R.id.coinsText);
        coinImage = findViewById(R.id.coinImage);
        getCoinsButton = findViewById(R.id.getCoinsBtn);
        previousButton = findViewById(R.id.previous);
        forwardButton = findViewById(R.id.forward);
        settingsButton = findViewById(R.id.settingsBtn);
        refreshButton = findViewById(R.id.refreshBtn);
        zoomButton = findViewById(R.id.zoomBtn);
        equationText = findViewById(R.id.equation);
        movesText = findViewById(R.id.movesText);
        movesButton = findViewById(R.id.movesBtn);
        progressText = findViewById(R.id.progressText);
        showHintText = findViewById(R.id.showHint);
        progressBar = findViewById(R.id.progressBar);
        targetLayout = findViewById(R.id.targetLayout);
        levelDisplay = findViewById(R.id.levelDisplay);
        equationSpinner = findViewById(R.id.equationSpinner);

        // loadPreferences must run first, because loadRewardedAd and loadInterstitial read
        // premiumPrefs and interstitialPrefs straight away.
        loadPreferences();
        loadRewardedAd();
        loadInterstitial();

        // Hook for levels to attach touchListener and dragListener to their views; it does nothing
        // here.
        setupTouchListeners();
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(6); //Multiple sounds can be played at the same time.
        soundPool = builder.build();
        correctSoundId = soundPool.load(this, R.raw.correct, 1);
        completedSoundId = soundPool.load(this, R.raw.completed, 2);
        prizeSoundId = soundPool.load(this, R.raw.prize, 2);
        touchSoundId = soundPool.load(this, R.raw.touch4, 1);
        wrongSoundId = soundPool.load(this, R.raw.wrong, 1);
        touchPlayer = MediaPlayer.create(this, R.raw.touch2);
        // An empty keySound keeps sound on. Any stored value releases the pool and sets the touch
        // player's volume to zero.
        if (soundPrefs.getString("keySound", "").equals("")) {
            //Do nothing
        } else {
            if (soundPool != null) {
                soundPool.release();
            }

            if (touchPlayer != null) {
                touchPlayer.setVolume(0, 0);
            }
        }

        // run() executes on the Timer's background thread, so the work is posted with
        // runOnUiThread. The StartTask instance itself is passed so DelayedRunnable can reach the
        // screen through its activity field.
        Timer delay = new Timer();
        delay.schedule(new StartTask() {
            @Override
            public void run() {
                runOnUiThread(new DelayedRunnable(0, this));
            }
        }, 500);

        // screenWidth is the full display width in pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Views are not yet measured during onCreate, so getWidth() returns 0 at this point.
        targetLayoutWidth = targetLayout.getWidth();

        // The answer card's touches go to CardTouchListener, which uses lastTapTime for its double
        // tap.
        targetLayout.setOnTouchListener(new CardTouchListener(this));
    }

    /**
     * A new billing client and connection are made on every resume, with setup results sent to
     * BillingSetupListener; the previous client's connection is ended first.
     */
    @Override
    public final void onResume() {
        PurchasesUpdatedListener listener = purchaseListener;
        // Pending purchases are enabled below; they reach the listener with a state other than 1,
        // which processPurchase does not acknowledge.
        if (listener == null) {
            throw new IllegalArgumentException(
                    "Please provide a valid listener for purchases updates.");
        }
        if (billingClient != null) billingClient.endConnection();
        billingClient = com.android.billingclient.api.BillingClient.newBuilder(this).setListener(listener)
                .enablePendingPurchases().build();
        billingClient.startConnection(new BillingSetupListener(this));

        // In landscape the status bar is hidden on every resume; portrait leaves the window flags
        // unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onResume();
    }

    /**
     * Starts a network probe on a new thread and blocks the calling thread for 500 ms before
     * reading networkFlag, so a probe that finishes later is not seen until the next call. With a
     * connection, adFlag 1 shows the rewarded ad. Otherwise exactly 60 coins are taken, because
     * the two flags are never both 1, and either the tutor dialog or the hint popup opens.
     */
    public final void checkConnectionAndReward() {
        Thread thread = new Thread(new NetworkCheckRunnable(this));
        thread.start();
        SystemClock.sleep(500);
        if (networkFlag == 0) { //Do nothing if no connection
            Toast.makeText(this, "Check Internet Status", Toast.LENGTH_LONG).show();
        } else if (adFlag == 1) {
            if (rewardedAd == null) {
                Toast.makeText(this, "Ad Not Ready! Retry Shortly.", Toast.LENGTH_LONG).show();
                loadRewardedAd();
            } else {
                // The full-screen callback is attached before show() so it receives the ad's
                // dismiss and failure events; RewardAdCallback receives the reward.
                InterstitialAdCallback callback = new InterstitialAdCallback(this);
                rewardedAd.setFullScreenContentCallback(callback);

                RewardAdCallback listener = new RewardAdCallback(this);
                rewardedAd.show(this, listener);
            }
            // Reset on both paths, so after a "not ready" toast the next call spends coins unless
            // adFlag is set again.
            adFlag = 0;
        } else {
            if (tutorialFlag == 1) {
                coins -= 60;
                updateCoinsDisplay();
                showTutorDialog();
            }

            if (showHintFlag == 1) {
                coins -= 60;
                updateCoinsDisplay();
                showHintPopup();
            }

            // Covers the state in which neither mode was chosen, for example before startTutorial
            // or a portrait showHint has run; it opens the tutor dialog, as tutorialFlag 1 does.
            if (tutorialFlag == 0 && showHintFlag == 0) {
                coins -= 60;
                updateCoinsDisplay();
                showTutorDialog();
            }
        }
    }

    /**
     * The dialog's coin views are bound to coinsText2, coinImage2 and coinImage3 before
     * updateCoinsDisplay, so the counter inside the dialog shows the current balance at once. With
     * showHintFlag 1, the play button and message switch to their hint versions.
     */
    public final void showHintDialog() {
        hintDialogBuilder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.hint_dialog, null);

        TextView playButton = dialogView.findViewById(R.id.playBtn);
        TextView addCoinsButton = dialogView.findViewById(R.id.addCoins);
        TextView closeButton = dialogView.findViewById(R.id.closeBtn);
        TextView dialogText = dialogView.findViewById(R.id.dialogText);
        TextView hintButton = dialogView.findViewById(R.id.hintBtn);
        coinsText2 = dialogView.findViewById(R.id.coinsText2);
        coinImage2 = dialogView.findViewById(R.id.coinImage2);
        coinImage3 = dialogView.findViewById(R.id.coinImage3);

        updateCoinsDisplay();

        if (showHintFlag == 1) {
            playButton.setText(R.string.Hint2);
            dialogText.setText(R.string.hint_message);
        }

        hintDialogBuilder.setView(dialogView);
        hintDialog = hintDialogBuilder.create();
        Objects.requireNonNull(hintDialog.getWindow()).setBackgroundDrawableResource(R.drawable.purchase_bg);
        hintDialog.setCanceledOnTouchOutside(false);
        hintDialog.show();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The size is set after show(), in pixels, and only in landscape; portrait keeps the
            // layout's own size.
            hintDialog.getWindow().setLayout(900, 480);
        }

        playButton.setOnClickListener(new DialogClickListener(this, 1));
        hintButton.setOnClickListener(new DialogButtonListener(2, this));

        addCoinsButton.setOnClickListener(new AddCoinsClickListener(1, this));

        closeButton.setOnClickListener(new DialogClickHandler(this, 1));
    }

    /**
     * Shows a dialog that can only be closed by its two buttons, whose listeners receive the
     * dialog so they can dismiss it.
     */
    public final void showWaitDialog() {
        Dialog waitDialog = new Dialog(this);
        waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitDialog.setContentView(R.layout.wait_navigation);
        waitDialog.setCancelable(false);
        waitDialog.setCanceledOnTouchOutside(false);

        Objects.requireNonNull(waitDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);

        TextView okWaitButton = waitDialog.findViewById(R.id.okWaitBtn);
        TextView notShowButton = waitDialog.findViewById(R.id.notShowBtn);
        TextView waitText = waitDialog.findViewById(R.id.forwardPreview);
        waitText.setVisibility(View.VISIBLE);

        // The preview text fades in and out every 800 ms without end. Cancelling the fade in the
        // dismiss listener stops the animator once the dialog is gone.
        ObjectAnimator fade = ObjectAnimator.ofFloat(waitText, View.ALPHA, 0.0f, 1.0f);
        fade.setDuration(800);
        fade.setRepeatCount(ObjectAnimator.INFINITE);
        fade.setRepeatMode(ObjectAnimator.REVERSE);
        fade.start();
        waitDialog.setOnDismissListener(dialog -> fade.cancel());

        okWaitButton.setOnClickListener(new WaitOkListener(this, waitDialog));
        notShowButton.setOnClickListener(new DialogActionListener(this, waitDialog, 1));

        waitDialog.show();
    }

    /**
     * Plays the wrong sound only while answeredCount is 0, that is, before any autoFill placement
     * has been counted.
     */
    public final void playWrongSound() {
        if (answeredCount == 0) {
            playSound(wrongSoundId);
        }
    }

    /**
     * showBigDialog always builds the dialog as non-cancelable; this caller then allows back and
     * outside taps to close it.
     */
    public final void showMoreCoinsDialog() {
        showBigDialog(R.string.moreCoins2, R.string.watchNow, R.string.buy_coins);
        if (bigDialog != null) {
            bigDialog.setCancelable(true);
            bigDialog.setCanceledOnTouchOutside(true);
        }
    }

    //Row 1-3
    public final void autoFillFromButton(View v, View cell, TextView btn, TextView target) {
        if (target.getText().toString().equals("")) {
            if (v.equals(revealImage) || v.equals(btn)) {
                if (cell.equals(target)) {
                    answeredCount += 1;
                    target.setText(btn.getText());
                    progressPrefs.edit().putString(getResources().getResourceEntryName(target.getId()), (String) target.getText()).apply();
                    onCorrectAnswer();
                }
            }
        }
    }

    /**
     * Same checks as autoFillFromButton, except that nothing is saved here. LimitInsertTimer later
     * swaps the placed text for str and saves that instead.
     */
    public final void autoFillWithLimits(View v, View cell, TextView btn, TextView target, String str) {
        if (target.getText().toString().equals("")) {
            if (cell.equals(target)) {
                if (v.equals(revealImage) || v.equals(btn)) {
                    if (cell.equals(target)) {
                        answeredCount += 1;
                        target.setText(btn.getText());
                        onCorrectAnswer();

                        LimitInsertTimer timer = new LimitInsertTimer(this, target, str);
                        timer.start();
                    }
                }
            }
        }
    }

    /**
     * Any drop on an empty target counts as correct. A view other than revealImage or btn inserts
     * str and announces it, while the right one inserts btn's text. Either way the value is saved
     * and onCorrectAnswer runs.
     */
    public final void autoFillInsert(View v, View cell, TextView btn, TextView target, String str) {
        if (target.getText().toString().equals("")) {
            if (cell.equals(target)) {
                if (!v.equals(revealImage) && !v.equals(btn)) {
                    target.setText(str);
                    Toast.makeText(this, "'" + str + "'" + "  auto-inserted", Toast.LENGTH_LONG).show();
                } else {
                    target.setText(btn.getText());
                }
                answeredCount += 1;
                progressPrefs.edit().putString(getResources().getResourceEntryName(target.getId()), (String) target.getText()).apply();
                onCorrectAnswer();
            }
        }
    }

    /**
     * Accepts the drop only while checker reads "^". btn's text shows in target for 800 ms, after
     * which target is cleared and checker takes str. Only checker is saved, so the target's brief
     * text is never stored, and the correct sound plays a second time on finish.
     */
    public final void autoFillPower(View v, View cell, TextView btn, TextView target, TextView checker, String str) {
        if (target.getText().toString().equals("")) {
            if (v.equals(revealImage) || v.equals(btn)) {
                if (cell.equals(target) && checker.getText().equals("^")) {
                    answeredCount += 1;
                    target.setText(btn.getText());
                    onCorrectAnswer();
                    // The 400 ms tick interval is unused; only onFinish, 800 ms after start, does
                    // any work.
                    CountDownTimer blinkTimer = new CountDownTimer(800, 400) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            target.setText("");
                            checker.setText(str);
                            progressPrefs.edit().putString(getResources().getResourceEntryName(checker.getId()), str).apply();
                            playSound(correctSoundId);
                        }
                    };

                    blinkTimer.start();
                }
            }
        }
    }

    /**
     * Writes the balance first and shows the stored string, so the counter always matches what is
     * persisted. For non-premium players reveal is enabled only when coins >= tokensDeduction. For
     * example, with tokensDeduction 30, a balance of 25 disables it and 30 enables it. Premium
     * players' reveal state is left untouched.
     */
    public final void updateCoinsDisplay() {
        coinPrefs.edit().putString("keyCoins", String.valueOf(coins)).apply();
        coinsText.setText(coinPrefs.getString("keyCoins", ""));
        coinAnimation(coinImage);

        if (premiumPrefs.getString("keyPremium","").equals("")) {
            if (coins < tokensDeduction) {
                revealImage.setEnabled(false);
            } else {
                revealImage.setEnabled(true);
            }
        }

        //Coins display inside the hint dialog
        if (coinsText2 != null) {
            // coinsText2 is null until showHintDialog has run once; afterwards it keeps pointing
            // at that dialog's counter even after the dialog closes.
            coinsText2.setText(coinPrefs.getString("keyCoins", ""));
            coinAnimation(coinImage2);
            coinAnimation(coinImage3);
        }
    }

    /**
     * Same prompt as showMoreCoinsDialog with the moreCoins3 message, opened from the coin button
     * in the layout.
     */
    public void addCoins(View v) {
        showBigDialog(R.string.moreCoins3, R.string.watchNow, R.string.buy_coins);
        if (bigDialog != null) {
            bigDialog.setCancelable(true);
            bigDialog.setCanceledOnTouchOutside(true);
        }
    }

    //Fractions 4-6
    public final void autoFillFraction(View v, View cell, String numerator, String denominator, String str, TextView target) {
        if (target.getText().toString().equals("")) {
            if ((v.equals(fractionLayout) && numeratorText.getText().equals(numerator) && denominatorText.getText().equals(denominator)) || v.equals(revealImage)) {
                if (cell.equals(target)) {
                    answeredCount += 1;
                    target.setText(str);
                    progressPrefs.edit().putString(getResources().getResourceEntryName(target.getId()), str).apply();
                    onCorrectAnswer();
                }
            }
        }
    }

    /**
     * Like autoFillFraction but accepted only while checker reads "^". Nothing is saved here, and
     * TextBlinkTimer receives target, checker and str for the follow-up step.
     */
    public final void autoFillFractionPower(View v, View cell, String numerator, String denominator, String str, TextView target, TextView checker) {
        if (target.getText().toString().equals("")) {
            if ((v.equals(fractionLayout) && numeratorText.getText().equals(numerator) && denominatorText.getText().equals(denominator)) || v.equals(revealImage)) {
                if (cell.equals(target) && checker.getText().equals("^")) {
                    answeredCount += 1;
                    target.setText(str);
                    onCorrectAnswer();
                    TextBlinkTimer timer = new TextBlinkTimer(this, target, checker, str);
                    timer.start();
                }
            }
        }
    }

    //Simple 7-9
    public final void autoFillSimple(View v, View cell, TextView btn, TextView target, TextView checker, String str) {
        if (target.getText().toString().equals("")) {
            if (v.equals(revealImage) || v.equals(btn)) {
                if (cell.equals(target) && checker.getText().equals(str)) {
                    answeredCount += 1;
                    target.setText(btn.getText());
                    progressPrefs.edit().putString(getResources().getResourceEntryName(target.getId()), (String) btn.getText()).apply();
                    onCorrectAnswer();
                }
            }
        }
    }

    /**
     * The condition tests reset's text against resetStr; checker's text is not tested. After 800
     * ms target and checker are cleared and reset takes str. Checker is saved as empty and reset
     * as str, so a reload shows the same state.
     */
    public final void autoFillWithReset(View v, View cell, TextView btn, TextView target, TextView checker, TextView reset, String str, String resetStr) {
        if (target.getText().toString().equals("")) {
            if (v.equals(revealImage) || v.equals(btn)) {
                if (cell.equals(target) && reset.getText().equals(resetStr)) {
                    answeredCount += 1;
                    target.setText(btn.getText());
                    onCorrectAnswer();
                    CountDownTimer blinkTimer = new CountDownTimer(800, 400) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            target.setText("");
                            checker.setText("");
                            reset.setText(str);
                            progressPrefs.edit().putString(getResources().getResourceEntryName(checker.getId()), "").apply();
                            PrefsHelper.putString(progressPrefs, getResources().getResourceEntryName(reset.getId()), str);
                            playSound(correctSoundId);
                        }
                    };

                    blinkTimer.start();
                }
            }
        }
    }

    /**
     * Gated on checker equalling checkStr. After 800 ms target and reset are cleared and checker
     * becomes resetStr, and the preferences are updated to match.
     */
    public final void autoFillFractionReset(View v, View cell, String numerator, String denominator, String str, String resetStr, TextView target, TextView reset, TextView checker, String checkStr) {
        if (target.getText().toString().equals("")) {
            if ((v.equals(fractionLayout) && numeratorText.getText().equals(numerator) && denominatorText.getText().equals(denominator)) || v.equals(revealImage)) {
                if (cell.equals(target) && checker.getText().equals(checkStr)) {
                    answeredCount += 1;
                    target.setText(str);
                    onCorrectAnswer();
                    CountDownTimer blinkTimer = new CountDownTimer(800, 400) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            target.setText("");
                            reset.setText("");
                            checker.setText(resetStr);
                            progressPrefs.edit().putString(getResources().getResourceEntryName(reset.getId()), "").apply();
                            PrefsHelper.putString(progressPrefs, getResources().getResourceEntryName(checker.getId()), resetStr);
                            playSound(correctSoundId);
                        }
                    };

                    blinkTimer.start();
                }
            }
        }
    }

    /**
     * Fills two cells in one move: target takes btn's text and other takes str. Both are saved and
     * one answer is counted, so onCorrectAnswer advances clapCount by one, not two.
     */
    public final void autoFillPair(View v, View cell, TextView btn, TextView target, TextView other, String str) {
        if (target.getText().toString().equals("")) {
            if (cell.equals(target)) {
                if (v.equals(revealImage) || v.equals(btn)) {
                    if (cell.equals(target)) {
                        target.setText(btn.getText());
                        other.setText(str);
                        answeredCount += 1;
                        progressPrefs.edit().putString(getResources().getResourceEntryName(target.getId()), (String) target.getText()).apply();
                        progressPrefs.edit().putString(getResources().getResourceEntryName(other.getId()), (String) other.getText()).apply();
                        Toast.makeText(this, "'" + str + "'" + "  auto-inserted", Toast.LENGTH_LONG).show();
                        onCorrectAnswer();
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new dialog and rebinds bigDialog and its four view fields, so only the
     * most recent dialog is referenced. It starts non-cancelable; some callers then relax this.
     * The string ids used as labels are also handed to the button listeners.
     */
    public final void showBigDialog(int string, int okBtn, int cancelBtn) {
        bigDialog = new Dialog(this);
        bigDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bigDialog.setContentView(R.layout.big_dialog);
        bigDialog.setCancelable(false);
        bigDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(bigDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);

        okButton = bigDialog.findViewById(R.id.Ok);
        cancelButton = bigDialog.findViewById(R.id.cancelBtn);
        dialogText = bigDialog.findViewById(R.id.dialogText);
        cancelLayout = bigDialog.findViewById(R.id.cancelLayout);

        dialogText.setText(string);
        okButton.setText(okBtn);
        cancelButton.setText(cancelBtn);

        // The cancelNoShow label hides the whole cancel row, leaving only the OK button.
        if (cancelBtn == R.string.cancelNoShow) {
            cancelLayout.setVisibility(View.GONE);
        }

        okButton.setOnClickListener(new GameButtonListener(this, okBtn));
        cancelButton.setOnClickListener(new DialogCancelListener(this, cancelBtn));

        bigDialog.show();
    }

    /**
     * Shows a countdown dialog, then the between-levels ad. The countdown length in milliseconds
     * comes from a resource, and the dialog ticks once per second.
     */
    public final void showInterstitialAd() {
        Dialog interstitialAdDialog = new Dialog(this);
        interstitialAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        interstitialAdDialog.setContentView(R.layout.interstitial_ad_dialog);
        Objects.requireNonNull(interstitialAdDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);

        countdownText = interstitialAdDialog.findViewById(R.id.countdownBtn);
        noThanksButton = interstitialAdDialog.findViewById(R.id.noThanksBtn);
        interstitialAdDialog.show();
        interstitialAdDialog.setCancelable(false);
        interstitialAdDialog.setCanceledOnTouchOutside(false);

        int adCountdownInt = getResources().getInteger(R.integer.interstitial_countdown);

        CountDownTimer adCountdownTimer = new CountDownTimer(adCountdownInt, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 1000 before the integer division makes the label count from the top of
                // each second. For example, 2980 ms left becomes (3980) / 1000 = 3.
                String adCountdown = "Video starts in " + (millisUntilFinished + 1000) / 1000;
                countdownText.setText(adCountdown);
                // Locking on each tick keeps a rotation from recreating the activity while the
                // countdown runs; onFinish releases the lock.
                setOrientationLocked(true);
            }

            @Override
            public void onFinish() {
                // Premium and opt-out are checked again at the end of the countdown. Passing the
                // activity as the reward listener sends the ad's reward to onUserEarnedReward.
                // With no ad loaded, a load is started and nothing is shown this time.
                if (premiumPrefs.getString("keyPremium","" ).equals("") && interstitialPrefs.getString("keyInterstitial","").equals("")) {
                    if (interstitialAd != null) {
                        interstitialAd.show(GameActivity.this, GameActivity.this);
                    } else {
                        loadInterstitial();
                    }
                }
                interstitialAdDialog.dismiss();
                setOrientationLocked(false);
            }
        }.start();

        // The cancel listener receives the timer and the dialog, so it can stop the countdown
        // before onFinish shows the ad.
        noThanksButton.setOnClickListener(new AdCountdownCancelListener(this, adCountdownTimer, interstitialAdDialog));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupTouchListeners() {
    }

    /**
     * Locking keeps the current orientation but uses the sensor variant, so the screen can still
     * turn 180 degrees; unlocking returns the choice to the system.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public final void setOrientationLocked(boolean locked) {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (locked) {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // A drag starts on every touch event the view receives, with the view itself as local
            // state so dragListener can read its text. startDragAndDrop is used from API 24 and
            // startDrag before that.
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.startDragAndDrop(null, shadowBuilder, view, 0);
            } else view.startDrag(null, shadowBuilder, view, 0);

            if (touchPlayer != null) {
                touchPlayer.start();
            }
            // Returning false leaves the event unconsumed.
            return false;
        }
    };

    public final View.OnDragListener dragListener = new View.OnDragListener() {
        @SuppressLint("ApplySharedPref")
        @Override
        public boolean onDrag(View v, DragEvent e) {
            // The local state is the view that touchListener set when the drag started.
            int action = e.getAction();
            View view = (View) e.getLocalState();
            switch (action) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Entering any view that has this listener enlarges fractionLayout to twice
                    // its size and shifts it 45 px right; ACTION_DRAG_ENDED animates it back to
                    // scale 1 and no offset.
                    PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 2.0f);
                    PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.0f);
                    ObjectAnimator zoomIn = ObjectAnimator.ofPropertyValuesHolder(fractionLayout, pvhX, pvhY);
                    zoomIn.start();
                    fractionLayout.animate().translationX(45f).translationY(0f);
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    fractionLayout.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(200);
                    break;
                case DragEvent.ACTION_DROP:
                    // The drop target must be a TextView. The dragged view's text is appended to
                    // the target's text rather than replacing it, so repeated drops build up a
                    // string.
                    TextView targetText = (TextView) v;
                    String stringBefore = targetText.getText().toString();
                    String transferData = ((TextView) view).getText().toString();
                    targetText.setText(stringBefore + transferData);
                    break;
                case DragEvent.ACTION_DRAG_STARTED:
                    // Hides the dragged view as soon as the drag begins; the case then falls
                    // through to default, which only breaks.
                    view.setVisibility(View.INVISIBLE);
                default:
                    break;
            }
            // Returning true for every action, including ACTION_DRAG_STARTED, keeps the view
            // receiving the rest of the drag events.
            return true;
        }
    };

    /**
     * The five settings fields point at one file and the five game fields at another, so their
     * keys share two namespaces: keyCoins, keyPremium, keyInterstitial and the keyFab keys must
     * all stay distinct.
     */
    public void loadPreferences() {
        soundPrefs = getSharedPreferences("fileSettings", MODE_PRIVATE);
        themePrefs = getSharedPreferences("fileSettings", MODE_PRIVATE);
        fontPrefs = getSharedPreferences("fileSettings", MODE_PRIVATE);
        magnifyPrefs = getSharedPreferences("fileSettings", MODE_PRIVATE);
        settingsPrefs = getSharedPreferences("fileSettings", MODE_PRIVATE);
        coinPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);
        fabPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);
        premiumPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);
        interstitialPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);
        mathPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);
    }

    public final void playSound(int soundId) {
        // The null check covers playback after onDestroy has released and cleared the pool. The
        // arguments are full left and right volume, priority 1, no loop and normal rate.
        if (soundPool != null) {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    /**
     * In portrait the label moves along the bar in proportion to the question, capped at
     * (levelSize - 1) / levelSize of its width so it stays inside. Example: levelSize 10 on an 800
     * px bar puts question 3 at x = 240, and questions 9 and 10 both at 720.
     */
    public final void updateProgress() {
        progressBar.setMax(levelSize);
        progressBar.setProgress(currentQuestion);

        String progressLabel = "" + currentQuestion + "/" + levelSize;
        progressText.setText(progressLabel);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (currentQuestion < levelSize - 1) {
                progressText.setX((int) ((float) currentQuestion / levelSize * progressBar.getWidth()));
            } else {
                progressText.setX((int) ((float) (levelSize - 1) / levelSize * progressBar.getWidth()));
            }
        }
    }

    /**
     * Persists the new clap count on every correct answer. Only an exact match with clapTarget
     * starts completion: it locks the orientation, plays the completed sound and, 3000 ms later,
     * posts OwnerRefreshRunnable to the UI thread.
     */
    public final void onCorrectAnswer() {
        playSound(correctSoundId);
        clapCount += 1;
        progressPrefs.edit().putString("keyClapCount", String.valueOf(clapCount)).apply();
        if (clapCount == clapTarget) {
            setOrientationLocked(true);
            playSound(completedSoundId);
            Timer delay = new Timer();
            delay.schedule(new GameRefreshHandler() {
                @Override
                public void run() {
                    runOnUiThread(new OwnerRefreshRunnable(this));
                }
            }, 3000);
        }
    }

    /**
     * Credits the amount reported by the ad, then persists and redraws the balance through
     * updateCoinsDisplay.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Toast.makeText(this, "You've Earned " + rewardItem.getAmount() + " coins!", Toast.LENGTH_LONG).show();
        coins += rewardItem.getAmount();
        updateCoinsDisplay();
    }

    // Level-specific hooks, overridden by the level activities
    public void onQuestionChanged() {
    }

    public void prepareStage() {
    }

    public void onLevelStart() {
    }

    /**
     * Opened by checkConnectionAndReward after 60 coins are taken in hint mode.
     */
    public void showHintPopup() {
    }

    public void showCompletedDialog() {
    }

    /**
     * Opened by checkConnectionAndReward in tutorial mode and by onValueChosen when 1 is chosen.
     */
    public void showTutorDialog() {
    }

    public void showIntroDialog() {
    }

    /**
     * The delayed tasks of the screen, named by the runnables they hand themselves to, which
     * reach the screen through activity (or owner).
     */
    public abstract class StartTask extends TimerTask {
        public final GameActivity activity = GameActivity.this;
    }

    public abstract class GameRefreshHandler extends TimerTask {
        public final GameActivity activity = GameActivity.this;
    }

    public abstract class GameAnimationHost extends TimerTask {
        public final GameActivity activity = GameActivity.this;
    }

    public abstract class ResetScaleTask extends TimerTask {
        public final GameActivity owner = GameActivity.this;
    }

    /**
     * Animates an integer from 0 to num over 3000 ms and hands each frame to
     * ProgressUpdateListener.
     */
    public final void animateProgress(int num) {
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, num);
        progressAnimator.setDuration(3000);
        progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
        progressAnimator.start();
    }

    /**
     * Each call starts a new one-second, single full turn around the Y axis, so overlapping calls
     * on the same view compete for the rotation.
     */
    public void coinAnimation(View v) {
        ObjectAnimator coinAnim = ObjectAnimator.ofFloat(v, View.ROTATION_Y, 0, 360);
        coinAnim.setDuration(1000);
        coinAnim.setRepeatCount(0);
        coinAnim.start();
    }

    @Override
    public final void onBackPressed() {
        // Example: a press at 10000 ms shows the toast, and a second press at 11500 exits because
        // 10000 + 2000 > 11500. If the second press comes at 12500 instead, the toast shows again
        // and that press opens a new window.
        long pressTime = System.currentTimeMillis();
        if (lastBackPressTime + 2000 > pressTime) {
            super.onBackPressed();
            finish();
        } else
            Toast.makeText(getBaseContext(), "Tap Back Again to Exit", Toast.LENGTH_SHORT).show();
        lastBackPressTime = pressTime;
    }

    @Override
    public final void onDestroy() {
        // Both players are released and set to null, so playSound and touchListener skip them
        // after destruction.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (touchPlayer != null) {
            touchPlayer.release();
            touchPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // When the activity returns from being stopped, the cells are refilled from preferences.
        loadProgress();
    }

    public final void updateMovesDisplay() {
        // The count is stored first and the label is built from the stored string, so the screen
        // shows the persisted value.
        progressPrefs.edit().putString("keyMoves", String.valueOf(moves)).apply();
        String movesTextStr = "MOVES: " + progressPrefs.getString("keyMoves", "");
        movesText.setText(movesTextStr);
    }

    /**
     * Enlarges the eraser icon at once and posts EraseNumeratorRunnable with code 1 after 250 ms.
     * It deletes the last character of the numerator, and an empty numerator is left as it is.
     */
    public void eraseNumerator(View v) {
        numeratorEraser.setScaleX(1.25F);
        numeratorEraser.setScaleY(1.25F);

        Timer delay = new Timer();
        delay.schedule(new ResetScaleTask() {
            @Override
            public void run() {
                runOnUiThread(new EraseNumeratorRunnable(1, this));
            }
        }, 250);
        playSound(touchSoundId);
        if (numeratorText.getText().length() > 0) {
            numeratorText.setText(numeratorText.getText().toString().substring(0, numeratorText.getText().length() - 1));
        }
    }

    /**
     * Mirror of eraseNumerator for the denominator, using code 4 for the delayed runnable.
     */
    public void eraseDenominator(View v) {
        denominatorEraser.setScaleX(1.25F);
        denominatorEraser.setScaleY(1.25F);

        Timer delay = new Timer();
        delay.schedule(new ResetScaleTask() {
            @Override
            public void run() {
                runOnUiThread(new EraseNumeratorRunnable(4, this));
            }
        }, 250);
        playSound(touchSoundId);
        if (denominatorText.getText().length() > 0) {
            denominatorText.setText(denominatorText.getText().toString().substring(0, denominatorText.getText().length() - 1));
        }
    }

    /**
     * Opens the clear-stage prompt with Clear and Cancel labels; clearing is left to the dialog's
     * button listeners.
     */
    public void refresh(View v) {
        buttonClickAnim(refreshButton);
        showBigDialog(R.string.clearStage, R.string.clear, R.string.cancel);
    }

    /**
     * Toggles the extra-symbols panel and resets the fraction builder's scale. The first opening
     * shows a tip until keyFab1 is stored, and the reveal panel is closed so both panels are never
     * open together.
     */
    public void fabAction(View v) {
        fractionLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
        playSound(touchSoundId);
        if (moreLayout.getVisibility() == View.GONE) {
            moreLayout.setVisibility(View.VISIBLE);
            toggleFab.setImageResource(R.drawable.ic_highlight_remove);
            if (fabPrefs.getString("keyFab1", "").equals("")) {
                showBigDialog(R.string.fabMessage1, R.string.ok, R.string.noShowAgain1);
            }
        } else if (moreLayout.getVisibility() == View.VISIBLE) {
            moreLayout.setVisibility(View.GONE);
            toggleFab.setImageResource(R.drawable.ic_add_circle);
        }

        //Hide reveal layout if visible
        if (revealLayout.getVisibility() == View.VISIBLE) {
            revealLayout.setVisibility(View.GONE);
            revealFab.setImageResource(R.drawable.ic_reveal);
        }
    }

    /**
     * Mirror of fabAction for the reveal panel, with its own tip key keyFab2; it closes the
     * extra-symbols panel.
     */
    public void fabReveal(View v) {
        playSound(touchSoundId);
        if (revealLayout.getVisibility() == View.GONE) {
            revealLayout.setVisibility(View.VISIBLE);
            revealFab.setImageResource(R.drawable.reveal);
            if (fabPrefs.getString("keyFab2", "").equals("")) {
                showBigDialog(R.string.fabMessage2, R.string.ok, R.string.noShowAgain2);
            }
        } else if (revealLayout.getVisibility() == View.VISIBLE) {
            revealLayout.setVisibility(View.GONE);
            revealFab.setImageResource(R.drawable.ic_reveal);
        }

        //Hide more layout if visible
        if (moreLayout.getVisibility() == View.VISIBLE) {
            moreLayout.setVisibility(View.GONE);
            toggleFab.setImageResource(R.drawable.ic_add_circle);
        }
    }

    /**
     * Missing keys read as "0", and a stored value that is not an integer throws
     * NumberFormatException. Every TextView child of dropGrid takes the text saved under its entry
     * name, and cells with nothing saved become empty; other child types are skipped.
     */
    public final void loadProgress() {
        String entryName;
        clapCount = Integer.parseInt(Objects.requireNonNull(progressPrefs.getString("keyClapCount", "0")));
        stage = Integer.parseInt(Objects.requireNonNull(stagePrefs.getString("keyStage", "0")));
        moves = Integer.parseInt(Objects.requireNonNull(progressPrefs.getString("keyMoves", "0")));
        updateMovesDisplay();

        int viewCount = 0;
        while (viewCount < dropGrid.getChildCount()) {
            if (dropGrid.getChildAt(viewCount) instanceof TextView) {
                TextView textView = (TextView) dropGrid.getChildAt(viewCount);
                entryName = getResources().getResourceEntryName(textView.getId());
                textView.setText(progressPrefs.getString(entryName, ""));
            }
            viewCount++;
        }
    }

    /**
     * Stores stage as a decimal string, the form loadProgress parses.
     */
    public final void saveStage() {
        stagePrefs.edit().putString("keyStage", String.valueOf(stage)).apply();
    }

    /**
     * Toggles the answer card between scale 1 and a zoom of 1.25 in landscape or 1.5 in portrait
     * over 200 ms, updating both zoom fields and the icon. The tip appears on every press until
     * keyFab3 is stored.
     */
    public void stageZoom(View v) {
        buttonClickAnim(zoomButton);
        if (!zoomed) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                targetLayout.animate().translationX(0f).translationX(0f).scaleX(1.25f).scaleY(1.25f).setDuration(200);
            } else
                targetLayout.animate().translationX(0f).translationX(0f).scaleX(1.5f).scaleY(1.5f).setDuration(200);
            zoomed = zoomState = true;
            zoomButton.setImageResource(R.drawable.ic_fullscreen_exit);
        } else {
            targetLayout.animate().translationX(0f).translationX(0f).scaleX(1f).scaleY(1f).setDuration(200);
            zoomed = zoomState = false;
            zoomButton.setImageResource(R.drawable.ic_fullscreen);
        }

        if (fabPrefs.getString("keyFab3", "").equals("")) {
            showBigDialog(R.string.zoomMessage, R.string.ok, R.string.noShowAgain3);
        }
    }

    /**
     * Enlarges the settings icon, schedules ScaleResetRunnable 500 ms later on the UI thread, and
     * opens the settings fragment under the tag "settingsFrag".
     */
    public void settings(View v) {
        playSound(touchSoundId);
        settingsButton.setScaleX(1.25f);
        settingsButton.setScaleY(1.25f);

        Timer delay = new Timer();
        delay.schedule(new GameAnimationHost() {
            @Override
            public void run() {
                runOnUiThread(new ScaleResetRunnable(this));
            }
        }, 500);
        SettingsFragment settingsFragment = new SettingsFragment();
        settingsFragment.show(getSupportFragmentManager(), "settingsFrag");
    }

    /**
     * Mirror of nextQn's first branch; the only bound here is question 1.
     */
    public void previousQn(View v) {
        buttonClickAnim(previousButton);
        playSound(touchSoundId);
        if (currentQuestion > 1) {
            currentQuestion--;
            equationSpinner.setSelection(currentQuestion - 1);
            onQuestionChanged();
            loadProgress();
            updateProgress();
        } else {
            Toast.makeText(this, "This Level Starts Here!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each press creates its own Timer, and after 100 ms ButtonAnimRunnable with code 1 is posted
     * to the UI thread for the view.
     */
    public void buttonClickAnim(View view) {
        view.setScaleX(1.25f);
        view.setScaleY(1.25f);

        Timer delay = new Timer();
        delay.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new ButtonAnimRunnable(1, view));
            }
        }, 100);
    }

    /**
     * Selects tutorial mode for the later checkConnectionAndReward, then opens the hint dialog.
     */
    public void startTutorial(View v) {
        playSound(touchSoundId);
        tutorialFlag = 1;
        showHintFlag = 0;

        showHintDialog();
    }

    public void showHint(View v) {
        playSound(touchSoundId);
        // Only outside landscape does this switch to hint mode. In landscape the flags keep their
        // previous values, so the dialog follows whichever mode was chosen last.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            showHintFlag = 1;
            tutorialFlag = 0;
        }

        showHintDialog();
    }

    /**
     * Only the value 1 opens the tutor dialog again; null and other values are ignored.
     */
    @Override
    public final void onValueChosen(Integer which) {
        if (which != null && which.intValue() == 1) {
            showTutorDialog();
        }
    }

}

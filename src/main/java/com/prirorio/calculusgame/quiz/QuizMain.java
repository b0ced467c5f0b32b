package com.prirorio.calculusgame.quiz;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.calculus.CalculusQuestionBank;
import app.calculus.QuestionSet;
import app.calculus2.CalculusLesson;
import app.callbacks.ActionClickListener;
import app.callbacks.ButtonClickListener;
import app.callbacks.HintClickListener;
import app.callbacks.MultiActionListener;
import app.exercise.CalculusExerciseSet;
import app.lesson.LessonUtils;
import app.quiz.TangentQuestions;
import app.quiz.ui.BillingPurchaseListener;
import app.quiz.ui.BillingResultHandler;
import app.quiz.ui.FailedLevelTimer;
import app.quiz.ui.FlashResetTimer;
import app.quiz.ui.PassedLevelTimer;
import app.quiz.ui.ProgressAnimatorListener;
import app.quiz.ui.QuizButtonClickListener;
import app.quiz.ui.QuizCallback;
import app.quiz.ui.QuizDialogClickListener;
import app.quiz.ui.QuizMainDelayedTask;
import app.quiz.ui.QuizMainWrapper;
import app.quiz.ui.QuizSettingsFragment;
import app.quiz.ui.QuizTextSource;
import app.quiz.ui.RevealViewTimer;
import app.quiz.ui.RewardBillingListener;
import app.quiz.ui.ShowViewTimer;
import app.quiz.ui.SlideOutLeftTimer;
import app.quiz.ui.SlideOutRightTimer;
import app.quiz.ui.StartLevelTimer;
import app.quiz.ui.TimerCancelClickListener;
import app.quiz2.IntegralQuizContent;
import app.tutor.QuizContent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.prirorio.calculusgame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import katex.hourglass.in.mathlib.MathView;

import prefs.PrefsHelper;

/**
 * The quiz of one chapter level: ten questions, each a prompt with options A to D, from the
 * question set of the level. fileQuiz "quizChapter" (C1, C2 or C3) and "quizLevel" ("1".."10"),
 * written by the chapter pages, say which level opens. Answers are kept per question in fileQuiz
 * "keyQ(n)(chapter)(level)"; a score of 80% or more unlocks the next level.
 */
public class QuizMain extends AppCompatActivity {

    /** The pass mark, in percent of the ten questions. */
    public static final int PASS_MARK = 80;
    /**
     * This is the number of questions per level and also the divisor for every percentage: 8 right
     * gives 80.
     */
    public static final int LEVEL_SIZE = 10;

    public ViewGroup questionLayout;
    public ViewGroup answerLayout;
    public MathView questionText;
    public LinearLayout optionA;
    public LinearLayout optionB;
    public LinearLayout optionC;
    public LinearLayout optionD;
    public MathView optionAText;
    public MathView optionBText;
    public MathView optionCText;
    public MathView optionDText;
    public TextView solutionButton;
    public TextView resultsView;
    public TextView progressText;
    public ProgressBar progressBar;
    public TextView scoreText;
    public TextView levelText;
    public TextView coinsText;
    public TextView menuButton;

    public Dialog messageDialog;
    public TextView dialogTitleView;
    public TextView dialogMessageView;
    public Dialog menuDialog;
    public Dialog levelDialog;
    public Dialog resultsDialog;
    public Dialog quizDialog;
    public TextView level1Button;
    public TextView level2Button;
    public TextView level3Button;
    public TextView level4Button;
    public TextView level5Button;
    public TextView level6Button;
    public TextView level7Button;
    public TextView level8Button;
    public TextView level9Button;
    public TextView level10Button;
    public AlertDialog.Builder purchaseDialogBuilder;
    public AlertDialog purchaseDialog;
    public TextView price1View;
    public TextView price2View;
    public TextView price3View;
    public TextView closePurchaseView;
    public String price1;
    public String price2;
    public String price3;

    /** All but coinPrefs and mathPrefs open fileQuiz; those two open fileMath, the games' file. */
    public SharedPreferences quizPrefs;
    public SharedPreferences resultsPrefs;
    public SharedPreferences q1Prefs;
    public SharedPreferences q2Prefs;
    public SharedPreferences q3Prefs;
    public SharedPreferences q4Prefs;
    public SharedPreferences q5Prefs;
    public SharedPreferences q6Prefs;
    public SharedPreferences q7Prefs;
    public SharedPreferences q8Prefs;
    public SharedPreferences q9Prefs;
    public SharedPreferences q10Prefs;
    public SharedPreferences hintPrefs;
    public SharedPreferences soundPrefs;
    public SharedPreferences fontPrefs;
    public SharedPreferences coinPrefs;
    public SharedPreferences mathPrefs;

    /** Chapter ("C1", "C2", "C3") and level ("1".."10") as the preference keys spell them. */
    public String sectionKey;
    public String levelKey;
    /**
     * level is parsed from levelKey, and loadQuestions and resetLevel write levelKey back from
     * level.
     */
    public int level;
    /** Set to 1 by the level picker (ActionClickListener kind 3). */
    public int levelChosen = 0;
    /** The question shown, 1 to 10. */
    public int questionIndex = 1;
    public int correctCount = 0;
    public int wrongCount = 0;
    /** 1 for 200 ms after an answer (FlashResetTimer), so a second tap is not taken as an answer. */
    public int flashState = 0;
    /** 1 when the level changes after the between-levels ad, 0 when it does not. */
    public int nextLevelPending = 0;
    /** Set by the network check (DelayedRunnable): 1 online, 0 offline. */
    public volatile int networkFlag = 0;
    /** Award guard: only the award that raises it from 0 to 1 adds coins (CoinAwardTask). */
    public int awardCount = 0;
    public int coins;
    /** The question set of the level; null when the tree holds none for it. */
    public QuizTextSource textSource;
    /** The intro dialog's timer (StartLevelTimer). */
    public CountDownTimer startTimer;
    /** Blinks the coins while a rewarded ad is ready; the ad's showing cancels it. */
    public CountDownTimer adTimer;
    /** True until "Start Level": answers are not taken yet. */
    public boolean levelWaiting = true;
    /** True while the menu or the solution covers the quiz. */
    public boolean paused = false;

    public SoundPool soundPool;
    public int clickSound;
    public int correctSoundId;
    public int wrongSoundId;
    public int passSound;

    public RewardedInterstitialAd interstitialAd;
    public boolean interstitialReady = false;
    public RewardedAd rewardedAd;
    public BillingClient billingClient;
    public List<ProductDetails> productList;

    /**
     * Every purchase that reaches the app, new or found by the purchases query, goes to
     * processPurchase; other results (a cancelled flow) change nothing.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // Code 0 is OK. The list can be null, and then nothing is processed.
            if (billingResult.getResponseCode() == 0 && purchases != null) {
                for (Purchase purchase : purchases) {
                    processPurchase(purchase);
                }
            }
        }
    };

    /** The menu's own entries: level picker, reset level and settings. */
    public final View.OnClickListener menuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            playSound(clickSound);
            menuDialog.dismiss();
            setPaused(false);
            // Ids are checked one by one, so any other entry only closes the menu and unpauses.
            if (v.getId() == R.id.menuLevels) {
                showLevelDialog();
            } else if (v.getId() == R.id.menuReset) {
                if (textSource == null) {
                    showMessageDialog(R.string.no_questions_title, R.string.no_questions, R.string.ok, R.string.cancelNoShow);
                } else {
                    showMessageDialog(R.string.blank_title, R.string.reset_message, R.string.reset, R.string.cancel);
                }
            } else if (v.getId() == R.id.menuSettings) {
                new QuizSettingsFragment().show(getSupportFragmentManager(), "quizSettings");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_main);

        MobileAds.initialize(this, new QuizCallback());

        questionLayout = findViewById(R.id.questionLayout);
        answerLayout = findViewById(R.id.answerLayout);
        questionText = findViewById(R.id.questionText);
        optionA = findViewById(R.id.optionA);
        optionB = findViewById(R.id.optionB);
        optionC = findViewById(R.id.optionC);
        optionD = findViewById(R.id.optionD);
        optionAText = findViewById(R.id.optionAText);
        optionBText = findViewById(R.id.optionBText);
        optionCText = findViewById(R.id.optionCText);
        optionDText = findViewById(R.id.optionDText);
        solutionButton = findViewById(R.id.solutionBtn);
        resultsView = findViewById(R.id.resultsView);
        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);
        scoreText = findViewById(R.id.scoreText);
        levelText = findViewById(R.id.levelText);
        coinsText = findViewById(R.id.coinsText);
        menuButton = findViewById(R.id.menuBtn);

        // These fields open the same file by name, so they read and write one shared set of
        // values; an edit through one field shows through all.
        quizPrefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        resultsPrefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q1Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q2Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q3Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q4Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q5Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q6Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q7Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q8Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q9Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        q10Prefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        hintPrefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        soundPrefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        fontPrefs = getSharedPreferences("fileQuiz", MODE_PRIVATE);
        coinPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);
        mathPrefs = getSharedPreferences("fileMath", MODE_PRIVATE);

        // The chapter page writes both keys before it starts this screen; nothing else is passed.
        sectionKey = quizPrefs.getString("quizChapter", "C2");
        levelKey = quizPrefs.getString("quizLevel", "1");
        // The "1" default covers a missing key. A stored value that is not a number throws
        // NumberFormatException here.
        level = Integer.parseInt(Objects.requireNonNull(levelKey));

        // Sound ids are kept even when sound is off; the released pool then plays nothing.
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most four of the quiz's sounds play at the same time.
        builder.setMaxStreams(4);
        soundPool = builder.build();
        clickSound = soundPool.load(this, R.raw.touch4, 1);
        correctSoundId = soundPool.load(this, R.raw.correct, 1);
        wrongSoundId = soundPool.load(this, R.raw.wrong, 1);
        passSound = soundPool.load(this, R.raw.completed, 2);
        // Any stored keySound (the settings' switch turned off) silences the quiz.
        if (!soundPrefs.getString("keySound", "").equals("")) {
            soundPool.release();
        }

        // The settings' font size; with none chosen the default size is used.
        int fontSize = getResources().getInteger(R.integer.quiz_font_default);
        // When several sizes are stored as "1", small wins over medium, and medium over large.
        if (fontPrefs.getString("keySmall", "").equals("1")) {
            fontSize = getResources().getInteger(R.integer.quiz_font_small);
        } else if (fontPrefs.getString("keyMedium", "").equals("1")) {
            fontSize = getResources().getInteger(R.integer.quiz_font_medium);
        } else if (fontPrefs.getString("keyLarge", "").equals("1")) {
            fontSize = getResources().getInteger(R.integer.quiz_font_large);
        }
        questionText.setTextSize(fontSize);
        optionAText.setTextSize(fontSize);
        optionBText.setTextSize(fontSize);
        optionCText.setTextSize(fontSize);
        optionDText.setTextSize(fontSize);

        // The wallet shared with the games: 100 coins for a new player.
        if (coinPrefs.getString("keyCoins", "").equals("")) {
            coins = 100;
        } else {
            // keyCoins is stored as text. A value that is not a number throws
            // NumberFormatException.
            coins = Integer.parseInt(coinPrefs.getString("keyCoins", ""));
        }
        updateCoinsDisplay();

        loadRewardedAd();
        loadInterstitialAd();

        // One QuizMainWrapper reads swipes on both cards, and through optionSwipe on the four
        // options too.
        QuizMainWrapper swipeListener = new QuizMainWrapper(this, this);
        questionLayout.setOnTouchListener(swipeListener);
        answerLayout.setOnTouchListener(swipeListener);
        // A swipe that starts on an option moves between questions and takes no answer; a tap
        // still answers.
        View.OnTouchListener optionSwipe = (view, event) -> {
            // Returns false unless the swipe listener took an ACTION_UP, so a tap still reaches
            // the option's click. A consumed release clears the press and long press, and no click
            // fires.
            if (!swipeListener.onTouch(view, event) || event.getActionMasked() != MotionEvent.ACTION_UP) return false;
            view.cancelLongPress();
            view.setPressed(false);
            return true;
        };
        optionA.setOnTouchListener(optionSwipe);
        optionB.setOnTouchListener(optionSwipe);
        optionC.setOnTouchListener(optionSwipe);
        optionD.setOnTouchListener(optionSwipe);

        loadQuestions();
        updateQuestionView();
        updateScoreView();
        updateProgressView();
        updateLevelView();
        startTimer();
    }

    /**
     * A new billing client and connection on every resume, after the previous one's connection
     * is ended; the connection queries the products and the purchases not yet handled
     * (BillingPurchaseListener).
     */
    @Override
    public void onResume() {
        super.onResume();
        // The old connection ends first, so each activity holds one live client.
        if (billingClient != null) billingClient.endConnection();
        billingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener)
                .enablePendingPurchases().build();
        billingClient.startConnection(new BillingPurchaseListener(this));
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled so that neither ticks into a destroyed screen.
        if (startTimer != null) {
            startTimer.cancel();
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    /**
     * The question set of the level, from the pass-mark text of each set; levels the tree holds no
     * set for get null.
     */
    public final void loadQuestions() {
        levelKey = String.valueOf(level);
        // quizLevel is rewritten so the quiz reopens at this level.
        PrefsHelper.putString(quizPrefs, "quizLevel", levelKey);
        // It is cleared first so that a level missing from the lists below gets null, not the
        // previous level's set.
        textSource = null;
        if (sectionKey.equals("C1")) {
            if (level == 4) textSource = new CalculusLesson(1);
            if (level == 7) textSource = new CalculusExerciseSet();
            if (level == 8) textSource = new CalculusQuestionBank(0);
            if (level == 9) textSource = new QuestionSet(0);
            if (level == 10) textSource = new IntegralQuizContent();
        }
        if (sectionKey.equals("C2")) {
            if (level == 2) textSource = new CalculusExerciseSet(1);
            if (level == 3) textSource = new CalculusQuestionBank(1);
            if (level == 4) textSource = new QuestionSet(8);
            if (level == 5) textSource = new LessonUtils();
            if (level == 8) textSource = new QuizContent();
            if (level == 9) textSource = new TangentQuestions();
        }
        if (sectionKey.equals("C3")) {
            if (level == 4) textSource = new CalculusLesson(0);
        }

        // The saved answers give the score, and the quiz goes on at the first open question.
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        if (textSource != null) {
            // getAnswerKey is read at indexes 1 to 10, so it needs at least 11 entries.
            for (int n = 1; n <= LEVEL_SIZE; n++) {
                String answer = savedAnswer(n);
                if (answer.equals("")) {
                    // The first open question wins. Answers saved for 1, 2 and 4 make it question
                    // 3.
                    if (questionIndex == 0) questionIndex = n;
                } else if (answer.equals(textSource.getAnswerKey()[n])) {
                    correctCount++;
                } else {
                    wrongCount++;
                }
            }
        }
        // With all ten answered, or with no set, the quiz opens at question 1.
        if (questionIndex == 0) questionIndex = 1;
        if (correctCount + wrongCount == LEVEL_SIZE) {
            resultsView.setText(resultsText());
            resultsView.setVisibility(View.VISIBLE);
        }
    }

    /** Clears the level's counts, answers and results, back to question 1. */
    public final void resetLevel() {
        levelKey = String.valueOf(level);
        questionIndex = 1;
        correctCount = 0;
        wrongCount = 0;
        for (int n = 1; n <= LEVEL_SIZE; n++) {
            // Answers are written as "" rather than removed; savedAnswer reads both as open.
            answerPrefs(n).edit().putString("keyQ" + n + sectionKey + levelKey, "").apply();
        }
        resultsView.setVisibility(View.GONE);
        updateProgressView();
        updateLevelView();
    }

    /** The prompt and options A to D of question n: String[5]. */
    public final String[] questionOf(int n) {
        switch (n) {
            // Each question number maps to one fixed getter. 10 and any number outside 1 to 9 fall
            // to getExplanations.
            case 1: return textSource.getImages();
            case 2: return textSource.getSteps();
            case 3: return textSource.getAliases();
            case 4: return textSource.getHints();
            case 5: return textSource.getTopics();
            case 6: return textSource.getTags();
            case 7: return textSource.getUnits();
            case 8: return textSource.getAnswers();
            case 9: return textSource.getLevels();
            default: return textSource.getExplanations();
        }
    }

    /** The worked solution (HTML) of question n. */
    public final String solutionOf(int n) {
        // 10 and any number outside 1 to 9 fall to getVersion.
        switch (n) {
            case 1: return textSource.getMessage();
            case 2: return textSource.getFooter();
            case 3: return textSource.getAuthor();
            case 4: return textSource.getDescription();
            case 5: return textSource.getKeyword();
            case 6: return textSource.getTitle();
            case 7: return textSource.getSubtitle();
            case 8: return textSource.getLabel();
            case 9: return textSource.getCategory();
            default: return textSource.getVersion();
        }
    }

    public final SharedPreferences answerPrefs(int n) {
        SharedPreferences[] prefs = {q1Prefs, q2Prefs, q3Prefs, q4Prefs, q5Prefs, q6Prefs, q7Prefs,
                q8Prefs, q9Prefs, q10Prefs};
        // n must be 1 to 10; 0 or 11 throws ArrayIndexOutOfBoundsException.
        return prefs[n - 1];
    }

    /** The letter saved for question n of this level, "" while it is open. */
    public final String savedAnswer(int n) {
        return answerPrefs(n).getString("keyQ" + n + sectionKey + levelKey, "");
    }

    /**
     * Shows the current question and records it in fileMath, where the dashboard and the welcome
     * screen read where the player left off.
     */
    public final void updateQuestionView() {
        PrefsHelper.putString(mathPrefs, "gameChapter", sectionKey);
        PrefsHelper.putString(mathPrefs, "gameQuestion", String.valueOf(questionIndex));
        if (textSource == null) {
            questionText.setDisplayText(getString(R.string.no_questions));
            answerLayout.setVisibility(View.GONE);
            return;
        }
        String[] question = questionOf(questionIndex);
        questionText.setDisplayText(question[0]);
        optionAText.setDisplayText(question[1]);
        optionBText.setDisplayText(question[2]);
        optionCText.setDisplayText(question[3]);
        optionDText.setDisplayText(question[4]);
        refreshQuestion();
    }

    /**
     * Marks the saved answer of the current question: the right option green, a wrong choice
     * red; the solution can be opened once the question is answered.
     */
    public final void refreshQuestion() {
        if (textSource == null) {
            return;
        }
        String chosen = savedAnswer(questionIndex);
        String right = textSource.getAnswerKey()[questionIndex];
        markOption(optionA, "A", chosen, right);
        markOption(optionB, "B", chosen, right);
        markOption(optionC, "C", chosen, right);
        markOption(optionD, "D", chosen, right);
        solutionButton.setVisibility(chosen.equals("") ? View.GONE : View.VISIBLE);
    }

    public final void markOption(View option, String letter, String chosen, String right) {
        int colour = R.color.quiz_option;
        // The first branch wins, so a right choice is green, not red. Before any answer, every
        // option keeps the plain colour.
        if (!chosen.equals("") && letter.equals(right)) {
            colour = R.color.quiz_right;
        } else if (letter.equals(chosen)) {
            colour = R.color.quiz_wrong;
        }
        option.setBackgroundColor(getResources().getColor(colour));
    }

    /** Option A to D tapped (layout onClick): the answer is saved and scored once. */
    public void chooseAnswer(View v) {
        // flashState drops a second tap during the 200 ms, and an answer already saved is never
        // replaced.
        if (textSource == null || levelWaiting || paused || flashState == 1
                || !savedAnswer(questionIndex).equals("")) {
            return;
        }
        flashState = 1;
        new FlashResetTimer(this).start();
        String letter = "D";
        if (v == optionA) letter = "A";
        if (v == optionB) letter = "B";
        if (v == optionC) letter = "C";
        answerPrefs(questionIndex).edit().putString("keyQ" + questionIndex + sectionKey + levelKey, letter).apply();
        if (letter.equals(textSource.getAnswerKey()[questionIndex])) {
            correctCount++;
            playSound(correctSoundId);
        } else {
            wrongCount++;
            playSound(wrongSoundId);
        }
        refreshQuestion();
        updateScoreView();
        if (correctCount + wrongCount == LEVEL_SIZE) {
            showResults();
        }
    }

    public final String resultsText() {
        // This is integer division: 7 right gives 70. With LEVEL_SIZE 10, every score is a whole
        // percent.
        return "Score: " + (correctCount * 100 / LEVEL_SIZE) + "%\n" + correctCount + " right, "
                + wrongCount + " wrong";
    }

    /**
     * All ten answered: the score is shown and counted up; 80% or more unlocks the next level (the
     * last level of a chapter marks the chapter done), less offers a restart.
     */
    public final void showResults() {
        int percent = correctCount * 100 / LEVEL_SIZE;
        resultsView.setText(resultsText());
        resultsView.setVisibility(View.VISIBLE);

        resultsDialog = new Dialog(this);
        resultsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultsDialog.setContentView(R.layout.quiz_results);
        Objects.requireNonNull(resultsDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        TextView text = resultsDialog.findViewById(R.id.resultsText);
        text.setText(resultsText());
        resultsDialog.setCancelable(true);
        resultsDialog.setCanceledOnTouchOutside(true);
        resultsDialog.show();

        // Counts from 0 up to the score over 3 s; ProgressAnimatorListener gets each value.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, percent);
        progressAnimator.setDuration(3000);
        progressAnimator.addUpdateListener(new ProgressAnimatorListener(this));
        progressAnimator.start();

        if (percent >= PASS_MARK) {
            // The key joins chapter and next level: passing C2 level 3 writes keyUnlockedC24.
            PrefsHelper.putString(resultsPrefs, "keyUnlocked" + sectionKey + (level + 1), "1");
            if (level == lastLevel()) {
                // This is written only for a passed last level: C3 level 4 writes keyResultsC34.
                PrefsHelper.putString(resultsPrefs, "keyResults" + sectionKey + levelKey, "1");
                playSound(passSound);
                showMessageDialog(R.string.passed_title, R.string.chapter_done, R.string.ok, R.string.cancelNoShow);
            } else {
                new PassedLevelTimer(this).start();
            }
        } else {
            new FailedLevelTimer(this).start();
        }
    }

    /** The chapter pages show ten levels for C1 and C2, and four playable ones for C3. */
    public final int lastLevel() {
        return sectionKey.equals("C3") ? 4 : LEVEL_SIZE;
    }

    public final void updateScoreView() {
        String s = "Right: " + correctCount + "    Wrong: " + wrongCount;
        scoreText.setText(s);
    }

    public final void updateProgressView() {
        String s = questionIndex + "/" + LEVEL_SIZE;
        progressText.setText(s);
        // Progress is a percent of the level: question 3 gives 30.
        progressBar.setProgress(questionIndex * 100 / LEVEL_SIZE);
    }

    public final void updateLevelView() {
        String s = "LEVEL " + level;
        levelText.setText(s);
    }

    /**
     * After 2 s the level's intro; the answers wait for its "Start Level". A level with no set says
     * so at once.
     */
    public final void startTimer() {
        levelWaiting = true;
        if (textSource == null) {
            showMessageDialog(R.string.no_questions_title, R.string.no_questions, R.string.ok, R.string.cancelNoShow);
            return;
        }
        // start() returns the timer, and it is kept so that onDestroy can cancel it.
        startTimer = new StartLevelTimer(this).start();
    }

    /**
     * waiting true holds the answers until the intro's "Start Level"; false lets the level run,
     * and the first time the swipe hint is shown.
     */
    public final void startLevel(boolean waiting) {
        levelWaiting = waiting;
        // The swipe hint shows each time a level starts until keyHint is stored.
        if (!waiting && textSource != null && hintPrefs.getString("keyHint", "").equals("")) {
            showMessageDialog(R.string.blank_title, R.string.swipe_hint, R.string.ok, R.string.noShowAgain1);
        }
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** The level after this one, from question 1, with its intro. */
    public final void goToNextLevel() {
        level = level + 1;
        // resetLevel runs after level is raised, so the new level's saved answers are cleared and
        // it starts at question 1.
        resetLevel();
        loadQuestions();
        showView(questionLayout);
        showView(answerLayout);
        updateQuestionView();
        updateScoreView();
        startTimer();
    }

    /** Slides the view in from where a swipe left it. */
    public final void showView(ViewGroup view) {
        if (textSource == null) {
            return;
        }
        new ShowViewTimer(view).start();
    }

    public final void resetLayout(ViewGroup view) {
        view.setTranslationX(0f);
        view.setVisibility(View.VISIBLE);
    }

    /** Swipe left: the cards leave to the left and the next question comes in from the right. */
    public final void showNextQuestion() {
        if (textSource == null || paused) {
            return;
        }
        if (questionIndex < LEVEL_SIZE) {
            // offset is half the screen width, so the cards move by 2 * offset, about one full
            // width (a 1080 px screen gives 1080).
            int offset = getResources().getDisplayMetrics().widthPixels / 2;
            slideCards(-2 * offset);
            new SlideOutRightTimer(questionLayout, offset).start();
            new SlideOutRightTimer(answerLayout, offset).start();
            new ShowViewTimer(questionLayout).start();
            new ShowViewTimer(answerLayout).start();
            questionIndex++;
            updateQuestionView();
            updateProgressView();
        } else {
            Toast.makeText(this, "This Level Ends Here!", Toast.LENGTH_SHORT).show();
        }
    }

    /** Swipe right: the cards leave to the right and the previous question comes in from the left. */
    public final void showPreviousQuestion() {
        if (textSource == null || paused) {
            return;
        }
        if (questionIndex > 1) {
            int offset = getResources().getDisplayMetrics().widthPixels / 2;
            slideCards(2 * offset);
            new SlideOutLeftTimer(questionLayout, offset).start();
            new SlideOutLeftTimer(answerLayout, offset).start();
            new RevealViewTimer(questionLayout).start();
            new RevealViewTimer(answerLayout).start();
            questionIndex--;
            updateQuestionView();
            updateProgressView();
        } else {
            Toast.makeText(this, "This Level Starts Here!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void slideCards(float x) {
        ObjectAnimator.ofFloat(questionLayout, View.TRANSLATION_X, x).setDuration(200).start();
        ObjectAnimator.ofFloat(answerLayout, View.TRANSLATION_X, x).setDuration(200).start();
    }

    /**
     * Each call replaces messageDialog and its title and message views; the button string ids go
     * to the listeners, which tell the dialogs apart by them. cancelNoShow hides the cancel row.
     */
    public final void showMessageDialog(int title, int message, int okBtn, int cancelBtn) {
        // The buttons close messageDialog, so one still open would stay up for good.
        if (messageDialog != null && messageDialog.isShowing()) messageDialog.dismiss();
        messageDialog = new Dialog(this);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.quiz_message_dialog);
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        Objects.requireNonNull(messageDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);

        dialogTitleView = messageDialog.findViewById(R.id.dialogTitle);
        dialogMessageView = messageDialog.findViewById(R.id.dialogMessage);
        TextView okButton = messageDialog.findViewById(R.id.okBtn);
        TextView cancelButton = messageDialog.findViewById(R.id.cancelBtn);
        LinearLayout cancelLayout = messageDialog.findViewById(R.id.cancelLayout);

        dialogTitleView.setText(title);
        dialogMessageView.setText(message);
        okButton.setText(okBtn);
        cancelButton.setText(cancelBtn);
        // Only cancelNoShow hides the row; any other id keeps the cancel button.
        if (cancelBtn == R.string.cancelNoShow) {
            cancelLayout.setVisibility(View.GONE);
        }

        okButton.setOnClickListener(new QuizButtonClickListener(this, okBtn));
        cancelButton.setOnClickListener(new QuizDialogClickListener(this, cancelBtn));
        messageDialog.show();
    }

    /** The menu button (layout onClick): the quiz pauses until an entry is taken. */
    public void openMenu(View v) {
        animateButton(menuButton);
        playSound(clickSound);
        setPaused(true);
        menuDialog = new Dialog(this);
        menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        menuDialog.setContentView(R.layout.quiz_menu);
        menuDialog.setCancelable(false);
        Objects.requireNonNull(menuDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        menuDialog.findViewById(R.id.menuLevels).setOnClickListener(menuListener);
        menuDialog.findViewById(R.id.menuReset).setOnClickListener(menuListener);
        menuDialog.findViewById(R.id.menuSettings).setOnClickListener(menuListener);
        menuDialog.findViewById(R.id.menuDownload).setOnClickListener(new HintClickListener(3, this));
        menuDialog.findViewById(R.id.menuResume).setOnClickListener(new ButtonClickListener(3, this));
        menuDialog.show();
    }

    /** Ten level buttons; as the chapter pages' locks are not checked here, every level opens. */
    public final void showLevelDialog() {
        levelDialog = new Dialog(this);
        levelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        levelDialog.setContentView(R.layout.quiz_levels);
        Objects.requireNonNull(levelDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        level1Button = levelDialog.findViewById(R.id.level1Btn);
        level2Button = levelDialog.findViewById(R.id.level2Btn);
        level3Button = levelDialog.findViewById(R.id.level3Btn);
        level4Button = levelDialog.findViewById(R.id.level4Btn);
        level5Button = levelDialog.findViewById(R.id.level5Btn);
        level6Button = levelDialog.findViewById(R.id.level6Btn);
        level7Button = levelDialog.findViewById(R.id.level7Btn);
        level8Button = levelDialog.findViewById(R.id.level8Btn);
        level9Button = levelDialog.findViewById(R.id.level9Btn);
        level10Button = levelDialog.findViewById(R.id.level10Btn);
        // One ActionClickListener of kind 3 serves all ten buttons.
        ActionClickListener listener = new ActionClickListener(3, this);
        level1Button.setOnClickListener(listener);
        level2Button.setOnClickListener(listener);
        level3Button.setOnClickListener(listener);
        level4Button.setOnClickListener(listener);
        level5Button.setOnClickListener(listener);
        level6Button.setOnClickListener(listener);
        level7Button.setOnClickListener(listener);
        level8Button.setOnClickListener(listener);
        level9Button.setOnClickListener(listener);
        level10Button.setOnClickListener(listener);
        levelDialog.show();
    }

    /** The solution button (layout onClick): the worked solution of the question, in quizDialog. */
    public void showSolution(View v) {
        playSound(clickSound);
        setPaused(true);
        quizDialog = new Dialog(this);
        quizDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quizDialog.setContentView(R.layout.quiz_solution);
        quizDialog.setCancelable(false);
        Objects.requireNonNull(quizDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        MathView solutionText = quizDialog.findViewById(R.id.solutionText);
        solutionText.setDisplayText(solutionOf(questionIndex));
        quizDialog.findViewById(R.id.closeSolution).setOnClickListener(new MultiActionListener(3, this));
        quizDialog.show();
    }

    /** The coins (layout onClick): a rewarded video or the coin packs. */
    public void addCoins(View v) {
        playSound(clickSound);
        showMessageDialog(R.string.blank_title, R.string.moreCoins3, R.string.watch, R.string.buy_coins);
    }

    /** Scales the view up, then back 100 ms later. */
    public final void animateButton(View view) {
        view.setScaleX(1.25f);
        view.setScaleY(1.25f);
        // The shrink waits 100 ms and lasts 100 ms, so the view is back at scale 1 about 200 ms
        // after the tap.
        view.animate().scaleX(1f).scaleY(1f).setStartDelay(100).setDuration(100);
    }

    /** Does nothing once onDestroy has cleared the pool. */
    public final void playSound(int soundId) {
        if (soundPool != null) {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }

    /** Coins are saved as text in fileMath and shown from the saved value. */
    public final void updateCoinsDisplay() {
        // Each display update also saves, so after this call the shown text, keyCoins and coins
        // agree.
        coinPrefs.edit().putString("keyCoins", String.valueOf(coins)).apply();
        coinsText.setText(coinPrefs.getString("keyCoins", ""));
    }

    /** The between-levels ad; ContentListener keeps it once loaded. */
    public final void loadInterstitialAd() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedInterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", requestBuilder.build(),
                new ContentListener());
    }

    /** Load callback of the between-levels ad; its QuizMainCallbacks reach the quiz through owner. */
    public class ContentListener extends RewardedInterstitialAdLoadCallback {
        public final QuizMain owner = QuizMain.this;

        @Override
        public void onAdLoaded(RewardedInterstitialAd ad) {
            // interstitialReady follows the last load: true on success, false on failure.
            owner.interstitialAd = ad;
            owner.interstitialReady = true;
            ad.setFullScreenContentCallback(new QuizMainCallbacks(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            owner.interstitialAd = null;
            owner.interstitialReady = false;
        }
    }

    /**
     * "Video starts in N" with a "No thanks"; at the end the ad shows (its reward adds coins) and
     * a pending level change goes ahead.
     */
    public final void showInterstitialAd() {
        Dialog interstitialAdDialog = new Dialog(this);
        interstitialAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        interstitialAdDialog.setContentView(R.layout.interstitial_ad_dialog);
        Objects.requireNonNull(interstitialAdDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        TextView countdownText = interstitialAdDialog.findViewById(R.id.countdownBtn);
        TextView noThanksButton = interstitialAdDialog.findViewById(R.id.noThanksBtn);
        interstitialAdDialog.setCancelable(false);
        interstitialAdDialog.setCanceledOnTouchOutside(false);
        interstitialAdDialog.show();

        int adCountdownInt = getResources().getInteger(R.integer.interstitial_countdown);
        CountDownTimer adCountdownTimer = new CountDownTimer(adCountdownInt, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // One second is added so the last tick shows 1, not 0. 4500 ms left shows 5; 900
                // ms left shows 1.
                String adCountdown = "Video starts in " + (millisUntilFinished + 1000) / 1000;
                countdownText.setText(adCountdown);
            }

            @Override
            public void onFinish() {
                // Without a loaded ad, a new load starts, and a pending level change still goes
                // ahead below.
                if (interstitialAd != null) {
                    interstitialAd.show(QuizMain.this, new RewardBillingListener(QuizMain.this));
                } else {
                    loadInterstitialAd();
                }
                // Only 1 moves on. The level is set up first, and then the dialog opened by
                // showResults closes.
                if (nextLevelPending == 1) {
                    goToNextLevel();
                    resultsDialog.dismiss();
                }
                interstitialAdDialog.dismiss();
            }
        }.start();

        noThanksButton.setOnClickListener(new TimerCancelClickListener(this, adCountdownTimer, interstitialAdDialog));
    }

    /** Keeps one rewarded ad; while it is ready the coins blink (adTimer). */
    public final void loadRewardedAd() {
        // A loaded ad is kept, and a second call neither replaces it nor starts another blink
        // timer.
        if (rewardedAd != null) {
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", requestBuilder.build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd loaded) {
                        rewardedAd = loaded;
                        // Toggles the alpha every 400 ms for 60 s, then leaves the coins fully
                        // shown.
                        adTimer = new CountDownTimer(60000, 400) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                coinsText.setAlpha(coinsText.getAlpha() < 1f ? 1f : 0.6f);
                            }

                            @Override
                            public void onFinish() {
                                coinsText.setAlpha(1f);
                            }
                        }.start();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                    }
                });
    }

    /** Asks for the three coin packs (and the no-ads product); the answer fills the prices. */
    public final void queryProducts() {
        QueryProductDetailsParams.Product product1 = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("get_coins1").setProductType("inapp").build();
        QueryProductDetailsParams.Product product2 = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("get_coins2").setProductType("inapp").build();
        QueryProductDetailsParams.Product product3 = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("get_coins3").setProductType("inapp").build();
        QueryProductDetailsParams.Product product4 = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium_no_ads").setProductType("inapp").build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Arrays.asList(product1, product2, product3, product4)).build();

        // Sorted by product id, the packs come first, in order: get_coins1, 2, 3.
        ProductDetailsResponseListener queryListener = (billingResult, productDetailsList) -> {
            // A failed query or fewer than three products leave productList and the prices as they
            // were.
            if (billingResult.getResponseCode() == 0 && productDetailsList.size() >= 3) {
                List<ProductDetails> details = new ArrayList<>(productDetailsList);
                details.sort(Comparator.comparing(ProductDetails::getProductId));
                productList = details;
                price1 = details.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice();
                price2 = details.get(1).getOneTimePurchaseOfferDetails().getFormattedPrice();
                price3 = details.get(2).getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        };
        billingClient.queryProductDetailsAsync(params, queryListener);
    }

    public final void launchPurchaseFlow(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams productParams =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(new ArrayList<>(Arrays.asList(productParams))).build();
        billingClient.launchBillingFlow(this, billingFlowParams);
    }

    /**
     * A paid coin pack is acknowledged, and its coins are added once that succeeds: 5000, 10000
     * (BillingResultHandler) or 20000 (RewardBillingListener).
     */
    public final void processPurchase(Purchase purchase) {
        // State 1 is PURCHASED. Pending and other states are left for a later update.
        if (purchase.getPurchaseState() != 1) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        // Each pack found in the purchase is acknowledged and awarded on its own, so a purchase
        // holding two packs gets two acknowledgements.
        if (purchase.getProducts().contains("get_coins1")) {
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult result) {
                    if (result.getResponseCode() == 0) {
                        // The 5000 coins are added on a Timer thread 100 ms after the
                        // acknowledgement succeeds.
                        new Timer().schedule(new QuizMainDelayedTask(QuizMain.this, 5000), 100);
                    }
                }
            });
        }
        if (purchase.getProducts().contains("get_coins2")) {
            billingClient.acknowledgePurchase(params, new BillingResultHandler(this));
        }
        if (purchase.getProducts().contains("get_coins3")) {
            billingClient.acknowledgePurchase(params, new RewardBillingListener(this));
        }
    }
}

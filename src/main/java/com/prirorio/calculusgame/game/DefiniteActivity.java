/*
 * Runs the definite-integrals level of the game on top of GameActivity by filling in its hooks for
 * this level's ten questions. loadPreferences opens the shared fileDefinite store and one store
 * per question. onQuestionChanged picks the expected move count and the per-question store for
 * currentQuestion, and onLevelStart builds the styled question texts. The completion flags tie the
 * two dialogs together: showCompletedDialog writes keyDefinite1 when the score passes 1%, and
 * showDefiniteDoneDialog reads it to choose its buttons and then writes keyDefinite2. Hints, the
 * tutor video and the intro come from per-question resources, TutorDialogFragment and the base
 * class's showBigDialog.
 */
package com.prirorio.calculusgame.game;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.callbacks.DefiniteAdvanceListener;
import app.callbacks.DefiniteNextListener;
import app.callbacks.DialogClickHandler;
import app.callbacks.DownloadDialogListener;
import app.callbacks.DragListener;
import app.callbacks.MultiActionListener;

import com.prirorio.calculusgame.R;

import common.SwitchClickListener;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import prefs.PrefsHelper;

import ui.MultiClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Keeps no question state of its own: currentQuestion, moves, clapTarget, levelSize and the views
 * are inherited fields that these overrides read and set.
 */
public class DefiniteActivity extends GameActivity {
    public static final int ZERO_INDEX = 0;

    /**
     * Second drag listener, attached only to the dropGrid cells; the fraction texts use the
     * inherited dragListener.
     */
    public final DragListener cellDragListener = new DragListener(this);

    /** fileDefinite: the question, keyStage and keyDefinite1/2; fileDefinite1…10: each question's cells. */
    public SharedPreferences completionPrefs;
    /**
     * loadPreferences opens these on fileDefinite1 to fileDefinite24; onQuestionChanged chooses
     * progressPrefs only from the first ten, one per question.
     */
    public SharedPreferences filePrefs1, filePrefs2, filePrefs3, filePrefs4, filePrefs5, filePrefs6,
            filePrefs7, filePrefs8, filePrefs9, filePrefs10, filePrefs11, filePrefs12, filePrefs13,
            filePrefs14, filePrefs15, filePrefs16, filePrefs17, filePrefs18, filePrefs19, filePrefs20,
            filePrefs21, filePrefs22, filePrefs23, filePrefs24;
    /** The hint rows of questions 1 to 10 (R.array.DIA1…DIA10); entry 4 is the solution. */
    public String[] hintArray1, hintArray2, hintArray3, hintArray4, hintArray5, hintArray6,
            hintArray7, hintArray8, hintArray9, hintArray10;

    /**
     * Wires the drag targets and touch handlers, then applies two optional styles: a non-empty
     * keyBlue in themePrefs gives navy backgrounds, and a non-empty keyFont in fontPrefs sets the
     * R.font.basker typeface. The fraction texts use dragListener and the grid cells use
     * cellDragListener, so drops on the two kinds of target reach separate DragListener instances.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setupTouchListeners() {
        numeratorText.setOnDragListener(dragListener);
        denominatorText.setOnDragListener(dragListener);
        fractionLayout.setOnTouchListener(touchListener);
        revealImage.setOnTouchListener(touchListener);
        // Loaded once and shared by every cell and button below.
        Typeface tf = ResourcesCompat.getFont(this, R.font.basker);
        for (int i = 0; i < dropGrid.getChildCount(); i++) {
            dropGrid.getChildAt(i).setOnDragListener(cellDragListener);
            // The screen-wide views such as targetLayout are restyled inside the loops. They
            // change only when the grid has at least one child, and they are set again on every
            // pass.
            if (!themePrefs.getString("keyBlue", "").equals("")) {
                dropGrid.getChildAt(i).setBackgroundResource(R.color.navyBlue);
                targetLayout.setBackgroundResource(R.color.navyBlue);
            }
            // The cast needs every dropGrid child to be a TextView whenever the font flag is set;
            // any other view type throws ClassCastException.
            if (!fontPrefs.getString("keyFont", "").equals("")) {
                ((TextView) dropGrid.getChildAt(i)).setTypeface(tf);
                equationText.setTypeface(tf);
            }
        }
        for (int i = 0; i < buttonsGrid.getChildCount(); i++) {
            buttonsGrid.getChildAt(i).setOnTouchListener(touchListener);
            if (!themePrefs.getString("keyBlue", "").equals("")) {
                buttonsGrid.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue2));
                equationLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                showHintText.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                movesButton.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                progressText.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.custom_pb_blue));
            }
            // The same TextView requirement applies to each buttonsGrid child.
            if (!fontPrefs.getString("keyFont", "").equals("")) {
                ((TextView) buttonsGrid.getChildAt(i)).setTypeface(tf);
            }
        }
    }

    /**
     * Shows the end-of-level dialog built from R.layout.big_dialog with the same DefiniteDone text
     * in both branches; only the buttons differ. OK is handled by SwitchClickListener with code 1
     * and Cancel by MultiActionListener with code 0.
     */
    public void showDefiniteDoneDialog() {
        exitDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater li = getLayoutInflater();
        @SuppressLint("InflateParams") View exitLayout = li.inflate(R.layout.big_dialog, null);
        okButton = exitLayout.findViewById(R.id.Ok);
        cancelButton = exitLayout.findViewById(R.id.cancelBtn);
        dialogText = exitLayout.findViewById(R.id.dialogText);
        cancelLayout = exitLayout.findViewById(R.id.cancelLayout);
        // The keyDefinite1 flag is written by showCompletedDialog when the score is above 1%. Without it,
        // only OK is shown. With it, keyDefinite2 is recorded and OK becomes a download prompt.
        if (completionPrefs.getString("keyDefinite1", "").equals("")) {
            dialogText.setText(R.string.DefiniteDone);
            // With the cancel row gone, OK is the only way out, because the dialog ignores the
            // back key and taps outside it.
            cancelLayout.setVisibility(View.GONE);
        } else {
            dialogText.setText(R.string.DefiniteDone);
            // Written each time the dialog opens in this branch; the value never changes, so a
            // repeat only rewrites it.
            PrefsHelper.putString(completionPrefs, "keyDefinite2", "1");
            okButton.setText(R.string.downloadApp);
            cancelButton.setText(R.string.later);
        }
        exitDialogBuilder.setView(exitLayout);
        messageDialog = exitDialogBuilder.create();
        Window exitWindow = messageDialog.getWindow();
        // Throws NullPointerException here, instead of failing later in
        // setBackgroundDrawableResource, if the dialog has no window.
        Objects.requireNonNull(exitWindow);
        exitWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.show();
        // The listeners go on the views from this dialog's layout; the button fields are
        // reassigned on every build, so they always refer to the current dialog.
        okButton.setOnClickListener(new SwitchClickListener(1, this));
        cancelButton.setOnClickListener(new MultiActionListener(0, this));
    }

    /**
     * Shows the score dialog: the moves used against clapTarget, a percentage bar, a prize sound,
     * an ad step after five seconds, and the two leave buttons after seven.
     */
    @Override
    public void showCompletedDialog() {
        settingsDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater li2 = getLayoutInflater();
        @SuppressLint("InflateParams") View settingsLayout = li2.inflate(R.layout.completed, null);
        nextLevelButton = settingsLayout.findViewById(R.id.nextLevelBtn);
        waitButton = settingsLayout.findViewById(R.id.waitBtn);
        completedMovesText = settingsLayout.findViewById(R.id.completedMoves);
        expectedMovesText = settingsLayout.findViewById(R.id.expectedMoves);
        accuracyScoreText = settingsLayout.findViewById(R.id.accuracyScore);
        scoreProgressBar = settingsLayout.findViewById(R.id.scoreProgressBar);

        settingsDialogBuilder.setView(settingsLayout);
        infoDialog = settingsDialogBuilder.create();
        Window completedWindow = infoDialog.getWindow();
        Objects.requireNonNull(completedWindow);
        completedWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
        infoDialog.setCancelable(false);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.show();
        completedMovesText.setText(String.valueOf(moves));
        expectedMovesText.setText(String.valueOf(clapTarget));
        waitButton.setVisibility(View.INVISIBLE);
        nextLevelButton.setVisibility(View.INVISIBLE);
        // The score is expected moves over actual moves, as a percentage. For example, clapTarget
        // 15 and moves 20 give 75.0, which casts to 75, while 15 over 10 moves gives 150. With
        // moves at 0 and a positive clapTarget, the double division gives Infinity, which casts to
        // Integer.MAX_VALUE and passes the check below.
        double scorePercent = ((double) clapTarget / moves) * 100;
        int intPercent = (int) scorePercent;
        animateProgress(intPercent);
        // The 1% test uses the unrounded double: 15 over 2000 moves gives 0.75 and records
        // nothing. Any score above 1 sets keyDefinite1, which showDefiniteDoneDialog reads.
        if(scorePercent > 1) {
            PrefsHelper.putString(completionPrefs, "keyDefinite1", "1");
        }
        playSound(prizeSoundId);
        // After 5 s this shows the loaded interstitial or, if none is loaded yet, starts loading
        // one. The tick interval has no effect because onTick is empty.
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (interstitialAd != null) {
                    showInterstitialAd();
                } else {
                    loadInterstitial();
                }
            }
        };
        countDownTimer.start();
        // The buttons were hidden above and reappear after 7 s. The 5 s ad step has therefore
        // already run before the player can leave this non-cancelable dialog.
        CountDownTimer countDownTimer2 = new CountDownTimer(7000, 3500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                waitButton.setVisibility(View.VISIBLE);
                nextLevelButton.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer2.start();
        // Next level goes to DefiniteNextListener and the wait button to DefiniteAdvanceListener.
        nextLevelButton.setOnClickListener(new DefiniteNextListener(this));
        waitButton.setOnClickListener(new DefiniteAdvanceListener(this));
    }

    @Override
    public void showTutorDialog() {
        // The fragment builds its video address from level and questionNumber, so both are set
        // before show. Its onAttach casts this activity to TutorDialogFragment.TutorListener and
        // throws if the activity is not one.
        TutorDialogFragment mDialog = new TutorDialogFragment();
        mDialog.questionNumber = currentQuestion;
        mDialog.level = "Definite";
        mDialog.show(getSupportFragmentManager(), "tutorFrag");
    }

    @Override
    public void loadPreferences() {
        // onQuestionChanged's tables hold entries for exactly questions 1 to 10, so levelSize
        // cannot grow past 10 unless those tables grow too.
        levelSize = 10;
        // questionPrefs, stagePrefs and completionPrefs all open the same fileDefinite file. Their
        // keys (question, keyStage, keyDefinite1, keyDefinite2) therefore sit side by side and
        // must stay distinct.
        questionPrefs = this.getSharedPreferences("fileDefinite", Context.MODE_PRIVATE);
        stagePrefs = this.getSharedPreferences("fileDefinite", Context.MODE_PRIVATE);
        completionPrefs = this.getSharedPreferences("fileDefinite", Context.MODE_PRIVATE);
        filePrefs1 = this.getSharedPreferences("fileDefinite1", Context.MODE_PRIVATE);
        filePrefs2 = this.getSharedPreferences("fileDefinite2", Context.MODE_PRIVATE);
        filePrefs3 = this.getSharedPreferences("fileDefinite3", Context.MODE_PRIVATE);
        filePrefs4 = this.getSharedPreferences("fileDefinite4", Context.MODE_PRIVATE);
        filePrefs5 = this.getSharedPreferences("fileDefinite5", Context.MODE_PRIVATE);
        filePrefs6 = this.getSharedPreferences("fileDefinite6", Context.MODE_PRIVATE);
        filePrefs7 = this.getSharedPreferences("fileDefinite7", Context.MODE_PRIVATE);
        filePrefs8 = this.getSharedPreferences("fileDefinite8", Context.MODE_PRIVATE);
        filePrefs9 = this.getSharedPreferences("fileDefinite9", Context.MODE_PRIVATE);
        filePrefs10 = this.getSharedPreferences("fileDefinite10", Context.MODE_PRIVATE);
        filePrefs11 = this.getSharedPreferences("fileDefinite11", Context.MODE_PRIVATE);
        filePrefs12 = this.getSharedPreferences("fileDefinite12", Context.MODE_PRIVATE);
        filePrefs13 = this.getSharedPreferences("fileDefinite13", Context.MODE_PRIVATE);
        filePrefs14 = this.getSharedPreferences("fileDefinite14", Context.MODE_PRIVATE);
        filePrefs15 = this.getSharedPreferences("fileDefinite15", Context.MODE_PRIVATE);
        filePrefs16 = this.getSharedPreferences("fileDefinite16", Context.MODE_PRIVATE);
        filePrefs17 = this.getSharedPreferences("fileDefinite17", Context.MODE_PRIVATE);
        filePrefs18 = this.getSharedPreferences("fileDefinite18", Context.MODE_PRIVATE);
        filePrefs19 = this.getSharedPreferences("fileDefinite19", Context.MODE_PRIVATE);
        filePrefs20 = this.getSharedPreferences("fileDefinite20", Context.MODE_PRIVATE);
        filePrefs21 = this.getSharedPreferences("fileDefinite21", Context.MODE_PRIVATE);
        filePrefs22 = this.getSharedPreferences("fileDefinite22", Context.MODE_PRIVATE);
        filePrefs23 = this.getSharedPreferences("fileDefinite23", Context.MODE_PRIVATE);
        filePrefs24 = this.getSharedPreferences("fileDefinite24", Context.MODE_PRIVATE);
        levelDisplay.setText(R.string.definite_integrals2);
        // Called last, after every store above is open and the title is set, so the base class
        // finds these fields already filled.
        super.loadPreferences();
    }

    @Override
    public void onQuestionChanged() {
        // Expected move count and saved-moves file for each question
        int[] clapValues = {0, 15, 15, 23, 13, 13, 15, 30, 32, 41, 46};
        // Index 0 is a placeholder so that currentQuestion indexes both arrays directly. For
        // example, question 4 gives clapTarget 13 and progressPrefs filePrefs4.
        SharedPreferences[] prefsValues = {null, filePrefs1, filePrefs2, filePrefs3, filePrefs4, filePrefs5, filePrefs6, filePrefs7, filePrefs8, filePrefs9, filePrefs10};
        // Outside 1 to levelSize, the previous clapTarget and progressPrefs are kept, but the
        // question number is still saved below.
        if (currentQuestion >= 1 && currentQuestion <= levelSize) {
            clapTarget = clapValues[currentQuestion];
            progressPrefs = prefsValues[currentQuestion];
        }
        // Both saves are asynchronous apply() calls.
        questionPrefs.edit().putString("question", String.valueOf(currentQuestion)).apply();
        // The same number is stored a second time, as gameQuestion in mathPrefs, apart from the
        // level's own question key.
        mathPrefs.edit().putString("gameQuestion", String.valueOf(currentQuestion)).apply();
    }

    @Override
    public void onLevelStart() {
        // Builds spannedList in question order, with entry 0 for question 1 and entry 9 for
        // question 10. Questions 4 to 6 are written inline as HTML with sup and small tags; the
        // rest come from R.string.DI1 to DI10.
        String str1 = getResources().getString(R.string.DI1);
        String str2 = getResources().getString(R.string.DI2);
        String str3 = getResources().getString(R.string.DI3);
        String str7 = getResources().getString(R.string.DI7);
        String str8 = getResources().getString(R.string.DI8);
        String str9 = getResources().getString(R.string.DI9);
        String str10 = getResources().getString(R.string.DI10);
        List<String> strings = new ArrayList<>(Arrays.asList(
                str1, str2, str3,
                "Solve:  \u222b\u2078\u2081 \u00b9\u2044\u2082 x<sup><small><small>\u00b9\u2044\u2083</small></small></sup>  dx",
                "Solve:  \u222b\u2074\u2081 \u00b2\u2044\u2085 x<sup><small><small>\u00b3\u2044\u2082</small></small></sup>  dx",
                "Solve:  \u222b\u2078\u2081 \u2013 \u00b9\u2044\u2084 x<sup><small><small> \u2013 \u2074\u2044\u2083</small></small></sup>  dx",
                str7, str8, str9, str10
        ));
        // Each text goes through Html.fromHtml so its tags become styled spans; every call
        // replaces spannedList with a fresh list.
        Spanned[] spannedStrings = new Spanned[strings.size()];
        for (int i = 0; i < strings.size(); i++) {
            spannedStrings[i] = Html.fromHtml(strings.get(i));
        }
        spannedList = new ArrayList<>();
        spannedList.addAll(Arrays.asList(spannedStrings));
    }

    @Override
    public void showHintPopup() {
        // Builds the hint dialog from R.layout.popup_window and fills five factor rows from the
        // current question's hint array.
        purchaseDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater purchaseInflate = getLayoutInflater();
        @SuppressLint("InflateParams") View purchaseLayout = purchaseInflate.inflate(R.layout.popup_window, null);
        showHintRow1 = purchaseLayout.findViewById(R.id.showHintRow1);
        TextView showHintRow2 = purchaseLayout.findViewById(R.id.showHintRow2);
        TextView showHintRow3 = purchaseLayout.findViewById(R.id.showHintRow3);
        TextView showHintRow4 = purchaseLayout.findViewById(R.id.showHintRow4);
        TextView showHintRow5 = purchaseLayout.findViewById(R.id.showHintRow5);
        TextView showHintRow6 = purchaseLayout.findViewById(R.id.showHintRow6);
        factorsText1 = purchaseLayout.findViewById(R.id.factors1);
        factorsText2 = purchaseLayout.findViewById(R.id.factors2);
        factorsText3 = purchaseLayout.findViewById(R.id.factors3);
        factorsText4 = purchaseLayout.findViewById(R.id.factors4);
        factorsText5 = purchaseLayout.findViewById(R.id.factors5);
        solutionView = purchaseLayout.findViewById(R.id.hintRow1);
        TextView hintRow2 = purchaseLayout.findViewById(R.id.hintRow2);
        TextView hintRow3 = purchaseLayout.findViewById(R.id.hintRow3);
        TextView hintRow4 = purchaseLayout.findViewById(R.id.hintRow4);
        TextView hintRow5 = purchaseLayout.findViewById(R.id.hintRow5);
        TextView hintRow6 = purchaseLayout.findViewById(R.id.hintRow6);
        closeHintButton = purchaseLayout.findViewById(R.id.close_hint);
        moreDownloadButton = purchaseLayout.findViewById(R.id.moreDownload);

        // All ten arrays are read from resources each time the popup opens, though only the one
        // for currentQuestion is shown.
        hintArray1 = getResources().getStringArray(R.array.DIA1);
        hintArray2 = getResources().getStringArray(R.array.DIA2);
        hintArray3 = getResources().getStringArray(R.array.DIA3);
        hintArray4 = getResources().getStringArray(R.array.DIA4);
        hintArray5 = getResources().getStringArray(R.array.DIA5);
        hintArray6 = getResources().getStringArray(R.array.DIA6);
        hintArray7 = getResources().getStringArray(R.array.DIA7);
        hintArray8 = getResources().getStringArray(R.array.DIA8);
        hintArray9 = getResources().getStringArray(R.array.DIA9);
        hintArray10 = getResources().getStringArray(R.array.DIA10);

        purchaseDialogBuilder.setView(purchaseLayout);
        confirmDialog = purchaseDialogBuilder.create();
        Window purchaseWindow = confirmDialog.getWindow();
        Objects.requireNonNull(purchaseWindow);
        purchaseWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
        confirmDialog.show();
        // The back key closes the hint dialog but a tap outside does not; closeHintButton closes
        // it through DialogClickHandler with code 0.
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(false);

        closeHintButton.setOnClickListener(new DialogClickHandler(this, 0));
        moreDownloadButton.setOnClickListener(new DownloadDialogListener(this, 0));
        // Each DIA array needs at least five entries (indices 0 to 4), or these calls throw
        // ArrayIndexOutOfBoundsException. For a question outside 1 to 10 no branch matches, and
        // the rows keep the layout's text.
        if (currentQuestion == 1) {
            factorsText1.setText(hintArray1[0]);
            factorsText2.setText(hintArray1[1]);
            factorsText3.setText(hintArray1[2]);
            factorsText4.setText(hintArray1[3]);
            factorsText5.setText(hintArray1[4]);
        }
        if (currentQuestion == 2) {
            factorsText1.setText(hintArray2[0]);
            factorsText2.setText(hintArray2[1]);
            factorsText3.setText(hintArray2[2]);
            factorsText4.setText(hintArray2[3]);
            factorsText5.setText(hintArray2[4]);
        }
        if (currentQuestion == 3) {
            factorsText1.setText(hintArray3[0]);
            factorsText2.setText(hintArray3[1]);
            factorsText3.setText(hintArray3[2]);
            factorsText4.setText(hintArray3[3]);
            factorsText5.setText(hintArray3[4]);
        }
        if (currentQuestion == 4) {
            factorsText1.setText(hintArray4[0]);
            factorsText2.setText(hintArray4[1]);
            factorsText3.setText(hintArray4[2]);
            factorsText4.setText(hintArray4[3]);
            factorsText5.setText(hintArray4[4]);
        }
        if (currentQuestion == 5) {
            factorsText1.setText(hintArray5[0]);
            factorsText2.setText(hintArray5[1]);
            factorsText3.setText(hintArray5[2]);
            factorsText4.setText(hintArray5[3]);
            factorsText5.setText(hintArray5[4]);
        }
        if (currentQuestion == 6) {
            factorsText1.setText(hintArray6[0]);
            factorsText2.setText(hintArray6[1]);
            factorsText3.setText(hintArray6[2]);
            factorsText4.setText(hintArray6[3]);
            factorsText5.setText(hintArray6[4]);
        }
        if (currentQuestion == 7) {
            factorsText1.setText(hintArray7[0]);
            factorsText2.setText(hintArray7[1]);
            factorsText3.setText(hintArray7[2]);
            factorsText4.setText(hintArray7[3]);
            factorsText5.setText(hintArray7[4]);
        }
        if (currentQuestion == 8) {
            factorsText1.setText(hintArray8[0]);
            factorsText2.setText(hintArray8[1]);
            factorsText3.setText(hintArray8[2]);
            factorsText4.setText(hintArray8[3]);
            factorsText5.setText(hintArray8[4]);
        }
        if (currentQuestion == 9) {
            factorsText1.setText(hintArray9[0]);
            factorsText2.setText(hintArray9[1]);
            factorsText3.setText(hintArray9[2]);
            factorsText4.setText(hintArray9[3]);
            factorsText5.setText(hintArray9[4]);
        }
        if (currentQuestion == 10) {
            factorsText1.setText(hintArray10[0]);
            factorsText2.setText(hintArray10[1]);
            factorsText3.setText(hintArray10[2]);
            factorsText4.setText(hintArray10[3]);
            factorsText5.setText(hintArray10[4]);
        }
        // The first hint row is the only one given a click handler here.
        showHintRow1.setOnClickListener(new MultiClickListener(2, this));
    }

    @Override
    public void showIntroDialog() {
        // Locks the orientation first, then shows R.string.intro_SB with start and cancelNoShow as
        // the button labels.
        setOrientationLocked(true);
        showBigDialog(R.string.intro_SB, R.string.start, R.string.cancelNoShow);
    }
}

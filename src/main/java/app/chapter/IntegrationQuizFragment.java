/*
 * Shows ten quiz level cards for one chapter. All but the first are locked behind stored unlock
 * flags, and an open level launches the quiz activity. onCreateView binds the cards, math views
 * and labels, sets the math font size and attaches one shared click listener. onResume rebuilds
 * the click sound and redraws the verified and open-lock icons from the preferences. A click
 * records the chapter and level in the "fileQuiz" preferences, then either shows a non-cancelable
 * loading dialog and starts QuizMain or shows a locked-level dialog; onResume, onStop and
 * onDestroy close the loading dialog again.
 */
package app.chapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Objects;

import androidx.core.content.ContextCompat;
import katex.hourglass.in.mathlib.MathView;
import prefs.PrefsHelper;

/**
 * @noinspection ALL
 */
public class IntegrationQuizFragment extends Fragment {
    public static final int DEFAULT_LEVEL = 0;
    /**
     * There is one card, math view and label per level; the click listener tells levels apart by
     * comparing the clicked view with each card field.
     */
    public CardView level1Card, level2Card, level3Card, level4Card, level5Card, level6Card, level7Card, level8Card, level9Card, level10Card;
    public MathView level1MathView, level2MathView, level3MathView, level4MathView, level5MathView, level6MathView, level7MathView, level8MathView, level9MathView, level10MathView;
    public TextView level10Text, level1Text, level2Text, level3Text, level4Text, level5Text, level6Text, level7Text, level8Text, level9Text;
    /**
     * Holds only the loading dialog from showLoadingDialog; the locked-level dialog is a separate
     * local object and never lands here.
     */
    public AlertDialog dialog;
    /**
     * All four open the same "fileQuiz" preferences file, so they read and write one shared set of
     * keys.
     */
    public SharedPreferences levelPrefs, chapterPrefs, unlockPrefs, resultPrefs;
    public MediaPlayer touchSound;
    /**
     * These are the views of the most recent dialog; each call of showLockedDialog or
     * showLoadingDialog overwrites them.
     */
    public TextView okButton, cancelButton, dialogText;
    public LinearLayout cancelLayout;
    public ProgressBar progressBar;

    /**
     * The views are looked up once here, and the fields keep pointing at this view hierarchy until
     * the next onCreateView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_integration, container, false);
        level1Card = view.findViewById(R.id.level1Card);
        level2Card = view.findViewById(R.id.level2Card);
        level3Card = view.findViewById(R.id.level3Card);
        level4Card = view.findViewById(R.id.level4Card);
        level5Card = view.findViewById(R.id.level5Card);
        level6Card = view.findViewById(R.id.level6Card);
        level7Card = view.findViewById(R.id.level7Card);
        level8Card = view.findViewById(R.id.level8Card);
        level9Card = view.findViewById(R.id.level9Card);
        level10Card = view.findViewById(R.id.level10Card);

        level1MathView = view.findViewById(R.id.level1Math);
        level2MathView = view.findViewById(R.id.level2Math);
        level3MathView = view.findViewById(R.id.level3Math);
        level4MathView = view.findViewById(R.id.level4Math);
        level5MathView = view.findViewById(R.id.level5Math);
        level6MathView = view.findViewById(R.id.level6Math);
        level7MathView = view.findViewById(R.id.level7Math);
        level8MathView = view.findViewById(R.id.level8Math);
        level9MathView = view.findViewById(R.id.level9Math);
        level10MathView = view.findViewById(R.id.level10Math);

        level1Text = view.findViewById(R.id.level1);
        level2Text = view.findViewById(R.id.level2);
        level3Text = view.findViewById(R.id.level3);
        level4Text = view.findViewById(R.id.level4);
        level5Text = view.findViewById(R.id.level5);
        level6Text = view.findViewById(R.id.level6);
        level7Text = view.findViewById(R.id.level7);
        level8Text = view.findViewById(R.id.level8);
        level9Text = view.findViewById(R.id.level9);
        level10Text = view.findViewById(R.id.level10);

        // getSharedPreferences returns the same object for the same name within the process, so a
        // write through one field is seen through the others at once.
        levelPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        chapterPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        unlockPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        resultPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);


        // The font size comes from an integer resource, so it can vary by screen configuration
        // while every card uses the same value.
        int textSize = getResources().getInteger(R.integer.card_math_font);
        level1MathView.setTextSize(textSize);
        level2MathView.setTextSize(textSize);
        level3MathView.setTextSize(textSize);
        level4MathView.setTextSize(textSize);
        level5MathView.setTextSize(textSize);
        level6MathView.setTextSize(textSize);
        level7MathView.setTextSize(textSize);
        level8MathView.setTextSize(textSize);
        level9MathView.setTextSize(textSize);
        level10MathView.setTextSize(textSize);


        // One listener instance serves all ten cards and branches on which card was passed in.
        level1Card.setOnClickListener(levelClickListener);
        level2Card.setOnClickListener(levelClickListener);
        level3Card.setOnClickListener(levelClickListener);
        level4Card.setOnClickListener(levelClickListener);
        level5Card.setOnClickListener(levelClickListener);
        level6Card.setOnClickListener(levelClickListener);
        level7Card.setOnClickListener(levelClickListener);
        level8Card.setOnClickListener(levelClickListener);
        level9Card.setOnClickListener(levelClickListener);
        level10Card.setOnClickListener(levelClickListener);

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // While it is active, Back closes this activity and those below it in the task with the
        // same affinity instead of popping the fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                requireActivity().finishAffinity();
            }
        });
        return view;
    }

    /**
     * Stores the chapter, then handles the card that was clicked. Level 1 always opens, and levels
     * 2 to 10 open only when their unlock key holds a non-empty string; otherwise a locked dialog
     * with that level's message is shown. Example: clicking level3Card with "keyUnlockedC13" unset
     * or empty writes no level and shows R.string.level3Locked.
     */
    public final View.OnClickListener levelClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Requires touchSound to have been created by onResume() and not yet released by onDestroy().
            touchSound.start();
            // The chapter is written on every click, even when the level turns out to be locked.
            PrefsHelper.putString(chapterPrefs, "quizChapter", "C1");
            if (v == level1Card) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the level is already stored when QuizMain is started.
                levelPrefs.edit().putString("quizLevel", "1").apply();
                // Not cancelable; it stays up until onResume(), onDestroy() or onStop() dismisses it.
                showLoadingDialog();
                startActivity(new Intent(getContext(), QuizMain.class));
            }
            if (v == level2Card) {
                // A missing key reads as the default "", which counts as locked.
                if (!unlockPrefs.getString("keyUnlockedC12", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "2").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level2Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level3Card) {
                if (!unlockPrefs.getString("keyUnlockedC13", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "3").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level3Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level4Card) {
                if (!unlockPrefs.getString("keyUnlockedC14", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "4").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level4Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level5Card) {
                if (!unlockPrefs.getString("keyUnlockedC15", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "5").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level5Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level6Card) {
                if (!unlockPrefs.getString("keyUnlockedC16", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "6").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level6Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level7Card) {
                if (!unlockPrefs.getString("keyUnlockedC17", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "7").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level7Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level8Card) {
                if (!unlockPrefs.getString("keyUnlockedC18", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "8").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level8Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level9Card) {
                if (!unlockPrefs.getString("keyUnlockedC19", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "9").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level9Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            // The levels are tested with separate if statements rather than else-if; only one can
            // match, because v is a single view.
            if (v == level10Card) {
                if (!unlockPrefs.getString("keyUnlockedC110", "").equals("")) {
                    levelPrefs.edit().putString("quizLevel", "10").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showLockedDialog(R.string.level10Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
        }
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        // tells the base class that this callback ran
        super.onResume();
        // A new player is made on each pass through here; the one before it is released here, the
        // last in onDestroy().
        if (touchSound != null) touchSound.release();
        touchSound = MediaPlayer.create(getContext(), R.raw.touch2);
        // Closes a loading dialog left showing from a launch, for example on returning from
        // QuizMain.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Passing level1Text twice sets the verified icon and then replaces it with the open-lock
        // icon, so level 1 shows as open unless the next check marks it verified.
        showUnlockIcons(level1Text, level1Text);

        // Each stored unlock flag marks the level before it verified and its own level open. The
        // checks run in order, so a later one overwrites the open icon of the level before it.
        // Example: with only C12 and C13 set, levels 1 and 2 end verified, level 3 open, and
        // levels 4 to 10 keep their layout icons.
        if (!unlockPrefs.getString("keyUnlockedC12", "").equals("")) {
            showUnlockIcons(level1Text, level2Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC13", "").equals("")) {
            showUnlockIcons(level2Text, level3Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC14", "").equals("")) {
            showUnlockIcons(level3Text, level4Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC15", "").equals("")) {
            showUnlockIcons(level4Text, level5Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC16", "").equals("")) {
            showUnlockIcons(level5Text, level6Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC17", "").equals("")) {
            showUnlockIcons(level6Text, level7Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC18", "").equals("")) {
            showUnlockIcons(level7Text, level8Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC19", "").equals("")) {
            showUnlockIcons(level8Text, level9Text);
        }
        if (!unlockPrefs.getString("keyUnlockedC110", "").equals("")) {
            showUnlockIcons(level9Text, level10Text);
        }
        // Level 10 has no following level whose flag could mark it, so its verified icon comes
        // from a separate result key.
        if (!resultPrefs.getString("keyResultsC110", "").equals("")) {
            level10Text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
        }
    }

    @Override
    public final void onDestroy() {
        // The player is released and nulled so none outlives the fragment and a repeated call does
        // nothing.
        if (touchSound != null) {
            touchSound.release();
            touchSound = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Closes the loading dialog when the activity is covered, for example by QuizMain, so it
        // is not left over the window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Sets only the right-hand drawable of each label and clears the left, top and bottom ones,
     * since 0 means no drawable.
     */
    public final void showUnlockIcons(TextView currentLevel, TextView nextLevel) {
        currentLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
        nextLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_open, 0);
    }


    /**
     * Builds a fresh titleless dialog from big_dialog on each call and shows the given message and
     * button labels, with the cancel layout hidden. It closes on either button, Back or a touch
     * outside. It is a local Dialog, not the dialog field, so onResume, onStop and onDestroy do
     * not dismiss it.
     */
    public final void showLockedDialog(int text, int ok, int cancel) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.big_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // requireNonNull throws NullPointerException at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);

        okButton = dialog.findViewById(R.id.Ok);
        cancelButton = dialog.findViewById(R.id.cancelBtn);
        dialogText = dialog.findViewById(R.id.dialogText);
        cancelLayout = dialog.findViewById(R.id.cancelLayout);

        dialogText.setText(text);
        okButton.setText(ok);
        cancelButton.setText(cancel);

        cancelLayout.setVisibility(View.GONE);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // touchSound is read at click time, so it is whichever player the latest onResume
                // created.
                touchSound.start();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touchSound.start();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A new builder replaces this one on each showLoadingDialog call.
     */
    public AlertDialog.Builder dialogBuilder;

    /**
     * Each call closes and replaces the dialog in the dialog field, so no earlier loading dialog
     * is left open.
     */
    public final void showLoadingDialog() {
        if (dialog != null) dialog.dismiss();
        dialogBuilder = new AlertDialog.Builder(getContext());
        // reuse the fragment's inflater, creating and caching it on first use
        LayoutInflater inflater = getLayoutInflater();
        // The loader is inflated with a null parent because the AlertDialog supplies its own
        // container; the lint warning about that is suppressed.
        @SuppressLint("InflateParams") View loader =
                inflater.inflate(R.layout.loader, null);
        progressBar = loader.findViewById(R.id.progressBar1);

        // The progress bar's look is replaced with custom_pb after inflation.
        Drawable progress = ContextCompat.getDrawable(requireActivity(), R.drawable.custom_pb);
        progressBar.setProgressDrawable(progress);

        dialogBuilder.setView(loader);

        dialog = dialogBuilder.create();

        // A transparent window background leaves only the loader layout visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}

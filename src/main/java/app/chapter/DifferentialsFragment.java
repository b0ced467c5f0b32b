/*
 * Chapter screen with five level cards. Tapping a level 1–4 card plays a click sound, records
 * chapter "C3" and the chosen level in the "fileQuiz" preferences, shows a loading dialog and
 * starts QuizMain, or shows a locked message when that level's unlock key is empty; level 5 shows
 * its locked message while its key is empty. onResume() rebuilds the sound player and redraws the
 * label icons from the same unlock keys, so keys written while this screen was hidden show up on
 * return. The loading dialog is closed again in onStop(), onResume() and onDestroy().
 */
package app.chapter;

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

import prefs.PrefsHelper;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import katex.hourglass.in.mathlib.MathView;

public class DifferentialsFragment extends Fragment {

    public LinearLayout cancelLayout;
    public CardView level1Card;
    public CardView level2Card;
    public CardView level3Card;
    public CardView level4Card;
    public CardView level5Card;
    public MathView level1Math;
    public MathView level2Math;
    public MathView level3Math;
    public MathView level4Math;
    public MathView level5Math;
    public TextView level1Label;
    public TextView level2Label;
    public TextView level3Label;
    public TextView level4Label;
    /**
     * These point at the views of the most recently shown message dialog; each showMessageDialog()
     * call overwrites them.
     */
    public TextView okButton;
    public TextView cancelButton;
    public TextView dialogText;
    public ProgressBar progressBar;
    /**
     * Recreated on every onResume() and released in onDestroy(); level clicks and
     * StartSoundAndDismissListener call start() on it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * All four preference fields open the same "fileQuiz" file, so a value written through one is
     * read back through any of the others.
     */
    public SharedPreferences quizPrefs;
    public SharedPreferences chapterPrefs;
    public SharedPreferences unlockPrefs;
    public SharedPreferences resultsPrefs;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Holds the last dialog from showLoadingDialog() so the lifecycle methods can find and dismiss
     * it.
     */
    public AlertDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to container (false), since the fragment manager adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_differentials, container, false);
        level1Card = view.findViewById(R.id.level1Card);
        level2Card = view.findViewById(R.id.level2Card);
        level3Card = view.findViewById(R.id.level3Card);
        level4Card = view.findViewById(R.id.level4Card);
        level5Card = view.findViewById(R.id.level5Card);
        level1Math = view.findViewById(R.id.level1Math);
        level2Math = view.findViewById(R.id.level2Math);
        level3Math = view.findViewById(R.id.level3Math);
        level4Math = view.findViewById(R.id.level4Math);
        level5Math = view.findViewById(R.id.level5Math);
        level1Label = view.findViewById(R.id.level1);
        level2Label = view.findViewById(R.id.level2);
        level3Label = view.findViewById(R.id.level3);
        level4Label = view.findViewById(R.id.level4);
        quizPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        chapterPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        unlockPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        resultsPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);

        // Each MathView takes its font size from an integer resource, so it can vary by resource
        // qualifier.
        level1Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level2Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level3Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level4Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level5Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        // One shared listener serves all five cards and tells them apart by comparing the clicked
        // view with the card fields.
        level1Card.setOnClickListener(levelClickListener);
        level2Card.setOnClickListener(levelClickListener);
        level3Card.setOnClickListener(levelClickListener);
        level4Card.setOnClickListener(levelClickListener);
        level5Card.setOnClickListener(levelClickListener);

        // back press closes the whole task
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            // Registered with getViewLifecycleOwner(), so the callback is removed when this view
            // is destroyed and added again on the next onCreateView().
            @Override
            public void handleOnBackPressed() {
                DifferentialsFragment.this.requireActivity().finishAffinity();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the player so it does not leak while hidden; onResume() creates a fresh one, and taps
        // before that would hit a null player.
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A dialog still showing when the fragment goes away would leak its window, so it is
        // closed first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new player on each onResume(): the one before it is released here, the last in
        // onDestroy().
        if (mediaPlayer != null) mediaPlayer.release();
        // MediaPlayer.create returns a player that is already prepared, so start() needs no
        // prepare() call.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.touch2);
        // The loading dialog left over from a level tap is closed once this screen is visible
        // again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Passing level1Label twice sets ic_verified and then ic_lock_open on it, so level 1 shows
        // the open lock until "keyUnlockedC32" is set.
        setUnlockIcons(level1Label, level1Label);
        // Keys are checked in order and each marks the previous level verified and opens the next;
        // for example, with C32 and C33 set, levels 1 and 2 show ic_verified, level 3 shows
        // ic_lock_open, and level 4 keeps whatever drawable it had.
        if(!unlockPrefs.getString("keyUnlockedC32", "").equals("")) {
            setUnlockIcons(level1Label, level2Label);
        }
        if(!unlockPrefs.getString("keyUnlockedC33", "").equals("")) {
            setUnlockIcons(level2Label, level3Label);
        }
        if(!unlockPrefs.getString("keyUnlockedC34", "").equals("")) {
            setUnlockIcons(level3Label, level4Label);
        }
        // A non-empty "keyResultsC34" marks level 4 verified too; there is no label field for
        // level 5, so it gets no icon here.
        if(!resultsPrefs.getString("keyResultsC34", "").equals("")) {
            level4Label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
        }
    }

    @Override
    public void onStop() {
        // The loading dialog cannot be cancelled by the user, so it is closed here once another
        // activity covers this one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Builds a new untitled dialog from R.layout.big_dialog each call, with an OK button that
     * plays the click sound and closes it and a cancel button that closes it.
     */
    public void showMessageDialog(int message, int okTextNum, int cancelTextNum) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.big_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // requireNonNull throws NullPointerException at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);

        okButton = dialog.findViewById(R.id.Ok);
        cancelButton = dialog.findViewById(R.id.cancelBtn);
        dialogText = dialog.findViewById(R.id.dialogText);
        cancelLayout  = dialog.findViewById(R.id.cancelLayout);
        // setText(int) looks up a string resource, so message must be a resource id, not a
        // literal.
        dialogText.setText(message);
        okButton.setText(R.string.ok);
        cancelButton.setText(R.string.cancelNoShow);
        // The cancelLayout view is set GONE, so it takes no space in the dialog.
        cancelLayout.setVisibility(View.GONE);
        okButton.setOnClickListener(new StartSoundAndDismissListener(this, dialog));
        cancelButton.setOnClickListener(new DialogExitOrCancelListener(this, dialog));
        dialog.show();
    }

    public void setUnlockIcons(TextView lockedTextView, TextView unlockedTextView) {
        lockedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
        unlockedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_open, 0);
    }

    public void showLoadingDialog() {
        // Any earlier loading dialog is closed first, so repeated taps do not leave a showing
        // dialog whose reference is lost.
        if (loadingDialog != null) loadingDialog.dismiss();
        dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the dialog attaches the view itself when it is built.
        View dialogView = inflater.inflate(R.layout.loader, null);
        progressBar = dialogView.findViewById(R.id.progressBar1);
        // custom_pb replaces the progress bar's default drawable; ContextCompat.getDrawable
        // resolves it against the activity's theme and API level.
        Drawable progressDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.custom_pb);
        progressBar.setProgressDrawable(progressDrawable);
        dialogBuilder.setView(dialogView);
        loadingDialog = dialogBuilder.create();
        // The dialog cannot be cancelled by the user; onDestroy(), onResume() or onStop() dismiss it once the quiz
        // screen covers this one.
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Initialized with the fragment, before onCreateView, so it exists when the cards receive it;
     * the card fields it compares against are read only at click time.
     */
    public final View.OnClickListener levelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The sound plays for every card tap, including taps on locked levels.
            mediaPlayer.start();
            // Every tap records chapter "C3", even when the level then turns out to be locked.
            PrefsHelper.putString(chapterPrefs, "quizChapter", "C3");

            // The card checks are separate ifs, but since v is a single view at most one branch
            // matches.
            if (v == level1Card) {
                // apply() updates the in-memory preferences at once and writes the file in the
                // background, so the level is readable in this process straight away.
                quizPrefs.edit().putString("quizLevel", "1").apply();
                showLoadingDialog();
                startActivity(new Intent(getContext(), QuizMain.class));
            }
            if (v == level2Card) {
                // Levels 2 to 4 open only when "keyUnlockedC3N" for that level N is non-empty; the
                // same keys drive the icons in onResume().
                if (!unlockPrefs.getString("keyUnlockedC32", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "2").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showMessageDialog(R.string.differential_level2Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level3Card) {
                if (!unlockPrefs.getString("keyUnlockedC33", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "3").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showMessageDialog(R.string.differential_level3Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level4Card) {
                if (!unlockPrefs.getString("keyUnlockedC34", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "4").apply();
                    showLoadingDialog();
                    startActivity(new Intent(getContext(), QuizMain.class));
                } else {
                    showMessageDialog(R.string.differential_level4Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level5Card) {
                // Level 5 uses "keyUnlocked5", a key without the chapter prefix, and shows its
                // locked message while that key is empty.
                if (unlockPrefs.getString("keyUnlocked5", "").equals("")) {
                    showMessageDialog(R.string.differential_level5Locked, R.string.ok, R.string.cancelNoShow);
                }
            }
        }
    };
}

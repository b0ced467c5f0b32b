/*
 * Shows ten level cards for one quiz chapter and gates them on flags kept in the "fileQuiz"
 * preferences. onCreateView must run first, because it binds the cards, labels and the four
 * preference fields that onResume and the click listener read. Each onResume repaints the lock and
 * verified icons from the stored unlock keys and builds a new click sound. A card click stores the
 * level and starts QuizMain behind a loading dialog, or opens a locked-level dialog when that
 * level's unlock key is empty. The lifecycle methods close the loading dialog so it does not stay
 * on screen after the launch.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.quiz.QuizMain;

import java.util.Objects;

import katex.hourglass.in.mathlib.MathView;
import prefs.PrefsHelper;

public class DifferentiationFragment extends Fragment {
    /**
     * Rebuilt on every onResume and released in onDestroy. MediaPlayer.create returns null when it
     * cannot build the player, which is why the click listener checks this field before playing.
     */
    public MediaPlayer clickSound;
    /**
     * All four fields are bound in onCreateView to the same "fileQuiz" file, so a write through one is
     * visible through the others.
     */
    public SharedPreferences quizPrefs, chapterPrefs, unlockPrefs, resultsPrefs;

    // all cards and labels
    public CardView level1Card, level2Card, level3Card, level4Card, level5Card, level6Card, level7Card, level8Card, level9Card, level10Card;
    public MathView level1Math, level2Math, level3Math, level4Math, level5Math, level6Math, level7Math, level8Math, level9Math, level10Math;
    /**
     * The labels carry the right-hand lock and verified icons set by onResume through
     * markUnlocked, while the cards take the clicks.
     */
    public TextView level1Label, level2Label, level3Label, level4Label, level5Label, level6Label, level7Label, level8Label, level9Label, level10Label;

    // alert dialogs
    public TextView okButton, cancelButton, dialogText;
    /**
     * These four point at the views of the most recent locked-level dialog, because every
     * showLockedDialog call rebinds them.
     */
    public LinearLayout cancelLayout;

    /**
     * Null until showLoadingDialog first runs, so each dismiss site tests it before use.
     */
    public AlertDialog loadingDialog;
    public AlertDialog.Builder loadingDialogBuilder;
    public ProgressBar loadingBar;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The old player is released before a new one is made, because each resume creates a fresh
        // instance and the previous one would otherwise stay allocated.
        if (clickSound != null) clickSound.release();
        clickSound = MediaPlayer.create(getContext(), R.raw.touch2);

        // Closes any loading dialog still open, for example when the fragment resumes without
        // having passed through onStop.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // Passing the same label twice first sets the verified icon and then overwrites it with
        // the open lock, so on its own this leaves level 1 open. The calls below run in order and
        // later ones repaint earlier labels. With keyUnlockedC22 and keyUnlockedC23 set, level 1
        // ends verified, level 2 verified (from the level 3 step), level 3 open, and levels 4 to
        // 10 keep their layout icons.
        markUnlocked(level1Label, level1Label);

        // level 2
        if (!unlockPrefs.getString("keyUnlockedC22", "").equals("")) {
            // Any non-empty value under keyUnlockedC22 counts as unlocked, and a missing key reads
            // as "" and skips this step. Unlocking level 2 marks level 1 verified and level 2
            // open.
            markUnlocked(level1Label, level2Label);
        }

        // level 3
        if (!unlockPrefs.getString("keyUnlockedC23", "").equals("")) {
            // The checks do not depend on one another. With only keyUnlockedC23 set, level 2 is
            // shown verified and level 3 open while level 1 stays open.
            markUnlocked(level2Label, level3Label);
        }

        // level 4
        if (!unlockPrefs.getString("keyUnlockedC24", "").equals("")) {
            markUnlocked(level3Label, level4Label);
        }

        // level 5
        if (!unlockPrefs.getString("keyUnlockedC25", "").equals("")) {
            markUnlocked(level4Label, level5Label);
        }

        // level 6
        if (!unlockPrefs.getString("keyUnlockedC26", "").equals("")) {
            markUnlocked(level5Label, level6Label);
        }

        // level 7
        if (!unlockPrefs.getString("keyUnlockedC27", "").equals("")) {
            markUnlocked(level6Label, level7Label);
        }

        // level 8
        if (!unlockPrefs.getString("keyUnlockedC28", "").equals("")) {
            markUnlocked(level7Label, level8Label);
        }

        // level 9
        if (!unlockPrefs.getString("keyUnlockedC29", "").equals("")) {
            markUnlocked(level8Label, level9Label);
        }

        // level 10
        if (!unlockPrefs.getString("keyUnlockedC210", "").equals("")) {
            // Level 10 has no next label to open, so its own verified icon comes only from the
            // results key checked below.
            markUnlocked(level9Label, level10Label);
        }

        // level results
        if (!resultsPrefs.getString("keyResultsC210", "").equals("")) {
            // This step runs last, so nothing repaints level 10 after it. The results key is read
            // from the same "fileQuiz" file as the unlock keys.
            level10Label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Starting QuizMain stops this fragment, so the loading dialog shown for the launch is
        // closed here and is not left on screen when the user comes back.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds a new non-cancelable dialog on every call, after closing the one before it. The field
     * keeps the newest one for the dismiss checks in onResume, onStop and onDestroy.
     */
    public void showLoadingDialog() {
        // Dismissing before rebuilding keeps at most one loader on screen, since the field is
        // overwritten below and the old dialog could no longer be reached.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialogBuilder = new AlertDialog.Builder(getContext());
        // getLayoutInflater() caches the inflater after the first call and reuses it.
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog hosts the layout, not a view tree of this
        // fragment.
        View v = inflater.inflate(R.layout.loader, null);
        loadingBar = v.findViewById(R.id.progressBar1);
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // method must only run while the fragment is attached.
        Drawable drawableProgress = ContextCompat.getDrawable(requireActivity(), R.drawable.custom_pb);
        loadingBar.setProgressDrawable(drawableProgress);

        loadingDialogBuilder.setView(v);
        loadingDialog = loadingDialogBuilder.create();
        // The transparent window background lets the loader layout show without the default dialog
        // frame. requireNonNull stops here if the dialog has no window.
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_differentiation, container, false);
        // level 1
        level1Card = v.findViewById(R.id.level1Card);
        level1Math = v.findViewById(R.id.level1Math);
        level1Label = v.findViewById(R.id.level1);
        // level 2
        level2Card = v.findViewById(R.id.level2Card);
        level2Math = v.findViewById(R.id.level2Math);
        level2Label = v.findViewById(R.id.level2);
        // level 3
        level3Card = v.findViewById(R.id.level3Card);
        level3Math = v.findViewById(R.id.level3Math);
        level3Label = v.findViewById(R.id.level3);
        // level 4
        level4Card = v.findViewById(R.id.level4Card);
        level4Math = v.findViewById(R.id.level4Math);
        level4Label = v.findViewById(R.id.level4);
        // level 5
        level5Card = v.findViewById(R.id.level5Card);
        level5Math = v.findViewById(R.id.level5Math);
        level5Label = v.findViewById(R.id.level5);
        // level 6
        level6Card = v.findViewById(R.id.level6Card);
        level6Math = v.findViewById(R.id.level6Math);
        level6Label = v.findViewById(R.id.level6);
        // level 7
        level7Card = v.findViewById(R.id.level7Card);
        level7Math = v.findViewById(R.id.level7Math);
        level7Label = v.findViewById(R.id.level7);
        // level 8
        level8Card = v.findViewById(R.id.level8Card);
        level8Math = v.findViewById(R.id.level8Math);
        level8Label = v.findViewById(R.id.level8);
        // level 9
        level9Card = v.findViewById(R.id.level9Card);
        level9Math = v.findViewById(R.id.level9Math);
        level9Label = v.findViewById(R.id.level9);
        // level 10
        level10Card = v.findViewById(R.id.level10Card);
        level10Math = v.findViewById(R.id.level10Math);
        level10Label = v.findViewById(R.id.level10);
        // onResume and the click listener read these fields, so they must be bound here before
        // either of them runs.
        quizPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        chapterPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        unlockPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        resultsPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);

        // All ten MathViews take their size from the one card_math_font integer resource, so
        // changing that resource resizes every card.
        level1Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level2Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level3Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level4Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level5Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level6Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level7Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level8Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level9Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level10Math.setTextSize(getResources().getInteger(R.integer.card_math_font));

        // One shared listener serves all ten cards and tells them apart by comparing the clicked
        // view with the card fields.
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

        // The callback is tied to the view lifecycle owner, so it is removed when this view is
        // destroyed. While it is active, Back finishes this activity and the activities below it
        // in the task that share its affinity, instead of popping the fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        requireActivity().finishAffinity();
                    }
                }
        );

        return v;
    }

    /**
     * This initializer runs when the fragment is constructed, before onCreateView. onClick only
     * reads the card and preference fields when a card is tapped, and by then they are bound.
     */
    public final View.OnClickListener levelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            if (clickSound != null) {
                clickSound.start();
            }
            // send data to quiz (chapter) current chapter
            PrefsHelper.putString(chapterPrefs, "quizChapter", "C2");
            // Level 1 has no unlock check and always launches. quizLevel is written with apply(),
            // which updates the in-memory preferences at once, so QuizMain in the same process can
            // read the new value right after startActivity.
            if (v == level1Card) {
                quizPrefs.edit().putString("quizLevel", "1").apply();
                showLoadingDialog();
                intent = new Intent(getContext(), QuizMain.class);
                startActivity(intent);
            }
            // The if blocks are not chained with else, but each compares against a different card,
            // so only one of them matches a click.
            if (v == level2Card) {
                // Uses the same non-empty test as onResume(), so the lock shown and the lock enforced
                // agree.
                if (!unlockPrefs.getString("keyUnlockedC22", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "2").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    // Each locked level shows its own unlock message, from C2L2_unLock through
                    // C2L10_unLock.
                    showLockedDialog(R.string.C2L2_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level3Card) {
                if (!unlockPrefs.getString("keyUnlockedC23", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "3").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L3_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level4Card) {
                if (!unlockPrefs.getString("keyUnlockedC24", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "4").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L4_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level5Card) {
                if (!unlockPrefs.getString("keyUnlockedC25", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "5").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L5_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level6Card) {
                if (!unlockPrefs.getString("keyUnlockedC26", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "6").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L6_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level7Card) {
                if (!unlockPrefs.getString("keyUnlockedC27", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "7").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L7_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level8Card) {
                if (!unlockPrefs.getString("keyUnlockedC28", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "8").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L8_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level9Card) {
                if (!unlockPrefs.getString("keyUnlockedC29", "").equals("")) {
                    quizPrefs.edit().putString("quizLevel", "9").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L9_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }
            if (v == level10Card) {
                if (!unlockPrefs.getString("keyUnlockedC210", "").equals("")) {
                    // The level is stored as its number in text form, here "10", the same way as
                    // the other levels.
                    quizPrefs.edit().putString("quizLevel", "10").apply();
                    showLoadingDialog();
                    intent = new Intent(getContext(), QuizMain.class);
                    startActivity(intent);
                } else {
                    showLockedDialog(R.string.C2L10_unLock, R.string.ok, R.string.cancelNoShow);
                }
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null is written back after release so no later call can use a player that has already
        // been released.
        if(clickSound!= null){
            clickSound.release();
            clickSound = null;
        }
        // A dialog still open when the fragment is destroyed is closed here so its window does not
        // remain after the screen is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLockedDialog(int replacementText, int okText, int cancelText) {
        Dialog myDialog;
        // A fresh Dialog is built on each locked tap. Unlike the loading dialog, the user can
        // close it with Back or with a touch outside it.
        myDialog = new Dialog(getContext());
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.big_dialog);
        myDialog.setCancelable(true);
        myDialog.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);

        // The view fields are reassigned to this dialog's views, so after several calls they refer
        // only to the newest dialog.
        okButton = myDialog.findViewById(R.id.Ok);
        cancelButton = myDialog.findViewById(R.id.cancelBtn);
        dialogText =  myDialog.findViewById(R.id.dialogText);
        cancelLayout = myDialog.findViewById(R.id.cancelLayout);
        // replacementText is a string resource id, so setText looks up the text in the resources.
        dialogText.setText(replacementText);
        // the button labels are always the fixed ok / cancel texts
        okButton.setText(R.string.ok);
        cancelButton.setText(R.string.cancelNoShow);
        // GONE removes cancelLayout from the layout, so it takes no space at all, instead of only
        // hiding it.
        cancelLayout.setVisibility(View.GONE);

        // The ok button gets a DialogActionListener built with this fragment, the dialog and 0.
        // The cancel button gets a LevelExitListener with the same fragment and dialog.
        okButton.setOnClickListener(new DialogActionListener(this, myDialog, 0));
        cancelButton.setOnClickListener(new LevelExitListener(this, myDialog));
        myDialog.show();
    }

    public void markUnlocked(TextView currentLevel, TextView nextLevel) {
        // Only the right-hand drawable is set, and the zeros clear any left, top or bottom
        // drawable. The first label becomes verified and the second gets the open lock.
        currentLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified, 0);
        nextLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock_open, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

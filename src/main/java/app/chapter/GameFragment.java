/*
 * Shows three cards that each start a different game activity, saving the chosen method name in
 * the "fileMath" preferences before the launch. onCreateView binds the cards and preferences and
 * checks any stored keyMethod before it wires the shared click listener. A click passes the
 * chapter tag on, stores the method name, starts the matching activity and then shows a
 * non-cancelable loading dialog that the lifecycle methods later close. The click sound is rebuilt
 * on each onResume and released in onDestroy.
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
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.DefiniteActivity;
import com.prirorio.calculusgame.game.ReverseActivity;

import java.util.Objects;

import katex.hourglass.in.mathlib.MathView;
import prefs.PrefsHelper;

public class GameFragment extends Fragment {
    public MediaPlayer clickSound;
    /**
     * Both fields open the same "fileMath" file.
     */
    public SharedPreferences methodPrefs, chapterPrefs;
    public AlertDialog loadingDialog;
    public AlertDialog.Builder loadingDialogBuilder;
    public ProgressBar loadingBar;

    // all cards and labels
    public CardView basicCard, reverseCard, definiteCard;
    public MathView level1Math, level2Math, level3Math;

    @Override
    public void onResume() {
        super.onResume();
        // The previous player is released before a new one is made, so repeated resumes do not
        // pile up players.
        if (clickSound != null) clickSound.release();
        clickSound = MediaPlayer.create(getContext(), R.raw.touch2);
        // Coming back from a game activity passes through here, and this is where the dialog shown
        // after the launch is closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // Closing the old dialog first keeps a single loader on screen before the field is
        // overwritten.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialogBuilder = new AlertDialog.Builder(getContext());
        // getLayoutInflater() caches the inflater after the first call and reuses it.
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog hosts the layout, not a view tree of this
        // fragment.
        View v = inflater.inflate(R.layout.loader, null);
        loadingBar = v.findViewById(R.id.progressBar1);
        Drawable drawableProgress = ContextCompat.getDrawable(requireActivity(), R.drawable.custom_pb);
        loadingBar.setProgressDrawable(drawableProgress);

        loadingDialogBuilder.setView(v);
        loadingDialog = loadingDialogBuilder.create();
        // The transparent window background lets the loader layout show without the default dialog
        // frame.
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The loading dialog cannot be cancelled by the user. Only the dismiss calls in onResume and onDestroy
        // close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_game, container, false);

        // all factorisation levels prefs
        requireActivity().getSharedPreferences("fileFactorIntermediate", Context.MODE_PRIVATE);
        requireActivity().getSharedPreferences("fileFactorAdvanced", Context.MODE_PRIVATE);
        requireActivity().getSharedPreferences("fileFactorExpert", Context.MODE_PRIVATE);

        // all square completion levels prefs
        requireActivity().getSharedPreferences("fileSquareIntermediate", Context.MODE_PRIVATE);
        requireActivity().getSharedPreferences("fileSquareAdvanced", Context.MODE_PRIVATE);
        requireActivity().getSharedPreferences("fileSquareComplex", Context.MODE_PRIVATE);

        // all quadratic formula prefs
        requireActivity().getSharedPreferences("fileQuadIntermediate", Context.MODE_PRIVATE);
        requireActivity().getSharedPreferences("fileQuadAdvanced", Context.MODE_PRIVATE);
        requireActivity().getSharedPreferences("fileQuadComplex", Context.MODE_PRIVATE);
        // keyMethod is read from this file further down, so methodPrefs must be bound before that
        // check.
        methodPrefs =  requireActivity().getSharedPreferences("fileMath", Context.MODE_PRIVATE);
        chapterPrefs =  requireActivity().getSharedPreferences("fileMath", Context.MODE_PRIVATE);

        // level 1
        basicCard = v.findViewById(R.id.level1Card);
        level1Math = v.findViewById(R.id.level1Math);

        // level 2
        reverseCard = v.findViewById(R.id.level2Card);
        level2Math = v.findViewById(R.id.level2Math);

        // level 3
        definiteCard = v.findViewById(R.id.level3Card);
        level3Math = v.findViewById(R.id.level3Math);

        // a stored factor, square or quad method is not handled on this screen and fails
        if (!Objects.equals(methodPrefs.getString("keyMethod", ""), "")) {
            // A missing key reads as "" and skips the switch. Any other value, such as the three
            // names the click listener stores, matches no case and passes through.
            switch (Objects.requireNonNull(methodPrefs.getString("keyMethod", ""))) {
                case "factor" -> throw new NullPointerException();
                case "square" -> throw new NullPointerException();
                case "quad" -> throw new NullPointerException();
            }
        }

        // All three MathViews take their size from the one card_math_font integer resource.
        level1Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level2Math.setTextSize(getResources().getInteger(R.integer.card_math_font));
        level3Math.setTextSize(getResources().getInteger(R.integer.card_math_font));

        // One listener serves all three cards and tells them apart by comparing the clicked view
        // with the card fields.
        basicCard.setOnClickListener(methodClickListener);
        reverseCard.setOnClickListener(methodClickListener);
        definiteCard.setOnClickListener(methodClickListener);

        // The callback is tied to the view lifecycle, so it is removed with the view. While it is
        // active, Back finishes this activity and the activities below it that share its affinity.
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

    public final View.OnClickListener methodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            clickSound.start();
            // record the current chapter
            PrefsHelper.putString(chapterPrefs, "gameChapter", "GAME");
            if (v == basicCard) {
                // apply() updates the in-memory preferences at once, so the activity started next
                // can read the new name. The stored names never match the factor, square or quad
                // cases checked in onCreateView.
                methodPrefs.edit().putString("keyMethod", "BASIC INTEGRALS").apply();
                intent = new Intent(getContext(), BasicActivity.class);
                startActivity(intent);
                // The loader is shown after startActivity, so it appears over this screen while
                // the new activity is starting.
                showLoadingDialog();
            }
            if (v == reverseCard) {
                methodPrefs.edit().putString("keyMethod", "REVERSE DIFFERENTIATION").apply();
                intent = new Intent(getContext(), ReverseActivity.class);
                startActivity(intent);
                showLoadingDialog();
            }
            if (v == definiteCard) {
                methodPrefs.edit().putString("keyMethod", "DEFINITE INTEGRALS").apply();
                intent = new Intent(getContext(), DefiniteActivity.class);
                startActivity(intent);
                showLoadingDialog();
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
        // A loader still open at destruction is closed so its window does not remain after the
        // screen is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

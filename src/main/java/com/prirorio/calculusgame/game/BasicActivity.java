/*
 * Runs the 24-question basic-integrals level on top of GameActivity and fills in its hooks for
 * setup, stored progress, question changes, hints and completion. loadPreferences opens the
 * level's shared file and one progress file per question. onQuestionChanged then uses the current
 * question number to pick that question's expected move count and progress file. Answers are built
 * by dragging buttons onto a grid of target cells: each cell's drag events reach handleDragEvent,
 * which zooms the target layout when a cell is entered, counts a move and runs the question's fill
 * calls on drop, and restores the layout when the drag ends. showCompletedDialog then scores
 * accuracy from the expected and actual move counts and records completion for showBasicDoneDialog
 * to read.
 */
package com.prirorio.calculusgame.game;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import app.callbacks.DialogButtonListener;
import com.prirorio.calculusgame.R;

import app.callbacks.ActionClickListener;
import app.callbacks.ActivityDragListener;
import app.callbacks.ButtonClickListener;
import app.callbacks.DialogClickListener;
import app.callbacks.HintClickListener;
import app.callbacks.NextQuestionClickListener;
import app.callbacks.ScreenClickListener;

import prefs.PrefsHelper;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Most state used here, such as currentQuestion, moves, coins, zoomed and the targetCell views,
 * comes from GameActivity. This class mainly supplies level-specific data and behaviour through
 * overrides.
 */
public class BasicActivity extends GameActivity {

    // drag listener for the drop targets:
    public final ActivityDragListener childDragListener = new ActivityDragListener(this);
    /**
     * Value 0, passed to every click listener built in this class except the done dialog's cancel
     * button, which gets 1 instead.
     */
    public static final int NONE = 0;
    // progress files: fileBasic, and fileBasic1 to fileBasic24 for the questions:
    public SharedPreferences basicPrefs;
    /**
     * Each of these handles stays null until loadPreferences opens fileBasic1 to fileBasic24.
     * onQuestionChanged copies them into an array, so if it ran earlier, progressPrefs would be
     * set to null.
     */
    public SharedPreferences basicPrefs1;
    public SharedPreferences basicPrefs2;
    public SharedPreferences basicPrefs3;
    public SharedPreferences basicPrefs4;
    public SharedPreferences basicPrefs5;
    public SharedPreferences basicPrefs6;
    public SharedPreferences basicPrefs7;
    public SharedPreferences basicPrefs8;
    public SharedPreferences basicPrefs9;
    public SharedPreferences basicPrefs10;
    public SharedPreferences basicPrefs11;
    public SharedPreferences basicPrefs12;
    public SharedPreferences basicPrefs13;
    public SharedPreferences basicPrefs14;
    public SharedPreferences basicPrefs15;
    public SharedPreferences basicPrefs16;
    public SharedPreferences basicPrefs17;
    public SharedPreferences basicPrefs18;
    public SharedPreferences basicPrefs19;
    public SharedPreferences basicPrefs20;
    public SharedPreferences basicPrefs21;
    public SharedPreferences basicPrefs22;
    public SharedPreferences basicPrefs23;
    public SharedPreferences basicPrefs24;
    // hint rows of questions 1 to 13 (R.array.BA1 to BA13):
    public String[] choiceList1;
    /**
     * All thirteen arrays stay null until showHintPopup runs, and that method reloads them from
     * resources on every call. Each array must hold at least five strings, because the popup reads
     * indexes 0 to 4 of the one matching the current question.
     */
    public String[] choiceList2;
    public String[] choiceList3;
    public String[] choiceList4;
    public String[] choiceList5;
    public String[] choiceList6;
    public String[] choiceList7;
    public String[] choiceList8;
    public String[] choiceList9;
    public String[] choiceList10;
    public String[] choiceList11;
    public String[] choiceList12;
    public String[] choiceList13;

    /**
     * Wires drag and touch listeners and applies the stored theme and font choices. The numerator
     * and denominator fields take drags through the inherited dragListener, while each cell of
     * dropGrid gets childDragListener. A choice counts as made when its stored string is
     * non-empty, so a key that was never written reads as the empty default and leaves the default
     * look in place.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchListeners() {

        // listen for drag:
        numeratorText.setOnDragListener(dragListener);
        denominatorText.setOnDragListener(dragListener);

        // listen for touch:
        fractionLayout.setOnTouchListener(touchListener);
        // The fraction layout and the reveal image share the same touchListener as the answer
        // buttons below, so all of them can start drags.
        revealImage.setOnTouchListener(touchListener);

        // user preferences, change font:
        Typeface basker = ResourcesCompat.getFont(this, R.font.basker);

        // When a font is chosen, every child of dropGrid must be a TextView, because the cast
        // throws ClassCastException for any other view. targetLayout and equationText are restyled
        // on every pass; after the first pass this changes nothing further.
        for (int h = 0; h < dropGrid.getChildCount(); h++) {
            View v = dropGrid.getChildAt(h);
            v.setOnDragListener(childDragListener);
            // if navy blue theme selected:
            if ((!themePrefs.getString("keyBlue", "").equals(""))) {
                v.setBackgroundResource(R.color.navyBlue);
                // The navy colour goes on the cell itself and on the layout that holds the grid,
                // so both keep one colour when the layout zooms during a drag.
                targetLayout.setBackgroundResource(R.color.navyBlue);
            }
            // if a new font has been selected:
            if (!fontPrefs.getString("keyFont", "").equals("")) {
                ((TextView)v).setTypeface(basker);
                equationText.setTypeface(basker);
            }
        }

        // Every answer button gets the shared touchListener, which lets it start a drag. The navy
        // drawables replace the defaults only while keyBlue is non-empty. Because the panel
        // restyling sits inside this loop, an empty button grid would leave equationLayout, the
        // hint text, the moves button, the progress text and the progress bar unstyled even with
        // the theme chosen.
        for (int j = 0; j < buttonsGrid.getChildCount(); j++) {
            View w = buttonsGrid.getChildAt(j);
            w.setOnTouchListener(touchListener);
            // if navy blue theme selected:
            if ((!themePrefs.getString("keyBlue", "").equals(""))) {
                buttonsGrid.getChildAt(j).setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue2));
                equationLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                showHintText.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                movesButton.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                progressText.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                // The progress bar gets a separate blue progress drawable and not the navy
                // background used for the panels above.
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.custom_pb_blue));
            }
            // if a new font has been selected:
            if (!fontPrefs.getString("keyFont", "").equals("")) {
                ((TextView)w).setTypeface(basker);
            }
        }
    }

    /**
     * Sets levelSize and every preference handle, then calls GameActivity.loadPreferences, so the
     * base method runs with all of them in place. questionPrefs, stagePrefs and basicPrefs all
     * open the same fileBasic file. SharedPreferences returns one shared instance per file name,
     * so a key written through any of the three can be read through the others.
     */
    @Override
    public final void loadPreferences() {
        // levelSize 24 is the upper bound of the range check in onQuestionChanged. The targets and
        // PREF_FILES arrays there hold 25 entries, so index 24 is valid.
        levelSize = 24;
        questionPrefs = getSharedPreferences("fileBasic", MODE_PRIVATE);
        stagePrefs = getSharedPreferences("fileBasic", MODE_PRIVATE);
        basicPrefs = getSharedPreferences("fileBasic", MODE_PRIVATE);
        basicPrefs1 = getSharedPreferences("fileBasic1", MODE_PRIVATE);
        basicPrefs2 = getSharedPreferences("fileBasic2", MODE_PRIVATE);
        basicPrefs3 = getSharedPreferences("fileBasic3", MODE_PRIVATE);
        basicPrefs4 = getSharedPreferences("fileBasic4", MODE_PRIVATE);
        basicPrefs5 = getSharedPreferences("fileBasic5", MODE_PRIVATE);
        basicPrefs6 = getSharedPreferences("fileBasic6", MODE_PRIVATE);
        basicPrefs7 = getSharedPreferences("fileBasic7", MODE_PRIVATE);
        basicPrefs8 = getSharedPreferences("fileBasic8", MODE_PRIVATE);
        basicPrefs9 = getSharedPreferences("fileBasic9", MODE_PRIVATE);
        basicPrefs10 = getSharedPreferences("fileBasic10", MODE_PRIVATE);
        basicPrefs11 = getSharedPreferences("fileBasic11", MODE_PRIVATE);
        basicPrefs12 = getSharedPreferences("fileBasic12", MODE_PRIVATE);
        basicPrefs13 = getSharedPreferences("fileBasic13", MODE_PRIVATE);
        basicPrefs14 = getSharedPreferences("fileBasic14", MODE_PRIVATE);
        basicPrefs15 = getSharedPreferences("fileBasic15", MODE_PRIVATE);
        basicPrefs16 = getSharedPreferences("fileBasic16", MODE_PRIVATE);
        basicPrefs17 = getSharedPreferences("fileBasic17", MODE_PRIVATE);
        basicPrefs18 = getSharedPreferences("fileBasic18", MODE_PRIVATE);
        basicPrefs19 = getSharedPreferences("fileBasic19", MODE_PRIVATE);
        basicPrefs20 = getSharedPreferences("fileBasic20", MODE_PRIVATE);
        basicPrefs21 = getSharedPreferences("fileBasic21", MODE_PRIVATE);
        basicPrefs22 = getSharedPreferences("fileBasic22", MODE_PRIVATE);
        basicPrefs23 = getSharedPreferences("fileBasic23", MODE_PRIVATE);
        basicPrefs24 = getSharedPreferences("fileBasic24", MODE_PRIVATE);
        // The level title is set before the base load runs, so it is already shown when the base
        // method finishes.
        levelDisplay.setText(R.string.basic_integrals2);
        super.loadPreferences();
    }

    /**
     * Maps the current question number to its expected move count and progress file, then stores
     * the number in two files. Both arrays reserve index 0, so the question number can index them
     * directly. For example, question 8 picks targets[8] = 13 and basicPrefs8. A number outside 1
     * to 24 leaves clapTarget and progressPrefs at their earlier values, but that number is still
     * written.
     */
    @Override
    public final void onQuestionChanged() {
        // Index 0 holds 0 and is never read, because of the range check below. Entries 1 to 24 are
        // shown as the expected moves and used as the accuracy numerator in showCompletedDialog;
        // question 1 expects 5 moves and question 24 expects 34.
        final int[] targets = {0, 5, 7, 6, 6, 7, 7, 10, 13, 16, 26, 27, 30, 24, 7, 7, 7, 7, 13, 13, 16, 17, 16, 25, 34};
        // The array is built from the fields on every call, so it always reflects the handles
        // opened by the latest loadPreferences.
        final SharedPreferences[] PREF_FILES = {null, basicPrefs1, basicPrefs2, basicPrefs3, basicPrefs4, basicPrefs5, basicPrefs6, basicPrefs7, basicPrefs8, basicPrefs9, basicPrefs10, basicPrefs11, basicPrefs12, basicPrefs13, basicPrefs14, basicPrefs15, basicPrefs16, basicPrefs17, basicPrefs18, basicPrefs19, basicPrefs20, basicPrefs21, basicPrefs22, basicPrefs23, basicPrefs24};
        if (currentQuestion >= 1 && currentQuestion <= levelSize) {
            clapTarget = targets[currentQuestion];
            progressPrefs = PREF_FILES[currentQuestion];
        }
        // The number is stored as a string under "question" in fileBasic and under "gameQuestion"
        // in mathPrefs. apply() updates the in-memory values at once and finishes the disk write
        // in the background.
        questionPrefs.edit().putString("question", String.valueOf(currentQuestion)).apply();
        mathPrefs.edit().putString("gameQuestion", String.valueOf(currentQuestion)).apply();
    }

    /**
     * Builds spannedList from the resource equations followed by eleven inline HTML strings. Each
     * string is parsed with Html.fromHtml so the sup, sub and small tags render. The inline
     * strings come after every resource entry, so their positions in the list move if the resource
     * array grows or shrinks. The list is replaced on each call, not appended to.
     */
    @Override
    public final void onLevelStart() {
        String [] resourceEquations = getResources().getStringArray(R.array.equations);
        // These eleven texts match, in order, the first hint row that showHintPopup writes for
        // questions 14 to 24. Changing one here without the other makes the equation and its hint
        // disagree.
        String[] rankOne = {"Solve:  ∫ ¹⁄₂ x<sup><small><small>¹⁄₃</small></small></sup>  dx",
                "Solve:  ∫ ²⁄₃ x<sup><small><small>¹⁄₂</small></small></sup>  dx",
                "Solve:  ∫ ²⁄₅ x<sup><small><small>³⁄₂</small></small></sup>  dx",
                "Solve:  ∫ – ¹⁄₃ x<sup><small><small> – ²⁄₃</small></small></sup>  dx",
                "Solve:  ∫ √x dx",
                "Solve:  ∫ √x\u00B3 dx",
                "Solve:  ∫ ¹⁄<sub><small> x <sup><small>4</small></sup></small></sub> dx",
                "Solve:  ∫ ³⁄<sub><small> x <sup><small>5</small></sup></small></sub> dx",
                "Solve:  ∫  – ¹⁄<sub><small>√x<small></small></small></sub>  dx",
                "Solve:  ∫  2x√x + ²⁄<sub><small>√x<small></small></small></sub>  dx",
                "Solve:  ∫ x\u2074 + ¹⁄<sub><small>x<sup><small><small>3</small></small></sup></small></sub> + ¹⁄<sub><small>x<sup><small><small>2</small></small></sup></small></sub> dx" };
        ArrayList<String> list = new ArrayList<>();
        // Resource entries go first and rankOne second, so with n resource equations the first
        // inline string lands at index n.
        list.addAll(Arrays.asList(resourceEquations));
        list.addAll(Arrays.asList(rankOne));
        // The intermediate Spanned array has one slot per combined entry. rankOne alone guarantees
        // at least eleven.
        Spanned[] spArray = new Spanned[list.size()];
        for (int i = 0; i < list.size(); i++) {
            spArray[i] = Html.fromHtml(list.get(i));
        }
        spannedList = new ArrayList<>();
        spannedList.addAll(Arrays.asList(spArray));
    }

    // show the tutor dialog:
    @Override
    public final void showTutorDialog() {
        // questionNumber and level are set on the fragment before show(), so they are already in
        // place when the fragment is displayed. The "tutorFrag" tag lets the fragment manager find
        // that fragment again.
        TutorDialogFragment tutor = new TutorDialogFragment();
        tutor.questionNumber = currentQuestion;
        tutor.level = "Basic";
        tutor.show(getSupportFragmentManager(), "tutorFrag");
    }

    // show the hint popup:
    @Override
    public final void showHintPopup() {
        // Builds the hint popup from R.layout.popup_window and fills its factors rows for the
        // current question. Questions 1 to 13 take five rows from the string arrays BA1 to BA13.
        // Questions 14 to 24 take three or four rows of inline HTML, and factors5 keeps whatever
        // text the layout gives it. Any other question number shows the popup with no row changed.
        // A new dialog is built on every call and stored in confirmDialog.
        settingsDialogBuilder = new AlertDialog.Builder(this);
        // The view is inflated with no parent, because the AlertDialog supplies the window it is
        // placed in.
        @SuppressLint("InflateParams") final View view = getLayoutInflater().inflate(R.layout.popup_window, null);
        showHintRow1 = view.findViewById(R.id.showHintRow1);
        TextView showHintRow2 = view.findViewById(R.id.showHintRow2);
        TextView showHintRow3 = view.findViewById(R.id.showHintRow3);
        TextView showHintRow4 = view.findViewById(R.id.showHintRow4);
        TextView showHintRow5 = view.findViewById(R.id.showHintRow5);
        TextView showHintRow6 = view.findViewById(R.id.showHintRow6);
        TextView factors1 = view.findViewById(R.id.factors1);
        TextView factors2 = view.findViewById(R.id.factors2);
        TextView factors3 = view.findViewById(R.id.factors3);
        TextView factors4 = view.findViewById(R.id.factors4);
        TextView factors5 = view.findViewById(R.id.factors5);
        // hintRow1, the close button and the download button are kept in fields and not locals, so
        // code outside this method can reach them after it returns.
        solutionView = view.findViewById(R.id.hintRow1);
        TextView hintRow2 = view.findViewById(R.id.hintRow2);
        TextView hintRow3 = view.findViewById(R.id.hintRow3);
        TextView hintRow4 = view.findViewById(R.id.hintRow4);
        TextView hintRow5 = view.findViewById(R.id.hintRow5);
        TextView hintRow6 = view.findViewById(R.id.hintRow6);
        closeHintButton = view.findViewById(R.id.close_hint);
        moreDownloadButton = view.findViewById(R.id.moreDownload);
        // hint rows for questions 1 to 13:
        choiceList1 = getResources().getStringArray(R.array.BA1);
        // All thirteen arrays are loaded on every call, although only the one matching
        // currentQuestion is read below.
        choiceList2 = getResources().getStringArray(R.array.BA2);
        choiceList3 = getResources().getStringArray(R.array.BA3);
        choiceList4 = getResources().getStringArray(R.array.BA4);
        choiceList5 = getResources().getStringArray(R.array.BA5);
        choiceList6 = getResources().getStringArray(R.array.BA6);
        choiceList7 = getResources().getStringArray(R.array.BA7);
        choiceList8 = getResources().getStringArray(R.array.BA8);
        choiceList9 = getResources().getStringArray(R.array.BA9);
        choiceList10 = getResources().getStringArray(R.array.BA10);
        choiceList11 = getResources().getStringArray(R.array.BA11);
        choiceList12 = getResources().getStringArray(R.array.BA12);
        choiceList13 = getResources().getStringArray(R.array.BA13);
        // The view is set on the builder before create(), so the dialog it builds contains this
        // layout.
        settingsDialogBuilder.setView(view);
        confirmDialog = settingsDialogBuilder.create();
        // requireNonNull throws NullPointerException if the created dialog has no window. The
        // window only swaps its background for the dialog_bg drawable.
        Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        confirmDialog.show();
        // These flags are set after show(). Back can still cancel the popup, but a tap outside it
        // does not.
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(false);
        // A new listener is built on each call, so each one is tied to this popup's buttons and
        // not to those of an earlier popup.
        closeHintButton.setOnClickListener(new ActionClickListener(NONE,this));
        moreDownloadButton.setOnClickListener(new ButtonClickListener(NONE,this));
        // Each branch reads indexes 0 to 4 of its array, so an array with fewer than five entries
        // throws ArrayIndexOutOfBoundsException when that question's hint is opened. The branches
        // are separate ifs, but each tests a different number, so at most one runs.
        if (currentQuestion == 1) {
            factors1.setText(choiceList1[0]);
            factors2.setText(choiceList1[1]);
            factors3.setText(choiceList1[2]);
            factors4.setText(choiceList1[3]);
            factors5.setText(choiceList1[4]);
        }
        if (currentQuestion == 2) {
            factors1.setText(choiceList2[0]);
            factors2.setText(choiceList2[1]);
            factors3.setText(choiceList2[2]);
            factors4.setText(choiceList2[3]);
            factors5.setText(choiceList2[4]);
        }
        if (currentQuestion == 3) {
            factors1.setText(choiceList3[0]);
            factors2.setText(choiceList3[1]);
            factors3.setText(choiceList3[2]);
            factors4.setText(choiceList3[3]);
            factors5.setText(choiceList3[4]);
        }
        if (currentQuestion == 4) {
            factors1.setText(choiceList4[0]);
            factors2.setText(choiceList4[1]);
            factors3.setText(choiceList4[2]);
            factors4.setText(choiceList4[3]);
            factors5.setText(choiceList4[4]);
        }
        if (currentQuestion == 5) {
            factors1.setText(choiceList5[0]);
            factors2.setText(choiceList5[1]);
            factors3.setText(choiceList5[2]);
            factors4.setText(choiceList5[3]);
            factors5.setText(choiceList5[4]);
        }
        if (currentQuestion == 6) {
            factors1.setText(choiceList6[0]);
            factors2.setText(choiceList6[1]);
            factors3.setText(choiceList6[2]);
            factors4.setText(choiceList6[3]);
            factors5.setText(choiceList6[4]);
        }
        if (currentQuestion == 7) {
            factors1.setText(choiceList7[0]);
            factors2.setText(choiceList7[1]);
            factors3.setText(choiceList7[2]);
            factors4.setText(choiceList7[3]);
            factors5.setText(choiceList7[4]);
        }
        if (currentQuestion == 8) {
            factors1.setText(choiceList8[0]);
            factors2.setText(choiceList8[1]);
            factors3.setText(choiceList8[2]);
            factors4.setText(choiceList8[3]);
            factors5.setText(choiceList8[4]);
        }
        if (currentQuestion == 9) {
            factors1.setText(choiceList9[0]);
            factors2.setText(choiceList9[1]);
            factors3.setText(choiceList9[2]);
            factors4.setText(choiceList9[3]);
            factors5.setText(choiceList9[4]);
        }
        if (currentQuestion == 10) {
            factors1.setText(choiceList10[0]);
            factors2.setText(choiceList10[1]);
            factors3.setText(choiceList10[2]);
            factors4.setText(choiceList10[3]);
            factors5.setText(choiceList10[4]);
        }
        if (currentQuestion == 11) {
            factors1.setText(choiceList11[0]);
            factors2.setText(choiceList11[1]);
            factors3.setText(choiceList11[2]);
            factors4.setText(choiceList11[3]);
            factors5.setText(choiceList11[4]);
        }
        if (currentQuestion == 12) {
            factors1.setText(choiceList12[0]);
            factors2.setText(choiceList12[1]);
            factors3.setText(choiceList12[2]);
            factors4.setText(choiceList12[3]);
            factors5.setText(choiceList12[4]);
        }
        if (currentQuestion == 13) {
            factors1.setText(choiceList13[0]);
            factors2.setText(choiceList13[1]);
            factors3.setText(choiceList13[2]);
            factors4.setText(choiceList13[3]);
            factors5.setText(choiceList13[4]);
        }
        // From question 14 on, the rows are inline HTML. The first row repeats the question, then
        // the index is raised by one and the coefficient is multiplied by the reciprocal of the
        // new index. For question 14, ¹⁄₃ + 1 gives ⁴⁄₃, so ¹⁄₂ is multiplied by ³⁄₄. factors4 is
        // cleared because only three steps are shown.
        if (currentQuestion == 14) {
            factors1.setText(Html.fromHtml("Solve: ∫ ¹⁄₂ x<sup><small><small>¹⁄₃</small></small></sup>  dx"));
            factors2.setText(Html.fromHtml("Increase index by 1:   &nbsp ¹⁄₂ x<sup><small><small>¹⁄₃ + 1</small></small></sup>"));
            factors3.setText(Html.fromHtml("Divide by new index:  &nbsp ³⁄₄ * ¹⁄₂ x<sup><small><small>⁴⁄₃</small></small></sup> "));
            factors4.setText("");
        }
        if (currentQuestion == 15) {
            factors1.setText(Html.fromHtml("Solve:  ∫ ²⁄₃ x<sup><small><small>¹⁄₂</small></small></sup>  dx"));
            factors2.setText(Html.fromHtml("Increase index by 1:   &nbsp ²⁄₃ x<sup><small><small>¹⁄₂ + 1</small></small></sup> "));
            factors3.setText(Html.fromHtml("Divide by new index:  &nbsp ²⁄₃ * ²⁄₃ x<sup><small><small>³⁄₂</small></small></sup> "));
            factors4.setText("");
        }
        if (currentQuestion == 16) {
            factors1.setText(Html.fromHtml("Solve:  ∫ ²⁄₅ x<sup><small><small>³⁄₂</small></small></sup>  dx"));
            factors2.setText(Html.fromHtml("Increase index by 1:   &nbsp ²⁄₅ x<sup><small><small>³⁄₂ + 1</small></small></sup> "));
            factors3.setText(Html.fromHtml("Divide by new index:  &nbsp ²⁄₅ * ²⁄₅ x<sup><small><small>⁵⁄₂</small></small></sup>"));
            factors4.setText("");
        }
        if (currentQuestion == 17) {
            // Negative coefficients follow the same rule: –²⁄₃ + 1 is ¹⁄₃, and its reciprocal 3
            // multiplies –¹⁄₃.
            factors1.setText(Html.fromHtml("Solve:  ∫ – ¹⁄₃ x<sup><small><small> – ²⁄₃</small></small></sup>  dx"));
            factors2.setText(Html.fromHtml("Increase index by 1:   &nbsp – ¹⁄₃ x<sup><small><small>– ²⁄₃ + 1</small></small></sup> "));
            factors3.setText(Html.fromHtml("Divide by new index:  &nbsp 3 * – ¹⁄₃ x<sup><small><small>¹⁄₃</small></small></sup> "));
            factors4.setText("");
        }
        // Questions 18 to 24 first rewrite a root or a reciprocal as a power of x, so they fill
        // four rows. For question 18, √x becomes x to the ¹⁄₂, which is raised to ³⁄₂ and then
        // multiplied by ²⁄₃.
        if (currentQuestion == 18) {
            factors1.setText(Html.fromHtml("Solve:  ∫ √x dx"));
            factors2.setText(Html.fromHtml("= ∫ x<sup><small><small> ¹⁄₂ </small></small></sup> dx"));
            factors3.setText(Html.fromHtml("Increase index by 1:  &nbsp x<sup><small><small> ¹⁄₂ + 1</small></small></sup> "));
            factors4.setText(Html.fromHtml("Divide by new index:  &nbsp  ²⁄₃ x<sup><small><small>³⁄₂</small></small></sup> "));
        }
        if (currentQuestion == 19) {
            factors1.setText(Html.fromHtml("Solve:  ∫ √x\u00B3 dx"));
            factors2.setText(Html.fromHtml("= ∫ x<sup><small><small> ³⁄₂ </small></small></sup> dx"));
            factors3.setText(Html.fromHtml("Increase index by 1:  &nbsp x<sup><small><small> ³⁄₂ + 1</small></small></sup> "));
            factors4.setText(Html.fromHtml("Divide by new index:  &nbsp  ²⁄₅ x<sup><small><small>⁵⁄₂</small></small></sup> "));
        }
        // Negative powers use the same steps: x to the –4 raised by one is x to the –3, and
        // dividing by –3 gives the factor –¹⁄₃.
        if (currentQuestion == 20) {
            factors1.setText(Html.fromHtml("Solve:  ∫ ¹⁄<sub><small> x <sup><small>4</small></sup></small></sub> dx"));
            factors2.setText(Html.fromHtml("= ∫ x<sup><small><small> – 4 </small></small></sup> dx"));
            factors3.setText(Html.fromHtml("Increase index by 1:  &nbsp  x<sup><small><small> – 4 + 1</small></small></sup> "));
            factors4.setText(Html.fromHtml("Divide by new index:  &nbsp  –¹⁄₃ x<sup><small><small> – 3</small></small></sup> "));
        }
        if (currentQuestion == 21) {
            factors1.setText(Html.fromHtml("Solve:  ∫ ³⁄<sub><small> x <sup><small>5</small></sup></small></sub> dx"));
            factors2.setText(Html.fromHtml("= ∫ 3 x<sup><small><small> – 5</small></small></sup> dx"));
            factors3.setText(Html.fromHtml("Increase index by 1:  &nbsp  3 x<sup><small><small> – 5 + 1</small></small></sup> "));
            factors4.setText(Html.fromHtml("Divide by new index:  &nbsp  –¹⁄₄ * 3x<sup><small><small> – 4</small></small></sup>"));
        }
        if (currentQuestion == 22) {
            factors1.setText(Html.fromHtml("Solve:  ∫  – ¹⁄<sub><small>√x<small></small></small></sub>  dx"));
            factors2.setText(Html.fromHtml("= ∫ – x<sup><small><small> – ¹⁄₂ </small></small></sup> dx"));
            factors3.setText(Html.fromHtml("Increase index by 1:  &nbsp  – x<sup><small><small> – ¹⁄₂ + 1</small></small></sup> "));
            factors4.setText(Html.fromHtml("Divide by new index:  &nbsp  – 2 x<sup><small><small> ¹⁄₂</small></small></sup> "));
        }
        // Sums are integrated term by term, each term with its own raise and divide. For question
        // 23, 2x√x is 2 x to the ³⁄₂ and ²⁄√x is 2 x to the –¹⁄₂.
        if (currentQuestion == 23) {
            factors1.setText(Html.fromHtml("Solve:  ∫  2x√x + ²⁄<sub><small>√x<small></small></small></sub>  dx"));
            factors2.setText(Html.fromHtml("= ∫ 2 x<sup><small><small> ³⁄₂</small></small></sup> +  2 x<sup><small><small> – ¹⁄₂ </small></small></sup>dx"));
            factors3.setText(Html.fromHtml("Increase indices by 1:  &nbsp  2 x<sup><small><small> ³⁄₂ + 1</small></small></sup> + 2 x<sup><small><small> – ¹⁄₂ + 1</small></small></sup> "));
            factors4.setText(Html.fromHtml("Divide by new indices:  &nbsp  ²⁄₅ * 2x<sup><small><small> ⁵⁄₂</small></small></sup> + 2 * 2x<sup><small><small> ¹⁄₂ </small></small></sup>"));
        }
        if (currentQuestion == 24) {
            factors1.setText(Html.fromHtml("Solve:  ∫ x\u2074 + ¹⁄<sub><small>x<sup><small><small>3</small></small></sup></small></sub> + ¹⁄<sub><small>x<sup><small><small>2</small></small></sup></small></sub> dx"));
            factors2.setText(Html.fromHtml("= ∫ x\u2074 + x<sup><small><small> – 3</small></small></sup> + x<sup><small><small> – 2 </small></small></sup>dx"));
            factors3.setText(Html.fromHtml("Increase indices:  &nbsp  x\u2074 \u207A \u00B9 + x<sup><small><small> – 3 + 1</small></small></sup> + x<sup><small><small> – 2 + 1</small></small></sup>"));
            factors4.setText(Html.fromHtml("Then divide by:  &nbsp  ¹⁄₅ x\u2075 – ¹⁄₂ x<sup><small><small> – 2</small></small></sup> – x <sup><small><small> – 1 </small></small></sup>"));
        }
        // Only the first heading row gets a click listener, and it is attached after every row's
        // text is set.
        showHintRow1.setOnClickListener(new HintClickListener(NONE,this));
    }

    @Override
    public final void showIntroDialog() {
        // Orientation is locked before the intro is shown through the base showBigDialog, which
        // takes the message and the two button labels as string resource ids.
        setOrientationLocked(true);
        showBigDialog(R.string.intro,R.string.start,R.string.cancelNoShow);
    }

    // entry point used by the drag listener:
    public static void onTargetDrag(BasicActivity activity, View view, DragEvent event) {
        // Forwards the cell and its event to the private handler, which cannot be called from
        // outside this class.
        activity.handleDragEvent(view, event);
    }

    // handle drags onto the answer targets:
    private void handleDragEvent( View view, DragEvent event) {
        // Handles every drag event that reaches a drop-grid cell: view is the cell and child is
        // the dragged button. The switch hides the button when a drag starts, zooms the target
        // layout when a cell is entered, counts a move and fills cells on a drop, and restores the
        // button and the layout when the drag ends.
        int action = event.getAction();
        // Every drag that reaches here must carry the dragged View as its local state, because
        // child is used in the start, drop and end cases.
        final View child = (View) event.getLocalState();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // The source button is hidden so it appears lifted. Android sends
                // ACTION_DRAG_ENDED whether or not a drop happened, and that case shows the button
                // again. answeredCount goes back to 0 at the start of every drag.
                child.setVisibility(View.INVISIBLE);
                answeredCount = 0;
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // move the target layout to the top of the stack:
                targetLayout.bringToFront();
                // Elevation 10 keeps the zoomed layout drawn above its siblings while it is
                // enlarged; ACTION_DRAG_ENDED lowers it to 2.5.
                targetLayout.setElevation(10);
                // zoom in around center:
                int width = Resources.getSystem().getDisplayMetrics().widthPixels;
                // The width comes from the whole display through Resources.getSystem() and not
                // from targetLayout, so the shift is scaled to the screen width.
                int orientation = getResources().getConfiguration().orientation;
                // The scale factor depends on orientation, and it also feeds the offset formula
                // below. Both must therefore use the same scale.
                float scale = orientation == Configuration.ORIENTATION_LANDSCAPE ? landscapeZoom : portraitZoom;
                // The animations run only while zoomed is false. ACTION_DRAG_ENTERED arrives for
                // each cell the drag passes over, so crossing several cells restarts the scale and
                // moves the layout to the shift of the newest cell.
                if (!zoomed) {
                    PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale);
                    PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale);
                    // Both axes scale together from the layout's current scale to the chosen one,
                    // so the aspect ratio is kept.
                    ObjectAnimator.ofPropertyValuesHolder(targetLayout, pvhX, pvhY).start();
                    // Scaling a view spreads it around its centre, so cells near an edge would
                    // leave the screen. Shifting by half the extra width brings that side back
                    // into view.
                    ObjectAnimator move; // correct offset when scaled
                    // Targets in this group sit on one side of the grid, so the layout shifts by a
                    // positive half of the extra scaled width. For example, scale 1.5 and width
                    // 1080 gives (1.5 - 1) / 2 * 1080 = 270 px. A new target id must be added to
                    // one of these lists or it gets no shift.
                    if (view.getId() == R.id.target11 || view.getId() == R.id.target21 || view.getId() == R.id.target31 || view.getId() == R.id.target41 || view.getId() == R.id.target51 || view.getId() == R.id.target61 || view.getId() == R.id.target12 || view.getId() == R.id.target22 || view.getId() == R.id.target32 || view.getId() == R.id.target42 || view.getId() == R.id.target52 || view.getId() == R.id.target62 || view.getId() == R.id.target13 || view.getId() == R.id.target23 || view.getId() == R.id.target43 || view.getId() == R.id.target53 || view.getId() == R.id.target63 || view.getId() == R.id.target14 || view.getId() == R.id.target24 || view.getId() == R.id.target34 || view.getId() == R.id.target44 || view.getId() == R.id.target54 || view.getId() == R.id.target64 || view.getId() == R.id.target33) {
                        move = ObjectAnimator.ofFloat(targetLayout, View.TRANSLATION_X, (scale - 1) / 2 * width);

                    } else if (view.getId() == R.id.target112 || view.getId() == R.id.target212 || view.getId() == R.id.target312 || view.getId() == R.id.target412 || view.getId() == R.id.target512 || view.getId() == R.id.target612 || view.getId() == R.id.target113 || view.getId() == R.id.target213 || view.getId() == R.id.target313 || view.getId() == R.id.target413 || view.getId() == R.id.target513 || view.getId() == R.id.target613 || view.getId() == R.id.target114 || view.getId() == R.id.target214 || view.getId() == R.id.target314 || view.getId() == R.id.target414 || view.getId() == R.id.target514 || view.getId() == R.id.target614 || view.getId() == R.id.target115 || view.getId() == R.id.target215 || view.getId() == R.id.target315 || view.getId() == R.id.target415 || view.getId() == R.id.target515 || view.getId() == R.id.target615) {
                        // Cells in this second group get the same size of shift in the opposite
                        // direction. With scale 1.2 and width 720, this gives -(0.2) / 2 * 720 =
                        // -72 px.
                        move = ObjectAnimator.ofFloat(targetLayout, View.TRANSLATION_X, -(scale - 1) / 2 * width);

                    } else {
                        // don't move:
                        move = ObjectAnimator.ofFloat(targetLayout, View.TRANSLATION_X, 0);
                    }
                    // The shift starts right after the scale animation rather than after it ends,
                    // so the two run together.
                    move.start();
                }
                break;
            // A drop counts as one move whether or not any cell gets filled. The move count then
            // becomes the divisor of the accuracy score in showCompletedDialog.
            case DragEvent.ACTION_DROP:
                moves = moves + 1;
                // The move counter on screen updates before any fill or sound happens for this
                // drop.
                updateMovesDisplay();
                // deduct token if reveal button was dropped:
                if (child.getId() == R.id.revealBtn) {
                    // deduct points:
                    if (premiumPrefs.getString("keyPremium", "").equals("")) {
                        // Coins are taken only when keyPremium is empty and the balance covers the
                        // whole deduction. With a deduction of 10, for example, 25 coins become 15
                        // and no dialog opens; 15 become 5 and the more-coins dialog opens; 5 stay
                        // at 5.
                        if (coins >= tokensDeduction) {
                            coins = coins - tokensDeduction;
                            if (coins < tokensDeduction) {
                                showMoreCoinsDialog();
                            }
                        }
                        // The coin display refreshes on every reveal drop while keyPremium is
                        // empty, even when nothing was taken.
                        updateCoinsDisplay();
                    }
                }
                // fill the answer cells for the current question:
                if (currentQuestion == 1) {
                    // Each question block lists its answer cell by cell. Every call gets the
                    // dropped button and the cell it landed on, plus the button and cell expected
                    // at that position. Insert calls pass literal text such as "=" or "∫".
                    // Fraction calls pass the numerator, the denominator and a single glyph.
                    // playWrongSound is called after the calls in every block, whichever of them
                    // applied.
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    // Question 1's answer reads = 2 x + C across five cells.
                    autoFillFromButton(child, view, btn2Text, targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, plusButton, targetCell14);
                    autoFillFromButton(child, view, cButton, targetCell15);
                    playWrongSound();
                }
                if (currentQuestion == 2) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillFromButton(child, view, btn2Text, targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    // Exponent calls name the digit's cell and the power cell before it, and pass
                    // the superscript to show, here ². Cell 15 is also named by the plus call
                    // after it, so which fill applies depends on which button was dropped.
                    autoFillPower(child, view, btn2Text, targetCell15, targetCell14, "²");
                    autoFillFromButton(child, view, plusButton, targetCell15);
                    autoFillFromButton(child, view, cButton, targetCell16);
                    playWrongSound();
                }
                if (currentQuestion == 3) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillFromButton(child, view, xButton, targetCell12);
                    autoFillFromButton(child, view, powerButton, targetCell13);
                    autoFillPower(child, view, btn3Text, targetCell14, targetCell13, "³");
                    autoFillFromButton(child, view, plusButton, targetCell14);
                    autoFillFromButton(child, view, cButton, targetCell15);
                    playWrongSound();
                }
                if (currentQuestion == 4) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillFromButton(child, view, xButton, targetCell12);
                    autoFillFromButton(child, view, powerButton, targetCell13);
                    autoFillPower(child, view, btn5Text, targetCell14, targetCell13, "⁵");
                    autoFillFromButton(child, view, plusButton, targetCell14);
                    autoFillFromButton(child, view, cButton, targetCell15);
                    playWrongSound();
                }
                if (currentQuestion == 5) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    // Fraction coefficients take one cell of their own. Question 5 spells = ¹⁄₆ x³
                    // + C, and question 6 spells = ¹⁄₃ x⁵ + C in the same pattern.
                    autoFillFraction(child, view, "1", "6", "¹⁄₆", targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillPower(child, view, btn3Text, targetCell15, targetCell14, "³");
                    autoFillFromButton(child, view, plusButton, targetCell15);
                    autoFillFromButton(child, view, cButton, targetCell16);
                    playWrongSound();
                }
                if (currentQuestion == 6) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillFraction(child, view, "1", "3", "¹⁄₃", targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillPower(child, view, btn5Text, targetCell15, targetCell14, "⁵");
                    autoFillFromButton(child, view, plusButton, targetCell15);
                    autoFillFromButton(child, view, cButton, targetCell16);
                    playWrongSound();
                }
                if (currentQuestion == 7) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillFromButton(child, view, xButton, targetCell12);
                    autoFillFromButton(child, view, powerButton, targetCell13);
                    // Question 7 spells = x² + x³ + C. Each power follows the same two-call
                    // pattern on its own power cell, cells 13 and 16.
                    autoFillPower(child, view, btn2Text, targetCell14, targetCell13, "²");
                    autoFillFromButton(child, view, plusButton, targetCell14);
                    autoFillFromButton(child, view, xButton, targetCell15);
                    autoFillFromButton(child, view, powerButton, targetCell16);
                    autoFillPower(child, view, btn3Text, targetCell17, targetCell16, "³");
                    autoFillFromButton(child, view, plusButton, targetCell17);
                    autoFillFromButton(child, view, cButton, targetCell18);
                    playWrongSound();
                }
                if (currentQuestion == 8) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    // Question 8 spells = x³ + x² – 3x + C across eleven cells, ending at
                    // targetCell111.
                    autoFillFromButton(child, view, xButton, targetCell12);
                    autoFillFromButton(child, view, powerButton, targetCell13);
                    autoFillPower(child, view, btn3Text, targetCell14, targetCell13, "³");
                    autoFillFromButton(child, view, plusButton, targetCell14);
                    autoFillFromButton(child, view, xButton, targetCell15);
                    autoFillFromButton(child, view, powerButton, targetCell16);
                    autoFillPower(child, view, btn2Text, targetCell17, targetCell16, "²");
                    autoFillFromButton(child, view, minusButton, targetCell17);
                    autoFillFromButton(child, view, btn3Text, targetCell18);
                    autoFillFromButton(child, view, xButton, targetCell19);
                    autoFillFromButton(child, view, plusButton, targetCell110);
                    autoFillFromButton(child, view, cButton, targetCell111);
                    playWrongSound();
                }
                if (currentQuestion == 9) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    // Question 9 spells = x⁴ + 2x³ + 2x² + C; the ² of the last term shares cell
                    // 112 with the plus that follows.
                    autoFillFromButton(child, view, xButton, targetCell12);
                    autoFillFromButton(child, view, powerButton, targetCell13);
                    autoFillPower(child, view, btn4Text, targetCell14, targetCell13, "⁴");
                    autoFillFromButton(child, view, plusButton, targetCell14);
                    autoFillFromButton(child, view, btn2Text, targetCell15);
                    autoFillFromButton(child, view, xButton, targetCell16);
                    autoFillFromButton(child, view, powerButton, targetCell17);
                    autoFillPower(child, view, btn3Text, targetCell18, targetCell17, "³");
                    autoFillFromButton(child, view, plusButton, targetCell18);
                    autoFillFromButton(child, view, btn2Text, targetCell19);
                    autoFillFromButton(child, view, xButton, targetCell110);
                    autoFillFromButton(child, view, powerButton, targetCell111);
                    autoFillPower(child, view, btn2Text, targetCell112, targetCell111, "²");
                    autoFillFromButton(child, view, plusButton, targetCell112);
                    autoFillFromButton(child, view, cButton, targetCell113);
                    playWrongSound();
                }
                if (currentQuestion == 10) {
                    // From question 10 on, the answer takes two lines, and each opens with its own
                    // "=" cell: targetCell11 and targetCell21. Question 10 rewrites the integral
                    // as ∫ x² – 6x + 9 dx, then gives ¹⁄₃ x³ – 3x² + 9x + C, because x² gives x³ /
                    // 3, 6x gives 3x² and 9 gives 9x.
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillPower(child, view, btn2Text, targetCell15, targetCell14, "²");
                    autoFillFromButton(child, view, minusButton, targetCell15);
                    autoFillFromButton(child, view, btn6Text, targetCell16);
                    autoFillFromButton(child, view, xButton, targetCell17);
                    autoFillFromButton(child, view, plusButton, targetCell18);
                    autoFillFromButton(child, view, btn9Text, targetCell19);
                    autoFillFromButton(child, view, dxButton, targetCell110);
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFraction(child, view, "1", "3", "¹⁄₃", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillPower(child, view, btn3Text, targetCell25, targetCell24, "³");
                    autoFillFromButton(child, view, minusButton, targetCell25);
                    autoFillFromButton(child, view, btn3Text, targetCell26);
                    autoFillFromButton(child, view, xButton, targetCell27);
                    autoFillFromButton(child, view, powerButton, targetCell28);
                    autoFillPower(child, view, btn2Text, targetCell29, targetCell28, "²");
                    autoFillFromButton(child, view, plusButton, targetCell29);
                    autoFillFromButton(child, view, btn9Text, targetCell210);
                    autoFillFromButton(child, view, xButton, targetCell211);
                    autoFillFromButton(child, view, plusButton, targetCell212);
                    autoFillFromButton(child, view, cButton, targetCell213);
                    playWrongSound();
                }
                if (currentQuestion == 11) {
                    // Question 11 spells ∫ x² – x – 30 dx, then ¹⁄₃ x³ – ¹⁄₂ x² – 30x + C; the
                    // digits 3 and 0 fill separate cells.
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillPower(child, view, btn2Text, targetCell15, targetCell14, "²");
                    autoFillFromButton(child, view, minusButton, targetCell15);
                    autoFillFromButton(child, view, xButton, targetCell16);
                    autoFillFromButton(child, view, minusButton, targetCell17);
                    autoFillFromButton(child, view, btn3Text, targetCell18);
                    autoFillFromButton(child, view, btn0Text, targetCell19);
                    autoFillFromButton(child, view, dxButton, targetCell110);
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFraction(child, view, "1", "3", "¹⁄₃", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillPower(child, view, btn3Text, targetCell25, targetCell24, "³");
                    autoFillFromButton(child, view, minusButton, targetCell25);
                    autoFillFraction(child, view, "1", "2", "¹⁄₂", targetCell26);
                    autoFillFromButton(child, view, xButton, targetCell27);
                    autoFillFromButton(child, view, powerButton, targetCell28);
                    autoFillPower(child, view, btn2Text, targetCell29, targetCell28, "²");
                    autoFillFromButton(child, view, minusButton, targetCell29);
                    autoFillFromButton(child, view, btn3Text, targetCell210);
                    autoFillFromButton(child, view, btn0Text, targetCell211);
                    autoFillFromButton(child, view, xButton, targetCell212);
                    autoFillFromButton(child, view, plusButton, targetCell213);
                    autoFillFromButton(child, view, cButton, targetCell214);
                    playWrongSound();
                }
                if (currentQuestion == 12) {
                    // Question 12 spells ∫ 2x² – 10x + 12 dx, then ²⁄₃ x³ – 5x² + 12x + C; 2x²
                    // integrates to ²⁄₃ x³ and 10x integrates to 5x².
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, btn2Text, targetCell13);
                    autoFillFromButton(child, view, xButton, targetCell14);
                    autoFillFromButton(child, view, powerButton, targetCell15);
                    autoFillPower(child, view, btn2Text, targetCell16, targetCell15, "²");
                    autoFillFromButton(child, view, minusButton, targetCell16);
                    autoFillFromButton(child, view, btn1Text, targetCell17);
                    autoFillFromButton(child, view, btn0Text, targetCell18);
                    autoFillFromButton(child, view, xButton, targetCell19);
                    autoFillFromButton(child, view, plusButton, targetCell110);
                    autoFillFromButton(child, view, btn1Text, targetCell111);
                    autoFillFromButton(child, view, btn2Text, targetCell112);
                    autoFillFromButton(child, view, dxButton, targetCell113);
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFraction(child, view, "2", "3", "²⁄₃", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillPower(child, view, btn3Text, targetCell25, targetCell24, "³");
                    autoFillFromButton(child, view, minusButton, targetCell25);
                    autoFillFromButton(child, view, btn5Text, targetCell26);
                    autoFillFromButton(child, view, xButton, targetCell27);
                    autoFillFromButton(child, view, powerButton, targetCell28);
                    autoFillPower(child, view, btn2Text, targetCell29, targetCell28, "²");
                    autoFillFromButton(child, view, plusButton, targetCell29);
                    autoFillFromButton(child, view, btn1Text, targetCell210);
                    autoFillFromButton(child, view, btn2Text, targetCell211);
                    autoFillFromButton(child, view, xButton, targetCell212);
                    autoFillFromButton(child, view, plusButton, targetCell213);
                    autoFillFromButton(child, view, cButton, targetCell214);
                    playWrongSound();
                }
                if (currentQuestion == 13) {
                    // Question 13 spells ∫ 3x³ – 4x² dx, then ³⁄₄ x⁴ – ⁴⁄₃ x³ + C. targetCell110
                    // is named by both the ² exponent call and the dx call.
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, btn3Text, targetCell13);
                    autoFillFromButton(child, view, xButton, targetCell14);
                    autoFillFromButton(child, view, powerButton, targetCell15);
                    autoFillPower(child, view, btn3Text, targetCell16, targetCell15, "³");
                    autoFillFromButton(child, view, minusButton, targetCell16);
                    autoFillFromButton(child, view, btn4Text, targetCell17);
                    autoFillFromButton(child, view, xButton, targetCell18);
                    autoFillFromButton(child, view, powerButton, targetCell19);
                    autoFillPower(child, view, btn2Text, targetCell110, targetCell19, "²");
                    autoFillFromButton(child, view, dxButton, targetCell110);
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFraction(child, view, "3", "4", "³⁄₄", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillPower(child, view, btn4Text, targetCell25, targetCell24, "⁴");
                    autoFillFromButton(child, view, minusButton, targetCell25);
                    autoFillFraction(child, view, "4", "3", "⁴⁄₃", targetCell26);
                    autoFillFromButton(child, view, xButton, targetCell27);
                    autoFillFromButton(child, view, powerButton, targetCell28);
                    autoFillPower(child, view, btn3Text, targetCell29, targetCell28, "³");
                    autoFillFromButton(child, view, plusButton, targetCell29);
                    autoFillFromButton(child, view, cButton, targetCell210);
                    playWrongSound();
                }
                if (currentQuestion == 14) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillFraction(child, view, "3", "8", "³⁄₈", targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    // Fraction exponents pass the numerator, the denominator and a slash form such
                    // as ⁴/³, while coefficient fractions pass a single glyph such as ³⁄₈. The
                    // coefficient ³⁄₈ is ³⁄₄ × ¹⁄₂ from the hint.
                    autoFillFractionPower(child, view, "4", "3", "⁴/³", targetCell15, targetCell14);
                    autoFillFromButton(child, view, plusButton, targetCell15);
                    autoFillFromButton(child, view, cButton, targetCell16);
                    playWrongSound();
                }
                if (currentQuestion == 15) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    // ⁴⁄₉ is ²⁄₃ × ²⁄₃, the reciprocal of the new index ³⁄₂ times the original
                    // coefficient.
                    autoFillFraction(child, view, "4", "9", "⁴⁄₉", targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillFractionPower(child, view, "3", "2", "³/²", targetCell15, targetCell14);
                    autoFillFromButton(child, view, plusButton, targetCell15);
                    autoFillFromButton(child, view, cButton, targetCell16);
                    playWrongSound();
                }
                if (currentQuestion == 16) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    // ⁴⁄₂₅ is ²⁄₅ × ²⁄₅; its glyph carries a two-digit denominator.
                    autoFillFraction(child, view, "4", "25", "⁴⁄₂₅", targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillFractionPower(child, view, "5", "2", "⁵/²", targetCell15, targetCell14);
                    autoFillFromButton(child, view, plusButton, targetCell15);
                    autoFillFromButton(child, view, cButton, targetCell16);
                    playWrongSound();
                }
                if (currentQuestion == 17) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    // The coefficient is only a minus sign, because 3 × –¹⁄₃ = –1.
                    autoFillFromButton(child, view, minusButton, targetCell12);
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillFractionPower(child, view, "1", "3", "¹/³", targetCell15, targetCell14);
                    autoFillFromButton(child, view, plusButton, targetCell15);
                    autoFillFromButton(child, view, cButton, targetCell16);
                    playWrongSound();
                }
                if (currentQuestion == 18) {
                    // The first line rewrites √x as the integral of x to the ¹⁄₂; the second line
                    // gives ²⁄₃ x to the ³⁄₂ + C.
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillFractionPower(child, view, "1", "2", "¹/²", targetCell15, targetCell14);
                    // dx reuses cell 15, which is also named by the exponent call before it.
                    autoFillFromButton(child, view, dxButton, targetCell15);
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFraction(child, view, "2", "3", "²⁄₃", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillFractionPower(child, view, "3", "2", "³/²", targetCell25, targetCell24);
                    autoFillFromButton(child, view, plusButton, targetCell25);
                    autoFillFromButton(child, view, cButton, targetCell26);
                    playWrongSound();
                }
                if (currentQuestion == 19) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillFractionPower(child, view, "3", "2", "³/²", targetCell15, targetCell14);
                    // autoFillSimple names the dx cell, the power cell before it and "³/²", the
                    // same string the exponent call before it passes.
                    autoFillSimple(child, view, dxButton, targetCell15, targetCell14, "³/²");
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFraction(child, view, "2", "5", "²⁄₅", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillFractionPower(child, view, "5", "2", "⁵/²", targetCell25, targetCell24);
                    autoFillFromButton(child, view, plusButton, targetCell25);
                    autoFillFromButton(child, view, cButton, targetCell26);
                    playWrongSound();
                }
                if (currentQuestion == 20) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    // A negative exponent takes a chain of calls. The minus call passes "^", the
                    // digit call passes "⁻⁴" and "^", and the dx call passes "⁻⁴", so the last
                    // string of each call matches a string in the call before it. Cell 15 is named
                    // by both the minus and dx calls, and cell 14 is the power cell throughout.
                    autoFillSimple(child, view, minusButton, targetCell15, targetCell14, "^");
                    autoFillWithReset(child, view, btn4Text, targetCell16, targetCell15, targetCell14, "⁻⁴", "^");
                    autoFillSimple(child, view, dxButton, targetCell15, targetCell14, "⁻⁴");
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFromButton(child, view, minusButton, targetCell22);
                    // ⅓ is a single glyph here, a different character from the ¹⁄₃ used in earlier
                    // questions.
                    autoFillFraction(child, view, "1", "3", "⅓", targetCell23);
                    autoFillFromButton(child, view, xButton, targetCell24);
                    autoFillFromButton(child, view, powerButton, targetCell25);
                    autoFillSimple(child, view, minusButton, targetCell26, targetCell25, "^");
                    autoFillWithReset(child, view, btn3Text, targetCell27, targetCell26, targetCell25, "⁻³", "^");
                    // After the exponent, plus and C are chained with autoFillSimple too: plus on
                    // "⁻³" and C on "+". The second line reads – ⅓ x⁻³ + C.
                    autoFillSimple(child, view, plusButton, targetCell26, targetCell25, "⁻³");
                    autoFillSimple(child, view, cButton, targetCell27, targetCell26, "+");
                    playWrongSound();
                }
                if (currentQuestion == 21) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, btn3Text, targetCell13);
                    autoFillFromButton(child, view, xButton, targetCell14);
                    autoFillFromButton(child, view, powerButton, targetCell15);
                    autoFillSimple(child, view, minusButton, targetCell16, targetCell15, "^");
                    // The same chain on cells 15 to 17 with digit 5 gives ∫ 3 x⁻⁵ dx.
                    autoFillWithReset(child, view, btn5Text, targetCell17, targetCell16, targetCell15, "⁻⁵", "^");
                    autoFillSimple(child, view, dxButton, targetCell16, targetCell15, "⁻⁵");
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFromButton(child, view, minusButton, targetCell22);
                    // ¾ comes from –¹⁄₄ × 3; the minus in cell 22 carries the sign.
                    autoFillFraction(child, view, "3", "4", "¾", targetCell23);
                    autoFillFromButton(child, view, xButton, targetCell24);
                    autoFillFromButton(child, view, powerButton, targetCell25);
                    autoFillSimple(child, view, minusButton, targetCell26, targetCell25, "^");
                    autoFillWithReset(child, view, btn4Text, targetCell27, targetCell26, targetCell25, "⁻⁴", "^");
                    autoFillSimple(child, view, plusButton, targetCell26, targetCell25, "⁻⁴");
                    autoFillSimple(child, view, cButton, targetCell27, targetCell26, "+");
                    playWrongSound();
                }
                if (currentQuestion == 22) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, minusButton, targetCell13);
                    autoFillFromButton(child, view, xButton, targetCell14);
                    autoFillFromButton(child, view, powerButton, targetCell15);
                    autoFillSimple(child, view, minusButton, targetCell16, targetCell15, "^");
                    // autoFillFractionReset takes the chain to a fraction exponent. It passes both
                    // ¹/² and the negated ⁻¹/², and the dx call after it passes ⁻¹/².
                    autoFillFractionReset(child, view, "1", "2", "¹/²", "⁻¹/²", targetCell17, targetCell16, targetCell15, "^");
                    autoFillSimple(child, view, dxButton, targetCell16, targetCell15, "⁻¹/²");
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    autoFillFromButton(child, view, minusButton, targetCell22);
                    autoFillFromButton(child, view, btn2Text, targetCell23);
                    autoFillFromButton(child, view, xButton, targetCell24);
                    autoFillFromButton(child, view, powerButton, targetCell25);
                    // The result – 2 x to the ¹⁄₂ uses a positive fraction exponent, so the plain
                    // fraction-power call is used, with the plus chained on "¹/²".
                    autoFillFractionPower(child, view, "1", "2", "¹/²", targetCell26, targetCell25);
                    autoFillSimple(child, view, plusButton, targetCell26, targetCell25, "¹/²");
                    autoFillFromButton(child, view, cButton, targetCell27);
                    playWrongSound();
                }
                if (currentQuestion == 23) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, btn2Text, targetCell13);
                    autoFillFromButton(child, view, xButton, targetCell14);
                    autoFillFromButton(child, view, powerButton, targetCell15);
                    autoFillFractionPower(child, view, "3", "2", "³/²", targetCell16, targetCell15);
                    // The first term's ³/² exponent shares cell 16 with the plus that follows it,
                    // chained on "³/²".
                    autoFillSimple(child, view, plusButton, targetCell16, targetCell15, "³/²");
                    autoFillFromButton(child, view, btn2Text, targetCell17);
                    autoFillFromButton(child, view, xButton, targetCell18);
                    autoFillFromButton(child, view, powerButton, targetCell19);
                    autoFillSimple(child, view, minusButton, targetCell110, targetCell19, "^");
                    // The second term repeats the minus, fraction and dx chain on cells 19 to 111
                    // for x to the –¹⁄₂.
                    autoFillFractionReset(child, view, "1", "2", "¹/²", "⁻¹/²", targetCell111, targetCell110, targetCell19, "^");
                    autoFillSimple(child, view, dxButton, targetCell110, targetCell19, "⁻¹/²");
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    // ⅘ is ²⁄₅ × 2. The later 4 in cell 26 is 2 × 2, from dividing 2 x to the ¹⁄₂
                    // by ¹⁄₂.
                    autoFillFraction(child, view, "4", "5", "⅘", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillFractionPower(child, view, "5", "2", "⁵/²", targetCell25, targetCell24);
                    autoFillSimple(child, view, plusButton, targetCell25, targetCell24, "⁵/²");
                    autoFillFromButton(child, view, btn4Text, targetCell26);
                    autoFillFromButton(child, view, xButton, targetCell27);
                    autoFillFromButton(child, view, powerButton, targetCell28);
                    autoFillFractionPower(child, view, "1", "2", "¹/²", targetCell29, targetCell28);
                    autoFillSimple(child, view, plusButton, targetCell29, targetCell28, "¹/²");
                    autoFillFromButton(child, view, cButton, targetCell210);
                    playWrongSound();
                }
                if (currentQuestion == 24) {
                    autoFillInsert(child, view, equalsButton, targetCell11, "=");
                    autoFillInsert(child, view, integralButton, targetCell12, "∫");
                    autoFillFromButton(child, view, xButton, targetCell13);
                    autoFillFromButton(child, view, powerButton, targetCell14);
                    autoFillPower(child, view, btn4Text, targetCell15, targetCell14, "⁴");
                    // The ⁴ exponent's cell 15 also takes the plus, chained on "⁴".
                    autoFillSimple(child, view, plusButton, targetCell15, targetCell14, "⁴");
                    autoFillFromButton(child, view, xButton, targetCell16);
                    autoFillFromButton(child, view, powerButton, targetCell17);
                    autoFillSimple(child, view, minusButton, targetCell18, targetCell17, "^");
                    autoFillWithReset(child, view, btn3Text, targetCell19, targetCell18, targetCell17, "⁻³", "^");
                    autoFillSimple(child, view, plusButton, targetCell18, targetCell17, "⁻³");
                    // This x follows a plus, so it is chained through autoFillSimple with "+" in
                    // place of the plain button call. The third term then repeats the minus, digit
                    // and dx chain on cells 110 to 112.
                    autoFillSimple(child, view, xButton, targetCell19, targetCell18, "+");
                    autoFillFromButton(child, view, powerButton, targetCell110);
                    autoFillSimple(child, view, minusButton, targetCell111, targetCell110, "^");
                    autoFillWithReset(child, view, btn2Text, targetCell112, targetCell111, targetCell110, "⁻²", "^");
                    autoFillSimple(child, view, dxButton, targetCell111, targetCell110, "⁻²");
                    autoFillInsert(child, view, equalsButton, targetCell21, "=");
                    // The second line reads ⅕ x⁵ – ½ x⁻² – x⁻¹ + C: x⁴ gives ⅕ x⁵, x⁻³ divided by
                    // –2 gives –½ x⁻², and x⁻² divided by –1 gives –x⁻¹.
                    autoFillFraction(child, view, "1", "5", "⅕", targetCell22);
                    autoFillFromButton(child, view, xButton, targetCell23);
                    autoFillFromButton(child, view, powerButton, targetCell24);
                    autoFillPower(child, view, btn5Text, targetCell25, targetCell24, "⁵");
                    // Cell 25 takes both the ⁵ and the minus before ½, chained on "⁵".
                    autoFillSimple(child, view, minusButton, targetCell25, targetCell24, "⁵");
                    autoFillFraction(child, view, "1", "2", "½", targetCell26);
                    autoFillFromButton(child, view, xButton, targetCell27);
                    autoFillFromButton(child, view, powerButton, targetCell28);
                    // Cell 29 is named by a plain minus call here and by a chained minus on "⁻²"
                    // two calls later.
                    autoFillFromButton(child, view, minusButton, targetCell29);
                    autoFillWithReset(child, view, btn2Text, targetCell210, targetCell29, targetCell28, "⁻²", "^");
                    autoFillSimple(child, view, minusButton, targetCell29, targetCell28, "⁻²");
                    autoFillFromButton(child, view, xButton, targetCell210);
                    autoFillFromButton(child, view, powerButton, targetCell211);
                    autoFillSimple(child, view, minusButton, targetCell212, targetCell211, "^");
                    // The last power, –1, uses digit 1 in the same chain. The final plus and C
                    // follow on cells 212 and 213.
                    autoFillWithReset(child, view, btn1Text, targetCell213, targetCell212, targetCell211, "⁻¹", "^");
                    autoFillSimple(child, view, plusButton, targetCell212, targetCell211, "⁻¹");
                    autoFillSimple(child, view, cButton, targetCell213, targetCell212, "+");
                    playWrongSound();
                }
            // A drop with no break falls into this shared break, so nothing else runs for it.
            // Location and exit events are ignored.
            case DragEvent.ACTION_DRAG_LOCATION:
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // This case runs at the end of every drag, dropped or not, so the hidden button
                // always comes back.
                child.setVisibility(View.VISIBLE);
                if (!zoomed) {
                    // return it back to original position:
                    targetLayout.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(200);
                }
                // Elevation drops back to 2.5 whether or not the layout was animated back.
                targetLayout.setElevation(2.5f);
                // The card views are brought forward after targetLayout was raised in
                // ACTION_DRAG_ENTERED, which puts them back above it. The reveal card comes last,
                // so it ends on top.
                moreCardView.bringToFront();
                revealCardView.bringToFront();
                break;
            default:
                break;
        }
    }

    @Override
    public final void showCompletedDialog() {
        // Shows the results dialog with the move count, the expected moves and an animated
        // accuracy bar, records completion and plays the prize sound. It then starts two timers:
        // one shows or loads an interstitial ad after 5 seconds, and the other reveals the two
        // buttons after 7 seconds. Back and outside taps are disabled, so until then the dialog
        // offers no way out.
        settingsDialogBuilder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") final View view = getLayoutInflater().inflate(R.layout.completed, null);
        nextLevelButton = view.findViewById(R.id.nextLevelBtn);
        waitButton = view.findViewById(R.id.waitBtn);
        completedMovesText = view.findViewById(R.id.completedMoves);
        expectedMovesText = view.findViewById(R.id.expectedMoves);
        accuracyScoreText = view.findViewById(R.id.accuracyScore);
        scoreProgressBar = view.findViewById(R.id.scoreProgressBar);
        settingsDialogBuilder.setView(view);
        infoDialog = settingsDialogBuilder.create();
        Objects.requireNonNull(infoDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        // Neither back nor an outside tap closes this dialog, so the player leaves it only through
        // its two buttons.
        infoDialog.setCancelable(false);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.show();
        // update info:
        completedMovesText.setText(String.valueOf(moves));
        expectedMovesText.setText(String.valueOf(clapTarget));
        // Both buttons start invisible. The second timer below makes them visible.
        waitButton.setVisibility(View.INVISIBLE);
        nextLevelButton.setVisibility(View.INVISIBLE);
        // Accuracy is the expected move count divided by the moves used, as a percentage. Target
        // 13 with 20 moves gives 65.0, exactly 13 moves gives 100, and fewer moves than the target
        // give more than 100. The cast to int for the animation drops the fraction.
        double accuracyScore = ((double) clapTarget / moves) * 100;
        // add progress bar animation:
        animateProgress((int) accuracyScore);
        // save completed question:
        if (accuracyScore > 1) {
            // Any score above 1 sets keyBasic1 to "1" in fileBasic; with a target of 5, that means
            // fewer than 500 moves. showBasicDoneDialog reads this key to choose its buttons.
            PrefsHelper.putString(basicPrefs, "keyBasic1", "1");
        }
        // play the prize sound:
        playSound(prizeSoundId);
        // show the interstitial ad, or load one:
        new CountDownTimer(5000, 1000) {
            // onTick is empty, so this timer only serves as a 5-second delay before onFinish.
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                // An ad that is already loaded is shown. Otherwise a load starts and no ad appears
                // this time.
                if (interstitialAd != null) {
                    showInterstitialAd();
                } else {
                    loadInterstitial();
                }
            }
        }.start();
        // show the buttons after a delay:
        new CountDownTimer(7000, 3500) {
            // The ticks every 3500 ms are ignored. The buttons appear 2 seconds after the ad timer
            // fires.
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                waitButton.setVisibility(View.VISIBLE);
                nextLevelButton.setVisibility(View.VISIBLE);
            }
        }.start();
        // The listeners are attached while the buttons are still invisible. Invisible views
        // receive no taps, so the buttons respond only once the timer shows them.
        nextLevelButton.setOnClickListener(new NextQuestionClickListener(NONE,this));
        waitButton.setOnClickListener(new ScreenClickListener(this, NONE));
    }

    /**
     * Shows the end-of-level dialog, which has the BasicDone text in both branches and branches on
     * keyBasic1 in fileBasic. With the key empty, the cancel row is hidden and only OK remains.
     * Once showCompletedDialog has stored the key, keyBasic2 is set to "1" and the buttons are
     * relabelled to download and later. Neither back nor an outside tap dismisses it.
     */
    public final void showBasicDoneDialog() {
        exitDialogBuilder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View content = getLayoutInflater().inflate(R.layout.big_dialog, null);
        okButton = content.findViewById(R.id.Ok);
        cancelButton = content.findViewById(R.id.cancelBtn);
        dialogText = content.findViewById(R.id.dialogText);
        cancelLayout = content.findViewById(R.id.cancelLayout);
        // A key that was never written reads as the empty default, so a player with no recorded
        // score above 1 gets the single-button form.
        if (basicPrefs.getString("keyBasic1", "").equals("")) {
            dialogText.setText(R.string.BasicDone);
            cancelLayout.setVisibility(View.GONE);
        } else {
            dialogText.setText(R.string.BasicDone);
            // Writing "1" again on a later call leaves the stored value as it was.
            PrefsHelper.putString(basicPrefs, "keyBasic2", "1");
            okButton.setText(R.string.downloadApp);
            cancelButton.setText(R.string.later);
        }
        exitDialogBuilder.setView(content);
        // The dialog is kept in messageDialog, so code outside this method can reach it after it
        // returns.
        messageDialog = exitDialogBuilder.create();
        Objects.requireNonNull(messageDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.show();
        // OK and cancel get different listener types. The cancel listener is built with 1, while
        // every other listener in this class gets NONE.
        okButton.setOnClickListener(new DialogClickListener(this,NONE));
        cancelButton.setOnClickListener(new DialogButtonListener(1, this));
    }

}

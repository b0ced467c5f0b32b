/*
 * Runs the reverse-differentiation level: each of ten questions gives a derivative, and the player
 * drags symbol buttons onto a two-row grid of drop cells. setupTouchListeners attaches listeners
 * and applies the stored theme and font choices, and onLevelStart builds the question texts. Drops
 * on grid cells reach handleCellDrag, which zooms and shifts the grid during a drag, counts moves,
 * charges coins for the reveal button and runs the current question's autoFill chain.
 * loadPreferences opens the progress files and onQuestionChanged picks each question's move target
 * and file. The dialogs read the same currentQuestion and moves, and showCompletedDialog stores a
 * flag that showReverseDoneDialog reads.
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

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.callbacks.DialogClickHandler;
import app.callbacks.DialogClickListener;
import app.callbacks.DownloadDialogListener;
import app.callbacks.NextQuestionClickListener;
import app.callbacks.ReverseDragListener;
import app.callbacks.ScreenClickListener;

import app.callbacks.DialogButtonListener;
import com.prirorio.calculusgame.R;

import app.callbacks.AddCoinsClickListener;
import prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * Views, counters and preference handles used below, such as dropGrid, moves, coins and
 * currentQuestion, are not declared here and come from GameActivity or its supertypes; this
 * subclass fills in the level-specific parts through the overridden hooks.
 */
public class ReverseActivity extends GameActivity {

    public static final int defaultIndex = 0;
    /**
     * Created once with this activity during construction, so every drop cell registered in
     * setupTouchListeners shares this one listener instance; the activity reference it holds is
     * what lets cell drops reach handleCellDrag.
     */
    public final ReverseDragListener cellDragListener = new ReverseDragListener(this);
    /**
     * Progress files: fileReverse, and fileReverse1 to fileReverse24 for the questions.
     */
    public SharedPreferences reversePrefs;
    public SharedPreferences reversePrefs1;
    public SharedPreferences reversePrefs2;
    public SharedPreferences reversePrefs3;
    public SharedPreferences reversePrefs4;
    public SharedPreferences reversePrefs5;
    public SharedPreferences reversePrefs6;
    public SharedPreferences reversePrefs7;
    public SharedPreferences reversePrefs8;
    public SharedPreferences reversePrefs9;
    public SharedPreferences reversePrefs10;
    public SharedPreferences reversePrefs11;
    public SharedPreferences reversePrefs12;
    public SharedPreferences reversePrefs13;
    public SharedPreferences reversePrefs14;
    public SharedPreferences reversePrefs15;
    public SharedPreferences reversePrefs16;
    public SharedPreferences reversePrefs17;
    public SharedPreferences reversePrefs18;
    public SharedPreferences reversePrefs19;
    public SharedPreferences reversePrefs20;
    public SharedPreferences reversePrefs21;
    public SharedPreferences reversePrefs22;
    public SharedPreferences reversePrefs23;
    public SharedPreferences reversePrefs24;
    /**
     * Hint rows of questions 1 to 10 (R.array.RDA1 to RDA10); entry 3 is the solution.
     */
    public String[] rdaHints1;
    public String[] rdaHints2;
    public String[] rdaHints3;
    public String[] rdaHints4;
    public String[] rdaHints5;
    public String[] rdaHints6;
    public String[] rdaHints7;
    public String[] rdaHints8;
    public String[] rdaHints9;
    public String[] rdaHints10;


    /**
     * Registers listeners and styling on views that already exist. A non-empty "keyBlue" string in
     * themePrefs switches to the navy look, and a non-empty "keyFont" string in fontPrefs switches
     * to the basker font. The stored value itself is never compared, and an absent key falls back
     * to "" and keeps the defaults. When the font applies, each child of dropGrid and buttonsGrid
     * is cast to TextView, so any other view type placed in either grid would throw
     * ClassCastException.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void setupTouchListeners() {

        // apply drag and touch listeners to main views
        numeratorText.setOnDragListener(dragListener);
        // The numerator and denominator take the shared dragListener, not cellDragListener, so drops
        // there follow the base class's handling instead of handleCellDrag.
        denominatorText.setOnDragListener(dragListener);
        // The fraction area and the reveal image share one touchListener instance with the answer
        // buttons below, so a change to that listener affects all of them.
        fractionLayout.setOnTouchListener(touchListener);
        revealImage.setOnTouchListener(touchListener);

        // set appearance for custom answer input views and buttons
        Typeface customFont = ResourcesCompat.getFont(this, R.font.basker);

        // answer input views
        for (int i = 0; i < dropGrid.getChildCount(); i++) {

            // Each child of dropGrid is a drop target. Its drops end up in handleCellDrag with that child
            // as finalView.
            dropGrid.getChildAt(i).setOnDragListener(cellDragListener);

            // The targetLayout background is set inside the per-cell loop. It is therefore
            // repeated once per cell, and it is applied only when dropGrid has at least one child.
            if (!themePrefs.getString("keyBlue", "").equals("")) {
                dropGrid.getChildAt(i).setBackgroundResource(R.color.navyBlue);
                targetLayout.setBackgroundResource(R.color.navyBlue);
            }

            if (!fontPrefs.getString("keyFont", "").equals("")) {
                ((TextView) dropGrid.getChildAt(i)).setTypeface(customFont);
                // equationText's typeface is also set inside the loop, once per cell, and it is
                // never set when dropGrid is empty.
                equationText.setTypeface(customFont);
            }
        }

        // buttons
        for (int i = 0; i < buttonsGrid.getChildCount(); i++) {

            // Each answer button gets the shared touchListener. Unlike the drop cells, the buttons
            // get no drag listener here.
            buttonsGrid.getChildAt(i).setOnTouchListener(touchListener);

            // The navy drawables for the equation panel, hint text, moves button, progress text
            // and progress bar sit inside the per-button loop. They are reapplied for every button
            // and skipped entirely if buttonsGrid has no children.
            if (!themePrefs.getString("keyBlue", "").equals("")) {
                buttonsGrid.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue2));
                equationLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                showHintText.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                movesButton.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                progressText.setBackground(ContextCompat.getDrawable(this, R.drawable.navy_blue));
                progressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.custom_pb_blue));
            }

            if (!fontPrefs.getString("keyFont", "").equals("")) {
                ((TextView) buttonsGrid.getChildAt(i)).setTypeface(customFont);
            }
        }
    }


    // ********** GAMEPLAY METHODS **********

    @Override
    public final void onLevelStart() {

        // Questions stated with dy/dx are built as HTML, so dy and dx render small as superscript
        // and subscript around the fraction slash. The question 2, 5 and 8 texts are plain strings
        // written with f'(x). The same question wording is repeated in showHintPopup, so a change
        // to a question must be made in both places.
        String question1Text = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = 8x³ + 6x²";
        String question3Text = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = 12x³ – 6x² + 4x";
        String question4Text = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = 14x³ – 2x² + 3x";
        String question6Text = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = ( x – 3 )³ ";
        String question7Text = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = ( 2x – 1 )³ ";
        // Questions 9 and 10 omit the "Solve: " prefix that the other dy/dx questions carry.
        String question9Text = "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + "= x²(2x – 1)(x + 1)(x + 2)";
        String question10Text = "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = x³(x – 1)(x + 1)(x + 2)";

        // assign level details to spanned text for filling grid
        ArrayList<String> spannedTextArray = new ArrayList<String>(Arrays.asList(question1Text, "Solve:  f'(x)  =  5x³  +  4x²",
                question3Text, question4Text,"Solve:  f'(x)  =  (x + 2)³", question6Text,
                question7Text, "Solve: f'(x)  =  x(x + 1)(x + 2)(x + 3)", question9Text, question10Text));
        // Entry i holds the text of question i + 1, which matches the 1-based question numbers
        // used by the blocks in handleCellDrag and showHintPopup. Inserting or reordering entries
        // shifts every later question.
        Spanned[] spannedTextStore = new Spanned[spannedTextArray.size()];

        for (int i = 0; i < spannedTextArray.size(); i++) {
            // Html.fromHtml turns the sup, sub and small tags into spans. The plain f'(x) strings
            // contain no tags but go through the same call, so every entry is a Spanned.
            spannedTextStore[i] = Html.fromHtml(spannedTextArray.get(i));
        }

        // spannedList is replaced with a fresh list on each level start, so entries from an
        // earlier call never accumulate.
        spannedList = new ArrayList<>();
        spannedList.addAll(Arrays.asList(spannedTextStore));

    }


    // ********** ANIMATION AND ANSWER METHODS **********

    public static void handleDragEvent(ReverseActivity activity, View finalView, DragEvent event) {
        // Public static entry point that forwards a drag event to the given activity's private
        // handler. This is how the listener class in app.callbacks, which sits in another package,
        // reaches handleCellDrag.
        activity.handleCellDrag(finalView, event);
    }

    /**
     * Handles drag events for one drop cell. finalView is the cell the event arrived at, and the
     * event's local state must be the dragged view; a drag started with anything else fails at the
     * cast or at the first use of sourceView. Android sends ACTION_DRAG_STARTED and
     * ACTION_DRAG_ENDED to each listening view, so those branches run once for every cell that
     * receives them and must give the same result when repeated.
     */
    private void handleCellDrag(View finalView, DragEvent event) {

        int action = event.getAction();

        // Handle each event type using the switch statement
        View sourceView = (View) event.getLocalState();

        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Hiding the dragged view leaves only its drag shadow on screen. ACTION_DRAG_ENDED
                // makes it visible again, and the system sends that event whether or not the drop
                // landed on a cell.
                sourceView.setVisibility(View.INVISIBLE);
                // answeredCount is cleared at the start of every drag, before any drop belonging
                // to that drag is handled.
                answeredCount = 0;
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                // Raising targetLayout and giving it elevation 10 keeps the zoomed grid drawn
                // above neighbouring views. ACTION_DRAG_ENDED lowers it to 2.5 and raises the two
                // card views again.
                targetLayout.bringToFront();
                targetLayout.setElevation(10f);


                // apply zoom to target layout
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                // The zoom factor follows the current orientation, so landscapeZoom and
                // portraitZoom can be tuned separately. The screen width used for the shift comes
                // from the system display metrics, not from the measured width of targetLayout.
                Configuration configuration = getResources().getConfiguration();
                float scale;

                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    scale = landscapeZoom;
                } else {
                    scale = portraitZoom;
                }

                // When zoomed is true, neither the scale nor the shift animates, and
                // ACTION_DRAG_ENDED also skips its reset; this method reads zoomed but never
                // changes it. ACTION_DRAG_ENTERED fires each time the drag moves onto another
                // cell. The scale animation then restarts toward the same value, and the shift is
                // recomputed for the new cell.
                if (!zoomed) {

                    PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, scale);
                    PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, scale);
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(targetLayout, pvhX, pvhY);
                    animator.start();

                    // shift the zoomed layout sideways depending on the target column
                    ObjectAnimator shiftAnimator;

                    // The first group lists ids target11 to target64 with endings 1 to 4, and the
                    // second lists target112 to target615 with endings 12 to 15. With the default
                    // centre pivot, scaling by s pushes each edge of a full-width grid out by (s −
                    // 1)/2 of the width. For s = 1.5 on a 1080-pixel screen, the shift is 0.25 ×
                    // 1080 = 270 pixels, which puts the grid's left edge back at the screen's left
                    // edge.
                    switch (finalView.getId()) {
                        case R.id.target11:
                        case R.id.target21:
                        case R.id.target31:
                        case R.id.target41:
                        case R.id.target51:
                        case R.id.target61:
                        case R.id.target12:
                        case R.id.target22:
                        case R.id.target32:
                        case R.id.target42:
                        case R.id.target52:
                        case R.id.target62:
                        case R.id.target13:
                        case R.id.target23:
                        case R.id.target43:
                        case R.id.target53:
                        case R.id.target63:
                        case R.id.target14:
                        case R.id.target24:
                        case R.id.target34:
                        case R.id.target44:
                        case R.id.target54:
                        case R.id.target64:
                        case R.id.target33:
                            shiftAnimator = ObjectAnimator.ofFloat(targetLayout, View.TRANSLATION_X, (((scale - 1) / 2) * screenWidth));
                            break;

                        case R.id.target112:
                        case R.id.target212:
                        case R.id.target312:
                        case R.id.target412:
                        case R.id.target512:
                        case R.id.target612:
                        case R.id.target113:
                        case R.id.target213:
                        case R.id.target313:
                        case R.id.target413:
                        case R.id.target513:
                        case R.id.target613:
                        case R.id.target114:
                        case R.id.target214:
                        case R.id.target314:
                        case R.id.target414:
                        case R.id.target514:
                        case R.id.target614:
                        case R.id.target115:
                        case R.id.target215:
                        case R.id.target315:
                        case R.id.target415:
                        case R.id.target515:
                        case R.id.target615:
                            // The negative shift mirrors the case above and returns a full-width
                            // grid's right edge to the screen's right edge.
                            shiftAnimator = ObjectAnimator.ofFloat(targetLayout, View.TRANSLATION_X, -(((scale - 1) / 2) * screenWidth));
                            break;

                        default:
                            // Cells outside both groups recentre the zoomed grid. Setting
                            // translation to 0 also undoes any shift left over from a previously
                            // entered cell.
                            shiftAnimator = ObjectAnimator.ofFloat(targetLayout, View.TRANSLATION_X, 0);
                    }
                    shiftAnimator.start();
                }
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // This branch runs when the drag ends for any reason, including a drop outside
                // every cell, so the source view reappears either way.
                sourceView.setVisibility(View.VISIBLE);

                // The reset animates scale back to 1 and both translations back to 0 over 200 ms,
                // undoing the zoom and shift from ACTION_DRAG_ENTERED. When zoomed is true, the
                // grid keeps its current scale and position.
                if (!zoomed) {
                    targetLayout.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(200);
                }
                // Lowering the elevation back to 2.5 and then raising moreCardView and
                // revealCardView restores their stacking above the grid, which the bringToFront
                // call in ACTION_DRAG_ENTERED had changed.
                targetLayout.setElevation(2.5f);
                moreCardView.bringToFront();
                revealCardView.bringToFront();

                break;

            case DragEvent.ACTION_DROP:

                // Every drop on a cell counts as a move, whether or not the symbol belongs there.
                // showCompletedDialog later divides clapTarget by this count to get the accuracy.
                moves++;
                updateMovesDisplay();

                Typeface monoFont = ResourcesCompat.getFont(this, R.font.monument);

                // check tokens and reveal button function
                if (sourceView.getId() == R.id.revealBtn) {
                    // Only players without a stored "keyPremium" value pay for the reveal button.
                    // Example with tokensDeduction 10: 25 coins become 15 and no dialog opens; 12
                    // coins become 2 and the more-coins dialog opens; 8 coins stay 8 and no dialog
                    // opens, because the deduction is skipped.
                    if (premiumPrefs.getString("keyPremium", "").equals("")) {

                    // The deduction happens only when the balance covers tokensDeduction in full,
                    // so this subtraction cannot turn a non-negative balance negative.
                    if (coins >= tokensDeduction) {
                        coins -= tokensDeduction;
                        // This check runs after the deduction, so the dialog opens when the
                        // current drop leaves fewer coins than the next reveal would cost.
                        if (coins < tokensDeduction) {
                            showMoreCoinsDialog();
                        }
                    }

                    // Without premium, the coin display refreshes on every such drop, even when no
                    // coins were taken.
                    updateCoinsDisplay();
                    }
                }

                // At most one question block runs per drop, because currentQuestion does not
                // change inside the handler; a question number outside 1 to 10 runs none, and the
                // drop only counts as a move. Each block passes the same sourceView and finalView
                // to a chain of inherited autoFill helpers. targetCell1x cells make up the first
                // row and targetCell2x cells the second, and several calls name the same cell with
                // different buttons.
                if (currentQuestion == 1) {
                    // autoFillInsert takes a literal text as its last argument; the first three
                    // cells of the first row receive "y", "=" and "∫" this way.
                    autoFillInsert(sourceView, finalView, yButton, targetCell11, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, btn8Text, targetCell14);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell15);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell16);
                    // For each power, autoFillPower receives the cell after the powerButton cell,
                    // the powerButton cell itself and the superscript string. The autoFillSimple
                    // call after it passes the same two cells and string together with the button
                    // for the next sign.
                    autoFillPower(sourceView, finalView, btn3Text, targetCell17, targetCell16, "³");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell17, targetCell16, "³");

                    autoFillFromButton(sourceView, finalView, btn6Text, targetCell18);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell19);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell110);
                    autoFillPower(sourceView, finalView, btn2Text, targetCell111, targetCell110, "²");
                    autoFillSimple(sourceView, finalView, dxButton, targetCell111, targetCell110, "²");

                    // The second row starts again at targetCell21 with the same opening cells as
                    // the first row, but without a ∫ cell.
                    autoFillInsert(sourceView, finalView, yButton, targetCell21, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    // Question 1 integrates 8x³ + 6x² to 2x⁴ + 2x³, and the coefficients and
                    // exponents used in the second row follow that result.
                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell25);
                    autoFillPower(sourceView, finalView, btn4Text, targetCell26, targetCell25, "⁴");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell26, targetCell25, "⁴");

                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell27);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell28);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell29);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell210, targetCell29, "³");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell210, targetCell29, "³");
                    autoFillFromButton(sourceView, finalView, cButton, targetCell211);

                    // playWrongSound runs after the chain on every drop while question 1 is
                    // current. Every other question block ends the same way.
                    playWrongSound();
                }

                // Question 2 uses the same cell layout as question 1, but each row opens with
                // f(x), and the result row uses fractions.
                if (currentQuestion == 2) {

                    autoFillInsert(sourceView, finalView, fxButton, targetCell11, "f(x)");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, btn5Text, targetCell14);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell15);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell16);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell17, targetCell16, "³");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell17, targetCell16, "³");

                    autoFillFromButton(sourceView, finalView, btn4Text, targetCell18);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell19);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell110);
                    autoFillPower(sourceView, finalView, btn2Text, targetCell111, targetCell110, "²");
                    autoFillSimple(sourceView, finalView, dxButton, targetCell111, targetCell110, "²");

                    autoFillInsert(sourceView, finalView, fxButton, targetCell21, "f(x)");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    // autoFillFraction takes numerator and denominator strings plus the combined
                    // fraction glyph. Here they are 5 and 4 because ∫5x³ dx = (5/4)x⁴, and below
                    // they are 4 and 3 because ∫4x² dx = (4/3)x³.
                    autoFillFraction(sourceView, finalView, "5", "4", "⁵⁄₄", targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell25);
                    autoFillPower(sourceView, finalView, btn4Text, targetCell26, targetCell25, "⁴");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell26, targetCell25, "⁴");

                    autoFillFraction(sourceView, finalView, "4", "3", "⁴⁄₃", targetCell27);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell28);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell29);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell210, targetCell29, "³");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell210, targetCell29, "³");
                    autoFillFromButton(sourceView, finalView, cButton, targetCell211);

                    playWrongSound();
                }

                // Questions 3 and 4 have three terms, so the first row runs to targetCell115 and
                // the second to targetCell215. For question 3, ∫(12x³ − 6x² + 4x) dx = 3x⁴ − 2x³ +
                // 2x², and the two-digit 12 takes two cells, targetCell14 and targetCell15.
                if (currentQuestion == 3) {

                    autoFillInsert(sourceView, finalView, yButton, targetCell11, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, btn1Text, targetCell14);
                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell15);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell16);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell17);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell18, targetCell17, "³");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell18, targetCell17, "³");

                    autoFillFromButton(sourceView, finalView, btn6Text, targetCell19);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell110);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell111);
                    autoFillPower(sourceView, finalView, btn2Text, targetCell112, targetCell111, "²");
                    autoFillSimple(sourceView, finalView, dxButton, targetCell111, targetCell110, "²");
                    autoFillFromButton(sourceView, finalView, plusButton, targetCell112);
                    autoFillFromButton(sourceView, finalView, btn4Text, targetCell113);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell114);
                    autoFillFromButton(sourceView, finalView, dxButton, targetCell115);
                    autoFillInsert(sourceView, finalView, yButton, targetCell21, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    autoFillFromButton(sourceView, finalView, btn3Text, targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell25);
                    autoFillPower(sourceView, finalView, btn4Text, targetCell26, targetCell25, "⁴");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell26, targetCell25, "⁴");

                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell27);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell28);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell29);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell210, targetCell29, "³");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell210, targetCell29, "³");
                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell211);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell212);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell213);
                    autoFillPower(sourceView, finalView, btn2Text, targetCell214, targetCell213, "²");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell214, targetCell213, "²");
                    autoFillFromButton(sourceView, finalView, cButton, targetCell215);

                    playWrongSound();
                }

                if (currentQuestion == 4) {

                    autoFillInsert(sourceView, finalView, yButton, targetCell11, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, btn1Text, targetCell14);
                    autoFillFromButton(sourceView, finalView, btn4Text, targetCell15);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell16);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell17);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell18, targetCell17, "³");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell18, targetCell17, "³");

                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell19);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell110);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell111);
                    autoFillPower(sourceView, finalView, btn2Text, targetCell112, targetCell111, "²");
                    autoFillSimple(sourceView, finalView, dxButton, targetCell111, targetCell110, "²");
                    autoFillFromButton(sourceView, finalView, plusButton, targetCell112);
                    autoFillFromButton(sourceView, finalView, btn3Text, targetCell113);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell114);
                    autoFillFromButton(sourceView, finalView, dxButton, targetCell115);
                    autoFillInsert(sourceView, finalView, yButton, targetCell21, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    // The fractions follow ∫(14x³ − 2x² + 3x) dx = (7/2)x⁴ − (2/3)x³ + (3/2)x².
                    // The minus before the second term is passed to autoFillSimple after the x⁴
                    // exponent cell.
                    autoFillFraction(sourceView, finalView, "7", "2", "⁷⁄₂", targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell25);
                    autoFillPower(sourceView, finalView, btn4Text, targetCell26, targetCell25, "⁴");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell26, targetCell25, "⁴");

                    autoFillFraction(sourceView, finalView, "2", "3", "⅔", targetCell27);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell28);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell29);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell210, targetCell29, "³");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell210, targetCell29, "³");

                    autoFillFraction(sourceView, finalView, "3", "2", "³⁄₂", targetCell211);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell212);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell213);
                    autoFillPower(sourceView, finalView, btn2Text, targetCell214, targetCell213, "²");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell214, targetCell213, "²");
                    autoFillFromButton(sourceView, finalView, cButton, targetCell215);

                    playWrongSound();
                }

                // From question 5 onward, the chains pass whole powers such as "x²" together with
                // the bare "x". autoFillWithReset receives three consecutive cells: the one after
                // the power cell, the power cell and the x cell. Question 5 expands (x + 2)³ to x³
                // + 6x² + 12x + 8, whose integral ¼x⁴ + 2x³ + 6x² + 8x gives the second row's
                // terms.
                if (currentQuestion == 5) {

                    autoFillInsert(sourceView, finalView, fxButton, targetCell11, "f(x)");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell14);
                    autoFillFromButton(sourceView, finalView, powerButton, targetCell15);
                    autoFillPower(sourceView, finalView, btn3Text, targetCell16, targetCell15, "³");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell16, targetCell15, "³");

                    autoFillFromButton(sourceView, finalView, btn6Text, targetCell17);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell18);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell19, targetCell18, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell110, targetCell19, targetCell18, "x²", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell19, targetCell18, "x²");
                    autoFillSimple(sourceView, finalView, btn1Text, targetCell110, targetCell19, "+");

                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell111);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell112);
                    autoFillFromButton(sourceView, finalView, plusButton, targetCell113);
                    autoFillFromButton(sourceView, finalView, btn8Text, targetCell114);
                    autoFillFromButton(sourceView, finalView, dxButton, targetCell115);

                    autoFillInsert(sourceView, finalView, fxButton, targetCell21, "f(x)");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    autoFillFraction(sourceView, finalView, "1", "4", "¼", targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell25, targetCell24, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell26, targetCell25, targetCell24, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell25, targetCell24, "x⁴");
                    autoFillSimple(sourceView, finalView, btn2Text, targetCell26, targetCell25, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell27);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell28, targetCell27, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell29, targetCell28, targetCell27, "x³", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell28, targetCell27, "x³");
                    autoFillSimple(sourceView, finalView, btn6Text, targetCell29, targetCell28, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell210);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell211, targetCell210, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell212, targetCell211, targetCell210, "x²", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell211, targetCell210, "x²");
                    autoFillSimple(sourceView, finalView, btn8Text, targetCell212, targetCell211, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell213);
                    autoFillFromButton(sourceView, finalView, plusButton, targetCell214);
                    autoFillFromButton(sourceView, finalView, cButton, targetCell215);

                    playWrongSound();
                }

                // Question 6 expands (x − 3)³ to x³ − 9x² + 27x − 27. The result row holds ¼x⁴ −
                // 3x³ + (27/2)x² − 27x, which is where the "27" over "2" fraction comes from.
                if (currentQuestion == 6) {

                    autoFillInsert(sourceView, finalView, yButton, targetCell11, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell14);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell15, targetCell14, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell16, targetCell15, targetCell14, "x³", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell15, targetCell14, "x³");
                    autoFillSimple(sourceView, finalView, btn9Text, targetCell16, targetCell14, "x³");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell17);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell18, targetCell17, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell19, targetCell18, targetCell17, "x²", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell18, targetCell17, "x²");
                    autoFillSimple(sourceView, finalView, btn2Text, targetCell19, targetCell18, "+");
                    autoFillFromButton(sourceView, finalView, btn7Text, targetCell110);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell111);
                    autoFillFromButton(sourceView, finalView, minusButton, targetCell112);
                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell113);
                    autoFillFromButton(sourceView, finalView, btn7Text, targetCell114);
                    autoFillFromButton(sourceView, finalView, dxButton, targetCell115);
                    autoFillInsert(sourceView, finalView, yButton, targetCell21, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    autoFillFraction(sourceView, finalView, "1", "4", "¼", targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell25, targetCell24, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell26, targetCell25, targetCell24, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell25, targetCell24, "x⁴");
                    autoFillSimple(sourceView, finalView, btn3Text, targetCell26, targetCell24, "x⁴");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell27);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell28, targetCell27, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell29, targetCell28, targetCell27, "x³", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell28, targetCell27, "x³");
                    autoFillFraction(sourceView, finalView, "27", "2", "²⁷⁄₂", targetCell29);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell210);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell211, targetCell210, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell212, targetCell211, targetCell210, "x²", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell211, targetCell210, "x²");
                    autoFillSimple(sourceView, finalView, btn2Text, targetCell212, targetCell210, "x²");
                    autoFillFromButton(sourceView, finalView, btn7Text, targetCell213);
                    // autoFillPair is the only call in these chains that names two cells at once,
                    // targetCell214 and targetCell215, with the text "+c".
                    autoFillPair(sourceView, finalView, xButton, targetCell214, targetCell215, "+c");

                    playWrongSound();
                }

                // Question 7 expands (2x − 1)³ to 8x³ − 12x² + 6x − 1, which integrates to 2x⁴ −
                // 4x³ + 3x² − x. This chain stops at targetCell214 instead of targetCell215.
                if (currentQuestion == 7) {

                    autoFillInsert(sourceView, finalView, yButton, targetCell11, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, btn8Text, targetCell14);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell15);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell16, targetCell15, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell17, targetCell16, targetCell15, "x³", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell16, targetCell15, "x³");
                    autoFillFromButton(sourceView, finalView, btn1Text, targetCell17);
                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell18);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell19);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell110, targetCell19, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell111, targetCell110, targetCell19, "x²", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell110, targetCell19, "x²");
                    autoFillSimple(sourceView, finalView, btn6Text, targetCell111, targetCell110, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell112);
                    autoFillFromButton(sourceView, finalView, minusButton, targetCell113);
                    autoFillFromButton(sourceView, finalView, btn1Text, targetCell114);
                    autoFillFromButton(sourceView, finalView, dxButton, targetCell115);
                    autoFillInsert(sourceView, finalView, yButton, targetCell21, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell25, targetCell24, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell26, targetCell25, targetCell24, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell25, targetCell24, "x⁴");
                    autoFillSimple(sourceView, finalView, btn4Text, targetCell26, targetCell24, "x⁴");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell27);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell28, targetCell27, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell29, targetCell28, targetCell27, "x³", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell28, targetCell27, "x³");
                    autoFillFromButton(sourceView, finalView, btn3Text, targetCell29);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell210);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell211, targetCell210, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell212, targetCell211, targetCell210, "x²", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell211, targetCell210, "x²");
                    autoFillFromButton(sourceView, finalView, xButton, targetCell212);
                    autoFillFromButton(sourceView, finalView, plusButton, targetCell213);
                    autoFillFromButton(sourceView, finalView, cButton, targetCell214);

                    playWrongSound();
                }

                // Question 8 expands x(x + 1)(x + 2)(x + 3) to x⁴ + 6x³ + 11x² + 6x, which
                // integrates to (1/5)x⁵ + (3/2)x⁴ + (11/3)x³ + 3x². The fractions passed below are
                // those coefficients.
                if (currentQuestion == 8) {

                    autoFillInsert(sourceView, finalView, fxButton, targetCell11, "f(x)");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell14);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell15, targetCell14, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell16, targetCell15, targetCell14, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell15, targetCell14, "x⁴");
                    autoFillSimple(sourceView, finalView, btn6Text, targetCell16, targetCell15, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell17);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell18, targetCell17, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell19, targetCell18, targetCell17, "x³", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell18, targetCell17, "x³");
                    autoFillSimple(sourceView, finalView, btn1Text, targetCell19, targetCell18, "+");
                    autoFillFromButton(sourceView, finalView, btn1Text, targetCell110);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell111);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell112, targetCell111, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell113, targetCell112, targetCell111, "x²", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell112, targetCell111, "x²");
                    autoFillSimple(sourceView, finalView, btn6Text, targetCell113, targetCell112, "+");
                    autoFillFromButton(sourceView, finalView, xButton, targetCell114);
                    autoFillFromButton(sourceView, finalView, dxButton, targetCell115);
                    autoFillInsert(sourceView, finalView, fxButton, targetCell21, "f(x)");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    autoFillFraction(sourceView, finalView, "1", "5", "⅕", targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell25, targetCell24, "x");
                    autoFillWithReset(sourceView, finalView, btn5Text, targetCell26, targetCell25, targetCell24, "x⁵", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell25, targetCell24, "x⁵");
                    autoFillFraction(sourceView, finalView, "3", "2", "³⁄₂", targetCell26);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell27);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell28, targetCell27, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell29, targetCell28, targetCell27, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell28, targetCell27, "x⁴");
                    autoFillFraction(sourceView, finalView, "11", "3", "¹¹⁄₃", targetCell29);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell210);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell211, targetCell210, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell212, targetCell211, targetCell210, "x³", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell211, targetCell210, "x³");
                    autoFillSimple(sourceView, finalView, btn3Text, targetCell212, targetCell211, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell213);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell214, targetCell213, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell215, targetCell214, targetCell213, "x²", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell214, targetCell213, "x²");
                    autoFillSimple(sourceView, finalView, cButton, targetCell215, targetCell214, "+");

                    playWrongSound();
                }

                // Question 9 expands x²(2x − 1)(x + 1)(x + 2) to 2x⁵ + 5x⁴ + x³ − 2x², which
                // integrates to (1/3)x⁶ + x⁵ + (1/4)x⁴ − (2/3)x³. The x⁵ term has coefficient 1,
                // so it gets no fraction call.
                if (currentQuestion == 9) {

                    autoFillInsert(sourceView, finalView, yButton, targetCell11, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, btn2Text, targetCell14);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell15);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell16, targetCell15, "x");
                    autoFillWithReset(sourceView, finalView, btn5Text, targetCell17, targetCell16, targetCell15, "x⁵", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell16, targetCell15, "x⁵");
                    autoFillSimple(sourceView, finalView, btn5Text, targetCell17, targetCell16, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell18);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell19, targetCell18, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell110, targetCell19, targetCell18, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell19, targetCell18, "x⁴");
                    autoFillSimple(sourceView, finalView, xButton, targetCell110, targetCell19, "+");

                    autoFillSimple(sourceView, finalView, powerButton, targetCell111, targetCell110, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell112, targetCell111, targetCell110, "x³", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell111, targetCell110, "x³");
                    autoFillSimple(sourceView, finalView, btn2Text, targetCell112, targetCell110, "x³");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell113);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell114, targetCell113, "x");
                    autoFillWithReset(sourceView, finalView, btn2Text, targetCell115, targetCell114, targetCell113, "x²", "x");
                    autoFillSimple(sourceView, finalView, dxButton, targetCell114, targetCell113, "x²");
                    autoFillInsert(sourceView, finalView, yButton, targetCell21, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    autoFillFraction(sourceView, finalView, "1", "3", "⅓", targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell25, targetCell24, "x");
                    autoFillWithReset(sourceView, finalView, btn6Text, targetCell26, targetCell25, targetCell24, "x⁶", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell25, targetCell24, "x⁶");
                    autoFillSimple(sourceView, finalView, xButton, targetCell26, targetCell25, "+");

                    autoFillSimple(sourceView, finalView, powerButton, targetCell27, targetCell26, "x");
                    autoFillWithReset(sourceView, finalView, btn5Text, targetCell28, targetCell27, targetCell26, "x⁵", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell27, targetCell26, "x⁵");
                    autoFillFraction(sourceView, finalView, "1", "4", "¼", targetCell28);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell29);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell210, targetCell29, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell211, targetCell210, targetCell29, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell210, targetCell29, "x⁴");
                    autoFillFraction(sourceView, finalView, "2", "3", "⅔", targetCell211);

                    autoFillFromButton(sourceView, finalView, xButton, targetCell212);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell213, targetCell212, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell214, targetCell213, targetCell212, "x³", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell213, targetCell212, "x³");
                    autoFillSimple(sourceView, finalView, cButton, targetCell214, targetCell213, "+");

                    playWrongSound();
                }

                // Question 10 expands x³(x − 1)(x + 1)(x + 2) to x⁶ + 2x⁵ − x⁴ − 2x³, which
                // integrates to (1/7)x⁷ + (1/3)x⁶ − (1/5)x⁵ − (1/2)x⁴. Every fraction here is
                // written as a ¹⁄ₙ glyph.
                if (currentQuestion == 10) {

                    autoFillInsert(sourceView, finalView, yButton, targetCell11, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell12, "=");
                    autoFillInsert(sourceView, finalView, integralButton, targetCell13, "∫");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell14);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell15, targetCell14, "x");
                    autoFillWithReset(sourceView, finalView, btn6Text, targetCell16, targetCell15, targetCell14, "x⁶", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell15, targetCell14, "x⁶");
                    autoFillSimple(sourceView, finalView, btn2Text, targetCell16, targetCell15, "+");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell17);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell18, targetCell17, "x");
                    autoFillWithReset(sourceView, finalView, btn5Text, targetCell19, targetCell18, targetCell17, "x⁵", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell18, targetCell17, "x⁵");
                    autoFillSimple(sourceView, finalView, xButton, targetCell19, targetCell17, "x⁵");

                    autoFillSimple(sourceView, finalView, powerButton, targetCell110, targetCell19, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell111, targetCell110, targetCell19, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell110, targetCell19, "x⁴");
                    autoFillSimple(sourceView, finalView, btn2Text, targetCell111, targetCell19, "x⁴");

                    autoFillFromButton(sourceView, finalView, xButton, targetCell112);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell113, targetCell112, "x");
                    autoFillWithReset(sourceView, finalView, btn3Text, targetCell114, targetCell113, targetCell112, "x³", "x");
                    autoFillSimple(sourceView, finalView, dxButton, targetCell113, targetCell112, "x³");
                    autoFillInsert(sourceView, finalView, yButton, targetCell21, "y");
                    autoFillInsert(sourceView, finalView, equalsButton, targetCell22, "=");

                    autoFillFraction(sourceView, finalView, "1", "7", "¹⁄₇", targetCell23);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell24);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell25, targetCell24, "x");
                    autoFillWithReset(sourceView, finalView, btn7Text, targetCell26, targetCell25, targetCell24, "x⁷", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell25, targetCell24, "x⁷");

                    autoFillFraction(sourceView, finalView, "1", "3", "¹⁄₃", targetCell26);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell27);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell28, targetCell27, "x");
                    autoFillWithReset(sourceView, finalView, btn6Text, targetCell29, targetCell28, targetCell27, "x⁶", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell28, targetCell27, "x⁶");

                    autoFillFraction(sourceView, finalView, "1", "5", "¹⁄₅", targetCell29);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell210);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell211, targetCell210, "x");
                    autoFillWithReset(sourceView, finalView, btn5Text, targetCell212, targetCell211, targetCell210, "x⁵", "x");
                    autoFillSimple(sourceView, finalView, minusButton, targetCell211, targetCell210, "x⁵");

                    autoFillFraction(sourceView, finalView, "1", "2", "¹⁄₂", targetCell212);
                    autoFillFromButton(sourceView, finalView, xButton, targetCell213);
                    autoFillSimple(sourceView, finalView, powerButton, targetCell214, targetCell213, "x");
                    autoFillWithReset(sourceView, finalView, btn4Text, targetCell215, targetCell214, targetCell213, "x⁴", "x");
                    autoFillSimple(sourceView, finalView, plusButton, targetCell214, targetCell213, "x⁴");
                    autoFillSimple(sourceView, finalView, cButton, targetCell215, targetCell214, "+");

                    playWrongSound();
                }

            // ACTION_DROP has no break of its own and falls through to this default, which only
            // breaks, so no extra work runs.
            default:
                break;

        }
    }


    // ********** DIALOGS AND OTHER METHODS **********

    @Override
    public final void showCompletedDialog() {

        // Builds a new result dialog on every call. The builder, dialog and view fields are
        // reassigned each time, so they refer to the latest dialog.
        settingsDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.completed, null);

        nextLevelButton = dialogView.findViewById(R.id.nextLevelBtn);
        waitButton = dialogView.findViewById(R.id.waitBtn);
        completedMovesText = dialogView.findViewById(R.id.completedMoves);
        expectedMovesText = dialogView.findViewById(R.id.expectedMoves);
        accuracyScoreText = dialogView.findViewById(R.id.accuracyScore);
        scoreProgressBar = dialogView.findViewById(R.id.scoreProgressBar);

        settingsDialogBuilder.setView(dialogView);
        infoDialog = settingsDialogBuilder.create();
        Objects.requireNonNull(infoDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        // Neither back press nor an outside touch closes this dialog. Leaving it is left to its
        // two buttons, which stay invisible until the seven-second timer below finishes.
        infoDialog.setCancelable(false);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.show();

        completedMovesText.setText(String.valueOf(moves));
        expectedMovesText.setText(String.valueOf(clapTarget));
        waitButton.setVisibility(View.INVISIBLE);
        nextLevelButton.setVisibility(View.INVISIBLE);

        // Accuracy is the expected move count as a percentage of the moves used. For example,
        // clapTarget 26 and 40 moves give 26 / 40 × 100 = 65. The int cast truncates, so 26 / 35 ×
        // 100 = 74.28 becomes 74. Fewer moves than the target give more than 100. With moves at 0,
        // the double division gives Infinity, and the cast turns that into Integer.MAX_VALUE.
        double accuracy = ((double) clapTarget / moves) * 100;

        animateProgress((int) accuracy);

        // Accuracy above 1 means moves below 100 × clapTarget; with clapTarget 26, any count below
        // 2600 qualifies. The flag goes into the fileReverse preferences, where
        // showReverseDoneDialog reads "keyReverse1" to choose its version.
        if (accuracy > 1) {
            PrefsHelper.putString(reversePrefs, "keyReverse1", "1");
        }

        // generic sound for prize chest

        playSound(prizeSoundId);

        // After five seconds, an interstitial that is already loaded is shown. If none is loaded,
        // loading starts instead and this timer shows nothing. The one-second ticks do nothing.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                if (interstitialAd != null) {
                    showInterstitialAd();
                } else {
                    loadInterstitial();
                }
            }
        }.start();

        // The buttons appear after seven seconds, two seconds after the ad timer fires, so no
        // button press can happen before that timer has run. onTick is empty, so the 3.5-second
        // interval has no effect.
        new CountDownTimer(7000, 3500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                waitButton.setVisibility(View.VISIBLE);
                nextLevelButton.setVisibility(View.VISIBLE);
            }
        }.start();

        // The listeners are attached right away, but clicks can only arrive once the seven-second
        // timer makes the buttons visible.
        nextLevelButton.setOnClickListener(new DialogButtonListener(3, this));
        waitButton.setOnClickListener(new AddCoinsClickListener(2, this));
    }

    /**
     * Shows the end-of-level dialog, with the same text in both branches. Without "keyReverse1",
     * the cancel row is hidden. With it, the dialog records "keyReverse2" and relabels its buttons
     * as download and later. Neither back press nor an outside touch closes it.
     */
    public final void showReverseDoneDialog() {

        exitDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.big_dialog, null);

        okButton = dialogView.findViewById(R.id.Ok);
        cancelButton = dialogView.findViewById(R.id.cancelBtn);
        dialogText = dialogView.findViewById(R.id.dialogText);
        cancelLayout = dialogView.findViewById(R.id.cancelLayout);

        if (reversePrefs.getString("keyReverse1", "").equals("")) {
            dialogText.setText(R.string.ReverseDone);
            cancelLayout.setVisibility(View.GONE);
        } else {
            dialogText.setText(R.string.ReverseDone);
            // keyReverse2 is written as soon as this version of the dialog is built, before the
            // player presses either button.
            PrefsHelper.putString(reversePrefs, "keyReverse2", "1");
            okButton.setText(R.string.downloadApp);
            cancelButton.setText(R.string.later);
        }

        exitDialogBuilder.setView(dialogView);
        messageDialog = exitDialogBuilder.create();
        Objects.requireNonNull(messageDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.show();

        // Both listeners are attached in both branches, including the cancel button whose layout
        // is GONE in the first branch.
        okButton.setOnClickListener(new DialogClickHandler(this, 2));
        cancelButton.setOnClickListener(new DownloadDialogListener(this, 1));
    }

    /**
     * Opens this level's preference files before the base class loads its own state. levelSize is
     * fixed at 10 to match the ten questions built in onLevelStart and the eleven-slot tables in
     * onQuestionChanged, where slot 0 is a placeholder.
     */
    @Override
    public final void loadPreferences() {

        levelSize = 10;

        // questionPrefs, stagePrefs and reversePrefs all name the file fileReverse. Within one
        // process, getSharedPreferences returns the same instance for the same name, so a write
        // through any of the three is visible through the others.
        questionPrefs = getSharedPreferences("fileReverse", MODE_PRIVATE);
        stagePrefs = getSharedPreferences("fileReverse", MODE_PRIVATE);
        reversePrefs = getSharedPreferences("fileReverse", MODE_PRIVATE);
        // Files fileReverse1 to fileReverse24 are all opened, while onQuestionChanged maps only
        // questions 1 to 10 onto reversePrefs1 to reversePrefs10.
        reversePrefs1 = getSharedPreferences("fileReverse1", MODE_PRIVATE);
        reversePrefs2 = getSharedPreferences("fileReverse2", MODE_PRIVATE);
        reversePrefs3 = getSharedPreferences("fileReverse3", MODE_PRIVATE);
        reversePrefs4 = getSharedPreferences("fileReverse4", MODE_PRIVATE);
        reversePrefs5 = getSharedPreferences("fileReverse5", MODE_PRIVATE);
        reversePrefs6 = getSharedPreferences("fileReverse6", MODE_PRIVATE);
        reversePrefs7 = getSharedPreferences("fileReverse7", MODE_PRIVATE);
        reversePrefs8 = getSharedPreferences("fileReverse8", MODE_PRIVATE);
        reversePrefs9 = getSharedPreferences("fileReverse9", MODE_PRIVATE);
        reversePrefs10 = getSharedPreferences("fileReverse10", MODE_PRIVATE);
        reversePrefs11 = getSharedPreferences("fileReverse11", MODE_PRIVATE);
        reversePrefs12 = getSharedPreferences("fileReverse12", MODE_PRIVATE);
        reversePrefs13 = getSharedPreferences("fileReverse13", MODE_PRIVATE);
        reversePrefs14 = getSharedPreferences("fileReverse14", MODE_PRIVATE);
        reversePrefs15 = getSharedPreferences("fileReverse15", MODE_PRIVATE);
        reversePrefs16 = getSharedPreferences("fileReverse16", MODE_PRIVATE);
        reversePrefs17 = getSharedPreferences("fileReverse17", MODE_PRIVATE);
        reversePrefs18 = getSharedPreferences("fileReverse18", MODE_PRIVATE);
        reversePrefs19 = getSharedPreferences("fileReverse19", MODE_PRIVATE);
        reversePrefs20 = getSharedPreferences("fileReverse20", MODE_PRIVATE);
        reversePrefs21 = getSharedPreferences("fileReverse21", MODE_PRIVATE);
        reversePrefs22 = getSharedPreferences("fileReverse22", MODE_PRIVATE);
        reversePrefs23 = getSharedPreferences("fileReverse23", MODE_PRIVATE);
        reversePrefs24 = getSharedPreferences("fileReverse24", MODE_PRIVATE);

        // The level title and all these fields are set before super.loadPreferences runs, so the
        // base implementation already sees this level's files and levelSize.
        levelDisplay.setText(R.string.reverse_differentiation2);
        super.loadPreferences();
    }

    /**
     * Builds the hint popup for the current question. The first factors line shows the question,
     * and the next three show entries 0 to 2 of that question's RDA array. Each of those arrays
     * must hold at least three entries, or indexing throws ArrayIndexOutOfBoundsException. All ten
     * arrays are reloaded on every call, not only the current one.
     */
    @Override
    public final void showHintPopup() {

        purchaseDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.popup_window, null);

        showHintRow1 = dialogView.findViewById(R.id.showHintRow1);
        TextView showHintRow2 = dialogView.findViewById(R.id.showHintRow2);
        TextView showHintRow3 = dialogView.findViewById(R.id.showHintRow3);
        TextView showHintRow4 = dialogView.findViewById(R.id.showHintRow4);
        TextView showHintRow5 = dialogView.findViewById(R.id.showHintRow5);
        TextView showHintRow6 = dialogView.findViewById(R.id.showHintRow6);
        factorsText1 = dialogView.findViewById(R.id.factors1);
        factorsText2 = dialogView.findViewById(R.id.factors2);
        factorsText3 = dialogView.findViewById(R.id.factors3);
        factorsText4 = dialogView.findViewById(R.id.factors4);
        factorsText5 = dialogView.findViewById(R.id.factors5);
        solutionView = dialogView.findViewById(R.id.hintRow1);
        TextView hintRow2 = dialogView.findViewById(R.id.hintRow2);
        TextView hintRow3 = dialogView.findViewById(R.id.hintRow3);
        TextView hintRow4 = dialogView.findViewById(R.id.hintRow4);
        TextView hintRow5 = dialogView.findViewById(R.id.hintRow5);
        TextView hintRow6 = dialogView.findViewById(R.id.hintRow6);
        closeHintButton = dialogView.findViewById(R.id.close_hint);
        moreDownloadButton = dialogView.findViewById(R.id.moreDownload);

        rdaHints1 = getResources().getStringArray(R.array.RDA1);
        rdaHints2 = getResources().getStringArray(R.array.RDA2);
        rdaHints3 = getResources().getStringArray(R.array.RDA3);
        rdaHints4 = getResources().getStringArray(R.array.RDA4);
        rdaHints5 = getResources().getStringArray(R.array.RDA5);
        rdaHints6 = getResources().getStringArray(R.array.RDA6);
        rdaHints7 = getResources().getStringArray(R.array.RDA7);
        rdaHints8 = getResources().getStringArray(R.array.RDA8);
        rdaHints9 = getResources().getStringArray(R.array.RDA9);
        rdaHints10 = getResources().getStringArray(R.array.RDA10);

        purchaseDialogBuilder.setView(dialogView);
        confirmDialog = purchaseDialogBuilder.create();
        Objects.requireNonNull(confirmDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
        // setCancelable(true) still takes effect after show, so back press closes the popup while
        // outside touches are ignored.
        confirmDialog.show();
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(false);

        closeHintButton.setOnClickListener(new NextQuestionClickListener(1, this));
        moreDownloadButton.setOnClickListener(new ScreenClickListener(this, 1));

        if (currentQuestion == 1) {
            // This HTML repeats the question 1 text from onLevelStart, so both copies must be kept
            // in step when the question changes.
            String solveText = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = 8x³ + 6x²";
            factorsText1.setText(Html.fromHtml(solveText));
            factorsText2.setText(rdaHints1[0]);
            factorsText3.setText(rdaHints1[1]);
            factorsText4.setText(rdaHints1[2]);
        }

        if (currentQuestion == 2) {
            // Questions 2, 5 and 8 take their text from the RD2, RD5 and RD8 string resources
            // here, while onLevelStart spells them inline, so a change has to be made in both
            // places.
            factorsText1.setText(R.string.RD2);

            factorsText2.setText(rdaHints2[0]);
            factorsText3.setText(rdaHints2[1]);
            factorsText4.setText(rdaHints2[2]);
        }

        if (currentQuestion == 3) {
            String solveText = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = 12x³ – 6x² + 4x";
            factorsText1.setText(Html.fromHtml(solveText));
            factorsText2.setText(rdaHints3[0]);
            factorsText3.setText(rdaHints3[1]);
            factorsText4.setText(rdaHints3[2]);
        }

        if (currentQuestion == 4) {
            String solveText = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = 14x³ – 2x² + 3x";
            factorsText1.setText(Html.fromHtml(solveText));
            factorsText2.setText(rdaHints4[0]);
            factorsText3.setText(rdaHints4[1]);
            factorsText4.setText(rdaHints4[2]);
        }

        if (currentQuestion == 5) {
            factorsText1.setText(R.string.RD5);

            factorsText2.setText(rdaHints5[0]);
            factorsText3.setText(rdaHints5[1]);
            factorsText4.setText(rdaHints5[2]);
        }

        if (currentQuestion == 6) {
            // Unlike onLevelStart, the question 6 and 7 texts here have no spaces inside the
            // brackets, so the two displays differ slightly.
            String solveText = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = (x – 3)³";
            factorsText1.setText(Html.fromHtml(solveText));
            factorsText2.setText(rdaHints6[0]);
            factorsText3.setText(rdaHints6[1]);
            factorsText4.setText(rdaHints6[2]);
        }

        if (currentQuestion == 7) {
            String solveText = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = (2x – 1)³";
            factorsText1.setText(Html.fromHtml(solveText));
            factorsText2.setText(rdaHints7[0]);
            factorsText3.setText(rdaHints7[1]);
            factorsText4.setText(rdaHints7[2]);
        }

        if (currentQuestion == 8) {
            factorsText1.setText(R.string.RD8);

            factorsText2.setText(rdaHints8[0]);
            factorsText3.setText(rdaHints8[1]);
            factorsText4.setText(rdaHints8[2]);
        }

        if (currentQuestion == 9) {
            String solveText = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = x²(2x – 1)(x + 1)(x + 2)";
            factorsText1.setText(Html.fromHtml(solveText));
            factorsText2.setText(rdaHints9[0]);
            factorsText3.setText(rdaHints9[1]);
            factorsText4.setText(rdaHints9[2]);
        }

        if (currentQuestion == 10) {
            String solveText = "Solve: " + "<sup><small>dy</small></sup>" + "⁄" + "<sub><small>dx</small></sub>" + " = x³(x – 1)(x + 1)(x + 2)";
            factorsText1.setText(Html.fromHtml(solveText));
            factorsText2.setText(rdaHints10[0]);
            factorsText3.setText(rdaHints10[1]);
            factorsText4.setText(rdaHints10[2]);
        }

        showHintRow1.setOnClickListener(new DialogClickListener(this, 2));

    }

    /**
     * Hands the question number and the level key "Reverse" to the fragment by setting its fields
     * before show, under the tag "tutorFrag".
     */
    @Override
    public final void showTutorDialog() {
        TutorDialogFragment dialogFragment = new TutorDialogFragment();
        dialogFragment.questionNumber = currentQuestion;
        dialogFragment.level = "Reverse";
        dialogFragment.show(getSupportFragmentManager(), "tutorFrag");
    }

    /**
     * Runs after currentQuestion changes. It looks up the move target and the progress file for
     * the new question, then saves the question number.
     */
    @Override
    public final void onQuestionChanged() {

        // Slot 0 is a placeholder so that currentQuestion indexes the table directly. Questions 1
        // and 2 expect 26 moves, 3 and 4 expect 35, 5 to 7 expect 39, and 8 to 10 expect 44.
        // showCompletedDialog compares moves against this target.
        int[] clapTargets = {0, 26, 26, 35, 35, 39, 39, 39, 44, 44, 44};

        // Slot 0 is null for the same reason, and the length of 11 covers questions up to 10.
        SharedPreferences[] prefs = {null, reversePrefs1, reversePrefs2, reversePrefs3, reversePrefs4,
                reversePrefs5, reversePrefs6, reversePrefs7, reversePrefs8, reversePrefs9, reversePrefs10};

        // The guard uses levelSize, which loadPreferences sets to 10, and that keeps the index
        // inside both tables. For any other number, clapTarget and progressPrefs keep their
        // previous values. Example: question 4 gives clapTarget 35 and progressPrefs
        // reversePrefs4.
        if (currentQuestion >= 1 && currentQuestion <= levelSize) {
            clapTarget = clapTargets[currentQuestion];
            progressPrefs = prefs[currentQuestion];
        }

        // The question number is stored as a string in two places: under "question" in fileReverse
        // and under "gameQuestion" in mathPrefs. apply updates the in-memory values at once and
        // writes to disk in the background.
        questionPrefs.edit().putString("question", String.valueOf(currentQuestion)).apply();
        mathPrefs.edit().putString("gameQuestion", String.valueOf(currentQuestion)).apply();
    }

    /**
     * Locks the orientation first, then shows the big dialog with the intro text and the start and
     * cancel labels.
     */
    @Override
    public final void showIntroDialog() {
        setOrientationLocked(true);
        showBigDialog(R.string.intro_QB, R.string.start, R.string.cancelNoShow);
    }

}

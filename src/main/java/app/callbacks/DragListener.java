/*
 * Runs drag and drop for the target cells of a DefiniteActivity by reading and writing its public
 * fields and calling its helper methods. When a drag starts, the dragged view (the event's local
 * state) is hidden and answeredCount is set to zero. Entering a target scales targetLayout by a
 * ratio chosen by screen orientation and slides it sideways according to which group the target's
 * id belongs to. A drop counts a move, may charge coins for the reveal button, and runs the fixed
 * helper-call sequence for the current question. When the drag ends, the dragged view reappears,
 * the layout animates back and the card views are raised above it again.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.DragEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.DefiniteActivity;

/**
 * Holds no state of its own besides the activity reference. The enter branch tells target views
 * apart by id, so one instance can serve every target cell.
 */
public final class DragListener implements View.OnDragListener {

    /**
     * Every branch of onDrag reads or mutates this activity's fields directly, so changes to those
     * fields' meaning in the activity affect this listener.
     */
    public final DefiniteActivity activity;

    /**
     * No null check is made here. A null activity would only fail with a NullPointerException on
     * the first drag event, because every handled action touches one of its fields.
     */
    public DragListener(DefiniteActivity act) {
        activity = act;
    }

    /**
     * Called once per drag event for the view this listener is attached to. Here v is that
     * receiving target and view is the dragged view; the two are different views.
     * ACTION_DRAG_LOCATION and ACTION_DRAG_EXITED fall through every branch and are simply
     * accepted.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        // The action is read once so that all the branches below compare against the same value.
        final int action = event.getAction();
        // The local state is whatever object was handed to the call that started the drag. If that
        // object is not a View, this cast throws ClassCastException. If it is null, the drag fails
        // with a NullPointerException at the first use of view.
        final View view = (View) event.getLocalState();

        // The start event goes to every view with a drag listener in the layout, so each target
        // repeats this hide-and-reset step. The dragged view is hidden rather than removed, so it
        // keeps its place for the ACTION_DRAG_ENDED branch to show it again.
        if (action == DragEvent.ACTION_DRAG_STARTED){
            view.setVisibility(View.INVISIBLE);
            // The counter is zeroed at the start of every drag. Any count the activity builds up
            // therefore covers only the current drag.
            activity.answeredCount = 0;
        } else if (action == DragEvent.ACTION_DRAG_ENTERED){ // zoom action
            // bringToFront reorders targetLayout among its parent's children. The raised elevation
            // also draws its shadow and content above siblings that have lower elevation. The
            // ACTION_DRAG_ENDED branch lowers the elevation to 2.5 again.
            activity.targetLayout.bringToFront();
            activity.targetLayout.setElevation(10F);
            // The width comes from the system display metrics in pixels, not from targetLayout's
            // own measured width.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Only landscape selects landscapeZoom. Portrait and an undefined orientation both
            // fall back to portraitZoom.
            float zoomInRatio = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? activity.landscapeZoom : activity.portraitZoom;
            // The scale and slide animations run only while the activity's zoomed flag is false.
            // This listener reads the flag but never sets it, so entering each new target restarts
            // both animations toward the same scale.
            if (!activity.zoomed) {
                // Scaling uses the view's pivot, which is its centre unless set elsewhere. So a
                // ratio r grows each side by (r - 1) / 2 of the layout's width. The animator uses
                // its default duration because none is set.
                PropertyValuesHolder px = PropertyValuesHolder.ofFloat(View.SCALE_X, zoomInRatio);
                PropertyValuesHolder py = PropertyValuesHolder.ofFloat(View.SCALE_Y, zoomInRatio);
                ObjectAnimator.ofPropertyValuesHolder(activity.targetLayout, px, py).start();
                // shift the zoomed layout depending on which group of targets is hovered
                ObjectAnimator slideAnimation;
                // Targets whose ids end in 1 to 4 (target11 to target64) slide the layout right.
                // Those ending in 12 to 15 slide it left. Any other target centres it. target33 is
                // simply listed last in the first group.
                if (v.getId() == R.id.target11 || v.getId() == R.id.target21 || v.getId() == R.id.target31 || v.getId() == R.id.target41 || v.getId() == R.id.target51 || v.getId() == R.id.target61
                        || v.getId() == R.id.target12 || v.getId() == R.id.target22 || v.getId() == R.id.target32 || v.getId() == R.id.target42 || v.getId() == R.id.target52 || v.getId() == R.id.target62
                        || v.getId() == R.id.target13 || v.getId() == R.id.target23 || v.getId() == R.id.target43 || v.getId() == R.id.target53 || v.getId() == R.id.target63
                        || v.getId() == R.id.target14 || v.getId() == R.id.target24 || v.getId() == R.id.target34 || v.getId() == R.id.target44 || v.getId() == R.id.target54 || v.getId() == R.id.target64
                        || v.getId() == R.id.target33){
                    // For example, with a zoom ratio of 1.5 and a screen 1080 px wide, the shift
                    // is (1.5 - 1) / 2 * 1080 = 270 px to the right. That moves the enlarged left
                    // part of the layout back toward the screen.
                    slideAnimation = ObjectAnimator.ofFloat(activity.targetLayout, View.TRANSLATION_X, (zoomInRatio - 1) / 2 * screenWidth);
                } else if (v.getId() == R.id.target112 || v.getId() == R.id.target212 || v.getId() == R.id.target312 || v.getId() == R.id.target412 || v.getId() == R.id.target512 || v.getId() == R.id.target612
                        || v.getId() == R.id.target113 || v.getId() == R.id.target213 || v.getId() == R.id.target313 || v.getId() == R.id.target413 || v.getId() == R.id.target513 || v.getId() == R.id.target613
                        || v.getId() == R.id.target114 || v.getId() == R.id.target214 || v.getId() == R.id.target314 || v.getId() == R.id.target414 || v.getId() == R.id.target514 || v.getId() == R.id.target614
                        || v.getId() == R.id.target115 || v.getId() == R.id.target215 || v.getId() == R.id.target315 || v.getId() == R.id.target415 || v.getId() == R.id.target515 || v.getId() == R.id.target615){
                    // This is the same magnitude as the right shift, negated, so the enlarged
                    // right part moves back into view.
                    slideAnimation = ObjectAnimator.ofFloat(activity.targetLayout, View.TRANSLATION_X, - (zoomInRatio - 1) / 2 * screenWidth);
                } else {
                    // Targets in neither list cancel any earlier slide, so the layout stays
                    // centred while still scaled.
                    slideAnimation = ObjectAnimator.ofFloat(activity.targetLayout, View.TRANSLATION_X, 0);
                }
                // The slide starts right after the scale animation, so the two run together.
                slideAnimation.start();
            }
        } else if (action == DragEvent.ACTION_DROP){
            // The drop event reaches only the view under the drop point. So moves grows by one per
            // completed drop, whether or not any helper below fills a cell.
            activity.moves++;
            activity.updateMovesDisplay();
            // getString returns "" when the key is absent. A missing key and a stored empty string
            // both count as no premium key, and only then can the reveal button cost coins.
            if (view.getId() == R.id.revealBtn
                    && activity.premiumPrefs.getString("keyPremium", "").equals("")) {
                // Coins are deducted only when the whole amount can be paid. For example, with a
                // deduction of 10: 25 coins become 15 and no dialog appears; 15 coins become 5,
                // which is below 10, so showMoreCoinsDialog runs; 5 coins stay 5 and nothing is
                // shown.
                if (activity.coins >= activity.tokensDeduction) {
                    activity.coins -= activity.tokensDeduction;
                    if (activity.coins < activity.tokensDeduction) {
                        activity.showMoreCoinsDialog();
                    }
                }
                // The display is refreshed for every reveal drop without a premium key, including
                // the case where nothing was deducted.
                activity.updateCoinsDisplay();
            }
            ResourcesCompat.getFont(activity, R.font.monument);
            // The ten question blocks are separate if statements, but currentQuestion holds one
            // value, so at most one block runs per drop. Any other value leaves only the move and
            // coin steps. Each helper receives the dragged view and the drop target v. Within a
            // block the calls are grouped by cell prefix (targetCell1, then 2, then 3), and each
            // group opens with an autoFillInsert of "=".
            if (activity.currentQuestion == 1) {
                // Question 1 uses cells 11 to 16, 21 to 25 and 31 to 33. autoFillSimple and
                // autoFillPower also take a preceding cell: 14 for powerButton, 15 for the
                // exponent digit. autoFillWithLimits is given targetCell16, the same cell
                // autoFillPower received, rather than a new one.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell13);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell14);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell15, activity.targetCell14, "x");
                activity.autoFillPower(view, v, activity.btn2Text, activity.targetCell16, activity.targetCell15, "\u00b2");
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell16, "]\u2075\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillFromButton(view, v, activity.btn5Text, activity.targetCell22);
                activity.autoFillFromButton(view, v, activity.btn0Text, activity.targetCell23);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell24);
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell25);
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.btn4Text, activity.targetCell32);
                activity.autoFillFromButton(view, v, activity.btn8Text, activity.targetCell33);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 2) {
                // Question 2 has the same first-group shape, one cell shorter: cells 13 to 15,
                // with the limits again sharing the exponent cell, targetCell15. The second group
                // runs to targetCell26 and passes minusButton for both cells 24 and 25.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell13);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell14, activity.targetCell13, "x");
                activity.autoFillPower(view, v, activity.btn3Text, activity.targetCell15, activity.targetCell14, "\u00b3");
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell15, "]\u2074\u208b\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillFromButton(view, v, activity.btn6Text, activity.targetCell22);
                activity.autoFillFromButton(view, v, activity.btn4Text, activity.targetCell23);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell24);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell25);
                activity.autoFillFromButton(view, v, activity.btn1Text, activity.targetCell26);
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.btn6Text, activity.targetCell32);
                activity.autoFillFromButton(view, v, activity.btn5Text, activity.targetCell33);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 3) {
                // In question 3, autoFillPower and the following plusButton step get the same cell
                // pair (15 after 14) and the same string. The closing limits go to a cell of their
                // own, targetCell18. The second group spans cells 22 to 212 and opens with an
                // autoFillInsert of "(" rather than a copied button.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell13);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell14, activity.targetCell13, "x");
                activity.autoFillPower(view, v, activity.btn2Text, activity.targetCell15, activity.targetCell14, "\u00b2");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell15, activity.targetCell14, "\u00b2");
                activity.autoFillFromButton(view, v, activity.btn3Text, activity.targetCell16);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell17);
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell18, "]\u00b9\u208b\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell22, "(");
                activity.autoFillFromButton(view, v, activity.btn1Text, activity.targetCell23);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell24);
                activity.autoFillFromButton(view, v, activity.btn3Text, activity.targetCell25);
                activity.autoFillFromButton(view, v, activity.closeBracketButton, activity.targetCell26);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell27);
                activity.autoFillFromButton(view, v, activity.openBracketButton, activity.targetCell28);
                activity.autoFillFromButton(view, v, activity.btn1Text, activity.targetCell29);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell210);
                activity.autoFillFromButton(view, v, activity.btn3Text, activity.targetCell211);
                activity.autoFillFromButton(view, v, activity.closeBracketButton, activity.targetCell212);
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.btn6Text, activity.targetCell32);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 4) {
                // Question 4 uses autoFillFraction, which takes the numerator and denominator as
                // separate strings plus a display string. It also uses autoFillFractionPower,
                // which adds the preceding cell (targetCell15) as autoFillPower does. The same
                // fraction strings are passed for targetCell13 and targetCell24, and the limits
                // share targetCell16 with the exponent.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFraction(view, v, "3", "8", "\u00b3\u2044\u2088", activity.targetCell13);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell14);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell15, activity.targetCell14, "x");
                activity.autoFillFractionPower(view, v, "4", "3", "\u2074/\u00b3", activity.targetCell16, activity.targetCell15);
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell16, "]\u2078\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillFromButton(view, v, activity.btn6Text, activity.targetCell22);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell23);
                activity.autoFillFraction(view, v, "3", "8", "\u00b3\u2044\u2088", activity.targetCell24);
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFraction(view, v, "45", "8", "\u2074\u2075\u2044\u2088", activity.targetCell32);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 5) {
                // Question 5 has the same call shape as question 4 with other fraction strings.
                // The first-group coefficient appears again in targetCell24, and the second group
                // starts with a fraction in targetCell22 where question 4 used btn6Text.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFraction(view, v, "4", "25", "\u2074\u2044\u2082\u2085", activity.targetCell13);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell14);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell15, activity.targetCell14, "x");
                activity.autoFillFractionPower(view, v, "5", "2", "\u2075/\u00b2", activity.targetCell16, activity.targetCell15);
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell16, "]\u2074\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillFraction(view, v, "128", "25", "\u00b9\u00b2\u2078\u2044\u2082\u2085", activity.targetCell22);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell23);
                activity.autoFillFraction(view, v, "4", "25", "\u2074\u2044\u2082\u2085", activity.targetCell24);
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFraction(view, v, "124", "25", "\u00b9\u00b2\u2074\u2044\u2082\u2085", activity.targetCell32);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 6) {
                // Question 6 chains three exponent steps on neighbouring cells: powerButton into
                // 15 after 14, minusButton into 16 after 15, then autoFillFractionReset into 17
                // naming both 16 and 15. The last two receive the same trailing string "^". The
                // closing limits are sent to targetCell16, a cell already named by the minus step.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFraction(view, v, "3", "4", "\u00b3\u2044\u2084", activity.targetCell13);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell14);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell15, activity.targetCell14, "x");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell16, activity.targetCell15, "^");
                activity.autoFillFractionReset(view, v, "1", "3", "\u00b9\u2044\u2083", "\u207b\u00b9/\u00b3", activity.targetCell17, activity.targetCell16, activity.targetCell15, "^");
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell16, "]\u2078\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillFraction(view, v, "3", "8", "\u00b3\u2044\u2088", activity.targetCell22);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell23);
                activity.autoFillFraction(view, v, "3", "4", "\u00b3\u2044\u2084", activity.targetCell24);
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell32);
                activity.autoFillFraction(view, v, "3", "8", "\u00b3\u2044\u2088", activity.targetCell33);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 7) {
                // Question 7's first group covers cells 13 to 111. plusButton and minusButton go
                // through autoFillSimple on the same cell pairs (15 after 14, 18 after 17) that
                // the preceding autoFillPower calls used. In the second group, autoFillPair
                // receives one cell twice with a string of a digit followed by ")". A second
                // bracket is opened with autoFillInsert at targetCell29.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell13);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell14, activity.targetCell13, "x");
                activity.autoFillPower(view, v, activity.btn3Text, activity.targetCell15, activity.targetCell14, "\u00b3");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell15, activity.targetCell14, "\u00b3");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell16);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell17, activity.targetCell16, "x");
                activity.autoFillPower(view, v, activity.btn2Text, activity.targetCell18, activity.targetCell17, "\u00b2");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell18, activity.targetCell17, "\u00b2");
                activity.autoFillFromButton(view, v, activity.btn3Text, activity.targetCell19);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell110);
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell111, "]\u00b2\u208b\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell22, "(");
                activity.autoFillFromButton(view, v, activity.btn8Text, activity.targetCell23);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell24);
                activity.autoFillFromButton(view, v, activity.btn4Text, activity.targetCell25);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell26);
                activity.autoFillPair(view, v, activity.btn6Text, activity.targetCell27, activity.targetCell27, "6)");
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell28);
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell29, "(");
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell210);
                activity.autoFillFromButton(view, v, activity.btn1Text, activity.targetCell211);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell212);
                activity.autoFillFromButton(view, v, activity.btn1Text, activity.targetCell213);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell214);
                activity.autoFillPair(view, v, activity.btn3Text, activity.targetCell215, activity.targetCell215, "3)");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.btn3Text, activity.targetCell32);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 8) {
                // Question 8 uses autoFillWithReset, which takes a source, the cell to fill, two
                // earlier cells and two strings, the first starting with the second. Each exponent
                // is followed by autoFillSimple calls that step back one cell: plusButton into 14
                // after 13, then btn2Text into 15 after 14. The first group therefore names cells
                // 13 to 18 for several sources before moving on to 19 to 111.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell13);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell14, activity.targetCell13, "x");
                activity.autoFillWithReset(view, v, activity.btn4Text, activity.targetCell15, activity.targetCell14, activity.targetCell13, "x\u2074", "x");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell14, activity.targetCell13, "x\u2074");
                activity.autoFillSimple(view, v, activity.btn2Text, activity.targetCell15, activity.targetCell14, "+");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell16);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell17, activity.targetCell16, "x");
                activity.autoFillWithReset(view, v, activity.btn3Text, activity.targetCell18, activity.targetCell17, activity.targetCell16, "x\u00b3", "x");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell17, activity.targetCell16, "x\u00b3");
                activity.autoFillSimple(view, v, activity.btn2Text, activity.targetCell18, activity.targetCell17, "+");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell19);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell110, activity.targetCell19, "x");
                activity.autoFillWithReset(view, v, activity.btn2Text, activity.targetCell111, activity.targetCell110, activity.targetCell19, "x\u00b2", "x");
                // The closing limits in question 8 go to targetCell110, the cell that powerButton
                // was also sent to two steps earlier.
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell110, "]\u00b9\u208b\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell22, "(");
                activity.autoFillFromButton(view, v, activity.btn1Text, activity.targetCell23);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell24);
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell25);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell26);
                activity.autoFillPair(view, v, activity.btn2Text, activity.targetCell27, activity.targetCell27, "2)");
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell28);
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell29, "(");
                activity.autoFillFromButton(view, v, activity.btn1Text, activity.targetCell210);
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell211);
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell212);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell213);
                activity.autoFillPair(view, v, activity.btn2Text, activity.targetCell214, activity.targetCell214, "2)");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.btn4Text, activity.targetCell32);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 9) {
                // Question 9 repeats the question 8 pattern three times in its first group:
                // autoFillWithReset, then a plusButton step and a digit step on the cell pair
                // below. The limits end at targetCell114. In the second group,
                // autoFillFractionReset gets the bracket cell twice (22 and 22, 210 and 210). Cell
                // 214 is named by a btn6Text reset step and then by a minusButton step given the
                // reset step's first string.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFraction(view, v, "1", "4", "\u00b9\u2044\u2084", activity.targetCell13);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell14);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell15, activity.targetCell14, "x");
                activity.autoFillWithReset(view, v, activity.btn4Text, activity.targetCell16, activity.targetCell15, activity.targetCell14, "x\u2074", "x");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell15, activity.targetCell14, "x\u2074");
                activity.autoFillSimple(view, v, activity.btn2Text, activity.targetCell16, activity.targetCell15, "+");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell17);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell18, activity.targetCell17, "x");
                activity.autoFillWithReset(view, v, activity.btn3Text, activity.targetCell19, activity.targetCell18, activity.targetCell17, "x\u00b3", "x");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell18, activity.targetCell17, "x\u00b3");
                activity.autoFillSimple(view, v, activity.btn6Text, activity.targetCell19, activity.targetCell18, "+");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell110);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell111, activity.targetCell110, "x");
                activity.autoFillWithReset(view, v, activity.btn2Text, activity.targetCell112, activity.targetCell111, activity.targetCell110, "x\u00b2", "x");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell111, activity.targetCell110, "x\u00b2");
                activity.autoFillSimple(view, v, activity.btn8Text, activity.targetCell112, activity.targetCell111, "+");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell113);
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell114, "]\u00b9\u208b\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell22, "(");
                activity.autoFillFractionReset(view, v, "1", "4", "\u00b9\u2044\u2084", "(\u00b9\u2044\u2084", activity.targetCell23, activity.targetCell22, activity.targetCell22, "(");
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell23);
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell24);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell25);
                activity.autoFillFromButton(view, v, activity.btn6Text, activity.targetCell26);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell27);
                activity.autoFillPair(view, v, activity.btn8Text, activity.targetCell28, activity.targetCell28, "8)");
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell29);
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell210, "(");
                activity.autoFillFractionReset(view, v, "1", "4", "\u00b9\u2044\u2084", "(\u00b9\u2044\u2084", activity.targetCell211, activity.targetCell210, activity.targetCell210, "(");
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell211);
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell212);
                activity.autoFillFromButton(view, v, activity.plusButton, activity.targetCell213);
                activity.autoFillWithReset(view, v, activity.btn6Text, activity.targetCell214, activity.targetCell214, activity.targetCell213, "+6", "+");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell214, activity.targetCell213, "+6");
                activity.autoFillPair(view, v, activity.btn8Text, activity.targetCell215, activity.targetCell215, "8)");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell32);
                activity.autoFillFromButton(view, v, activity.btn0Text, activity.targetCell33);
                activity.playWrongSound();
            }
            if (activity.currentQuestion == 10) {
                // Question 10's first group reaches targetCell115 and mixes autoFillFraction into
                // the middle term at targetCell19. Exponents follow the same reset-then-sign
                // pattern as questions 8 and 9.
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell11, "=");
                activity.autoFillInsert(view, v, activity.openSquareButton, activity.targetCell12, "[");
                activity.autoFillFraction(view, v, "1", "4", "\u00b9\u2044\u2084", activity.targetCell13);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell14);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell15, activity.targetCell14, "x");
                activity.autoFillWithReset(view, v, activity.btn4Text, activity.targetCell16, activity.targetCell15, activity.targetCell14, "x\u2074", "x");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell15, activity.targetCell14, "x\u2074");
                activity.autoFillSimple(view, v, activity.btn3Text, activity.targetCell16, activity.targetCell14, "x\u2074");
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell17);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell18, activity.targetCell17, "x");
                activity.autoFillWithReset(view, v, activity.btn3Text, activity.targetCell19, activity.targetCell18, activity.targetCell17, "x\u00b3", "x");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell18, activity.targetCell17, "x\u00b3");
                activity.autoFillFraction(view, v, "27", "2", "\u00b2\u2077\u2044\u2082", activity.targetCell19);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell110);
                activity.autoFillSimple(view, v, activity.powerButton, activity.targetCell111, activity.targetCell110, "x");
                activity.autoFillWithReset(view, v, activity.btn2Text, activity.targetCell112, activity.targetCell111, activity.targetCell110, "x\u00b2", "x");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell111, activity.targetCell110, "x\u00b2");
                activity.autoFillSimple(view, v, activity.btn2Text, activity.targetCell112, activity.targetCell110, "x\u00b2");
                activity.autoFillFromButton(view, v, activity.btn7Text, activity.targetCell113);
                activity.autoFillFromButton(view, v, activity.xButton, activity.targetCell114);
                activity.autoFillWithLimits(view, v, activity.closeSquareButton, activity.targetCell115, "]\u00b2\u2081");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell21, "=");
                // Most second-group steps here come in pairs on one cell. A digit or fraction goes
                // through autoFillWithReset or autoFillFractionReset, then a sign goes through
                // autoFillSimple with the earlier cell and the first step's first string. Cells
                // 23, 25, 27, 29, 211, 212 and 213 follow this pairing. targetCell215 gets only
                // the reset step.
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell22, "(");
                activity.autoFillWithReset(view, v, activity.btn4Text, activity.targetCell23, activity.targetCell22, activity.targetCell22, "(4", "(");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell23, activity.targetCell22, "(4");
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell24);
                activity.autoFillWithReset(view, v, activity.btn4Text, activity.targetCell25, activity.targetCell24, activity.targetCell24, "24", "2");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell25, activity.targetCell24, "24");
                activity.autoFillFromButton(view, v, activity.btn5Text, activity.targetCell26);
                activity.autoFillWithReset(view, v, activity.btn4Text, activity.targetCell27, activity.targetCell26, activity.targetCell26, "54", "5");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell27, activity.targetCell26, "54");
                activity.autoFillFromButton(view, v, activity.btn5Text, activity.targetCell28);
                activity.autoFillWithReset(view, v, activity.btn4Text, activity.targetCell29, activity.targetCell28, activity.targetCell28, "54)", "5");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell29, activity.targetCell28, "54)");
                activity.autoFillInsert(view, v, activity.openBracketButton, activity.targetCell210, "(");
                activity.autoFillFractionReset(view, v, "1", "4", "\u00b9\u2044\u2084", "(\u00b9\u2044\u2084", activity.targetCell211, activity.targetCell210, activity.targetCell210, "(");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell211, activity.targetCell210, "(\u00b9\u2044\u2084");
                activity.autoFillWithReset(view, v, activity.btn3Text, activity.targetCell212, activity.targetCell211, activity.targetCell211, "\u20133", "\u2013");
                activity.autoFillSimple(view, v, activity.plusButton, activity.targetCell212, activity.targetCell211, "\u20133");
                activity.autoFillFractionReset(view, v, "27", "2", "\u00b2\u2077\u2044\u2082", "+\u00b2\u2077\u2044\u2082", activity.targetCell213, activity.targetCell212, activity.targetCell212, "+");
                activity.autoFillSimple(view, v, activity.minusButton, activity.targetCell213, activity.targetCell212, "+\u00b2\u2077\u2044\u2082");
                activity.autoFillFromButton(view, v, activity.btn2Text, activity.targetCell214);
                activity.autoFillWithReset(view, v, activity.btn7Text, activity.targetCell215, activity.targetCell214, activity.targetCell214, "27)", "2");
                activity.autoFillInsert(view, v, activity.equalsButton, activity.targetCell31, "=");
                activity.autoFillFromButton(view, v, activity.minusButton, activity.targetCell32);
                activity.autoFillFraction(view, v, "15", "4", "\u00b9\u2075\u2044\u2084", activity.targetCell33);
                activity.playWrongSound();
            }
        } else if (action == DragEvent.ACTION_DRAG_ENDED){
            // The end event goes to every view that accepted the start event, so each target shows
            // the dragged view again. This happens whether the drop landed on a target or not.
            view.setVisibility(View.VISIBLE);
            // The ViewPropertyAnimator starts on its own without a start() call. Over 200 ms it
            // returns targetLayout to no translation and a scale of 1, undoing both the zoom and
            // the slide from the enter branch.
            if (!activity.zoomed) {
                activity.targetLayout.animate()
                        .translationX(0)
                        .translationY(0)
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(200);
            }
            // Elevation goes back to 2.5 so that targetLayout no longer draws above the card
            // views.
            activity.targetLayout.setElevation(2.5F);
            // The raises happen in this order, so revealCardView ends up topmost among its
            // parent's children, with moreCardView just below it and above targetLayout.
            activity.moreCardView.bringToFront();
            activity.revealCardView.bringToFront();
        }
        // Returning true for ACTION_DRAG_STARTED keeps this view receiving the rest of the drag's
        // events. For ACTION_DROP, true reports the drop as handled, and that value is the result
        // seen at ACTION_DRAG_ENDED.
        return true;
    }

}

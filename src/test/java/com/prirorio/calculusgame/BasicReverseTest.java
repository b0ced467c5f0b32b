/*
 * Robolectric tests for the basic-integrals and reverse-differentiation games. Each test seeds the
 * SharedPreferences files the activity reads (fileBasic or fileReverse for question and stage, a
 * per-question file such as fileBasic3 for cells and moves, fileMath for coins and premium,
 * fileSettings for theme), then opens the activity and plays it with synthetic drag events. The
 * checks cover cell text, move and coin counts, sounds, dialogs and what was saved back. Seeding
 * has to come before open(), because the asserted values show the activity picks up the saved
 * state when it starts. Real sleeps come before each looper run so the activity's Timer tasks have
 * fired and posted their work.
 */
package com.prirorio.calculusgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.ReverseActivity;
import com.prirorio.calculusgame.game.TutorDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The basic-integrals and reverse-differentiation games, started as the Games page starts them
 * (a plain intent to the activity), played by drag events on the answer cells.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicReverseTest {

    /**
     * Robolectric gives each test a fresh application, so every preferences file starts empty
     * unless the test writes it; the "new level" tests depend on that.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Opening a file by the same name the activity uses gives the test the same data, so it can
     * seed state before a screen opens and read back what the screen saved.
     */
    private SharedPreferences prefs(String file) {
        return ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Waits for real-time Timer tasks (start 0.5 s, solved 3 s), then runs the main looper. */
    private static void settle(long ms) {
        // A plain sleep is needed because the game's Timer tasks run on their own thread in real
        // time, which the paused main looper's clock does not advance.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs everything those timer tasks posted to the main thread, such as dismissing the
        // start screen or opening the solved dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Building with an explicit intent mirrors how the Games page starts the game; setup() takes
     * the activity through create, start and resume. The 1 s settle covers the 0.5 s start timer.
     * The controller is returned so the theme tests can recreate the same activity.
     */
    private <T extends GameActivity> ActivityController<T> start(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(ctx, cls)).setup();
        settle(1000);
        return controller;
    }

    private <T extends GameActivity> T open(Class<T> cls) {
        return start(cls).get();
    }

    /**
     * The dragged view travels as the event's local state, so a cell can tell which piece (a
     * digit, a symbol or the reveal image) was dropped on it.
     */
    private static DragEvent event(int action, View piece) {
        return DragEventBuilder.newBuilder().setAction(action).setLocalState(piece).build();
    }

    /** One drag of a piece onto a cell: start, drop, end. */
    private static void drop(View piece, View cell) {
        // The three events come in the order a real drag delivers them, so the cell sees a full
        // drag rather than a bare drop.
        cell.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, piece));
        cell.dispatchDragEvent(event(DragEvent.ACTION_DROP, piece));
        cell.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, piece));
        // Lets any work the drop posted, such as sounds or saves, run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Asks Robolectric's SoundPool shadow whether the given raw sound was played through the
     * activity's pool.
     */
    private boolean played(GameActivity a, int rawId) {
        return shadowOf(a.soundPool).wasResourcePlayed(rawId);
    }

    // ---------- Basic integrals ----------

    @Test
    public void basicNewLevelShowsIntroAndTheQuestions() {
        BasicActivity a = open(BasicActivity.class);
        assertEquals(ctx.getString(R.string.intro), text(a.dialogText));
        assertTrue(a.bigDialog.isShowing());
        assertEquals(24, a.equationSpinner.getCount());
        assertEquals(ctx.getString(R.string.basic_integrals2), text(a.levelDisplay));
        // A new level saves question 1 both in the game's own file and as the shared game question
        // in fileMath.
        assertEquals("1", prefs("fileBasic").getString("question", ""));
        assertEquals("1", prefs("fileMath").getString("gameQuestion", ""));
    }

    @Test
    public void basicResumesTheSavedQuestionAndCells() {
        // The per-question file is named by suffixing the question number, so question 3's cells
        // and moves live in fileBasic3.
        prefs("fileBasic").edit().putString("question", "3").putString("keyStage", "3").apply();
        prefs("fileBasic3").edit().putString("target11", "=").putString("keyMoves", "4").apply();
        BasicActivity a = open(BasicActivity.class);
        assertEquals(3, a.currentQuestion);
        // The spinner is zero-based, so question 3 shows as position 2.
        assertEquals(2, a.equationSpinner.getSelectedItemPosition());
        assertEquals("=", text(a.targetCell11));
        assertEquals(4, a.moves);
        // A resumed level never creates the intro dialog, so the field stays null rather than
        // holding a hidden dialog.
        assertNull(a.bigDialog);
    }

    @Test
    public void basicRightDropFillsTheCell() {
        BasicActivity a = open(BasicActivity.class);
        // For question 1 (= 2x + c), 2 belongs in cell 12; the right drop counts one move and is
        // saved under fileBasic1 as target12.
        drop(a.btn2Text, a.targetCell12);
        assertEquals("2", text(a.targetCell12));
        assertEquals(1, a.moves);
        assertEquals("2", prefs("fileBasic1").getString("target12", ""));
        assertTrue(played(a, R.raw.correct));
        assertFalse(played(a, R.raw.wrong));
    }

    @Test
    public void basicWrongDropAfterARightOnePlaysTheWrongSound() {
        BasicActivity a = open(BasicActivity.class);
        drop(a.btn2Text, a.targetCell12);
        // 9 is wrong for cell 13, so the cell stays empty. The move is still counted, giving 2,
        // and the wrong sound plays.
        drop(a.btn9Text, a.targetCell13);
        assertEquals("", text(a.targetCell13));
        assertEquals(2, a.moves);
        assertTrue(played(a, R.raw.wrong));
    }

    @Test
    public void basicHoverZoomsTheAnswerCard() {
        BasicActivity a = open(BasicActivity.class);
        // The card's top is recorded before hovering, to check later that zooming and bringing it
        // to the front did not move it.
        int top = a.targetLayout.getTop();
        a.targetCell12.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, a.xButton));
        a.targetCell12.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENTERED, a.xButton));
        // Advances the looper's clock by half a second so the zoom animation reaches its end
        // value, portraitZoom.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(a.portraitZoom, a.targetLayout.getScaleX(), 0.01f);
        a.targetCell12.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, a.xButton));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1f, a.targetLayout.getScaleX(), 0.01f);
        assertEquals(View.VISIBLE, a.xButton.getVisibility());
        // Brought to the front, the card keeps its place above the keypad.
        assertEquals(top, a.targetLayout.getTop());
        assertTrue(a.targetLayout.getBottom() < a.buttonsGrid.getTop());
    }

    @Test
    public void basicRevealDropCostsCoins() {
        BasicActivity a = open(BasicActivity.class);
        int before = a.coins;
        // Dropping the reveal image fills the cell with its right answer, 2 here, and takes
        // tokensDeduction coins. The new total is saved as a string under keyCoins.
        drop(a.revealImage, a.targetCell12);
        assertEquals("2", text(a.targetCell12));
        assertEquals(before - a.tokensDeduction, a.coins);
        assertEquals(String.valueOf(a.coins), prefs("fileMath").getString("keyCoins", ""));
    }

    /** Solves question 1 (= 2x + c) in five moves. */
    private BasicActivity solveBasicQuestion1() {
        BasicActivity a = open(BasicActivity.class);
        drop(a.equalsButton, a.targetCell11);
        drop(a.btn2Text, a.targetCell12);
        drop(a.xButton, a.targetCell13);
        drop(a.plusButton, a.targetCell14);
        drop(a.cButton, a.targetCell15);
        settle(3600);
        return a;
    }

    @Test
    public void basicSolvedQuestionOpensTheCompletedDialog() {
        BasicActivity a = solveBasicQuestion1();
        assertTrue(a.infoDialog.isShowing());
        // Five moves against five expected is a perfect solve.
        assertEquals("5", text(a.completedMovesText));
        assertEquals("5", text(a.expectedMovesText));
        // The score bar animates over several seconds, so 7.5 s of looper time lets it finish.
        // Both games' results fit expected ÷ completed × 100 cut to a whole number: 5/5 gives 100
        // here, 26/31 gives 83 in the reverse game.
        ShadowLooper.idleMainLooper(7500, TimeUnit.MILLISECONDS);
        assertEquals(100, a.scoreProgressBar.getProgress());
        assertEquals(View.VISIBLE, a.nextLevelButton.getVisibility());
        assertEquals("1", prefs("fileBasic").getString("keyBasic1", ""));
    }

    @Test
    public void basicNextGoesOnAndUnlocksTheStage() {
        BasicActivity a = solveBasicQuestion1();
        // From stage 1, Next moves to question 2 and raises the saved stage to 2; the spinner
        // follows to position 1.
        a.nextLevelButton.performClick();
        assertEquals(2, a.currentQuestion);
        assertEquals("2", prefs("fileBasic").getString("keyStage", ""));
        assertEquals(1, a.equationSpinner.getSelectedItemPosition());
        assertFalse(a.infoDialog.isShowing());
    }

    @Test
    public void basicNextFromAnEarlierQuestionKeepsTheStage() {
        // The stage already stands at 5, so replaying question 1 and pressing Next must leave it
        // at 5 rather than lower it to 2.
        prefs("fileBasic").edit().putString("question", "1").putString("keyStage", "5").apply();
        BasicActivity a = solveBasicQuestion1();
        a.nextLevelButton.performClick();
        assertEquals(2, a.currentQuestion);
        assertEquals("5", prefs("fileBasic").getString("keyStage", ""));
    }

    @Test
    public void basicWaitUnlocksTheStageAndShowsTheWaitDialog() {
        BasicActivity a = solveBasicQuestion1();
        // Wait keeps the player on question 1 but still unlocks stage 2, then opens the dialog
        // holding the okWaitBtn button.
        a.waitButton.performClick();
        assertEquals(1, a.currentQuestion);
        assertEquals("2", prefs("fileBasic").getString("keyStage", ""));
        assertFalse(a.infoDialog.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.okWaitBtn));
    }

    @Test
    public void basicLastStageShowsTheLevelDoneDialogWithStoreAndLater() {
        // Question 24 is the last. The seeded moves, clap count and + in cell 212 mean a single
        // drop of c into cell 213 solves it.
        prefs("fileBasic").edit().putString("question", "24").putString("keyStage", "24").apply();
        prefs("fileBasic24").edit().putString("keyClapCount", "33").putString("keyMoves", "33")
                .putString("target212", "+").apply();
        BasicActivity a = open(BasicActivity.class);
        drop(a.cButton, a.targetCell213);
        settle(3600);
        a.nextLevelButton.performClick();
        assertTrue(a.messageDialog.isShowing());
        assertEquals(ctx.getString(R.string.BasicDone), text(a.dialogText));
        assertEquals(ctx.getString(R.string.downloadApp), text(a.okButton));
        // Finishing the last stage records keyBasic2. The done dialog's OK button then reads as
        // the store download label, with a cancel button beside it.
        assertEquals("1", prefs("fileBasic").getString("keyBasic2", ""));
        a.cancelButton.performClick();
        assertFalse(a.messageDialog.isShowing());
    }

    @Test
    public void basicLevelDoneOkOpensTheStoreOnceKeyBasic2IsSet() {
        // With keyBasic1 already saved, the done dialog's OK starts an ACTION_VIEW intent and
        // closes the dialog.
        prefs("fileBasic").edit().putString("question", "1").putString("keyStage", "1").putString("keyBasic1", "1").apply();
        BasicActivity a = open(BasicActivity.class);
        a.showBasicDoneDialog();
        a.okButton.performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertFalse(a.messageDialog.isShowing());
    }

    @Test
    public void basicFirstLevelDoneHasOnlyOk() {
        // Without keyBasic1 the cancel row is hidden, and OK starts no activity.
        prefs("fileBasic").edit().putString("question", "1").putString("keyStage", "1").apply();
        BasicActivity a = open(BasicActivity.class);
        a.showBasicDoneDialog();
        assertEquals(View.GONE, a.cancelLayout.getVisibility());
        a.okButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void basicHintPopupShowsTheRowsAndTheSolution() {
        BasicActivity a = open(BasicActivity.class);
        // The hint icon opens hintDialog, and its play button opens confirmDialog. After this the
        // player holds 40 coins.
        a.findViewById(R.id.showHint).performClick();
        a.hintDialog.findViewById(R.id.playBtn).performClick();
        assertTrue(a.confirmDialog.isShowing());
        assertEquals(40, a.coins);
        String[] rows = ctx.getResources().getStringArray(R.array.BA1);
        assertEquals(rows[0], text(a.confirmDialog.findViewById(R.id.factors1)));
        // Hint rows come from the BA1 string array: entry 0 is the first factor row, and
        // showHintRow1 writes entry 4, the solution, into solutionView.
        a.showHintRow1.performClick();
        assertEquals(rows[4], text(a.solutionView));
        // The download row opens bigDialog with the download message. The test dismisses it before
        // checking that the close button shuts the hint popup.
        a.moreDownloadButton.performClick();
        assertEquals(ctx.getString(R.string.download_message), text(a.dialogText));
        a.bigDialog.dismiss();
        a.closeHintButton.performClick();
        assertFalse(a.confirmDialog.isShowing());
    }

    @Test
    public void basicTutorVideoOpensForTheLevelAndQuestion() {
        BasicActivity a = open(BasicActivity.class);
        a.showTutorDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The tutor fragment is found by its tag. Its web view loads a URL ending in the level
        // name and question number, here /Basic/1webm.
        TutorDialogFragment tutor = (TutorDialogFragment) a.getSupportFragmentManager().findFragmentByTag("tutorFrag");
        assertTrue(shadowOf(tutor.webView).getLastLoadedUrl().endsWith("/Basic/1webm"));
    }

    @Test
    public void basicQuestion24HintHasOnlyTheQuestionsTerms() {
        // Question 24's hint and solution must not mention x² or x³, which belong to other
        // questions.
        prefs("fileBasic").edit().putString("question", "24").putString("keyStage", "24").apply();
        BasicActivity a = open(BasicActivity.class);
        a.showHintPopup();
        a.showHintRow1.performClick();
        assertFalse(text(a.confirmDialog.findViewById(R.id.factors1)).contains("x²"));
        assertFalse(text(a.solutionView).contains("x³"));
    }

    @Test
    public void basicNavyThemeAndFontAfterTheSettingsChange() {
        // The settings are written only after the first start, so recreate() is what makes the
        // activity read them again. The second settle covers the start timer of the new instance.
        ActivityController<BasicActivity> c = start(BasicActivity.class);
        prefs("fileSettings").edit().putString("keyBlue", "1").putString("keyFont", "1").apply();
        BasicActivity a = c.recreate().get();
        settle(1000);
        int navy = ctx.getColor(R.color.navyBlue);
        // keyBlue gives the answer cells a navy background and keyFont the basker typeface.
        assertEquals(navy, ((ColorDrawable) a.targetCell11.getBackground()).getColor());
        assertEquals(ResourcesCompat.getFont(a, R.font.basker), a.targetCell11.getTypeface());
    }

    // ---------- Reverse differentiation ----------

    @Test
    public void reverseNewLevelShowsIntroAndTheQuestions() {
        ReverseActivity a = open(ReverseActivity.class);
        assertEquals(ctx.getString(R.string.intro_QB), text(a.dialogText));
        // The reverse game has 10 questions against the basic game's 24.
        assertEquals(10, a.equationSpinner.getCount());
        assertEquals(ctx.getString(R.string.reverse_differentiation2), text(a.levelDisplay));
        assertEquals("1", prefs("fileReverse").getString("question", ""));
        assertEquals("1", prefs("fileMath").getString("gameQuestion", ""));
    }

    @Test
    public void reverseResumesTheSavedQuestionAndCells() {
        prefs("fileReverse").edit().putString("question", "5").putString("keyStage", "5").apply();
        prefs("fileReverse5").edit().putString("target11", "f(x)").apply();
        ReverseActivity a = open(ReverseActivity.class);
        assertEquals(5, a.currentQuestion);
        assertEquals("f(x)", text(a.targetCell11));
        // Question 5 needs 39 pieces placed before it counts as solved.
        assertEquals(39, a.clapTarget);
    }

    @Test
    public void reverseRightDropFillsTheCell() {
        ReverseActivity a = open(ReverseActivity.class);
        // For reverse question 1, 8 belongs in cell 14; the drop is saved in fileReverse1.
        drop(a.btn8Text, a.targetCell14);
        assertEquals("8", text(a.targetCell14));
        assertEquals(1, a.moves);
        assertEquals("8", prefs("fileReverse1").getString("target14", ""));
        assertFalse(played(a, R.raw.wrong));
    }

    @Test
    public void reverseWrongDropAfterARightOnePlaysTheWrongSound() {
        ReverseActivity a = open(ReverseActivity.class);
        drop(a.btn8Text, a.targetCell14);
        drop(a.btn9Text, a.targetCell15);
        assertEquals("", text(a.targetCell15));
        assertEquals(2, a.moves);
        assertTrue(played(a, R.raw.wrong));
    }

    @Test
    public void reverseQuestion8TakesTheXOf6xNotA1() {
        prefs("fileReverse").edit().putString("question", "8").putString("keyStage", "8").apply();
        ReverseActivity a = open(ReverseActivity.class);
        // Cell 114 of question 8 takes the x of 6x, so dropping a 1 there leaves it empty, while x
        // is accepted.
        drop(a.btn1Text, a.targetCell114);
        assertEquals("", text(a.targetCell114));
        drop(a.xButton, a.targetCell114);
        assertEquals("x", text(a.targetCell114));
    }

    @Test
    public void reverseRevealDropCostsCoinsButNotForPremium() {
        ReverseActivity a = open(ReverseActivity.class);
        int before = a.coins;
        drop(a.revealImage, a.targetCell14);
        assertEquals("8", text(a.targetCell14));
        assertEquals(before - a.tokensDeduction, a.coins);

        // With keyPremium set, the reveal still fills cell 15 with its answer x, but the stored
        // 500 coins stay unchanged.
        prefs("fileMath").edit().putString("keyPremium", "1").putString("keyCoins", "500").apply();
        ReverseActivity premium = open(ReverseActivity.class);
        drop(premium.revealImage, premium.targetCell15);
        assertEquals("x", text(premium.targetCell15));
        assertEquals("500", prefs("fileMath").getString("keyCoins", ""));
    }

    /** Question 1 with 25 of its 26 pieces placed in 30 moves; the last piece is c. */
    private ReverseActivity solveReverseQuestion1() {
        // With 25 of the 26 pieces and 30 moves saved, dropping c into cell 211 makes 31 moves
        // against 26 expected.
        prefs("fileReverse").edit().putString("question", "1").putString("keyStage", "1").apply();
        prefs("fileReverse1").edit().putString("keyClapCount", "25").putString("keyMoves", "30").apply();
        ReverseActivity a = open(ReverseActivity.class);
        drop(a.cButton, a.targetCell211);
        settle(3600);
        return a;
    }

    @Test
    public void reverseSolvedQuestionOpensTheCompletedDialog() {
        ReverseActivity a = solveReverseQuestion1();
        assertTrue(a.infoDialog.isShowing());
        assertEquals("31", text(a.completedMovesText));
        assertEquals("26", text(a.expectedMovesText));
        ShadowLooper.idleMainLooper(7500, TimeUnit.MILLISECONDS);
        assertEquals(83, a.scoreProgressBar.getProgress());
        assertEquals("1", prefs("fileReverse").getString("keyReverse1", ""));
    }

    @Test
    public void reverseNextGoesOnAndUnlocksTheStage() {
        ReverseActivity a = solveReverseQuestion1();
        a.nextLevelButton.performClick();
        assertEquals(2, a.currentQuestion);
        assertEquals("2", prefs("fileReverse").getString("keyStage", ""));
        assertFalse(a.infoDialog.isShowing());
    }

    @Test
    public void reverseNextFromAnEarlierQuestionKeepsTheStage() {
        ReverseActivity a = solveReverseQuestion1();
        // Setting the field directly stands for a stage reached earlier, so Next must keep 5 and
        // not write 2.
        a.stage = 5; // reached before question 1 was played again
        a.nextLevelButton.performClick();
        assertEquals(2, a.currentQuestion);
        assertEquals("5", prefs("fileReverse").getString("keyStage", ""));
    }

    @Test
    public void reverseWaitUnlocksTheStageAndShowsTheWaitDialog() {
        ReverseActivity a = solveReverseQuestion1();
        a.waitButton.performClick();
        assertEquals(1, a.currentQuestion);
        assertEquals("2", prefs("fileReverse").getString("keyStage", ""));
        assertFalse(a.infoDialog.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.okWaitBtn));
    }

    @Test
    public void reverseLastStageShowsTheLevelDoneDialogWithStoreAndLater() {
        // Question 10 is the reverse game's last. The seeded counts and + in cell 214 leave only c
        // for cell 215.
        prefs("fileReverse").edit().putString("question", "10").putString("keyStage", "10").apply();
        prefs("fileReverse10").edit().putString("keyClapCount", "43").putString("keyMoves", "43")
                .putString("target214", "+").apply();
        ReverseActivity a = open(ReverseActivity.class);
        drop(a.cButton, a.targetCell215);
        settle(3600);
        a.nextLevelButton.performClick();
        assertTrue(a.messageDialog.isShowing());
        assertEquals(ctx.getString(R.string.ReverseDone), text(a.dialogText));
        assertEquals(ctx.getString(R.string.downloadApp), text(a.okButton));
        assertEquals("1", prefs("fileReverse").getString("keyReverse2", ""));
        a.cancelButton.performClick();
        assertFalse(a.messageDialog.isShowing());
    }

    @Test
    public void reverseLevelDoneOkOpensTheStoreOnceKeyReverse2IsSet() {
        prefs("fileReverse").edit().putString("question", "1").putString("keyStage", "1").putString("keyReverse1", "1").apply();
        ReverseActivity a = open(ReverseActivity.class);
        a.showReverseDoneDialog();
        a.okButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.messageDialog.isShowing());
    }

    @Test
    public void reverseHintPopupShowsTheRowsAndTheSolution() {
        ReverseActivity a = open(ReverseActivity.class);
        a.findViewById(R.id.showHint).performClick();
        a.hintDialog.findViewById(R.id.playBtn).performClick();
        assertTrue(a.confirmDialog.isShowing());
        String[] rows = ctx.getResources().getStringArray(R.array.RDA1);
        // The first factor view shows the question's own expression, and the second holds entry 0
        // of RDA1. In this game the solution is entry 3, not entry 4 as in the basic game.
        assertTrue(text(a.factorsText1).contains("8x³ + 6x²"));
        assertEquals(rows[0], text(a.factorsText2));
        a.showHintRow1.performClick();
        assertEquals(rows[3], text(a.solutionView));
        a.moreDownloadButton.performClick();
        assertEquals(ctx.getString(R.string.download_message), text(a.dialogText));
        a.bigDialog.dismiss();
        a.closeHintButton.performClick();
        assertFalse(a.confirmDialog.isShowing());
    }

    @Test
    public void reverseTutorVideoOpensForTheLevelAndQuestion() {
        ReverseActivity a = open(ReverseActivity.class);
        a.showTutorDialog();
        shadowOf(Looper.getMainLooper()).idle();
        TutorDialogFragment tutor = (TutorDialogFragment) a.getSupportFragmentManager().findFragmentByTag("tutorFrag");
        // The reverse tutor URL uses the Reverse level name with question 1.
        assertTrue(shadowOf(tutor.webView).getLastLoadedUrl().endsWith("/Reverse/1webm"));
    }

    @Test
    public void reverseNavyThemeAndFontAfterTheSettingsChange() {
        ActivityController<ReverseActivity> c = start(ReverseActivity.class);
        prefs("fileSettings").edit().putString("keyBlue", "1").putString("keyFont", "1").apply();
        ReverseActivity a = c.recreate().get();
        settle(1000);
        int navy = ctx.getColor(R.color.navyBlue);
        assertEquals(navy, ((ColorDrawable) a.targetCell11.getBackground()).getColor());
        assertEquals(ResourcesCompat.getFont(a, R.font.basker), a.targetCell11.getTypeface());
    }
}

package com.prirorio.calculusgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prirorio.calculusgame.game.DefiniteActivity;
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

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

/**
 * The definite-integrals game through its GameActivity base, started as the Games page starts it
 * (a plain intent to DefiniteActivity) and played with drag events on the answer cells.
 */
@RunWith(RobolectricTestRunner.class)
public class DefiniteGameTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String file) {
        return ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /** Lets the real-time Timer tasks (start 0.5 s, solved 3 s) post, then runs the main looper. */
    private static void settle(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the check holds (the game's Timer tasks run in real time). */
    private static void await(java.util.function.BooleanSupplier check) {
        // A 10 s deadline, polled every 50 ms. The final assertion turns a timeout into a failure
        // instead of a hang.
        long end = System.currentTimeMillis() + 10000;
        while (!check.getAsBoolean() && System.currentTimeMillis() < end) {
            settle(50);
        }
        assertTrue(check.getAsBoolean());
    }

    private ActivityController<DefiniteActivity> start() {
        ActivityController<DefiniteActivity> controller = Robolectric
                .buildActivity(DefiniteActivity.class, new Intent(ctx, DefiniteActivity.class)).setup();
        // The spinner's adapter is filled asynchronously after setup(). Tests that read the
        // question wait for it.
        await(() -> controller.get().equationSpinner.getAdapter() != null);
        return controller;
    }

    /** A game already under way: question q, stage reached, with the intro seen. */
    private DefiniteActivity resume(int question, int stage) {
        // apply() updates the in-memory preferences at once, so the activity built next reads this
        // question and stage.
        prefs("fileDefinite").edit().putString("question", String.valueOf(question))
                .putString("keyStage", String.valueOf(stage)).apply();
        return start().get();
    }

    private static DragEvent event(int action, View piece) {
        return DragEventBuilder.newBuilder().setAction(action).setLocalState(piece).build();
    }

    /** One drag of a piece onto a view: start, drop, end, as the drag listener receives them. */
    private static void drag(View.OnDragListener listener, View piece, View target) {
        // The listener is called directly with the target view, in the order start, drop, end, so
        // no real drag has to run.
        listener.onDrag(target, event(DragEvent.ACTION_DRAG_STARTED, piece));
        listener.onDrag(target, event(DragEvent.ACTION_DROP, piece));
        listener.onDrag(target, event(DragEvent.ACTION_DRAG_ENDED, piece));
    }

    /** A failed request of the main page or of a part of it: only isForMainFrame is asked. */
    private static WebResourceRequest request(boolean mainFrame) {
        // Every method of this proxy returns the boolean. Calling anything other than
        // isForMainFrame, such as getUrl, would fail with a ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static int id(String name) {
        // The intro texts are looked up by name (introText1 … introText10) so the loop can address
        // them by page number.
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", "com.prirorio.calculusgame");
    }

    // Job 1: a first run opens question 1, shows the balance and the spinner, then the intro.
    @Test
    public void firstRunOpensQuestionOneAndTheIntro() {
        DefiniteActivity a = start().get();

        assertEquals(1, a.currentQuestion);
        // Ten questions. The first is ∫⁵₁ 4x dx, and a first run shows a balance of 100.
        assertEquals(10, a.equationSpinner.getAdapter().getCount());
        assertEquals("Solve: ∫⁵₁ 4x dx", a.equationSpinner.getSelectedItem().toString());
        assertEquals("100", a.coinsText.getText().toString());
        assertEquals("1", prefs("fileDefinite").getString("question", ""));

        assertEquals(ctx.getString(R.string.intro_SB), a.dialogText.getText().toString());
        a.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("introFrag"));
        assertEquals("1", prefs("fileSettings").getString("keyIntro", ""));
    }

    // Job 1: the intro pages through texts 1 to 10, then its Start button closes it.
    @Test
    public void introPagesThroughItsTextsAndStartClosesIt() {
        DefiniteActivity a = start().get();
        a.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment intro = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("introFrag");
        View root = intro.requireView();

        for (int page = 1; page <= 10; page++) {
            root.findViewById(R.id.nextImage).performClick();
            assertEquals(View.VISIBLE, root.findViewById(id("introText" + page)).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.startBtn).getVisibility());
        }
        // The eleventh click, after page 10, hides the text and shows Start.
        root.findViewById(R.id.nextImage).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.introText10).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.startBtn).getVisibility());

        root.findViewById(R.id.startBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("introFrag"));
    }

    // Job 2: a right drop fills its cell and is saved; a wrong one fills nothing and sounds wrong.
    @Test
    public void rightDropFillsTheCellAndWrongDropDoesNot() {
        DefiniteActivity a = resume(1, 1);

        drag(a.cellDragListener, a.equalsButton, a.targetCell11);
        assertEquals("=", a.targetCell11.getText().toString());
        // Cells are saved per question, in fileDefinite<question>, under target<row><column>.
        assertEquals("=", prefs("fileDefinite1").getString("target11", ""));
        // clapCount counts only right drops. The wrong drop below leaves it at 1, while moves
        // counts both drops: 2.
        assertEquals(1, a.clapCount);
        assertTrue(shadowOf(a.soundPool).wasResourcePlayed(R.raw.correct));
        assertFalse(shadowOf(a.soundPool).wasResourcePlayed(R.raw.wrong));

        drag(a.cellDragListener, a.btn9Text, a.targetCell13);
        assertEquals("", a.targetCell13.getText().toString());
        assertEquals(1, a.clapCount);
        assertTrue(shadowOf(a.soundPool).wasResourcePlayed(R.raw.wrong));
        assertEquals("MOVES: 2", a.movesText.getText().toString());
    }

    // Job 2: a fraction is built from digits on the numerator and denominator, with the erasers.
    @Test
    public void fractionIsBuiltFromDigitsAndErasersAndFillsItsCell() {
        DefiniteActivity a = resume(4, 4);

        drag(a.dragListener, a.btn3Text, a.numeratorText);
        drag(a.dragListener, a.btn9Text, a.numeratorText);
        // The eraser removes the last digit: "39" becomes "3", and "85" becomes "8" below.
        a.numeratorEraser.performClick();
        drag(a.dragListener, a.btn8Text, a.denominatorText);
        drag(a.dragListener, a.btn5Text, a.denominatorText);
        a.denominatorEraser.performClick();
        assertEquals("3", a.numeratorText.getText().toString());
        assertEquals("8", a.denominatorText.getText().toString());

        drag(a.cellDragListener, a.fractionLayout, a.targetCell13);
        // The fraction goes into the cell in superscript/subscript form, 3 over 8 as ³⁄₈.
        assertEquals("³⁄₈", a.targetCell13.getText().toString());
        assertEquals("³⁄₈", prefs("fileDefinite4").getString("target13", ""));
    }

    // Job 3: the last right drop opens the completed dialog with moves, expected moves and accuracy.
    @Test
    public void solvedQuestionOpensCompletedDialogWithAccuracyAndNextUnlocks() {
        // 14 right drops and 19 moves saved. One more right drop makes 15 claps, which solves
        // question 1, and 20 moves.
        prefs("fileDefinite1").edit().putString("keyClapCount", "14").putString("keyMoves", "19")
                .apply();
        DefiniteActivity a = resume(1, 1);

        drag(a.cellDragListener, a.btn8Text, a.targetCell33);
        assertEquals(15, a.clapCount);
        // The solved dialog comes from a real-time Timer task (3 s), so the test waits for it to
        // exist before driving the looper.
        await(() -> a.infoDialog != null);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        assertTrue(a.infoDialog.isShowing());
        assertEquals("20", a.completedMovesText.getText().toString());
        assertEquals("15", a.expectedMovesText.getText().toString());
        // Accuracy = expected moves / moves × 100 = 15 / 20 × 100 = 75.
        assertEquals("75", a.accuracyScoreText.getText().toString());
        assertEquals(75, a.scoreProgressBar.getProgress());
        assertEquals("1", prefs("fileDefinite").getString("keyDefinite1", ""));

        a.nextLevelButton.performClick();
        assertFalse(a.infoDialog.isShowing());
        assertEquals(2, a.currentQuestion);
        assertEquals("2", prefs("fileDefinite").getString("keyStage", ""));
        // 15 is question 2's expected number of right drops. Question 3's is 23 (see the wait
        // test).
        assertEquals(15, a.clapTarget);
    }

    // Job 3: "Wait" unlocks the next stage and keeps the question shown, even after the wait OK.
    @Test
    public void waitUnlocksTheStageAndKeepsTheQuestion() {
        DefiniteActivity a = resume(3, 3);
        a.showCompletedDialog();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        a.waitButton.performClick();
        // The stage goes from 3 to 4 while the question stays at 3.
        assertEquals(4, a.stage);
        Dialog wait = latestDialog();
        wait.findViewById(R.id.okWaitBtn).performClick();
        assertEquals(3, a.currentQuestion);
        assertEquals(23, a.clapTarget);
        assertFalse(wait.isShowing());
    }

    // Job 3: after the last question the done dialog comes; its OK closes it.
    @Test
    public void lastQuestionShowsTheDefiniteDoneDialog() {
        DefiniteActivity a = resume(10, 10);
        a.showCompletedDialog();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        a.nextLevelButton.performClick();
        assertTrue(a.messageDialog.isShowing());
        assertEquals(ctx.getString(R.string.DefiniteDone), a.dialogText.getText().toString());
        // keyDefinite2 is set once question 10 is done, as keyDefinite1 is set after question 1.
        assertEquals("1", prefs("fileDefinite").getString("keyDefinite2", ""));
        a.okButton.performClick();
        assertFalse(a.messageDialog.isShowing());
    }

    // Job 3: Next from an earlier question goes on one question and keeps the stage reached.
    @Test
    public void nextFromAnEarlierQuestionKeepsTheStage() {
        DefiniteActivity a = resume(2, 5);
        a.showCompletedDialog();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);

        a.nextLevelButton.performClick();
        assertEquals(3, a.currentQuestion);
        // Next from question 2 does not lower the stage reached: it stays 5.
        assertEquals(5, a.stage);
        assertEquals("5", prefs("fileDefinite").getString("keyStage", ""));
    }

    // Job 4: previous/next move only within the unlocked stage; the spinner refuses a locked one.
    @Test
    public void nextAndPreviousStayWithinTheUnlockedStage() {
        DefiniteActivity a = resume(3, 3);

        a.previousButton.performClick();
        assertEquals(2, a.currentQuestion);
        assertEquals("2", prefs("fileMath").getString("gameQuestion", ""));
        a.forwardButton.performClick();
        // The second forward click would reach question 4, beyond stage 3, so it is refused with
        // the nextQn message.
        a.forwardButton.performClick();
        assertEquals(3, a.currentQuestion);
        assertEquals(ctx.getString(R.string.nextQn), a.dialogText.getText().toString());

        // Position 6 is question 7, which is locked. The spinner snaps back to position 2,
        // question 3, since positions are the question number minus 1.
        a.equationSpinner.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, a.currentQuestion);
        assertEquals(2, a.equationSpinner.getSelectedItemPosition());
    }

    // Job 4: a double tap on the answer card zooms it, and does not arm Back's exit.
    @Test
    public void doubleTapZoomsTheCardAndDoesNotArmBackExit() {
        DefiniteActivity a = resume(1, 1);

        tap(a.targetLayout);
        tap(a.targetLayout);
        assertTrue(a.zoomed);

        // The first Back only arms the exit and the second finishes. The double tap must not count
        // as the first Back.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same instant and point make one tap; two in a row make a double tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    // Job 5: the help dialog's HINT turns it to the hint, which costs 60 coins; its "show" row
    // reveals the solution.
    @Test
    public void hintSpendsSixtyCoinsAndShowsTheSolution() {
        DefiniteActivity a = resume(2, 2);

        a.movesButton.performClick();
        a.hintDialog.findViewById(R.id.hintBtn).performClick();
        TextView play = a.hintDialog.findViewById(R.id.playBtn);
        assertEquals(ctx.getString(R.string.Hint2), play.getText().toString());
        // 100 coins less the 60 for the hint leaves 40, and that is saved.
        play.performClick();
        assertEquals(40, a.coins);
        assertEquals("40", prefs("fileMath").getString("keyCoins", ""));

        assertTrue(a.confirmDialog.isShowing());
        // DIA2 holds question 2's hint texts; the first row is shown.
        assertEquals(ctx.getResources().getStringArray(R.array.DIA2)[0], a.factorsText1.getText().toString());
        a.showHintRow1.performClick();
        assertEquals("[x³]⁴₋₁ = 64 – (–1) = 65", a.solutionView.getText().toString());
    }

    // Job 5: short of coins, the hint shows the more-coins dialog and takes nothing.
    @Test
    public void hintWithTooFewCoinsShowsTheMoreCoinsDialog() {
        // 30 is below the hint's price of 60, so nothing is taken.
        prefs("fileMath").edit().putString("keyCoins", "30").apply();
        DefiniteActivity a = resume(1, 1);

        a.showHintText.performClick();
        a.hintDialog.findViewById(R.id.playBtn).performClick();
        assertEquals(30, a.coins);
        assertEquals(ctx.getString(R.string.moreCoins4), a.dialogText.getText().toString());
    }

    // Job 5: the tutor video for 60 coins opens the question's "Definite" video; its close ends it.
    @Test
    public void tutorVideoOpensForTheQuestion() {
        DefiniteActivity a = resume(3, 3);

        a.showTutorDialog();
        shadowOf(Looper.getMainLooper()).idle();
        TutorDialogFragment tutor = (TutorDialogFragment) a.getSupportFragmentManager().findFragmentByTag("tutorFrag");
        assertEquals("Definite", tutor.level);
        assertEquals(3, tutor.questionNumber);
        assertTrue(shadowOf(tutor.webView).getLastLoadedUrl().endsWith("/Definite/3webm"));
        // A failed part of the page (an icon) keeps the page; a failed page is blanked.
        WebViewClient client = shadowOf(tutor.webView).getWebViewClient();
        // The error argument is null because only the request is read.
        client.onReceivedError(tutor.webView, request(false), null);
        assertTrue(shadowOf(tutor.webView).getLastLoadedUrl().endsWith("/Definite/3webm"));
        client.onReceivedError(tutor.webView, request(true), null);
        assertEquals("about:blank", shadowOf(tutor.webView).getLastLoadedUrl());

        tutor.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("tutorFrag"));
    }

    // Job 6: the settings are saved and applied to the recreated screen.
    @Test
    public void settingsAreAppliedAfterTheRecreate() {
        prefs("fileDefinite").edit().putString("question", "1").putString("keyStage", "1").apply();
        ActivityController<DefiniteActivity> controller = start();
        DefiniteActivity a = controller.get();

        a.settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment settings = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("settingsFrag");
        View root = settings.requireView();
        root.findViewById(R.id.soundOnOff).performClick();
        root.findViewById(R.id.radioButton2).performClick();
        root.findViewById(R.id.radioButton4).performClick();
        ((android.widget.SeekBar) root.findViewById(R.id.magnifyBar)).setProgress(40);
        assertEquals("1", prefs("fileSettings").getString("keySound", ""));
        assertEquals("1", prefs("fileSettings").getString("keyBlue", ""));
        assertEquals("1", prefs("fileSettings").getString("keyFont", ""));
        assertEquals("40", prefs("fileSettings").getString("keyMagnify", ""));
        root.findViewById(R.id.rate_us).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("com.prirorio.calculusgame"));
        root.findViewById(R.id.feedback).performClick();
        assertEquals("mailto", shadowOf(a).getNextStartedActivity().getData().getScheme());

        root.findViewById(R.id.settingsOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DefiniteActivity b = controller.get();
        // settingsOk recreates the activity, so the controller now holds a new instance that reads
        // the saved settings.
        assertNotEquals(a, b);
        await(() -> b.equationSpinner.getAdapter() != null);
        assertEquals(ctx.getColor(R.color.navyBlue), ((ColorDrawable) b.targetCell11.getBackground()).getColor());
        assertNotEquals(a.btn1Text.getTypeface(), b.btn1Text.getTypeface());
        assertEquals(1.9f, b.portraitZoom, 0.001f);
    }

    // Job 6: Back on the settings dialog recreates the screen too.
    @Test
    public void settingsBackRecreatesTheScreen() {
        prefs("fileDefinite").edit().putString("question", "1").putString("keyStage", "1").apply();
        ActivityController<DefiniteActivity> controller = start();
        DefiniteActivity a = controller.get();
        a.settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment settings = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("settingsFrag");
        // A full Back press, down then up, on the dialog.
        settings.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(a, controller.get());
    }

    // Job 7: a resumed game restores the question, its cells and its moves.
    @Test
    public void resumeRestoresTheQuestionAndItsCells() throws Exception {
        prefs("fileDefinite2").edit().putString("target11", "=").putString("target13", "x")
                .putString("keyMoves", "4").putString("keyClapCount", "2").apply();
        DefiniteActivity a = resume(2, 3);

        assertEquals(2, a.currentQuestion);
        assertEquals(3, a.stage);
        // Question 2 is spinner position 1. The stage stays at 3 because it is saved separately
        // from the question.
        assertEquals(1, a.equationSpinner.getSelectedItemPosition());
        assertEquals("x", a.targetCell13.getText().toString());
        assertEquals("MOVES: 4", a.movesText.getText().toString());
        assertEquals(2, a.clapCount);
        assertEquals("2", prefs("fileMath").getString("gameQuestion", ""));
    }
}

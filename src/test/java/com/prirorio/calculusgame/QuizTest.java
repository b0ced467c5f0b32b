/*
 * Drives QuizMain end to end under Robolectric. Each test writes a chapter and level into the
 * fileQuiz preferences, builds the activity and advances the paused main looper by set amounts so
 * that timed dialogs appear. It then taps, swipes and reads back views, public fields and saved
 * keys. The helpers build on each other: open builds the activity, start also takes the intro's
 * Start Level, answer taps an option picked from the set's answer key, swipe flings a view, and
 * answerAll combines answer and swipe across a whole level. Before each test the billing and ad
 * test hooks are reset and the swipe hint is marked as seen, and ShadowNetworkDown makes the
 * network probe always report no network.
 */
package com.prirorio.calculusgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callbacks.DelayedRunnable;
import app.calculus.CalculusQuestionBank;
import app.calculus2.CalculusLesson;
import app.exercise.CalculusExerciseSet;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.prirorio.calculusgame.quiz.QuizMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.time.Duration;

/**
 * The quiz jobs, through QuizMain started as a chapter page starts it: fileQuiz quizChapter and
 * quizLevel, then the activity. Ads and billing are the stand-ins of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QuizTest.ShadowNetworkDown.class, instrumentedPackages = "app.callbacks")
public class QuizTest {

    /** No network: the quiz's probe (a host name lookup) answers 0. */
    @Implements(DelayedRunnable.class)
    public static class ShadowNetworkDown {
        /**
         * Robolectric fills this with the DelayedRunnable being shadowed, which gives run access
         * to its payload.
         */
        @RealObject
        private DelayedRunnable real;

        /**
         * Replaces run entirely, so no lookup happens: the payload is cast to QuizMain and
         * networkFlag is set to 0. The cast requires every DelayedRunnable run in these tests to
         * carry a QuizMain.
         */
        @Implementation
        protected void run() {
            ((QuizMain) real.payload).networkFlag = 0;
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * These are the same file names the activities use, so tests can seed keys such as quizChapter
     * and quizLevel and read back keys such as keyQ1C17 and keyUnlockedC18.
     */
    private final SharedPreferences quiz = ctx.getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
    /**
     * fileMath holds where the player left off, in gameChapter and gameQuestion.
     */
    private final SharedPreferences math = ctx.getSharedPreferences("fileMath", Context.MODE_PRIVATE);
    /**
     * Kept as a field so a test can later destroy the activity or fetch the instance made by a
     * recreate.
     */
    private ActivityController<QuizMain> controller;

    @Before
    public void freshStandIns() {
        // Resets the billing and ad test state so that a setting left by an earlier test cannot
        // carry over.
        BillingClient.testReset();
        RewardedAd.testLoadError = null;
        // The swipe hint has been seen: no extra dialog at each level start.
        quiz.edit().putString("keyHint", "1").commit();
    }

    private QuizMain open(String chapter, String level) {
        // commit writes synchronously, so the chapter and level are stored before onCreate reads
        // them.
        quiz.edit().putString("quizChapter", chapter).putString("quizLevel", level).commit();
        // setup runs create, start, post-create, resume and visible in that order.
        controller = Robolectric.buildActivity(QuizMain.class).setup();
        // Runs only the work that is due now: the first question is on screen, but the intro
        // dialog, which needs about 2 s, is not yet showing.
        idle(0);
        return controller.get();
    }

    private static void idle(long ms) {
        // idleFor moves the paused looper's clock forward by ms and runs whatever falls due in
        // that span. The idle that follows runs anything those tasks posted for the current time.
        // With idle(0), pending work is only flushed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the level and takes its intro's "Start Level". */
    private QuizMain start(String chapter, String level) {
        QuizMain qm = open(chapter, level);
        // The level's intro shows in messageDialog only after this delay, as
        // levelOpensWithItsSetsIntro checks.
        idle(2000);
        qm.messageDialog.findViewById(R.id.okBtn).performClick();
        idle(0);
        return qm;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps option A-D (down, up): the right one or, when right is false, another one. */
    private static void answer(QuizMain qm, boolean right) {
        // questionIndex counts from 1. This matches the key, whose index 0 holds "0" and whose
        // indexes 1 to 10 hold the letters.
        String key = qm.textSource.getAnswerKey()[qm.questionIndex];
        // A wrong tap only needs some other letter: A, or B when A is the right one.
        String letter = right ? key : (key.equals("A") ? "B" : "A");
        View option = letter.equals("A") ? qm.optionA : letter.equals("B") ? qm.optionB
                : letter.equals("C") ? qm.optionC : qm.optionD;
        // A down and an up at the same point, 50 ms apart and sharing downTime t, form a single
        // tap.
        long t = SystemClock.uptimeMillis();
        option.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        option.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Lets work posted for up to 250 ms run before the caller checks scores or saved keys.
        idle(250);
    }

    /** A horizontal fling across the question card: left for the next question. */
    private static void swipe(QuizMain qm, boolean left) {
        // questionLayout is the question card, which covers the prompt and the options.
        swipe(qm.questionLayout, left);
    }

    /** A horizontal fling that stays inside the view it starts on. */
    private static void swipe(View card, boolean left) {
        idle(100);   // past a tap's double-tap window, or the fling would count as a double tap
        long t = SystemClock.uptimeMillis();
        // Runs from 90% to 10% of the width for a left fling and the reverse for a right one. On a
        // 400 px card a left fling goes from 360 to 40 and passes 200 at the move event.
        float from = card.getWidth() * (left ? 0.9f : 0.1f);
        float to = card.getWidth() * (left ? 0.1f : 0.9f);
        float y = card.getHeight() / 2f;
        // All three events share downTime t, so the view treats them as one gesture lasting 60 ms.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, to, y, 0));
        // Lets the change of question run before the next step.
        idle(400);
    }

    /** Answers the ten questions, the first rightCount of them right. */
    private static void answerAll(QuizMain qm, int rightCount) {
        // There is no swipe after question 10, whose answer ends the level and brings up the
        // results.
        for (int n = 1; n <= 10; n++) {
            answer(qm, n <= rightCount);
            if (n < 10) swipe(qm, true);
        }
    }

    @Test
    public void levelOpensWithItsSetsIntro() {
        // In these tests, C1 level 7 is served by new CalculusExerciseSet(). getImages holds
        // question 1 as the prompt followed by options A to D, so index 2 is option B.
        QuizMain qm = open("C1", "7");
        CalculusExerciseSet set = new CalculusExerciseSet();
        assertEquals(set.getImages()[0], text(qm.questionText));
        assertEquals(set.getImages()[2], text(qm.optionBText));
        assertEquals("LEVEL 7", text(qm.levelText));
        // The intro dialog, with the set's heading and instructions, shows once 2 s have passed.
        idle(2000);
        assertTrue(qm.messageDialog.isShowing());
        assertEquals(set.getIntroTexts()[0], text(qm.dialogTitleView));
        assertEquals(set.getIntroTexts()[1], text(qm.dialogMessageView));
        // Until "Start Level" a tap is no answer.
        qm.optionA.performClick();
        assertEquals(0, qm.correctCount + qm.wrongCount);
        qm.messageDialog.findViewById(R.id.okBtn).performClick();
        idle(0);
        assertFalse(qm.messageDialog.isShowing());
        // levelWaiting is cleared by Start Level; while it is set, taps on options are not scored.
        assertFalse(qm.levelWaiting);
    }

    @Test
    public void rightAndWrongAnswersScoreAndSwipesMove() {
        QuizMain qm = start("C1", "7");
        // The fling starts on option B rather than on the card, yet it still moves from question 1
        // to question 2 without choosing B.
        swipe(qm.optionB, true);   // starts on an option: moves on, answers nothing
        assertEquals(2, qm.questionIndex);
        // Answers are saved per question, chapter and level: keyQ1C17 is question 1 of C1 level 7.
        // It stays empty because nothing was chosen.
        assertEquals("", quiz.getString("keyQ1C17", ""));
        assertEquals(0, qm.correctCount + qm.wrongCount);
        swipe(qm, false);
        answer(qm, true);
        assertEquals(1, qm.correctCount);
        // The saved value is the letter that was tapped, which here is the right one, key[1].
        assertEquals(new CalculusExerciseSet().getAnswerKey()[1], quiz.getString("keyQ1C17", ""));
        assertEquals(View.VISIBLE, qm.solutionButton.getVisibility());
        answer(qm, false);   // an answered question takes no second answer
        assertEquals(0, qm.wrongCount);
        swipe(qm, true);
        assertEquals(2, qm.questionIndex);
        // The progress text reads current question over ten.
        assertEquals("2/10", text(qm.progressText));
        assertEquals(new CalculusExerciseSet().getSteps()[0], text(qm.questionText));
        answer(qm, false);
        assertEquals(1, qm.wrongCount);
        // The score line has the form "Right: n    Wrong: m", with four spaces between the two
        // parts.
        assertEquals("Right: 1    Wrong: 1", text(qm.scoreText));
        swipe(qm, false);
        assertEquals(1, qm.questionIndex);
        // Back on question 1, which has been answered, the solution button opens question 1's
        // worked solution, getMessage.
        qm.solutionButton.performClick();
        idle(0);
        assertTrue(qm.quizDialog.isShowing());
        assertEquals(new CalculusExerciseSet().getMessage(),
                text(qm.quizDialog.findViewById(R.id.solutionText)));
        qm.quizDialog.findViewById(R.id.closeSolution).performClick();
        assertFalse(qm.quizDialog.isShowing());
    }

    @Test
    public void passMarkOf80UnlocksTheNextLevel() {
        QuizMain qm = start("C1", "7");
        // 8 of 10 is 80%, exactly the pass mark, and it passes;
        // belowPassMarkOffersARestartThatStartsClean shows that 7 of 10 does not.
        answerAll(qm, 8);
        assertTrue(qm.resultsDialog.isShowing());
        // The results dialog is up at once, but the passed message and the keyUnlockedC18 key only
        // appear after the 3 s wait.
        idle(3000);
        assertEquals("1", quiz.getString("keyUnlockedC18", ""));
        assertEquals(ctx.getString(R.string.passed_title), text(qm.dialogTitleView));
        qm.messageDialog.findViewById(R.id.okBtn).performClick();   // Next Level, after the ad
        // The 6 s wait covers the ad and the load of level 8, which is served by
        // CalculusQuestionBank(0).
        idle(6000);
        assertEquals(8, qm.level);
        assertEquals("8", quiz.getString("quizLevel", ""));
        assertEquals(new CalculusQuestionBank(0).getImages()[0], text(qm.questionText));
        idle(2000);
        assertEquals(new CalculusQuestionBank(0).getIntroTexts()[0], text(qm.dialogTitleView));
    }

    @Test
    public void belowPassMarkOffersARestartThatStartsClean() {
        QuizMain qm = start("C1", "7");
        // 7 of 10 is 70%, which is below the pass mark, so nothing unlocks.
        answerAll(qm, 7);
        idle(3000);
        assertEquals("", quiz.getString("keyUnlockedC18", ""));
        assertEquals(ctx.getString(R.string.not_passed_title), text(qm.dialogTitleView));
        qm.messageDialog.findViewById(R.id.okBtn).performClick();   // Restart
        idle(0);
        // Restart returns to question 1 with no score and clears the saved answers from keyQ1C17
        // to keyQ10C17.
        assertEquals(1, qm.questionIndex);
        assertEquals(0, qm.correctCount + qm.wrongCount);
        assertEquals("", quiz.getString("keyQ1C17", ""));
        assertEquals("", quiz.getString("keyQ10C17", ""));
        answer(qm, true);
        assertEquals(1, qm.correctCount);
    }

    @Test
    public void levelPickerOpensAnyLevel() {
        QuizMain qm = start("C1", "7");
        answer(qm, true);
        qm.menuButton.performClick();
        idle(0);
        // The menu's Levels entry shows the level buttons, one of which is level4Button.
        qm.menuDialog.findViewById(R.id.menuLevels).performClick();
        idle(0);
        qm.level4Button.performClick();
        idle(400);
        answer(qm, true);   // before the picked level's Start Level: not taken
        assertEquals(4, qm.level);
        assertEquals("4", quiz.getString("quizLevel", ""));
        assertEquals(0, qm.correctCount);
        assertEquals("", quiz.getString("keyQ1C14", ""));
        // C1 level 4 is served by CalculusLesson(1). The progress counter starts over at 1/10.
        assertEquals(new CalculusLesson(1).getImages()[0], text(qm.questionText));
        assertEquals("LEVEL 4", text(qm.levelText));
        assertEquals("1/10", text(qm.progressText));
        idle(2000);
        assertEquals(new CalculusLesson(1).getIntroTexts()[0], text(qm.dialogTitleView));
    }

    @Test
    public void levelWithoutASetSaysSo() {
        // C1 level 1 has no question set. The message shows at once, without the 2 s delay, and
        // the answer area stays hidden.
        QuizMain qm = open("C1", "1");
        assertTrue(qm.messageDialog.isShowing());
        assertEquals(ctx.getString(R.string.no_questions_title), text(qm.dialogTitleView));
        assertEquals(View.GONE, qm.answerLayout.getVisibility());
    }

    @Test
    public void theQuizSavesWhereThePlayerLeftOff() {
        QuizMain qm = start("C2", "2");
        answer(qm, true);
        swipe(qm, true);
        // fileMath records the chapter and the question on screen, which is 2 after one swipe
        // left.
        assertEquals("C2", math.getString("gameChapter", ""));
        assertEquals("2", math.getString("gameQuestion", ""));
        // The first instance is destroyed fully before another is opened, so the second one can
        // only know what was saved.
        controller.pause().stop().destroy();
        QuizMain again = open("C2", "2");
        // The level is restored at question 2 with its one right answer counted.
        assertEquals(2, again.questionIndex);
        assertEquals(1, again.correctCount);
    }

    @Test
    public void fontSizeSurvivesTheSettingsRecreate() {
        QuizMain qm = start("C1", "7");
        answer(qm, true);   // reopened at question 2, the first unanswered
        qm.menuButton.performClick();
        qm.menuDialog.findViewById(R.id.menuSettings).performClick();
        idle(0);
        // The Settings entry opens a DialogFragment under the tag quizSettings.
        DialogFragment settings = (DialogFragment) qm.getSupportFragmentManager().findFragmentByTag("quizSettings");
        assertNotNull(settings);
        View view = settings.requireView();
        view.findViewById(R.id.largeFont).performClick();
        // Choosing the large font saves keyLarge as "1" right away, before OK is pressed.
        assertEquals("1", quiz.getString("keyLarge", ""));
        view.findViewById(R.id.settingsOk).performClick();
        idle(0);
        // OK recreates the activity, so the controller now holds a new instance.
        QuizMain recreated = controller.get();
        // The expected size in pixels is the resource integer converted from sp using
        // scaledDensity; for example, 24 at 1.5 gives 36 px. The 0.5 px delta allows for rounding.
        float large = ctx.getResources().getInteger(R.integer.quiz_font_large)
                * ctx.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(large, recreated.questionText.getTextSize(), 0.5f);
        assertEquals("2/10", text(recreated.progressText));
        // The bar holds a percentage: question 2 of 10 gives 20.
        assertEquals(20, recreated.progressBar.getProgress());
    }

    @Test
    public void lastLevelOfAChapterMarksItDone() {
        // Passing C3 level 4 with 10 of 10 saves keyResultsC34 as "1" and shows the chapter-done
        // message.
        QuizMain qm = start("C3", "4");
        answerAll(qm, 10);
        idle(0);
        assertEquals("1", quiz.getString("keyResultsC34", ""));
        assertEquals(ctx.getString(R.string.chapter_done), text(qm.dialogMessageView));
    }

    @Test
    public void watchWithoutNetworkKeepsTheInternetDialogUp() {
        QuizMain qm = start("C1", "7");
        // Tapping the coins opens a dialog whose OK button is Watch. Because the probe reports 0,
        // the internet message replaces it, and the dialog stays up.
        qm.coinsText.performClick();
        idle(0);
        qm.messageDialog.findViewById(R.id.okBtn).performClick();   // Watch
        idle(0);
        assertTrue(qm.messageDialog.isShowing());
        assertEquals(ctx.getString(R.string.internet), text(qm.dialogMessageView));
    }
}

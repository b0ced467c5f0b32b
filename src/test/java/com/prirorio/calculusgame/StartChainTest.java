/*
 * Walks the app's opening screens under Robolectric: the splash LauncherActivity, MainDashboard
 * with its tabs and pager, LoginActivity, WelcomeActivity, and the chapter and game pages inside
 * the dashboard. Tests seed the fileMath and fileQuiz preferences, build an activity, run the main
 * looper, then check views, saved keys and the next started Intent. The two files carry state from
 * one screen to the next. The splash sets keyWelcome in fileMath, and the dashboard uses it with
 * keyUser to pick login or welcome. Login writes keyUser. The welcome screen reads where the
 * player left off. One hand-off runs on a timer off the main thread, so awaitNextStarted polls in
 * real time instead of moving the paused looper's clock.
 */
package com.prirorio.calculusgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prirorio.calculusgame.dashboard.MainDashboard;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.quiz.QuizMain;
import com.prirorio.calculusgame.startups.LauncherActivity;
import com.prirorio.calculusgame.startups.LoginActivity;
import com.prirorio.calculusgame.startups.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.chapter.DifferentiationFragment;
import app.chapter.GameFragment;

/** The start chain: splash, dashboard, login or welcome, chapter and game pages. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * Robolectric gives each test a fresh application, so both files start empty unless a test
     * seeds them.
     */
    private SharedPreferences math;
    private SharedPreferences quiz;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // These are the same file names the activities read, so what a test writes here is what
        // the screens see.
        math = context.getSharedPreferences("fileMath", Context.MODE_PRIVATE);
        quiz = context.getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        // The click sounds are created with MediaPlayer.create, which needs to know the media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static void idle() {
        // Runs every main-looper task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Runs the main looper until the activity starts another one (timers fire on their own thread). */
    private static Intent awaitNextStarted(Activity activity, long ms) throws InterruptedException {
        // Uses the wall clock rather than the looper's, because the timer runs on its own thread.
        // The loop gives up after ms and returns null, which
        // dashboardOpensNothingWithoutTheSplashFlag relies on.
        long end = System.currentTimeMillis() + ms;
        Intent next;
        do {
            // Sleeps first so the timer thread can post its work, then drains the looper and
            // checks. Each round takes at least 50 ms, so 5000 ms allows at most about 100 rounds.
            Thread.sleep(50);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        } while (next == null && System.currentTimeMillis() < end);
        return next;
    }

    private MainDashboard dashboard() {
        // setup runs the full start to visible. The idle then lets the pager attach its pages and
        // apply the saved tab.
        MainDashboard dashboard = Robolectric.buildActivity(MainDashboard.class).setup().get();
        idle();
        return dashboard;
    }

    // Job 1: the splash flags the greeting, plays its 600 ms title animation, then opens the dashboard.
    @Test
    public void launcherFlagsWelcomeAndOpensDashboardAfterItsAnimation() {
        // Up to create only. The splash has already set keyWelcome and scaled its title to 2x, but
        // it starts nothing until it is visible.
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).create();
        LauncherActivity launcher = controller.get();
        assertTrue(math.getBoolean("keyWelcome", false));
        assertEquals(2f, launcher.mTextView.getScaleX(), 0.01f);
        assertNull(shadowOf(launcher).getNextStartedActivity());

        controller.start().resume().visible();
        // Runs the 600 ms animation: the scale returns to 1, the dashboard is started and the
        // splash finishes.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertEquals(1f, launcher.mTextView.getScaleX(), 0.01f);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainDashboard.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    // Job 2: tab taps and page swipes stay in sync, the title follows, and the saved chapter picks the tab.
    @Test
    public void dashboardKeepsTabsPagesAndTitleInSyncAndReopensOnSavedChapter() {
        // apply updates the in-memory value at once, so the dashboard built next already reads C1.
        math.edit().putString("gameChapter", "C1").apply();
        MainDashboard dashboard = dashboard();
        // The saved chapter C1 selects tab 1, whose title is the integration tab's.
        assertEquals(1, dashboard.tabLayout.getSelectedTabPosition());
        assertEquals(1, dashboard.viewPager.getCurrentItem());
        assertEquals(string(R.string.tab_integration), dashboard.titleLabel.getText().toString());

        // A tap on tab 2 moves the pager there, and the title follows.
        dashboard.tabLayout.getTabAt(2).view.performClick();
        idle();
        assertEquals(2, dashboard.viewPager.getCurrentItem());
        assertEquals(string(R.string.tab_differentials), dashboard.titleLabel.getText().toString());

        // Moving the pager directly selects the matching tab, so the sync works in both
        // directions.
        dashboard.viewPager.setCurrentItem(3);
        idle();
        assertEquals(3, dashboard.tabLayout.getSelectedTabPosition());
        assertEquals(string(R.string.tab_games), dashboard.titleLabel.getText().toString());
    }

    @Test
    public void dashboardWithoutSavedChapterShowsTheFirstTabAndItsTitle() {
        // With no gameChapter saved, the dashboard shows tab 0, titled differentiation.
        MainDashboard dashboard = dashboard();
        assertEquals(0, dashboard.viewPager.getCurrentItem());
        assertEquals(string(R.string.tab_differentiation), dashboard.titleLabel.getText().toString());
    }

    // Job 3: 1.2 s after the dashboard opens, the splash's flag leads to login when no name is saved.
    @Test
    public void dashboardOpensLoginWhenFlaggedAndNoNameIsSaved() throws InterruptedException {
        math.edit().putBoolean("keyWelcome", true).apply();
        // The hand-off fires about 1.2 s after opening, and 5 s leaves room for the polling. With
        // no keyUser, login is opened.
        Intent next = awaitNextStarted(dashboard(), 5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dashboardOpensWelcomeWhenFlaggedAndANameIsSaved() throws InterruptedException {
        math.edit().putBoolean("keyWelcome", true).apply();
        // A saved name sends the same flag to the welcome screen instead.
        quiz.edit().putString("keyUser", "Ada").apply();
        Intent next = awaitNextStarted(dashboard(), 5000);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dashboardOpensNothingWithoutTheSplashFlag() throws InterruptedException {
        // 1800 ms is well past the 1.2 s delay, so null means nothing was started.
        assertNull(awaitNextStarted(dashboard(), 1800));
    }

    // Job 4: login rejects an empty name, saves a typed one and goes on to the welcome screen.
    @Test
    public void loginRejectsAnEmptyNameThenSavesTheNameAndOpensWelcome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the field empty, a toast is shown, nothing is saved and no activity starts.
        login.startButton.performClick();
        assertEquals("Please enter Username", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", quiz.getString("keyUser", ""));

        login.usernameField.setText("Ada");
        login.startButton.performClick();
        // The typed name is saved under keyUser in fileQuiz before the welcome screen opens.
        assertEquals("Ada", quiz.getString("keyUser", ""));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginIgnoresBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Back is ignored, so login stays open until a name is given.
        login.onBackPressed();
        assertFalse(login.isFinishing());
    }

    // Job 5: first run greets the user; "start" remembers it and closes.
    @Test
    public void welcomeFirstRunGreetsByNameAndStartRemembersIt() {
        quiz.edit().putString("keyUser", "Ada").apply();
        math.edit().putBoolean("keyWelcome", true).apply();
        // welcome is not "1" yet, so this counts as a first run.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(string(R.string.welcome1), text(welcome, R.id.welcomeText));
        // The saved name is shown in upper case.
        assertEquals("ADA", text(welcome, R.id.username));
        assertEquals(View.GONE, welcome.closeLayout.getVisibility());
        assertEquals(string(R.string.start), welcome.continueButton.getText().toString());
        // Opening the welcome screen clears the keyWelcome flag that the splash set.
        assertFalse(math.getBoolean("keyWelcome", true));

        welcome.continueButton.performClick();
        // Start saves welcome as "1", which later visits read as a return, and closes without
        // opening anything.
        assertEquals("1", quiz.getString("welcome", ""));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeBackOffersToResumeTheQuizLeftOff() {
        // welcome "1" marks a return, and a chapter other than GAME points to a quiz.
        quiz.edit().putString("welcome", "1").putString("quizLevel", "2").apply();
        math.edit().putString("gameChapter", "C1").putString("gameQuestion", "3").apply();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(string(R.string.welcome_back), text(welcome, R.id.welcomeText));
        // C1 shows as INTEGRATION; the level comes from fileQuiz and the question from fileMath.
        assertEquals("You left off at INTEGRATION – LEVEL 2 – QUESTION 3. Do you want to resume at that spot?",
                text(welcome, R.id.resumeText));

        welcome.continueButton.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(QuizMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeBackOffersToResumeTheGameLeftOff() {
        quiz.edit().putString("welcome", "1").apply();
        // gameChapter GAME points to a game, and keyMethod names which one.
        math.edit().putString("gameChapter", "GAME").putString("keyMethod", "BASIC INTEGRALS")
                .putString("gameQuestion", "4").apply();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("You were playing BASIC INTEGRALS – QUESTION 4. Do you want to resume at that spot?",
                text(welcome, R.id.resumeText));

        welcome.continueButton.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // BASIC INTEGRALS resumes in BasicActivity.
        assertEquals(BasicActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void welcomeResetForgetsTheUserAndOpensLogin() {
        quiz.edit().putString("welcome", "1").apply();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Reset clears welcome, sets keyLogin to "0", opens login and finishes the welcome screen.
        welcome.resetButton.performClick();
        assertEquals("", quiz.getString("welcome", ""));
        assertEquals("0", quiz.getString("keyLogin", ""));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    // Job 6: a locked level shows its locked text; once unlocked it opens the quiz at that level.
    @Test
    public void lockedLevelShowsItsLockedTextAndUnlockedLevelOpensTheQuiz() {
        ActivityController<MainDashboard> controller = Robolectric.buildActivity(MainDashboard.class).setup();
        idle();
        MainDashboard dashboard = controller.get();
        // The pager tags each page f followed by its item id, so f0 is the first page.
        DifferentiationFragment page =
                (DifferentiationFragment) dashboard.getSupportFragmentManager().findFragmentByTag("f0");

        // This card's level belongs to chapter C2. While keyUnlockedC22 is unset, a tap only shows
        // C2L2_unLock in a dialog.
        page.level2Card.performClick();
        Dialog locked = ShadowDialog.getLatestDialog();
        assertTrue(locked.isShowing());
        assertEquals(string(R.string.C2L2_unLock),
                ((TextView) locked.findViewById(R.id.dialogText)).getText().toString());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        // Index 2 of getCompoundDrawables is the end drawable, which is absent while the level is
        // locked.
        assertNull(page.level2Label.getCompoundDrawables()[2]);

        quiz.edit().putString("keyUnlockedC22", "1").apply();
        // The page re-reads the unlock key when it resumes; without the pause and resume, the
        // label would keep its locked look.
        controller.pause().resume();
        assertNotNull(page.level2Label.getCompoundDrawables()[2]);
        page.level2Card.performClick();
        // The tap writes the chapter and level that QuizMain reads, shows the loading dialog and
        // starts QuizMain.
        assertEquals("C2", quiz.getString("quizChapter", ""));
        assertEquals("2", quiz.getString("quizLevel", ""));
        assertTrue(page.loadingDialog.isShowing());
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(QuizMain.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOnTheDashboardFinishesTheTask() {
        MainDashboard dashboard = dashboard();
        // Back goes through the dispatcher, and with no page handling it, the dashboard finishes.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    // The pager drops pages that scroll out of reach; their Back handlers go with them.
    @Test
    public void backAfterThePagerDropsItsPagesStillClosesTheDashboard() {
        MainDashboard dashboard = dashboard();
        FragmentManager fragments = dashboard.getSupportFragmentManager();
        for (Fragment page : fragments.getFragments()) {
            // commitNow removes each page synchronously, along with any Back callbacks it
            // registered. The dashboard must still finish on Back afterwards.
            fragments.beginTransaction().remove(page).commitNow();
        }
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    // Job 7: a game card records the game and starts it.
    @Test
    public void gameCardRecordsTheGameAndStartsIt() {
        math.edit().putString("gameChapter", "GAME").apply();
        MainDashboard dashboard = dashboard();
        // With GAME saved, the pager opens on the game page, tagged f3.
        GameFragment page = (GameFragment) dashboard.getSupportFragmentManager().findFragmentByTag("f3");

        page.basicCard.performClick();
        // The card keeps gameChapter as GAME and saves the game's name in keyMethod, which the
        // welcome screen later uses to resume it.
        assertEquals("GAME", math.getString("gameChapter", ""));
        assertEquals("BASIC INTEGRALS", math.getString("keyMethod", ""));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(BasicActivity.class.getName(), next.getComponent().getClassName());
    }
}

package com.prirorio.calculusgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.prirorio.calculusgame.startups.LauncherActivity;
import com.prirorio.calculusgame.startups.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Host that starts the app under Robolectric the way a device does: LauncherActivity first, then
 * each activity the app itself starts, with the main looper running in between. On the login screen
 * it types a name and taps START, as a user would. Every screen reached is drawn to
 * target/screens/N-Name.png. Not part of the normal test run (see README.md, "Start the app"):
 *
 *   mvn -B test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppHost {

    private static final String NAME = "Ada";
    private final File screens = new File("target/screens");
    private int count;

    @Test
    public void start() throws Exception {
        // The device plays the click sounds the screens create (MediaPlayer.create).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // An existing folder is kept, and PNGs with the same names from an earlier run are
        // overwritten.
        screens.mkdirs();

        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The run ends once a screen starts nothing within 4 s, including a screen that only
        // finishes itself.
        while (screen != null) {
            draw(screen);
            // Only the login screen needs input; every other screen has to move on by itself.
            if (screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.username)).setText(NAME);
                screen.findViewById(R.id.startBtn).performClick();
            }
            Intent next = awaitNextStarted(screen, 4000);
            screen = next == null ? null : start(next);
        }
    }

    /** Starts the activity an intent of the app names, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component. An implicit intent, such as a store link, has a null
        // component and fails here.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the app's timers run until the screen starts another activity. */
    private static Intent awaitNextStarted(Activity activity, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent next;
        do {
            // The real sleep lets Timer threads reach their delays. Idling 50 ms then runs what
            // they posted, plus the looper's own due messages.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
        } while (next == null && System.currentTimeMillis() < end);
        return next;
    }

    private void draw(Activity activity) throws IOException {
        // This runs pending layout and 100 ms of posted work, so the picture shows more than the
        // first frame.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out and its width or height is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The count runs through the whole session, so the files sort in the order the screens
        // appeared, e.g. 1-LauncherActivity.png.
        File file = new File(screens, (++count) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("AppHost: " + file.getPath());
    }
}

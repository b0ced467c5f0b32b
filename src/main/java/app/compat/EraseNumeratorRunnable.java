/*
 * Runs one of three UI actions chosen by the kind code: kind 0 recreates the Activity held in
 * target, kind 4 resets a GameActivity's denominator eraser scale, and any other kind resets its
 * numerator eraser scale. Below API 28 the recreate path tries a reflective relaunch through
 * RecreateHelper, with SetFieldTask and UnregisterTask posted on its main handler around the call.
 * It falls back to Activity.recreate when that route is unavailable or throws.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.prirorio.calculusgame.game.GameActivity;

import java.lang.reflect.Method;

public final class EraseNumeratorRunnable implements Runnable {
    /**
     * Selects the branch in run; target must match it (an Activity for 0, a
     * GameActivity.ResetScaleTask for any other value) or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                // A finishing activity is left alone, so nothing is recreated during teardown.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // Stays false unless a branch has recreated the activity, so the final check
                    // can fall back to a plain recreate.
                    boolean done = false;
                    // reading the helper makes sure its static lookups have run
                    Class<?> threadClass = RecreateHelper.activityThreadClass;
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        done = true;
                    } else {
                        // On API 26 and 27 the reflective route needs relaunchMethod; on other
                        // levels below P it goes ahead. For example, on API 27 with relaunchMethod
                        // null this test fails, done stays false and the code ends at the plain
                        // recreate.
                        if (!(sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1)
                                || RecreateHelper.relaunchMethod != null) {
                            // If neither reflected stop method was found, the reflective route is
                            // skipped.
                            if (RecreateHelper.stopMethod != null || RecreateHelper.stopMethodLegacy != null) {
                                boolean reflectionOk = false;
                                try {
                                    // The activity's token and its main thread object are read
                                    // through reflected fields; if either is null, reflectionOk
                                    // stays false.
                                    Object token = RecreateHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityThread = RecreateHelper.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application app = activity.getApplication();
                                            final RecreateHelper.RecreateCallbacks callbacks = new RecreateHelper.RecreateCallbacks(activity);
                                            app.registerActivityLifecycleCallbacks(callbacks);
                                            // The token reaches the callbacks through a task
                                            // queued on the main handler before the relaunch
                                            // starts.
                                            RecreateHelper.mainHandler.post(new SetFieldTask(callbacks, token));
                                            try {
                                                boolean oreo = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1;
                                                if (oreo) {
                                                    // API 26/27: relaunch through the reflected method
                                                    Method m = RecreateHelper.relaunchMethod;
                                                    m.invoke(
                                                            activityThread,
                                                            token, null, null, 0, false, null, null, false, false);
                                                    reflectionOk = true;
                                                } else {
                                                    activity.recreate();
                                                    reflectionOk = true;
                                                }
                                            } catch (Throwable ignored) {
                                                // falls back to a plain recreate below
                                            } finally {
                                                // Queued on the same handler after the token task,
                                                // so the callbacks are unregistered whether the
                                                // relaunch call returned or failed.
                                                RecreateHelper.mainHandler.post(new UnregisterTask(app, callbacks));
                                            }
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // A failure while reading the reflected fields also ends in
                                    // the plain recreate.
                                    reflectionOk = false;
                                }
                                if (reflectionOk) {
                                    done = true;
                                }
                            }
                        }
                    }
                    if (!done) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4: {
                // The denominator eraser's twin of the default branch.
                GameActivity activity = ((GameActivity.ResetScaleTask) target).owner;
                activity.denominatorEraser.setScaleX(1.0f);
                activity.denominatorEraser.setScaleY(1.0f);
                return;
            }
            default: {
                // Returns the numerator eraser to scale 1.0 on both axes.
                GameActivity activity = ((GameActivity.ResetScaleTask) target).owner;
                activity.numeratorEraser.setScaleX(1.0f);
                activity.numeratorEraser.setScaleY(1.0f);
            }
        }
    }

    public EraseNumeratorRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

// Stand-in for androidx core's package-private ActivityRecreator (not public API): only the handles
// EraseNumeratorRunnable kind 0, SetFieldTask and UnregisterTask use. It looks nothing up, so every
// handle is null and kind 0 always ends in its plain Activity.recreate().
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateHelper {
    public static final Class<?> activityThreadClass = null;
    public static final Field tokenField = null;
    public static final Field mainThreadField = null;
    public static final Method stopMethod = null;
    public static final Method stopMethodLegacy = null;
    public static final Method relaunchMethod = null;
    public static final Handler mainHandler = null;

    public static final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object token;

        public RecreateCallbacks(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}

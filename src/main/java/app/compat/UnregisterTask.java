/*
 * Runnable that removes a RecreateHelper.RecreateCallbacks instance from the Application's
 * activity lifecycle callbacks when it runs, so the removal can be queued on a handler.
 */
package app.compat;

import android.app.Application;

public final class UnregisterTask implements Runnable {

    public final Application application;
    public final RecreateHelper.RecreateCallbacks callbacks;

    public UnregisterTask(Application application, RecreateHelper.RecreateCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}

/*
 * Runnable that stores the given value in the token field of a RecreateHelper.RecreateCallbacks
 * instance when it runs.
 */
package app.compat;

public final class SetFieldTask implements Runnable {

    public final RecreateHelper.RecreateCallbacks target;
    public final Object value;

    public SetFieldTask(RecreateHelper.RecreateCallbacks target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        target.token = value;
    }
}

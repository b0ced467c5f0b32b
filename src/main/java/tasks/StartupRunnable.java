package tasks;

/**
 * The splash's 990 ms timer step. It is built with nothing, so it holds no screen and changes
 * nothing: the splash opens the dashboard itself when its title animation ends.
 */
public final class StartupRunnable implements Runnable {

    /**
     * The body is empty, so running it any number of times has no effect.
     */
    @Override
    public void run() {
    }
}

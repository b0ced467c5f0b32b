/*
 * Thread-safe boolean latch: tryOpen opens it and wakes every thread waiting in block, and close
 * lets it be opened again.
 */
package app.compat;

public final class Gate {
    public boolean open;
    public Gate() {
    }

    public Gate(boolean open) {
        this.open = open;
    }

    public Gate(boolean open, int variant) {
        this.open = open;
    }

    public synchronized void close() {
        open = false;
    }

    public synchronized boolean tryOpen() {
        if (open) {
            return false;
        }
        open = true;
        notifyAll();
        return true;
    }

    /**
     * Waits while closed; an interrupt does not end the wait, and the thread's interrupt status is
     * set again before returning.
     */
    public synchronized void block() {
        boolean interrupted = false;
        while (!open) {
            try {
                wait();
            } catch (InterruptedException ignored) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}

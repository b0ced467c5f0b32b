// Stand-in for kotlinx.coroutines' internal CompletedExceptionally (not public API): the cause a, the handled-flag updater b, the constructor.
package app.tutor;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class l_2 {
    public static final AtomicIntegerFieldUpdater<l_2> b = AtomicIntegerFieldUpdater.newUpdater(l_2.class, "handled");
    public final Throwable a;
    public volatile int handled;

    public l_2(Throwable cause, boolean handled) {
        this.a = cause;
        this.handled = handled ? 1 : 0;
    }
}

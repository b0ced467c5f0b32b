/*
 * Dispatcher whose b() hands back this same instance and whose a() always returns true; toString
 * defers to the superclass.
 */
package app.tutor;

import app.tutor.q0_2;

public final class ImmediateDispatcher extends m7.h_2 implements q0_2 {
    @Override
    public final ImmediateDispatcher b() {
        return this;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}

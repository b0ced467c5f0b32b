// Stand-in for kotlinx.coroutines' JobSupport (the members used here are internal API): only what ContinuationJob calls or overrides.
package app.tutor;

public abstract class z0 {
    public z0(boolean active) {
    }

    public abstract void H(Object parent);

    public abstract void m(Object state);

    public abstract void G(o_2 exception);

    public abstract String v();

    public abstract void N(Object state);

    public abstract Object F();

    public abstract Object R(Object state, Object proposedUpdate);

    public String K() {
        return getClass().getSimpleName();
    }

    public boolean a() {
        return false;
    }
}

// Stand-in for kotlinx.coroutines' internal Incomplete state (not public API): only the two members
// ImmediateDispatcher overrides, a() (is active) and b() (its node list).
package app.tutor;

public interface q0_2 {
    boolean a();

    ImmediateDispatcher b();
}

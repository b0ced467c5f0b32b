// Stand-in for a kotlinx.coroutines internal exception hand-off (not public API): only a(); it hands nothing on.
package app.tutor;

public final class w_2 {
    public static void a(v6.f context, o_2 exception) {
    }
}

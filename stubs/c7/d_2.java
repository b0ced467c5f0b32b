// Stand-in for kotlinx.coroutines' internal job-state symbols (not public API): q (already complete), r (done at once), s (retry).
package c7;

public final class d_2 {
    public static final Object q = new Object();
    public static final Object r = new Object();
    public static final Object s = new Object();
}

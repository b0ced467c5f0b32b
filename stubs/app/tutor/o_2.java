// Stand-in for a kotlinx.coroutines internal (not public API): what ContinuationJob.G receives and hands to w_2.a.
package app.tutor;

public interface o_2 {
}

// Stand-in for kotlinx.coroutines' Job under the minified name ContinuationJob uses: only its context key b_2.g.
package app.tutor;

public interface u0_2 {
    final class b_2 {
        public static final b_2 g = new b_2();
    }
}

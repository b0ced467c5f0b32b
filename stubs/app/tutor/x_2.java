// Stand-in for kotlinx.coroutines' scope interface under the minified name ContinuationJob uses; none of its members is called.
package app.tutor;

public interface x_2 {
}

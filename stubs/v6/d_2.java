// Stand-in for Kotlin's Continuation under the minified names the code uses: getContext() and the result hand-off d().
package v6;

public interface d_2<T> {
    f getContext();

    void d(Object result);
}

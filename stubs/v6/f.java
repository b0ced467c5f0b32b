// Stand-in for Kotlin's CoroutineContext under the minified names the code uses: only the look-up b() and the join r().
package v6;

public interface f {
    Object b(Object key);

    f r(Object element);
}

// Stand-in for Kotlin's Result helpers under the minified name the code uses: a() gives a result's failure; with no failure wrapper here, none.
package t6;

public final class b_2 {
    public static Throwable a(Object result) {
        return null;
    }
}

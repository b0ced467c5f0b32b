// Stand-in for Play services' Task (not served), under the minified names the code uses: only what
// ReportDispatcher asks, k() (succeeded), i() (cancelled) and g() (the exception).
package v4;

public interface g_2<T> {
    boolean k();

    boolean i();

    Exception g();
}

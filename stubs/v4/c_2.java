// Stand-in for Play services' task completion listener (not served), under the minified names the code
// uses: only i(), which ReportDispatcher implements.
package v4;

public interface c_2<T> {
    void i(g_2<T> task);
}

// Stand-in for Play services' root telemetry config manager (not served), under the minified names the
// code uses: only the instance a() and its config a, which is absent here.
package e4;

public final class l_2 {
    private static final l_2 instance = new l_2();
    public m_2 a;

    public static l_2 a() {
        return instance;
    }
}

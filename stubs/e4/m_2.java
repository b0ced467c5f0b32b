// Stand-in for Play services' root telemetry configuration (not served), under the minified names the
// code uses: only the fields ReportDispatcher reads.
package e4;

public class m_2 {
    public boolean h;
    public boolean i;
    public int g;
    public int j;
    public int k;
}

// Stand-in for Play services' connection telemetry configuration (not served), under the minified names
// the code uses: only the fields ReportDispatcher reads.
package e4;

public class d_2 {
    public boolean h;
    public boolean i;
    public int[] j;
    public int k;
    public int[] l;
}

// Stand-in for a Play services internal connection info (not served), under the minified names the
// code uses: only its telemetry config j.
package e4;

public class o0_2 {
    public d_2 j;
}

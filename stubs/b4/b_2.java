// Stand-in for Play services' ConnectionResult (not served), under the minified name the code uses:
// only the error code h that ReportDispatcher reads.
package b4;

public class b_2 {
    public int h;
}

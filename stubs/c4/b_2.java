// Stand-in for Play services' ApiException (not served), under the minified name the code uses: only
// the status g that ReportDispatcher reads.
package c4;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public Status g;
}

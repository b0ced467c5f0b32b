// Stand-in for a Google Mobile Ads SDK internal (not served): the parcel helper ll1 calls after
// reading a request's arguments; this stand-in checks nothing.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class he {
    public static void b(Parcel parcel) {
    }
}

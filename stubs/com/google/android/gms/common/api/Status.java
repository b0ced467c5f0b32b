// Stand-in for Play services' Status (not served): only the fields ReportDispatcher reads under their
// minified names, the status code h and the connection result k.
package com.google.android.gms.common.api;

public final class Status {
    public int h;
    public b4.b_2 k;
}

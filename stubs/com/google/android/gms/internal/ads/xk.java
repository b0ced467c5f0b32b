// Stand-in for a Google Mobile Ads SDK internal (not served): the flag type of ll, with only the two factories ll calls.
package com.google.android.gms.internal.ads;

public final class xk {
    public static xk a(String key, long defaultValue) {
        return new xk();
    }

    public static xk c(String key, boolean defaultValue) {
        return new xk();
    }
}

// Stand-in for an internal type of the Google Mobile Ads SDK (not served here): returned by v_2.y only.
package com.google.android.gms.internal.ads;

public interface n0_2 {
}

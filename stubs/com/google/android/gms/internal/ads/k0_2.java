// Stand-in for an internal type of the Google Mobile Ads SDK (not served here): named by v_2.h only.
package com.google.android.gms.internal.ads;

public interface k0_2 {
}

// Stand-in for a Google Mobile Ads SDK internal (not served): the interface ll1 implements; ll1 calls none of its members.
package com.google.android.gms.internal.ads;

public interface ml1 {
}

// Stand-in for a Google Mobile Ads SDK internal (not served): the binder stub base of ll1, with only
// the constructor and the transaction hook ll1 uses.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class ge {
    public ge(String descriptor) {
    }

    public abstract boolean D4(int code, Parcel data, Parcel reply);
}

// Stand-in for Play services' AbstractSafeParcelable (not served), the base of the Google Mobile
// Ads SDK's parcelables such as o00: only describeContents, which o00 does not declare itself.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

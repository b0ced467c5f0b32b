/*
 * Holds two strings, four booleans and two string lists as a safe-parcelable value. The
 * constructor fixes every field once, and writeToParcel writes them all inside one object header
 * in a fixed order.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.quiz.TangentQuestions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class o00 extends AbstractSafeParcelable {
    public final String h;
    public final boolean l;
    public final String g;
    public final List k;
    public final List n;
    public final boolean j;
    public final boolean i;
    public final boolean m;

    /**
     * Arguments map by position: str to g, str2 to h, the four flags to i, j, l and m in order,
     * list to k and list2 to n.
     */
    public o00(String str, String str2, boolean firstFlag, boolean secondFlag, List list, boolean thirdFlag, boolean fourthFlag, List list2) {
        List list3;
        this.g = str;
        this.h = str2;
        this.i = firstFlag;
        this.j = secondFlag;
        this.k = list;
        this.l = thirdFlag;
        this.m = fourthFlag;
        // A null second list becomes an empty ArrayList, so n is never null, while k keeps
        // whatever is passed, null included.
        if (list2 == null) {
            list3 = new ArrayList();
        } else {
            list3 = list2;
        }
        this.n = list3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is needed by finishObjectHeader at the end, which closes the
        // header around every field written in between.
        int headerPosition = TangentQuestions.beginObjectHeader(parcel, 20293);
        TangentQuestions.writeString(parcel, 2, this.g);
        TangentQuestions.writeString(parcel, 3, this.h);
        TangentQuestions.writeBoolean(parcel, 4, this.i);
        TangentQuestions.writeBoolean(parcel, 5, this.j);
        // Field ids 2 to 9 must match what the parcel's reader expects; changing one breaks parcels
        // already written.
        TangentQuestions.writeStringList(parcel, 6, this.k);
        TangentQuestions.writeBoolean(parcel, 7, this.l);
        TangentQuestions.writeBoolean(parcel, 8, this.m);
        TangentQuestions.writeStringList(parcel, 9, this.n);
        TangentQuestions.finishObjectHeader(parcel, headerPosition);
    }
}

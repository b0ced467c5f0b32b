/*
 * Receives binder calls for the IGassClearcut interface descriptor passed to the superclass,
 * reading each call's arguments from the incoming parcel and dropping them. D4 dispatches on the
 * transaction code; a handled code ends with writeNoException on the reply parcel and returns
 * true.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class ll1 extends ge implements ml1 {
    public ll1() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override // com.google.android.gms.internal.ads.ge
    public final boolean D4(int i, Parcel parcel, Parcel parcel2) {
        // Codes 2 to 8 are handled and read their arguments in call order, with code 3 reading
        // none; any other code returns false and writes no reply.
        if (i == 2) {
            IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            parcel.readString();
            he.b(parcel);
            parcel2.writeNoException();
            return true;
        } else if (i != 3) {
            if (i == 4) {
                parcel.createIntArray();
                he.b(parcel);
            } else if (i != 5) {
                if (i == 6 || i == 7) {
                    parcel.readInt();
                    he.b(parcel);
                } else if (i == 8) {
                    IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    parcel.readString();
                    parcel.readString();
                    he.b(parcel);
                } else {
                    return false;
                }
            } else {
                parcel.createByteArray();
                he.b(parcel);
            }
            parcel2.writeNoException();
            return true;
        } else {
            parcel2.writeNoException();
            return true;
        }
    }
}

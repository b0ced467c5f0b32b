// Stand-in for Play services' IObjectWrapper (not served, used by the Google Mobile Ads SDK): only
// Stub.asInterface, which ll1 calls; no remote object is wrapped here, so it answers null.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper {
    final class Stub {
        /**
         * Gives null for any binder, while an AIDL asInterface gives null only for a null binder.
         */
        public static IObjectWrapper asInterface(IBinder binder) {
            return null;
        }
    }
}

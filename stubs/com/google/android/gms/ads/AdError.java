// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

public class AdError {

    /**
     * Drops all three arguments, unlike the SDK's AdError, which keeps them for its getters.
     */
    public AdError(int code, String message, String domain) {
    }
}

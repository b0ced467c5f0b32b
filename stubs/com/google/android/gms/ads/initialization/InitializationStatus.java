// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {

    /** No mediation adapters are present in the stand-in, so the map is empty. */
    Map<String, Object> getAdapterStatusMap();
}

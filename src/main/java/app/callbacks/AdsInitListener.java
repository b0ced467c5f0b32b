/*
 * Serves as the Mobile Ads initialization callback; the InitializationStatus it receives, with
 * each adapter's state, is never read.
 */
package app.callbacks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Nothing happens on completion; onInitializationComplete is left empty.
 */
public final class AdsInitListener
        implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}

package app.callbacks;

import j3.GameCompletionListener;

/**
 * Nothing happens on completion; onComplete is left empty.
 */
public final class AdsInitListener
        implements GameCompletionListener {

    @Override
    public final void onComplete() {
    }
}

/*
 * Receives the completion of ad SDK initialization and ignores it; the status is never read.
 */
package app.quiz.ui;

public final class QuizCallback
        implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(
            com.google.android.gms.ads.initialization.InitializationStatus initializationStatus){
    }
}

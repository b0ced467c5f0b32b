/*
 * Registered on a ValueAnimator, it runs once per animation frame, so the text and the bar move
 * together through the animated range.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import com.prirorio.calculusgame.game.GameActivity;

/**
 * Mirrors the animated value into the completed dialog's accuracy text and bar.
 */
public final class ProgressUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {

    public final GameActivity gameActivity;

    public ProgressUpdateListener(GameActivity gameActivity) {

        this.gameActivity = gameActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        GameActivity gameActivity = this.gameActivity;
        gameActivity.accuracyScoreText.setText(animator.getAnimatedValue().toString());
        // The animated value must print as an integer, as from ValueAnimator.ofInt; a value such
        // as "42.0" would make parseInt throw.
        gameActivity.scoreProgressBar.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
    }
}

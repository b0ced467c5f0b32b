/*
 * Waits 800 ms with ticks every 400 ms that do nothing, then clears the hint, shows the answer,
 * saves it to progress preferences and plays the correct sound.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.prirorio.calculusgame.game.GameActivity;

public final class TextBlinkTimer extends CountDownTimer {
    public final String answerText;
    public final GameActivity activity;
    public final TextView hintView;
    public final TextView answerView;
    public TextBlinkTimer(GameActivity activity, TextView hintView, TextView answerView,
            String answerText) {
        super(800,400);
        this.activity = activity;
        this.hintView = hintView;
        this.answerView = answerView;
        this.answerText = answerText;
    }

    @Override public void onTick( long millisUntilFinished ) {}

    @Override public void onFinish() {
        hintView.setText("");
        answerView.setText(answerText);
        // The answer view's resource entry name is the preference key, so each answer view keeps
        // its own saved answer; a view without an id makes this throw Resources.NotFoundException.
        final String fragmentKeyToAnswer = activity.getResources()
                .getResourceEntryName(answerView.getId());
        activity.progressPrefs.edit().putString(fragmentKeyToAnswer,answerText).apply();
        activity.playSound(activity.correctSoundId);
    }
}

/*
 * After a one-second delay, puts the final limit text into the cell that autoFillWithLimits has
 * just filled, saves it under the cell's entry name, plays the correct sound and announces the
 * insertion.
 */
package com.prirorio.calculusgame.game;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

public final class LimitInsertTimer extends CountDownTimer {
    public final GameActivity activity;
    public final TextView view;
    public final String text;

    public LimitInsertTimer(GameActivity activity, TextView view, String text) {
        // onFinish fires 1000 ms after start(); the 500 ms ticks do nothing.
        super(1000L, 500L);
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    public final void onFinish() {
        this.view.setText(this.text);
        GameActivity gameActivity = this.activity;
        String resourceEntryName = gameActivity.getResources().getResourceEntryName(this.view.getId());
        gameActivity.progressPrefs.edit().putString(resourceEntryName, this.text).apply();
        gameActivity.playSound(gameActivity.correctSoundId);
        Toast.makeText(gameActivity, "Limits auto-inserted", Toast.LENGTH_LONG).show();
    }

    public final void onTick(long millisUntilFinished) {
    }
}

package ui;

import android.view.View;

import com.prirorio.calculusgame.game.DefiniteActivity;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 is the "show" row of the definite level's hint popup: it writes entry 4 of the
     * current question's hint array, the solution, into the solution row.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                DefiniteActivity activity = (DefiniteActivity) target;
                // Question n reads hintArray n, so every array needs at least five entries or
                // index 4 throws.
                String[][] hints = {activity.hintArray1, activity.hintArray2, activity.hintArray3,
                        activity.hintArray4, activity.hintArray5, activity.hintArray6, activity.hintArray7,
                        activity.hintArray8, activity.hintArray9, activity.hintArray10};
                // A question outside 1..10 leaves the solution row as it was instead of indexing
                // out of range.
                if (activity.currentQuestion >= 1 && activity.currentQuestion <= hints.length) {
                    activity.solutionView.setText(hints[activity.currentQuestion - 1][4]);
                }
            }
            break;
        }
    }
}

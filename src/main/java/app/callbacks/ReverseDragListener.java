/*
 * Passes each drag event on a view, together with the owning activity, to
 * ReverseActivity.handleDragEvent. It returns true for every event, so the view keeps receiving
 * the rest of the drag.
 */
package app.callbacks;

import android.view.DragEvent;
import android.view.View;

import com.prirorio.calculusgame.game.ReverseActivity;

/**
 * Forwards every drag event to ReverseActivity.handleCellDrag.
 */
public final class ReverseDragListener implements View.OnDragListener {
    public final ReverseActivity reverseActivity;

    public ReverseDragListener(ReverseActivity reverseActivity) {
        this.reverseActivity = reverseActivity;
    }

    @Override
    public final boolean onDrag(View v, DragEvent event) {
        ReverseActivity.handleDragEvent(reverseActivity, v, event);
        return true;
    }
}

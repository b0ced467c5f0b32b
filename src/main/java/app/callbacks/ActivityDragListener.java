/*
 * Passes each drag event with the stored activity to BasicActivity.onTargetDrag and always returns
 * true, so the view keeps receiving the remaining events of the drag.
 */
package app.callbacks;

import android.view.DragEvent;
import android.view.View;

import com.prirorio.calculusgame.game.BasicActivity;

public final class ActivityDragListener implements View.OnDragListener {
    public final BasicActivity activity;
    public ActivityDragListener(BasicActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onDrag(View view, DragEvent dragEvent) {
        BasicActivity.onTargetDrag(activity,view,dragEvent);
        return true;
    }
}

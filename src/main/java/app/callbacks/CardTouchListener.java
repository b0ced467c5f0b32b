/*
 * Touch handler that pans the touched view sideways and toggles zoom on a double tap, keeping all
 * gesture state in fields of GameActivity. ACTION_DOWN records the finger-to-view offset and the
 * extra layout width, ACTION_MOVE clamps the new X and applies it only while zoomed, and ACTION_UP
 * counts the press as a tap when dragState is 0. Two taps within 250 ms toggle zoomState and
 * animate targetLayout between scale 1 and a fixed zoom that depends on orientation.
 */
package app.callbacks;

import android.content.res.Configuration;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.GameActivity;

public final class CardTouchListener
        implements View.OnTouchListener {

    public final GameActivity gameActivity;

    public CardTouchListener(GameActivity gameActivity) {

        this.gameActivity = gameActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        GameActivity gameActivity = this.gameActivity;
        int actionMasked = event.getActionMasked();
        boolean handled = false;

        // ACTION_DOWN stores the offset between the view and the finger. overflowWidth is the layout
        // width minus the screen width.
        if (actionMasked == MotionEvent.ACTION_DOWN) {

            handled = true;
            gameActivity.dragOffsetX = view.getX() - event.getRawX();
            // An offset below 10 marks the gesture as a possible tap; dragState 0 is what
            // ACTION_UP later checks.
            if (gameActivity.dragOffsetX < 10.0f) {

                gameActivity.dragState = 0.0f;
            }
            gameActivity.overflowWidth = gameActivity.targetLayoutWidth - gameActivity.screenWidth;
        }

        if (actionMasked != MotionEvent.ACTION_UP) {

            if (actionMasked == MotionEvent.ACTION_MOVE) {

                handled = true;
                // Keeps the distance from the finger that the view had at ACTION_DOWN: raw X 300
                // with offset -120 gives 180.
                float newX = event.getRawX() + gameActivity.dragOffsetX;
                // In landscape the bound is overflowWidth/8, otherwise overflowWidth/4. Integer division
                // comes before the cast, so -403/8 gives -50, not -50.375.
                if (gameActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    // Worked case, overflowWidth -400: the bound is -50, so newX 70 fails the
                    // first test, passes 70 > 50 and becomes 50, while newX -80 becomes -50.
                    if (newX < ((float) (gameActivity.overflowWidth / 8))) {

                        newX = (float) (gameActivity.overflowWidth / 8);

                    } else if (newX > ((float) (gameActivity.overflowWidth / 8)) * -1.0f) {

                        newX = (((float) (gameActivity.overflowWidth / 8)) * -1.0f);
                    }

                } else if (newX < ((float) (gameActivity.overflowWidth / 4))) {

                    newX = (float) (gameActivity.overflowWidth / 4);

                } else if (newX > ((float) (gameActivity.overflowWidth / 4)) * -1.0f) {

                    newX = (((float) (gameActivity.overflowWidth / 4)) * -1.0f);
                }

                // The position is clamped on every move, but the view only moves while zoomed;
                // unzoomed drags still update dragState.
                if (gameActivity.zoomed) {

                    view.setX(newX);
                    Log.d("newX", String.valueOf(newX));
                    Log.d("newX", String.valueOf(gameActivity.overflowWidth));
                }

                // Any move marks the gesture as a drag, unless the ACTION_DOWN offset was below
                // 10, in which case it still counts as a tap.
                gameActivity.dragState = 2.0f;
                if (gameActivity.dragOffsetX < 10.0f) {

                    gameActivity.dragState = 0.0f;
                }

            }

        } else {

            handled = true;

            // Only taps reach the double-tap check; drags leave lastTapTime unchanged.
            if (gameActivity.dragState == 0.0f) {

                // a second tap within 250 ms toggles the zoom
                long previousTapTime = gameActivity.lastTapTime;
                gameActivity.lastTapTime = System.currentTimeMillis();
                // Example: a previous tap at 1000 ms and this one at 1200 ms gives 1200 < 1250, so
                // zoom toggles; at 1300 ms only the time is recorded.
                if (gameActivity.lastTapTime < (previousTapTime + 250L)) {

                    gameActivity.zoomState = !gameActivity.zoomState;
                    if (gameActivity.zoomState) {

                        if (gameActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                            // Landscape zooms less (1.25) than portrait (1.5); these scales are
                            // fixed here, not taken from portraitZoom or landscapeZoom, and
                            // translationX returns to 0.
                            gameActivity
                                    .targetLayout
                                    .animate()
                                    .translationX(0.0f)
                                    .translationX(0.0f)
                                    .scaleX(1.25f)
                                    .scaleY(1.25f)
                                    .setDuration(200L);

                        } else {

                            gameActivity
                                    .targetLayout
                                    .animate()
                                    .translationX(0.0f)
                                    .translationX(0.0f)
                                    .scaleX(1.5f)
                                    .scaleY(1.5f)
                                    .setDuration(200L);
                        }

                        // zoomed, not zoomState, is what gates panning in ACTION_MOVE; both change
                        // together here.
                        gameActivity.zoomed = true;
                        gameActivity.zoomButton.setImageResource(R.drawable.ic_fullscreen_exit);

                    } else {

                        gameActivity
                                .targetLayout
                                .animate()
                                .translationX(0.0f)
                                .translationX(0.0f)
                                .scaleX(1.0f)
                                .scaleY(1.0f)
                                .setDuration(200L);

                        gameActivity.zoomed = false;
                        gameActivity.zoomButton.setImageResource(R.drawable.ic_fullscreen);
                    }
                }
            }
        }

        // DOWN, MOVE and UP return true; any other action, such as ACTION_CANCEL, returns false
        // and leaves all state untouched.
        return handled;
    }
}

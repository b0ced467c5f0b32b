package app.quiz.ui;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.prirorio.calculusgame.quiz.QuizMain;

/**
 * Touches pass straight to a GestureDetector; swipes are handled in the nested listener.
 */
@SuppressLint("ClickableViewAccessibility")
public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(QuizMain quizMain) {
        gestureDetector = new GestureDetector(quizMain, new SwipeGestureListener());
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        /**
         * Returning true on down is required, or the detector never reports the later fling.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            float diffY;
            float diffX;

            try {
                diffY = e2.getY() - e1.getY();
                diffX = e2.getX() - e1.getX();
                // Only a swipe that is mostly horizontal and exceeds 100 px and 100 px/s moves
                // between questions; the right cast holds only for a QuizMainWrapper.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100.0F && Math.abs(velocityX) > 100.0F) {
                        // the quiz screen's subclass holds the activity
                        if (diffX > 0) {
                            ((QuizMainWrapper) SwipeTouchListener.this).quizMain.showPreviousQuestion();
                        } else {
                            ((QuizMainWrapper) SwipeTouchListener.this).quizMain.showNextQuestion();
                        }
                        return true;
                    }
                } else {
                    if (Math.abs(diffY) > 100.0F && Math.abs(velocityY) > 100.0F) {
                        // vertical swipes are ignored
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // A fling that moved between questions is consumed (returned true above); any other is not.
            return false;
        }
    }

}

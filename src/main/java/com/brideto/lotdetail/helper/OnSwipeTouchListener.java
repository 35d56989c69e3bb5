/*
 * Turns a press and its release into one of four swipe callbacks, which subclasses override; the
 * defaults do nothing. The press coordinates are kept in fields and compared with those of the
 * release. A move must exceed MIN_DISTANCE pixels on an axis to count.
 */
package com.brideto.lotdetail.helper;

import android.view.MotionEvent;
import android.view.View;

public abstract class OnSwipeTouchListener implements View.OnTouchListener {

    static final int MIN_DISTANCE = 200;
    private float downX, downY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN has no break, so it runs on into the release block with zero deltas.
            // Those match no swipe, and the method returns false.
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
            }
            case MotionEvent.ACTION_UP: {
                float upX = event.getX();
                float upY = event.getY();

                // Deltas are press minus release, so a positive deltaX is a leftward move and a
                // positive deltaY an upward one. For example, down at 500,300 and up at 150,350
                // gives deltaX 350 and deltaY -50, which is a right-to-left swipe.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // horizontal swipe detection
                if (Math.abs(deltaX) > MIN_DISTANCE && Math.abs(deltaY) < MIN_DISTANCE) {
                    // left or right
                    if (deltaX < 0) {
                        this.onLeftToRightSwipe();
                        return true;
                    }
                    if (deltaX > 0) {
                        this.onRightToLeftSwipe();
                        return true;
                    }
                }

                // vertical swipe detection
                if (Math.abs(deltaY) > MIN_DISTANCE) {
                    // top or down
                    if (deltaY < 0) {
                        this.onTopToBottomSwipe();
                        return true;
                    }
                    if (deltaY > 0) {
                        this.onBottomToTopSwipe();
                        return true;
                    }
                }
                // Vertical is tested only after the horizontal test fails, so a diagonal with both
                // deltas above 200 counts as vertical. A deltaY of exactly 200 passes neither test
                // and ends here with false.
                break;
            }
        }
        return false;
    }

    public void onLeftToRightSwipe() {
    }

    public void onRightToLeftSwipe() {
    }

    public void onTopToBottomSwipe() {
    }

    public void onBottomToTopSwipe() {
    }
}

/*
 * Feeds a gesture lock view a one-finger stroke: ACTION_DOWN at the first point, ACTION_MOVE at
 * each later point and ACTION_UP at the last, all sharing one down time.
 */
package zhx.application.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Draws a pattern on a gesture lock view with one finger, through the points 1-9 (row by row) of its centred 3x3 board. */
final class Gesture {

    private Gesture() {
    }

    static void draw(View view, int... points) {
        // A view that was never laid out gets an exact 900 by 900 layout so that the board has a
        // size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 900, 900);
        }
        float w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float board = Math.min(w, h);
        // The board is the largest square inside the padding, centred along the longer side.
        float left = view.getPaddingLeft() + (w - board) / 2f;
        float top = view.getPaddingTop() + (h - board) / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Point p is in column (p-1)%3 and row (p-1)/3, at the centre (2k+1)/6 of the board on
            // each axis: point 5 lands at the board's middle, point 9 at five sixths across and
            // down.
            float x = left + board / 6f * (((points[i] - 1) % 3) * 2 + 1);
            float y = top + board / 6f * (((points[i] - 1) / 3) * 2 + 1);
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10,
                    i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // ACTION_UP comes 5 ms after the last point at the same place; a single point gives
            // DOWN then UP, and an empty array sends nothing.
            if (i == points.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}

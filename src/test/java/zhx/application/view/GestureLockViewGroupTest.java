/*
 * Feeds synthetic one-finger strokes to a GestureLockViewGroup laid out as a 900-pixel square, and
 * records every listener callback as a string in arrival order. The tests then check that a match
 * reports true with the tries left, that each miss reports one try fewer and the miss after the
 * last try reports exceed. They also check that a too-short stroke uses no try and that a new
 * answer restores the count. Each draw ends with reset.
 */
package zhx.application.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zhx.application.view.gesture.GestureLockViewGroup;

/** The lock screen and the gesture settings rest on the pattern check and its count of tries. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockViewGroupTest {

    /**
     * draw aims at cell centres of this square: 150, 450 or 750 pixels on each axis.
     */
    private static final int SIZE = 900;

    private GestureLockViewGroup view;
    /**
     * Holds "four", "exceed" or isAnswer/count/pattern for each callback, e.g. "false/4/1,4,7,8".
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        view = new GestureLockViewGroup(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, SIZE, SIZE);
        view.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
            @Override
            public void onFourCountError() {
                events.add("four");
            }

            @Override
            public void onUnmatchedExceedBoundary() {
                events.add("exceed");
            }

            @Override
            public void onGestureBoolean(boolean isAnswer, int count, String gestureString) {
                events.add(isAnswer + "/" + count + "/" + gestureString);
            }
        });
    }

    /** Draws through the points 1-9 (row by row) with one finger. */
    private void draw(int... points) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // Point 6, for example: (6-1)%3 = 2 gives x = 150 * 5 = 750, and (6-1)/3 = 1 gives y =
            // 150 * 3 = 450.
            float x = SIZE / 6f * (((points[i] - 1) % 3) * 2 + 1);
            float y = SIZE / 6f * (((points[i] - 1) / 3) * 2 + 1);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // All events share one down time and are 10 ms apart; the up event 5 ms after the last
            // one, at the same spot, ends the stroke.
            view.onTouchEvent(MotionEvent.obtain(time, time + i * 10, action, x, y, 0));
            if (i == points.length - 1) {
                view.onTouchEvent(MotionEvent.obtain(time, time + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        view.reset();
    }

    @Test
    public void rightPatternMatchesAndWrongOnesCountDownToTheLimit() {
        view.setAnswer("1,2,3,6".split(","));
        draw(1, 2, 3, 6);
        // A match reports 5 tries.
        assertEquals("true/5/1,2,3,6", events.get(0));

        draw(1, 4, 7, 8);
        draw(1, 4, 7, 8);
        draw(1, 4, 7, 8);
        draw(1, 4, 7, 8);
        assertEquals("false/4/1,4,7,8", events.get(1));
        // Each miss reports one fewer, from 4 on the first miss down to 1 on the fourth.
        assertEquals("false/1/1,4,7,8", events.get(4));

        draw(1, 4, 7, 8);
        // The fifth miss fires exceed instead of another count, and nothing else is recorded.
        assertEquals("exceed", events.get(5));
        assertEquals(6, events.size());
    }

    @Test
    public void shortPatternIsRejectedWithoutUsingATry() {
        view.setAnswer("1,2,3,6".split(","));
        draw(1, 2, 3);
        // A three-point stroke fires only "four" and uses no try, since the next miss still
        // reports 4.
        assertEquals("four", events.get(0));
        draw(9, 8, 7, 4);
        assertEquals("false/4/9,8,7,4", events.get(1));
    }

    @Test
    public void withoutAnswerAnyPatternIsAcceptedAndCrossedPointsJoin() {
        // "".split(",") gives one empty string, and with that answer any stroke matches.
        view.setAnswer("".split(","));
        draw(1, 3, 9, 7);
        // Points passed over are joined: 1 to 3 takes in 2, 3 to 9 takes in 6 and 9 to 7 takes in
        // 8, giving seven points.
        assertEquals("true/5/1,2,3,6,9,8,7", events.get(0));
    }

    @Test
    public void newAnswerRestoresTheTries() {
        view.setAnswer("1,2,3,6".split(","));
        draw(7, 8, 9, 6);
        draw(7, 8, 9, 6);
        view.setAnswer("7,8,9,6".split(","));
        draw(1, 2, 3, 5);
        assertEquals("false/4/1,2,3,5", events.get(2));
        // Two misses leave 3 tries, yet after the new answer the next miss reports 4 again.
        assertTrue(events.get(1).startsWith("false/3/"));
    }
}

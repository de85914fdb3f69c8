/*
 * Checks a window the way a finger on a phone would meet it, and taps views the same way. faults
 * walks the whole view tree from the root of the given view's window; for every visible control of
 * the app that is clickable or shows text, it reports at most one fault: no size, lying off the
 * window (or a scrolling parent off the window), a middle that a real touch does not reach, or
 * text matching its background colour. reached and tap both send touch events to the root at the
 * view's centre and run the main looper so pressed states and clicks happen as on a device.
 */
package zhx.application.host;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * How a window lies on a phone's screen: each of the app's own controls and texts that shows (an id of the app, and
 * clickable or with a text) must have a size, lie on the screen (or in a scrolling parent that does) and take a touch
 * at its middle where it shows; a text must not have its background's colour. Taps go in as touches at a view's middle.
 */
public final class Fit {

    private Fit() {
    }

    /** The faults of the window that holds the view, each as "id: what". */
    public static List<String> faults(View anyView) {
        // Starting from the root lets any view of a window, or of a dialog, stand for the whole
        // window.
        View root = anyView.getRootView();
        List<String> out = new ArrayList<>();
        check(root, root, out);
        return out;
    }

    private static void check(View root, View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Invisible views return early above, so nothing under a hidden parent is checked either.
        if (isOwn(view) && (view.isClickable() || hasText(view))) {
            String name = view.getResources().getResourceEntryName(view.getId());
            Rect box = onScreen(view);
            Rect window = onScreen(root);
            View scroller = scroller(view);
            // Inside a scroller, only the part of the window the scroller covers can be touched;
            // if they do not overlap, no touch test is done.
            Rect visible = new Rect(window);
            if (scroller != null && !visible.intersect(onScreen(scroller))) {
                visible.setEmpty();
            }
            // An empty list is allowed to have no size.
            boolean emptyList = view instanceof AdapterView && ((AdapterView<?>) view).getCount() == 0;
            if ((view.getWidth() == 0 || view.getHeight() == 0) && !emptyList) {
                out.add(name + ": 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
            } else if (scroller == null ? !window.contains(box) : !window.contains(onScreen(scroller))) {
                out.add(name + ": off the screen " + (scroller == null ? box : onScreen(scroller)).toShortString());
            } else if (view.isClickable() && view.isEnabled() && !(view instanceof AdapterView)
                    && visible.contains(box.centerX(), box.centerY()) && !reached(root, view, box)) {
                out.add(name + ": a touch at its middle does not reach it");
            } else if (view instanceof TextView && ((TextView) view).getCurrentTextColor() == background(view)) {
                out.add(name + ": text in its background's colour");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(root, group.getChildAt(i), out);
            }
        }
    }

    private static boolean isOwn(View view) {
        // Resource ids of the app's own package carry 0x7f in their top byte, so framework and
        // unnamed ids are skipped; the package name check excludes library resources.
        return view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                && view.getResources().getResourcePackageName(view.getId()).equals("zhx.application");
    }

    private static boolean hasText(View view) {
        return view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The outermost parent that scrolls its content (a list, a pager, a scroll view), or null. */
    private static View scroller(View view) {
        View found = null;
        // The loop keeps overwriting found, so the outermost scrolling parent wins over nested
        // ones.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AdapterView || p instanceof RecyclerView || p instanceof ViewPager) {
                found = (View) p;
            }
        }
        return found;
    }

    private static int background(View view) {
        // The first ancestor with any background decides; a background that is not a plain colour,
        // or none at all, gives 0.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() != null) {
                return v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
            }
        }
        return 0;
    }

    /** Presses at the view's middle as a finger would and tells whether the view (or one inside it) took it. */
    private static boolean reached(View root, View view, Rect box) {
        long now = SystemClock.uptimeMillis();
        int[] rootAt = new int[2];
        root.getLocationOnScreen(rootAt);
        // Touch coordinates are relative to the root; a box centred at screen (180, 400) in a
        // dialog whose root lies at (40, 300) is pressed at (140, 100).
        float x = box.exactCenterX() - rootAt[0];
        float y = box.exactCenterY() - rootAt[1];
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(down);
        // Waits past the tap timeout so the pressed state, which is set after a delay inside
        // scrolling parents, has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        boolean pressed = pressed(view);
        // A cancel rather than an up ends the press, so the check never clicks the control.
        MotionEvent cancel = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0);
        root.dispatchTouchEvent(cancel);
        shadowOf(Looper.getMainLooper()).idle();
        return pressed;
    }

    /**
     * A press taken by a child inside the view also counts as reaching it.
     */
    private static boolean pressed(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view as a finger would, at its middle, once the screen is drawn and the view is found on it. */
    public static void tap(View view) {
        // Running the looper first gives layout and drawing time to place the view before its
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Rect box = onScreen(view);
        View root = view.getRootView();
        // A tap the test cannot land on the screen fails at once, instead of silently pressing
        // something else.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !onScreen(root).contains(box.centerX(), box.centerY())) {
            throw new AssertionError(view + " cannot be tapped at " + box.toShortString());
        }
        int[] rootAt = new int[2];
        root.getLocationOnScreen(rootAt);
        long now = SystemClock.uptimeMillis();
        float x = box.exactCenterX() - rootAt[0];
        float y = box.exactCenterY() - rootAt[1];
        // Down, a short wait, then up at the same point makes a tap that the view handles as a
        // click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a list row answers once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 50));
    }
}

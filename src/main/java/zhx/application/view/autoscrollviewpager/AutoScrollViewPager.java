/*
 * Pages a ViewPager forward on a timer driven by one self-reposting Runnable on the main-thread
 * Handler. mAutoScroll says whether the timer should run, and mStoppedByTouch marks a pause caused
 * by a finger, so lifting the finger resumes only what the touch paused. Each scheduling path
 * removes pending posts first so the task is not queued twice.
 */
package zhx.application.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 按固定间隔自动翻页的 ViewPager（首页广告轮播）。
 * 手指按住时暂停，松开后继续；到最后一页时回到第一页。
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 3000;

    private long mInterval = DEFAULT_INTERVAL;
    private boolean mAutoScroll = false;
    /**
     * True only between a touch-down that paused auto-scroll and the matching up or cancel.
     */
    private boolean mStoppedByTouch = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (mAutoScroll) {
                // The task reposts itself only while mAutoScroll is set, which is how stopping
                // breaks the loop.
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 自动翻页间隔（毫秒）
     */
    public void setInterval(long interval) {
        // Zero or negative falls back to 3000 ms; while running, the countdown restarts with the
        // new interval.
        mInterval = interval > 0 ? interval : DEFAULT_INTERVAL;
        if (mAutoScroll) {
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, mInterval);
        }
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        mStoppedByTouch = false;
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mStoppedByTouch = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or a single page there is nothing to page to.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            // Wrapping from the last page to the first jumps without animation.
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mAutoScroll) {
            mStoppedByTouch = true;
            mAutoScroll = false;
            // Clearing mAutoScroll and the pending post pauses paging while the finger is down.
            mHandler.removeCallbacks(mScrollTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mStoppedByTouch) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching drops the pending post but keeps mAutoScroll, so reattaching resumes paging.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            mHandler.removeCallbacks(mScrollTask);
            mHandler.postDelayed(mScrollTask, mInterval);
        }
    }
}

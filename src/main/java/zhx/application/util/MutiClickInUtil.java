/*
 * Debounces clicks across the whole app with one shared timestamp, so a click within one second of
 * the last accepted click on any view counts as fast.
 */
package zhx.application.util;

import android.os.SystemClock;

/**
 * 防止连续快速点击
 */
public class MutiClickInUtil {
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starting one interval in the past means the first call is never rejected, even when
     * elapsedRealtime is still small just after boot.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    private MutiClickInUtil() {
    }

    /**
     * @return true 表示距上一次点击不足1秒（本次点击应忽略）
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        // Only accepted clicks move the timestamp, so rejected taps do not extend the blocked
        // window.
        lastClickTime = now;
        return false;
    }
}

/*
 * Converts dp to pixels using the screen density.
 */
package zhx.application.common.calendar.indicator.buildins;

import android.content.Context;

/**
 * 尺寸换算
 */
public final class UIUtil {

    private UIUtil() {
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result: 3dp at density 1.5 gives 5.
        return (int) (dpValue * density + 0.5);
    }
}

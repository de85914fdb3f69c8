/*
 * Converts dp and sp values to whole pixels using the system display metrics, so the result
 * ignores any per-context density override.
 */
package zhx.application.util;

import android.content.res.Resources;

/**
 * dp/sp 转像素（按系统显示密度）
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

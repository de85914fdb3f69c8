/*
 * Converts dp to pixels by display density, rounding to nearest: 10dp at density 2.625 gives 26.
 */
package zhx.application.util;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public class UnitUtil {

    private UnitUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

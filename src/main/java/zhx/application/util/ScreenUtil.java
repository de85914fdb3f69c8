/*
 * Reads the screen width and height in pixels from the context's display metrics and derives the
 * height of a popup placed below the status bar.
 */
package zhx.application.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 从状态栏下方铺满的弹出窗高度：屏幕高度减状态栏高度
     */
    public static int getPopupHeight(Context context) {
        // Example: a height of 2340 px with a 66 px status bar gives 2274 px.
        return getScreenHeight(context) - AppUtil.getStatusBarHeight(context);
    }
}

/*
 * Keeps the first-start flag as a boolean in the same "config" preferences file that
 * SharedPrefUtils uses, under its own key.
 */
package zhx.application.util;

import android.content.Context;

/**
 * 首次启动标记：启动页读取，首次引导页看完后写入
 */
public class SharedPrefUtil {
    private static final String KEY_NOT_FIRST = "not_first_start";

    private SharedPrefUtil() {
    }

    /**
     * @return true 表示已经不是第一次启动（引导页已看过）
     */
    public static boolean getNotFirst(Context context, boolean defValue) {
        // defValue is returned until setNotFirst has stored a value; the application context lets
        // any context be passed.
        return context.getApplicationContext()
                .getSharedPreferences(SharedPrefUtils.PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_NOT_FIRST, defValue);
    }

    public static void setNotFirst(Context context, boolean notFirst) {
        // commit writes synchronously, so the flag is on disk when the call returns; on the main
        // thread it blocks for that write.
        context.getApplicationContext()
                .getSharedPreferences(SharedPrefUtils.PREF_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_NOT_FIRST, notFirst).commit();
    }
}

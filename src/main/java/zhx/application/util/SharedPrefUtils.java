/*
 * Reads and writes the app's "config" SharedPreferences. Every method goes through sp, which uses
 * MyApplication.getInstance() when no context is given, so the overloads without a context only
 * work once that instance exists. Every write uses commit and blocks until the value is stored.
 */
package zhx.application.util;

import android.content.Context;
import android.content.SharedPreferences;

import zhx.application.global.MyApplication;

/**
 * 应用配置存储（SharedPreferences 文件 "config"）。
 * 不带 Context 的方法使用 MyApplication.getInstance()。
 * 写入用 commit()，保证写完即落盘（切换服务器后会立即结束进程）。
 */
public class SharedPrefUtils {
    public static final String PREF_NAME = "config";

    private SharedPrefUtils() {
    }

    private static SharedPreferences sp(Context context) {
        // A null context falls back to the application instance; getApplicationContext means an
        // activity is not kept by the preferences lookup.
        Context ctx = context != null ? context : MyApplication.getInstance();
        return ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return getString(null, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static void putString(String key, String value) {
        putString(null, key, value);
    }

    public static void removeString(Context context, String key) {
        // Removing a key that is absent changes nothing; later reads of that key return their
        // default.
        sp(context).edit().remove(key).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Types must match per key: reading a key with getBoolean or getInt when it was stored as
        // a String throws ClassCastException.
        return sp(null).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp(null).edit().putBoolean(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return sp(null).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp(null).edit().putInt(key, value).commit();
    }
}

/*
 * Shows a toast from any thread. Null or empty messages are dropped, and a missing context falls
 * back to MyApplication.getInstance(). Calls made off the main thread are posted to the main
 * looper, where the toast is built and shown.
 */
package zhx.application.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import zhx.application.global.MyApplication;

/**
 * Toast 提示；不在主线程调用时转到主线程显示
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence message) {
        show(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void show(Context context, CharSequence message, int duration) {
        if (message == null || message.length() == 0) {
            return;
        }
        // Only the application context reaches the toast, so a passed Activity is not held while
        // the toast is on screen.
        final Context ctx = (context != null ? context : MyApplication.getInstance()).getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, message, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(ctx, message, duration).show());
        }
    }
}

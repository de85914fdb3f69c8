/*
 * Static helpers over shared preferences that read the user key, test login state and clear stored
 * data. lockFailClearInfo removes the lock entries built from the user key, plus two verification
 * flags, and then calls loginOut. loginOut removes the login keys and all WebView cookies. Login
 * state depends only on the stored username and access token both being non-empty.
 */
package zhx.application.manager;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import zhx.application.util.SharedPrefUtils;

/**
 * 当前用户：用户 key（偏好 "user_key"）、登录状态（"username" 与 "AccessToken"）、
 * 锁屏信息（"&lt;userKey&gt;lock_answer_number" 手势，"lock_finger_print&lt;userKey&gt;" 指纹）的清除与退出登录。
 */
public class UserManager {
    private static final String KEY_USER_KEY = "user_key";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_ACCESS_TOKEN = "AccessToken";
    private static final String KEY_LIMIT = "limit_key";

    private UserManager() {
    }

    /**
     * @return 用户 key，没有时为空串
     */
    public static String getUserKey() {
        return SharedPrefUtils.getString(KEY_USER_KEY, "");
    }

    /**
     * @return 是否已登录（保存了用户名和访问令牌）
     */
    public static boolean isLogin() {
        // A missing key returns null, and TextUtils.isEmpty treats null and "" the same way.
        return !TextUtils.isEmpty(SharedPrefUtils.getString(KEY_USERNAME, null))
                && !TextUtils.isEmpty(SharedPrefUtils.getString(KEY_ACCESS_TOKEN, null));
    }

    /**
     * 解锁失败次数过多等情况：清除手势密码与指纹开关、验证状态，并退出登录
     */
    public static void lockFailClearInfo() {
        // The per-user keys are built from this value; a user key "u1" removes
        // "u1lock_answer_number" and "lock_finger_printu1".
        String userKey = getUserKey();
        SharedPrefUtils.removeString(null, userKey + "lock_answer_number");
        SharedPrefUtils.removeString(null, "lock_finger_print" + userKey);
        SharedPrefUtils.removeString(null, "isPasswordRight");
        SharedPrefUtils.removeString(null, "passwordType");
        loginOut();
    }

    /**
     * 退出登录：清除用户名、访问令牌、权限标记和网页登录 Cookie
     */
    public static void loginOut() {
        SharedPrefUtils.removeString(null, KEY_USERNAME);
        SharedPrefUtils.removeString(null, KEY_ACCESS_TOKEN);
        SharedPrefUtils.removeString(null, KEY_LIMIT);
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // From API 21 the cookies are removed asynchronously with no callback and flush writes
            // the result; older versions use the synchronous removeAllCookie.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeAllCookies(null);
                cookieManager.flush();
            } else {
                cookieManager.removeAllCookie();
            }
        } catch (RuntimeException e) {
            // 没有 WebView 实现时无 Cookie 可清
        }
    }
}

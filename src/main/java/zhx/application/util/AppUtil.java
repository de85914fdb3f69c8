/*
 * Static helpers for an Android app. Some lazily read and cache values in static fields: screen
 * size (stored in AppConsts), version name and code, and a device identifier. Others map
 * two-character airline codes to logo drawables and display names, and normalise phone, meal and
 * numeric strings. The caching getters query the package manager, the display or shared
 * preferences only until a usable value is stored, then return the cached value. Either screen
 * getter writes both width and height, so calling one also fills the other's cache. The class
 * cannot be instantiated.
 */
package zhx.application.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import java.util.UUID;

import zhx.application.R;
import zhx.application.consts.AppConsts;
import zhx.application.global.MyApplication;

/**
 * 应用工具
 */
public class AppUtil {
    /**
     * Cached version name; an empty value means getVersionName has not yet resolved one.
     */
    private static String VERSION_NAME = "";//app版本
    /**
     * Cached version code; 0 means getVersionCode has not yet resolved one.
     */
    private static int VERSION_CODE;//app版本

    // 无法读取包信息时使用的默认版本
    private static final String DEFAULT_VERSION_NAME = "4.0.9";
    /**
     * Fallback used by getVersionCode when the lookup fails or returns 0.
     */
    private static final int DEFAULT_VERSION_CODE = 40009;

    private AppUtil() {
        // Every member is static, so construction is refused, including through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * 获取屏幕高度
     *
     * @param baseActivity
     * @return
     */
    public static int getWindowHeight(Activity baseActivity) {
        // A stored height below 200 counts as not yet measured. The first call with a non-null
        // Activity measures the display, and later calls return the cached AppConsts value. With a
        // null Activity and nothing cached, the current stored value is returned unchanged.
        if (AppConsts.WINDOW_HEIGHT < 200) {
            if (baseActivity != null) {
                DisplayMetrics dm = new DisplayMetrics();
                Display display = baseActivity.getWindowManager().getDefaultDisplay();
                // getRealMetrics includes system decorations such as the status and navigation
                // bars, so the values are the full display size rather than the app window.
                display.getRealMetrics(dm);//屏幕真实显示使用
                // Both dimensions are stored together, so a later getWindowWidth call returns from
                // the cache without measuring again.
                AppConsts.WINDOW_WIDTH = dm.widthPixels;
                AppConsts.WINDOW_HEIGHT = dm.heightPixels;
            }
        }
        return AppConsts.WINDOW_HEIGHT;
    }

    /**
     * 获取屏幕宽度
     *
     * @param baseActivity
     * @return
     */
    public static int getWindowWidth(Activity baseActivity) {
        // Width uses a not-measured threshold of 100, rather than 200 as for height; otherwise the
        // lazy measurement is the same as in getWindowHeight.
        if (AppConsts.WINDOW_WIDTH < 100) {
            if (baseActivity != null) {
                DisplayMetrics dm = new DisplayMetrics();
                Display display = baseActivity.getWindowManager().getDefaultDisplay();
                display.getRealMetrics(dm);//屏幕真实显示使用
                AppConsts.WINDOW_WIDTH = dm.widthPixels;
                AppConsts.WINDOW_HEIGHT = dm.heightPixels;
            }
        }
        return AppConsts.WINDOW_WIDTH;
    }

    /**
     * 获取应用程序的名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is the resource id of the application label. It is resolved through the
            // context's resources, so the name follows the current locale.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws, so callers can receive null.
        return null;
    }

    /**
     * 获取app版本
     */
    public static String getVersionName() {
        // A non-empty value means an earlier call already resolved it, so the package manager is
        // not queried again.
        if (!TextUtils.isEmpty(VERSION_NAME)) {
            return VERSION_NAME;
        }

        try {
            // Uses the application singleton instead of a Context parameter, so MyApplication must
            // be initialised before this is called.
            VERSION_NAME = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        // Covers both a failed lookup and a package with no versionName. The default is cached, so
        // later calls return it without retrying.
        if (TextUtils.isEmpty(VERSION_NAME)) {
            VERSION_NAME = DEFAULT_VERSION_NAME;
        }

        return VERSION_NAME;
    }

    /**
     * 获取app版本
     */
    public static int getVersionCode() {
        // Any positive value is treated as already resolved.
        if (VERSION_CODE > 0) {
            return VERSION_CODE;
        }
        try {
            VERSION_CODE = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup leaves the field at 0, so the default is stored and returned from then
        // on.
        if (VERSION_CODE == 0) {
            VERSION_CODE = DEFAULT_VERSION_CODE;
        }
        return VERSION_CODE;
    }

    /**
     * Parses the integer part of a string, truncating at the first dot: "12.7" gives 12 and "8"
     * gives 8. Null or empty input gives 0.
     */
    public static int stringToInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int result = 0;
        try {
            // A leading dot, as in ".5", leaves an empty prefix. That prefix fails to parse, so
            // the result is 0.
            if (str.contains(".")) {
                result = Integer.valueOf(str.substring(0, str.indexOf(".")));

            } else {
                result = Integer.valueOf(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Removes every newline character, so "Bei\njing" becomes "Beijing". Null and empty strings
     * are returned as given.
     */
    public static String replaceCity(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                str = str.replace("\n", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 从乘机人或航班的联系电话中找出正确的电话号码
     *
     * @param phone 原电话号码
     * @return 正确电话号码
     */
    public static String getCallPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        String returnPhone = phone;
        // Only the part before the first slash is kept, so "A/B" becomes "A".
        if (returnPhone.contains("/")) {
            returnPhone = returnPhone.split("/")[0];
        }

        if (returnPhone.contains("-")) {
            // A limit of -1 keeps trailing empty pieces. Once a dash is present the array
            // therefore always has at least two elements, which makes phArray[1] available.
            String[] phArray = returnPhone.split("-", -1);

            // A first piece shorter than five characters is treated as a prefix and joined with
            // the second piece: "010-12345678" becomes "01012345678". A longer first piece is kept
            // alone: "12345678901-02" becomes "12345678901". Pieces after the second are dropped
            // in both cases.
            if (phArray[0].length() < 5) {
                returnPhone = phArray[0] + phArray[1];
            } else {
                returnPhone = phArray[0];
            }

        }

        return returnPhone;
    }

    /**
     * Maps an airline code, compared case-insensitively, to its logo drawable. Null and unlisted
     * codes get the generic flight_intl icon.
     */
    public static int getFlightIcon(String airCode) {
        if ("CA".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_ca;
        } else if ("MU".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_mu;
        } else if ("CZ".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_cz;
        } else if ("HU".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_hu;
        } else if ("MF".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_mf;
        } else if ("ZH".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_zh;
        } else if ("SC".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_sc;
        } else if ("3U".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_3u;
        } else if ("JD".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_jd;
        } else if ("9C".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_9c;
        } else if ("NS".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_ns;
        } else if ("HO".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_ho;
        } else if ("KN".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_kn;
        } else if ("G5".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_g5;
        } else if ("GJ".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_gj;
        } else if ("CN".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_cn;
        } else if ("KY".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_ky;
        } else if ("BK".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_bk;
        } else if ("RY".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_ry;
        } else if ("AQ".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_aq;
        } else if ("FM".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_fm;
        } else if ("8L".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_8l;
        } else if ("9H".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_9h;
        } else if ("FU".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_fu;
        } else if ("GS".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_gs;
        } else if ("GT".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_gt;
        } else if ("GX".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_gx;
        } else if ("PN".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_pn;
        } else if ("UQ".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_uq;
        } else if ("Y8".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_y8;
        } else if ("GY".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_gy;
        } else if ("TV".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_tv;
        } else if ("EU".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_eu;
        } else if ("LT".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_lt;
        } else if ("QW".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_qw;
        } else if ("DZ".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_dz;
        } else if ("DR".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_dr;
        } else if ("JR".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_jr;
        } else if ("A6".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_a6;
        } else if ("9D".equalsIgnoreCase(airCode)) {
            return R.drawable.flight_9d;
        } else {
            return R.drawable.flight_intl;
        }
    }

    /**
     * Uses the same code list as getFlightIcon but returns a display name; null and unlisted codes
     * give an empty string. A new code needs an entry in both methods.
     */
    public static String getFlightName(String airCode) {
        String airName = "";

        if ("CA".equalsIgnoreCase(airCode)) {
            airName = "中国国航";
        } else if ("MU".equalsIgnoreCase(airCode)) {
            airName = "东方航空";
        } else if ("CZ".equalsIgnoreCase(airCode)) {
            airName = "南方航空";
        } else if ("HU".equalsIgnoreCase(airCode)) {
            airName = "海南航空";
        } else if ("MF".equalsIgnoreCase(airCode)) {
            airName = "厦门航空";
        } else if ("ZH".equalsIgnoreCase(airCode)) {
            airName = "深圳航空";
        } else if ("SC".equalsIgnoreCase(airCode)) {
            airName = "山东航空";
        } else if ("3U".equalsIgnoreCase(airCode)) {
            airName = "四川航空";
        } else if ("JD".equalsIgnoreCase(airCode)) {
            airName = "首都航空";
        } else if ("9C".equalsIgnoreCase(airCode)) {
            airName = "春秋航空";
        } else if ("NS".equalsIgnoreCase(airCode)) {
            airName = "河北航空";
        } else if ("HO".equalsIgnoreCase(airCode)) {
            airName = "吉祥航空";
        } else if ("KN".equalsIgnoreCase(airCode)) {
            airName = "中国联航";
        } else if ("G5".equalsIgnoreCase(airCode)) {
            airName = "华夏航空";
        } else if ("GJ".equalsIgnoreCase(airCode)) {
            airName = "长龙航空";
        } else if ("CN".equalsIgnoreCase(airCode)) {
            airName = "大新华航空";
        } else if ("KY".equalsIgnoreCase(airCode)) {
            airName = "昆明航空";
        } else if ("BK".equalsIgnoreCase(airCode)) {
            airName = "奥凯航空";
        } else if ("RY".equalsIgnoreCase(airCode)) {
            airName = "江西航空";
        } else if ("AQ".equalsIgnoreCase(airCode)) {
            airName = "九元航空";
        } else if ("FM".equalsIgnoreCase(airCode)) {
            airName = "上海航空";
        } else if ("8L".equalsIgnoreCase(airCode)) {
            airName = "祥鹏航空";
        } else if ("9H".equalsIgnoreCase(airCode)) {
            airName = "长安航空";
        } else if ("FU".equalsIgnoreCase(airCode)) {
            airName = "福州航空";
        } else if ("GS".equalsIgnoreCase(airCode)) {
            airName = "天津航空";
        } else if ("GT".equalsIgnoreCase(airCode)) {
            airName = "桂林航空";
        } else if ("GX".equalsIgnoreCase(airCode)) {
            airName = "北部湾航空";
        } else if ("PN".equalsIgnoreCase(airCode)) {
            airName = "西部航空";
        } else if ("UQ".equalsIgnoreCase(airCode)) {
            airName = "乌鲁木齐航空";
        } else if ("Y8".equalsIgnoreCase(airCode)) {
            airName = "金鹏航空";
        } else if ("GY".equalsIgnoreCase(airCode)) {
            airName = "多彩贵州航空";
        } else if ("TV".equalsIgnoreCase(airCode)) {
            airName = "西藏航空";
        } else if ("EU".equalsIgnoreCase(airCode)) {
            airName = "成都航空";
        } else if ("LT".equalsIgnoreCase(airCode)) {
            airName = "龙江航空";
        } else if ("QW".equalsIgnoreCase(airCode)) {
            airName = "青岛航空";
        } else if ("DZ".equalsIgnoreCase(airCode)) {
            airName = "东海航空";
        } else if ("DR".equalsIgnoreCase(airCode)) {
            airName = "瑞丽航空";
        } else if ("JR".equalsIgnoreCase(airCode)) {
            airName = "幸福航空";
        } else if ("A6".equalsIgnoreCase(airCode)) {
            airName = "湖南航空";
        } else if ("9D".equalsIgnoreCase(airCode)) {
            airName = "天骄航空";
        }
        return airName;
    }

    /**
     * 获取餐食描述，包括Y(有餐食) S(小食) B(早餐) L/D/M(正餐) N(无餐食)
     *
     * @return 餐食
     */
    public static String getMeal(String meal) {
        String myMeal = "";
        if (!TextUtils.isEmpty(meal)) {
            // Y, S and B are matched exactly.
            if ("Y".equals(meal)) {
                myMeal = "有餐食";
            } else if ("S".equals(meal)) {
                myMeal = "有小食";
            } else if ("B".equals(meal)) {
                myMeal = "有早餐";
            } else if ("LDM".contains(meal)) {
                myMeal = "有正餐";
            } else if ("N".contains(meal)) {
                myMeal = "无餐食";
            } else {
                myMeal = "";
            }
        }
        return myMeal;
    }

    /**
     * 获取机器唯一编码
     *
     * @return uno
     */
    public static String getImei() {
        // The identifier is resolved in order: the in-memory AppConsts value, then the value saved
        // in shared preferences under "android_deviceid", then a newly generated one. Each later
        // source fills the earlier ones, so subsequent calls stop at the first.
        String imei;

        if (!TextUtils.isEmpty(AppConsts.DEVICE_IMEI_NO)) {
            imei = AppConsts.DEVICE_IMEI_NO;
            return imei;
        }
        String androidDeviceId = SharedPrefUtils.getString("android_deviceid", "");
        if (!TextUtils.isEmpty(androidDeviceId)) {
            imei = androidDeviceId;
            AppConsts.DEVICE_IMEI_NO = imei;

            return imei;
        }
        UUID uuid = UUID.randomUUID();
        // A random UUID followed by the current time in milliseconds, with hyphens removed, gives
        // hex digits followed by decimal digits. The value is random rather than hardware-derived,
        // and it stays stable only while the saved preference survives.
        imei = (uuid.toString() + System.currentTimeMillis()).replace("-", "");
        AppConsts.DEVICE_IMEI_NO = imei;
        // 保存生成的编码到本地，下次直接复用
        SharedPrefUtils.putString("android_deviceid", imei);
        return imei;
    }

    /**
     * Uses the application context, so no Activity is needed.
     */
    public static int getStatusBarHeight() {
        return getStatusBarHeight(MyApplication.getInstance());
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform defines no such dimension; the height then
        // stays 0.
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        return statusBarHeight;
    }

    public static int getNavigationBarHeight() {
        return getNavigationBarHeight(MyApplication.getInstance());
    }

    /**
     * Same lookup as getStatusBarHeight, using the platform's navigation_bar_height dimension. It
     * returns the size whenever the resource is defined, without checking whether a navigation bar
     * is visible.
     */
    public static int getNavigationBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier(
                "navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        return statusBarHeight;
    }

    /**
     * @return 设备类型
     */
    public static String getAppDeviceType() {
        // Fixed platform tag; it is not read from the device.
        return "Android";
    }
}

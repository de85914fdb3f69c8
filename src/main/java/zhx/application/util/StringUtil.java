/*
 * Null-tolerant string checks and conversions used for display text.
 */
package zhx.application.util;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * @return value 与 candidates 中任意一个相等（null 与 null 相等）
     */
    public static boolean contentEquals(String value, String... candidates) {
        // A null candidates array gives false; with no candidates the loop never runs, so the
        // result is also false.
        if (candidates == null) {
            return false;
        }
        for (String candidate : candidates) {
            // Null matches only null: contentEquals(null, "a", null) is true, and
            // contentEquals("a", "A") is false because the match is case-sensitive.
            if (value == null ? candidate == null : value.equals(candidate)) {
                return true;
            }
        }
        return false;
    }

    /**
     * null 转为空串
     */
    public static String getString(String s) {
        return s == null ? "" : s;
    }

    /**
     * null 或 "null" 转为空串（用于拼接显示，如航站楼）
     */
    public static String dealNullStr(String s) {
        // Trim is used only for the test: " NULL " gives "", but "T2 " comes back with its space.
        if (s == null || "null".equalsIgnoreCase(s.trim())) {
            return "";
        }
        return s;
    }
}

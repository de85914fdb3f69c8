/*
 * Turns a map value into display text. Double and Float values are written in plain notation with
 * no trailing zeros, so a JSON number that Gson parsed as 3.0 shows as "3".
 */
package zhx.application.util;

import java.math.BigDecimal;

/**
 * Map 取值转字符串（gson 解析出的数字为 Double，整数值去掉 ".0"）
 */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * @return 值的字符串形式，null 为空串
     */
    public static String getObject(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (!Double.isInfinite(d) && !Double.isNaN(d)) {
                // BigDecimal.valueOf starts from the double's shortest text form: 3.0 gives "3",
                // 1.50 gives "1.5", and 1e10 gives "10000000000" instead of "1.0E10". Infinity and
                // NaN fall through to String.valueOf.
                return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
            }
        }
        return String.valueOf(value);
    }

    /**
     * @return 值的字符串形式，null 或空串为 "0"
     */
    public static String getObjectToZero(Object value) {
        // Whitespace-only text counts as empty as well, so "  " and null both give "0".
        String s = getObject(value).trim();
        return s.length() == 0 ? "0" : s;
    }
}

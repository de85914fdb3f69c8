/*
 * Null-safe text checks similar to android.text.TextUtils, plus a digit check and price formatting
 * that drops ".00" from whole amounts.
 */
package zhx.application.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文本工具（项目内版本，替代 android.text.TextUtils 的常用方法，并附加金额格式化）
 */
public class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // The same reference, including both null, counts as equal without comparing content.
        if (a == b) {
            return true;
        }
        // Comparing lengths first avoids toString for most unequal inputs; the content check lets
        // a String and a StringBuilder with the same characters count as equal.
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        return a.toString().equals(b.toString());
    }

    /**
     * @return 是否包含数字
     */
    public static boolean hasDigit(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII digits such as fullwidth ones, not just
            // 0-9.
            if (Character.isDigit(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 金额显示：两位小数，整数金额不带小数（1280 -> "1280"，12.5 -> "12.50"）
     */
    public static String priceToString(double price) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds
        // half-up to 2.68 rather than following the binary value.
        BigDecimal value = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP);
        // A value with zero cents drops its decimals: 1280.0 becomes 1280.00, which equals 1280,
        // so "1280" is returned; 9.999 rounds to 10.00 and gives "10"; 12.5 becomes 12.50 and is
        // kept.
        if (value.compareTo(value.setScale(0, RoundingMode.DOWN)) == 0) {
            return value.setScale(0, RoundingMode.DOWN).toPlainString();
        }
        return value.toPlainString();
    }
}

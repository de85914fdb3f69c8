/*
 * Maps an in-flight meal code to Chinese display text, with an optional "no meal" fallback.
 */
package zhx.application.util;

/**
 * 机票展示工具
 */
public class TicketUtil {

    private TicketUtil() {
    }

    /**
     * 餐食描述。代码：Y 有餐食，S 小食，B 早餐，L/D/M 正餐，N 无餐食；也接受 true/false、1/0。
     *
     * @param showNone 没有餐食（或代码为空、无法识别）时是否显示“无餐食”
     */
    public static String getFood(String meal, boolean showNone) {
        // The code is trimmed and letters match case-insensitively: " b " gives breakfast. N,
        // false and 0 are not matched on their own; they reach the empty branch like any unknown
        // code.
        String code = meal == null ? "" : meal.trim();
        String food;
        if ("Y".equalsIgnoreCase(code) || "true".equalsIgnoreCase(code) || "1".equals(code)) {
            food = "有餐食";
        } else if ("S".equalsIgnoreCase(code)) {
            food = "有小食";
        } else if ("B".equalsIgnoreCase(code)) {
            food = "有早餐";
        } else if ("L".equalsIgnoreCase(code) || "D".equalsIgnoreCase(code) || "M".equalsIgnoreCase(code)) {
            food = "有正餐";
        } else {
            food = "";
        }
        // With showNone false, an unknown or missing code returns the empty string, so the caller
        // can hide the label.
        if (food.length() == 0 && showNone) {
            return "无餐食";
        }
        return food;
    }
}

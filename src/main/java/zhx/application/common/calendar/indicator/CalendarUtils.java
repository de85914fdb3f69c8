/*
 * Static helpers used by the month helpers and the month view. They parse tolerant input into
 * Date, render Dates as yyyy-MM-dd, size and lay out a month grid with Sunday in column 0, list
 * the months across a span, and turn low-price entries into display text. A new SimpleDateFormat
 * is made on each call, so no formatter is shared between threads.
 */
package zhx.application.common.calendar.indicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 日历的日期计算：解析日期、每月天数、每月第一天是星期几、月份列表。
 * 月份一律从1开始（1 = 一月），日期字符串一律为 yyyy-MM-dd。
 */
public final class CalendarUtils {

    /**
     * Tried in order, but only patterns whose length equals the input length are attempted:
     * 8-character input goes straight to yyyyMMdd, and 10-character input tries the three
     * separated forms.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd", "yyyy.MM.dd", "yyyy/MM/dd", "yyyyMMdd"};

    private CalendarUtils() {
    }

    /**
     * 把日期字符串转成日历模型；为空或无法解析时取今天
     */
    public static CalendarModel getCalendarDate(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            // Unparseable or blank input falls back to today rather than failing.
            parsed = new Date();
        }
        return CalendarModel.getInstance(format(parsed));
    }

    /**
     * 解析 yyyy-MM-dd（也接受 yyyy.MM.dd、yyyy/MM/dd、yyyyMMdd），失败返回null
     */
    public static Date parseDate(String date) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        String value = date.trim();
        for (String pattern : DATE_PATTERNS) {
            if (value.length() != pattern.length()) {
                continue;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects values such as month 13 or day 31 in April instead of rolling
            // them into the next month.
            sdf.setLenient(false);
            try {
                return sdf.parse(value);
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return null;
    }

    /**
     * 格式化成 yyyy-MM-dd
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 年月日拼成 yyyy-MM-dd，month 从1开始
     */
    public static String formatDate(int year, int month, int day) {
        // Zero padding keeps the strings comparable with compareTo: year 2024, month 3, day 7
        // gives 2024-03-07.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getToday() {
        return format(new Date());
    }

    /**
     * 某日之后（或之前，days为负）若干天，yyyy-MM-dd；date无法解析时以今天为准
     */
    public static String addDays(String date, int days) {
        Date parsed = parseDate(date);
        Calendar calendar = Calendar.getInstance();
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        // Calendar.add rolls across month and year ends, so day 31 of December plus 1 gives the
        // first of January of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime());
    }

    /**
     * 某月的天数，month 从1开始
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the fields taken from the current time, so only the year, month and first
        // day set next remain.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum accounts for leap years, giving 29 for February in a leap year and 28
        // otherwise.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月1号是星期几：0 = 星期日 … 6 = 星期六，month 从1开始
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 某月在一周七列的表格里占几行
     */
    public static int getMonthRows(int year, int month) {
        int cells = getFirstDayWeek(year, month) + getMonthDays(year, month);
        // Ceiling division of leading blanks plus days: a 31-day month starting on Saturday (6)
        // needs 37 cells, and (37 + 6) / 7 = 6 rows.
        return (cells + 6) / 7;
    }

    /**
     * 日期所在的年、月（从1开始）、日；无法解析时返回null
     */
    public static int[] getYearMonthDay(String date) {
        Date parsed = parseDate(date);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 从 start 所在月到 end 所在月（含）的月份列表，每项为 {年, 月(从1开始)}
     */
    public static List<int[]> getMonthList(String start, String end) {
        List<int[]> months = new ArrayList<>();
        int[] from = getYearMonthDay(start);
        int[] to = getYearMonthDay(end);
        if (from == null || to == null) {
            // If either end cannot be parsed, the result is an empty list rather than null.
            return months;
        }
        int year = from[0];
        int month = from[1];
        // Only year and month are compared, so the day parts do not matter; if end's month comes
        // before start's, the loop never runs and the list is empty.
        while (year < to[0] || (year == to[0] && month <= to[1])) {
            months.add(new int[]{year, month});
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
        }
        return months;
    }

    /**
     * date 是否在 [min, max] 内（含两端）；min 或 max 为空时不限
     */
    public static boolean isInRange(String date, String min, String max) {
        if (date == null) {
            return false;
        }
        // Plain string comparison, valid only when date, min and max are all zero-padded
        // yyyy-MM-dd.
        if (min != null && date.compareTo(min) < 0) {
            return false;
        }
        return max == null || date.compareTo(max) <= 0;
    }

    /**
     * 低价日历接口返回的某日价格：值可以是 {"price": 数字或字符串}，也可以直接是数字或字符串。
     * 无价格时返回空串；整数价格不带小数点。
     */
    public static String getPrice(Map<String, Object> priceInfo, String date) {
        if (priceInfo == null || date == null) {
            return "";
        }
        Object value = priceInfo.get(date);
        if (value instanceof Map) {
            // For a nested map, only its price entry is used.
            value = ((Map<?, ?>) value).get("price");
        }
        return priceText(value);
    }

    /**
     * 价格值转成文字：数字去掉无意义的小数，空值或0返回空串
     */
    public static String priceText(Object value) {
        if (value == null) {
            return "";
        }
        String text = String.valueOf(value).trim();
        // The literal text null counts as no price.
        if (text.length() == 0 || "null".equalsIgnoreCase(text)) {
            return "";
        }
        try {
            double price = Double.parseDouble(text);
            if (price <= 0) {
                return "";
            }
            // Whole values lose the decimal, so 128.0 becomes 128, while 128.5 keeps its original
            // text.
            if (price == Math.floor(price)) {
                return String.valueOf((long) price);
            }
            return text;
        } catch (NumberFormatException e) {
            // Non-numeric text is returned unchanged.
            return text;
        }
    }
}

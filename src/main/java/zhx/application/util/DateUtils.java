/*
 * Performs calendar-style date arithmetic on yyyy-MM-dd strings, such as shifting by days or years
 * and listing every day in a range. The private parse helper does strict parsing, and both shift
 * and getBetweenDateList depend on it. Each format call creates a new SimpleDateFormat, so no
 * formatter is shared between calls.
 */
package zhx.application.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日历用日期工具，日期字符串格式 yyyy-MM-dd
 */
public class DateUtils {

    private DateUtils() {
    }

    public static SimpleDateFormat yyyy_MM_dd_sf() {
        return getFormat("yyyy-MM-dd");
    }

    /**
     * Returns a new instance each time, so a caller can change its settings, such as leniency,
     * without affecting other callers.
     */
    public static SimpleDateFormat getFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * @return 今天
     */
    public static String getCurrentDate() {
        return yyyy_MM_dd_sf().format(new Date());
    }

    /**
     * @return date 加 years 年
     */
    public static String getAfterYearDate(String date, int years) {
        // Calendar clamps the day when needed, so "2024-02-29" plus 1 year gives "2025-02-28".
        return shift(date, Calendar.YEAR, years);
    }

    /**
     * @return date 加 days 天（可为负）
     */
    public static String getDateAfterDay(String date, int days) {
        return shift(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * @return 从 start 到 end（都包含）的每一天；有一个无法解析或 start 晚于 end 时为空表
     */
    public static List<String> getBetweenDateList(String start, String end) {
        List<String> dates = new ArrayList<>();
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return dates;
        }
        SimpleDateFormat format = yyyy_MM_dd_sf();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(s);
        // The loop condition fails immediately when start is after end, which is what produces the
        // empty list. Both ends are included.
        while (!calendar.getTime().after(e)) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * 同 getBetweenDateList
     */
    public static List<String> getBetweenDateYY_MM_DD(String start, String end) {
        return getBetweenDateList(start, end);
    }

    /**
     * @return 从 start 到 end（都包含）的每一天首尾相接成的字符串，供按 contains 判断
     */
    public static String getBetweenDateString(String start, String end) {
        // Dates are joined without a separator, e.g. "2024-05-01" to "2024-05-02" gives
        // "2024-05-012024-05-02".
        StringBuilder sb = new StringBuilder();
        for (String date : getBetweenDateList(start, end)) {
            sb.append(date);
        }
        return sb.toString();
    }

    /**
     * 按 from 解析再按 to 格式化；无法解析时原样返回
     */
    public static String formatDateString(String date, SimpleDateFormat from, SimpleDateFormat to) {
        if (date == null) {
            return "";
        }
        try {
            // The leniency of both formatters is whatever the caller configured on them.
            return to.format(from.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    private static String shift(String date, int field, int amount) {
        Date d = parse(date);
        if (d == null) {
            // Unparsable input, including null, is returned unchanged instead of throwing.
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(field, amount);
        return yyyy_MM_dd_sf().format(calendar.getTime());
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = yyyy_MM_dd_sf();
        // Strict parsing rejects values such as "2024-13-01" rather than rolling them into the
        // next year.
        format.setLenient(false);
        try {
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}

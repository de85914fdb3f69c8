/*
 * Converts and compares date strings in yyyy-MM-dd form, also accepting '.' or '/' as separators,
 * and formats durations and weekdays for display. The private parseDay normalizes any accepted
 * separator to '-' and parses strictly, and compareDate, isFitDate and getDateAndWeek all depend
 * on it. parseMinute handles date-times with or without a colon in the time. The public parse
 * helpers use a lenient SimpleDateFormat created fresh on every call.
 */
package zhx.application.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期转换。日期字符串默认格式为 yyyy-MM-dd（也接受 yyyy.MM.dd、yyyy/MM/dd）。
 */
public class DateUtil {

    /**
     * The backreference \2 forces both separators to be the same, so "2024-5/1" fails. Group 1 is
     * the year, group 2 the separator, group 3 the month and group 4 the day; surrounding
     * whitespace is allowed.
     */
    private static final Pattern DATE = Pattern.compile("^\\s*(\\d{4})([-./])(\\d{1,2})\\2(\\d{1,2})\\s*$");
    /**
     * Ordered from Sunday to match Calendar.DAY_OF_WEEK, where 1 is Sunday.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtil() {
    }

    /**
     * @return 今天，yyyy-MM-dd
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * @return 当前月份，1–12
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so 1 is added.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 规范日期字符串：月、日补足两位，保留原分隔符（"2024-5-1" -> "2024-05-01"，"2024.5.1" -> "2024.05.01"）。
     * 不是日期时原样返回。
     */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        Matcher m = DATE.matcher(date);
        if (!m.matches()) {
            return date;
        }
        // Only the month and day are padded; the year must already have four digits to match.
        // Example: "2024.5.1" becomes "2024.05.01".
        return m.group(1) + m.group(2) + pad(m.group(3)) + m.group(2) + pad(m.group(4));
    }

    /**
     * @return date 不早于 reference（同一天为 true）；有一个无法解析时为 false
     */
    public static boolean compareDate(String reference, String date) {
        Date ref = parseDay(reference);
        Date d = parseDay(date);
        // The argument order matters: returns true when date is on or after reference. Example:
        // reference "2024-05-02" with date "2024-05-01" gives false.
        return ref != null && d != null && !d.before(ref);
    }

    /**
     * 往返日期是否合理：返程日期不早于去程日期
     */
    public static boolean isFitDate(String departureDate, String returnDate) {
        // The departure date is the reference, so a same-day return counts as valid.
        return compareDate(departureDate, returnDate);
    }

    /**
     * @param pattern SimpleDateFormat 格式
     * @throws ParseException 日期格式不符
     */
    public static Date stringToDate(String date, String pattern) throws ParseException {
        if (date == null || pattern == null) {
            return null;
        }
        // This formatter keeps the default lenient mode, unlike parseDay, so out-of-range fields
        // roll over instead of failing.
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
    }

    /**
     * 同 stringToDate，解析失败时为 null
     */
    public static Date strToDate(String date, String pattern) {
        try {
            return stringToDate(date, pattern);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String dateToStr(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * @return MM月dd日
     */
    public static String dateToStr1(Date date) {
        return date == null ? "" : new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * @return 周一…周日；null 时为空串
     */
    public static String getWeek2(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 indexes WEEKS directly; a Sunday gives
        // "周日".
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "2024-05-01" -> "05-01 周三"；无法解析时原样返回
     */
    public static String getDateAndWeek(String date) {
        Date d = parseDay(date);
        if (d == null) {
            // A null input gives "", while an unparsable string is returned as is. Example:
            // "2024-5-1" gives "05-01 周三".
            return date == null ? "" : date;
        }
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(d) + " " + getWeek2(d);
    }

    /**
     * 飞行时长显示。"135"（分钟）-> "2小时15分"，"2:15"/"02:15" -> "2小时15分"，其它原样返回
     */
    public static String getDurationTime(String flyTime) {
        if (flyTime == null) {
            return "";
        }
        String t = flyTime.trim();
        int minutes;
        try {
            // Plain digits are treated as minutes. A digit string too large for int throws
            // NumberFormatException, which is caught below, so the trimmed text is returned.
            if (t.matches("\\d+")) {
                minutes = Integer.parseInt(t);
            } else if (t.matches("\\d{1,2}:\\d{1,2}")) {
                String[] parts = t.split(":");
                // Example: "2:15" gives 2*60+15 = 135 minutes. Minutes above 59 are accepted, so
                // "1:75" also becomes 135.
                minutes = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
            } else {
                return t;
            }
        } catch (NumberFormatException e) {
            return t;
        }
        int hours = minutes / 60;
        int rest = minutes % 60;
        // Examples: 45 gives "45分", 120 gives "2小时", and 135 gives "2小时15分".
        if (hours == 0) {
            return rest + "分";
        }
        return rest == 0 ? hours + "小时" : hours + "小时" + rest + "分";
    }

    /**
     * 两个时刻相差的分钟数（end - begin），格式 yyyy-MM-dd HH:mm（也接受 yyyy-MM-dd HHmm）；无法解析时为 0
     */
    public static int getBetweenMinute(String begin, String end) {
        Date b = parseMinute(begin);
        Date e = parseMinute(end);
        if (b == null || e == null) {
            return 0;
        }
        // The millisecond difference is divided by 60000 with truncation, so partial minutes are
        // dropped. If end is earlier than begin, the result is negative.
        return (int) ((e.getTime() - b.getTime()) / 60000L);
    }

    private static Date parseMinute(String time) {
        if (time == null) {
            return null;
        }
        String t = time.trim();
        try {
            // The pattern is chosen by whether a colon appears after position 0, e.g. "2024-05-01
            // 0830" uses the HHmm form.
            return stringToDate(t, t.indexOf(':') > 0 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HHmm");
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseDay(String date) {
        if (date == null) {
            return null;
        }
        Matcher m = DATE.matcher(date);
        if (!m.matches()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            // The date is rebuilt with '-' and zero-padding so that one strict pattern covers
            // every accepted separator. Non-lenient parsing rejects "2024-02-30".
            return format.parse(m.group(1) + "-" + pad(m.group(3)) + "-" + pad(m.group(4)));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String pad(String s) {
        // Pads only single-digit input; the regex limits groups to one or two digits.
        return s.length() == 1 ? "0" + s : s;
    }
}

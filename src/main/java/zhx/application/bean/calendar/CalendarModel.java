/*
 * Represents one calendar day as year, month 1-12 and day, built directly or by parsing a
 * yyyy-MM-dd string with getInstance, and written back to that form by toPrice. The fields have no
 * setters, so an instance is fixed once created.
 */
package zhx.application.bean.calendar;

import java.io.Serializable;
import java.util.Locale;

/**
 * 日历上的一天（month 从 1 开始）
 */
public class CalendarModel implements Serializable {

    private int year;
    private int month; // 1-12
    private int day;

    public CalendarModel(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * @param date yyyy-MM-dd
     * @return 解析不了时为 null
     */
    public static CalendarModel getInstance(String date) {
        if (date == null) {
            return null;
        }
        // Trims first, so " 7-8-9 " splits into 7, 8 and 9; no range check follows, so month 13 or
        // day 0 is accepted as given.
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            // parseInt throws on non-digits or on an empty part, as in "a-1-2" or "1--2" (three
            // parts, middle one empty); both end up returning null.
            return new CalendarModel(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * @return yyyy-MM-dd（查价、回传用的日期格式）
     */
    public String toPrice() {
        // Zero-pads to four, two and two digits, so year 7, month 8, day 9 becomes "0007-08-09";
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}

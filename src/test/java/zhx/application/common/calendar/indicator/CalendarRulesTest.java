/*
 * Plain JUnit checks, without Robolectric, on the calendar helpers. The first two tests call
 * static CalendarUtils methods with fixed dates. The other two build a helper from a last and a
 * first selectable day, preset a selection, and register a listener that records each change as
 * text. They then feed it day clicks in a fixed order, so each assertion depends on the clicks
 * before it.
 */
package zhx.application.common.calendar.indicator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

/**
 * The rules the date pickers of the flight search rest on: the month grid math (CalendarUtils),
 * the round-trip range picking (BaseRangeHelper) and the one-way picking (DefaultMonthHelpr).
 */
public class CalendarRulesTest {

    @Test
    public void monthGridMath() {
        assertEquals(29, CalendarUtils.getMonthDays(2024, 2));
        assertEquals(28, CalendarUtils.getMonthDays(2023, 2));
        assertEquals(31, CalendarUtils.getMonthDays(2024, 12));
        // getFirstDayWeek counts Sunday as 0, so the columns run from Sunday 0 to Saturday 6.
        assertEquals(0, CalendarUtils.getFirstDayWeek(2024, 9));   // 2024-09-01 is a Sunday
        assertEquals(3, CalendarUtils.getFirstDayWeek(2024, 5));   // 2024-05-01 is a Wednesday
        // The row count is the number of weeks the month spans. September 2024 starts at column 0
        // with 30 days, so ceil(30/7) = 5. June 2024 starts at 6, so ceil((6+30)/7) = 6. February
        // 2015 starts at 0 with 28 days, exactly 4.
        assertEquals(5, CalendarUtils.getMonthRows(2024, 9));
        assertEquals(6, CalendarUtils.getMonthRows(2024, 6));      // starts on a Saturday, 30 days
        assertEquals(4, CalendarUtils.getMonthRows(2015, 2));      // starts on a Sunday, 28 days

        // Each month from the start date's month through the end date's month is listed, both ends
        // included, as {year, month} pairs across the year boundary.
        List<int[]> months = CalendarUtils.getMonthList("2024-11-15", "2025-02-01");
        assertEquals(4, months.size());
        assertArrayEquals(new int[]{2024, 11}, months.get(0));
        assertArrayEquals(new int[]{2024, 12}, months.get(1));
        assertArrayEquals(new int[]{2025, 1}, months.get(2));
        assertArrayEquals(new int[]{2025, 2}, months.get(3));

        // addDays rolls over a leap February: 2024-02-28 plus 2 passes the 29th and lands on March
        // 1.
        assertEquals("2024-03-01", CalendarUtils.addDays("2024-02-28", 2));
        // getCalendarDate accepts dots as separators and toPrice prints dashes; an empty input
        // falls back to today.
        assertEquals("2024-03-05", CalendarUtils.getCalendarDate("2024.03.05").toPrice());
        assertEquals(CalendarUtils.getToday(), CalendarUtils.getCalendarDate("").toPrice());
        // An impossible day parses to null instead of rolling into March.
        assertNull(CalendarUtils.parseDate("2024-02-30"));
    }

    @Test
    public void pricesAreReadFromEitherForm() {
        Map<String, Object> info = new HashMap<>();
        Map<String, Object> day = new HashMap<>();
        day.put("price", 560.0);
        info.put("2024-05-01", day);
        info.put("2024-05-02", "780");
        info.put("2024-05-03", new HashMap<String, Object>());
        // A day's price comes in one of two shapes. It is either a map whose "price" is a number,
        // printed without the fraction (560.0 becomes "560"), or a plain string. A map without a
        // price and a missing date both read as empty.
        assertEquals("560", CalendarUtils.getPrice(info, "2024-05-01"));
        assertEquals("780", CalendarUtils.getPrice(info, "2024-05-02"));
        assertEquals("", CalendarUtils.getPrice(info, "2024-05-03"));
        assertEquals("", CalendarUtils.getPrice(info, "2024-05-04"));
    }

    @Test
    public void rangeStartsThenEndsThenStartsAgain() {
        final List<String> changes = new ArrayList<>();
        // The constructor takes the last selectable day before the first. The preset 05-10 to
        // 05-12 is a complete range, and the false flag turns same-day ranges off.
        BaseRangeHelper helper = new BaseRangeHelper(null, CalendarModel.getInstance("2024-12-31"), CalendarModel.getInstance("2024-05-01"), false);
        helper.setRangeStartCalendar(CalendarModel.getInstance("2024-05-10"));
        helper.setRangeEndCalendar(CalendarModel.getInstance("2024-05-12"));
        helper.setOnRangeDateChangedListeners((start, end) -> changes.add(start.toPrice() + "~" + (end == null ? "" : end.toPrice())));

        helper.onDayClick("2024-04-30");                    // before the first selectable day: ignored
        helper.onDayClick("2024-06-05");                    // a full range is set: a new start
        helper.onDayClick("2024-06-05");                    // same day not allowed here: ignored
        helper.onDayClick("2024-06-01");                    // earlier than the start: becomes the start
        helper.onDayClick("2024-06-08");                    // later: the end
        helper.onDayClick("2025-01-01");                    // after the last selectable day: ignored
        // Only the three accepted clicks fire the listener, and each reports the current start
        // with an empty end while the range is still open.
        assertEquals(3, changes.size());
        assertEquals("2024-06-05~", changes.get(0));
        assertEquals("2024-06-01~", changes.get(1));
        assertEquals("2024-06-01~2024-06-08", changes.get(2));
        assertTrue(helper.isStart("2024-06-01"));
        assertTrue(helper.isEnd("2024-06-08"));
        // 06-04 lies between the start and the end, but the end day itself does not count as in
        // range.
        assertTrue(helper.isInRange("2024-06-04"));
        assertFalse(helper.isInRange("2024-06-08"));

        // With the flag set to true, a second click on the start day closes the range on that same
        // day.
        BaseRangeHelper sameDay = new BaseRangeHelper(null, CalendarModel.getInstance("2024-12-31"), CalendarModel.getInstance("2024-05-01"), true);
        sameDay.onDayClick("2024-07-01");
        sameDay.onDayClick("2024-07-01");
        assertTrue(sameDay.isStart("2024-07-01"));
        assertTrue(sameDay.isEnd("2024-07-01"));
    }

    @Test
    public void oneWaySelectsOnlySelectableDays() {
        final List<String> selected = new ArrayList<>();
        DefaultMonthHelpr helpr = new DefaultMonthHelpr(null, CalendarModel.getInstance("2024-12-31"), CalendarModel.getInstance("2024-05-01"));
        // The preset 05-10 is replaced only by a selectable click inside the limits, so the
        // listener fires once.
        helpr.setmSelectCalendar(CalendarModel.getInstance("2024-05-10"));
        helpr.setOnSelectDateChangedListeners(model -> selected.add(model.toPrice()));
        // The unselectable days are given as one string of dates with no separator; here both
        // 05-20 and 05-21 are refused.
        helpr.setUnSelectDateInfo("2024-05-202024-05-21");

        helpr.onDayClick("2024-05-20");                     // not selectable
        helpr.onDayClick("2024-04-01");                     // out of range
        helpr.onDayClick("2024-05-22");
        assertEquals(1, selected.size());
        assertEquals("2024-05-22", helpr.getmSelectCalendar().toPrice());
        assertTrue(helpr.isSelected("2024-05-22"));
        assertFalse(helpr.isSelectable("2024-05-21"));

        Map<String, Object> prices = new HashMap<>();
        // "lowprice" holds the lowest fare as a number, while each day holds a string. 05-22 at
        // 450 matches it and counts as lowest; 05-23 at 600 does not.
        prices.put("lowprice", 450);
        prices.put("2024-05-22", "450");
        prices.put("2024-05-23", "600");
        helpr.setLowerPriceInfo(prices);
        assertTrue(helpr.isLowestPrice("2024-05-22"));
        assertFalse(helpr.isLowestPrice("2024-05-23"));
    }
}

/*
 * Supplies the per-day answers a DefaultMonthView asks for in a round-trip calendar, passing every
 * question and every click to a shared BaseRangeHelper. Until setMonth hands in a helper, each
 * query returns the empty answer: nothing is selectable, checked or in range, there is no tag, and
 * the price is an empty string.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 区间日历（往返）的一个月：开始日、结束日实心标出并注“去程”“返程”，中间日期浅色标出。
 * 状态来自 BaseRangeHelper。
 */
public class DefaultRangeMonthView extends DefaultMonthView {
    private BaseRangeHelper helper;

    public DefaultRangeMonthView(Context context) {
        super(context);
    }

    public DefaultRangeMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultRangeMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示某年某月（month 从1开始）
     */
    public void setMonth(int year, int month, BaseRangeHelper helper) {
        // Stored before setYearMonth so that the day queries below already read the new helper
        // when the month changes.
        this.helper = helper;
        setYearMonth(year, month);
    }

    @Override
    protected boolean isDaySelectable(String date) {
        return helper != null && helper.isSelectable(date);
    }

    @Override
    protected boolean isDayChecked(String date) {
        // Both ends of the range count as checked, while the days between them are reported
        // separately by isDayInRange.
        return helper != null && (helper.isStart(date) || helper.isEnd(date));
    }

    @Override
    protected boolean isDayInRange(String date) {
        return helper != null && helper.isInRange(date);
    }

    @Override
    protected String getDayTag(String date) {
        if (helper == null) {
            return null;
        }
        boolean start = helper.isStart(date);
        boolean end = helper.isEnd(date);
        // A one-day trip has the same date as start and end, so it gets a combined tag instead of
        // only 去程.
        if (start && end) {
            return "去/返";
        }
        if (start) {
            return "去程";
        }
        return end ? "返程" : null;
    }

    @Override
    protected String getDayPrice(String date) {
        return helper == null ? "" : helper.getPrice(date);
    }

    @Override
    protected boolean isDayLowest(String date) {
        // Range months never flag a lowest-price day.
        return false;
    }

    @Override
    protected void onDayClick(String date) {
        if (helper != null) {
            helper.onDayClick(date);
        }
    }
}

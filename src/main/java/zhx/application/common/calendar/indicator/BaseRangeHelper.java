/*
 * Keeps the round-trip selection state. Callers ask isStart, isEnd, isInRange and getPrice for
 * each day and forward taps to onDayClick. Dates are compared as zero-padded yyyy-MM-dd strings,
 * whose lexical order matches calendar order. The bounds become strings once, and the chosen days
 * are turned back into strings through toPrice at each check.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 区间日历（往返）的状态：可选范围、去程日（开始）、返程日（结束）、每日价格。
 * 点击规则：
 * - 没有开始日，或开始和结束都已选：点击的日期成为新的开始日，结束日清空；
 * - 只有开始日：早于开始日的日期成为新的开始日；晚于开始日的日期成为结束日；
 *   与开始日同一天时，允许同日往返（sameDayEnabled）则成为结束日，否则不变。
 * 每次变化都通知监听者（结束日为null表示只选了开始日）。
 */
public class BaseRangeHelper {
    private Context context;
    private String maxDate;
    private String minDate;
    private boolean sameDayEnabled;
    private CalendarModel rangeStartCalendar;
    private CalendarModel rangeEndCalendar;
    private Map<String, Object> lowerPriceInfo = new HashMap<>();
    private OnRangeDateChangedListener onRangeDateChangedListener;

    public BaseRangeHelper(Context context, CalendarModel max, CalendarModel min, boolean sameDayEnabled) {
        this.context = context;
        // A null bound stays null, which CalendarUtils.isInRange treats as no limit on that side.
        this.maxDate = max == null ? null : max.toPrice();
        this.minDate = min == null ? null : min.toPrice();
        this.sameDayEnabled = sameDayEnabled;
    }

    public void setRangeStartCalendar(CalendarModel rangeStartCalendar) {
        this.rangeStartCalendar = rangeStartCalendar;
    }

    public void setRangeEndCalendar(CalendarModel rangeEndCalendar) {
        this.rangeEndCalendar = rangeEndCalendar;
    }

    public void setOnRangeDateChangedListeners(OnRangeDateChangedListener listener) {
        this.onRangeDateChangedListener = listener;
    }

    public void setLowerPriceInfo(Map<String, Object> lowerPriceInfo) {
        // Null is replaced by an empty map, so getPrice can look up a date without a null check.
        this.lowerPriceInfo = lowerPriceInfo == null ? new HashMap<String, Object>() : lowerPriceInfo;
    }

    public boolean isSelectable(String date) {
        return CalendarUtils.isInRange(date, minDate, maxDate);
    }

    public boolean isStart(String date) {
        return rangeStartCalendar != null && date.equals(rangeStartCalendar.toPrice());
    }

    public boolean isEnd(String date) {
        return rangeEndCalendar != null && date.equals(rangeEndCalendar.toPrice());
    }

    /**
     * 是否严格位于开始日和结束日之间
     */
    public boolean isInRange(String date) {
        if (rangeStartCalendar == null || rangeEndCalendar == null) {
            return false;
        }
        // Lexical comparison works because all values are zero-padded yyyy-MM-dd. With the start
        // on the 1st and the end on the 4th of a month, only the 2nd and 3rd return true; the two
        // ends are reported by isStart and isEnd instead.
        return date.compareTo(rangeStartCalendar.toPrice()) > 0 && date.compareTo(rangeEndCalendar.toPrice()) < 0;
    }

    public String getPrice(String date) {
        return CalendarUtils.getPrice(lowerPriceInfo, date);
    }

    /**
     * 点击某日，按类注释里的规则改变开始/结束日
     */
    public void onDayClick(String date) {
        if (!isSelectable(date)) {
            return;
        }
        // This branch also covers a finished pair: a third tap begins a new trip instead of moving
        // either end.
        if (rangeStartCalendar == null || rangeEndCalendar != null) {
            rangeStartCalendar = CalendarModel.getInstance(date);
            rangeEndCalendar = null;
        } else {
            int compare = date.compareTo(rangeStartCalendar.toPrice());
            // An earlier date moves the start back and leaves the end null, so the user still has
            // to pick a return day.
            if (compare < 0) {
                rangeStartCalendar = CalendarModel.getInstance(date);
            } else if (compare > 0 || sameDayEnabled) {
                rangeEndCalendar = CalendarModel.getInstance(date);
            } else {
                return;
            }
        }
        // Runs after every change, so the listener sees a null end after a new start or after the
        // start moves back.
        if (onRangeDateChangedListener != null) {
            onRangeDateChangedListener.onRangeDateChanged(rangeStartCalendar, rangeEndCalendar);
        }
    }

    public interface OnRangeDateChangedListener {
        void onRangeDateChanged(CalendarModel selectedStartModel, CalendarModel selectedEndModel);
    }
}

/*
 * The constructor turns the bounds into yyyy-MM-dd strings once, and each query method then works
 * on the date string the view passes for one cell. Taps go through onDayClick, which replaces the
 * selection and notifies the listener. setmSelectCalendar sets a preselected day without notifying
 * anyone.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import zhx.application.bean.calendar.CalendarModel;

/**
 * 单选日历（单程）的状态：可选日期范围、选中日期、每日低价、不可选日期。
 * 由 DefaultMonthView 读取并在点击时回写。
 */
public class DefaultMonthHelpr {
    private Context context;
    /**
     * 可选范围，yyyy-MM-dd
     */
    private String maxDate;
    private String minDate;
    private CalendarModel mSelectCalendar;
    private Map<String, Object> lowerPriceInfo = new HashMap<>();
    /**
     * 不可选日期，若干个 yyyy-MM-dd 直接连接
     */
    private String unSelectDateInfo = "";
    private OnSelectDateChangedListener onSelectDateChangedListener;

    public DefaultMonthHelpr(Context context, CalendarModel max, CalendarModel min) {
        this.context = context;
        this.maxDate = max == null ? null : max.toPrice();
        // A null bound leaves that side of the range open.
        this.minDate = min == null ? null : min.toPrice();
    }

    public CalendarModel getmSelectCalendar() {
        return mSelectCalendar;
    }

    public void setmSelectCalendar(CalendarModel mSelectCalendar) {
        this.mSelectCalendar = mSelectCalendar;
    }

    public void setOnSelectDateChangedListeners(OnSelectDateChangedListener listener) {
        this.onSelectDateChangedListener = listener;
    }

    public void setLowerPriceInfo(Map<String, Object> lowerPriceInfo) {
        this.lowerPriceInfo = lowerPriceInfo == null ? new HashMap<String, Object>() : lowerPriceInfo;
    }

    public void setUnSelectDateInfo(String unSelectDateInfo) {
        this.unSelectDateInfo = unSelectDateInfo == null ? "" : unSelectDateInfo;
    }

    /**
     * 日期能否选择：在可选范围内且不在不可选日期里
     */
    public boolean isSelectable(String date) {
        // Exclusion is a substring test on the concatenated string: a date is excluded whenever
        // its text appears anywhere in unSelectDateInfo.
        return CalendarUtils.isInRange(date, minDate, maxDate) && !unSelectDateInfo.contains(date);
    }

    public boolean isSelected(String date) {
        return mSelectCalendar != null && date.equals(mSelectCalendar.toPrice());
    }

    /**
     * 某日低价，无价格返回空串
     */
    public String getPrice(String date) {
        return CalendarUtils.getPrice(lowerPriceInfo, date);
    }

    /**
     * 某日价格是否为整段的最低价（接口的 lowprice）
     */
    public boolean isLowestPrice(String date) {
        String price = getPrice(date);
        // lowprice is read from the same map as the daily entries and passed through the same
        // priceText conversion, so both sides share one format and 128.0 matches 128.
        return price.length() > 0 && price.equals(CalendarUtils.priceText(lowerPriceInfo.get("lowprice")));
    }

    /**
     * 点击某日：可选时选中并通知
     */
    public void onDayClick(String date) {
        // Unselectable taps are ignored, and the listener is not told.
        if (!isSelectable(date)) {
            return;
        }
        // A new model is created for every accepted tap, even a repeat tap on the same day, and
        // the listener is notified each time.
        mSelectCalendar = CalendarModel.getInstance(date);
        if (onSelectDateChangedListener != null) {
            onSelectDateChangedListener.onSelectDateChanged(mSelectCalendar);
        }
    }

    public interface OnSelectDateChangedListener {
        void onSelectDateChanged(CalendarModel selectedModel);
    }
}

/*
 * Binds each {year, month} entry to an inflated month item and hands every item the same
 * DefaultMonthHelpr. All months therefore share one selection, one set of prices and one set of
 * excluded dates.
 */
package zhx.application.common.calendar.indicator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import zhx.application.databinding.ItemCalenderBinding;

/**
 * 单程日历：每一项是一个月（{年, 月}），由 DefaultMonthView 按 DefaultMonthHelpr 的状态绘制。
 */
public class CalendarAdapter extends MonthAdapter<ItemCalenderBinding> {
    private DefaultMonthHelpr helpr;

    public CalendarAdapter(List<int[]> months, DefaultMonthHelpr helpr) {
        super(months);
        this.helpr = helpr;
    }

    @Override
    protected ItemCalenderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return ItemCalenderBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void setMonth(ItemCalenderBinding binding, int year, int month) {
        binding.calenderItem.setMonth(year, month, helpr);
    }
}

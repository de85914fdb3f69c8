/*
 * Binds each {year, month} row to the calenderItem month view in ItemRangeCalenderBinding and
 * passes it the one helpr given at construction.
 */
package zhx.application.common.calendar.indicator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import zhx.application.databinding.ItemRangeCalenderBinding;

/**
 * 往返（区间）日历：每一项是一个月（{年, 月}），由 DefaultRangeMonthView 按 BaseRangeHelper 的状态绘制。
 */
public class RangeCalendarAdapter extends MonthAdapter<ItemRangeCalenderBinding> {
    /**
     * The same helpr goes to every month row, so all months read one shared selection state.
     */
    private BaseRangeHelper helpr;

    public RangeCalendarAdapter(List<int[]> months, BaseRangeHelper helpr) {
        super(months);
        this.helpr = helpr;
    }

    @Override
    protected ItemRangeCalenderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        return ItemRangeCalenderBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void setMonth(ItemRangeCalenderBinding binding, int year, int month) {
        binding.calenderItem.setMonth(year, month, helpr);
    }
}

/*
 * Turns a list of {year, month} pairs into RecyclerView rows and leaves the row layout and month
 * drawing to subclasses through inflate and setMonth. Each holder keeps the binding it was created
 * with, so binding a position only passes that row's year and month to setMonth.
 */
package zhx.application.common.calendar.indicator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 日历的月份列表：每一项是一个月（{年, 月}），由子类的月份控件绘制。
 */
public abstract class MonthAdapter<B extends ViewBinding> extends RecyclerView.Adapter<MonthAdapter.MonthHolder<B>> {
    /**
     * Each entry is {year, month}. The list may be null, which shows an empty list.
     */
    private List<int[]> months;

    protected MonthAdapter(List<int[]> months) {
        this.months = months;
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    /**
     * 显示某年某月（month 从1开始）
     */
    protected abstract void setMonth(B binding, int year, int month);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 布局里没有指定时，月份竖向排列
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }

    @NonNull
    @Override
    public MonthHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder<B>(inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder<B> holder, int position) {
        int[] month = months.get(position);
        // Index 0 is the year and index 1 the month, so the entry {2024, 5} draws May 2024.
        setMonth(holder.binding, month[0], month[1]);
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    static class MonthHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B binding;

        /**
         * The binding root becomes the row view, and the binding itself is kept so that
         * onBindViewHolder can reach the month view.
         */
        MonthHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

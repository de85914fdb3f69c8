package zhx.application.common.calendar.indicator;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zhx.application.databinding.ItemCalenderBinding;

/**
 * 单程日历：每一项是一个月（{年, 月}），由 DefaultMonthView 按 DefaultMonthHelpr 的状态绘制。
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.MonthHolder> {
    private List<int[]> months;
    private DefaultMonthHelpr helpr;

    public CalendarAdapter(List<int[]> months, DefaultMonthHelpr helpr) {
        this.months = months;
        this.helpr = helpr;
    }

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
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonthHolder(ItemCalenderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        int[] month = months.get(position);
        holder.binding.calenderItem.setMonth(month[0], month[1], helpr);
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final ItemCalenderBinding binding;

        MonthHolder(ItemCalenderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Builds the group header text for calendar rows from {year, month} entries, and AirItemDecoration
 * does the drawing.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;

import java.util.List;

/**
 * 日历月份的分组标题（“2024年5月”），每个月一项，所以每项都有标题，顶部标题吸顶。
 */
public class MonthDecoration extends AirItemDecoration<int[]> {

    public MonthDecoration(Context context, List<int[]> months) {
        super(context, months);
    }

    @Override
    public String getShowItemData(int[] month) {
        // The entry {2024, 5} gives 2024年5月.
        return month[0] + "年" + month[1] + "月";
    }

    @Override
    public boolean needAddData(int[] current, int[] previous) {
        // A new header starts whenever the year or the month differs from the previous entry.
        return current[0] != previous[0] || current[1] != previous[1];
    }
}

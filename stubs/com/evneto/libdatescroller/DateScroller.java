// Stand-in for the libdatescroller library (com.evneto.libdatescroller): a horizontal strip of days, built in code.
package com.evneto.libdatescroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the next DAY_COUNT days from today, one cell each ("今天" or the weekday, and MM-dd).
 * Today is selected at first; tapping a cell selects it and tells the OnDateSelectedListener.
 */
public class DateScroller extends HorizontalScrollView {

    /** Told the day the user tapped (a Calendar at that day's midnight). */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar date);
    }

    private static final int DAY_COUNT = 60;
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int COLOR_SELECTED_BG = Color.parseColor("#1E88E5");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final LinearLayout strip;
    private final Calendar firstDay;
    private View selectedCell;
    private OnDateSelectedListener onDateSelectedListener;

    public DateScroller(Context context) {
        this(context, null);
    }

    public DateScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int cellWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getResources().getDisplayMetrics());
        firstDay = Calendar.getInstance();
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < DAY_COUNT; i++) {
            String week = i == 0 ? "今天" : WEEK_NAMES[day.get(Calendar.DAY_OF_WEEK) - 1];
            String date = String.format(Locale.CHINA, "%02d-%02d",
                    day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(week + "\n" + date);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v);
                    if (onDateSelectedListener != null) {
                        Calendar date = (Calendar) firstDay.clone();
                        date.add(Calendar.DAY_OF_MONTH, index);
                        onDateSelectedListener.onDateSelected(date);
                    }
                }
            });
            strip.addView(cell, new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        select(strip.getChildAt(0));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    /** Selects the cell of that day (without telling the listener) and scrolls to it; days outside the strip are ignored. */
    public void setSelectedDate(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long days = Math.round((day.getTimeInMillis() - firstDay.getTimeInMillis()) / 86400000d);
        if (days < 0 || days >= strip.getChildCount()) {
            return;
        }
        final View cell = strip.getChildAt((int) days);
        select(cell);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, cell.getLeft() - cell.getWidth()), 0);
            }
        });
    }

    private void select(View cell) {
        if (selectedCell != null) {
            selectedCell.setBackgroundColor(Color.TRANSPARENT);
            ((TextView) selectedCell).setTextColor(COLOR_TEXT);
        }
        selectedCell = cell;
        cell.setBackgroundColor(COLOR_SELECTED_BG);
        ((TextView) cell).setTextColor(Color.WHITE);
    }
}

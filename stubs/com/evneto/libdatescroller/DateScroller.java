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
 * Today is selected at first; tapping a cell selects it.
 */
public class DateScroller extends HorizontalScrollView {

    private static final int DAY_COUNT = 60;
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int COLOR_SELECTED_BG = Color.parseColor("#1E88E5");
    private static final int COLOR_TEXT = Color.parseColor("#333333");

    private final LinearLayout strip;
    private View selectedCell;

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
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            String week = i == 0 ? "今天" : WEEK_NAMES[day.get(Calendar.DAY_OF_WEEK) - 1];
            String date = String.format(Locale.CHINA, "%02d-%02d",
                    day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(week + "\n" + date);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v);
                }
            });
            strip.addView(cell, new LinearLayout.LayoutParams(cellWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        select(strip.getChildAt(0));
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

// Stand-in for the CalendarListview library (com.andexert.calendarlistview.library): a vertical list of months
// to pick a day from, built in code.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

/**
 * Lists MONTH_COUNT months from the current one, each as a grid of days (weeks start on Sunday).
 * Days before today (or before the day set with setMinDay) are greyed and can not be picked; tapping another day
 * selects it and tells the OnDayPickListener. Months are 0-based, as in java.util.Calendar.
 */
public class DayPickerView extends RecyclerView {

    private static final int MONTH_COUNT = 12;

    /** Told the day the user tapped. */
    public interface OnDayPickListener {
        void onDayPicked(int year, int month, int day);
    }

    private final Calendar today = Calendar.getInstance();
    /** Selected day as yyyymmdd, or 0. */
    private int selectedDay;
    /** First day that can be picked as yyyymmdd, or 0 for today. */
    private int minDay;
    private OnDayPickListener onDayPickListener;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MonthAdapter());
    }

    public void setOnDayPickListener(OnDayPickListener listener) {
        onDayPickListener = listener;
    }

    /** Marks a day as selected (without telling the listener). */
    public void setSelectedDay(int year, int month, int day) {
        selectedDay = key(year, month, day);
        getAdapter().notifyDataSetChanged();
    }

    /** Days before this one (and before today) can not be picked. */
    public void setMinDay(int year, int month, int day) {
        minDay = key(year, month, day);
        getAdapter().notifyDataSetChanged();
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + (month + 1) * 100 + day;
    }

    private int todayKey() {
        return key(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private int firstPickableKey() {
        return Math.max(todayKey(), minDay);
    }

    private class MonthAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MonthView view = new MonthView(parent.getContext());
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Calendar month = (Calendar) today.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, position);
            ((MonthView) holder.itemView).setMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH));
        }

        @Override
        public int getItemCount() {
            return MONTH_COUNT;
        }
    }

    /**
     * One month: a title row, a week-name row and up to six rows of days.
     */
    private class MonthView extends View {

        private final String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final GestureDetector detector;
        private int year;
        private int month;
        private int firstWeekday;
        private int dayCount;

        MonthView(Context context) {
            super(context);
            density = getResources().getDisplayMetrics().density;
            paint.setTextAlign(Paint.Align.CENTER);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    int day = dayAt(e.getX(), e.getY());
                    if (day > 0 && key(year, month, day) >= firstPickableKey()) {
                        selectedDay = key(year, month, day);
                        DayPickerView.this.getAdapter().notifyDataSetChanged();
                        if (onDayPickListener != null) {
                            onDayPickListener.onDayPicked(year, month, day);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year, month, 1);
            firstWeekday = first.get(Calendar.DAY_OF_WEEK) - 1;
            dayCount = first.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private float rowHeight() {
            return 44 * density;
        }

        private int rows() {
            return (firstWeekday + dayCount + 6) / 7;
        }

        private int dayAt(float x, float y) {
            float top = 2 * rowHeight();
            if (y < top || getWidth() == 0) {
                return 0;
            }
            int row = (int) ((y - top) / rowHeight());
            int column = (int) (x / (getWidth() / 7f));
            int day = row * 7 + column - firstWeekday + 1;
            return day >= 1 && day <= dayCount ? day : 0;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = (int) ((2 + rows()) * rowHeight());
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float rowHeight = rowHeight();
            float textOffset = 5 * density;
            paint.setTextSize(16 * density);
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, rowHeight / 2 + textOffset, paint);
            paint.setTextSize(13 * density);
            paint.setColor(Color.GRAY);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(weekNames[i], cellWidth * (i + 0.5f), rowHeight * 1.5f + textOffset, paint);
            }
            paint.setTextSize(15 * density);
            int todayKey = todayKey();
            int firstPickable = firstPickableKey();
            for (int day = 1; day <= dayCount; day++) {
                int cell = firstWeekday + day - 1;
                float cx = cellWidth * (cell % 7 + 0.5f);
                float cy = rowHeight * (2 + cell / 7 + 0.5f);
                int dayKey = key(year, month, day);
                if (dayKey == selectedDay) {
                    paint.setColor(Color.parseColor("#1E88E5"));
                    canvas.drawCircle(cx, cy, rowHeight * 0.4f, paint);
                    paint.setColor(Color.WHITE);
                } else if (dayKey < firstPickable) {
                    paint.setColor(Color.LTGRAY);
                } else {
                    paint.setColor(Color.parseColor("#333333"));
                }
                canvas.drawText(dayKey == todayKey ? "今天" : String.valueOf(day), cx, cy + textOffset, paint);
            }
        }
    }
}

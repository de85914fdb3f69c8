/*
 * Draws one month as a seven-column grid with one 60dp row per week, and turns short taps into
 * date strings. Cell state comes from the protected isDay, getDay and onDayClick hooks, which here
 * delegate to DefaultMonthHelpr. setMonth must be called first: until year is set, onDraw draws
 * nothing, taps map to no date and measuring assumes five rows.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 一个月的日期表格（七列，星期日在第一列）：画日期、价格，点击日期交给 DefaultMonthHelpr。
 * 区间日历 DefaultRangeMonthView 复用这里的绘制，只换掉状态来源。
 */
public class DefaultMonthView extends View {
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_WEEKEND = Color.parseColor("#157FEC");
    private static final int COLOR_DISABLED = Color.parseColor("#CCCCCC");
    private static final int COLOR_PRICE = Color.parseColor("#999999");
    private static final int COLOR_LOWEST = Color.parseColor("#FF6600");
    private static final int COLOR_CHECKED_BG = Color.parseColor("#157FEC");
    private static final int COLOR_RANGE_BG = Color.parseColor("#E3F0FD");

    protected int year;
    protected int month;
    private DefaultMonthHelpr helpr;

    private Paint dayPaint;
    private Paint smallPaint;
    private Paint bgPaint;
    private RectF cellRect = new RectF();
    private float density;
    private int rowHeight;
    private int touchSlop;
    private float downX;
    private float downY;

    public DefaultMonthView(Context context) {
        this(context, null);
    }

    public DefaultMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // Both drawing and hit testing use this row height, which keeps them aligned.
        rowHeight = (int) (60 * density);
        // A press that moves less than this distance between down and up still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        // Text sizes use scaledDensity, so they follow the user's font size setting while rows
        // stay at a fixed height.
        dayPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallPaint.setTextAlign(Paint.Align.CENTER);
        smallPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 显示某年某月（month 从1开始）
     */
    public void setMonth(int year, int month, DefaultMonthHelpr helpr) {
        this.helpr = helpr;
        setYearMonth(year, month);
    }

    protected void setYearMonth(int year, int month) {
        // Layout is requested only for the first month or when the row count changes, for example
        // from a 5-row month to a 6-row one; otherwise a redraw is enough.
        boolean rowsChanged = this.year == 0 || CalendarUtils.getMonthRows(this.year, this.month) != CalendarUtils.getMonthRows(year, month);
        this.year = year;
        this.month = month;
        if (rowsChanged) {
            requestLayout();
        }
        invalidate();
    }

    // 日期状态，区间日历覆盖这些方法

    protected boolean isDaySelectable(String date) {
        return helpr != null && helpr.isSelectable(date);
    }

    /**
     * 以实心底色标出的日期（选中日）
     */
    protected boolean isDayChecked(String date) {
        return helpr != null && helpr.isSelected(date);
    }

    /**
     * 以浅色底色标出的日期（区间中间）
     */
    protected boolean isDayInRange(String date) {
        // Single selection has no range, so here no cell gets the light background.
        return false;
    }

    /**
     * 日期上方的小字（如“去程”），没有返回null
     */
    protected String getDayTag(String date) {
        return null;
    }

    protected String getDayPrice(String date) {
        return helpr == null ? "" : helpr.getPrice(date);
    }

    protected boolean isDayLowest(String date) {
        return helpr != null && helpr.isLowestPrice(date);
    }

    protected void onDayClick(String date) {
        if (helpr != null) {
            helpr.onDayClick(date);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the row count, and resolveSize lets an exact or smaller parent limit win
        // over it; width is taken as given.
        int rows = year == 0 ? 5 : CalendarUtils.getMonthRows(year, month);
        int height = rows * rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float getCellWidth() {
        // Before layout getWidth is 0, which gives a zero or negative width that getDateAt
        // rejects.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (year == 0) {
            return;
        }
        float cellWidth = getCellWidth();
        int firstWeek = CalendarUtils.getFirstDayWeek(year, month);
        int days = CalendarUtils.getMonthDays(year, month);
        String today = CalendarUtils.getToday();
        float radius = 4 * density;
        for (int day = 1; day <= days; day++) {
            // The number of leading blanks equals firstWeek. If the 1st falls on a Wednesday (3),
            // day 1 sits in row 0, column 3, and day 5 wraps to cell 7, which is row 1, column 0.
            int cell = firstWeek + day - 1;
            int column = cell % 7;
            int row = cell / 7;
            float left = getPaddingLeft() + column * cellWidth;
            float top = getPaddingTop() + row * rowHeight;
            // Inset by one density unit on every side, so the backgrounds of neighbouring cells
            // keep a small gap.
            cellRect.set(left + density, top + density, left + cellWidth - density, top + rowHeight - density);
            float centerX = left + cellWidth / 2;

            String date = CalendarUtils.formatDate(year, month, day);
            boolean selectable = isDaySelectable(date);
            // Unselectable days are never drawn as checked or in range, even if the state source
            // marks them that way.
            boolean checked = selectable && isDayChecked(date);
            if (checked) {
                bgPaint.setColor(COLOR_CHECKED_BG);
                canvas.drawRoundRect(cellRect, radius, radius, bgPaint);
            } else if (selectable && isDayInRange(date)) {
                bgPaint.setColor(COLOR_RANGE_BG);
                canvas.drawRect(cellRect, bgPaint);
            }

            int dayColor;
            if (!selectable) {
                dayColor = COLOR_DISABLED;
            } else if (checked) {
                dayColor = Color.WHITE;
            } else if (column == 0 || column == 6) {
                dayColor = COLOR_WEEKEND;
            } else {
                dayColor = COLOR_TEXT;
            }
            dayPaint.setColor(dayColor);
            // Compared against the device date at every draw, so the word for today moves when the
            // day changes.
            String dayText = date.equals(today) ? "今天" : String.valueOf(day);
            canvas.drawText(dayText, centerX, top + rowHeight * 0.5f, dayPaint);

            // Tags appear only on checked cells, in white on the solid background.
            String tag = checked ? getDayTag(date) : null;
            if (tag != null) {
                smallPaint.setColor(Color.WHITE);
                canvas.drawText(tag, centerX, top + rowHeight * 0.22f, smallPaint);
            }

            // Prices are hidden for unselectable days, and a lowest price gets the highlight
            // colour unless its cell is checked.
            String price = selectable ? getDayPrice(date) : "";
            if (price.length() > 0) {
                if (checked) {
                    smallPaint.setColor(Color.WHITE);
                } else {
                    smallPaint.setColor(isDayLowest(date) ? COLOR_LOWEST : COLOR_PRICE);
                }
                canvas.drawText("¥" + price, centerX, top + rowHeight * 0.82f, smallPaint);
            }
        }
    }

    /**
     * 坐标处的日期，不在日期格上返回null
     */
    protected String getDateAt(float x, float y) {
        if (year == 0) {
            return null;
        }
        float cellWidth = getCellWidth();
        if (cellWidth <= 0 || x < getPaddingLeft() || y < getPaddingTop()) {
            return null;
        }
        // Truncation picks the cell; a point below the last row yields a day past the month end,
        // which the range check then rejects.
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / rowHeight);
        // A touch in the right padding gives column 7 and is rejected.
        if (column > 6) {
            return null;
        }
        // Inverse of the drawing formula: with firstWeek 3, row 1 and column 0 give 1*7 + 0 - 3 +
        // 1 = 5.
        int day = row * 7 + column - CalendarUtils.getFirstDayWeek(year, month) + 1;
        if (day < 1 || day > CalendarUtils.getMonthDays(year, month)) {
            return null;
        }
        return CalendarUtils.formatDate(year, month, day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is needed to receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                // Only a press that moved less than touchSlop on both axes counts as a tap, so a
                // scroll gesture does not select a date.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    String date = getDateAt(event.getX(), event.getY());
                    // performClick runs for every tap, even one outside a date cell, before the
                    // date is handled.
                    performClick();
                    if (date != null) {
                        onDayClick(date);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

/*
 * Draws a fixed row of seven weekday labels, Sunday first, in equal-width columns. Its height is
 * fixed at 36dp plus vertical padding. Sunday and Saturday use the accent colour and the other
 * days use dark grey.
 */
package zhx.application.common.calendar.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 日历顶部的星期栏：日 一 二 三 四 五 六，七列与 DefaultMonthView 对齐，周末用强调色。
 */
public class WeekView extends View {
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_WEEKEND = Color.parseColor("#157FEC");

    private Paint paint;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centre alignment lets onDraw pass each column's midpoint as x. The text size is 14sp,
        // converted with scaledDensity.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36dp plus padding is the wanted height. resolveSize then caps it under AT_MOST or
        // replaces it under EXACTLY, while the width always takes the spec size.
        int height = (int) (36 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a width of 700px and no padding, each column is 100px and the labels are centred at
        // 50, 150 and so on up to 650.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // ascent is negative, so this moves the baseline down by half the text height to centre
        // the text. An ascent of -13 and a descent of 3 give a baseline of centerY + 5.
        float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < WEEKS.length; i++) {
            // Index 0 is Sunday and index 6 is Saturday.
            paint.setColor(i == 0 || i == 6 ? COLOR_WEEKEND : COLOR_TEXT);
            canvas.drawText(WEEKS[i], getPaddingLeft() + cellWidth * i + cellWidth / 2, baseline, paint);
        }
    }
}

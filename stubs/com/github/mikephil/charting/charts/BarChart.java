// Stand-in for the MPAndroidChart library as modified for this app (com.github.mikephil.charting): a simple bar chart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.listener.OnVisibleListener;

import java.util.List;

/**
 * Bar chart that shows a window of bars (the visible x range) and scrolls sideways by dragging.
 * Each bar is centred on its x value; its value text is drawn above it and, when calendar dates are
 * set, the date of bar x (calendarDates[x], shown as MM-dd) below it. The lower-price text is drawn in
 * the band of barTicketTop pixels at the top. Tapping a bar highlights it and tells the
 * OnChartValueSelectedListener; moving the window tells the OnVisibleListener the leftmost visible x.
 */
public class BarChart extends View {

    private final float density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final GestureDetector gestureDetector;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private BarData data;
    private Highlight highlight;
    private OnChartValueSelectedListener selectedListener;
    private OnVisibleListener visibleListener;
    private List<String> calendarDates;
    private String lowerPriceValue;
    private boolean drawBarShadow;
    private boolean scaleYEnabled = true;
    private int barTicketTop;
    private float minOffsetDp = 15f;
    private float visibleRangeMin = 1f;
    private float visibleRangeMax = Float.MAX_VALUE;
    private float lowestVisibleX;
    private float phaseY = 1f;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        barPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // Dragging moves the window only while the finger is down; the real chart by default
            // keeps scrolling with deceleration after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float barWidth = barWidth();
                if (barWidth <= 0 || data == null) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(lowestVisibleX + distanceX / barWidth, false);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX());
                return true;
            }
        });
    }

    // ---- settings ----

    public Description getDescription() {
        // The description, legend, x axis and right axis are stored but never drawn here, and no y
        // axis labels or grid lines are drawn either; the real MPAndroidChart chart draws all of
        // these.
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Draws a full-height background (the data set's bar shadow colour) behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** This chart has no pinch zoom; the switch is kept only. */
    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setOnVisibleListener(OnVisibleListener listener) {
        visibleListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    /** Height in pixels of the band at the top that shows the lower-price text. */
    public void setBarTicketTop(int barTicketTop) {
        this.barTicketTop = barTicketTop;
        invalidate();
    }

    /** Dates drawn below the bars: bar x shows calendarDates[x]. The list is read when drawing. */
    public void setCalendarDates(List<String> calendarDates) {
        this.calendarDates = calendarDates;
        invalidate();
    }

    /** Text of the lowest price, drawn in the top band. */
    public void setLowerPriceValue(String lowerPriceValue) {
        this.lowerPriceValue = lowerPriceValue;
        invalidate();
    }

    /** Space around the bars, in dp. */
    public void setMinOffset(float minOffset) {
        minOffsetDp = minOffset;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleRangeMax = maxXRange;
        moveTo(lowestVisibleX, false);
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleRangeMin = minXRange;
        moveTo(lowestVisibleX, false);
    }

    // ---- data ----

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        if (data != null) {
            data.notifyDataChanged();
            lowestVisibleX = data.getXMin();
        }
        moveTo(lowestVisibleX, true);
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Takes in changes of the data (after BarData.notifyDataChanged); call invalidate() to redraw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        lowestVisibleX = clampX(lowestVisibleX);
    }

    /** Highlights the bar at x of data set dataSetIndex; tells the listener if callListener. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        IBarDataSet set = data != null ? data.getDataSetByIndex(dataSetIndex) : null;
        BarEntry entry = set != null ? set.getEntryForXValue(x) : null;
        if (entry == null) {
            highlight = null;
            if (callListener && selectedListener != null) {
                selectedListener.onNothingSelected();
            }
        } else {
            highlight = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
            if (callListener && selectedListener != null) {
                selectedListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    /** Scrolls so that x is the leftmost visible value. */
    public void moveViewToX(float xValue) {
        moveTo(xValue, true);
    }

    /** Lets the bars grow from the bottom over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    // ---- geometry ----

    private float visibleRange() {
        int count = 0;
        if (data != null && !data.isEmpty()) {
            count = (int) (data.getXMax() - data.getXMin()) + 1;
        }
        float range = Math.max(count, visibleRangeMin);
        range = Math.min(range, visibleRangeMax);
        return Math.max(range, 1f);
    }

    private float clampX(float x) {
        if (data == null || data.isEmpty()) {
            return 0f;
        }
        float min = data.getXMin();
        float max = Math.max(min, data.getXMax() + 1 - visibleRange());
        return Math.max(min, Math.min(x, max));
    }

    private void moveTo(float x, boolean notify) {
        float clamped = clampX(x);
        boolean changed = clamped != lowestVisibleX;
        lowestVisibleX = clamped;
        if ((changed || notify) && data != null && !data.isEmpty() && visibleListener != null) {
            visibleListener.onVisibleX(lowestVisibleX);
        }
        if (changed) {
            invalidate();
        }
    }

    private float offset() {
        return minOffsetDp * density;
    }

    private float labelBand() {
        return calendarDates != null ? 24 * density : 0f;
    }

    private float barWidth() {
        float width = getWidth() - 2 * offset();
        return width > 0 ? width / visibleRange() : 0f;
    }

    private float contentTop() {
        return offset() + barTicketTop;
    }

    private float contentBottom() {
        return getHeight() - offset() - labelBand();
    }

    private float axisMaximum() {
        float max = data != null ? data.getYMax() : 0f;
        for (LimitLine line : axisLeft.getLimitLines()) {
            max = Math.max(max, line.getLimit());
        }
        max = max * (1 + axisLeft.getSpaceTop() / 100f);
        return max > 0 ? max : 1f;
    }

    private float yToPixel(float y) {
        float top = contentTop();
        float bottom = contentBottom();
        return bottom - (bottom - top) * (y / axisMaximum());
    }

    private float xToPixel(float x) {
        return offset() + (x - lowestVisibleX + 0.5f) * barWidth();
    }

    private void selectAt(float pixelX) {
        float barWidth = barWidth();
        if (data == null || data.isEmpty() || barWidth <= 0) {
            return;
        }
        float x = Math.round(lowestVisibleX + (pixelX - offset()) / barWidth - 0.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            BarEntry entry = data.getDataSetByIndex(i).getEntryForXValue(x);
            if (entry != null && Math.abs(xToPixel(x) - pixelX) <= barWidth / 2) {
                // Tapping a bar that is already highlighted highlights it again and calls
                // onValueSelected once more; the real chart instead clears the highlight and calls
                // onNothingSelected.
                highlightValue(x, i, true);
                return;
            }
        }
        highlight = null;
        if (selectedListener != null) {
            selectedListener.onNothingSelected();
        }
        invalidate();
    }

    // ---- touch and drawing ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lowerPriceValue != null && barTicketTop > 0) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(14 * density);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(lowerPriceValue, offset(), offset() + barTicketTop / 2f + 5 * density, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        // With null data this stub draws nothing but the lower-price text, while the real chart
        // draws its no-data text in the middle of the view.
        if (data == null || data.isEmpty() || getWidth() == 0) {
            return;
        }
        float barWidth = barWidth();
        // Each bar fills 70% of its slot, since 15% is cut from each side; in the real library the
        // default bar width is 0.85 of an x unit.
        float barSpace = barWidth * 0.15f;
        float top = contentTop();
        float bottom = contentBottom();
        float left = offset();
        float right = getWidth() - offset();

        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            ValueFormatter formatter = set.getValueFormatter();
            textPaint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = xToPixel(entry.getX());
                if (center + barWidth < left || center - barWidth > right) {
                    continue;
                }
                float barLeft = center - barWidth / 2 + barSpace;
                float barRight = center + barWidth / 2 - barSpace;
                if (drawBarShadow) {
                    barPaint.setColor(set.getBarShadowColor());
                    rect.set(barLeft, top, barRight, bottom);
                    canvas.drawRect(rect, barPaint);
                }
                boolean highlighted = highlight != null && highlight.getDataSetIndex() == s
                        && highlight.getX() == entry.getX();
                if (highlighted) {
                    barPaint.setColor(set.getHighLightColor());
                    barPaint.setAlpha(set.getHighLightAlpha());
                } else {
                    barPaint.setColor(set.getColor());
                }
                float barTop = bottom - (bottom - yToPixel(entry.getY())) * phaseY;
                rect.set(barLeft, barTop, barRight, bottom);
                canvas.drawRect(rect, barPaint);

                if (set.isDrawValuesEnabled()) {
                    String text = formatter != null ? formatter.getFormattedValue(entry.getY())
                            : String.valueOf(entry.getY());
                    textPaint.setColor(Color.DKGRAY);
                    canvas.drawText(text, center, barTop - 4 * density, textPaint);
                }
                int index = (int) entry.getX();
                if (calendarDates != null && index >= 0 && index < calendarDates.size()) {
                    String date = calendarDates.get(index);
                    if (date != null && date.length() >= 10) {
                        date = date.substring(5, 10);
                    }
                    textPaint.setColor(Color.GRAY);
                    textPaint.setTextSize(11 * density);
                    canvas.drawText(date, center, bottom + 16 * density, textPaint);
                    textPaint.setTextSize(set.getValueTextSize() * density);
                }
            }
        }
        canvas.restore();

        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = yToPixel(line.getLimit());
            linePaint.setColor(line.getLineColor());
            linePaint.setStrokeWidth(line.getLineWidth() * density);
            float[] dash = line.getDashIntervals();
            linePaint.setPathEffect(dash != null
                    ? new DashPathEffect(new float[]{dash[0] * density, dash[1] * density},
                    line.getDashPhase() * density)
                    : null);
            canvas.drawLine(left, y, right, y, linePaint);
            if (line.getLabel() != null) {
                textPaint.setColor(line.getTextColor());
                textPaint.setTextSize(line.getTextSize() * density);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(line.getLabel(), left + 4 * density, y + line.getTextSize() * density, textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }
}

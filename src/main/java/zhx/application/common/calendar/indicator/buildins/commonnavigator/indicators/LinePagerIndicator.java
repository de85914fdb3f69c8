/*
 * Draws a single rounded bar along the bottom edge of the view, placed using the title rectangles
 * handed in by onPositionDataProvide. Each onPageScrolled call moves the bar between the line
 * bounds of the current and next titles and, when colours are set, blends their colours, then
 * redraws. The selection and state callbacks do nothing, so only scroll events move the bar. Until
 * the first scroll after the positions arrive, the bar is an empty rectangle.
 */
package zhx.application.common.calendar.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhx.application.common.calendar.indicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 标题下的直线指示器，滑动时从当前标题移到下一个标题。
 * 模式：MODE_MATCH_EDGE 与标题等宽；MODE_WRAP_CONTENT 与标题文字（内边距以内）等宽；
 * MODE_EXACTLY 固定宽度 lineWidth，居中于标题。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private float roundRadius;
    private List<Integer> colors = new ArrayList<>();
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Rect> positions = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF lineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        // The defaults are 3dp tall and 10dp wide. The width is only used by MODE_EXACTLY.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        // Any other value throws, so mode is always one of the three constants.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        // Colours are chosen by page index modulo their count, so two colours alternate from page
        // to page.
        this.colors = Arrays.asList(colors);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null argument falls back to a linear interpolator, so getInterpolation is never called
        // on null.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        // A null list is replaced with an empty one, which turns onPageScrolled into a no-op.
        this.positions = positions == null ? new ArrayList<Rect>() : positions;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        // Both indices are clamped into the list. On the last title, next equals current and the
        // bar stays put, and a negative position pins the bar to the first title.
        int current = Math.min(Math.max(position, 0), positions.size() - 1);
        int next = Math.min(Math.max(position + 1, 0), positions.size() - 1);
        if (!colors.isEmpty()) {
            // Math.abs keeps the index non-negative when the position is -1.
            int color = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor(blendColor(positionOffset, color, nextColor));
        }
        float[] from = lineBounds(positions.get(current));
        float[] to = lineBounds(positions.get(next));
        // The left and right edges use separate interpolators, so giving them different curves
        // stretches the bar mid-scroll. In MODE_MATCH_EDGE, moving from [100, 200] to [200, 320]
        // at offset 0.5 with linear curves gives left 150 and right 260.
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        // The bar sits against the bottom edge and is lineHeight tall.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float[] lineBounds(Rect title) {
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            // In MODE_EXACTLY, a title spanning 0 to 100 with a lineWidth of 30 gives a bar from
            // 35 to 65.
            float center = title.left + title.width() / 2f;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        } else if (mode == MODE_WRAP_CONTENT) {
            // MODE_WRAP_CONTENT trims a quarter of the title width from each side, so a 100px
            // title starting at 0 gives a bar from 25 to 75.
            float inset = title.width() / 4f;
            left = title.left + inset;
            right = title.right - inset;
        } else {
            left = title.left;
            right = title.right;
        }
        return new float[]{left, right};
    }

    private static int blendColor(float fraction, int start, int end) {
        // Each 8-bit channel is interpolated linearly and then repacked. Blending 0xFF000000 to
        // 0xFFFFFFFF at 0.5 gives 0xFF7F7F7F.
        int a = (int) (((start >> 24) & 0xff) + ((((end >> 24) & 0xff) - ((start >> 24) & 0xff)) * fraction));
        int r = (int) (((start >> 16) & 0xff) + ((((end >> 16) & 0xff) - ((start >> 16) & 0xff)) * fraction));
        int g = (int) (((start >> 8) & 0xff) + ((((end >> 8) & 0xff) - ((start >> 8) & 0xff)) * fraction));
        int b = (int) ((start & 0xff) + (((end & 0xff) - (start & 0xff)) * fraction));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the lineRect left by the last scroll. Before any scroll it is an empty rectangle.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}

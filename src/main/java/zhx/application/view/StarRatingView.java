/*
 * Draws five stars for a score from 0 to 10, two points per star, filling each star partly by
 * clipping so fractional scores show. With a listener set, touches and drags map the x position to
 * a whole score through rateAt and pass it to setRate, which clamps, redraws and reports the
 * rounded value. Without a listener the view only displays. Star size comes from starSize, which
 * both drawing and hit testing use, so taps match what is drawn.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条，分值 0-10（每颗星 2 分，可显示半星及小数）。
 * 设置了 {@link OnRateChangeListener} 后可触摸打分（以半星为单位），分值变化时回调。
 */
public class StarRatingView extends View {

    private static final int MAX_RATE = 10;
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB400;
    private static final int COLOR_OFF = 0xFFE0E0E0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Preferred star size and gap, fixed in pixels at construction; onMeasure sizes the view from
     * them.
     */
    private final int mDefaultStarSize;
    private final int mSpacing;
    private float mRate = 0;
    private OnRateChangeListener mOnRateChangeListener;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDefaultStarSize = dp(22);
        mSpacing = dp(6);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置分值（0-10），并通知监听者
     */
    public void setRate(float rate) {
        // NaN would pass through Math.min and Math.max unchanged, so it is replaced with 0 first.
        if (Float.isNaN(rate)) {
            rate = 0;
        }
        mRate = Math.max(0, Math.min(MAX_RATE, rate));
        invalidate();
        if (mOnRateChangeListener != null) {
            // The listener receives the rounded score on every call, including calls made from
            // code, and 7.5 reports as 8.
            mOnRateChangeListener.onRateChange(Math.round(mRate));
        }
    }

    public void setOnRateChangeListener(OnRateChangeListener onRateChangeListener) {
        mOnRateChangeListener = onRateChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mDefaultStarSize * STAR_COUNT + mSpacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int height = mDefaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mSpacing * (STAR_COUNT - 1)) / (float) STAR_COUNT;
        // Stars grow with the view up to 1.5 times the default size and never shrink below 1
        // pixel.
        return Math.max(1, Math.min(Math.min(byHeight, byWidth), mDefaultStarSize * 1.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Centres the row of stars vertically within the padded height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        float filledStars = mRate / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mSpacing);
            buildStar(left, top, size);
            mPaint.setColor(COLOR_OFF);
            canvas.drawPath(mStarPath, mPaint);
            // With a score of 7, filledStars is 3.5: stars 0 to 2 get fraction 1, star 3 gets 0.5
            // and star 4 gets 0.
            float fraction = Math.max(0, Math.min(1, filledStars - i));
            if (fraction > 0) {
                // The save and restore limit the clip to this one star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fraction, top + size);
                mPaint.setColor(COLOR_ON);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        // The centre sits 5% of the size below the centre of the star's box.
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.45f;
        // Ten vertices alternate between the outer and inner radius (inner is 0.45 of outer), 36
        // degrees apart, starting straight up at -90 degrees.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnRateChangeListener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over a horizontal drag across the
                    // stars.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                int rate = rateAt(event.getX());
                // Only a change in whole score calls setRate, so dragging within one half star
                // does not repeat callbacks.
                if (rate != Math.round(mRate)) {
                    setRate(rate);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The click fires on lift, after the score was already set on down or move.
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 触点对应的分值：落在某颗星左半为奇数分，右半为偶数分
     */
    private int rateAt(float x) {
        float size = starSize();
        float pos = x - getPaddingLeft();
        if (pos <= 0) {
            return 0;
        }
        // With 22-pixel stars and 6-pixel gaps, x 30 past the left padding gives star 1 and 2
        // pixels into it, so 3 points; 40 pixels gives 12 into it, past the half, so 4.
        int star = (int) (pos / (size + mSpacing));
        if (star >= STAR_COUNT) {
            return MAX_RATE;
        }
        // A touch in the gap after a star counts as that star's right half, giving the even score.
        float inStar = pos - star * (size + mSpacing);
        int rate = star * 2 + (inStar <= size / 2f ? 1 : 2);
        return Math.min(MAX_RATE, rate);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnRateChangeListener {
        void onRateChange(int rate);
    }
}

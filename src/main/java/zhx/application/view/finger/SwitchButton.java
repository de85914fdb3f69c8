/*
 * Draws a pill-shaped switch whose thumb position and track colour both follow mProgress, a value
 * from 0 (off) to 1 (on). setChecked changes mChecked at once and animates mProgress toward the
 * matching end, and onDraw reads mProgress each frame to blend the track colour and place the
 * thumb. The animation runs only while attached; otherwise, and on detach, mProgress jumps
 * straight to the end value.
 */
package zhx.application.view.finger;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：打开时蓝色轨道、圆钮在右，关闭时灰色轨道、圆钮在左，切换时圆钮滑动。
 * 可点击时点击切换状态；作为设置行的一部分时由所在行决定状态。
 */
public class SwitchButton extends View implements Checkable {

    private static final int COLOR_ON = 0xFF3E8BF7;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked = false;
    /** 圆钮位置 0（左）-1（右） */
    private float mProgress = 0;
    /**
     * The running animation, if any; cancelled before a new one starts.
     */
    private ValueAnimator mAnimator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbPaint.setColor(0xFFFFFFFF);
        mThumbPaint.setShadowLayer(dp(2), 0, dp(1), 0x33000000);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again does nothing, so no animation restarts.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        animateTo(checked ? 1f : 0f);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        // Toggles before the base click so listeners see the new state.
        toggle();
        return super.performClick();
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        // Starting from the current mProgress lets a toggle reversed mid-slide continue from where
        // the thumb is instead of jumping.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(180);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(50) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) dp(30) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track keeps a 1.7 to 1 shape, limited by whichever of height or width is tighter; at
        // the default 50 by 30 dp, width limits it to about 29.4 by 50 dp.
        float height = Math.min(availableHeight, availableWidth / 1.7f);
        float width = height * 1.7f;
        // Spare width goes to the left, so the track sits against the right padding.
        float left = getPaddingLeft() + (availableWidth - width);
        float top = getPaddingTop() + (availableHeight - height) / 2f;
        mRect.set(left, top, left + width, top + height);
        mTrackPaint.setColor(blend(COLOR_OFF, COLOR_ON, mProgress));
        canvas.drawRoundRect(mRect, height / 2f, height / 2f, mTrackPaint);
        float inset = dp(2);
        float radius = height / 2f - inset;
        // The thumb centre moves from inset plus radius at 0 to the mirror position at the right
        // end at 1.
        float cx = left + inset + radius + (width - 2 * inset - 2 * radius) * mProgress;
        canvas.drawCircle(cx, top + height / 2f, radius, mThumbPaint);
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is interpolated linearly; halfway from 0xDD to 0x3E gives 221 + (62 - 221)
        // * 0.5 = 141.5, truncated to 141.
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * fraction);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Snaps the thumb to the checked state so a cancelled animation does not leave it midway.
        mProgress = mChecked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

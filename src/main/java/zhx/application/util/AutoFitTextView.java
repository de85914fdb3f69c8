/*
 * Single-line TextView that shrinks its text size until the text fits the width. The size from the
 * layout or from setTextSize is kept as the maximum. refitText runs on text, size and measure
 * changes and steps the size down one pixel at a time while it is above the 8sp minimum. Refits
 * call super.setTextSize, so they never overwrite the stored maximum.
 */
package zhx.application.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行显示，文字过长时自动缩小字号以适应宽度（城市名）
 */
public class AutoFitTextView extends AppCompatTextView {

    private float mMaxTextSize;
    private float mMinTextSize;
    private final Paint mTestPaint = new Paint();

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size from XML or the style, in pixels, becomes the upper limit.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        setSingleLine(true);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        mMaxTextSize = getTextSize();
        // Before layout getWidth is 0, so refitText returns early and the fit happens later in
        // onMeasure.
        refitText(getText().toString(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives no limit to fit against, so the current size is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            refitText(getText().toString(), MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 从最大字号开始递减，直到文字宽度不超过可用宽度
     */
    private void refitText(String text, int viewWidth) {
        // The mTestPaint null check covers onTextChanged calls made by the superclass constructor
        // before field initialisers run.
        if (mTestPaint == null || mMaxTextSize <= 0 || viewWidth <= 0) {
            return;
        }
        // Compound padding covers both the padding and any compound drawables.
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        float size = mMaxTextSize;
        mTestPaint.set(getPaint());
        mTestPaint.setTextSize(size);
        // Each step remeasures the text at the new size. For example, with a 45px maximum, text
        // 300px wide in 200px of space shrinks one pixel at a time until it fits or the size
        // reaches the minimum.
        while (size > mMinTextSize && mTestPaint.measureText(text) > available) {
            size -= 1;
            mTestPaint.setTextSize(size);
        }
        // The size is applied only when it differs by more than 0.1px, which avoids needless
        // relayouts.
        if (Math.abs(getTextSize() - size) > 0.1f) {
            // super is called so the overridden setTextSize, which would reset the maximum to the
            // shrunk size, is bypassed.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}

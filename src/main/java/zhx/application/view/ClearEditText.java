/*
 * Holds a clear icon in the right compound-drawable slot only while the field is focused, enabled
 * and non-empty, and empties the text when a touch ends over the icon. The constructor picks the
 * icon once: it reuses a right drawable from the layout or generates a ClearDrawable. Every focus,
 * text or enabled change reruns updateClearIcon, which adds or removes the icon without touching
 * the other three slots.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除图标的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    /**
     * Last state applied by updateClearIcon; onTouchEvent reads it to decide whether the icon area
     * takes touches.
     */
    private boolean mClearVisible;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right slot. setCompoundDrawables uses bounds as given, so a drawable
        // without bounds gets its intrinsic size.
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            int size = dp(18);
            right = new ClearDrawable(size);
            right.setBounds(0, 0, size, size);
        } else if (right.getBounds().isEmpty()) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        mClearDrawable = right;
        // Only a zero padding is replaced, so a drawablePadding from XML is kept.
        if (getCompoundDrawablePadding() == 0) {
            setCompoundDrawablePadding(dp(6));
        }
        // Applies the starting state, which takes an XML right drawable out of the slot until the
        // field is focused and has text.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the icon shows, every event in its area is consumed, so the cursor does not move
        // there. Text is cleared only on ACTION_UP, and that change hides the icon again through
        // onTextChanged.
        if (mClearVisible && isInClearArea(event.getX())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isInClearArea(float x) {
        // Only x is checked. With width 300, right padding 10, icon 18 and drawable padding 6 at
        // density 1, total right padding is 34, so x from 266 to 294 counts.
        return x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight() + dp(4);
    }

    /**
     * 有焦点且有内容时显示清除图标
     */
    protected void updateClearIcon() {
        // Overridden callbacks can run from the superclass constructor, before mClearDrawable is
        // assigned.
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = isFocused() && isEnabled() && length() > 0;
        // Returns early only when both the flag and the actual slot already match. Checking the
        // slot as well catches an XML drawable still sitting there while the flag is false.
        if (visible == mClearVisible && (getCompoundDrawables()[2] == mClearDrawable) == visible) {
            return;
        }
        mClearVisible = visible;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    private int dp(float value) {
        // Truncates rather than rounds: 6dp at density 2.625 gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 灰色圆底白色叉号
     */
    static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int mSize;

        ClearDrawable(int size) {
            mSize = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The disc fills the shorter side of the bounds, and the cross arms reach 0.4 of the
            // radius from the centre. For 36px bounds this gives radius 18, stroke 4.5 and arms of
            // 7.2.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFC7C7CC);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStrokeWidth(Math.max(2f, r / 4f));
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx + d, cy - d, cx - d, cy + d, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

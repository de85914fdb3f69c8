/*
 * Centres the left drawable and the text as one block by drawing the normal TextView output
 * shifted right by half of the unused width.
 */
package zhx.application.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 左侧图标与文字作为整体水平居中显示的 TextView（低价日历的价格）
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 文字从左侧绘制，绘制时再把“图标+间距+文字”整体平移到中间
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout there is no text layout to measure, so drawing falls back to the default.
        if (getLayout() == null) {
            super.onDraw(canvas);
            return;
        }
        // Uses the widest line, plus only the left drawable and its padding. With 180px available,
        // a 24px drawable part and 60px of text, the shift is 48. A negative leftover is clamped
        // to 0, leaving the content start-aligned.
        float textWidth = 0;
        for (int i = 0; i < getLineCount(); i++) {
            textWidth = Math.max(textWidth, getLayout().getLineWidth(i));
        }
        Drawable left = getCompoundDrawables()[0];
        float drawableWidth = left == null ? 0 : left.getIntrinsicWidth() + getCompoundDrawablePadding();
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        canvas.translate(Math.max(0, (available - drawableWidth - textWidth) / 2), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}

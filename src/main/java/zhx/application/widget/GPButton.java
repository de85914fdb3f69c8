/*
 * Button whose default look is a white rounded box with a blue outline and blue text, both turning
 * gray when disabled. The constructor adds that look only for the parts, background or text
 * colour, that the layout tag leaves unset. setEnabled keeps the outline colour in step with the
 * enabled state, since the drawable does not track state on its own.
 */
package zhx.application.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 应用统一样式的按钮：蓝色描边圆角、蓝色文字，不可用时变灰
 */
public class GPButton extends AppCompatButton {

    /**
     * Used to ask the XML tag whether android:background or android:textColor was written on it;
     * only attributes on the tag itself are seen this way.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int COLOR_BLUE = 0xFF3E8BF7;
    private static final int COLOR_GRAY = 0xFFCCCCCC;

    public GPButton(Context context) {
        this(context, null);
    }

    public GPButton(Context context, AttributeSet attrs) {
        // Passing buttonStyle keeps the theme's button style, as a plain Button would get.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public GPButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAllCaps(false);
        setGravity(Gravity.CENTER);
        // Sizes scale with density: at density 2 the radius is 8 px, the stroke 2 px and each
        // padding 20 px; at density 0.75 the stroke is still max(1, 0.75) = 1 px.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * density);
            background.setColor(Color.WHITE);
            background.setStroke((int) Math.max(1, density), isEnabled() ? COLOR_BLUE : COLOR_GRAY);
            setBackground(background);
            int padding = (int) (10 * density);
            setPadding(padding, padding, padding, padding);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            // The first matching state wins, so the disabled entry must come before the empty set,
            // which matches every state.
            setTextColor(new ColorStateList(
                    new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                    new int[]{COLOR_GRAY, COLOR_BLUE}));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only a GradientDrawable background is restroked, which is the default one built above or
        // any XML background that inflates to one; other backgrounds are left alone.
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground()).setStroke(
                    (int) Math.max(1, getResources().getDisplayMetrics().density), enabled ? COLOR_BLUE : COLOR_GRAY);
        }
    }
}

/*
 * Provides a text field whose input is restricted to the ten decimal digits, with everything else
 * inherited from TextLayout.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

public class FfpNoLayout extends TextLayout {

    public FfpNoLayout(Context context) {
        this(context, null);
    }

    public FfpNoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FfpNoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 默认输入数字
        setTextInputDigits("1234567890");
    }
}

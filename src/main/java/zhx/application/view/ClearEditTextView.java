/*
 * Adds nothing to ClearEditText; each constructor forwards unchanged, so the two-argument one
 * still defaults to editTextStyle.
 */
package zhx.application.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除图标的输入框（国际机票推荐页使用），行为同 {@link ClearEditText}
 */
public class ClearEditTextView extends ClearEditText {

    public ClearEditTextView(Context context) {
        super(context);
    }

    public ClearEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

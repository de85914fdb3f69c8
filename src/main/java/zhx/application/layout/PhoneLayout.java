/*
 * Form row for phone numbers: it sets the inherited TextLayout to a phone keyboard and restricts
 * typed characters to the ten digits.
 */
package zhx.application.layout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 手机号码行：电话键盘，只能输入数字
 */
public class PhoneLayout extends TextLayout {

    public PhoneLayout(Context context) {
        this(context, null);
    }

    public PhoneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextInputType(InputType.TYPE_CLASS_PHONE);
        setTextInputDigits("1234567890");
    }

    /**
     * 去掉空格后的手机号
     */
    public String getPhone() {
        // Removes every space, so "138 0000 0000" becomes "13800000000"; trim then strips any
        // other whitespace at the ends.
        return getTextString().replace(" ", "").trim();
    }
}

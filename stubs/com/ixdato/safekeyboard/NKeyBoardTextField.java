// Stand-in for the secure-keyboard library (com.ixdato.safekeyboard): a password EditText whose typed text is
// read through getNKeyboardText().
package com.ixdato.safekeyboard;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class NKeyBoardTextField extends EditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public NKeyBoardTextField(Context context) {
        this(context, null);
    }

    public NKeyBoardTextField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NKeyBoardTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /** The text typed into the field. */
    public String getNKeyboardText() {
        return getText() != null ? getText().toString() : "";
    }
}

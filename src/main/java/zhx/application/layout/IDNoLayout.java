/*
 * Provides an ID number field that forces upper-case text. setIdType chooses the allowed
 * characters: for "sfz" only digits and X/x, otherwise ASCII letters and digits. Both branches
 * pass the same input type 208.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Objects;

public class IDNoLayout extends TextLayout {

    private String idType;

    public IDNoLayout(Context context) {
        this(context, null);
    }

    public IDNoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDNoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextUpperCase(true);
    }

    public void setIdType(String idType) {
        this.idType = idType;
        // Objects.equals tolerates a null type, which falls to the letters-and-digits branch.
        if (Objects.equals(idType, "sfz")) {
            setTextInputDigits("Xx1234567890");
            setTextInputType(208);
        } else {
            setTextInputDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
            setTextInputType(208);
        }

    }
}

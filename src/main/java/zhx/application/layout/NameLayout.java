/*
 * Provides a plain TextLayout subclass with no added behaviour, whose constructors all chain to
 * the base three-argument constructor.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

public class NameLayout extends TextLayout {

    public NameLayout(Context context) {
        this(context, null);
    }

    public NameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Provides a two-state gender toggle that shows an icon with the Chinese label for man or woman,
 * plus a matching end icon. Each tap flips between MAN and WO_MEN. The start value comes from the
 * view's styled attribute, defaulting to MAN.
 */
package zhx.application.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import zhx.application.R;
import zhx.application.util.SpanUtils;

public class GenderLayout extends TextLayout {

    /**
     * Only MAN is tested explicitly, and setGender shows the woman state for any other value.
     */
    public static final int WO_MEN = 0;
    public static final int MAN = 1;

    private int gender = MAN;

    public GenderLayout(Context context) {
        this(context, null);
    }

    public GenderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GenderLayout);
        if (!isInEditMode()) {
            // Index 0 is the first attribute of the GenderLayout styleable. In editor mode it is
            // skipped, so gender stays MAN with no label drawn.
            int gender = a.getInt(0, MAN);
            setGender(gender);
        }
        a.recycle();
        // Toggling goes through setGender, so text and icon always update together with the field.
        this.setOnClickListener(view -> setGender(getGender() == MAN ? WO_MEN : MAN));
    }


    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
        // Any value other than MAN, not only WO_MEN, selects the woman label and icon.
        if (gender == MAN) {
            this.setTextText(SpanUtils.getBuilder("image")
                    .setResourceId(R.drawable.passenger_man)
                    .append("  先生")
                    .create());
            this.setEndIcon(ContextCompat.getDrawable(getContext(), R.drawable.passenger_man_checked));
        } else {
            this.setTextText(SpanUtils.getBuilder("image")
                    .setResourceId(R.drawable.passenger_women)
                    .append("  女士")
                    .create());
            this.setEndIcon(ContextCompat.getDrawable(getContext(), R.drawable.passenger_women_checked));
        }
    }
}

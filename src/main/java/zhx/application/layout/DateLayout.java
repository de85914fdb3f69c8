/*
 * Provides a date field that opens ChangeBirthDialog preset to the field's current text and
 * limited to startDate..endDate. The picked date is written back as yyyy-MM-dd with zero-padded
 * month and day. setOptionType sets the bounds for its three known types, and setStartEndDate sets
 * them directly. A later setOptionType call with a known type overwrites bounds given earlier.
 */
package zhx.application.layout;

import android.content.Context;
import android.util.AttributeSet;

import zhx.application.util.DateUtil;
import zhx.application.util.StringUtil;
import zhx.application.view.mydate.ChangeBirthDialog;

public class DateLayout extends TextLayout {

    public static final int NONE = 0;
    public static final int BIRTH_DAY = 1;//拥有生日属性,不能大于当日
    public static final int VERIFY_DATE = 2;//有效期,不能小于当日
    /**
     * Default bounds apply when no option type or explicit range is set.
     */
    private String startDate = "1900-01-01";
    private String endDate = "2099-12-31";
    /**
     * Compared against the literal 1 below, which equals BIRTH_DAY.
     */
    private int optionType = NONE;

    public DateLayout(Context context) {
        this(context, null);
    }

    public DateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnClickListener(view -> {
            ChangeBirthDialog dialog = new ChangeBirthDialog(getContext());
            String date = "";
            try {
                date = getTextString();
                // An empty birthday field opens at 1980-01-01 instead of today.
                if (optionType == 1 && StringUtil.isEmpty(date)) {
                    date = "1980-01-01";
                }
                String[] dateArr = date.split("-");
                dialog.setDate(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]), Integer.parseInt(dateArr[2]));
            } catch (Exception e) {
                int year = DateUtil.getCurrentYear();
                int month = DateUtil.getCurrentMonth();
                int day = DateUtil.getCurrentDay();
                dialog.setDate(year, month, day);
            }
            dialog.setStartDate(startDate);
            dialog.setEndDate(endDate);
            dialog.show();
            dialog.setBirthdayListener((year, month, day) -> {
                // Pads single-digit parts, so year 2024, month "3" and day "7" become 2024-03-07,
                // while "12" stays as is.
                String s = year + "-" + (Integer.parseInt(month) < 10 ? "0" + month : month) + "-" + (Integer.parseInt(day) < 10 ? "0" + day : day);
                setTextText(s);
            });
        });
    }

    public void setStartEndDate(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * An unrecognised value is stored but leaves the current bounds unchanged.
     */
    public void setOptionType(int optionType) {
        this.optionType = optionType;
        if (optionType == DateLayout.NONE) {
            startDate = "1900-01-01";
            endDate = "2099-12-31";
        } else if (optionType == DateLayout.BIRTH_DAY) {
            startDate = "1900-01-01";
            endDate = DateUtil.getToday();
        } else if (optionType == DateLayout.VERIFY_DATE) {
            startDate = DateUtil.getToday();
            endDate = "2099-12-31";
        }
    }

    public String getDate() {
        return getTextString();
    }

    public void setDate(String date) {
        setTextText(date);
    }
}

/*
 * Shows a bottom-anchored dialog with year, month and day NumberPickers, limited to an inclusive
 * start/end date range, and reports the chosen date on confirm. The selected date lives in
 * mYear/mMonth/mDay. Every setter and every picker change goes through updatePickers(), which
 * first clamps that date into range with clampDate() and then narrows each picker's min/max to
 * what the other fields allow. Setters may run before or after the dialog is created: before
 * onCreate only the fields change, and onCreate applies them to the new pickers.
 */
package zhx.application.view.mydate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 日期选择对话框（出生日期、证件有效期）：年、月、日三个滚轮，
 * 可选范围为 startDate 至 endDate（yyyy-MM-dd），点“确定”回调所选日期
 */
public class ChangeBirthDialog extends Dialog {

    /**
     * Default bounds are 1900-01-01 through 2099-12-31 until setStartDate or setEndDate replaces
     * them.
     */
    private int mStartYear = 1900;
    private int mStartMonth = 1;
    private int mStartDay = 1;
    private int mEndYear = 2099;
    private int mEndMonth = 12;
    private int mEndDay = 31;

    /**
     * The current selection, with a 1-based month; it starts as today's date and is always
     * re-clamped before the pickers are updated.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mDayPicker;
    private OnBirthListener mOnBirthListener;

    public ChangeBirthDialog(Context context) {
        super(context);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to match the 1-based values used everywhere
        // else here.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // The white window sits at the bottom of the screen at full width and wraps its
            // content height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // This applies any date or range set before the dialog was created to the freshly built
        // pickers.
        updatePickers();
    }

    private View createContentView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = createTopText("取消", 0xFF999999);
        TextView title = createTopText("选择日期", 0xFF333333);
        TextView confirm = createTopText("确定", 0xFF3E8BF7);
        top.addView(cancel, new LinearLayout.LayoutParams(dp(70), dp(46)));
        top.addView(title, new LinearLayout.LayoutParams(0, dp(46), 1));
        top.addView(confirm, new LinearLayout.LayoutParams(dp(70), dp(46)));
        root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.setPadding(0, dp(10), 0, dp(10));
        mYearPicker = addPicker(pickers, "年");
        mMonthPicker = addPicker(pickers, "月");
        mDayPicker = addPicker(pickers, "日");
        root.addView(pickers, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // One listener serves all three pickers. It re-reads every value and re-runs
        // updatePickers, so later fields re-clamp; for example, going from 2024-03-31 to month 2
        // sets the day to 29.
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mYear = mYearPicker.getValue();
                mMonth = mMonthPicker.getValue();
                mDay = mDayPicker.getValue();
                updatePickers();
            }
        };
        mYearPicker.setOnValueChangedListener(listener);
        mMonthPicker.setOnValueChangedListener(listener);
        mDayPicker.setOnValueChangedListener(listener);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are re-read at confirm time, so the callback gets exactly what the wheels
                // show.
                mYear = mYearPicker.getValue();
                mMonth = mMonthPicker.getValue();
                mDay = mDayPicker.getValue();
                if (mOnBirthListener != null) {
                    mOnBirthListener.onClick(String.valueOf(mYear), String.valueOf(mMonth), String.valueOf(mDay));
                }
                dismiss();
            }
        });
        return root;
    }

    private TextView createTopText(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private NumberPicker addPicker(LinearLayout parent, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner text field, so values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView unitView = new TextView(getContext());
        unitView.setText(unit);
        unitView.setTextColor(0xFF333333);
        unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(4);
        params.rightMargin = dp(14);
        parent.addView(unitView, params);
        return picker;
    }

    /**
     * 按起止日期限定年月日的可选范围，并把当前日期限制在范围内
     */
    private void updatePickers() {
        clampDate();
        // Before onCreate the pickers do not exist yet, so only the fields are clamped.
        if (mYearPicker == null) {
            return;
        }
        setRange(mYearPicker, mStartYear, mEndYear, mYear);
        // Month and day limits tighten only on the boundary year and month. With start 2000-05-20,
        // year 2000 allows months 5-12, and 2000-05 allows days 20-31.
        int minMonth = mYear == mStartYear ? mStartMonth : 1;
        int maxMonth = mYear == mEndYear ? mEndMonth : 12;
        setRange(mMonthPicker, minMonth, maxMonth, mMonth);
        int minDay = (mYear == mStartYear && mMonth == mStartMonth) ? mStartDay : 1;
        int maxDay = (mYear == mEndYear && mMonth == mEndMonth) ? mEndDay : daysInMonth(mYear, mMonth);
        setRange(mDayPicker, minDay, maxDay, mDay);
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // 先放宽再收紧，避免新旧范围不相交
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        // For example, going from 1..12 to 5..12 first keeps 1..12 and then raises the minimum, so
        // min never rises above the current max.
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Changing the range can switch wheel wrapping back on, so it is turned off again after
        // every update.
        picker.setWrapSelectorWheel(false);
    }

    private void clampDate() {
        // A date before the start snaps to the start date and a date after the end snaps to the
        // end date.
        if (compare(mYear, mMonth, mDay, mStartYear, mStartMonth, mStartDay) < 0) {
            mYear = mStartYear;
            mMonth = mStartMonth;
            mDay = mStartDay;
        }
        if (compare(mYear, mMonth, mDay, mEndYear, mEndMonth, mEndDay) > 0) {
            mYear = mEndYear;
            mMonth = mEndMonth;
            mDay = mEndDay;
        }
        // Month and day are then forced into real calendar limits; for example, setDate(2023, 2,
        // 30) becomes 2023-02-28.
        mMonth = Math.max(1, Math.min(12, mMonth));
        mDay = Math.max(1, Math.min(daysInMonth(mYear, mMonth), mDay));
    }

    private static int compare(int y1, int m1, int d1, int y2, int m2, int d2) {
        // Each date is packed as yyyyMMdd, so 2024-03-05 becomes 20240305 and integer order
        // matches date order while month and day stay below 100.
        return Integer.compare(y1 * 10000 + m1 * 100 + d1, y2 * 10000 + m2 * 100 + d2);
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first keeps unset fields from carrying over from the current time before the
        // month length is read; (2024, 2) yields 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 初始显示的日期
     */
    public void setDate(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
        updatePickers();
    }

    /**
     * 最早可选日期 yyyy-MM-dd
     */
    public void setStartDate(String startDate) {
        int[] date = parse(startDate);
        if (date != null) {
            mStartYear = date[0];
            mStartMonth = date[1];
            mStartDay = date[2];
            updatePickers();
        }
    }

    /**
     * 最晚可选日期 yyyy-MM-dd
     */
    public void setEndDate(String endDate) {
        int[] date = parse(endDate);
        if (date != null) {
            mEndYear = date[0];
            mEndMonth = date[1];
            mEndDay = date[2];
            updatePickers();
        }
    }

    private static int[] parse(String date) {
        if (date == null) {
            return null;
        }
        // The text is trimmed and split on '-' into exactly three integer parts, so "2024-3-5" is
        // accepted. The parts are not range-checked here.
        String[] parts = date.trim().split("-");
        if (parts.length != 3) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
        } catch (NumberFormatException e) {
            // Malformed input returns null, and the calling setter then leaves the old bound
            // unchanged.
            return null;
        }
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        mOnBirthListener = onBirthListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 选定日期回调，月、日不补零
     */
    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}

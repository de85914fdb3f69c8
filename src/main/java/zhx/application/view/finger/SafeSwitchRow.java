/*
 * Builds a settings row in code: a title taking the spare width and a SwitchButton on the right.
 * Subclasses supply isOpen, which reads the stored state, and openSetting, which shows a dialog.
 * refresh copies isOpen into the switch on attach, when the window regains focus, and when a
 * subclass's dialog reports back. A click anywhere on the row finds the hosting AppCompatActivity
 * and calls openSetting.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 安全设置页的一行：左侧标题，右侧开关。开关状态取自已保存的设置，
 * 点击整行打开对应的设置对话框，对话框结束或页面重新获得焦点时刷新开关。
 */
abstract class SafeSwitchRow extends LinearLayout {

    private final SwitchButton mSwitchButton;

    SafeSwitchRow(Context context, AttributeSet attrs, int defStyleAttr, String title) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(54));
        // Default side padding and white background apply only when the layout did not set its
        // own.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), 0, dp(15), 0);
        }
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Weight 1 with zero width lets the title take all the width the switch does not use.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSwitchButton = new SwitchButton(context);
        // 开关本身不响应点击，由整行处理
        mSwitchButton.setClickable(false);
        mSwitchButton.setFocusable(false);
        addView(mSwitchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatActivity activity = findActivity(getContext());
                // A context that is not, and does not wrap, an AppCompatActivity leaves the click
                // doing nothing.
                if (activity != null) {
                    openSetting(activity);
                }
            }
        });
    }

    /**
     * 当前设置是否已开启
     */
    protected abstract boolean isOpen();

    /**
     * 打开设置对话框，结束时调用 {@link #refresh()}
     */
    protected abstract void openSetting(AppCompatActivity activity);

    /**
     * 按已保存的设置刷新开关
     */
    protected void refresh() {
        mSwitchButton.setChecked(isOpen());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Refreshing on focus gain picks up changes made while another window, such as a dialog,
        // had focus.
        if (hasWindowFocus) {
            refresh();
        }
    }

    static AppCompatActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an AppCompatActivity is found or a non-wrapper base
        // is reached.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Builds a horizontal form row from a title TextView, a single-line AppCompatEditText and an
 * optional end icon, all created in the constructor. Typed input passes through LayoutInputFilter,
 * which drops characters outside the allowed set and upper-cases them when asked. Text set through
 * setTextText skips that filter because of the mSettingText flag. Each text change clears an error
 * title, calls the listener and runs the state watchers. setButtonEnabled puts one shared check
 * into several rows' watcher lists, and required or visibility changes run the same watchers.
 */
package zhx.application.layout;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单行：左侧标题、中间输入框、右侧图标。
 * 标题取布局的 android:text，提示取 android:hint。
 * 子类设置了点击事件（选择类的行）时输入框不可编辑，点击整行触发选择。
 * 设为必填（setRequired(true)，标题前加红色 *）且可见的行没有内容时，{@link #setButtonEnabled} 绑定的按钮不可用；
 * 默认非必填，内容的校验由页面提交时完成。
 */
public class TextLayout extends LinearLayout {

    private static final int TITLE_COLOR = 0xFF333333;
    /**
     * Used for the required asterisk and also for a whole title marked as wrong.
     */
    private static final int ERROR_COLOR = 0xFFFF3300;

    private final TextView mTitleView;
    private final AppCompatEditText mEditText;
    private final ImageView mEndIconView;

    private CharSequence mTitle;
    private boolean mRequired = false;
    /**
     * Set by setErrorTitleColor and cleared by the next text change.
     */
    private boolean mErrorTitle = false;
    /**
     * True only while setTextText is writing, so the filter leaves text set by code unchanged.
     */
    private boolean mSettingText = false;
    /**
     * null means any character is accepted.
     */
    private String mInputDigits;
    private boolean mUpperCase = false;
    private OnTextChangeListener mOnTextChangeListener;
    /**
     * One button check Runnable can sit in the lists of many rows.
     */
    private final List<Runnable> mStateWatchers = new ArrayList<>();

    public TextLayout(Context context) {
        this(context, null);
    }

    public TextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        // Padding given in the layout is kept; the 15dp default applies only when both horizontal
        // paddings are zero.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(dp(15), 0, dp(15), 0);
        }

        CharSequence title = null;
        CharSequence hint = null;
        if (attrs != null) {
            // 属性 id 须按升序排列：text(0x0101014f) < hint(0x01010150)
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            title = a.getText(0);
            hint = a.getText(1);
            a.recycle();
        }

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleView.setTextColor(TITLE_COLOR);
        mTitleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTitleView, new LayoutParams(dp(100), LayoutParams.WRAP_CONTENT));

        mEditText = new AppCompatEditText(context);
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setTextColor(TITLE_COLOR);
        mEditText.setHintTextColor(0xFFBBBBBB);
        mEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        mEditText.setPadding(0, dp(12), 0, dp(12));
        mEditText.setHint(hint);
        mEditText.setFilters(new InputFilter[]{new LayoutInputFilter()});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mErrorTitle) {
                    mErrorTitle = false;
                    updateTitle();
                }
                if (mOnTextChangeListener != null) {
                    mOnTextChangeListener.onTextChange(TextLayout.this, s);
                }
                // This also runs for changes made by setTextText, so bound buttons update when
                // code fills a row.
                notifyStateChanged();
            }
        });
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mEndIconView = new ImageView(context);
        mEndIconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = dp(8);
        addView(mEndIconView, iconParams);

        // The title is assigned only after the child views exist; earlier calls to updateTitle
        // return at once because mTitleView is still null.
        mTitle = title;
        updateTitle();
    }

    /**
     * 设置了点击事件的行（选择证件类型、日期、国籍等）由整行响应点击，输入框只显示内容
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // The null check covers calls that arrive while the superclass constructor is still
        // running, before mEditText is assigned.
        if (mEditText != null) {
            mEditText.setFocusable(false);
            mEditText.setFocusableInTouchMode(false);
            mEditText.setCursorVisible(false);
            mEditText.setLongClickable(false);
            // Taps on the non-focusable edit text are forwarded to performClick, so the row's
            // listener runs; passing null removes the forwarding.
            mEditText.setOnClickListener(l == null ? null : new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performClick();
                }
            });
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Visibility counts in the button rule, so hiding a required empty row can enable a bound
        // button.
        super.setVisibility(visibility);
        notifyStateChanged();
    }

    public void setTextText(CharSequence text) {
        // The finally block resets the flag even if setText throws; otherwise later typing would
        // skip the filter.
        mSettingText = true;
        try {
            mEditText.setText(text);
        } finally {
            mSettingText = false;
        }
    }

    public String getTextString() {
        Editable text = mEditText.getText();
        return text == null ? "" : text.toString();
    }

    public void setTextHint(String hint) {
        mEditText.setHint(hint);
    }

    public boolean hasText() {
        // Whitespace-only content counts as empty, so "  " returns false.
        return getTextString().trim().length() > 0;
    }

    public void setRequired(boolean required) {
        mRequired = required;
        updateTitle();
        notifyStateChanged();
    }

    /**
     * 标题标红提示该项有误，内容改动后恢复
     */
    public void setErrorTitleColor() {
        mErrorTitle = true;
        updateTitle();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    /**
     * 只允许输入 digits 中的字符
     */
    public void setTextInputDigits(String digits) {
        mInputDigits = digits;
    }

    /**
     * 软键盘类型；只给出变体时按文本类处理
     */
    public void setTextInputType(int type) {
        // A variation passed alone, such as TYPE_TEXT_VARIATION_PASSWORD, has zero class bits, so
        // it becomes TYPE_CLASS_TEXT combined with that variation.
        if ((type & InputType.TYPE_MASK_CLASS) == 0) {
            type |= InputType.TYPE_CLASS_TEXT;
        }
        mEditText.setInputType(type);
        // Single-line mode is applied again after the input type changes, so the row stays on one
        // line.
        mEditText.setSingleLine(true);
    }

    public void setTextUpperCase(boolean upperCase) {
        mUpperCase = upperCase;
    }

    public void setEndIcon(Drawable drawable) {
        mEndIconView.setImageDrawable(drawable);
        mEndIconView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    /**
     * 取得承载本视图的 Activity（用于 registerForActivityResult）
     */
    protected static ComponentActivity getActivity(Context context) {
        // Walks the ContextWrapper chain because a view may be inflated with a wrapped context;
        // returns null when no ComponentActivity is found.
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) {
                return (ComponentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 所有必填且可见的行都有内容时按钮才可用，内容、必填、可见性变化时重新判断
     */
    public static void setButtonEnabled(final Button button, final TextLayout... layouts) {
        // The same Runnable is added to every non-null row, so a change in any one row re-checks
        // all of them; null rows are skipped.
        Runnable check = new Runnable() {
            @Override
            public void run() {
                boolean enabled = true;
                for (TextLayout layout : layouts) {
                    if (layout != null && layout.mRequired && layout.getVisibility() == VISIBLE && !layout.hasText()) {
                        enabled = false;
                        break;
                    }
                }
                button.setEnabled(enabled);
            }
        };
        for (TextLayout layout : layouts) {
            if (layout != null) {
                layout.mStateWatchers.add(check);
            }
        }
        // Runs once straight away so the button starts in the right state.
        check.run();
    }

    private void notifyStateChanged() {
        // Guards against calls such as setVisibility made during the superclass constructor,
        // before the field initialiser has run.
        if (mStateWatchers == null) {
            return;
        }
        // Iterates over a copy so a watcher that registers more watchers does not break the loop.
        for (Runnable watcher : new ArrayList<>(mStateWatchers)) {
            watcher.run();
        }
    }

    private void updateTitle() {
        if (mTitleView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The star appears only with a non-empty title, so a required "Name" shows "*Name" with a
        // red star even when the rest of the title is grey.
        if (mRequired && mTitle != null && mTitle.length() > 0) {
            builder.append("*");
            builder.setSpan(new ForegroundColorSpan(ERROR_COLOR), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mTitle != null) {
            builder.append(mTitle);
        }
        mTitleView.setText(builder);
        mTitleView.setTextColor(mErrorTitle ? ERROR_COLOR : TITLE_COLOR);
        // A row with no title hides the title view, which frees its 100dp width for the input.
        mTitleView.setVisibility(builder.length() == 0 ? GONE : VISIBLE);
    }

    private int dp(float value) {
        // The cast truncates, so 15dp at density 2.75 gives 41.25 and becomes 41px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 用户输入时按 digits 过滤、按需转大写；代码设置内容时原样保留
     */
    private class LayoutInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null accepts the input as typed; with no digit set and no upper-casing
            // there is nothing to filter.
            if (mSettingText || (mInputDigits == null && !mUpperCase)) {
                return null;
            }
            StringBuilder out = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // With digits "1234567890", pasting "a1 2" drops the letter and the space and
                // yields "12".
                if (mInputDigits != null && mInputDigits.indexOf(c) < 0) {
                    changed = true;
                    continue;
                }
                if (mUpperCase && Character.isLowerCase(c)) {
                    c = Character.toUpperCase(c);
                    changed = true;
                }
                out.append(c);
            }
            // Returns null when nothing was removed or converted, which keeps the source and its
            // spans as they are.
            return changed ? out.toString() : null;
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(TextLayout layout, Editable editable);
    }
}

/*
 * Shows the "change gesture password" row only while the current user has a stored gesture, and
 * opens the gesture update dialog when tapped. refresh() recomputes visibility when the view
 * attaches, each time its window regains focus, and after the dialog reports success, so the row
 * follows changes made on other screens. The constructor supplies default text, size, colour,
 * height, padding and background, but keeps any text, padding or background the layout already
 * set.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import zhx.application.common.interf.LockCallBack;
import zhx.application.dialogfragment.safe.gesture.DialogGestureUpdateFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * 安全设置：“修改手势密码”。只在已设置手势时显示，点击打开修改手势对话框。
 */
public class UpdateGestureTextView extends AppCompatTextView {

    public UpdateGestureTextView(Context context) {
        this(context, null);
    }

    public UpdateGestureTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UpdateGestureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default label is used only when the layout gave no text, so XML text takes
        // precedence.
        if (getText().length() == 0) {
            setText("修改手势密码");
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(0xFF333333);
        setGravity(Gravity.CENTER_VERTICAL);
        // Rows are at least 54dp tall, converted to pixels with the current display density.
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics()));
        // The 15dp side padding is applied only when neither side was set by the layout or style;
        // any explicit value is kept as is.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            setPadding(padding, 0, padding, 0);
        }
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is resolved from the view's context; when that lookup yields null
                // the tap does nothing.
                AppCompatActivity activity = SafeSwitchRow.findActivity(getContext());
                if (activity != null) {
                    DialogGestureUpdateFragment.newDialogFragment(activity, new LockCallBack() {
                        @Override
                        public void setSuccess() {
                            // After a successful update the row re-checks the stored gesture
                            // rather than assuming it still exists.
                            refresh();
                        }
                    });
                }
            }
        });
    }

    /**
     * 已设置手势时显示
     */
    private void refresh() {
        // A gesture counts as set only with a non-empty user key and a non-empty value stored
        // under that key plus "lock_answer_number"; otherwise the row is GONE and takes no layout
        // space.
        String userKey = UserManager.getUserKey();
        boolean hasGesture = !TextUtils.isEmpty(userKey)
                && !TextUtils.isEmpty(SharedPrefUtils.getString(userKey + "lock_answer_number", ""));
        setVisibility(hasGesture ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only focus gain triggers a re-check; losing focus leaves visibility unchanged.
        if (hasWindowFocus) {
            refresh();
        }
    }
}

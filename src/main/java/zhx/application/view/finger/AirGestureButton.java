/*
 * A switch row that shows on when a non-empty string is stored under the user key followed by
 * lock_answer_number, and whose click opens the gesture password dialog.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.common.interf.LockCallBack;
import zhx.application.dialogfragment.safe.gesture.SafePwdSetFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * 安全设置：手势密码开关。已保存手势（&lt;userKey&gt;lock_answer_number）时为开。
 * 点击先验证登录密码，再设置新手势或（已有手势时）画出原手势关闭。
 */
public class AirGestureButton extends SafeSwitchRow {

    public AirGestureButton(Context context) {
        this(context, null);
    }

    public AirGestureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirGestureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "手势密码");
    }

    @Override
    protected boolean isOpen() {
        String userKey = UserManager.getUserKey();
        if (TextUtils.isEmpty(userKey)) {
            return false;
        }
        // Here the user key comes before the suffix, the reverse of the fingerprint key's order.
        return !TextUtils.isEmpty(SharedPrefUtils.getString(userKey + "lock_answer_number", ""));
    }

    @Override
    protected void openSetting(AppCompatActivity activity) {
        SafePwdSetFragment.newDialogFragment(activity, new LockCallBack() {
            @Override
            public void setSuccess() {
                // Refreshing rereads the stored string, so both setting and clearing a gesture are
                // reflected.
                refresh();
            }
        });
    }
}

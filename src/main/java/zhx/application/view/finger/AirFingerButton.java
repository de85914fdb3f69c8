/*
 * A switch row whose on state is the stored boolean lock_finger_print followed by the user key,
 * and whose click opens the fingerprint setting dialog.
 */
package zhx.application.view.finger;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.dialogfragment.safe.DialogFingerSetFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * 安全设置：指纹解锁开关。lock_finger_print&lt;userKey&gt; 为 true 时为开。
 * 点击弹出指纹验证，验证通过后切换开关。
 */
public class AirFingerButton extends SafeSwitchRow {

    public AirFingerButton(Context context) {
        this(context, null);
    }

    public AirFingerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirFingerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, "指纹解锁");
    }

    @Override
    protected boolean isOpen() {
        String userKey = UserManager.getUserKey();
        // With an empty user key the switch shows off without reading preferences.
        if (TextUtils.isEmpty(userKey)) {
            return false;
        }
        return SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false);
    }

    @Override
    protected void openSetting(AppCompatActivity activity) {
        DialogFingerSetFragment.newDialogFragment(activity, new DialogFingerSetFragment.FingerPrintCallBack() {
            @Override
            public void setFingerSuccess(int isFingerRight) {
                // The row rereads the stored flag rather than using the callback argument, so it
                // shows whatever the dialog saved.
                refresh();
            }
        });
    }
}

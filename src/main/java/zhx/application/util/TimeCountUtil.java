/*
 * Drives a verification-code button from a CountDownTimer: each tick disables the button and shows
 * the seconds left, and the finish callback enables it again. Counting begins only when the caller
 * calls start(). Once the activity is finishing, both callbacks leave the button alone while the
 * timer keeps running.
 */
package zhx.application.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复“重新获取”
 */
public class TimeCountUtil extends CountDownTimer {
    private final Activity mActivity;
    private final TextView mButton;

    /**
     * @param millisInFuture    总时长，毫秒
     * @param countDownInterval 间隔，毫秒
     * @param button            被控制的按钮
     */
    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mActivity = activity;
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Views of a closing activity are not updated; a null button makes every callback do
        // nothing.
        if (mActivity == null || mActivity.isFinishing() || mButton == null) {
            return;
        }
        mButton.setEnabled(false);
        // Adding 999 rounds up to whole seconds: 59001 ms shows 60 and 1000 ms shows 1, so the
        // label never shows 0 before finishing.
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        if (mActivity == null || mActivity.isFinishing() || mButton == null) {
            return;
        }
        // The button is enabled here and nowhere else, so a cancelled timer leaves it disabled.
        mButton.setEnabled(true);
        mButton.setText("重新获取");
    }
}

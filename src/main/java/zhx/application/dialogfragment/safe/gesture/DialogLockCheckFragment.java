/*
 * Shows a lock-screen dialog that a logged-in user must pass by fingerprint or by gesture pattern
 * before using the app. On start it reads two per-user entries from shared preferences: the saved
 * gesture answer and a fingerprint flag. If the flag is set, it opens the fingerprint check, which
 * reports back through setFingerSuccess. Otherwise it loads the answer into the gesture view,
 * which reports back through the GestureLockViewGroup listener methods. A correct gesture or a
 * fingerprint result of 1 dismisses the dialog, and a wrong gesture shows the remaining tries.
 * Skip and other-login both clear the lock info and log the user out first.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.dialogfragment.safe.DialogFingerSetFragment;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.AnimationUtils;
import zhx.application.util.HtmlUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.view.gesture.GestureLockViewGroup;

public class DialogLockCheckFragment extends BaseDialogFragment implements GestureLockViewGroup.OnGestureLockViewListener
        , DialogFingerSetFragment.FingerPrintCallBack {
    /**
     * Runs the delayed view resets and dismiss; built with no Looper argument, so it posts to the
     * looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_gesture_message)
    TextView tv_gesture_message;
    @BindView(R.id.tv_finger_alert)
    TextView tv_finger_alert;
    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;
    /**
     * Set by newDialogFragment from the host activity; onClick checks it for null before calling
     * onSkip.
     */
    private CallBackSkip mCallBackSkip;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dialog_lock_check;
    }

    @Override
    protected void initEventAndData() {
        // An empty user key means nobody is logged in, so no gesture or fingerprint view is set up
        // and only the login screen is started.
        String userKey = UserManager.getUserKey();
        if (!TextUtils.isEmpty(userKey)) {
            // The answer key puts the user key first, while the fingerprint key puts it last; both
            // must match the keys used when the lock was saved.
            String lockAnswerString = SharedPrefUtils.getString(userKey + "lock_answer_number", "");
            boolean lock_finger_print = SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false);
            if (lock_finger_print) {//指纹登录
                reflushFingerView();
            } else {
                reflushGestureView(lockAnswerString);
            }
            toolbar.setVisibility(View.INVISIBLE);
        } else {//未登录
            LoginActivity.startLogin(mActivity);
        }
    }

    /**
     * Both logout branches call lockFailClearInfo before loginOut; other-login then opens the
     * login screen, while skip hands control to the host through onSkip.
     */
    @OnClick({R.id.tv_skip, R.id.tv_other_login, R.id.tv_finger_alert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finger_alert://生物识别
                DialogFingerSetFragment.newDialogFragmentCheck(mActivity, this);
                break;
            case R.id.tv_other_login://其他登陆
                UserManager.lockFailClearInfo();//清除登陆用户信息
                UserManager.loginOut();//清除信息
                LoginActivity.startLogin(mActivity);
                dismiss();
                break;
            case R.id.tv_skip:
                UserManager.lockFailClearInfo();//清除登陆用户信息
                UserManager.loginOut();//清除信息
                if (mCallBackSkip != null) {
                    mCallBackSkip.onSkip();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onFourCountError() {
        // Clears the drawn pattern after 500 ms without counting it as a wrong answer, so the same
        // attempt can be redrawn.
        tv_gesture_message.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_four)));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gesture_view.reset();
            }
        }, 500);
    }

    @Override
    public void onUnmatchedExceedBoundary() {
        errorGoLogin();
    }

    @Override
    public void onGestureBoolean(boolean isAnser, int count, String answerString) {
        if (isAnser) {//验证成功
            setGestureRight();
        } else {//验证失败
            setGestureWrong(count);
        }
    }

    /**
     * The saved answer is a comma-joined string, so "1,5,9" becomes {"1","5","9"}; an empty string
     * splits into a single empty element.
     */
    private void reflushGestureView(String lockAnswerString) {
        String[] answers = lockAnswerString.split(",");
        gesture_view.setAnswer(answers);
        gesture_view.setOnGestureLockViewListener(this);
        gesture_view.setVisibility(View.VISIBLE);//显示手势view
        tv_finger_alert.setVisibility(View.GONE);
    }

    /**
     * Only opens the fingerprint dialog; the gesture view is not set up until setFingerSuccess
     * reports 3.
     */
    private void reflushFingerView() {
        DialogFingerSetFragment.newDialogFragmentCheck(mActivity, this);
    }

    //显示用户登录保护
    public static void newDialogFragment(AppCompatActivity appCompatActivity) {
        // Nothing is shown when no user is logged in.
        if (UserManager.isLogin()) {//登录成功后跳出dialog
            DialogLockCheckFragment gesturePwdSetFragment = new DialogLockCheckFragment();
            // The host activity must implement CallBackSkip, otherwise this cast throws
            // ClassCastException.
            gesturePwdSetFragment.setCallBackSkip((CallBackSkip) appCompatActivity);
            gesturePwdSetFragment.setArguments(gesturePwdSetFragment.getBundle());
            gesturePwdSetFragment.showFragment(appCompatActivity, DialogLockCheckFragment.class.getSimpleName());
        }
    }

    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", false);//dialog 点击外部不消失
        bundle.putBoolean("cancelable", false);//dialog 按返回键不消失
        return bundle;
    }

    //手势验证成功
    private void setGestureRight() {
        // The dismiss runs 400 ms later on mHandler rather than at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    //手势验证失败
    private void setGestureWrong(int remainNumber) {
        String format = getString(R.string.pw_error_n_input);
        // The count is turned into a String, so the pw_error_n_input format must use %s; with %d,
        // String.format would throw IllegalFormatConversionException.
        tv_gesture_message.setText(String.format(format, remainNumber + ""));
        // The 600 ms shake and the 500 ms reset both start now, so the pattern clears before the
        // shake ends.
        AnimationUtils.startAnimalShake(tv_gesture_message, 600);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gesture_view.reset();
            }
        }, 500);
    }

    //跳回登录界面，手势密码错误次数超出限制
    private void errorGoLogin() {
        AlertModel alertModel = new AlertModel(getString(R.string.gesture_password_novalid), false, false);
        // Lock info is cleared and login opened only when the alert's callback runs; this dialog
        // is not dismissed here.
        DialogUtil.alert(mActivity, alertModel, () ->{
                UserManager.lockFailClearInfo();// 清除缓存锁屏信息
                LoginActivity.startLogin(mActivity);
        });
    }


    @Override
    public void setFingerSuccess(int isSuccess) {
        if (isSuccess == 1) {//成功
            dismiss();
        } else if (isSuccess == 3) {
            String lockAnswerString = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
            reflushGestureView(lockAnswerString);
        }
    }

    /**
     * 跳过接口回掉
     */
    public interface CallBackSkip {
        /**
         * Called after the skip button has already logged the user out, just before the dialog
         * dismisses.
         */
        void onSkip();

        void onDismiss();
    }

    public void setCallBackSkip(CallBackSkip callBackSkip) {
        mCallBackSkip = callBackSkip;
    }

}

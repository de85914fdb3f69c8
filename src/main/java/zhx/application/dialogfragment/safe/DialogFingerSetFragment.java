/*
 * Fingerprint dialog used to turn the per-user fingerprint lock on or off, or to check a
 * fingerprint from a settings check path. One of the two static factories builds the fragment,
 * stores the origin flag in its arguments and calls initFingerAuth. That call registers a listener
 * on the shared FingerPrintCore and starts authentication, and the dialog is only shown once the
 * sensor reports that it started. Each dismissal stops authentication and reports isFingerRight to
 * the caller's FingerPrintCallBack. A pause followed by a resume registers the listener again and
 * restarts authentication.
 */
package zhx.application.dialogfragment.safe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.common.fingerprint.FingerPrintCore;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.AnimationUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 指纹识别
 * 设置，取消，其他操作
 *
 * @from 提示(判断是否设置)
 * @from 设置内
 */

public class DialogFingerSetFragment extends BaseDialogFragment {

    /**
     * Argument key set by the factories: true from newDialogFragmentCheck, false from
     * newDialogFragment. It is read back in initEventAndData and onResume.
     */
    private static final String KEY_ISFROM_CHECK = "isFromCheck";//是否来自设置内

    @BindView(R.id.tv_info_title)
    TextView tv_info_title;

    @BindView(R.id.tv_lock_gesture)
    TextView tv_lock_gesture;

    private FingerPrintCallBack mFingerPrintCallBack;
    /**
     * Code reported on dismissal, using the values listed on FingerPrintCallBack. It stays 2 when
     * the dialog is cancelled, becomes 1 after a recognised finger and becomes 3 when the gesture
     * link is chosen.
     */
    private int isFingerRight = 2;//当前指纹的情况
    /**
     * Becomes true on the first pause, so onResume restarts authentication only after a real pause
     * and not on the first show.
     */
    private boolean isFromPaused = false;

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_finger_print;
    }

    @Override
    protected void initEventAndData() {
        dialogRatio = 0.75;
        boolean isFromCheck = getArguments().getBoolean(KEY_ISFROM_CHECK, false);
        // The gesture answer is stored per user under userKey + "lock_answer_number", and an empty
        // string means no gesture is set.
        String answerNumber = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
        // The gesture link stays visible only from the check path with a gesture saved. For
        // example, a check with an empty answer hides it, and so does a non-check call with a
        // gesture saved.
        if (!(isFromCheck && !TextUtils.isEmpty(answerNumber))) {
            tv_lock_gesture.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_lock_gesture, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_lock_gesture:
                // Set before dismiss so that onDismiss reports 3 instead of the default 2.
                isFingerRight = 3;
                dismiss();
                break;
        }
    }

    /**
     * 结束本次对话框
     *
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Authentication is cancelled before the callback runs, so the sensor stops listening
        // however the dialog closes.
        FingerPrintCore.getInstance().cancelAuthenticate();
        if (mFingerPrintCallBack != null) {
            mFingerPrintCallBack.setFingerSuccess(isFingerRight);
        }
        super.onDismiss(dialog);
    }

    /**
     * 对话框复用统一
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (isFromPaused) {
                boolean isFromCheck = bundle.getBoolean(KEY_ISFROM_CHECK);
                // Passing null as the fragment means the start-result callback does not show a
                // second copy of this dialog, which is already on screen.
                initFingerAuth(mActivity, null, isFromCheck);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getArguments() != null) {
            // Set only when arguments exist, which matches the bundle check in onResume.
            isFromPaused = true;
        }
    }

    /**
     * 单独调用，回调判断
     *
     * @param fingerPrintCallBack
     */
    public static void newDialogFragment(AppCompatActivity activity, FingerPrintCallBack fingerPrintCallBack) {
        // When no user is logged in, nothing is created, shown or reported.
        if (UserManager.isLogin()) {
            DialogFingerSetFragment dialogFragment = new DialogFingerSetFragment();
            dialogFragment.setArguments(dialogFragment.getArgumentBundle(false));
            if (fingerPrintCallBack != null) {
                dialogFragment.setFingerPrintCallBack(fingerPrintCallBack);
            }
            // The dialog is not shown here; onStartAuthenticateResult shows it after the sensor
            // starts.
            dialogFragment.initFingerAuth(activity, dialogFragment, false);
        }
    }

    /**
     * 单独调用，回调判断
     *
     * @param fingerPrintCallBack
     * @from 设置内
     */
    public static void newDialogFragmentCheck(AppCompatActivity activity, FingerPrintCallBack fingerPrintCallBack) {
        if (UserManager.isLogin()) {
            DialogFingerSetFragment dialogFragment = new DialogFingerSetFragment();
            dialogFragment.setArguments(dialogFragment.getArgumentBundle(true));
            if (fingerPrintCallBack != null) {
                dialogFragment.setFingerPrintCallBack(fingerPrintCallBack);
            }
            dialogFragment.initFingerAuth(activity, dialogFragment, true);
        }
    }

    private Bundle getArgumentBundle(boolean isFromCheck) {
        // Besides the two display entries, the bundle carries the origin flag that
        // initEventAndData and onResume read back.
        Bundle bundle = new Bundle();
        bundle.putBoolean("touch_outside", false);
        bundle.putString("style", "alertDialog");
        bundle.putBoolean(KEY_ISFROM_CHECK, isFromCheck);
        return bundle;
    }

    /**
     * 初始化启动指纹识别
     *
     * @param activity
     * @param isFromCheck "lock_finger_print" + userKey
     */
    public void initFingerAuth(final AppCompatActivity activity, final DialogFingerSetFragment dialogFragment, final boolean isFromCheck) {
        // Replaces the listener on the shared FingerPrintCore singleton. The callbacks use this
        // fragment's isAdded, dismiss and tv_info_title, so the method must be called on the
        // instance that gets shown.
        FingerPrintCore.getInstance().setFingerprintManager(new FingerPrintCore.IFingerprintResultListener() {
            /**
             * @param isSuccess
             */
            @Override
            public void onStartAuthenticateResult(boolean isSuccess) {
                // The dialog is shown only when a fragment was passed, the start succeeded and
                // isFirst is set. Any other combination shows the start-failure toast.
                if (dialogFragment != null && isSuccess && FingerPrintCore.getInstance().isFirst) {
                    dialogFragment.showFragment(activity, DialogFingerSetFragment.class.getSimpleName());
                } else {
                    ToastUtil.showShort("启动指纹失败");
                }

            }

            /**
             * 识别成功
             * if=true来自登录
             * 反之则是判断启动指纹
             */
            @Override
            public void onAuthenticateSuccess() {
                // Outside the check path, success toggles the per-user lock_finger_print flag:
                // true becomes false with the close toast, and false becomes true with the open
                // toast. The isAdded check guards the getString calls.
                if (!isFromCheck && isAdded()) {
                    String userKey = UserManager.getUserKey();
                    if (SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false)) {
                        SharedPrefUtils.putBoolean("lock_finger_print" + userKey, false);
                        ToastUtil.showShort(getString(R.string.close_success_string));
                    } else {
                        SharedPrefUtils.putBoolean("lock_finger_print" + userKey, true);
                        ToastUtil.showShort(getString(R.string.open_success_string));
                    }
                }
                // In both paths, success reports 1 through onDismiss.
                isFingerRight = 1;
                dismiss();
            }

            /**
             * errMsgId==7时弹出提示
             * @param errMsgId
             */
            @Override
            public void onAuthenticateError(int errMsgId) {
                // Only error code 7 is handled, and every other code is ignored.
                if (errMsgId == 7) {
                    if (mActivity != null) {
                        // If the fingerprint lock is already enabled, confirming clears the lock
                        // info and opens login. Otherwise confirming finishes the host activity.
                        if (SharedPrefUtils.getBoolean("lock_finger_print" + UserManager.getUserKey(), false)) {//true则是已经开启
                            AlertModel alertModel = new AlertModel(getString(R.string.password_Invalid), false, false);
                            DialogUtil.alert(mActivity, alertModel, () -> {
                                UserManager.lockFailClearInfo();
                                LoginActivity.startLogin(mActivity);
                            });
                        } else {
                            AlertModel alertModel = new AlertModel(getString(R.string.too_many_errors_not_vail), false);
                            DialogUtil.alert(mActivity, alertModel, () -> mActivity.finish());
                        }
                    }
                }
            }

            /**
             * 不是1001，1002，1003时提示重试
             * @param helpMsgId
             * @param helpString
             */
            @Override
            public void onAuthenticateFailed(int helpMsgId, String helpString) {
                // Help codes 1001, 1002 and 1003 leave the title unchanged. Any other failure
                // shows the retry text and a 600 ms shake, but only while the title view is bound.
                if (mActivity != null && tv_info_title != null && (helpMsgId != 1001 && helpMsgId != 1002 && helpMsgId != 1003)) {
                    tv_info_title.setText(getString(R.string.try_again));
                    AnimationUtils.startAnimalShake(tv_info_title, 600);//抖动效果
                }
            }

        });
        // Set before startDelay so that the start-result callback sees it as true.
        FingerPrintCore.getInstance().isFirst = true;
        FingerPrintCore.getInstance().startDelay();
    }

    public void setFingerPrintCallBack(FingerPrintCallBack fingerPrintCallBack) {
        mFingerPrintCallBack = fingerPrintCallBack;
    }

    /**
     * 指纹与登录交互
     * 1表示成功
     * 2表示指纹
     * 3表示手势
     */
    public interface FingerPrintCallBack {
        /**
         * Receives 1, 2 or 3 as described above.
         */
        void setFingerSuccess(int isFingerRight);
    }
}

/*
 * Dialog that changes the stored gesture in two phases, tracked by isValidGestureRight. The first
 * phase checks the current gesture, or the login password through SafePwdSetActivity, which is
 * picked up on return in onResume. The second phase takes a new pattern drawn twice and overwrites
 * the per-user value. Mismatches during the check show a count, and too many send the user to
 * login. The LockCallBack is called from dismiss and from onDismiss.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafePwdSetActivity;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.common.interf.LockCallBack;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.manager.UserManager;
import zhx.application.util.AnimationUtils;
import zhx.application.util.HtmlUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.gesture.GestureLockViewGroup;

/**
 * 修改手势密码
 * 先验证原手势（或登录密码），再两次绘制新手势
 */

public class DialogGestureUpdateFragment extends BaseDialogFragment implements GestureLockViewGroup.OnGestureLockViewListener {

    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;

    @BindView(R.id.tv_gesture_title)
    TextView tv_gesture_title;

    @BindView(R.id.tv_valid_login)
    TextView tv_valid_login;

    private LockCallBack mGestureCallBack;
    private String lastGestureString = "";
    /**
     * False while the old gesture is being checked, and true once it is confirmed by gesture or by
     * password.
     */
    private boolean isValidGestureRight = false;

    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dialog_gesture_update;
    }

    @Override
    protected void initEventAndData() {
        animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.change_pattern_password));
        String answerNumber = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
        // The listener is attached only when a gesture is stored, so without one, drawings produce
        // no callbacks.
        if (!TextUtils.isEmpty(answerNumber)) {
            String[] answer = answerNumber.split(",");
            gesture_view.setAnswer(answer);
            gesture_view.setOnGestureLockViewListener(this);
        }
    }

    @OnClick({R.id.tv_valid_login})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_valid_login) {
            // Records through the shared value 2 that the password check was started from this
            // dialog, so onResume can recognise it.
            SharedPrefUtils.putInt("passwordType", 2);
            SafePwdSetActivity.startSafePwdSet(mActivity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int passwordType = SharedPrefUtils.getInt("passwordType", 0);
        boolean isPasswordRight = SharedPrefUtils.getBoolean("isPasswordRight", false);
        // The flag is reset before it is used, so one successful password check is acted on only
        // once.
        if (isPasswordRight) {
            SharedPrefUtils.putBoolean("isPasswordRight", false);
            if (passwordType == 2) {
                tv_valid_login.setVisibility(View.GONE);
                // With isValidGestureRight still false, this call only starts the new-pattern
                // phase; the empty argument is not used in that branch.
                setGestureRight("");
            }
        }
    }

    @Override
    public void onFourCountError() {
        tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_four)));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gesture_view.reset();
            }
        }, 500);
    }

    @Override
    public void onUnmatchedExceedBoundary() {
        tv_gesture_title.setText("");
        errorGoLogin();
    }

    @Override
    public void onGestureBoolean(boolean isAnswer, int gestureCount, String gestureString) {
        if (isAnswer) {
            setGestureRight(gestureString);
        } else {
            setGestureWrong(gestureCount);
        }
    }

    public void setGestureCallBack(LockCallBack gestureCallBack) {
        mGestureCallBack = gestureCallBack;
    }

    /**
     * @param activity
     * @param gestureCallBack
     */
    public static void newDialogFragment(AppCompatActivity activity, LockCallBack gestureCallBack) {
        DialogGestureUpdateFragment dialogFragment = new DialogGestureUpdateFragment();
        if (gestureCallBack != null) {
            dialogFragment.setGestureCallBack(gestureCallBack);
        }
        // Uses the support fragment manager directly rather than showFragment.
        dialogFragment.show(activity.getSupportFragmentManager(), DialogGestureUpdateFragment.class.getSimpleName());
    }

    /**
     * 之前设置过锁屏，第一次进行验证
     * 或者密码验证通过
     *
     * @param gestureString
     * @from 设置手势锁屏，验证后重新设置手势
     */
    private void setGestureRight(String gestureString) {
        // The first match confirms the old gesture. After 500 ms, the answer is replaced by [""]
        // and the title asks for the new pattern.
        if (!isValidGestureRight) {
            isValidGestureRight = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_gesture_title.setText(getString(R.string.pl_gesture_password));
                    gesture_view.setAnswer(new String[]{""});
                    gesture_view.reset();
                }
            }, 500);
        } else {
            // The new pattern is handled the same way as in the set dialog: the first drawing
            // becomes the answer, and a matching second drawing is saved.
            if (TextUtils.isEmpty(lastGestureString)) {
                lastGestureString = gestureString;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String[] answer = lastGestureString.split(",");
                        gesture_view.setAnswer(answer);
                        tv_gesture_title.setText(getString(R.string.again_draw_password));
                        gesture_view.reset();
                    }
                }, 500);
            } else {
                ToastUtil.showShort(getString(R.string.edit_success));
                SharedPrefUtils.putString(UserManager.getUserKey() + "lock_answer_number", gestureString);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }
        }
    }

    private void setGestureWrong(int count) {
        // During the check, a mismatch shows the attempt count. After the check, a failed
        // confirmation drops the first drawing and restarts the new pattern.
        if (!isValidGestureRight) {
            cancelGestureWrong(count);
        } else {
            tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_again)));
            lastGestureString = "";
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String[] answer = lastGestureString.split(",");
                    gesture_view.setAnswer(answer);
                    gesture_view.reset();
                }
            }, 500);
        }
    }

    private void cancelGestureWrong(int count) {
        String prefix = getString(R.string.pl_gesture_password_pre);
        tv_gesture_title.setText(HtmlUtil.fromHtml(String.format(getString(R.string.string_gesture_error), prefix, count + "")));
        AnimationUtils.startAnimalShake(tv_gesture_title, 600);//抖动效果
        gesture_view.reset();
    }

    private void errorGoLogin() {
        AlertModel alertModel = new AlertModel(getString(R.string.gesture_password_novalid), false, false);
        DialogUtil.alert(mActivity, alertModel, () -> {
            UserManager.lockFailClearInfo();
            LoginActivity.startLogin(mActivity);
        });
    }

    @Override
    public void dismiss() {
        // Notifies the callback before the base dismissal runs.
        if (mGestureCallBack != null) {
            mGestureCallBack.setSuccess();
        }
        super.dismiss();
    }

    /**
     * 结束本次对话框
     *
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mGestureCallBack != null) {
            mGestureCallBack.setSuccess();
        }
        super.onDismiss(dialog);
    }

}

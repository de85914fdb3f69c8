/*
 * Dialog that sets or removes the per-user gesture lock stored under userKey +
 * "lock_answer_number". When no gesture is stored, the user draws a pattern twice and the matching
 * pattern is saved. When a gesture is stored, drawing it clears the lock, and wrong attempts show
 * a count. The GestureLockViewGroup drives everything through the listener callbacks. Too many
 * mismatches lead to a login alert, and every dismissal calls the LockCallBack.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import zhx.application.LoginActivity;
import zhx.application.R;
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

public class DialogGestureSetFragment extends BaseDialogFragment implements GestureLockViewGroup.OnGestureLockViewListener {

    @BindView(R.id.gesture_view)
    GestureLockViewGroup gesture_view;

    @BindView(R.id.tv_gesture_title)
    TextView tv_gesture_title;

    private LockCallBack mGestureCallBack;
    /**
     * Holds the first drawing of a new pattern until the confirming drawing arrives. An empty
     * value means the dialog is waiting for the first drawing.
     */
    private String lastGestureString = "";

    /**
     * The handler delays view updates by 500 ms so that the message or drawn pattern stays visible
     * briefly.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dialog_gesture;
    }

    @Override
    protected void initEventAndData() {
        animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.pl_pattern_lock));
        String answerNumber = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
        if (!TextUtils.isEmpty(answerNumber)) {
            tv_gesture_title.setText(R.string.pl_gesture_password_pre);
        }
        // Java's "".split(",") returns one empty element, so with no gesture stored the view gets
        // the answer [""]. A stored "1,2,3" gives ["1","2","3"].
        String[] answer = answerNumber.split(",");
        gesture_view.setAnswer(answer);
        gesture_view.setOnGestureLockViewListener(this);
    }

    @Override
    public void onFourCountError() {
        tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_four)));
        // The reset is delayed so the warning and the drawn pattern remain visible for 500 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gesture_view.reset();
            }
        }, 500);
    }

    /**
     * 错误超过次数，密码失效，返回登录
     */
    @Override
    public void onUnmatchedExceedBoundary() {
        tv_gesture_title.setText("");
        // The stored gesture is no longer valid; confirming the alert clears the lock info and
        // goes to login.
        errorGoLogin();
    }

    /**
     * 已有手势则为取消，否则为设置
     */
    @Override
    public void onGestureBoolean(boolean isAnswer, int gestureCount, String gestureString) {
        // Read again on every drawing, because setGestureRight and cancelGestureRight change the
        // stored value.
        String answerNumber = SharedPrefUtils.getString(UserManager.getUserKey() + "lock_answer_number", "");
        // The four branches combine two things: whether the drawing matched the view's current
        // answer, and whether a gesture is already stored.
        if (isAnswer) {
            if (TextUtils.isEmpty(answerNumber)) {
                setGestureRight(gestureString);
            } else {
                cancelGestureRight();
            }
        } else {
            if (TextUtils.isEmpty(answerNumber)) {
                setGestureWrong();
            } else {
                cancelGestureWrong(gestureCount);
            }
        }
    }

    public void setGestureCallBack(LockCallBack gestureCallBack) {
        mGestureCallBack = gestureCallBack;
    }

    public static void newDialogFragment(AppCompatActivity activity, LockCallBack gestureCallBack) {
        DialogGestureSetFragment dialogFragment = new DialogGestureSetFragment();
        if (gestureCallBack != null) {
            dialogFragment.setGestureCallBack(gestureCallBack);
        }
        // Shown immediately, unlike the fingerprint dialog, which waits for the sensor to start.
        dialogFragment.showFragment(activity, DialogGestureSetFragment.class.getSimpleName());
    }

    /**
     * @param gestureString
     * @from 设置手势
     */
    private void setGestureRight(String gestureString) {
        // The first drawing becomes the view's answer, so the second drawing must match it. A
        // matching second drawing is saved.
        if (TextUtils.isEmpty(lastGestureString)) {
            lastGestureString = gestureString;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String[] answer = lastGestureString.split(",");
                    gesture_view.setAnswer(answer);
                    tv_gesture_title.setText(R.string.again_draw_password);
                    gesture_view.reset();
                }
            }, 500);
        } else {
            ToastUtil.showShort(getString(R.string.open_success_string));
            // Saved as the comma-separated string from the view, which initEventAndData splits
            // again next time.
            SharedPrefUtils.putString(UserManager.getUserKey() + "lock_answer_number", gestureString);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        }
    }

    private void setGestureWrong() {
        tv_gesture_title.setText(HtmlUtil.fromHtml(getString(R.string.string_gesture_again)));
        // Cleared so the user starts over. The delayed split of "" resets the answer to [""].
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

    /**
     * @from 取消手势
     */
    private void cancelGestureRight() {
        ToastUtil.showShort(getString(R.string.close_success_string));
        // Storing an empty string marks no gesture, which sends the next open down the setup
        // branches.
        SharedPrefUtils.putString(UserManager.getUserKey() + "lock_answer_number", "");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    private void cancelGestureWrong(int count) {
        String prefix = getString(R.string.pl_gesture_password_pre);
        // The prefix and the mismatch count are inserted into the error format before it is
        // rendered as HTML.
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

    /**
     * 结束本次对话框
     *
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether the gesture was set, cleared or the dialog was simply
        // closed.
        if (mGestureCallBack != null) {
            mGestureCallBack.setSuccess();
        }
        super.onDismiss(dialog);
    }

}

/*
 * newDialogFragment stores the callback on a new instance and adds it under a fixed tag. The
 * dialog's buttons and onCancel all route into answer, whose mAnswered flag lets only the first
 * outcome reach the callback.
 */
package zhx.application.fragment.dx;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.UUID;

/**
 * 注册、找回密码、机票查验前的安全验证步骤。
 * 原验证码服务不在本工程内：对话框说明此步骤，用户确认后生成一个新的验证令牌交给 onSuccess，
 * 取消（按钮、返回键或点击外部）时回调 onFail。每次显示只回调一次。
 */
public class DialogDXFragment extends DialogFragment {
    private static final String TAG = "DialogDXFragment";

    private DialogDXInterface mCallback;
    private boolean mAnswered;

    public static void newDialogFragment(AppCompatActivity activity, DialogDXInterface callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // While a fragment with this tag exists, a second request is dropped and its callback is
        // never called.
        if (manager.findFragmentByTag(TAG) != null) {
            return;
        }
        DialogDXFragment fragment = new DialogDXFragment();
        // The callback lives only in this field, not in the arguments.
        fragment.mCallback = callback;
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // 重建后回调已丢失，无法交回结果
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle("安全验证")
                .setMessage("为保障账户安全，请确认本次操作由您本人发起。")
                .setPositiveButton("确认", (d, which) -> answer(true))
                .setNegativeButton("取消", (d, which) -> answer(false))
                .create();
        // Lets a touch outside the dialog cancel it, which reaches onCancel and reports a failure.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached by the back key or an outside touch; if a button already answered, mAnswered
        // stops a second report.
        answer(false);
    }

    private void answer(boolean confirmed) {
        if (mAnswered) {
            return;
        }
        mAnswered = true;
        // A null callback still sets mAnswered, so nothing is ever reported for this instance.
        DialogDXInterface callback = mCallback;
        if (callback == null) {
            return;
        }
        if (confirmed) {
            // The token is a random UUID's 32 hex digits: its 36-character text form minus the
            // four hyphens.
            callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
        } else {
            callback.onFail();
        }
    }

    /**
     * 验证结果
     */
    public interface DialogDXInterface {
        /**
         * @param token 验证令牌，随业务请求提交给服务器
         */
        void onSuccess(String token);

        void onFail();
    }
}

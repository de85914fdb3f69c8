/*
 * Checks the user's current password with the server and, if it is accepted, opens the dialog for
 * setting a new gesture password. The password comes from a secure-keyboard field, is posted as a
 * JSON body, and a loading dialog is shown while the request runs. A response code of "0" opens
 * DialogGestureSetFragment with a wrapper callback, which forwards its success to the LockCallBack
 * given to newDialogFragment.
 */
package zhx.application.dialogfragment.safe.gesture;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdato.safekeyboard.NKeyBoardTextField;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.common.interf.LockCallBack;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.LoadingDialog;

/**
 * des: 验证当前密码 设置新的手势密码
 */
public class SafePwdSetFragment extends BaseDialogFragment {
    /**
     * Holds the loading dialog for the current request; each click on next replaces it.
     */
    private Dialog dialog;
    /**
     * Optional; checked for null before it is used in the forwarding callback.
     */
    private LockCallBack mLockCallBack;
    @BindView(R.id.et_password)
    NKeyBoardTextField et_password;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gesture_pwd_set;
    }

    @Override
    protected void initEventAndData() {
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.pl_pattern_lock));
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_next) {
            clickNext();
        }
    }

    private void clickNext() {
        // An empty entry shows a toast and returns before any request or loading dialog.
        String nKeyboardText = et_password.getNKeyboardText();
        if (TextUtils.isEmpty(nKeyboardText)) {
            ToastUtil.showShort(getString(R.string.stirng_p_pwd_input));
            return;
        }
        String url = GlobalConstants.URL_CHECK_PWD();
        dialog = new LoadingDialog(mActivity);
        dialog.show();
        // Serialized as {"password": text}, the body that URL_CHECK_PWD is sent.
        Map param = new HashMap();
        param.put("password", nKeyboardText);
        // The String type argument makes BeanCallBack return the raw body text, which onResponse
        // parses itself.
        RequestUtils.requestPost(url, JsonUtil.serialize(param), new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Also reached for non-2xx replies, because BeanCallBack throws for them while
                // parsing and the library reports that here.
                if (dialog != null) dialog.dismiss();
                ToastUtil.showShort("密码错误");
            }

            @Override
            public void onResponse(String response, int i) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString turns a numeric 0 into "0" too, while a missing code gives "" and
                    // counts as failure.
                    if (TextUtils.equals(jsonObject.optString("code"), "0")) {//密码验证成功
                        // Only setSuccess is forwarded; this password dialog itself stays open.
                        DialogGestureSetFragment.newDialogFragment(mActivity, new LockCallBack() {
                            @Override
                            public void setSuccess() {
                                if (mLockCallBack != null) {
                                    mLockCallBack.setSuccess();
                                }
                            }
                        });
                    } else {
                        // A missing msg makes optString return "", so an empty toast is shown.
                        ToastUtil.showShort(jsonObject.optString("msg"));
                    }
                    if (dialog != null) dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * A null lockCallBack is simply not stored; the class simple name is used as the fragment tag.
     */
    public static void newDialogFragment(AppCompatActivity appCompatActivity, LockCallBack lockCallBack) {
        SafePwdSetFragment safePwdSetFragment = new SafePwdSetFragment();
        if (lockCallBack != null) {
            safePwdSetFragment.setLockCallBack(lockCallBack);
        }
        safePwdSetFragment.show(appCompatActivity.getSupportFragmentManager(), SafePwdSetFragment.class.getSimpleName());
    }

    public void setLockCallBack(LockCallBack lockCallBack) {
        mLockCallBack = lockCallBack;
    }
}

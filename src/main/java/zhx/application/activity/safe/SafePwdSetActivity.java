/*
 * Checks the user's password with the server before a protected step. The password is typed into a
 * secure keyboard field, and the Next button posts it as JSON to the check-password URL. A "0"
 * code in the reply stores a true isPasswordRight preference and closes the page; any other code
 * shows the server message in a dialog; a request failure shows a "密码错误" toast.
 */
package zhx.application.activity.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 功能：验证密码
 */
public class SafePwdSetActivity extends BaseActivity {

    /**
     * ButterKnife fills this secure keyboard input field; its text is read with getNKeyboardText
     * rather than getText.
     */
    @BindView(R.id.et_password)
    NKeyBoardTextField et_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_pwd_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        ToolbarUtils.setToolBar(this, getString(R.string.pl_pattern_lock));
    }

    @Override
    protected void initImmersionBar() {
        // keyboardEnable(true) lets the content move up when the soft keyboard would cover the
        // password field.
        super.initImmersionBar();
        //软键盘与输入框重叠时，向上移动
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    @OnClick({R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                clickNext();
                break;

        }
    }

    private void clickNext() {
        String passWord = et_password.getNKeyboardText();

        // An empty password only shows a prompt toast, and no request is sent.
        if (TextUtils.isEmpty(passWord)) {
            ToastUtil.showShort(getString(R.string.stirng_p_pwd_input));
        } else {
            String slUrl = GlobalConstants.URL_CHECK_PWD();
            showCancelLoading(slUrl);
            Map<String, String> commandObject = new HashMap<>();
            commandObject.put("password", passWord);
            // The body is a one-entry JSON object, {"password": value}.
            RequestUtils.requestPost(slUrl, JsonUtil.serialize(commandObject), new BeanCallBack<String>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Any transport failure closes the loading dialog and is reported to the user
                    // as a wrong password.
                    dismissLoadingDialog();
                    ToastUtil.showShort("密码错误");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The code is compared as the string "0"; optString gives "" when the key
                        // is missing, so a reply without a code goes to the dialog branch.
                        if (TextUtils.equals(jsonObject.optString("code"), "0")) {
                            // On success the result is shared only through this preference,
                            // because the page was started without a request code and returns no
                            // intent.
                            SharedPrefUtils.putBoolean("isPasswordRight", true);
                            finish();
                        } else {
                            AlertModel alertModel = new AlertModel(jsonObject.optString("message"));
                            DialogUtil.alert(SafePwdSetActivity.this, alertModel);
                        }
                        // Dismissed after either branch; the call sits inside the try, so it is
                        // skipped if the reply cannot be parsed as JSON.
                        dismissLoadingDialog();
                    } catch (Exception e) {
                    }
                }
            });

        }
    }


    /**
     * 启动验证密码界面
     */
    public static void startSafePwdSet(Context activity) {
        // Opened with plain startActivity, so the caller learns the outcome only from the
        // isPasswordRight preference.
        activity.startActivity(new Intent(activity, SafePwdSetActivity.class));
    }
}

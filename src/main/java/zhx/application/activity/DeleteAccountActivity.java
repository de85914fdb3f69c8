/*
 * Deletes the logged-in account after a one-time code check, using the send and verify flow of
 * AuthCodeActivity. onCreate wires the views and calls getUserInfo, which fetches the account and
 * sets address and type: email when one is set, mobile otherwise. sendCode needs that address and
 * fetches it again while it is still empty. verify checks the code and sends an HTTP DELETE
 * carrying it. On success the local login data is cleared, and a dialog leads back to
 * MainActivity.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.databinding.ActivityDeleteAccountBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;

/**
 * 注销账号（已在 OldPassWordInputActivity 验证登录密码）：
 * 向账号绑定的邮箱（没有邮箱时为手机号）发送验证码，验证码正确即注销账号，退出登录回到首页。
 */
public class DeleteAccountActivity extends AuthCodeActivity {

    private ActivityDeleteAccountBinding binding;
    /**
     * Set only by a successful getUserInfo; sendCode treats null or empty as not loaded yet.
     */
    private String address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.bind(contentView());
        initViews("注销账号", binding.btEmailSend, binding.btEmailVerify, binding.tvSendEmailName,
                binding.tvSendEmailCodeErr, binding.ivErrorinfo);
        binding.etEmailAuthCode.addTextChangedListener(new HideErrorWatcher());
        getUserInfo();
    }

    /**
     * 取账号绑定的邮箱和手机号，验证码发往邮箱（没有时发往手机号）
     */
    private void getUserInfo() {
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        String content;
        try {
            JSONObject params = new JSONObject();
            // The stored username is the only field sent; if none is stored, an empty string is
            // sent.
            params.put("userName", SharedPrefUtils.getString(this, "username", ""));
            content = params.toString();
        } catch (JSONException e) {
            return;
        }
        String url = GlobalConstants.GETLOGINUSER();
        showCancelLoading(url);
        postJson(url, deviceToken, accessToken(), content)
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        handleError(e, "获取账户信息失败，请检查您的网络。");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            // isNull covers both a missing key and a JSON null. Without it,
                            // org.json's optString would return the text null for a JSON null.
                            String email = object.isNull("email") ? "" : object.optString("email", "");
                            String mobile = object.isNull("mobile") ? "" : object.optString("mobile", "");
                            // Email wins when it is non-empty; otherwise mobile is used even when
                            // it is also empty, and sendCode then catches that.
                            if (!TextUtils.isEmpty(email)) {
                                type = "email";
                                address = email;
                                binding.tvSendEmailName.setText("邮箱");
                                binding.tvEmailCode.setText("邮箱验证码");
                            } else {
                                type = "mobile";
                                address = mobile;
                                binding.tvSendEmailName.setText("手机号");
                                binding.tvEmailCode.setText("手机验证码");
                            }
                            binding.etSendEmailName.setText(address);
                        } catch (JSONException e) {
                            // A body that is not a JSON object ends in an error message and leaves
                            // address unset.
                            showError(null, "获取账户信息失败");
                        }
                    }
                });
    }

    /**
     * 向账号的邮箱/手机号发送验证码（不带 personalToken：发往当前登录账号）
     */
    @Override
    protected void sendCode() {
        if (TextUtils.isEmpty(address)) {
            // Shows an error and starts a new account fetch; the user must press send again once
            // it has finished.
            showError(null, "获取账户信息失败，请稍后再试");
            getUserInfo();
            return;
        }
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        sendCodeHttp(deviceToken, accessToken(), address, null, new JsonCodeSent());
    }

    @Override
    protected String sendFailMessage() {
        return "发送验证码失败，请重新操作。";
    }

    /**
     * 验证码正确即注销账号
     */
    @Override
    protected void verify() {
        String code = textOf(binding.etEmailAuthCode);
        // No label is passed to checkCode here, unlike the binding screens, which pass their code
        // label.
        if (!checkCode(null, code)) {
            return;
        }
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        String url = GlobalConstants.GETLOGINUSER();
        showCancelLoading(url);
        // The delete reuses the GETLOGINUSER URL with the DELETE method. Its JSON body is what
        // checkCodeRequest builds from the code with no personalToken.
        OkHttpUtils.delete()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken())
                .requestBody(RequestBody.create(JSON, new Gson().toJson(checkCodeRequest(null, code))))
                .tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        handleError(e, "注销失败，请检查您的网络。");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        // Cancels the resend countdown if one was created, before the success
                        // dialog is shown.
                        if (timeCountUtil != null) {
                            timeCountUtil.cancel();
                        }
                        // 账号已注销：清除登录信息和该账号的手势/指纹设置
                        clearCookies();
                        // Runs after clearCookies, so both the cookies and the lock settings are
                        // cleared before the dialog appears.
                        UserManager.lockFailClearInfo();
                        showithShutUp(R.layout.dialog_account_sucess, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                startActivity(new Intent(DeleteAccountActivity.this, MainActivity.class));
                                finish();
                            }
                        });
                    }
                });
    }
}

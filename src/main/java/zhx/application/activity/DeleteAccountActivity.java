package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.databinding.ActivityDeleteAccountBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.UserManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;

/**
 * 注销账号（已在 OldPassWordInputActivity 验证登录密码）：
 * 向账号绑定的邮箱（没有邮箱时为手机号）发送验证码，验证码正确即注销账号，退出登录回到首页。
 */
public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {

    private static final long PER_SECOND = 1000;
    private static final long RECIPROCAL_LENGTH = 60 * 1000;

    private ActivityDeleteAccountBinding binding;
    /** "email" 或 "mobile" */
    private String authCodeType;
    private String address;
    private String authCodeID;
    private TimeCountUtil timeCountUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteAccountBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView();
        getUserInfo();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            title.setText("注销账号");
        }
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        binding.btEmailSend.setOnClickListener(this);
        binding.btEmailVerify.setOnClickListener(this);
        binding.ivErrorinfo.setVisibility(View.INVISIBLE);
        binding.etEmailAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideError();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_email_send:
                sendCodeHttp();
                break;
            case R.id.bt_email_verify:
                deleteAccountHttp();
                break;
            default:
                break;
        }
    }

    /**
     * 取账号绑定的邮箱和手机号，验证码发往邮箱（没有时发往手机号）
     */
    private void getUserInfo() {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String content;
        try {
            JSONObject params = new JSONObject();
            params.put("userName", SharedPrefUtils.getString(this, "username", ""));
            content = params.toString();
        } catch (JSONException e) {
            return;
        }
        String url = GlobalConstants.GETLOGINUSER();
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken == null ? "" : accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .tag(url)
                .build()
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
                            String email = object.isNull("email") ? "" : object.optString("email", "");
                            String mobile = object.isNull("mobile") ? "" : object.optString("mobile", "");
                            if (!TextUtils.isEmpty(email)) {
                                authCodeType = "email";
                                address = email;
                                binding.tvSendEmailName.setText("邮箱");
                                binding.tvEmailCode.setText("邮箱验证码");
                            } else {
                                authCodeType = "mobile";
                                address = mobile;
                                binding.tvSendEmailName.setText("手机号");
                                binding.tvEmailCode.setText("手机验证码");
                            }
                            binding.etSendEmailName.setText(address);
                        } catch (JSONException e) {
                            showError("获取账户信息失败");
                        }
                    }
                });
    }

    /**
     * 向账号的邮箱/手机号发送验证码（不带 personalToken：发往当前登录账号）
     */
    private void sendCodeHttp() {
        if (TextUtils.isEmpty(address)) {
            showError("获取账户信息失败，请稍后再试");
            getUserInfo();
            return;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String content;
        try {
            JSONObject params = new JSONObject();
            params.put(authCodeType, address);
            params.put("authCodeType", authCodeType);
            content = params.toString();
        } catch (JSONException e) {
            return;
        }
        if (timeCountUtil == null) {
            timeCountUtil = new TimeCountUtil(this, RECIPROCAL_LENGTH, PER_SECOND, binding.btEmailSend);
        }
        timeCountUtil.start();
        String url = GlobalConstants.GETNOTECODEP();
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken == null ? "" : accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        timeCountUtil.cancel();
                        binding.btEmailSend.setText("重新获取");
                        binding.btEmailSend.setEnabled(true);
                        handleError(e, "发送验证码失败，请重新操作。");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            authCodeID = object.optString(authCodeType + "AuthCodeID", "");
                            hideError();
                            showithShutUp("email".equals(authCodeType) ? R.layout.dialog_send_emailcoder_success
                                    : R.layout.dialog_send_phone_code_success, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } catch (JSONException e) {
                            showError("发送验证码失败，请重新操作。");
                        }
                    }
                });
    }

    /**
     * 验证码正确即注销账号
     */
    private void deleteAccountHttp() {
        String code = binding.etEmailAuthCode.getText() == null ? "" : binding.etEmailAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCodeID)) {
            showError("请先获取验证码");
            return;
        }
        if (code.length() != 6) {
            showError("验证码位数不对");
            return;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String content;
        try {
            JSONObject params = new JSONObject();
            params.put("authCodeType", authCodeType);
            params.put(authCodeType + "AuthCodeID", authCodeID);
            params.put(authCodeType + "AuthCode", code);
            content = params.toString();
        } catch (JSONException e) {
            return;
        }
        String url = GlobalConstants.GETLOGINUSER();
        showCancelLoading(url);
        OkHttpUtils.delete()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken == null ? "" : accessToken)
                .requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content))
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
                        if (timeCountUtil != null) {
                            timeCountUtil.cancel();
                        }
                        // 账号已注销：清除登录信息和该账号的手势/指纹设置
                        clearCookies();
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

    private void handleError(Exception e, String defaultMessage) {
        try {
            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
            if (errorMessage != null) {
                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                        || "非法访问".equals(errorMessage.getMessage())) {
                    reLogin2(DeleteAccountActivity.this, 5);
                    return;
                }
                showError(TextUtils.isEmpty(errorMessage.getMessage()) ? defaultMessage : errorMessage.getMessage());
            } else {
                showError(defaultMessage);
            }
        } catch (Exception e2) {
            showError(defaultMessage);
        }
    }

    private void showError(String message) {
        binding.tvSendEmailCodeErr.setText(message);
        binding.ivErrorinfo.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        binding.tvSendEmailCodeErr.setText("");
        binding.ivErrorinfo.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}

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

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.forgotpassword.ResetPasswordRequest;
import zhx.application.bean.forgotpassword.ResetPasswordResponse;
import zhx.application.bean.register.BindingEmailPhoneRequest;
import zhx.application.bean.register.BindingEmailPhoneResponse;
import zhx.application.bean.register.emailauthcode.EmailAuthRequest;
import zhx.application.databinding.ActivityRegisterEmallBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;

/**
 * 注册第二步（身份信息已在 RegisterActivity 通过，extra "IdentityToken"）：
 * 向邮箱（或手机号）发送验证码（GETNOTECODEP），填写验证码和登录密码，
 * 验证码正确（CHECK_CODE）后设置密码（RESET_PASSWORD）即创建账号，账号为该邮箱/手机号。
 */
public class RegisterEmailAuthActivity extends BaseActivity implements View.OnClickListener {

    private static final long PER_SECOND = 1000;
    private static final long RECIPROCAL_LENGTH = 60 * 1000;

    private ActivityRegisterEmallBinding binding;
    private String identityToken;
    /** "email" 或 "mobile" */
    private String type = "email";
    private String authCodeID;
    /** 验证码已通过（之后只需设置密码） */
    private boolean codeVerified;
    private TimeCountUtil timeCountUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_emall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterEmallBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        identityToken = getIntent().getStringExtra("IdentityToken");
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            title.setText("注册");
        }
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        binding.tvTypeRegis.setOnClickListener(this);
        binding.btEmailSend.setOnClickListener(this);
        binding.btEmallVerify.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.imDelete2.setOnClickListener(this);
        binding.ivDelete.setVisibility(View.INVISIBLE);
        binding.imDelete2.setVisibility(View.INVISIBLE);
        binding.ivErrorinfo.setVisibility(View.INVISIBLE);
        binding.etSendEmailName.addTextChangedListener(new MyTextWatcher(binding.etSendEmailName));
        binding.etEmailAuthCode.addTextChangedListener(new MyTextWatcher(binding.etEmailAuthCode));
        binding.etRegisterEmailPassword1.addTextChangedListener(new MyTextWatcher(binding.etRegisterEmailPassword1));
        binding.etRegisterEmailPassword2.addTextChangedListener(new MyTextWatcher(binding.etRegisterEmailPassword2));
        showType();
    }

    /**
     * 邮箱注册 / 手机号注册的文字
     */
    private void showType() {
        if ("email".equals(type)) {
            binding.tvSendEmailName.setText("邮箱");
            binding.tvEmailCode.setText("邮箱验证码");
            binding.tvTypeRegis.setText("手机号注册");
        } else {
            binding.tvSendEmailName.setText("手机号");
            binding.tvEmailCode.setText("手机验证码");
            binding.tvTypeRegis.setText("邮箱注册");
        }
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
            case R.id.tv_type_regis:
                type = "email".equals(type) ? "mobile" : "email";
                binding.etSendEmailName.setText("");
                binding.etEmailAuthCode.setText("");
                resetCode();
                showType();
                hideError();
                break;
            case R.id.bt_email_send:
                sendCodeHttp();
                break;
            case R.id.bt_emall_verify:
                register();
                break;
            case R.id.iv_delete:
                binding.etRegisterEmailPassword1.setText("");
                break;
            case R.id.im_delete2:
                binding.etRegisterEmailPassword2.setText("");
                break;
            default:
                break;
        }
    }

    private String address() {
        return binding.etSendEmailName.getText() == null ? "" : binding.etSendEmailName.getText().toString().trim();
    }

    /**
     * 地址或注册方式变了：之前的验证码作废
     */
    private void resetCode() {
        authCodeID = null;
        codeVerified = false;
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
            binding.btEmailSend.setText("获取验证码");
            binding.btEmailSend.setEnabled(true);
        }
    }

    private boolean checkAddress(String address) {
        boolean email = "email".equals(type);
        if (TextUtils.isEmpty(address)) {
            showError(binding.tvSendEmailName, email ? "请输入邮箱地址" : "请输入手机号");
            return false;
        }
        if (email ? !CommonUtil.emailFormat(address) : !CommonUtil.phoneNumberFormat(address)) {
            showError(binding.tvSendEmailName, email ? "邮箱地址输入有误" : "手机号输入有误");
            return false;
        }
        return true;
    }

    private String deviceToken() {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return null;
        }
        return deviceToken;
    }

    /**
     * 发送验证码
     */
    private void sendCodeHttp() {
        final String address = address();
        if (!checkAddress(address)) {
            return;
        }
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        EmailAuthRequest request = new EmailAuthRequest();
        if ("email".equals(type)) {
            request.setEmail(address);
        } else {
            request.setMobile(address);
        }
        request.setPersonalToken(identityToken);
        request.setAuthCodeType(type);
        if (timeCountUtil == null) {
            timeCountUtil = new TimeCountUtil(this, RECIPROCAL_LENGTH, PER_SECOND, binding.btEmailSend);
        }
        timeCountUtil.start();
        final String sentType = type;
        String url = GlobalConstants.GETNOTECODEP();
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        timeCountUtil.cancel();
                        binding.btEmailSend.setText("重新获取");
                        binding.btEmailSend.setEnabled(true);
                        showServerError(e, "email".equals(sentType) ? "发送验证码到邮箱失败，请重新操作。"
                                : "发送验证码到手机失败，请重新操作。");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            authCodeID = object.optString(sentType + "AuthCodeID", "");
                            codeVerified = false;
                            hideError();
                            showithShutUp("email".equals(sentType) ? R.layout.dialog_send_emailcoder_success
                                    : R.layout.dialog_send_phone_code_success, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } catch (JSONException e) {
                            showError(null, "发送验证码失败，请重新操作。");
                        }
                    }
                });
    }

    /**
     * 注册：校验输入，验证码正确后设置密码
     */
    private void register() {
        if (!checkAddress(address())) {
            return;
        }
        String code = binding.etEmailAuthCode.getText() == null ? "" : binding.etEmailAuthCode.getText().toString().trim();
        String password = binding.etRegisterEmailPassword1.getNKeyboardText();
        String password2 = binding.etRegisterEmailPassword2.getNKeyboardText();
        if (TextUtils.isEmpty(authCodeID)) {
            showError(binding.tvEmailCode, "请先获取验证码");
            return;
        }
        if (!codeVerified && code.length() != 6) {
            showError(binding.tvEmailCode, "验证码位数不对");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError(binding.tvRegisterEmailPassword1, "密码不能为空");
            return;
        }
        if (!CommonUtil.passwordFormat(password)) {
            showError(binding.tvRegisterEmailPassword1, "密码须为8-20位字母和数字的组合");
            return;
        }
        if (!TextUtils.equals(password, password2)) {
            showError(binding.tvRegisterEmailPassword2, "两次输入密码不一致，请重新输入");
            return;
        }
        if (codeVerified) {
            setPasswordHttp(password);
        } else {
            checkCodeHttp(code, password);
        }
    }

    /**
     * 校验验证码
     */
    private void checkCodeHttp(String code, final String password) {
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        BindingEmailPhoneRequest request = new BindingEmailPhoneRequest();
        request.setPersonalToken(identityToken);
        request.setAuthCodeType(type);
        if ("email".equals(type)) {
            request.setEmailAuthCodeID(authCodeID);
            request.setEmailAuthCode(code);
        } else {
            request.setMobileAuthCodeID(authCodeID);
            request.setMobileAuthCode(code);
        }
        String url = GlobalConstants.CHECK_CODE();
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .tag(url)
                .build()
                .execute(new BeanCallBack<BindingEmailPhoneResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        binding.tvEmailCode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        showServerError(e, "验证失败，请检查您的网络。");
                    }

                    @Override
                    public void onResponse(BindingEmailPhoneResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            codeVerified = true;
                            if (timeCountUtil != null) {
                                timeCountUtil.cancel();
                            }
                            setPasswordHttp(password);
                        }
                    }
                });
    }

    /**
     * 设置登录密码，创建账号
     */
    private void setPasswordHttp(String password) {
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        final String registerType = type;
        String url = GlobalConstants.RESET_PASSWORD();
        showNewLoading();
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new ResetPasswordRequest(identityToken, password)))
                .tag(url)
                .build()
                .execute(new BeanCallBack<ResetPasswordResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showServerError(e, "注册失败，请检查您的网络。");
                        show(R.layout.dialog_register_failure);
                    }

                    @Override
                    public void onResponse(ResetPasswordResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            showithShutUp("email".equals(registerType) ? R.layout.dialog_register_sucess_email
                                    : R.layout.dialog_register_success, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    toLogin();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 注册成功，去登录（登录页已在下面时回到它）
     */
    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void showServerError(Exception e, String defaultMessage) {
        try {
            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
            if (errorMessage != null && !TextUtils.isEmpty(errorMessage.getMessage())) {
                showError(null, errorMessage.getMessage());
            } else {
                showError(null, defaultMessage);
            }
        } catch (Exception e2) {
            showError(null, defaultMessage);
        }
    }

    private void showError(TextView label, String message) {
        if (label != null) {
            label.setTextColor(getResources().getColorStateList(R.color.colorRed));
        }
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

    private class MyTextWatcher implements TextWatcher {
        private final TextView et;

        MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int gray = R.color.colorGray;
            switch (et.getId()) {
                case R.id.et_send_email_name:
                    binding.tvSendEmailName.setTextColor(getResources().getColorStateList(gray));
                    if (authCodeID != null) {
                        resetCode();
                    }
                    break;
                case R.id.et_email_auth_code:
                    binding.tvEmailCode.setTextColor(getResources().getColorStateList(gray));
                    break;
                case R.id.et_register_email_password1:
                    binding.tvRegisterEmailPassword1.setTextColor(getResources().getColorStateList(gray));
                    binding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    break;
                case R.id.et_register_email_password2:
                    binding.tvRegisterEmailPassword2.setTextColor(getResources().getColorStateList(gray));
                    binding.imDelete2.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    break;
                default:
                    break;
            }
            hideError();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}

/*
 * Runs the account-creation step on top of AuthCodeActivity, which holds the shared type,
 * authCodeID and countdown state. The user sends a code to the entered email or phone. verify then
 * checks the inputs, has the server check the code and, once it passes, posts the identity token
 * with the new password to RESET_PASSWORD. codeVerified remembers a passed code, so if setting the
 * password fails, a retry skips the code check. Changing the address, or switching between email
 * and phone, clears authCodeID and codeVerified, so a fresh code is needed.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import okhttp3.Call;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.forgotpassword.ResetPasswordRequest;
import zhx.application.bean.forgotpassword.ResetPasswordResponse;
import zhx.application.databinding.ActivityRegisterEmallBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.TextUtils;

/**
 * 注册第二步（身份信息已在 RegisterActivity 通过，extra "IdentityToken"）：
 * 向邮箱（或手机号）发送验证码（GETNOTECODEP），填写验证码和登录密码，
 * 验证码正确（CHECK_CODE）后设置密码（RESET_PASSWORD）即创建账号，账号为该邮箱/手机号。
 */
public class RegisterEmailAuthActivity extends AuthCodeActivity {

    private ActivityRegisterEmallBinding binding;
    /**
     * Passed on to every send, check and password request; it holds whatever the previous screen
     * put in the intent, possibly null.
     */
    private String identityToken;
    /** 验证码已通过（之后只需设置密码） */
    private boolean codeVerified;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_emall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterEmallBinding.bind(contentView());
        // type must be set before initView, because showType reads it to pick the label texts.
        type = "email";
        identityToken = getIntent().getStringExtra("IdentityToken");
        initView();
    }

    private void initView() {
        initViews("注册", binding.btEmailSend, binding.btEmallVerify, binding.tvSendEmailName,
                binding.tvSendEmailCodeErr, binding.ivErrorinfo);
        binding.tvTypeRegis.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.imDelete2.setOnClickListener(this);
        // The clear icons start hidden, and the text watcher shows each one once its password
        // field has text.
        binding.ivDelete.setVisibility(View.INVISIBLE);
        binding.imDelete2.setVisibility(View.INVISIBLE);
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
            case R.id.tv_type_regis:
                // Switching between "email" and "mobile" empties the address and code fields and
                // drops any sent code, because a code sent to the old address no longer applies.
                type = "email".equals(type) ? "mobile" : "email";
                binding.etSendEmailName.setText("");
                binding.etEmailAuthCode.setText("");
                resetCode();
                showType();
                hideError();
                break;
            case R.id.iv_delete:
                binding.etRegisterEmailPassword1.setText("");
                break;
            case R.id.im_delete2:
                binding.etRegisterEmailPassword2.setText("");
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 地址或注册方式变了：之前的验证码作废
     */
    private void resetCode() {
        // With authCodeID null, verify refuses to go on until a new code is sent.
        authCodeID = null;
        codeVerified = false;
        // The countdown is cancelled, and the send button re-enabled, only when a timer has been
        // created.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
            binding.btEmailSend.setText("获取验证码");
            binding.btEmailSend.setEnabled(true);
        }
    }

    /**
     * 发送验证码
     */
    @Override
    protected void sendCode() {
        String address = textOf(binding.etSendEmailName);
        if (!checkAddress(address)) {
            return;
        }
        String deviceToken = deviceToken();
        // A null device token ends the send without any request.
        if (deviceToken == null) {
            return;
        }
        sendCodeHttp(deviceToken, null, address, identityToken, new JsonCodeSent());
    }

    @Override
    protected void codeSent(String authCodeID, String sentType) {
        // A newly sent code must itself be checked, so an earlier pass no longer counts.
        codeVerified = false;
        super.codeSent(authCodeID, sentType);
    }

    /**
     * 注册：校验输入，验证码正确后设置密码
     */
    @Override
    protected void verify() {
        if (!checkAddress(textOf(binding.etSendEmailName))) {
            return;
        }
        String code = textOf(binding.etEmailAuthCode);
        String password = binding.etRegisterEmailPassword1.getNKeyboardText();
        String password2 = binding.etRegisterEmailPassword2.getNKeyboardText();
        // Checks run in a fixed order and stop at the first failure: address, sent code, code
        // length, empty password, password format, then match. For example, with a code sent,
        // codeVerified false and a code of "12345", the user sees the length error and nothing is
        // posted.
        if (TextUtils.isEmpty(authCodeID)) {
            showError(binding.tvEmailCode, "请先获取验证码");
            return;
        }
        // Once codeVerified is true, the code field is not checked again, so only the password
        // rules apply.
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
     * 校验验证码，正确后设置密码
     */
    private void checkCodeHttp(String code, final String password) {
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        checkCodeHttp(deviceToken, null, identityToken, code, new Runnable() {
            @Override
            public void run() {
                // The flag is set before the password request so that a failed RESET_PASSWORD call
                // can be retried without checking the code again.
                codeVerified = true;
                setPasswordHttp(password);
            }
        });
    }

    @Override
    protected void codeCheckFailed(Exception e) {
        // Turns the code label red before the base handling runs; the watcher turns it gray again
        // once the code is edited.
        binding.tvEmailCode.setTextColor(getResources().getColorStateList(R.color.colorRed));
        super.codeCheckFailed(e);
    }

    /**
     * 设置登录密码，创建账号
     */
    private void setPasswordHttp(String password) {
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        // The type is copied now so that the success dialog matches the type used for this
        // request, even if the user switches type while it runs.
        final String registerType = type;
        String url = GlobalConstants.RESET_PASSWORD();
        showNewLoading();
        postJson(url, deviceToken, null, new Gson().toJson(new ResetPasswordRequest(identityToken, password)))
                .execute(new BeanCallBack<ResetPasswordResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        handleError(e, "注册失败，请检查您的网络。");
                        // After the error text is shown, the failure dialog appears as well.
                        show(R.layout.dialog_register_failure);
                    }

                    @Override
                    public void onResponse(ResetPasswordResponse response, int id) {
                        dismissLoadingDialog();
                        // Only a non-null response counts as success; a null one just closes the
                        // loading dialog.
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
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and removes the
        // screens above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 注册时没有登录：只提示错误
     */
    @Override
    protected void handleError(Exception e, String defaultMessage) {
        // There is no relogin handling here; the server message, or the default text, is shown
        // with no field label.
        showError(null, serverMessage(e, defaultMessage));
    }

    private class MyTextWatcher extends HideErrorWatcher {
        private final TextView et;

        MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int gray = R.color.colorGray;
            switch (et.getId()) {
                case R.id.et_send_email_name:
                    // Each branch turns its label back from the error color to gray as the user
                    // types in that field.
                    binding.tvSendEmailName.setTextColor(getResources().getColorStateList(gray));
                    // Editing the address after a code was sent drops that code, since it went to
                    // the earlier address.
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
            super.onTextChanged(s, start, before, count);
        }
    }
}

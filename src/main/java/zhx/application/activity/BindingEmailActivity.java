/*
 * Binds or replaces the account's email through the send-code and verify steps that
 * AuthCodeActivity provides. onCreate reads personalToken and picks the bind or replace wording,
 * and initView then hands the email widgets to initViews. sendCode checks the typed address and
 * requests a code, and the callback from sendCallBack passes the returned code ID and type to
 * codeSent. verify checks the typed code; on success it shows a dialog whose button returns to
 * MineCenterActivity. Subclasses change the widgets, the wording and the response type by
 * overriding initView and sendCallBack, and the request flow stays as it is.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.bean.register.emailauthcode.EmailAuthResponse;
import zhx.application.databinding.ActivityBindingEmailBinding;

/**
 * 绑定/更换邮箱（已在 OldPassWordInputActivity 验证登录密码）：
 * 向新邮箱发送验证码（GETNOTECODEP），验证码正确（CHECK_CODE）即完成绑定。
 * extras：personalToken、inputType（1 绑定，2 更换）（userId 不需要）。
 * BindingPhoneActivity 以同样的流程绑定手机号，只换控件、文字和返回的验证码 ID。
 */
public class BindingEmailActivity extends AuthCodeActivity {

    /**
     * Passed to both the send request and the check request; it is null when the extra is absent.
     */
    private String personalToken;
    protected TextView addressEdit;
    protected TextView codeEdit;
    protected TextView codeLabel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personalToken = getIntent().getStringExtra("personalToken");
        // Any inputType other than 2 shows the bind wording, including a missing extra, which
        // defaults to 1.
        initView(getIntent().getIntExtra("inputType", 1) == 2);
        // The watchers need the fields that initView sets, so this line must come after initView.
        addressEdit.addTextChangedListener(new HideErrorWatcher());
        codeEdit.addTextChangedListener(new HideErrorWatcher());
    }

    /**
     * 邮箱的控件和文字
     *
     * @param change 更换（否则为绑定）
     */
    protected void initView(boolean change) {
        ActivityBindingEmailBinding binding = ActivityBindingEmailBinding.bind(contentView());
        // type is passed to codeSent and is read again in verify to choose the success dialog.
        type = "email";
        initViews(change ? "更换邮箱" : "绑定邮箱", binding.btEmailSend, binding.btEmailVerify,
                binding.tvSendEmailName, binding.tvSendEmailCodeErr, binding.ivErrorinfo);
        addressEdit = binding.etSendEmailName;
        codeEdit = binding.etEmailAuthCode;
        codeLabel = binding.tvEmailCode;
    }

    /**
     * 发送验证码的回调：记下返回的验证码 ID
     */
    protected SendCodeCallBack<?> sendCallBack() {
        return new SendCodeCallBack<EmailAuthResponse>() {
            @Override
            public void onResponse(EmailAuthResponse response, int id) {
                dismissLoadingDialog();
                // A null response only closes the loading dialog, so no code ID is recorded.
                if (response != null) {
                    codeSent(response.getEmailAuthCodeID(), type);
                }
            }
        };
    }

    /**
     * 向新邮箱/手机号发送验证码
     */
    @Override
    protected void sendCode() {
        String address = textOf(addressEdit);
        if (!checkAddress(address)) {
            return;
        }
        String deviceToken = deviceToken();
        // Without a device token the method returns before any request is made.
        if (deviceToken == null) {
            return;
        }
        sendCodeHttp(deviceToken, accessToken(), address, personalToken, sendCallBack());
    }

    /**
     * 校验验证码，通过即绑定新邮箱/手机号
     */
    @Override
    protected void verify() {
        String code = textOf(codeEdit);
        if (!checkCode(codeLabel, code)) {
            return;
        }
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        checkCodeHttp(deviceToken, accessToken(), personalToken, code, new Runnable() {
            @Override
            public void run() {
                // The layout follows type, so the phone subclass gets its own success dialog from
                // this same code.
                showithShutUp("email".equals(type) ? R.layout.dialog_update_email_sucess
                        : R.layout.dialog_update_phone_success, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        backToAccount();
                    }
                });
            }
        });
    }

    /**
     * 绑定完成，回到账户信息页（其 onResume 重新取邮箱和手机号）
     */
    private void backToAccount() {
        Intent intent = new Intent(this, MineCenterActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings back an existing MineCenterActivity and
        // removes the screens above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void hideError() {
        // addressLabel comes from the base class; both labels go back to gray before the base
        // class hides the error.
        addressLabel.setTextColor(getResources().getColorStateList(R.color.colorGray));
        codeLabel.setTextColor(getResources().getColorStateList(R.color.colorGray));
        super.hideError();
    }
}

/*
 * Runs the whole bind or replace flow of BindingEmailActivity for a mobile number. It overrides
 * only the layout, the widget wiring in initView and the send callback, which reads the code ID
 * from a PhoneAuthResponse.
 */
package zhx.application.activity;

import zhx.application.R;
import zhx.application.bean.register.PhoneAuthResponse;
import zhx.application.databinding.ActivityBindingPhoneBinding;

/**
 * 绑定/更换手机号（已在 OldPassWordInputActivity 验证登录密码），流程同 BindingEmailActivity：
 * 向新手机号发送验证码（GETNOTECODEP），验证码正确（CHECK_CODE）即完成绑定。
 * extras：personalToken、inputType（1 绑定，2 更换）（userId 不需要）。
 */
public class BindingPhoneActivity extends BindingEmailActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initView(boolean change) {
        ActivityBindingPhoneBinding binding = ActivityBindingPhoneBinding.bind(contentView());
        // With type set to mobile, the inherited verify shows the phone success dialog.
        type = "mobile";
        initViews(change ? "更换手机号" : "绑定手机号", binding.btPhoneSend, binding.btPhoneVerify,
                binding.tvSendPhoneName, binding.tvSendPhoneCodeErr, binding.ivErrorinfo);
        addressEdit = binding.etSendPhoneName;
        codeEdit = binding.etPhoneAuthCode;
        codeLabel = binding.tvPhoneCode;
    }

    @Override
    protected SendCodeCallBack<?> sendCallBack() {
        return new SendCodeCallBack<PhoneAuthResponse>() {
            @Override
            public void onResponse(PhoneAuthResponse response, int id) {
                dismissLoadingDialog();
                if (response != null) {
                    // Records the mobile code ID where the parent callback would record the email
                    // one.
                    codeSent(response.getMobileAuthCodeID(), type);
                }
            }
        };
    }
}

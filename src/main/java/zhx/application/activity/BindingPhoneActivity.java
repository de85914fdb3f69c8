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

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.BindingEmailPhoneRequest;
import zhx.application.bean.register.BindingEmailPhoneResponse;
import zhx.application.bean.register.PhoneAuthResponse;
import zhx.application.bean.register.emailauthcode.EmailAuthRequest;
import zhx.application.databinding.ActivityBindingPhoneBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;

/**
 * 绑定/更换手机号（已在 OldPassWordInputActivity 验证登录密码）：
 * 向新手机号发送验证码（GETNOTECODEP），验证码正确（CHECK_CODE）即完成绑定。
 * extras：personalToken、inputType（1 绑定，2 更换）（userId 不需要）。
 */
public class BindingPhoneActivity extends BaseActivity implements View.OnClickListener {

    private static final long PER_SECOND = 1000;
    private static final long RECIPROCAL_LENGTH = 60 * 1000;

    private ActivityBindingPhoneBinding binding;
    private String personalToken;
    private int inputType;
    private String mobileAuthCodeID;
    private TimeCountUtil timeCountUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindingPhoneBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        personalToken = getIntent().getStringExtra("personalToken");
        inputType = getIntent().getIntExtra("inputType", 1);
        initView();
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(inputType == 2 ? "更换手机号" : "绑定手机号");
        }
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        binding.btPhoneSend.setOnClickListener(this);
        binding.btPhoneVerify.setOnClickListener(this);
        binding.ivErrorinfo.setVisibility(View.INVISIBLE);
        binding.etSendPhoneName.addTextChangedListener(new MyTextWatcher());
        binding.etPhoneAuthCode.addTextChangedListener(new MyTextWatcher());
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
            case R.id.bt_phone_send:
                sendPhoneCodeHttp();
                break;
            case R.id.bt_phone_verify:
                checkPhoneCodeHttp();
                break;
            default:
                break;
        }
    }

    /**
     * 向新手机号发送验证码
     */
    private void sendPhoneCodeHttp() {
        String phone = binding.etSendPhoneName.getText() == null ? "" : binding.etSendPhoneName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError(binding.tvSendPhoneName, "请输入手机号");
            return;
        }
        if (!CommonUtil.phoneNumberFormat(phone)) {
            showError(binding.tvSendPhoneName, "手机号输入有误");
            return;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        EmailAuthRequest request = new EmailAuthRequest();
        request.setMobile(phone);
        request.setPersonalToken(personalToken);
        request.setAuthCodeType("mobile");
        String url = GlobalConstants.GETNOTECODEP();
        if (timeCountUtil == null) {
            timeCountUtil = new TimeCountUtil(this, RECIPROCAL_LENGTH, PER_SECOND, binding.btPhoneSend);
        }
        timeCountUtil.start();
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken == null ? "" : accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .tag(url)
                .build()
                .execute(new BeanCallBack<PhoneAuthResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        timeCountUtil.cancel();
                        binding.btPhoneSend.setText("重新获取");
                        binding.btPhoneSend.setEnabled(true);
                        handleError(e, "发送验证码到手机失败，请重新操作。");
                    }

                    @Override
                    public void onResponse(PhoneAuthResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            mobileAuthCodeID = response.getMobileAuthCodeID();
                            hideError();
                            showithShutUp(R.layout.dialog_send_phone_code_success, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 校验验证码，通过即绑定新手机号
     */
    private void checkPhoneCodeHttp() {
        String code = binding.etPhoneAuthCode.getText() == null ? "" : binding.etPhoneAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(mobileAuthCodeID)) {
            showError(binding.tvPhoneCode, "请先获取验证码");
            return;
        }
        if (code.length() != 6) {
            showError(binding.tvPhoneCode, "验证码位数不对");
            return;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        BindingEmailPhoneRequest request = new BindingEmailPhoneRequest();
        request.setPersonalToken(personalToken);
        request.setAuthCodeType("mobile");
        request.setMobileAuthCodeID(mobileAuthCodeID);
        request.setMobileAuthCode(code);
        String url = GlobalConstants.CHECK_CODE();
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken == null ? "" : accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(request))
                .tag(url)
                .build()
                .execute(new BeanCallBack<BindingEmailPhoneResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        handleError(e, "验证失败，请检查您的网络。");
                    }

                    @Override
                    public void onResponse(BindingEmailPhoneResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            if (timeCountUtil != null) {
                                timeCountUtil.cancel();
                            }
                            showithShutUp(R.layout.dialog_update_phone_success, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    backToAccount();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 绑定完成，回到账户信息页（其 onResume 重新取手机号）
     */
    private void backToAccount() {
        Intent intent = new Intent(this, MineCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void handleError(Exception e, String defaultMessage) {
        try {
            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
            if (errorMessage != null) {
                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                        || "非法访问".equals(errorMessage.getMessage())) {
                    reLogin2(BindingPhoneActivity.this, 5);
                    return;
                }
                showError(null, TextUtils.isEmpty(errorMessage.getMessage()) ? defaultMessage : errorMessage.getMessage());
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
        binding.tvSendPhoneCodeErr.setText(message);
        binding.ivErrorinfo.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        binding.tvSendPhoneName.setTextColor(getResources().getColorStateList(R.color.colorGray));
        binding.tvPhoneCode.setTextColor(getResources().getColorStateList(R.color.colorGray));
        binding.tvSendPhoneCodeErr.setText("");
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
    }
}

/*
 * Holds the shared send-code-then-verify flow for pages that send a code to an email address or
 * phone number and then check it. A subclass sets type, calls initViews with its own views, and
 * implements sendCode and verify, which onClick reaches by comparing the clicked view with the
 * stored buttons. checkAddress and sendCodeHttp cover sending, and the send callback stores the
 * returned id through codeSent. checkCode, which requires that id, and checkCodeHttp cover
 * checking; the latter runs the given Runnable only on a non-null response. Failures go through
 * handleError, which either forces a new login or shows the server's message.
 */
package zhx.application.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.BindingEmailPhoneRequest;
import zhx.application.bean.register.BindingEmailPhoneResponse;
import zhx.application.bean.register.emailauthcode.EmailAuthRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.TimeCountUtil;

/**
 * 向邮箱/手机号发送验证码（GETNOTECODEP）并校验（CHECK_CODE）的页面（绑定邮箱/手机号、注销账号、注册）的共同部分：
 * 标题栏、获取验证码按钮的倒计时、两个请求、错误提示。
 */
public abstract class AuthCodeActivity extends BaseActivity implements View.OnClickListener {

    protected static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Both timing values are passed to TimeCountUtil in sendCodeHttp: this one is 1000 ms, and
     * RECIPROCAL_LENGTH is 60 * 1000 = 60000 ms, sixty of these steps.
     */
    private static final long PER_SECOND = 1000;
    private static final long RECIPROCAL_LENGTH = 60 * 1000;

    /** "email" 或 "mobile" */
    protected String type;
    /**
     * Set by codeSent from the send reply and overwritten on every new send; checkCode refuses to
     * verify while it is empty, and checkCodeRequest sends it with the code.
     */
    protected String authCodeID;
    /**
     * Created on the first send and reused afterwards; cancelled on a failed send, on a successful
     * check and in onDestroy.
     */
    protected TimeCountUtil timeCountUtil;
    /** 邮箱/手机号的标题 */
    protected TextView addressLabel;
    /**
     * These are stored by initViews and then used by onClick, showError and hideError, so
     * initViews must run before any click or error message.
     */
    private TextView sendButton;
    private View verifyButton;
    private TextView errorText;
    private View errorIcon;

    /**
     * 获取验证码按钮
     */
    protected abstract void sendCode();

    /**
     * 验证（确定）按钮
     */
    protected abstract void verify();

    protected View contentView() {
        // Returns the root of the layout set by BaseActivity.onCreate, for subclasses to bind
        // their view binding to.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 标题栏（标题、返回、回首页）和获取验证码、验证按钮，错误提示先隐藏
     */
    protected void initViews(String titleText, TextView sendButton, View verifyButton, TextView addressLabel,
                             TextView errorText, View errorIcon) {
        // Title bar views are looked up by id and skipped when a layout lacks them, so a page
        // without a home button still works.
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            title.setText(titleText);
        }
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        this.sendButton = sendButton;
        this.verifyButton = verifyButton;
        this.addressLabel = addressLabel;
        this.errorText = errorText;
        this.errorIcon = errorIcon;
        sendButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        errorIcon.setVisibility(View.INVISIBLE);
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
            default:
                // The send and verify buttons are matched by reference rather than by id, because
                // each subclass supplies its own views.
                if (v == sendButton) {
                    sendCode();
                } else if (v == verifyButton) {
                    verify();
                }
                break;
        }
    }

    protected String accessToken() {
        // Never returns null, so passing its result to postJson always adds an AccessToken header;
        // pass null to postJson to leave the header out.
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        return accessToken == null ? "" : accessToken;
    }

    /**
     * JSON 内容的 POST（标记为 url），带 DeviceToken 头；accessToken 不为 null 时也带 AccessToken 头
     */
    protected static RequestCall postJson(String url, String deviceToken, String accessToken, String content) {
        PostStringBuilder builder = OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken);
        // A null accessToken omits the header entirely; any non-null string is sent as the header
        // value.
        if (accessToken != null) {
            builder.addHeader("AccessToken", accessToken);
        }
        return builder.mediaType(JSON)
                .content(content)
                .tag(url)
                .build();
    }

    /**
     * 邮箱/手机号不能为空，格式要对
     */
    protected boolean checkAddress(String address) {
        // Any type other than "email" is checked as a phone number; for example, type "mobile"
        // with an address failing phoneNumberFormat shows 手机号输入有误 and returns false.
        boolean email = "email".equals(type);
        if (TextUtils.isEmpty(address)) {
            showError(addressLabel, email ? "请输入邮箱地址" : "请输入手机号");
            return false;
        }
        if (email ? !CommonUtil.emailFormat(address) : !CommonUtil.phoneNumberFormat(address)) {
            showError(addressLabel, email ? "邮箱地址输入有误" : "手机号输入有误");
            return false;
        }
        return true;
    }

    /**
     * 须已获取验证码，验证码须为 6 位
     */
    protected boolean checkCode(TextView codeLabel, String code) {
        if (TextUtils.isEmpty(authCodeID)) {
            showError(codeLabel, "请先获取验证码");
            return false;
        }
        // code must not be null here; "12345" fails this check, while any six characters pass,
        // whether digits or not.
        if (code.length() != 6) {
            showError(codeLabel, "验证码位数不对");
            return false;
        }
        return true;
    }

    /**
     * 向 address 发送验证码，获取按钮开始倒计时
     *
     * @param accessToken 为 null 时不带 AccessToken 头
     */
    protected void sendCodeHttp(String deviceToken, String accessToken, String address, String personalToken,
                                SendCodeCallBack<?> callBack) {
        EmailAuthRequest request = new EmailAuthRequest();
        // The request is filled per type: "email" sets only the email field, and any other type
        // sets only the mobile field.
        if ("email".equals(type)) {
            request.setEmail(address);
        } else {
            request.setMobile(address);
        }
        request.setPersonalToken(personalToken);
        request.setAuthCodeType(type);
        // The countdown starts before the request is sent; SendCodeCallBack.onError cancels it and
        // depends on it having been created here.
        if (timeCountUtil == null) {
            timeCountUtil = new TimeCountUtil(this, RECIPROCAL_LENGTH, PER_SECOND, sendButton);
        }
        timeCountUtil.start();
        String url = GlobalConstants.GETNOTECODEP();
        showCancelLoading(url);
        // The parameter type requires a SendCodeCallBack, so every send failure restores the
        // button through its onError.
        postJson(url, deviceToken, accessToken, new Gson().toJson(request)).execute(callBack);
    }

    /**
     * @return 发送验证码失败时的提示
     */
    protected String sendFailMessage() {
        return "email".equals(type) ? "发送验证码到邮箱失败，请重新操作。" : "发送验证码到手机失败，请重新操作。";
    }

    /**
     * 验证码已发送：记下验证码 ID，提示已发送到邮箱/手机
     */
    protected void codeSent(String authCodeID, String sentType) {
        // sentType comes from the callback rather than the current type, so the dialog matches the
        // kind of code that was actually sent.
        this.authCodeID = authCodeID;
        hideError();
        // The success dialog cannot be cancelled and stays until its OK view is tapped, which
        // dismisses the shared dialog field that show() has just set.
        showithShutUp("email".equals(sentType) ? R.layout.dialog_send_emailcoder_success
                : R.layout.dialog_send_phone_code_success, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 校验验证码的请求（personalToken 为 null 时不带）
     */
    protected BindingEmailPhoneRequest checkCodeRequest(String personalToken, String code) {
        BindingEmailPhoneRequest request = new BindingEmailPhoneRequest();
        // A null personalToken stays null, and Gson omits null fields by default, so the key is
        // absent from the JSON.
        request.setPersonalToken(personalToken);
        request.setAuthCodeType(type);
        if ("email".equals(type)) {
            request.setEmailAuthCodeID(authCodeID);
            request.setEmailAuthCode(code);
        } else {
            request.setMobileAuthCodeID(authCodeID);
            request.setMobileAuthCode(code);
        }
        return request;
    }

    /**
     * 校验验证码，正确时停止倒计时，执行 onChecked
     *
     * @param accessToken 为 null 时不带 AccessToken 头
     */
    protected void checkCodeHttp(String deviceToken, String accessToken, String personalToken, String code,
                                 final Runnable onChecked) {
        String url = GlobalConstants.CHECK_CODE();
        showCancelLoading(url);
        postJson(url, deviceToken, accessToken, new Gson().toJson(checkCodeRequest(personalToken, code)))
                .execute(new BeanCallBack<BindingEmailPhoneResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        codeCheckFailed(e);
                    }

                    @Override
                    public void onResponse(BindingEmailPhoneResponse response, int id) {
                        dismissLoadingDialog();
                        // A null parsed body dismisses the loader but neither stops the countdown
                        // nor runs onChecked, so the page shows no change.
                        if (response != null) {
                            if (timeCountUtil != null) {
                                timeCountUtil.cancel();
                            }
                            onChecked.run();
                        }
                    }
                });
    }

    /**
     * Subclasses can override this to handle check failures differently; the default passes the
     * error to handleError.
     */
    protected void codeCheckFailed(Exception e) {
        handleError(e, "验证失败，请检查您的网络。");
    }

    /**
     * 请求失败：登录失效时重新登录（之后回首页），否则提示服务器的错误信息（没有时为 defaultMessage）
     */
    protected void handleError(Exception e, String defaultMessage) {
        ErrorMessage errorMessage = errorMessage(e);
        // An error code "1" or "2", or the message 非法访问, opens the re-login dialog with target 5,
        // so the user lands on the home page after logging in again.
        if (errorMessage != null && ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                || "非法访问".equals(errorMessage.getMessage()))) {
            reLogin2(this, 5);
            return;
        }
        // A null label means no field turns red; only the message and the icon appear.
        showError(null, serverMessage(e, defaultMessage));
    }

    /**
     * 显示错误信息，label 不为 null 时标红
     */
    protected void showError(TextView label, String message) {
        if (label != null) {
            label.setTextColor(getResources().getColorStateList(R.color.colorRed));
        }
        errorText.setText(message);
        errorIcon.setVisibility(View.VISIBLE);
    }

    protected void hideError() {
        errorText.setText("");
        errorIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down, so it no longer touches
        // sendButton.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码的回调：失败时停止倒计时，按钮恢复“重新获取”，提示错误。
     * 须直接写成给出类型参数的匿名子类（或 JsonCodeSent）：BeanCallBack 按直接父类的类型参数解析返回。
     */
    protected abstract class SendCodeCallBack<T> extends BeanCallBack<T> {
        /**
         * Evaluated when the callback is constructed, so the message follows the type at send
         * time.
         */
        private final String failMessage = sendFailMessage();

        @Override
        public void onError(Call call, Exception e, int id) {
            dismissLoadingDialog();
            timeCountUtil.cancel();
            // The button is re-enabled with 重新获取 right away instead of waiting for the countdown
            // to end.
            sendButton.setText("重新获取");
            sendButton.setEnabled(true);
            handleError(e, failMessage);
        }
    }

    /**
     * 返回 JSON 中取 "emailAuthCodeID" / "mobileAuthCodeID"（按发送时的 type）
     */
    protected class JsonCodeSent extends SendCodeCallBack<String> {
        /**
         * Captured at construction, so a later change of type does not affect which key is read or
         * which dialog is shown.
         */
        private final String sentType = type;

        @Override
        public void onResponse(String response, int id) {
            dismissLoadingDialog();
            try {
                JSONObject object = new JSONObject(response);
                // Example: sentType "mobile" reads the key mobileAuthCodeID and shows the phone
                // success dialog.
                codeSent(object.optString(sentType + "AuthCodeID", ""), sentType);
            } catch (JSONException e) {
                // Reached when the reply body is not a JSON object; the countdown keeps running.
                showError(null, "发送验证码失败，请重新操作。");
            }
        }
    }

    /**
     * 输入变化时隐藏错误提示
     */
    protected class HideErrorWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clears the message and the icon only; labels turned red by showError stay red.
            hideError();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}

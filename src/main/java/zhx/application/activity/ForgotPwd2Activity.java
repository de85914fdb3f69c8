/*
 * Checks a six-digit verification code sent to an email address or mobile number, and on success
 * opens ForgotPwd3Activity with the temporary and personal tokens. initView reads the tokens, user
 * name, type and code ID from the launching intent, labels the input by type, and may start a
 * resend countdown. Each keystroke re-runs verify, which enables submit only for six characters;
 * submit runs verifyContent, which routes to the email or phone check by type. The resend button
 * calls one of two send methods, which store the new code ID in a field that the later check
 * reads. Every request first needs a 32-character DeviceToken from shared preferences.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.forgotpassword.CheckEmailAuthCodeRequest;
import zhx.application.bean.forgotpassword.CheckEmailAuthCodeResponse;
import zhx.application.bean.forgotpassword.EmailAuthCodeRequest;
import zhx.application.bean.forgotpassword.EmailAuthCodeResponse;
import zhx.application.bean.register.BindingEmailPhoneRequest;
import zhx.application.bean.register.BindingEmailPhoneResponse;
import zhx.application.bean.register.PhoneAuthResponse;
import zhx.application.bean.register.emailauthcode.EmailAuthRequest;
import zhx.application.bean.register.emailauthcode.EmailAuthResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;

public class ForgotPwd2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Shows the server's or a local error message under the code field; emptied again once a
     * valid-length code is typed.
     */
    private TextView tv_error;
    /**
     * Label above the code field: its text depends on type, and its colour flips between red on
     * errors and colorWelcome once text is entered.
     */
    private TextView tv_authcode;

    private Button bt_resend,bt_submit;
    private ImageView iv_backButton;
    private EditText et_authcode;
    private ImageView iv_errorinfo;

    /**
     * Code ID for the email path: set from the intent, and replaced by the send and resend
     * responses so the next check uses the newest code.
     */
    private String emailAuthCodeID;
    /**
     * Either "email" or anything else; every branch in this class treats any value other than
     * "email", including "", as the mobile path.
     */
    private String type;
    /**
     * Email address or mobile number, taken from the intent and sent as the target when a new code
     * is requested.
     */
    private String userName;
    private String temporaryToken;
    private String personalToken;
    /**
     * Set only by a successful sendPhonelCodeHttp response, so it stays null until a phone code
     * has been sent from this screen.
     */
    private String phoneAuthCodeID;
    /**
     * Written from the send responses and not read elsewhere in this class.
     */
    private String  backEmail;
    private String backMobile;
    private String authCodeType;

    /**
     * Created lazily, either in initView or on the first resend tap, and reused afterwards so only
     * one countdown object drives the resend button.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Tick interval in milliseconds handed to TimeCountUtil.
     */
    public static long PER_SECOND = 1000;
    /**
     * Total countdown length: 60 * 1000 = 60000 ms, which at one tick per 1000 ms gives 60 ticks.
     */
    public static long RECIPROCAL_LENGTH = 60*1000;

    @Override
    protected int getLayoutId() {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_forgot_pwd2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound after super.onCreate has set the content view, or findViewById would
        // return null.
        initView();
    }
    private void initView() {
        bt_resend = (Button) findViewById(R.id.bt_forgot_resend);
        bt_submit = (Button) findViewById(R.id.bt_forgot_submit);
        tv_error = (TextView) findViewById(R.id.tv_forgot_error);
        et_authcode = (EditText)findViewById(R.id.et_forgot_authCode);
        iv_backButton = (ImageView)findViewById(R.id.im_title_back);
        tv_authcode  = (TextView) findViewById(R.id.tv_authcode);
        iv_errorinfo = (ImageView)findViewById(R.id.iv_forgot_errorinfo);
        // Each extra that is missing becomes "", so later calls such as type.equals and
        // emailAuthCodeID.equalsIgnoreCase do not meet null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras()
                    .getString("emailAuthCodeID") != null) {
                emailAuthCodeID = getIntent().getExtras()
                        .getString("emailAuthCodeID");
            } else {
                emailAuthCodeID = "";
            }
            if (getIntent().getExtras().getString("personalToken") != null){
                personalToken =  getIntent().getExtras().getString("personalToken");
            } else {
                personalToken = "";
            }

            if (getIntent().getExtras().getString("temporaryToken") != null) {
              temporaryToken = getIntent().getExtras().getString("temporaryToken");
            }else {
                temporaryToken = "";
            }
            if (getIntent().getExtras().getString("type") !=null) {
                type = getIntent().getExtras().getString("type");
            }else {
                type = "";
            }
            if (getIntent().getExtras().getString("userName")!=null) {
                userName = getIntent().getExtras().getString("userName");
            }else {
                userName = "";
            }
        }else {
            emailAuthCodeID = "";
            temporaryToken = "";
            type = "";
        }
        // The countdown starts on entry only when the intent supplied both a code ID and a type;
        // for example, an email ID with type "email" starts it, while an empty ID leaves the
        // resend button untouched.
        if (!emailAuthCodeID.equalsIgnoreCase("")
                && (!type.equalsIgnoreCase(""))) {
            if (timeCountUtil == null) {
                timeCountUtil = new TimeCountUtil(this, RECIPROCAL_LENGTH,
                        PER_SECOND, bt_resend);
            }
            timeCountUtil.start();
        }
        // Any type other than "email", including "", gets the mobile label.
        if (type.equals("email")){
            tv_authcode.setText("邮箱验证码");
        }else {
            tv_authcode.setText("手机验证码");
        }
        bt_resend.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        iv_backButton.setOnClickListener(this);
        // The watcher is handed the field so it can tell by view ID which input changed.
        et_authcode.addTextChangedListener(new MyTextWatcher(et_authcode));
        //加载到主界面
        findViewById(R.id.im_title_myHome).setOnClickListener(this);
    }

    /**
     * Reacts to edits in the code field by resetting the label colour and re-checking whether
     * submit may be enabled.
     */
    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView et) {
            super();
            this.et = et;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The ID check limits the recolouring to the code field; verify still runs for any
            // watched view.
            if (et.getId() == R.id.et_forgot_authCode) {
                if (!"".equals(et_authcode.getText().toString().trim())) {
                    // Non-empty text turns the label back from the red used by error paths to
                    // colorWelcome.
                    tv_authcode
                            .setTextColor(getResources()
                                    .getColorStateList(
                                            R.color.colorWelcome));
                }
            }
            // Called on every change, so the submit button tracks the current text length as the
            // user types or deletes.
            verify();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
    /**
     * 验证码为6位时才允许提交 */
    private void verify() {
        // Trimming means leading or trailing spaces do not count toward the six characters.
        String code= et_authcode.getText().toString().trim();//提取出验证码

        // Only exact length six passes: "12345" or "1234567" disables submit, "123456" enables it;
        // the empty check is covered by length too.
        if (code.equals("") || code.length() != 6) {
            bt_submit.setEnabled(false);
        } else {
            bt_submit.setEnabled(true);
            // A valid length also clears any earlier error text and icon, so stale messages vanish
            // as soon as the code looks complete.
            tv_error.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_forgot_resend:
                // Same lazy creation as in initView, covering the case where the screen opened
                // without a code ID or type.
                if (timeCountUtil == null) {
                    timeCountUtil = new TimeCountUtil(this, RECIPROCAL_LENGTH,
                            PER_SECOND, bt_resend);
                }
                // The countdown starts before the request; the send methods' onError cancels it
                // again so the user can retry at once.
                timeCountUtil.start();
                try {
                    // The resend target follows type: "email" sends to the email path, any other
                    // value to the mobile path.
                    if (type.equals("email")){
                        sendemaillCodeHttp();
                    }else {
                        sendPhonelCodeHttp();
                    }

                } catch (IOException e) {
                }
                break;

            case R.id.bt_forgot_submit:
                // The submit button is enabled only at six characters, but verifyContent checks
                // the length again before sending anything.
                verifyContent();
                break;
            case R.id.im_title_back:
                finish();
                break;

            //加载到主界面
            case R.id.im_title_myHome:
                // Opens MainActivity and finishes this screen so back does not return to the code
                // step.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**判断验证码是否正确
     */
    public void checkEmailAuthCodeHttp(final String temporaryToken, final String emailAuthCodeID,
                                       String emailAuthCode) throws IOException {
        // Posts the temporary token, code ID and entered code to the CHECK_AUTHCODE endpoint;
        // success means the response's success field equals "success", ignoring case.
        String url = GlobalConstants.CHECK_AUTHCODE();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a 32-character device token the method returns silently: no loading dialog is
        // shown and no request is made.
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        CheckEmailAuthCodeRequest requestBody = new CheckEmailAuthCodeRequest(temporaryToken, emailAuthCodeID, emailAuthCode);
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestBody);
        showNewLoading();
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .build()
                .execute(new BeanCallBack<CheckEmailAuthCodeResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are expected to carry a JSON body in the exception message; Gson
                        // returns null for a null message and throws on non-JSON text, and both
                        // cases fall back to the network message.
                        try {
                            dismissLoadingDialog();
                            iv_errorinfo.setVisibility(View.VISIBLE);
                            tv_authcode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            String msg = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(msg, ErrorMessage.class);
                            if (errorMessage != null) {
                                tv_error.setText(errorMessage.getMessage());
                            } else {
                                tv_error.setText("验证失败，请检查您的网络。");
                            }
                        } catch (Exception e1) {
                            tv_error.setText("验证失败，请检查您的网络。");
                        }
                    }

                    @Override
                    public void onResponse(CheckEmailAuthCodeResponse response, int id) {
                        dismissLoadingDialog();
                        // A non-null response whose success field is not "success" leaves the
                        // screen unchanged, with no error shown.
                        if (response!=null&&response.getSuccess().equalsIgnoreCase("success")){
                            //验证码符合，跳入下一个界面，设置新密码
                            Bundle bundle = new Bundle();
                            bundle.putString("temporaryToken", ForgotPwd2Activity.this.temporaryToken);

                            //将个人token传给下一个界面
                            bundle.putString("personalToken", ForgotPwd2Activity.this.personalToken);
                            startActivity(new Intent(ForgotPwd2Activity.this, ForgotPwd3Activity.class).putExtras(bundle));
                            // Stops the countdown and restores the resend button so it is usable
                            // if the user comes back to this screen.
                            timeCountUtil.cancel();
                            bt_resend.setText("重新获取");
                            bt_resend.setEnabled(true);
                        }
                    }
                });
    }

    /**
     *  重新获取邮箱验证码
     */

    public void resendEmailAuthCodeHttp() throws IOException {
        // Clears the field first; through the watcher this runs verify and disables submit until a
        // new code is typed.
        et_authcode.setText("");
        String url = GlobalConstants.RESEND_EMAIL_AUTHCODE();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Unlike the check methods, this path tells the user with a toast when the device token is
        // missing or not 32 characters.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        // The request carries only the temporary token; the server is expected to know where to
        // send the new code.
        EmailAuthCodeRequest requestBody = new EmailAuthCodeRequest(temporaryToken);
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestBody);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .build()
                .execute(new BeanCallBack<EmailAuthCodeResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            iv_errorinfo.setVisibility(View.VISIBLE);
                            tv_authcode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            String msg = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(msg, ErrorMessage.class);
                            if (errorMessage != null) {
                                tv_error.setText(errorMessage.getMessage());
                            } else {
                                tv_error.setText("发送失败，请检查您的网络。");
                            }
                        } catch (Exception e1) {
                            tv_error.setText("发送失败，请检查您的网络。");
                        }
                    }

                    @Override
                    public void onResponse(EmailAuthCodeResponse response, int id) {
                        if (response != null) {
                            // Replacing the stored ID makes the next check refer to the newly sent
                            // code rather than the one from the intent.
                            emailAuthCodeID = response.getEmailAuthCodeID();
                            showSendSuccessDialog();
                        }
                    }
                });
    }
    /**
     * 验证短信验证码填写结果以确定是否发送验证码请求
     */
    private void verifyContent() {
        String content = et_authcode.getText().toString().trim();//提取出验证码
        // Length is tested first, so any wrong length reports the length error even when other
        // data is missing.
        if ((content.length()) != 6) {
            tv_error.setText("验证码位数不对");
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_authcode.setTextColor(getResources()
                    .getColorStateList(R.color.colorRed));
        }else if (emailAuthCodeID == null || "".equals(content)) {
            tv_error.setText("验证码有误");
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_authcode.setTextColor(getResources()
                    .getColorStateList(R.color.colorRed));
        }else {
            iv_errorinfo.setVisibility(View.INVISIBLE);
            tv_error.setText("");
            // The email path sends personalToken with type "email"; the phone path sends
            // temporaryToken and the phone code ID with type "mobile".
            if (type.equals("email")){
                checkEmailAuthCodeHttp(personalToken,emailAuthCodeID,content,"email");
            } else {
                checkPhoneAuthCodeHttp(temporaryToken,phoneAuthCodeID,content,"mobile");
            }

        }
    }

    /**手机验证码 */
    private void checkPhoneAuthCodeHttp(String Token,String phoneAuthCodeID,String PhoneNumber,String authcodeType) {
        // Both this method and the four-argument email check post to the same CHECK_CODE endpoint
        // and differ only in which code fields they fill.
        String url = GlobalConstants.CHECK_CODE();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        BindingEmailPhoneRequest requestBody = new BindingEmailPhoneRequest();
        // The request body takes the personalToken field, with the mobile code ID and the entered
        // code.
        requestBody.setPersonalToken(personalToken);
        requestBody.setMobileAuthCodeID(phoneAuthCodeID);
        requestBody.setAuthCodeType(authcodeType);
        requestBody.setMobileAuthCode(PhoneNumber);
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestBody);
        // The loading dialog and the request are both keyed by the URL, which is also set as the
        // request tag below.
        showCancelLoading(url);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .tag(url)
                .build()
                .execute(new BeanCallBack<BindingEmailPhoneResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            dismissLoadingDialog();
                            iv_errorinfo.setVisibility(View.VISIBLE);
                            tv_authcode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            String msg = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(msg, ErrorMessage.class);
                            if (errorMessage != null) {
                                tv_error.setText(errorMessage.getMessage());
                            } else {
                                tv_error.setText("验证失败，请检查您的网络。");
                            }
                        } catch (Exception e1) {
                            tv_error.setText("验证失败，请检查您的网络。");
                        }

                    }
                    @Override
                    public void onResponse(BindingEmailPhoneResponse response, int id) {
                        dismissLoadingDialog();
                        // Any non-null response counts as success here; no field inside the
                        // response is checked before moving on.
                        if (response!=null){
                                //验证码符合，跳入下一个界面，设置新密码
                                Bundle bundle = new Bundle();
                                bundle.putString("temporaryToken", ForgotPwd2Activity.this.temporaryToken);

                                //将个人token传给下一个界面
                                bundle.putString("personalToken", ForgotPwd2Activity.this.personalToken);
                                startActivity(new Intent(ForgotPwd2Activity.this, ForgotPwd3Activity.class).putExtras(bundle));
                                // Same cleanup as the email path: stop the countdown and restore
                                // the resend button before leaving.
                                timeCountUtil.cancel();
                                bt_resend.setText("重新获取");
                                bt_resend.setEnabled(true);

                        }

                    }

                });
    }

    /**邮箱 */
    private void checkEmailAuthCodeHttp(String Token,String emailAuthCodeID,String emailCodeNumber,String authType) {
        String url = GlobalConstants.CHECK_CODE();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        BindingEmailPhoneRequest requestBody = new BindingEmailPhoneRequest();
        // Uses the token argument, which verifyContent fills with personalToken.
        requestBody.setPersonalToken(Token);
        requestBody.setEmailAuthCodeID(emailAuthCodeID);
        requestBody.setAuthCodeType(authType);
        requestBody.setEmailAuthCode(emailCodeNumber);
        Gson gson = new Gson();
        String requestJson = gson.toJson(requestBody);
        showCancelLoading(url);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .tag(url)
                .build()
                .execute(new BeanCallBack<BindingEmailPhoneResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            dismissLoadingDialog();
                            iv_errorinfo.setVisibility(View.VISIBLE);
                            tv_authcode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                            String msg = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(msg, ErrorMessage.class);
                            if (errorMessage != null) {
                                tv_error.setText(errorMessage.getMessage());
                            } else {
                                tv_error.setText("验证失败，请检查您的网络。");
                            }
                        } catch (Exception e1) {
                            tv_error.setText("验证失败，请检查您的网络。");
                        }
                    }

                    @Override
                    public void onResponse(BindingEmailPhoneResponse response, int id) {
                        dismissLoadingDialog();
                        // As with the phone path, any non-null response moves on to
                        // ForgotPwd3Activity.
                        if (response!=null){
                            //验证码符合，跳入下一个界面，设置新密码
                            Bundle bundle = new Bundle();
                            bundle.putString("temporaryToken", ForgotPwd2Activity.this.temporaryToken);

                            //将个人token传给下一个界面
                            bundle.putString("personalToken", ForgotPwd2Activity.this.personalToken);
                            startActivity(new Intent(ForgotPwd2Activity.this, ForgotPwd3Activity.class).putExtras(bundle));
                            timeCountUtil.cancel();
                            bt_resend.setText("重新获取");
                            bt_resend.setEnabled(true);

                        }

                    }

                });
    }
    /*验证码发送成功dialog*/
    private void showSendSuccessDialog() {
        // Inflates the success layout through the base class; its OK button closes it with
        // dismissLoadingDialog.
        View shutupView = show(R.layout.dialog_send_emailcoder_success);
        Button dialog_success_ok = (Button) shutupView.findViewById(R.id.dialog_success_ok);
        dialog_success_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismissLoadingDialog();
            }
        });
    }
    /*获取邮箱验证码返回地址dialog*/
    public void sendemaillCodeHttp() throws IOException {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // The second null test is redundant in effect; the condition is true for null or any
        // length other than 32, and that case shows an in-page error instead of sending.
        if (deviceToken == null ||  (deviceToken != null && deviceToken.length() != 32)) {
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_error.setText("请重新启动应用，进行更新！！");
            return;
        }
        // The email and phone send methods share this endpoint; the request's authCodeType
        // ("email" or "mobile") and which target field is set tell the server which to send.
        String url = GlobalConstants.GETNOTECODEP();
        //获取验证码的实体类
        EmailAuthRequest emailAuthRequest = new EmailAuthRequest();
        // userName from the intent is used as the email address for this request.
        emailAuthRequest.setEmail(userName);
        emailAuthRequest.setPersonalToken(personalToken);
        emailAuthRequest.setAuthCodeType("email");
        Gson gson = new Gson();
        String requestJson = gson.toJson(emailAuthRequest);
        showCancelLoading(url);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .tag(url)
                .build()
                .execute(new BeanCallBack<EmailAuthResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            iv_errorinfo.setVisibility(View.VISIBLE);
                            String msg = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(msg, ErrorMessage.class);
                            if (errorMessage != null) {
                                tv_error.setText(errorMessage.getMessage());
                            } else {
                                tv_error.setText("发送验证码到邮箱失败，请重新操作！！");
                            }

                        } catch (Exception e1) {
                            tv_error.setText("发送验证码到邮箱失败，请重新操作！！");
                        } finally {
                            // In finally so it runs whether or not the error body parses: the
                            // countdown stops and the button reads and works as resend again right
                            // away.
                            timeCountUtil.cancel();
                            bt_resend.setText("重新发送");
                            bt_resend.setEnabled(true);
                        }
                    }
                    @Override
                    public void onResponse(EmailAuthResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            iv_errorinfo.setVisibility(View.GONE);
                            tv_error.setText("");
                            // Stored here and read by verifyContent when the user submits the
                            // code.
                            emailAuthCodeID = response.getEmailAuthCodeID();
                            backEmail = response.getEmail();
                            // Shows the success layout; its button closes the base class's dialog
                            // field.
                            showithShutUp(R.layout.dialog_send_emailcoder_success,new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /*获取手机验证码返回地址dialog*/
    public void sendPhonelCodeHttp() throws IOException {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null ||  (deviceToken != null && deviceToken.length() != 32)) {
            iv_errorinfo.setVisibility(View.VISIBLE);
            tv_error.setText("请重新启动应用，进行更新！！");
            return;
        }
        // Same endpoint as the email send; only the target field and authCodeType differ.
        String url = GlobalConstants.GETNOTECODEP();
        //获取验证码的实体类
        EmailAuthRequest emailAuthRequest = new EmailAuthRequest();
        // Here userName is treated as the mobile number.
        emailAuthRequest.setMobile(userName);
        emailAuthRequest.setPersonalToken(personalToken);
        emailAuthRequest.setAuthCodeType("mobile");
        Gson gson = new Gson();
        String requestJson = gson.toJson(emailAuthRequest);
        showCancelLoading(url);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(requestJson)
                .tag(url)
                .build()
                .execute(new BeanCallBack<PhoneAuthResponse>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            iv_errorinfo.setVisibility(View.VISIBLE);
                            String msg = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(msg, ErrorMessage.class);
                            if (errorMessage != null) {
                                tv_error.setText(errorMessage.getMessage());
                            } else {
                                tv_error.setText("发送验证码到手机失败，请重新操作！！");
                            }

                        } catch (Exception e1) {
                            tv_error.setText("发送验证码到手机失败，请重新操作！！");
                        } finally {
                            // As on the email path, a failed send ends the countdown so the user
                            // need not wait before retrying.
                            timeCountUtil.cancel();
                            bt_resend.setText("重新发送");
                            bt_resend.setEnabled(true);
                        }
                    }
                    @Override
                    public void onResponse(PhoneAuthResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            iv_errorinfo.setVisibility(View.GONE);
                            tv_error.setText("");
                            // verifyContent's mobile branch passes this field on as the phone code
                            // ID; before a successful send it is still null.
                            phoneAuthCodeID = response.getMobileAuthCodeID();
                            backMobile = response.getMobile();
                            showithShutUp(R.layout.dialog_send_phone_code_success,new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }
}

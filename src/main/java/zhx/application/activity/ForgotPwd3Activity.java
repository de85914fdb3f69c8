/*
 * Collects and confirms a new password as a reset step, then posts it with the personal token
 * handed in by the calling screen. Text watchers on both secure-keyboard fields toggle the clear
 * icons and call verify, which enables submit only while both fields hold text. Submitting runs
 * verifyContent, whose checks must all pass before resetHttp sends the JSON request. On success a
 * dialog shows and a background thread sleeps DELAY_TIME, then signals delayHandler to open the
 * login screen. On an expired-session error a second thread and handler return to the first reset
 * screen instead.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.forgotpassword.ResetPasswordRequest;
import zhx.application.bean.forgotpassword.ResetPasswordResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;

public class ForgotPwd3Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Milliseconds the success or failure dialog stays up before the screen navigates away; 3000
     * gives three seconds.
     */
    public static long DELAY_TIME = 3000;
    private ImageView iv_backButton;
    private NKeyBoardTextField et_password;
    private NKeyBoardTextField et_password2;
    private Button bt_submit;
    private TextView tv_error;
    private ImageView iv_forgot_errorinfo;
    private ImageView im_delete;
    private ImageView im_delete2;
    /**
     * Sent in the reset request; read from the "personalToken" extra.
     */
    private String personalToken;
    private String temporaryToken;
    private TextView tv_password_new;
    private TextView tv_password_new_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pwd3;
    }

    private void initView() {
        et_password = (NKeyBoardTextField) findViewById(R.id.et_password_new);
        et_password2 = (NKeyBoardTextField) findViewById(R.id.et_password_newtwo);
        bt_submit = (Button) findViewById(R.id.bt_forgot_submit);
        tv_error = (TextView) findViewById(R.id.tv_forgot_error);
        iv_backButton = (ImageView) findViewById(R.id.im_title_back);
        iv_forgot_errorinfo = (ImageView) findViewById(R.id.iv_forgot_errorinfo);
        im_delete = (ImageView) findViewById(R.id.iv_delete);
        im_delete2 = (ImageView) findViewById(R.id.im_delete2);
        tv_password_new = (TextView) findViewById(R.id.tv_password_new);
        tv_password_new_confirm = (TextView) findViewById(R.id.tv_password_new_confirm);
        // Without extras the token falls back to an empty string rather than null, so a request
        // can still be built.
        if (getIntent() != null && getIntent().getExtras() != null) {
            personalToken = getIntent().getExtras().getString("personalToken");
        } else {
            personalToken = "";
        }
        im_delete.setOnClickListener(this);
        im_delete2.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
        iv_backButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.im_title_myHome)).setOnClickListener(this);
        // Each watcher keeps its own field so onTextChanged can switch on that field's id.
        et_password.addTextChangedListener(new MyTextWatcher(et_password));
        et_password2.addTextChangedListener(new MyTextWatcher(et_password2));
    }

    /**
     * Only toggles submit and clears the error row; format and match checks wait for verifyContent
     * so the user is not flagged while still typing.
     */
    private void verify() {
        String psw = et_password.getNKeyboardText();
        String psw2 = et_password2.getNKeyboardText();
        if (psw.equals("") || psw2.equals("")) {
            bt_submit.setEnabled(false);
        } else {
            bt_submit.setEnabled(true);
            tv_error.setText("");
            iv_forgot_errorinfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_forgot_submit:
                verifyContent();
                break;
            case R.id.iv_delete:
                // Clearing the text also fires the watcher, which calls verify and disables submit
                // again.
                et_password.setText("");
                im_delete.setVisibility(View.INVISIBLE);
                break;
            case R.id.im_delete2:
                et_password2.setText("");
                im_delete2.setVisibility(View.INVISIBLE);
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                // Finishing after starting the main screen keeps back navigation from returning
                // here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Checks run in order: new password present, new password accepted by
     * CommonUtil.passwordFormat, confirmation present, both equal. The first failure sets the
     * message, reddens the related label, shows the error icon and returns. Example: "abc123" and
     * "abc124", with the first passing the format check, fail the equality step and both labels
     * turn red.
     */
    private void verifyContent() {
        String psw = et_password.getNKeyboardText();
        String psw2 = et_password2.getNKeyboardText();
        if (psw == null || psw.equals("")) {
            tv_error.setText("新密码不能为空");
            tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
            iv_forgot_errorinfo.setVisibility(View.VISIBLE);
            return;
        } else {
            if (CommonUtil.passwordFormat(psw)) {
                if (psw2 == null || psw2.equals("")) {
                    tv_password_new_confirm.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    iv_forgot_errorinfo.setVisibility(View.VISIBLE);
                    tv_error.setText("请输入确认密码");
                    return;
                }else if (!psw.equals(psw2)) {
                    tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    tv_password_new_confirm.setTextColor(getResources().getColorStateList(R.color.colorRed));
                    iv_forgot_errorinfo.setVisibility(View.VISIBLE);
                    tv_error.setText("两次输入密码不一致，请重新输入");
                    return;
                }
                // Error state is cleared before the request so an old message does not stay on
                // screen while loading.
                tv_error.setText("");
                iv_forgot_errorinfo.setVisibility(View.INVISIBLE);
                try {
                    resetHttp(psw);
                } catch (IOException e) {
                }

            }else{
                tv_error.setText("密码格式有误");
                tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_forgot_errorinfo.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Sends only when the stored DeviceToken is exactly 32 characters long; otherwise it returns
     * without showing loading or any message. The body is the Gson JSON of a ResetPasswordRequest
     * built from personalToken and the new password, and the device token goes in a header.
     */
    public void resetHttp(String psw) throws IOException {

        String url = GlobalConstants.RESET_PASSWORD();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");

        if (deviceToken != null && deviceToken.length() == 32) {
            ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(personalToken, psw);
            Gson gson = new Gson();
            String str = gson.toJson(resetPasswordRequest);

            // Shown only after the device token check passes; both callbacks dismiss it.
            showNewLoading();

            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("DeviceToken", deviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(str)
                    .build()
                    .execute(new BeanCallBack<ResetPasswordResponse>() {

                        @Override
                        public void onResponse(ResetPasswordResponse response, int id) {
                            dismissLoadingDialog();
                            // A null response leaves the screen as it is, with only the loading
                            // dismissed.
                            if (response != null) {
                                response.getEmail();
                                showSuccessDialog();
                                // Navigation to login happens DELAY_TIME later through
                                // delayHandler, so the success dialog stays visible meanwhile.
                                delayThread.start();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            try {
                                dismissLoadingDialog();
                                // The exception message is parsed as ErrorMessage JSON; text that
                                // is not JSON throws and falls into the catch, which shows the
                                // network failure text.
                                String error = e.getMessage();
                                Gson gsonerror = new Gson();
                                ErrorMessage er = gsonerror.fromJson(error, ErrorMessage.class);
                                if (er != null) {
                                    // Code 500023, or that exact message text, sends the user back
                                    // to the first reset screen after the fail dialog; any other
                                    // server error is just shown under the fields.
                                    if ("500023".equals(er.getCode()) || "较长时间未操作，请重试".equals(er.getMessage())) {
                                        showFailDialog();
                                        delayThread2.start();
                                    } else
                                        tv_error.setText(er.getMessage());
                                } else {
                                    tv_error.setText("重置失败，请检查您的网络。");
                                }
                            } catch (Exception e1) {
                                tv_error.setText("重置失败，请检查您的网络。");
                            }
                        }
                    });
        }
    }

    /**
     * Sleeping here rather than on the UI thread keeps the dialog responsive; the handler then
     * does the navigation on the main thread where it was created.
     */
    private Thread delayThread = new Thread() {
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(DELAY_TIME);
                Message msg = delayHandler.obtainMessage();
                delayHandler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
                dismissLoadingDialog();
            }
        }
    };

    private Thread delayThread2 = new Thread() {
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(DELAY_TIME);
                Message msg = delayHandler2.obtainMessage();
                delayHandler2.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
                dismissLoadingDialog();
            }
        }
    };

    /**
     * Dismisses the dialog opened by show, then replaces this screen with the login screen.
     */
    private android.os.Handler delayHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialog.dismiss();
            startActivity(new Intent(ForgotPwd3Activity.this, LoginActivity.class));
            finish();//关闭当前页面
        }
    };

    /**
     * Same as delayHandler but returns to ForgotPwdActivity so the reset starts over.
     */
    private android.os.Handler delayHandler2 = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dialog.dismiss();
            startActivity(new Intent(ForgotPwd3Activity.this, ForgotPwdActivity.class));
            finish();//关闭当前页面
        }
    };

    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Switching on the watched field's id lets one watcher class serve both password
            // fields.
            switch (et.getId()) {
                case R.id.et_password_new: {
                    if (!"".equals(et_password.getText().toString().trim())) {
                        // Typing restores the label colour that an earlier error turned red.
                        tv_password_new.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                        im_delete.setVisibility(View.VISIBLE);
                    } else {
                        im_delete.setVisibility(View.INVISIBLE);
                    }
                    break;
                }

                case R.id.et_password_newtwo: {
                    if (!"".equals(et_password2.getText().toString().trim())) {
                        tv_password_new_confirm.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                        im_delete2.setVisibility(View.VISIBLE);
                    } else {
                        im_delete2.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }
            // Runs after every change so the submit state always follows both fields.
            verify();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Uses the show method of BaseActivity with the success layout; delayHandler dismisses it
     * later.
     */
    private void showSuccessDialog() {
        show(R.layout.dialog_forgot_success);
    }

    private void showFailDialog() {
        show(R.layout.dialog_forgot_fail);
    }
}

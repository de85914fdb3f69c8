/*
 * Starts password recovery by taking a phone number or email, validating it for the chosen mode
 * and requesting an identity token. Tapping the mode label flips findType between phone and email
 * and relabels the input. The text watcher keeps submit enabled only while the field has text.
 * Submitting runs verifyContent, which on valid input opens a captcha dialog whose token feeds
 * identityHttp. A successful identity response passes the personal and temporary tokens, the mode
 * and the entered value on to ForgotPwd2Activity.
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

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.UserIdentityRequest;
import zhx.application.bean.UserIdentityResponse;
import zhx.application.fragment.dx.DialogDXFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.CommonUtil;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

public class ForgotPwdActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_mail;
    private TextView tv_error;
    private Button bt_submit;
    private ImageView iv_backButton;
    private TextView tv_type_find;
    private TextView tv_email;
    private ImageView iv_errorinfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_pwd;
    }

    /**
     * Phone is the default mode because findType starts at FIND_PWD_PHONE.
     */
    private static final int FIND_PWD_MAIL = 1;
    private static final int FIND_PWD_PHONE = 0;

    private int findType = FIND_PWD_PHONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        et_mail = (EditText) findViewById(R.id.et_forgot_mail);
        tv_error = (TextView) findViewById(R.id.tv_forgot_error);
        tv_type_find = (TextView) findViewById(R.id.tv_type_find);
        tv_type_find.setOnClickListener(this);
        bt_submit = (Button) findViewById(R.id.bt_forgot_submit);
        iv_backButton = (ImageView) findViewById(R.id.im_title_back);
        tv_email = (TextView) findViewById(R.id.tv_email);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_forgot_errorinfo);
        bt_submit.setOnClickListener(this);
        iv_backButton.setOnClickListener(this);
        et_mail.addTextChangedListener(new MyTextWatcher(et_mail));
        // Called once at setup so submit starts disabled while the field is empty.
        verify();
    }


    private void verify() {
        String strMail = et_mail.getText().toString().trim();
        if (TextUtils.isEmpty(strMail)) {
            bt_submit.setEnabled(false);
        } else {
            bt_submit.setEnabled(true);
            tv_error.setText("");
            iv_errorinfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_forgot_submit:
                verifyContent();
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.tv_type_find:
                // Each tap flips between the two modes, then the labels are updated to match.
                if (findType == FIND_PWD_PHONE) {
                    findType = FIND_PWD_MAIL;
                } else {
                    findType = FIND_PWD_PHONE;
                }
                changeFindType(findType);
                break;
        }
    }

    /**
     * Only relabels the views; the typed text is kept, so a value entered in one mode stays when
     * switching.
     */
    private void changeFindType(int findType) {
        if (findType == FIND_PWD_PHONE) {
            tv_email.setText("手机号");
            et_mail.setHint("请输入登录手机号");
            tv_type_find.setText("邮箱找回");
        } else {
            tv_email.setText("邮箱");
            et_mail.setHint("请输入登录邮箱");
            tv_type_find.setText("手机找回");
        }
    }

    /**
     * The email parameter holds either a phone number or an email, chosen by findType; the request
     * gets mobile or email with type "mobile" or "email", plus the captcha token.
     */
    public void identityHttp(final String email, final String token) {

        String url = GlobalConstants.USER_IDENTITY();

        UserIdentityRequest identityRequest = new UserIdentityRequest();
        identityRequest.setCaptchaToken(token);
        if (findType == FIND_PWD_PHONE) {
            //手机号找回
            identityRequest.setMobile(email);
            identityRequest.setType("mobile");
        } else {
            //邮箱找回
            identityRequest.setType("email");
            identityRequest.setEmail(email);
        }
        Gson gson = new Gson();
        String str = gson.toJson(identityRequest);

        showCancelLoading(url);

        RequestUtils.requestPost(url, str, new BeanCallBack<UserIdentityResponse>() {
            @Override
            public void onResponse(UserIdentityResponse response, int id) {
                dismissLoadingDialog();
                if (response != null) {
                    String personalToken = response.getPersonalToken();
                    String temporaryToken = response.getTemporaryToken();
                    Bundle bundle = new Bundle();
                    bundle.putString("personalToken", personalToken);
                    bundle.putString("temporaryToken", temporaryToken);
                    // The type extra mirrors the request type so the next screen knows which
                    // channel was used.
                    if (findType == FIND_PWD_PHONE) {
                        bundle.putString("type", "mobile");
                    } else {
                        bundle.putString("type", "email");
                    }
                    bundle.putString("userName", email);
                    // This screen is not finished, so back returns to it from the next step.
                    startActivity(new Intent(ForgotPwdActivity.this, ForgotPwd2Activity.class).putExtras(bundle));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    dismissLoadingDialog();
                    // The error icon is shown before parsing so it appears in every failure
                    // branch.
                    iv_errorinfo.setVisibility(View.VISIBLE);
                    String error = e.getMessage();
                    Gson gsonerror = new Gson();
                    ErrorMessage er = gsonerror.fromJson(error, ErrorMessage.class);
                    if (er != null) {
                        // These two codes, compared case-insensitively, also turn the input label
                        // red; every parsed error shows its message.
                        if ("500020".equalsIgnoreCase(er.getCode()) || "400021".equalsIgnoreCase(er.getCode())) {
                            tv_email.setTextColor(getResources().getColorStateList(R.color.colorRed));
                        }
                        tv_error.setText(er.getMessage());
                    } else {
                        tv_error.setText("验证失败，请检查您的网络。");
                    }

                } catch (Exception e1) {
                    // Reached when the error message is not valid ErrorMessage JSON.
                    tv_error.setText("用户身份校验接口返回失败！！");
                }
            }
        });
    }

    /**
     * Both modes follow the same steps, an empty check and then a format check through CommonUtil.
     * Each failure disables submit, and the watcher enables it again on the next edit. Example: in
     * email mode "abc" fails emailFormat and shows the bad-address message.
     */
    private void verifyContent() {
        final String email = et_mail.getText().toString().trim();

        if (findType == FIND_PWD_MAIL) {
            if (email.equals("")) {
                tv_email.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_error.setText("请输入邮箱地址");
                iv_errorinfo.setVisibility(View.VISIBLE);
                bt_submit.setEnabled(false);
                return;
            }

            if (!CommonUtil.emailFormat(email)) {
                tv_email.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_error.setText("邮箱地址输入有误");
                iv_errorinfo.setVisibility(View.VISIBLE);
                bt_submit.setEnabled(false);
                return;
            }
        } else {
            if (email.equals("")) {
                tv_email.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_error.setText("请输入手机号");
                iv_errorinfo.setVisibility(View.VISIBLE);
                bt_submit.setEnabled(false);
                return;
            }

            if (!CommonUtil.phoneNumberFormat(email)) {
                tv_email.setTextColor(getResources().getColorStateList(R.color.colorRed));
                tv_error.setText("手机号输入有误");
                iv_errorinfo.setVisibility(View.VISIBLE);
                bt_submit.setEnabled(false);
                return;
            }
        }
        tv_error.setText("");
        iv_errorinfo.setVisibility(View.INVISIBLE);

        // Only the captcha's onSuccess goes on to the network call; onFail shows a toast and
        // leaves the form unchanged.
        DialogDXFragment.newDialogFragment(this, new DialogDXFragment.DialogDXInterface() {
            @Override
            public void onSuccess(String token) {
                identityHttp(email, token);
            }

            @Override
            public void onFail() {
                ToastUtil.showShort(MyApplication.getInstance(), getString(R.string.string_verification_failed));
            }
        });
    }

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
            // The id check ties the label colour reset to the account field, which turns the label
            // back from red once text is present.
            if (et.getId() == R.id.et_forgot_mail) {
                if (!"".equals(et_mail.getText().toString().trim())) {
                    tv_email
                            .setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                }
            }
            // Runs after every edit so submit tracks whether the field is empty.
            verify();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}

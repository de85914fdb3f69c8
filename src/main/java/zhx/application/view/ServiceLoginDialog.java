/*
 * Full-screen dialog for phone-number login by SMS code: the user enters a phone number, requests
 * a code, types it in and submits, and on success goes to an activity picked by targetActivity.
 * Clicks on all five bound views go to one onClick, which checks the input and then calls
 * sendPhoneCodeHttp or fastLogin. Both of those read a 32-character DeviceToken from shared
 * preferences and post a JSON body to a URL from GlobalConstants. setmNoticeText and
 * setTargetActivity configure the dialog; the notice text is kept in a field until onCreate has
 * bound the views. A successful login records the phone number in the ServiceLoginResponse
 * singleton.
 */
package zhx.application.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.serviceproviders.PhoneCodeResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TimeCountUtil;
import zhx.application.util.ToastUtil;

/**
 * Acts as its own click listener. The context passed in must be an Activity if the send button is
 * used, because that path casts it.
 */
public class ServiceLoginDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.bt_send)
    Button btSend;
    @BindView(R.id.fast_login_button)
    Button fastLoginButton;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.notice_text)
    TextView noticeText;
    /**
     * Context the dialog was built with; it is used for toasts, preferences, the input-method
     * service and starting activities.
     */
    private Context mContext;
    /**
     * Countdown attached to the send button. A new one is made on each accepted send click, and
     * the request callbacks cancel it on failure.
     */
    private TimeCountUtil mTimeCountUtil;
    /**
     * Loading dialog shown during fastLogin; each call to showCancelLoading replaces it.
     */
    private LoadingDialog dialog;
    /**
     * Notice text kept until the views exist; see setmNoticeText.
     */
    private String mNoticeText;
    /**
     * Chooses where to go after login: fastLogin maps 9, 10, 11 and 12 to activities, and the
     * value is also passed to LoginActivity as the "targetActivity" extra. It defaults to 0.
     */
    private int targetActivity;

    public ServiceLoginDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_login_dialog_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        // A translucent status bar plus MATCH_PARENT width and height make the dialog cover the
        // whole screen, so rlRoot works as a backdrop whose click closes it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 设置对话框的大小
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        loginButton.setOnClickListener(this);
        btSend.setOnClickListener(this);
        fastLoginButton.setOnClickListener(this);
        // Touches on rlRoot close the dialog, while touches on llRoot only hide the keyboard.
        rlRoot.setOnClickListener(this);
        llRoot.setOnClickListener(this);

        // Applies text set through setmNoticeText before the views were bound; with no such text,
        // the layout's own text stays.
        if (!TextUtils.isEmpty(mNoticeText)) {
            noticeText.setText(mNoticeText);
        }
    }

    @Override
    public void onClick(View v) {
        // The phone number is read and trimmed once for every case, so surrounding spaces never
        // count against the format check.
        String phone = phoneEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.rlRoot:
                hideSoftKey(rlRoot);
                dismiss();
                break;
            case R.id.bt_send:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLong(mContext, "手机号不能为空");
                    return;
                } else {
                    if (!CommonUtil.phoneNumberFormat(phone)) {
                        ToastUtil.showLong(mContext, "手机号输入错误，请重新输入");
                        return;
                    }
                    try {
                        // The cast requires mContext to be an Activity. The counter is created and
                        // started before the request, so the callbacks from this click find it set
                        // when they cancel it.
                        mTimeCountUtil = new TimeCountUtil((Activity) mContext, 60000, 1000, btSend);
                        mTimeCountUtil.start();
                        sendPhoneCodeHttp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.fast_login_button:
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLong(mContext, "请输入手机号");
                    return;
                } else {
                    //判断是否是手机号
                    if (!CommonUtil.phoneNumberFormat(phone)) {
                        ToastUtil.showLong(mContext, "手机号输入错误，请重新输入");
                        return;
                    }
                    // Only emptiness of the code is checked here; whether the code is valid is
                    // left to the server.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showLong(mContext, "请点击获取验证码");
                        return;
                    }
                    fastLogin();
                }
                break;
            case R.id.llRoot:
                hideSoftKey(llRoot);
                break;
            case R.id.login_button:
                // Opens LoginActivity with the same targetActivity; this dialog is not dismissed.
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtra("targetActivity", targetActivity);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void hideSoftKey(View view) {
        // Gets the input-method service and hides the soft keyboard attached to the given view's
        // window.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        // 隐藏软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void sendPhoneCodeHttp() throws IOException {
        String deviceToken = SharedPrefUtils.getString(mContext, "DeviceToken", "");
        // Rejects a missing token or any token whose length is not exactly 32, for example a
        // 31-character value or the empty default, before any network call.
        if (deviceToken == null || deviceToken != null && deviceToken.length() != 32) {
            ToastUtil.showLong(mContext,"请重新启动应用，进行更新！！");
            return;
        }
        final String url = GlobalConstants.SERVICE_VERIFICATION_CODE();
        String phoneNumber = phoneEdit.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        // The body is a one-field JSON object with the key phone.
        JSONObject jsonObject = new JSONObject(params);
        OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).
                content(jsonObject.toString()).tag(url).build().
                execute(new BeanCallBack<PhoneCodeResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            // The exception message is parsed as ErrorMessage JSON. Text that is
                            // not JSON lands in the catch, and a null message yields null; both
                            // show the generic toast.
                            String response = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(response, ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(mContext, errorMessage.getMessage());
                            } else {
                                ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                            }
                        } catch (Exception ex) {
                            ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                        } finally {
                            // Whatever the parse result, the countdown stops and the button
                            // becomes usable again, labelled 重新发送.
                            mTimeCountUtil.cancel();
                            btSend.setText("重新发送");
                            btSend.setEnabled(true);
                        }
                    }

                    @Override
                    public void onResponse(PhoneCodeResponse response, int id) {
                        if (response != null) {
                            // A result code of "0" means success and leaves the countdown running.
                            // Any other code, or a null response, resets the button just as
                            // onError does.
                            if (!"0".equals(response.getResultCode())) {
                                ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                                mTimeCountUtil.cancel();
                                btSend.setText("重新发送");
                                btSend.setEnabled(true);
                            }
                        } else {
                            ToastUtil.showLong(mContext, "发送验证码到手机失败，请重新操作！！");
                            mTimeCountUtil.cancel();
                            btSend.setText("重新发送");
                            btSend.setEnabled(true);
                        }
                    }
                });
    }

    public void fastLogin() {
        String deviceToken = SharedPrefUtils.getString(mContext, "DeviceToken", "");
        // Same token rule as sendPhoneCodeHttp; failing it returns before the loading dialog
        // appears.
        if (deviceToken == null || deviceToken != null && deviceToken.length() != 32) {
            ToastUtil.showLong(mContext,"请重新启动应用，进行更新！！");
            return;
        }
        final String url = GlobalConstants.SERVICE_FAST_LOGIN();
        final String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verCode", code);
        // The body is a JSON object with the keys phone and verCode, both taken from the trimmed
        // fields.
        JSONObject jsonObject = new JSONObject(params);
        // Shown before the request so that each callback can close it; the URL passed here is also
        // the request tag.
        showCancelLoading(url);
        OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).
                content(
                        jsonObject.toString()).
                tag(url).build().
                execute(new BeanCallBack<PhoneCodeResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            // The loading dialog is closed first, so it is gone on every error
                            // path, including a parse failure.
                            dismissLoadingDialog();
                            String response = e.getMessage();
                            Gson gson = new Gson();
                            ErrorMessage errorMessage = gson.fromJson(response, ErrorMessage.class);
                            if (errorMessage != null) {
                                ToastUtil.showLong(mContext, errorMessage.getMessage());
                            } else {
                                ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                            }
                        } catch (Exception ex) {
                            ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                        }
                    }

                    @Override
                    public void onResponse(PhoneCodeResponse response, int id) {
                        dismissLoadingDialog();
                        if (response != null) {
                            // A code other than "0" shows the server's resultMsg when there is
                            // one, and a generic failure toast otherwise.
                            if (!"0".equals(response.getResultCode())) {
                                if (TextUtils.isEmpty(response.getResultMsg())) {
                                    ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                                } else {
                                    ToastUtil.showLong(mContext, response.getResultMsg());
                                }
                            } else {
                                // On success the phone number and the fast-login flag are stored
                                // in the ServiceLoginResponse singleton before navigating.
                                ServiceLoginResponse.getInstance().setPhone(phone);
                                ServiceLoginResponse.getInstance().setFastLogin(true);
                                Intent intent = null;
                                // Destination by targetActivity: 9 opens
                                // ServiceProviderEvaluateActivity, 10 MyEvalueteActivity, 11
                                // IntlFlightSearchActivity and 12 IntlFlightRecActivity; any other
                                // value leaves intent null. The dialog itself is not dismissed.
                                if (9 == targetActivity) {
                                    intent = new Intent(mContext,ServiceProviderEvaluateActivity.class);
                                } else if (10 == targetActivity) {
                                    intent = new Intent(mContext, MyEvalueteActivity.class);
                                } else if (11 == targetActivity) {
                                    intent = new Intent(mContext, IntlFlightSearchActivity.class);
                                }else if(12 == targetActivity){
                                    intent = new Intent(mContext,IntlFlightRecActivity.class);
                                }
                                mContext.startActivity(intent);
                            }
                        } else {
                            ToastUtil.showLong(mContext, "登录失败，请重新操作！！");
                        }
                    }
                });
    }

    /**
     * Creates a LoadingDialog that cannot be cancelled, gives it the tag and shows it; any
     * exception while doing so is only printed.
     */
    protected void showCancelLoading(final String tag) {
        try {
            dialog = new LoadingDialog(mContext);
            dialog.setCancelable(false);
            dialog.setmTag(tag);
            dialog.setmVisible(0);
            if (!dialog.isShowing()) dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing when no loading dialog has been created or when it is already hidden.
     */
    protected void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the text and, if onCreate has already bound the views, shows it at once; otherwise
     * onCreate applies it later.
     */
    public void setmNoticeText(String mNoticeText) {
        this.mNoticeText = mNoticeText;
        if (noticeText != null) {
            noticeText.setText(mNoticeText);
        }
    }

    /**
     * Only stored here; it is read when login_button is clicked and when fastLogin succeeds.
     */
    public void setTargetActivity(int targetActivity) {
        this.targetActivity = targetActivity;
    }
}

/*
 * Shows the signed-in account's bound phone and email, and routes any change through the
 * old-password screen. Each onResume fetches the account with getUserInfo, which posts the stored
 * user name along with the device and access tokens. On success it fills userId, personalToken,
 * mobile and email and the two text views. The click handlers then read those fields: without a
 * personalToken they refetch instead of opening OldPassWordInputActivity, and an empty or
 * non-empty mobile or email picks between binding and changing.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 账户信息：显示绑定的手机号和邮箱，修改登录密码，换绑手机号/邮箱，注销账号。
 * 视图由 MineCenterActivity_ViewBinding 绑定（ButterKnife.bind）。
 */
public class MineCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are not set in this class; onCreate uses three of them right after
     * super.onCreate, so they must be bound by then.
     */
    ImageView imTitleBack;
    TextView tvPhoneText;
    ImageView btForgotResend;
    LinearLayout lyPhoneConfig;
    TextView tvEmailText;
    LinearLayout lyEmailConfig;
    LinearLayout lyPasswordConfig;
    LinearLayout llForgotPwd;
    LinearLayout lyAccountCancel;

    private String userId;
    private String personalToken;
    private String mobile;
    private String email;
    /**
     * Cleared after the first request so that only the first fetch shows a loading dialog;
     * refreshes from later onResume calls run silently.
     */
    private boolean isFirstRequest = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lyPhoneConfig.setOnClickListener(this);
        lyEmailConfig.setOnClickListener(this);
        lyAccountCancel.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a phone number or email changed in a flow started
        // here is shown when the user comes back.
        getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.ly_password_config: // 修改登录密码
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            case R.id.ly_phone_config: // 换绑手机号
                // An empty mobile passes inputType 1 and any other value passes 2; for example, a
                // mobile of "" opens the flow in bind mode. Account cancellation always passes 1.
                startOldPassWordInput("phone", TextUtils.isEmpty(mobile) ? 1 : 2);
                break;
            case R.id.ly_email_config: // 换绑邮箱
                startOldPassWordInput("email", TextUtils.isEmpty(email) ? 1 : 2);
                break;
            case R.id.ly_account_cancel: // 注销账号
                startOldPassWordInput("account", 1);
                break;
            default:
                break;
        }
    }

    /**
     * 先验证登录密码
     *
     * @param userType  "phone" 换绑手机号，"email" 换绑邮箱，"account" 注销账号
     * @param inputType 1 绑定（原来没有），2 更换
     */
    private void startOldPassWordInput(String userType, int inputType) {
        // personalToken stays null until the first successful response, so a tap before then shows
        // a toast and starts another fetch instead of opening the next screen.
        if (TextUtils.isEmpty(personalToken)) {
            ToastUtil.showShort(this, "正在获取账户信息，请稍后再试");
            getUserInfo();
            return;
        }
        Intent intent = new Intent(this, OldPassWordInputActivity.class);
        intent.putExtra("personalToken", personalToken);
        intent.putExtra("userId", userId);
        intent.putExtra("inputType", inputType);
        intent.putExtra("userType", userType);
        startActivity(intent);
    }

    /**
     * 取账户信息：手机号、邮箱、用户 id 和换绑用的 personalToken
     */
    private void getUserInfo() {
        String userName = SharedPrefUtils.getString(this, "username", null);
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // The device token must be exactly 32 characters; a missing token or one of any other
        // length stops here, before any network call.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(accessToken)) {
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }
        String content;
        try {
            // The body is the JSON object {"userName": name}; a JSONException here returns without
            // sending a request.
            JSONObject params = new JSONObject();
            params.put("userName", userName);
            content = params.toString();
        } catch (JSONException e) {
            return;
        }
        String url = GlobalConstants.GETLOGINUSER();
        if (isFirstRequest) {
            showCancelLoading(url);
        }
        isFirstRequest = false;
        // The url doubles as the request tag and as the key given to showCancelLoading.
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            // The error message is expected to be an ErrorMessage in JSON; Gson
                            // returns null for a null message, and then nothing is shown.
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null) {
                                // Code "1" or "2", or the message "非法访问", sends the user to log in
                                // again; any other parsed error shows its own message.
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                        || "非法访问".equals(errorMessage.getMessage())) {
                                    reLogin2(MineCenterActivity.this, 5);
                                } else {
                                    ToastUtil.showShort(MineCenterActivity.this, errorMessage.getMessage());
                                }
                            }
                        } catch (Exception e2) {
                            // Text that is not JSON, such as a plain network failure message, ends
                            // up here and shows the network toast.
                            ToastUtil.showShort(MineCenterActivity.this, "获取账户信息失败，请检查您的网络。");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Missing or null fields become empty strings, which the text views
                            // show as "未绑定" and the click handlers treat as not bound.
                            userId = optString(object, "userId");
                            personalToken = optString(object, "personalToken");
                            mobile = optString(object, "mobile");
                            email = optString(object, "email");
                            tvPhoneText.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
                            tvEmailText.setText(TextUtils.isEmpty(email) ? "未绑定" : email);
                        } catch (JSONException e) {
                            ToastUtil.showShort(MineCenterActivity.this, "获取账户信息失败");
                        }
                    }
                });
    }

    /**
     * Returns "" for a missing key and for a JSON null; plain optString would turn JSONObject.NULL
     * into the text "null", which would then display as a bound value.
     */
    private static String optString(JSONObject object, String name) {
        return object.isNull(name) ? "" : object.optString(name, "");
    }
}

/*
 * Signs a user in by checking the typed name, password and consent box, then posting them as JSON
 * with the device token and push client id. A reply carrying a 32-character accessToken has that
 * token, the returned userName and the userKey written to shared preferences before loginSuccess
 * decides where to go. The targetActivity extra is read once in onCreate and consulted only after
 * a successful login. Both input fields share one MyTextWatcher class, which clears the error line
 * and label colouring on the next edit, so errors raised by login() or the request callbacks
 * disappear as the user types.
 */
package zhx.application;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.igexin.sdk.PushManager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.activity.AddressMessageActivity;
import zhx.application.activity.BaseActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.ForgotPwdActivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.IntlFlightSearchActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.PassengerMessageActivity;
import zhx.application.activity.RegisterActivity;
import zhx.application.activity.ReserveActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.WebViewActivity;
import zhx.application.databinding.ActivityLoginBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 登录页。
 * 登录成功后保存 username、AccessToken、user_key，然后：以 startActivityForResult 打开时返回 RESULT_OK；
 * 带 "targetActivity" 时打开对应页面（0 预订，1 常用旅客，2/22/222/2222 订单（全部/待支付/处理中/未出行），
 * 3 联系人，4 邮寄地址，5 回首页，9 服务商评价，10 我的评价，11 国际机票查询，12 国际航线推荐，13 航班列表）；
 * 否则回到上一页。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in onCreate after BaseActivity has inflated getLayoutId(); every other method reads
     * views through it, so none of them may run before onCreate.
     */
    private ActivityLoginBinding binding;
    /**
     * Stays -1 when the launching intent has no targetActivity extra, which falls to the default
     * branch of loginSuccess and just closes this page.
     */
    private int targetActivity = -1;

    /**
     * 打开登录页（锁屏验证失败、选择其他方式登录等）
     */
    public static void startLogin(AppCompatActivity activity) {
        // Opens without a targetActivity extra, so a successful login simply finishes back to the
        // caller.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view's first child is the root inflated by BaseActivity.onCreate, so this
        // binding must come after super.onCreate.
        binding = ActivityLoginBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        targetActivity = getIntent().getIntExtra("targetActivity", -1);
        initView();
    }

    private void initView() {
        binding.imTitleBack.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.tvFindPassword.setOnClickListener(this);
        binding.privacyPolicyText.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        // Both icons start hidden; the password watcher shows the delete icon once text exists,
        // and showError shows the error icon.
        binding.ivDelete.setVisibility(View.INVISIBLE);
        binding.ivErrorinfo.setVisibility(View.INVISIBLE);
        binding.etEmail.addTextChangedListener(new MyTextWatcher(binding.etEmail));
        binding.etPassword.addTextChangedListener(new MyTextWatcher(binding.etPassword));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.iv_delete:
                // Setting empty text also fires the password watcher, which resets the password
                // label colour and clears any error message.
                binding.etPassword.setText("");
                binding.ivDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_login:
                // hintKbTwo does nothing when no view has focus, so login still proceeds.
                hintKbTwo();
                login();
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_find_password:
                startActivity(new Intent(this, ForgotPwdActivity.class));
                break;
            case R.id.privacy_policy_text:
                intent = new Intent(this, WebViewActivity.class);
                // The privacy page opens in the shared WebViewActivity, driven by the url and
                // title extras.
                intent.putExtra("url", GlobalConstants.ZCXX());
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The username is trimmed by textOf; the password below is not passed through textOf, so
        // no trimming is applied to it here.
        String userName = textOf(binding.etEmail);
        String password = binding.etPassword.getNKeyboardText();
        // Checks run in order and stop at the first failure: empty name, empty password, unchecked
        // consent box, missing device token; only the first two also turn a label red.
        if (TextUtils.isEmpty(userName)) {
            showError("请输入用户名/手机号/邮箱");
            binding.tvUsername.setTextColor(getResources().getColorStateList(R.color.colorRed));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError("请输入密码");
            binding.tvPassword1.setTextColor(getResources().getColorStateList(R.color.colorRed));
            return;
        }
        if (!binding.agreeCheckbox.isChecked()) {
            ToastUtil.showLong(this, "请阅读并同意隐私政策");
            return;
        }
        // deviceToken() has already shown its own toast when it returns null, so returning
        // silently is enough.
        String deviceToken = deviceToken();
        if (deviceToken == null) {
            return;
        }
        String content;
        // If building the body throws, the login ends with no message and no request.
        try {
            JSONObject params = new JSONObject();
            params.put("userName", userName);
            params.put("password", password);
            content = params.toString();
        } catch (JSONException e) {
            return;
        }
        // A null push client id is sent as an empty clientid header, so the header always carries
        // a string value.
        String clientId = PushManager.getInstance().getClientid(this);
        String url = GlobalConstants.LOGIN();
        // The loading dialog is tagged with the same url that is passed to .tag(url) below, which
        // is how cancelling the dialog finds this request.
        showCancelLoading(url);
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("clientid", clientId == null ? "" : clientId)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // serverMessage uses the text inside the exception when it parses as an
                        // ErrorMessage with a message; otherwise the network hint is shown.
                        showError(serverMessage(e, "登录失败，请检查您的网络。"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            String accessToken = object.optString("accessToken", "");
                            // Any reply whose accessToken is absent or not exactly 32 characters
                            // long counts as a failed login, and nothing is stored.
                            if (accessToken.length() != 32) {
                                showError("登录失败，请重新登录。");
                                return;
                            }
                            // The stored username is the one the server returns, not the text
                            // typed into etEmail.
                            SharedPrefUtils.putString(LoginActivity.this, "AccessToken", accessToken);
                            SharedPrefUtils.putString(LoginActivity.this, "username", object.optString("userName", ""));
                            SharedPrefUtils.putString(LoginActivity.this, "user_key", object.optString("userKey", ""));
                            // Preferences are written before loginSuccess, so the next page
                            // already finds the new token.
                            loginSuccess();
                        } catch (JSONException e) {
                            // Also reached when the response body is not a JSON object at all.
                            showError("登录失败，请重新登录。");
                        }
                    }
                });
    }

    /**
     * 登录成功：返回结果或打开目标页面
     */
    private void loginSuccess() {
        // RESULT_OK is set on every success, so a caller that used startActivityForResult receives
        // it even when no target page is started.
        setResult(RESULT_OK);
        Intent intent = null;
        // Example: targetActivity 222 opens OrderQueryActivity with searchType "DW"; any value not
        // listed, including the default -1, leaves intent null.
        switch (targetActivity) {
            case 0:
                intent = new Intent(this, ReserveActivity.class);
                break;
            case 1:
                intent = new Intent(this, PassengerMessageActivity.class);
                break;
            case 2:
                intent = new Intent(this, OrderQueryActivity.class).putExtra("searchType", "ALL");
                break;
            case 22:
                intent = new Intent(this, OrderQueryActivity.class).putExtra("searchType", "S");
                break;
            case 222:
                intent = new Intent(this, OrderQueryActivity.class).putExtra("searchType", "DW");
                break;
            case 2222:
                intent = new Intent(this, OrderQueryActivity.class).putExtra("searchType", "ER");
                break;
            case 3:
                intent = new Intent(this, ContactMessageActivity.class);
                break;
            case 4:
                intent = new Intent(this, AddressMessageActivity.class);
                break;
            case 5:
                intent = new Intent(this, MainActivity.class);
                break;
            case 9:
                intent = new Intent(this, ServiceProviderEvaluateActivity.class);
                break;
            case 10:
                intent = new Intent(this, MyEvalueteActivity.class);
                break;
            case 11:
                intent = new Intent(this, IntlFlightSearchActivity.class);
                break;
            case 12:
                intent = new Intent(this, IntlFlightRecActivity.class);
                break;
            case 13:
                // Passes on the queryType extra from the intent that opened this page; it is null
                // when that extra is absent.
                intent = new Intent(this, FlightsTowardReservationAcitivity.class)
                        .putExtra("queryType", getIntent().getStringExtra("queryType"));
                break;
            default:
                break;
        }
        // When this page was opened for a result, getCallingActivity is non-null and the target is
        // not started, so the caller alone decides what follows.
        if (intent != null && getCallingActivity() == null) {
            startActivity(intent);
        }
        // Finishing happens on every success, returning to whatever page lies below.
        finish();
    }

    private void showError(String message) {
        // This only sets the message and shows the icon; turning a label red is left to the
        // caller.
        binding.tvErroy.setText(message);
        binding.ivErrorinfo.setVisibility(View.VISIBLE);
    }

    /**
     * One class watches both fields and tells them apart by view id; a field with any other id
     * would only clear the error line.
     */
    private class MyTextWatcher implements TextWatcher {
        private final View et;

        MyTextWatcher(View et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (et.getId() == R.id.et_email) {
                binding.tvUsername.setTextColor(getResources().getColorStateList(R.color.colorGray));
            } else if (et.getId() == R.id.et_password) {
                binding.tvPassword1.setTextColor(getResources().getColorStateList(R.color.colorGray));
                // The delete icon is visible only while the password has at least one character:
                // typing one character shows it, and deleting it hides it again.
                binding.ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
            // Any edit in either field clears the current error message and icon.
            binding.tvErroy.setText("");
            binding.ivErrorinfo.setVisibility(View.INVISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}

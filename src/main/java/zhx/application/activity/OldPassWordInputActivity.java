/*
 * Asks the user to re-enter their current password on a secure keyboard field, checks it with the
 * server and then moves on to the next screen. The launching Intent supplies the user id, personal
 * token, input type and user type, and the user type picks the route. "account" posts only the
 * password to the second check endpoint and opens DeleteAccountActivity on status "0". Any other
 * type posts id, password and personal token, then opens the email or phone binding screen and
 * passes the extras on. A text watcher keeps the next button, delete icon and error line in step
 * with the field, and both requests need stored device and access tokens.
 */
package zhx.application.activity;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.CheckPasswordRequest;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

public class OldPassWordInputActivity extends BaseActivity {


    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.tv_password_old)
    TextView tvPasswordOld;
    @BindView(R.id.password)
    NKeyBoardTextField password;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_errorinfo)
    ImageView ivErrorinfo;
    @BindView(R.id.tv_editpaw_error)
    TextView tvEditpawError;
    @BindView(R.id.ll_editpassword)
    LinearLayout llEditpassword;
    @BindView(R.id.sl_center)
    ScrollView slCenter;
    @BindView(R.id.keyboardview1)
    KeyboardView keyboardview1;
    /**
     * Read once from the launching Intent in onCreate and passed unchanged to the binding screens.
     */
    private String userId;
    private String personalToken;
    /**
     * Dereferenced on every next-button click and every successful first-route response, so the
     * launching Intent must include a "userType" extra.
     */
    private String userType;
    /**
     * Defaults to 1 when the Intent has no "inputType"; it is only forwarded to the next screen,
     * never read here.
     */
    private int inputType=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personalToken=getIntent().getStringExtra("personalToken");
        userId=getIntent().getStringExtra("userId");
        inputType=getIntent().getIntExtra("inputType",1);
        // Extras are copied into fields before the watcher is attached, so the click handlers and
        // callbacks can read them later.
        userType=getIntent().getStringExtra("userType");
        //监听密码输入
        password.addTextChangedListener(new MyTextWatcher(password));
    }


    /**
     * One handler for the four clickable views; the generated binding routes each click here and
     * the view id picks the action.
     */
    @OnClick({R.id.bt_next, R.id.im_title_back, R.id.im_title_myHome,R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_title_back://返回
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));    //回首页
                finish();
                break;
            case R.id.iv_delete:
                password.setText("");
                // The delete icon is hidden directly as well, rather than left to the text
                // watcher.
                ivDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.bt_next://下一步
                // Only the exact string "account" takes the delete-account check; "email" and
                // every other value take the old-password check.
                if (userType.equals("account")){
                    checkPassWordHttp2();
                }else {
                    checkPassWordHttp();
                }

                break;
        }
    }

    // 验证密码
    private void checkPassWordHttp() {
        String loginUrl = GlobalConstants.CHECKPASSWORD();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // The device token must be exactly 32 characters; a missing preference falls back to the
        // empty default and stops here with a toast.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        if (accessToken == null) {
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }

        //检查旧密码格式
        if (TextUtils.isEmpty(password.getNKeyboardText())) {
            // Empty input shows the message and error icon and returns before any network call, so
            // no loading dialog is shown.
            tvEditpawError.setText("密码不能为空，请确认重输");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }else  if (!CommonUtil.passwordFormat(password.getNKeyboardText())){
            tvEditpawError.setText("密码格式不正确");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }

        // Sent as JSON with the user id, the typed password and the personal token taken from the
        // Intent.
        CheckPasswordRequest request = new CheckPasswordRequest();  //此处姑且用这个bean类
        request.setId(userId);
        request.setPassword(password.getNKeyboardText());
        request.setPersonalToken(personalToken);
        Gson gson = new Gson();
        String commitData = gson.toJson(request);
        // The loading dialog is given the URL as its key, which is also the tag given to the
        // request below.
        showCancelLoading(loginUrl);
        OkHttpUtils //
                .postString() //
                .url(loginUrl)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(commitData)
                .tag(loginUrl)
                .build() //
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            ivErrorinfo.setVisibility(View.VISIBLE);
                            String s = e.getMessage();
                            Gson gson1 = new Gson();
                            // The server's error body is expected as JSON in the exception
                            // message; a message that is not JSON, or a null code, throws and
                            // lands in the catch, which shows the generic wrong-password text.
                            ErrorMessage serverResponse = gson1.fromJson(s, ErrorMessage.class); //返回信息
                            if (serverResponse != null) {
                                // Code "1", code "2" or the message "非法访问" sends the user back to
                                // login through reLogin2 with argument 5; the server message is
                                // still written to the error line afterwards.
                                if (serverResponse.getCode().equals("1") || serverResponse.getCode().equals("2") || (serverResponse.getMessage() != null && serverResponse.getMessage().equals("非法访问"))) {
                                    reLogin2(OldPassWordInputActivity.this, 5);    //退出到登录界面
                                } else {
                                    serverResponse.getCode().equalsIgnoreCase("500008");
                                }
                                if (serverResponse != null) {
                                    tvEditpawError.setText(serverResponse.getMessage());
                                }else{
                                    tvEditpawError.setText("密码错误。");
                                }
                            }
                        } catch (Exception e2) {
                            tvEditpawError.setText("密码错误。");
                        }
                    }

                    @Override
                    public void onResponse(String jsonText, int id) {
                        dismissLoadingDialog();
                        // Any non-null body counts as success, and the status inside it is not
                        // inspected on this route.
                        if (jsonText != null) {
                            // "email" opens BindingEmailActivity; every other non-"account" type
                            // opens BindingPhoneActivity, and both get the same three extras.
                            if (userType.equals("email")) { //邮箱找回的
                                Intent intent = new Intent(OldPassWordInputActivity.this, BindingEmailActivity.class);    //进入绑定邮箱界面
                                intent.putExtra("personalToken", personalToken);
                                intent.putExtra("userId", userId);
                                intent.putExtra("inputType", inputType);
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(OldPassWordInputActivity.this, BindingPhoneActivity.class);    //进入绑定手机号界面
                                intent.putExtra("personalToken", personalToken);
                                intent.putExtra("userId", userId);
                                intent.putExtra("inputType", inputType);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * @Description: 校验密码框输入的字符是否合法
     */
    private void verify() {
        if (!"".equals(password.getNKeyboardText()))  {
            tvEditpawError.setText("");
            btNext.setEnabled(true);
            ivErrorinfo.setVisibility(View.INVISIBLE);
        } else {
            btNext.setEnabled(false);
        }
    }

    //EditText监听器
    private class MyTextWatcher implements TextWatcher {
        /**
         * The watched field, kept so the same watcher class could check which view fired; only the
         * password field is registered.
         */
        private EditText et;
        public MyTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (et.getId() == R.id.password) {
                // Uses the trimmed display text, so whitespace-only input hides the delete icon,
                // and the label colour changes only on non-blank input and is never reset.
                if (!"".equals(password.getText().toString().trim())) {
                    tvPasswordOld.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.INVISIBLE);
                }
            }
            // Called outside the id check, so the button state is refreshed on every change.
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_pass_word_input;
    }

    /**
     * Uses the same token and format checks as checkPassWordHttp, but the body carries only the
     * password, e.g. {"password":"abc123"}, with no user id or personal token.
     */
    private void checkPassWordHttp2() {
        String loginUrl = GlobalConstants.CHECKPASSWORD2();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        if (accessToken == null) {
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }

        //检查旧密码格式
        if (TextUtils.isEmpty(password.getNKeyboardText())) {
            tvEditpawError.setText("密码不能为空，请确认重输");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }else  if (!CommonUtil.passwordFormat(password.getNKeyboardText())){
            tvEditpawError.setText("密码格式不正确");
            ivErrorinfo.setVisibility(View.VISIBLE);
            return;
        }

        // Stays null only if building the JSON throws, in which case the stack trace is printed
        // and the request is still sent.
        String commitData = null;
        try {
            JSONObject reqdata = new JSONObject();
            reqdata.put("password", password.getNKeyboardText());
            commitData = reqdata.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showCancelLoading(loginUrl);
        OkHttpUtils //
                .postString() //
                .url(loginUrl)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(commitData)
                .tag(loginUrl)
                .build() //
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            ivErrorinfo.setVisibility(View.VISIBLE);
                            String s = e.getMessage();
                            Gson gson1 = new Gson();
                            ErrorMessage serverResponse = gson1.fromJson(s, ErrorMessage.class); //返回信息
                            if (serverResponse != null) {
                                if (serverResponse.getCode().equals("1") || serverResponse.getCode().equals("2") || (serverResponse.getMessage() != null && serverResponse.getMessage().equals("非法访问"))) {
                                    reLogin2(OldPassWordInputActivity.this, 5);    //退出到登录界面
                                } else {
                                    // The result of this comparison is not used, so it leaves no
                                    // effect on the error line.
                                    serverResponse.getCode().equalsIgnoreCase("500008");
                                }
                                if (serverResponse != null) {
                                    tvEditpawError.setText(serverResponse.getMessage());
                                }else{
                                    tvEditpawError.setText("密码错误。");
                                }
                            }
                        } catch (Exception e2) {
                            tvEditpawError.setText("密码错误。");
                        }
                    }

                    @Override
                    public void onResponse(String jsonText, int id) {
                        dismissLoadingDialog();
                        if (jsonText != null) {
                            try {
                                JSONObject obj  = new JSONObject(jsonText);
                                // statusCode must arrive as a JSON string, because the cast would
                                // fail on a number; a missing key raises JSONException, which is
                                // caught below and leaves the screen unchanged.
                                String statusCode = (String) obj.get("statusCode");
                                // Any status other than "0" shows the server's errorMessage; "0"
                                // opens DeleteAccountActivity without extras.
                                if(!statusCode.equals("0")){
                                    String error = (String) obj.get("errorMessage");
                                    tvEditpawError.setText(error);
                                }else {
                                    Intent intent = new Intent(OldPassWordInputActivity.this, DeleteAccountActivity.class);
                                    startActivity(intent);
                                    //进入删除账号界面
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }
}

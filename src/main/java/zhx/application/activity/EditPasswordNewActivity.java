/*
 * Forces a password change when the password has expired. It builds a scrolling form inside the
 * bound root of the layout: a back link, a title, a tip, three secure-keyboard password fields, an
 * error line and a submit button. The submit click runs editHttp, which validates the input, sends
 * the old and new passwords, and on success clears the stored login data and cookies. It then
 * shows a dialog, and after a delay moves on to LoginActivity. A main-thread Handler holds that
 * delayed step, and onDestroy clears it.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixdato.safekeyboard.NKeyBoardTextField;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.editpassword.EditPasswordRequest;
import zhx.application.bean.editpassword.EditPasswordResponse;
import zhx.application.databinding.ActivityEditPasswordNewBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 密码过期时修改密码（首页密码过期对话框进入，extra "userName"）。
 * 布局 activity_edit_password_new 是空的 ConstraintLayout，表单在代码里建。
 * 修改成功后服务端结束当前登录，清除登录信息后去登录页。
 */
public class EditPasswordNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Milliseconds the success dialog stays up before the login screen is opened.
     */
    private static final long DELAY_TIME = 2000;

    private ActivityEditPasswordNewBinding binding;
    private NKeyBoardTextField etPasswordOld, etPasswordNew, etPasswordNew2;
    private TextView tvError;
    private Button btSubmit;
    /**
     * Tied to the main looper so that the delayed step may touch the dialog and start an activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_password_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view is the first child of android.R.id.content, which is the root of the
        // inflated layout.
        binding = ActivityEditPasswordNewBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView(getIntent().getStringExtra("userName"));
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density; for example, 16 dp at density 2.0 gives
        // 32 px, and the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initView(String userName) {
        ScrollView scrollView = new ScrollView(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(16), dp(8), dp(16), dp(16));
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The ScrollView fills the root, so a form taller than the screen can still scroll.
        binding.getRoot().addView(scrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView back = new TextView(this);
        // The created views get ids from R.id, so onClick can switch on them just as it would for
        // views from XML.
        back.setId(R.id.im_title_back);
        back.setText("返回");
        back.setPadding(0, dp(8), 0, dp(8));
        back.setOnClickListener(this);
        content.addView(back);

        TextView title = new TextView(this);
        title.setText("修改密码");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(title);

        TextView tip = new TextView(this);
        // Without a userName extra, a general tip is shown instead of one that names the account.
        tip.setText(TextUtils.isEmpty(userName) ? "您的密码已过期，请修改密码"
                : "账号 " + userName + " 的密码已过期，请修改密码");
        tip.setPadding(0, dp(16), 0, dp(8));
        content.addView(tip);

        etPasswordOld = addPasswordField(content, R.id.et_password_old, "原密码");
        etPasswordNew = addPasswordField(content, R.id.et_password_new, "新密码（8-20位字母和数字的组合）");
        etPasswordNew2 = addPasswordField(content, R.id.et_password_newtwo, "确认新密码");

        tvError = new TextView(this);
        tvError.setId(R.id.tv_editpaw_error);
        tvError.setTextColor(getResources().getColor(R.color.colorRed));
        tvError.setPadding(0, dp(8), 0, dp(8));
        content.addView(tvError);

        btSubmit = new Button(this);
        btSubmit.setId(R.id.bt_editpaw_submit);
        btSubmit.setText("确定");
        btSubmit.setOnClickListener(this);
        content.addView(btSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private NKeyBoardTextField addPasswordField(LinearLayout parent, int id, String hint) {
        NKeyBoardTextField field = new NKeyBoardTextField(this);
        field.setId(id);
        field.setHint(hint);
        field.setHintTextColor(Color.GRAY);
        // The password variation hides the typed characters; the value is read back with
        // getNKeyboardText, not getText.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edit in any of the three fields clears the last error message.
                tvError.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        parent.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return field;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_editpaw_submit:
                hintKbTwo();
                editHttp();
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void editHttp() {
        // The checks run in a fixed order and stop at the first failure, each writing its own
        // message: empty old password, empty new password, bad format, empty confirmation,
        // mismatch, and finally a new password equal to the old one.
        String oldPassword = etPasswordOld.getNKeyboardText();
        String newPassword = etPasswordNew.getNKeyboardText();
        String newPassword2 = etPasswordNew2.getNKeyboardText();
        if (TextUtils.isEmpty(oldPassword)) {
            tvError.setText("原密码不能为空，请确认重输");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            tvError.setText("新密码不能为空，请确认重输");
            return;
        }
        if (!CommonUtil.passwordFormat(newPassword)) {
            tvError.setText("新密码格式有误");
            return;
        }
        if (TextUtils.isEmpty(newPassword2)) {
            tvError.setText("确认新密码不能为空，请确认重输");
            return;
        }
        if (!TextUtils.equals(newPassword, newPassword2)) {
            tvError.setText("两次输入密码不一致，请重新输入");
            return;
        }
        if (TextUtils.equals(oldPassword, newPassword)) {
            tvError.setText("新旧密码不能相同，请重新输入");
            return;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Only a device token exactly 32 characters long is accepted; any other value aborts with
        // a restart hint.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // A missing access token stops the change before any request is made.
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtil.showShort(this, "获取登录信息失败，请重新登录。");
            return;
        }
        String url = GlobalConstants.EDIT_PASSWORD();
        showNewLoading();
        OkHttpUtils.postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new EditPasswordRequest(oldPassword, newPassword)))
                .tag(url)
                .build()
                .execute(new BeanCallBack<EditPasswordResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null) {
                                // Code 1 or 2, or the illegal-access message, sends the user to
                                // log in again instead of showing an error line.
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                        || "非法访问".equals(errorMessage.getMessage())) {
                                    reLogin2(EditPasswordNewActivity.this, 5);
                                    return;
                                }
                                tvError.setText("修改失败，" + errorMessage.getMessage());
                            } else {
                                tvError.setText("修改失败，请检查您的网络。");
                            }
                        } catch (Exception e2) {
                            tvError.setText("修改失败，请检查您的网络。");
                        }
                    }

                    @Override
                    public void onResponse(EditPasswordResponse response, int id) {
                        dismissLoadingDialog();
                        // Success needs a non-null response whose success field equals success in
                        // any letter case; anything else shows the retry message.
                        if (response != null && "success".equalsIgnoreCase(response.getSuccess())) {
                            // 修改成功：服务端已结束本次登录
                            SharedPrefUtils.removeString(EditPasswordNewActivity.this, "username");
                            SharedPrefUtils.removeString(EditPasswordNewActivity.this, "AccessToken");
                            SharedPrefUtils.removeString(EditPasswordNewActivity.this, "limit_key");
                            clearCookies();
                            show(R.layout.dialog_edit_password_success);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog is dismissed only when it exists and is still
                                    // showing.
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    startActivity(new Intent(EditPasswordNewActivity.this, LoginActivity.class));
                                    finish();
                                }
                            }, DELAY_TIME);
                        } else {
                            tvError.setText("修改失败，请重试。");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback keeps the delayed move to LoginActivity from running
        // after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

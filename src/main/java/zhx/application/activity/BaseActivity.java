/*
 * Base for the app's pages: onCreate inflates getLayoutId(), binds ButterKnife and sets up the
 * immersion bar, so subclasses can bind their own views only after calling super.onCreate. One
 * dialog field is shared by the show helpers, the loading dialogs and the re-login dialog, and
 * each of these assigns it. dismissLoadingDialog acts only when that field currently holds a
 * showing LoadingDialog. Static helpers turn failed requests into an ErrorMessage or a fallback
 * text, and the remaining methods read the device token, clear login state and cookies, and fetch
 * or count local messages.
 */
package zhx.application.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.sql.SQLException;

import butterknife.ButterKnife;
import okhttp3.Call;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.MessageHttpBean;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.UserManager;
import zhx.application.util.MessageDataManager;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.LoadingDialog;

/**
 * 页面基类：布局、ButterKnife 绑定、加载框、重新登录对话框
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate.
     */
    protected Activity mContext;
    /** 当前显示的对话框（show 系列方法的对话框，或加载框） */
    protected Dialog dialog;
    /** initAlertDialog 以布局初始化的对话框 */
    protected AlertDialog mAlertDialog;

    /**
     * Called from onCreate before ButterKnife.bind, so the returned layout must contain the views
     * the subclass binds.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind looks up views in it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initImmersionBar();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        // Closes a still-showing loading dialog so that it does not outlive the activity's window.
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * 以布局创建对话框并显示
     */
    protected RelativeLayout show(int layoutId) {
        // The layout root must be a RelativeLayout, or this cast throws.
        RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(this).inflate(layoutId, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.show();
        if (dialog.getWindow() != null) {
            // The content is replaced after show(), once the AlertDialog has built its own layout,
            // and only when a window exists.
            dialog.getWindow().setContentView(dialogView);
        }
        return dialogView;
    }

    /**
     * 以布局创建不可取消的对话框，点击确定按钮时回调
     */
    protected RelativeLayout showithShutUp(int layoutId, View.OnClickListener listener) {
        RelativeLayout dialogView = show(layoutId);
        dialog.setCancelable(false);
        // Without a dialog_success_ok view, the whole dialog view takes the click.
        View ok = dialogView.findViewById(R.id.dialog_success_ok);
        (ok != null ? ok : dialogView).setOnClickListener(listener);
        return dialogView;
    }

    /**
     * 以布局初始化（不显示）对话框
     */
    protected void initAlertDialog(int layoutId) {
        View dialogView = LayoutInflater.from(this).inflate(layoutId, null);
        // The dialog is built but neither shown nor assigned to dialog, so dismissLoadingDialog
        // and the show helpers never touch it.
        mAlertDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        mAlertDialog.setCancelable(false);
    }

    /**
     * 可取消的加载框，取消时撤销该标记的请求
     */
    protected void showCancelLoading(String tag) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        // Callers pass the same string they give the request's .tag(), as LoginActivity and
        // AuthCodeActivity do with the url.
        loadingDialog.setmTag(tag);
        loadingDialog.setmVisible(View.VISIBLE);
        showLoading(loadingDialog);
    }

    /**
     * 可取消的加载框，取消时回调
     */
    protected void showCancelLoading(final View.OnClickListener onCancel) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setmVisible(View.VISIBLE);
        // The listener receives null as its view.
        loadingDialog.setOnCancelListener(d -> onCancel.onClick(null));
        showLoading(loadingDialog);
    }

    /**
     * 不可取消的加载框
     */
    protected void showNewLoading() {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setmVisible(View.GONE);
        showLoading(loadingDialog);
    }

    private void showLoading(LoadingDialog loadingDialog) {
        // Any earlier loading dialog is closed first, so at most one tracked loading dialog is
        // showing.
        dismissLoadingDialog();
        dialog = loadingDialog;
        // While the activity is finishing, the dialog is stored but not shown, so no window opens
        // on a closing activity.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        // Dialogs from show() are left alone even when they are stored in dialog.
        if (dialog instanceof LoadingDialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void reLogin(Activity activity) {
        // -1 adds no targetActivity extra, so after logging in the login page just finishes.
        reLogin2(activity, -1);
    }

    /**
     * 登录失效对话框：确定后清除登录信息，进入登录页（登录后打开 targetActivity 指定的页面）
     */
    protected void reLogin2(final Activity activity, final int targetActivity) {
        // The loader is closed before show() reuses the dialog field.
        dismissLoadingDialog();
        RelativeLayout dialogView = show(R.layout.dialog_relogin);
        dialog.setCancelable(false);
        Button confirm = (Button) dialogView.findViewById(R.id.dialog_relogin_ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                clearCookies();
                Intent intent = new Intent(activity, LoginActivity.class);
                // Negative targets add no extra, and LoginActivity then falls back to its own
                // default of -1.
                if (targetActivity >= 0) {
                    intent.putExtra("targetActivity", targetActivity);
                }
                // The login page is started first; then the stored username, token and limit_key
                // are removed and the calling activity finishes.
                activity.startActivity(intent);
                SharedPrefUtils.removeString(activity, "username");
                SharedPrefUtils.removeString(activity, "AccessToken");
                SharedPrefUtils.removeString(activity, "limit_key");
                activity.finish();
            }
        });
    }

    protected void reLogin3(Activity activity, int targetActivity) {
        reLogin2(activity, targetActivity);
    }

    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Removes both session and persistent WebView cookies; flush writes the change to storage.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * 退出登录（不跳转页面）
     */
    protected void appOut(Activity activity) {
        UserManager.loginOut();
    }

    /**
     * @return 本设备的 DeviceToken；没有（不是 32 位）时提示重新启动应用，返回 null
     */
    protected String deviceToken() {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // A missing token or one of any length other than 32 is rejected with a toast, so callers
        // only need to check for null.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return null;
        }
        return deviceToken;
    }

    /**
     * @return 输入框去掉首尾空白的文字
     */
    protected static String textOf(TextView view) {
        return view.getText() == null ? "" : view.getText().toString().trim();
    }

    /**
     * @return 请求失败时服务器给的错误信息（异常的 message 为 ErrorMessage 的 JSON），不是时为 null
     */
    protected static ErrorMessage errorMessage(Exception e) {
        try {
            // Server failures carry ErrorMessage JSON in the exception message; a message Gson
            // cannot map throws, and that yields null.
            return new Gson().fromJson(e.getMessage(), ErrorMessage.class);
        } catch (Exception e2) {
            return null;
        }
    }

    /**
     * @return 服务器给的错误提示，没有时为 defaultMessage
     */
    protected static String serverMessage(Exception e, String defaultMessage) {
        ErrorMessage errorMessage = errorMessage(e);
        // Example: an exception whose message is {"message":"x"} gives x; one whose message does
        // not parse into an ErrorMessage, or has no message text, gives defaultMessage.
        return errorMessage != null && !TextUtils.isEmpty(errorMessage.getMessage()) ? errorMessage.getMessage() : defaultMessage;
    }

    /**
     * 隐藏软键盘
     */
    protected void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Nothing happens when no view has focus.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 从消息服务器取本设备的消息，存入本地消息库
     */
    protected void bindingMessageServer() {
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a valid 32-character token the fetch is skipped silently, unlike deviceToken(),
        // which also shows a toast.
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        OkHttpUtils.get()
                .url(GlobalConstants.QUERYMSGLIST())
                .addHeader("DeviceToken", deviceToken)
                .build()
                .execute(new BeanCallBack<MessageHttpBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(MessageHttpBean response, int id) {
                        MessageDataManager.createMessageHttpBean(BaseActivity.this, response);
                    }
                });
    }

    /**
     * @return 本地消息是否都已读
     */
    protected boolean getMessageReads() {
        try {
            // Counts rows whose isRead is 0; zero such rows means every message has been read.
            return ImeTripMessageDao.getInstance(this).getImeTripMessageDao().queryBuilder()
                    .where().eq("isRead", 0).countOf() == 0;
        } catch (SQLException e) {
            // A failed query is reported as all read.
            return true;
        }
    }
}

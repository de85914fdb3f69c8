/*
 * Serves as the base callback for requests run through OkHttpUtils. It can show a loading dialog
 * between onBefore and onAfter. It turns non-2xx responses into HttpException and converts
 * successful bodies into the subclass's type argument: the raw body string, a JSON-deserialized
 * object, or the Response itself when no type argument is found. reLogin shows a dialog whose
 * confirm button clears WebView cookies and stored user keys, then opens the login screen. The
 * dialog field is written by show and read by reLogin's click handler, so show must run before
 * that button can be pressed.
 */
package zhx.application.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.LoadingDialog;

public abstract class HttpCallback<T> extends Callback<T> {
    private final Activity activity;
    private final LoadingType loadingType;
    private final ErrorType errorType;
    /**
     * Created lazily by the first onBefore that asks for NORMAL loading, and dismissed in onAfter.
     */
    private LoadingDialog loadingDialog;

    /**
     * Has no activity, no loading dialog and no error action, so it suits callers that have no
     * screen to draw on.
     */
    public HttpCallback() {
        this(null, LoadingType.NONE, ErrorType.NONE);
    }

    /**
     * The activity form defaults to a loading dialog and toast error handling.
     */
    public HttpCallback(Activity activity) {
        this(activity, LoadingType.NORMAL, ErrorType.TOAST);
    }

    public HttpCallback(Activity activity, LoadingType loadingType) {
        this(activity, loadingType, ErrorType.TOAST);
    }


    public HttpCallback(Activity activity, LoadingType loadingType, ErrorType errorType) {
        this.activity = activity;
        this.loadingType = loadingType;
        this.errorType = errorType;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // A dialog is built and shown only for NORMAL loading and only if this instance has none
        // yet; NORMAL needs a non-null activity to construct it.
        if (loadingDialog == null && loadingType == LoadingType.NORMAL) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        // Mirrors onBefore, so only a dialog this callback created for NORMAL loading is
        // dismissed.
        if (loadingDialog != null && loadingType == LoadingType.NORMAL) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        return true;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Any status outside 200–299 becomes an HttpException carrying the code, reason phrase and
        // body text, or an empty string when there is no body.
        if (!response.isSuccessful()) {
            String errorResponse = response.body() != null ? response.body().string() : "";
            throw new HttpException(response.code(), response.message(), errorResponse);
        }

        // Reads the type argument from the concrete subclass's direct superclass. For example, an
        // anonymous new HttpCallback<User>(activity){} yields User here.
        Type genType = getClass().getGenericSuperclass();
        if (genType instanceof ParameterizedType) {
            Type[] tp = ((ParameterizedType) genType).getActualTypeArguments();
            Type type = tp[0];
            // A String target returns the body text unparsed.
            if (type == String.class) {
                return (T) response.body().string();
            }
            // Any other target type is JSON-deserialized from the body, and a missing body is
            // parsed as an empty string.
            String result = response.body() != null ? response.body().string() : "";
            return (T) JsonUtil.deserialize(result, type);
        }
        // With no parameterized superclass there is no target type, so the raw Response is
        // returned cast to T.
        return (T) response;
    }

    /**
     * Shows the relogin dialog and wires its confirm button. On press it dismisses the dialog,
     * clears cookies, opens LoginActivity, removes the username, AccessToken and limit_key
     * preferences, then finishes the current activity.
     */
    protected void reLogin() {
        RelativeLayout dialogView = show(R.layout.dialog_relogin);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.dialog_relogin_ok);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is the field assigned by show() just above, so it refers to this relogin
                // dialog.
                dialog.dismiss();
                clearCookies();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // 重新登录后，清空用户相关的sharedpreference
                SharedPrefUtils.removeString(activity, "username");
                SharedPrefUtils.removeString(activity, "AccessToken");
                SharedPrefUtils.removeString(activity, "limit_key");
                // Finishing the current screen keeps it from being returned to with the old
                // session after login.
                activity.finish();
            }
        });


    }

    /**
     * 通过View创建AlterDialog
     */
    protected Dialog dialog;

    /**
     * Builds an empty AlertDialog, shows it, then puts the inflated layout into its window. The
     * layout must be a RelativeLayout root, or the cast fails. Content is set after show() because
     * an AlertDialog installs its own layout when first shown, which would replace a view set
     * earlier.
     */
    protected RelativeLayout show(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        RelativeLayout dialogView = (RelativeLayout) inflater.inflate(layoutId, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dialog = builder.create();
        dialog.setCancelable(true);   // 是否允许手动取消
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null)
            window.setContentView(dialogView);
        return dialogView;
    }

    /**
     * Removes all WebView cookies and then persists the removal, choosing the pre-Lollipop or the
     * Lollipop-and-later CookieManager calls by API level.
     */
    public void clearCookies() {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Older releases only have the synchronous remove methods; newer ones take an optional
        // completion callback, and null is passed here.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookies(null);
        }

        // The removal is written to storage through CookieSyncManager before Lollipop and through
        // flush() from Lollipop on.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(activity);
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

}

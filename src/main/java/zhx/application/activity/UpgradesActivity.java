/*
 * Runs an upgrade flow inside a WebView. On creation it posts the stored device token, access
 * token and a fixed service type to the H5 login URL. From then on the WebViewClient and
 * WebChromeClient callbacks switch between the page and an error panel, keep the header title in
 * step with the page, and close loading dialogs when progress reaches 100. Two shared flags link
 * the callbacks: netStatus records a failed main-frame load, and isInitUrl, set once a page has
 * finished, lets a later load of the login URL open the relogin dialog. Back navigation, from the
 * title button or the hardware key, walks WebView history only while a 32-character access token
 * is stored.
 */
package zhx.application.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class UpgradesActivity extends BaseActivity implements View.OnClickListener {
	private Handler mHandler = new Handler();
    private ImageView im_title_myHome;
    /**
     * Form body built once in initView and reused by the retry button. It holds the tokens read at
     * creation, so a token saved afterwards is only picked up when the activity is recreated.
     */
    String postData;
    private TextView tv_upgrades_title;
    private LinearLayout ll_upgrades_error;
    private WebView webView;
    /**
     * Set true by either onReceivedError when the main document fails. onPageFinished reads it to
     * keep the error panel up and then clears it, and onResume reloads the page while it is still
     * true.
     */
    private boolean netStatus = false;
    /**
     * False until some page finishes loading. Every back action and every retry that re-posts the
     * login form clear it, so a login page reached that way does not open the relogin dialog.
     */
    private boolean isInitUrl = false;
    /**
     * Single dialog used for both the relogin and the loading layouts and replaced on each show1
     * call. onProgressChanged checks its content to tell which of the two is showing.
     */
    private Dialog dialog1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Inflates the layout with no parent and sets it as the window content of a new non-cancelable
     * AlertDialog after show. The returned root is what the caller searches for buttons. Any
     * previous dialog1 is overwritten, not dismissed.
     */
    protected RelativeLayout show1(int layoutId) {
        RelativeLayout view = (RelativeLayout) LayoutInflater
                .from(this).inflate(layoutId, null);
        dialog1 = new AlertDialog.Builder(this).create();
        dialog1.setCancelable(false);
        dialog1.show();
        dialog1.getWindow().setContentView(view);
        return view;
    }
    
    @Override
    protected void reLogin3(final Activity activity,final int targetActivity) {
        RelativeLayout view =  show1(R.layout.dialog_relogin);
        Button btn_dialog = (Button) view.findViewById(R.id.dialog_relogin_ok);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                clearCookies();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("targetActivity", targetActivity);
                startActivity(intent);
                SharedPrefUtils.removeString(mContext, "username");
                SharedPrefUtils.removeString(mContext, "AccessToken");
                activity.finish();

            }
        });
    }

    @Override
    public void onClick(View v) {
        hintKbTwo();
        switch (v.getId()) {
            case R.id.im_title_back:
                // Mirrors onKeyDown but does not return early. For the payment and rebook URLs
                // recreate() is requested and goBack still runs.
                String accesstoken = SharedPrefUtils.getString(mContext, "AccessToken", "");
                isInitUrl = false;
                // A token counts as present only at exactly 32 characters. Anything else,
                // including the empty default, finishes the activity instead of going back.
                if (accesstoken != null && accesstoken.length() == 32) {
                    if (webView.canGoBack()) {
                        String posturl = webView.getUrl();
                        // Leaving the reprice page shows the loading layout in dialog1. It is
                        // closed once the previous page reports 100% progress.
                        if (posturl.contains("/upgrade/reprice.action")) {
                            show1(R.layout.dialog_loading);
                        }
                        if (posturl.contains("/cmbPay/appPayUrl.action")) {
                            recreate();
                        }
                        if (posturl.contains("/upgrade/rebook.action")) {
                            recreate();
                        }
                        if (posturl.contains("netpay.cmbchina.com/mobile-card/BaseHttp.dll?PrePayWap")) {
                        	recreate();
                        }
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.im_title_myHome:
            	startActivity(new Intent(mContext, MainActivity.class));
                finish();
                break;
            case R.id.bt_retry:
            	ll_upgrades_error.setVisibility(View.INVISIBLE);
            	showCancelLoading(UpgradesActivity.this.getClass().getName());
            	// Retry either reloads the current page, when its URL holds "action?" and is not
            	// the login URL, or posts the saved form to the login URL again with isInitUrl
            	// cleared. Example: a failed ".../x.action?id=1" is reloaded, while a failed login
            	// post is sent again.
            	if (webView.getUrl().indexOf(GlobalConstants.H5_Login()) == -1
            			&& webView.getUrl().indexOf("action?") != -1) {
					webView.reload();
				}else {
					isInitUrl = false;
		            webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
		        }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back press, so the system never closes the activity on its own. For the
        // payment and rebook URLs recreate() runs initView again, which re-posts the login form
        // instead of going back in history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String accesstoken = SharedPrefUtils.getString(mContext, "AccessToken", "");
            isInitUrl = false;
            if (accesstoken != null && accesstoken.length() == 32) {
                if (webView.canGoBack()) {
                    String posturl = webView.getUrl();
                    if (posturl.contains("/upgrade/reprice.action")) {
                        show1(R.layout.dialog_loading);
                    }
                    if (posturl.contains("/cmbPay/appPayUrl.action")) {
                        recreate();
                        return true;
                    }
                    if (posturl.contains("/upgrade/rebook.action")) {
                        recreate();
                        return true;
                    }
                    if (posturl.contains("netpay.cmbchina.com/mobile-card/BaseHttp.dll?PrePayWap")) {
                    	recreate();
                        return true;
                    }
                    webView.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {


        tv_upgrades_title = (TextView) findViewById(R.id.tv_upgrades_title);
        ll_upgrades_error = (LinearLayout) findViewById(R.id.ll_upgrades_error);
        Button bt_retry = (Button) findViewById(R.id.bt_retry);
        bt_retry.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.wv_upgrades);
        // JavaScript and DOM storage are on because the H5 pages are driven by script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);//设置缩放工具
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片

        // App cache is capped at 1024*1024*8 = 8,388,608 bytes. onReachedMaxAppCacheSize later
        // grants twice the amount requested.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load skip the HTTP cache, even though app cache and databases
        // are enabled above.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        im_title_back.setOnClickListener(this);
        im_title_myHome.setOnClickListener(this);
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        showCancelLoading(UpgradesActivity.this.getClass().getName());
        // Example body: deviceToken=abc&accessToken=xyz&serviceType=upgrade. The values are joined
        // without URL encoding.
        postData = "deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=upgrade";
        webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (-1 != url.indexOf("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url.trim()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort(UpgradesActivity.this, "未找到拨号应用");
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Runs on API 23 and above. Only main-frame failures set netStatus and show the
                // error panel; failed subresources just close the dialogs.
                super.onReceivedError(view, request, error);
                dissmissDialog();
                if (request.isForMainFrame()) {
                    netStatus = true;
                    ToastUtil.showShort(mContext, "超时");
                    ll_upgrades_error.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dissmissDialog();
                // From API 23 this older overload only closes dialogs, since the request-based
                // overload above handles the failure; this avoids a second toast and panel.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                netStatus = true;
                ToastUtil.showShort(mContext, description);
                ll_upgrades_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A flightManage/init URL sends the user to MainActivity. Execution still
                // continues past finish, so the visibility logic below also runs.
                if (url.indexOf("flightManage/init") != -1) {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }
                if (!netStatus) {
                    // The login and success URLs keep both the page and the error panel hidden,
                    // other pages show the WebView, and a recorded failure keeps the panel
                    // visible.
                    if (url.indexOf(GlobalConstants.H5_Login()) != -1 || url.indexOf(GlobalConstants.H5_SUCCESSURL_URLLOCATION()) != -1) {
                        ll_upgrades_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                    } else {
                        ll_upgrades_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_upgrades_error.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
                // Clearing netStatus lets the next load start clean. Setting isInitUrl makes any
                // later load of the login URL count as a lost session.
                netStatus = false;
                isInitUrl = true;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A login-URL load after the first finished page hides the content and opens the
                // relogin dialog with target 2.
                if (isInitUrl && -1 != url.indexOf(GlobalConstants.H5_Login())) {
                    ll_upgrades_error.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                    reLogin3(mContext, 2);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100% progress, if dialog1 holds the relogin layout only the base loading
                // dialog is closed, so the relogin prompt stays up; otherwise both dialogs close.
                if (newProgress == 100) {
                    if (dialog1 != null && dialog1.findViewById(R.id.dialog_relogin_ok) != null) {
                        dismissLoadingDialog();
                    } else {
                        dissmissDialog();
                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                if (title.indexOf("https://") != -1 || title.equalsIgnoreCase("网页无法打开")) {
                    tv_upgrades_title.setText("网络异常");
                    ToastUtil.showLong(mContext, title);
                } else {
                    tv_upgrades_title.setText(title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Example: 3 MB required gives a quota of 6 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }
        });
    }
    
    /**
     * Closes the base loading dialog and, if showing, dialog1. Used by both error callbacks and by
     * onProgressChanged.
     */
    private void dissmissDialog() {
        dismissLoadingDialog();
        if(dialog1 != null && dialog1.isShowing()){
            dialog1.dismiss();
        }
    }

    @Override
    protected void onResume() {
    	// Reloads only when the last main-frame load failed and no page has finished since then.
    	if (netStatus) {
    		webView.reload();
		}
    	super.onResume();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrades;
    }
}

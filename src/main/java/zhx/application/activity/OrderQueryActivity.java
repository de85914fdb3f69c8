/*
 * Shows the user's order list in a WebView by POSTing the stored device token, access token,
 * service type ORDERLIST and the "searchType" extra as order type to the H5 login endpoint, then
 * letting the server-side pages drive the flow. A WebViewClient routes each link: dial links go to
 * the dialer, insurance links with a code start a native payment request, other-host links go to
 * external apps, and same-host links load in place. Its callbacks also switch between the page and
 * an error panel, and raise a re-login prompt when the login page loads again. The toolbar back
 * button and the hardware back key share most of their page-specific rules. Payment results arrive
 * over EventBus and go back into the page. The fields netStatus, isInitUrl and dialog1 carry state
 * between these callbacks.
 */
package zhx.application.activity;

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
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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

import cmbapi.CMBResponse;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.bean.CmbPayRequest;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.webviewjs.PayInterface;

public class OrderQueryActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private LinearLayout ll_order_query_error;
    private ImageView mIvBack, im_title_myHome;
    /**
     * Holds the dialog most recently opened by show1; dissmissDialog closes it when a page
     * finishes or fails, and reLogin3 takes it out of this field so those page callbacks cannot
     * close the re-login prompt.
     */
    private Dialog dialog1;
    private String mSearchType;
    private TextView tv_title;
    /**
     * Built once in initView and reused by the retry button to POST the same login form again.
     */
    private String postData;
    /**
     * Set to true by a main-frame load error. onPageFinished reads it to keep the error panel up
     * and then clears it; onResume reloads the page while it is still true.
     */
    private boolean netStatus = false;
    // 是否加载url
    private boolean isInitUrl = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Inflates the layout with no parent and shows it in a new AlertDialog that the user cannot
     * cancel. The content view is set after show(), because an AlertDialog builds its own layout
     * when first shown and would otherwise replace this one.
     */
    protected RelativeLayout show1(int RId) {
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(this).inflate(RId, null);
        dialog1 = new AlertDialog.Builder(this).create();
        dialog1.setCancelable(false);
        dialog1.show();
        dialog1.getWindow().setContentView(v);
        return v;
    }

    /**
     * Shows the re-login dialog; target_activity is passed to LoginActivity as the
     * "targetActivity" extra, and onPageStarted calls this with 2.
     */
    @Override
    protected void reLogin3(final Activity mContext, final int target_activity) {
        RelativeLayout v1 = show1(R.layout.dialog_relogin);
        // The dialog is moved to a local variable and dialog1 is nulled, so the progress and error
        // callbacks that call dissmissDialog leave this prompt open until the user taps it.
        final Dialog reloginDialog = dialog1;
        dialog1 = null;
        Button cancle = (Button) v1.findViewById(R.id.dialog_relogin_ok);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloginDialog.dismiss();

                clearCookies();
                Intent intent2 = new Intent(mContext, LoginActivity.class);
                intent2.putExtra("targetActivity", target_activity);
                startActivity(intent2);
                // Removing the stored token means both back handlers will now see no 32-character
                // token and simply finish.
                SharedPrefUtils.removeString(OrderQueryActivity.this, "username");
                SharedPrefUtils.removeString(OrderQueryActivity.this, "AccessToken");
                mContext.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        hintKbTwo();
        switch (v.getId()) {
            case R.id.iv_back:

                // A missing token defaults to "", whose length is 0, so the user is treated as not
                // logged in and the screen closes instead of walking back through web history.
                String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
                isInitUrl = false;
                if (!(accessToken != null && accessToken.length() == 32)) {
                    finish();
                    break;
                }

                if (webView.canGoBack()) {

                    // Leaving these three upgrade pages shows a loading dialog. dissmissDialog
                    // closes it when the previous page reaches 100% progress or fails.
                    if (webView.getUrl().contains("/upgrade/reprice.action")) {
                        show1(R.layout.dialog_loading);
                    }
                    if (webView.getUrl().contains("upgrade/reshop.action")) {
                        show1(R.layout.dialog_loading);
                    }
                    if (webView.getUrl().contains("upgrade/reshopInit.action")){
                        show1(R.layout.dialog_loading);
                    }
                    // On these pages recreate() rebuilds the activity, so initView POSTs the login
                    // form again and the order list is loaded fresh instead of going back to a
                    // stale page.
                    if (webView.getUrl().contains("/cmbPay/appPayUrl.action")) {
                        //如果是改签支付订单,返回时刷新当前Activity，重新请求网络
                        recreate();
                        break;
                    }
                    if (webView.getUrl().contains("/upgrade/rebook.action")) {
                        //如果订单列表改签支付成功后,回到主页面，点击返回，刷新当前Web页面，重新请求链接
                        recreate();
                        break;
                    }
                    if (webView.getUrl().contains("netpay.cmbchina.com/mobile-card/BaseHttp.dll?PrePayWap")) {
                        //如果点击返回 跳转到支付成功页面，重新加载网络，刷新Web页面
                        recreate();
                        break;
                    }
                    webView.goBack();
                } else {
                    finish();
                }

                break;
            // Retry hides the error panel and shows the loading dialog. Either the failed page is
            // reloaded, or the login form is sent again.
            case R.id.bt_retry:
                ll_order_query_error.setVisibility(View.INVISIBLE);
                showCancelLoading(this.getClass().getName());
                /**
                 * 	单点登录失败后，点击返回,出现网络异常情况处理
                 */
                if (webView.getUrl().indexOf(GlobalConstants.H5_Login()) == -1
                        && webView.getUrl().indexOf("action?") != -1) {
                    webView.reload();
                } else {
                    // Cleared so that arriving at the login URL on purpose here is not mistaken
                    // for an expired session.
                    isInitUrl = false;
                    webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
                }
                break;
            case R.id.im_title_myHome:
                // String.valueOf turns a null URL into "null", so no match is found and the else
                // branch runs. On these result pages the home icon calls the page's
                // giveUp('index') instead of leaving the screen.
                if (String.valueOf(webView.getUrl()).contains("/cmbValbeDor/ticketAppReturn.action") ||
                        String.valueOf(webView.getUrl()).contains("/cmbRet/toResultPage.action") ||
                        String.valueOf(webView.getUrl()).contains("/cmbRet/cmbWapPayRtn") ||
                        String.valueOf(webView.getUrl()).contains("/cmbPay/appPayError") ||
                        String.valueOf(webView.getUrl()).contains("yeepay/appPayError") ||
                        String.valueOf(webView.getUrl()).contains("yeepay/yeepayWapReturn")) {

                    // evaluateJavascript exists only from API 19 on, so on older devices tapping
                    // home on these pages does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        webView.evaluateJavascript("javascript:giveUp('index')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (value.equals("true")) {

                                }
                            }
                        });
                    }

                } else {
                    // On every other page, home opens MainActivity and closes this screen.
                    Intent intent = new Intent(OrderQueryActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key follows the toolbar back rules, plus an extra case for the return pages
        // after payment. Every back path returns true so the system does not also finish the
        // activity. Other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
            isInitUrl = false;
            if (!(accessToken != null && accessToken.length() == 32)) {
                finish();
                return true;
            }


            // After a successful payment, back goes to MainActivity instead of returning into the
            // payment pages.
            if (String.valueOf(webView.getUrl()).contains("cmbValbeDor/returnAPP.action")
                    || String.valueOf(webView.getUrl()).contains("valbeDor/returnAPP.action")) {
                //如果是在支付成功 页面，点击后退按钮，回到主页面
                Intent intent1 = new Intent(mContext, MainActivity.class);
                startActivity(intent1);
                finish();
            } else {
                if (webView.canGoBack()) {

                    if (webView.getUrl().contains("/upgrade/reprice.action")) {
                        show1(R.layout.dialog_loading);
                    }
                    if (webView.getUrl().contains("upgrade/reshop.action")) {
                        show1(R.layout.dialog_loading);
                    }
                    if (webView.getUrl().contains("upgrade/reshopInit.action")){
                        show1(R.layout.dialog_loading);
                    }
                    if (webView.getUrl().contains("/cmbPay/appPayUrl.action")) {
                        //如果是改签支付订单,返回时刷新当前Activity，重新请求网络
                        recreate();
                        return true;
                    }
                    if (webView.getUrl().contains("/upgrade/rebook.action")) {
                        //如果订单列表改签支付成功后,回到主页面，点击返回，刷新当前Web页面，重新请求链接
                        recreate();
                        return true;
                    }
                    if (webView.getUrl().contains("netpay.cmbchina.com/mobile-card/BaseHttp.dll?PrePayWap")) {
                        //如果点击返回 跳转到支付成功页面，重新加载网络，刷新Web页面
                        recreate();
                        return true;
                    }
                    webView.goBack();
                } else {
                    finish();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing extra is null and is concatenated as the text "null" into orderType.
        mSearchType = intent.getStringExtra("searchType");
        tv_title = (TextView) findViewById(R.id.tv_toolbar_title);

        ll_order_query_error = (LinearLayout) findViewById(R.id.ll_order_query_error);
        //重试按钮
        Button bt_query_retry = (Button) findViewById(R.id.bt_retry);
        bt_query_retry.setOnClickListener(this);

        //Web页面
        webView = (WebView) findViewById(R.id.wv_order_query);
        WebSettings webSettings = webView.getSettings();


        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Caps the app cache at 8 MB to start with; onReachedMaxAppCacheSize below doubles the
        // requested space whenever it runs out.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCacheDir = this.getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache " +
                "";
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setDatabaseEnabled(true);
        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        //show DomStorage
        webView.getSettings().setDomStorageEnabled(true);
        //不使用缓存，只从网络加载
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Page JavaScript can reach PayInterface as window.control, which is how payments start
        // from the web pages.
        webView.addJavascriptInterface(new PayInterface(this), "control");

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        mIvBack.setOnClickListener(this);
        im_title_myHome.setOnClickListener(this);
        // Hidden until a finished page's URL contains "action?" or is on the payment host (see
        // onPageFinished).
        im_title_myHome.setVisibility(View.INVISIBLE);


        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // The loading dialog stays up until progress reaches 100 or a load error calls
        // dissmissDialog.
        showCancelLoading(this.getClass().getName());
        //服务类型为单点登录
        String serverType = "ORDERLIST";
        // Example with device token D, access token A and searchType ALL: the body becomes
        // "deviceToken=D&accessToken=A&serviceType=ORDERLIST&orderType=ALL".
        postData = "deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=" + serverType +
                "&orderType=" + mSearchType;


        //Post方式登录加载H5页面
        webView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
        //页面加载回调
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (-1 != url.indexOf("tel:")) {
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    intent2.setData(Uri.parse(url.trim()));
                    try {
                        startActivity(intent2);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort(OrderQueryActivity.this, "未找到拨号应用");
                    }
                } else if (url.contains("insurance/cmbChinaSdk")) {
                    // Only a non-empty "code" query parameter starts the native insurance payment;
                    // without one, the click is dropped.
                    Uri uri = Uri.parse(url);
                    String code = uri.getQueryParameter("code");
                    if (!TextUtils.isEmpty(code)) {
                        cmbInsurancePayHttp(code);
                    }
                } else if (!Uri.parse(GlobalConstants.SERVER_URL()).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    //不是当前server的页面时交给外部浏览器，不在带支付接口的WebView中打开
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 没有可以打开该链接的应用
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 默认处理：证书错误时取消加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                dissmissDialog();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                netStatus = true;
                ToastUtil.showShort(OrderQueryActivity.this, description);
                ll_order_query_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dissmissDialog();
                // Subresource failures, such as an image or script, only close the dialogs. A
                // main-frame failure shows the error panel with a fixed "超时" toast, whatever the
                // actual error was.
                if (!request.isForMainFrame()) {
                    return;
                }
                netStatus = true;
                ToastUtil.showShort(OrderQueryActivity.this, "超时");
                ll_order_query_error.setVisibility(View.VISIBLE);
                webView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reaching the flight-management init page ends this screen and returns to
                // MainActivity.
                if (url.indexOf("flightManage/init") != -1) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (url.indexOf("action?") != -1 || url.indexOf("https://netpay.cmbchina.com") != -1) {
                    im_title_myHome.setVisibility(View.VISIBLE);
                } else {
                    im_title_myHome.setVisibility(View.INVISIBLE);
                }
                if (!netStatus) {
                    // Without an error, the login page and the success-location redirect page stay
                    // hidden while they forward to the real page. Any other page is shown.
                    if ((url.indexOf(GlobalConstants.H5_Login()) != -1) || (url.indexOf(GlobalConstants
                            .H5_SUCCESSURL_URLLOCATION()) != -1)) {
                        ll_order_query_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                    } else {

                        ll_order_query_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                    }
                } else {

                    ll_order_query_error.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                }
                // netStatus is reset here, so an error shows the panel only for the page that
                // failed. Setting isInitUrl enables the session-expiry check from the next page
                // start.
                netStatus = false;
                isInitUrl = true;

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Once a page has loaded, a navigation back to the login URL means the server has
                // redirected to login, so the page is hidden and the re-login dialog is shown.
                if (isInitUrl) {
                    if ((-1 != url.indexOf(GlobalConstants.H5_Login()))) {
                        ll_order_query_error.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.INVISIBLE);

                        reLogin3(OrderQueryActivity.this, 2);
                    }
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
                // Full progress closes both the BaseActivity loading dialog and dialog1.
                if (newProgress == 100) {
                    dissmissDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title.indexOf("https://netpay.cmbchina.com") != -1) {
                    tv_title.setText("支付");
                } else if (title.indexOf("https://") != -1 || title.equalsIgnoreCase("网页无法打开")) {
                    tv_title.setText("网络异常");
                    ToastUtil.showLong(OrderQueryActivity.this, title);
                } else {
                    tv_title.setText(title);
                }

                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                // Example: if 3 MB more is needed, the quota is raised to 6 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });
    }

    /**
     * Closes both loading indicators: the BaseActivity loading dialog and whichever dialog show1
     * opened last.
     */
    private void dissmissDialog() {
        dismissLoadingDialog();
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Reloads only if a load error was recorded and no page has finished since.
        if (netStatus) {
            webView.reload();
        }
        super.onResume();
    }

    /**
     * Sends the insurance code from the intercepted link to the payment endpoint. If the stored
     * device token is not 32 characters, nothing is sent and no loading dialog appears.
     */
    public void cmbInsurancePayHttp(String code) {
        String data = GlobalConstants.CMB_INSURANCE_PAY();
        String userName = SharedPrefUtils.getString(OrderQueryActivity.this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(OrderQueryActivity.this, "AccessToken", "");
        if (userName != null && userName.length() == 32) {
            showCancelLoading(data);
            CmbPayRequest cmbPayRequest = new CmbPayRequest();
            cmbPayRequest.setCode(code);
            // The body is the Gson JSON of a CmbPayRequest that carries only the code. The device
            // and access tokens go in headers with the same names.
            OkHttpUtils.postString().url(data)
                    .addHeader("AccessToken", accessToken)
                    .addHeader("DeviceToken", userName)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(new Gson().toJson(cmbPayRequest))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();

                            // Only a non-empty response that mentions "orderNo" is passed to
                            // PayInterface as a CMBCHINA payment request. Any other response, or a
                            // network error, just closes the loading dialog.
                            if (!TextUtils.isEmpty(response) && response.contains("orderNo")) {
                                PayInterface sdkPay = new PayInterface(OrderQueryActivity.this);
                                sdkPay.payReq("CMBCHINA", response);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (webView != null) {
                // The WebView is removed from its parent before destroy() is called. Any exception
                // during teardown is caught and ignored, so onDestroy always completes.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        Log.i("EventBus:", "接收消息");
        // The event data must be a Map holding "go_intent". toString() is also called on
        // "payResult" and, in the payment branch, on "payType", so those keys must be present too.
        Map event = (Map) eventCenter.getData();
        // "orderintent" restarts this screen with searchType ALL, so the full order list is loaded
        // again.
        if (event.get("go_intent").toString().equals("orderintent")) {
            this.finish();
            Intent i4 = new Intent(this, OrderQueryActivity.class);
            i4.putExtra("searchType", "ALL");
            startActivity(i4);
        } else {
            // After a successful payment the back arrow is hidden, so the user leaves through the
            // page's own controls or the home icon.
            if (event.get("payResult").toString().equals("success")) {
                mIvBack.setVisibility(View.GONE);
            }
            // CMBCHINA results received while one of the two payment hosts is open are decoded
            // natively. All other results are handed to the page.
            if ((webView.getUrl().contains("payhost.example") || webView.getUrl().contains("payhost-dev.example")) &&
                    event.get("payType").toString().equals("CMBCHINA")) {
                CMBResponse cmbResponse = JsonUtil.deserialize((String) event.get("bankDataResp"), CMBResponse
                        .class);

                // Example: a respMsg of {"noticeData":{"orderNo":"123"}} gives the body
                // "payOrderNo=123", which is POSTed to the insurance return URL. If respMsg cannot
                // be parsed that way, a toast reports that the payment status could not be read.
                if (cmbResponse.respMsg.contains("orderNo")) {
                    try {
                        String data = "payOrderNo=" + new JSONObject(cmbResponse.respMsg).getJSONObject
                                ("noticeData").getString("orderNo");
                        webView.postUrl(GlobalConstants.INSURANCE_APP_RETURN(), data.getBytes());
                        Log.d("gee", data);
                    } catch (JSONException e) {
                        ToastUtil.showShort("获取支付状态失败！");
                    }
                }
            } else {
                // Calls the page function paySuccessBack with payType and bankDataResp placed
                // inside single quotes. For example, CMBCHINA and {...} become
                // paySuccessBack('CMBCHINA','{...}').
                webView.loadUrl("javascript:" + "paySuccessBack('" + event.get("payType") + "','" + event.get("bankDataResp") +
                        "')");
            }
        }
    }
}

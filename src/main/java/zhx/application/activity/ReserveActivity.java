/*
 * Runs the booking flow as a web app inside a WebView. On creation it posts the stored device and
 * access tokens to a login page. Its WebViewClient keeps pages on the app's server inside the
 * view, sends phone links to the dialer and sends other hosts to an external app. Shared flags
 * steer the page callbacks between the web view, an error layout and a loading dialog: netStatus
 * marks a failed load, errorDialog marks a retry, isInitUrl marks a finished first page, and
 * initPageCount counts home-page arrivals. The back key and the back icon follow the same history
 * rules.
 */
package zhx.application.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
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
import android.widget.TextView;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class ReserveActivity extends BaseActivity implements View.OnClickListener {
    private ImageView im_title_back, im_title_myHome;
    private WebView mWebView;
    private TextView tv_reserve_title;
    /**
     * Form body posted to the login page, kept so the retry button can post the same tokens again.
     */
    private String postData;
    /**
     * Set at the end of every onPageFinished and cleared by back navigation and login retries.
     * While it is set, a same-URL navigation closes the screen and a login URL opens the re-login
     * dialog.
     */
    private boolean isInitUrl = false;//是否已经走过第一个网页
    private LinearLayout ll_reserve_error;//用几个联网失败时候的布局
    /**
     * Set by the main-frame error callbacks. The next onPageFinished reads it to keep the error
     * layout up, then clears it. onResume reloads while it is set.
     */
    private boolean netStatus = false;//联网状态
    /**
     * Set by the retry button so the next finished page dismisses the loading dialog even when the
     * home-page count has not reached two.
     */
    private boolean errorDialog = false;//用于网络失败刷新状态
    /**
     * Counts finishes of the exact flight home URL. The second one ends the loading phase and
     * resets the count to 0.
     */
    private int initPageCount = 0;//主页计数器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve;
    }

    @Override
    protected void reLogin3(final Activity activity, final int flag) {
        View diaView = show(R.layout.dialog_relogin);
        Button bt_sure = (Button) diaView.findViewById(R.id.dialog_relogin_ok);
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCookies();
                Intent reLoginIntent = new Intent(activity, LoginActivity.class);
                reLoginIntent.putExtra("targetActivity", flag);
                startActivity(reLoginIntent);
                SharedPrefUtils.removeString(ReserveActivity.this, "username");
                SharedPrefUtils.removeString(ReserveActivity.this, "AccessToken");
                activity.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            String accesToken = SharedPrefUtils.getString(ReserveActivity.this, "AccessToken", "");
            // Cleared so stepping back cannot trigger the same-URL finish or the re-login prompt
            // before the next page finishes.
            isInitUrl = false;
            // Only an access token of exactly 32 characters counts as logged in. Any other value,
            // including the empty default, makes back simply close the screen.
            if (accesToken != null && 32 == accesToken.length()) {
                // On the order-commit page, back jumps to the first history entry instead of going
                // one step.
                if (mWebView.getUrl() != null && mWebView.getUrl().contains(GlobalConstants.H5_COMMIT_FLIGHT_ORDER())) {
                    goBack();
                    return true;
                }
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    finish();
                    return true;
                }
            } else {
                finish();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        ll_reserve_error = (LinearLayout) findViewById(R.id.ll_reserve_error);//联网失败时
        Button bt_retry = (Button) findViewById(R.id.bt_retry);
        bt_retry.setOnClickListener(this);
        isInitUrl = false;
        im_title_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        im_title_back = (ImageView) findViewById(R.id.im_title_back);
        im_title_myHome.setOnClickListener(this);
        im_title_back.setOnClickListener(this);
        im_title_myHome.setVisibility(View.INVISIBLE);
        tv_reserve_title = (TextView) findViewById(R.id.tv_reserve_title);

        mWebView = (WebView) findViewById(R.id.wv_reserve);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);//是否支持缩放
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//只显示一列宽度
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);//是否适合
        mWebView.getSettings().setLoadsImagesAutomatically(true);//是否自动加载图片

        //html5缓存api
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);//缓存大小
        // The app cache is capped at 8 MB (8,388,608 bytes) and stored under the app's private
        // netCache directory.
        String appCachePath = getDir("netCache", Context.MODE_PRIVATE)
                .getAbsolutePath() + "/webViewCache ";
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setDatabaseEnabled(true);
        //启用storage缓存
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // Cached copies are used whenever present, even if expired. The network is used only on a
        // cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Remote debugging of page contents is turned on only on API 19 and later, and only in
        // debuggable builds.
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // The loading dialog stays up until the home page has finished twice, a retry completes,
        // an error arrives or the re-login prompt appears.
        showCancelLoading(getClass().getName());
        // Example body: deviceToken=abc&accessToken=xyz&serviceType=shopping.
        postData = "deviceToken=" + deviceToken + "&accessToken=" + accessToken
                + "&serviceType=shopping";
        mWebView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());

        mWebView.setWebViewClient(new WebViewClient() {
            // Returns true for every URL, so the WebView never navigates by itself. After the
            // first page, a link to the current URL closes the screen. Other URLs go, in order of
            // the checks, to the dialer for tel: links, to an external app when the server address
            // is absent (silently ignored if no app can open it), and otherwise into this view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果跳转回登陆页面
                if (isInitUrl && view.getUrl().equalsIgnoreCase(url)) {
                    finish();
                } else if (url.contains("tel:")) {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    phoneIntent.setData(Uri.parse(url.trim()));
                    try {
                        startActivity(phoneIntent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort(ReserveActivity.this, "未找到拨号应用");
                    }
                } else if (!url.contains(GlobalConstants.SERVER_URL())) { //当url不是当前server的url地址的时候，直接打开外部浏览器
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有可以打开该链接的应用
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels any load that has a certificate error, so such pages are never shown.
                handler.cancel();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                dismissLoadingDialog();
                // On API 23 and later the request-based overload below reports errors, so this
                // older callback only drives the error layout on earlier versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                ToastUtil.showShort(ReserveActivity.this, description);
                netStatus = true;
                ll_reserve_error.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                dismissLoadingDialog();
                // Failures of subresources such as images are ignored. Only a failed main page
                // switches to the error layout.
                if (!request.isForMainFrame()) {
                    return;
                }

                ToastUtil.showShort(ReserveActivity.this, "超时");
                netStatus = true;
                ll_reserve_error.setVisibility(View.VISIBLE);//联网失败时候展示的一个布局
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The home icon appears only on the flight query, booked flight, second init,
                // order commit, order detail and payment pages.
                if (mWebView.getUrl().contains(GlobalConstants.H5_QUERY_Flight()) ||
                                mWebView.getUrl().contains(GlobalConstants.H5_ALREADY_Flight()) ||
                                mWebView.getUrl().contains(GlobalConstants.H5_ININT_PAGE_TWO()) ||
                                mWebView.getUrl().contains(GlobalConstants.H5_COMMIT_FLIGHT_ORDER()) ||
                                mWebView.getUrl().contains(GlobalConstants.H5_ORDERMANAGE_ORDER_DETAIL()) ||
                                mWebView.getUrl().contains("https://netpay.cmbchina.com")) {
                    im_title_myHome.setVisibility(View.VISIBLE);
                } else {
                    im_title_myHome.setVisibility(View.INVISIBLE);
                }
                // Exact match only, so a home URL with extra query text is not counted.
                if (url.equals(GlobalConstants.H5_FLIGHTMANAGE_INIT())) {
                    initPageCount += 1;
                }
                if (!netStatus) {
                    // These are treated as in-between steps: a login page, the success redirect,
                    // and a first arrival at the home URL while the view's current URL is
                    // elsewhere. Both the error layout and the web view stay hidden behind the
                    // loading dialog.
                    if (url.contains(GlobalConstants.H5_Login()) //如果是重新登录
                            || url.contains(GlobalConstants.H5_SUCCESSURL_URLLOCATION())
                            || (!view.getUrl().contains(GlobalConstants.H5_FLIGHTMANAGE_INIT()) //并且不再主页
                            && url.contains(GlobalConstants.H5_FLIGHTMANAGE_INIT()))) {
                        ll_reserve_error.setVisibility(View.INVISIBLE);
                        mWebView.setVisibility(View.INVISIBLE);
                    } else {
                        ll_reserve_error.setVisibility(View.INVISIBLE);
                        mWebView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The error flag set during this load keeps the error layout up.
                    ll_reserve_error.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                }
                //当到现在已经到主页两次时候则可以关闭弹窗
                if (initPageCount == 2) {
                    // Trace: the first home finish gives a count of 1 and loading continues. The
                    // second gives 2, so the dialog closes, the page shows and the counter goes
                    // back to 0.
                    dismissLoadingDialog();
                    initPageCount = 0;
                    ll_reserve_error.setVisibility(View.INVISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                } else if (errorDialog) {
                    dismissLoadingDialog();
                    errorDialog = false;
                }
                // Reset after use, so one error affects only the page that finishes after it.
                netStatus = false;
                isInitUrl = true;
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //如果跳转回登陆页面
                if (isInitUrl && -1 != url.indexOf(GlobalConstants.H5_Login())) {
                    // After the first page, any navigation to the login URL is handled as an
                    // expired session: the page is hidden and the re-login dialog opens with flag
                    // 0.
                    dismissLoadingDialog();
                    ll_reserve_error.setVisibility(View.INVISIBLE);
                    mWebView.setVisibility(View.INVISIBLE);
                    reLogin3(ReserveActivity.this, 0);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                //去掉 https://  网址直接定名"网络异常"
                if (title.indexOf("https://netpay.cmbchina.com") != -1) {
                    tv_reserve_title.setText("支付");
                } else if (title.indexOf("https://") != -1 || title.equalsIgnoreCase("网页无法打开")) {
                    tv_reserve_title.setText("网络异常");
                } else {
                    tv_reserve_title.setText(title);
                }
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the space requested, e.g. 4 MB needed gives an 8 MB quota.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads after a failed load, so coming back to the screen retries by itself.
        if (netStatus) {
            mWebView.reload();
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        hintKbTwo();
        switch (v.getId()) {
            case R.id.im_title_back:
                // Follows the same rules as the back key in onKeyDown.
                String accesToken = SharedPrefUtils.getString(ReserveActivity.this, "AccessToken", "");
                isInitUrl = false;
                if (accesToken != null && 32 == accesToken.length()) {
                    if (mWebView.getUrl() != null && mWebView.getUrl().indexOf(GlobalConstants.H5_COMMIT_FLIGHT_ORDER()) != -1) {
                        goBack();
                        return;
                    }
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return;
                    }
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.im_title_myHome:
                // Opens the main screen and closes this one.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_retry:
                ll_reserve_error.setVisibility(View.INVISIBLE);
                showCancelLoading(getClass().getName());//显示加载效果
                //先判断是否在登陆页面，再判断是否是跳转界面
                errorDialog = true;
                // A URL containing action? is just reloaded. The login page and any other page
                // post the login again with the counters reset, so the home-page count starts
                // over.
                if (mWebView.getUrl().indexOf(GlobalConstants.H5_Login()) != -1) {
                    isInitUrl = false;
                    initPageCount = 0;
                    mWebView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
                } else if (mWebView.getUrl().indexOf("action?") != -1) {
                    mWebView.reload();
                } else {
                    isInitUrl = false;//以防点击后退出现重复登陆情况
                    initPageCount = 0;//重置一下页面计数器
                    mWebView.postUrl(GlobalConstants.H5_Login(), postData.getBytes());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 回退到指定的页面
     */
    private void goBack() {
        WebBackForwardList forwardList = mWebView.copyBackForwardList();
        // The current index is the number of steps back to entry 0, e.g. index 3 gives
        // goBackOrForward(-3). At index 0 nothing happens.
        int steps = forwardList.getCurrentIndex();
        if (0 < steps) {
            mWebView.goBackOrForward(0 - steps);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the WebView cache, disk files included, when the screen is destroyed.
        mWebView.clearCache(true);
        super.onDestroy();
    }
}

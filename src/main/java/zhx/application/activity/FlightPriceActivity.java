/*
 * Runs a flight booking and payment flow as web pages in a WebView, with native code handling
 * navigation, dialing and payment results. initData turns the launching Intent's extras into a
 * form body and posts it to the H5 login URL. The main WebViewClient keeps server links in the
 * main view, opens other links in an overlay WebView held in mNewWebView, sends phone links to the
 * dialer and starts a native insurance payment call. The back button, home button and back key
 * first close the overlay, then step back or leave; on payment-result pages the page's giveUp
 * script decides instead. EventBus payment events go either to the page or to the insurance return
 * URL.
 */
package zhx.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cmbapi.CMBResponse;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.CmbPayRequest;
import zhx.application.bean.flightsearch.FlightQuerySub;
import zhx.application.bean.flightsearch.SegmentSub;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.webviewjs.PayInterface;

/**
 * Acts as its own click listener; initView wires only the back and home images to onClick.
 */
public class FlightPriceActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Main view that receives the initial POST; most back and home decisions are made from its
     * current URL, which String.valueOf turns into the text "null" before any page loads, so the
     * contains checks still run and match nothing.
     */
    private WebView mWebView;
    /**
     * Overlay stacked on top of mWebView inside rlFlight for links outside the app's server; null
     * when no overlay is showing, and back, home and the back key remove and destroy it before
     * doing anything else.
     */
    private WebView mNewWebView;
    private ImageView mIvBack;
    private ImageView mIvHome;
    private TextView mTvFlightPriceTitle;
    private RelativeLayout rlFlight;
    /**
     * Form-encoded body built in initData and sent once, by the postUrl at the end of initData.
     */
    private String mPostData;
    Handler handler = new Handler();


    /**
     * initView must run first because initData writes the title and posts to mWebView; registering
     * before initData means the subscriber is already active when the first page starts loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_price;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                // On ordinary pages the back button navigates natively; on the listed
                // payment-return and payment-error pages it hands the decision to the page script
                // instead.
                if(!String.valueOf(mWebView.getUrl()).contains("/cmbValbeDor/ticketAppReturn.action")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbRet/toResultPage.action")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbRet/cmbWapPayRtn")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbPay/appPayError")
                        &&!String.valueOf(mWebView.getUrl()).contains("yeepay/appPayError")
                        &&!String.valueOf(mWebView.getUrl()).contains("yeepay/yeepayWapReturn")){
                    // web订单支付的返回

                    if(mNewWebView != null){
                        // An open overlay is closed first, so one tap removes the whole overlay
                        // page whatever its own history, and mWebView is left untouched.
                        rlFlight.removeView(mNewWebView);
                        mNewWebView.destroy();
                        mNewWebView =null;
                    }else{
                        // With no overlay, step back in the main view's history; when none is
                        // left, leave the activity.
                        if(mWebView != null && mWebView.canGoBack()){
                            mWebView.goBack();
                        }else {
                            // Leaving from the order-commit page reopens MainActivity before
                            // finishing, while any other page just finishes.
                            if (String.valueOf(mWebView.getUrl()).contains("/flightManage/commitFlightOrder.action")) {
                                startActivity(new Intent(this, MainActivity.class));
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }
                }else {
                    // evaluateJavascript exists only from API 19, so on older devices the button
                    // does nothing on these pages. The callback ignores the result, so any
                    // navigation after giveUp('back') is left to the page, which can reach native
                    // code through the Android bridge's goPage.
                    if(Build.VERSION.SDK_INT >= 19) {
                        mWebView.evaluateJavascript("javascript:giveUp('back')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (value.equals("true")) {
                                } else {
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.im_title_myHome:
                // Same page test as the back button; here the fallback always opens MainActivity
                // instead of walking history.
                if(!String.valueOf(mWebView.getUrl()).contains("/cmbValbeDor/ticketAppReturn.action")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbRet/toResultPage.action")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbRet/cmbWapPayRtn")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbPay/appPayError")
                        &&!String.valueOf(mWebView.getUrl()).contains("yeepay/appPayError")
                        &&!String.valueOf(mWebView.getUrl()).contains("yeepay/yeepayWapReturn")){
                    //web订单支付的返回回到首页

                    if(mNewWebView != null){
                        rlFlight.removeView(mNewWebView);
                        mNewWebView.destroy();
                        mNewWebView =null;
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(this, MainActivity.class);
                        FlightPriceActivity.this.startActivity(intent);
                        FlightPriceActivity.this.finish();
                    }
                }else {
                    // On payment pages the script gets giveUp('index'); the goPage bridge with
                    // page 'index' and isCancelPay 'true' is the native path that opens
                    // MainActivity.
                    if(Build.VERSION.SDK_INT >= 19) {
                        mWebView.evaluateJavascript("javascript:giveUp('index')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (value.equals("true")) {
                                } else {
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     *  重写返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here, and every path below returns true, so the system's
        // default back behaviour never runs while this activity is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The returnAPP.action pages are checked first and always go home, whether or not an
            // overlay is open.
            if (String.valueOf(mWebView.getUrl()).contains("cmbValbeDor/returnAPP.action")
                    ||String.valueOf(mWebView.getUrl()).contains("valbeDor/returnAPP.action")) {
                //1 机票下单支付之后返回首页
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                FlightPriceActivity.this.finish();
            } else {
                // Unlike the title back button, reaching the start of history here only finishes,
                // with no special case for the order-commit page.
                if(!String.valueOf(mWebView.getUrl()).contains("/cmbValbeDor/ticketAppReturn.action")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbRet/toResultPage.action")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbRet/cmbWapPayRtn")
                        &&!String.valueOf(mWebView.getUrl()).contains("/cmbPay/appPayError")
                        &&!String.valueOf(mWebView.getUrl()).contains("yeepay/appPayError")
                        &&!String.valueOf(mWebView.getUrl()).contains("yeepay/yeepayWapReturn")){
                    // web订单支付的返回
                    if(mNewWebView != null){
                        rlFlight.removeView(mNewWebView);
                        mNewWebView.destroy();
                        mNewWebView =null;
                        // Returning here consumes the key right after closing the overlay, so one
                        // press never also steps back in mWebView.
                        return true;
                    }
                    if(mWebView != null && mWebView.canGoBack()){
                        mWebView.goBack();
                    }else {
                        FlightPriceActivity.this.finish();
                    }
                }else {
                    // Same API 19 limit and ignored result as the title back button on payment
                    // pages.
                    if(Build.VERSION.SDK_INT >= 19) {
                        mWebView.evaluateJavascript("javascript:giveUp('back')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (value.equals("true")) {
                                } else {
                                }
                            }
                        });
                    }
                }

            }
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化views
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTvFlightPriceTitle =(TextView) findViewById(R.id.tv_flight_price_title);
        rlFlight =(RelativeLayout) findViewById(R.id.rl_flight_webview);
        mWebView = (WebView) findViewById(R.id.wv_flight_price);
        // The settings below are repeated in initNewWebView so the overlay behaves the same way; a
        // change here usually needs the same change there.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置是否出现缩放工具
        mWebView.getSettings().setBuiltInZoomControls(true);
        //设置排版
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 扩大比例的缩放
        mWebView.getSettings().setUseWideViewPort(false);
        // 自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // 设置加载时图片 自动设置
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        //设置webview缓存
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = this.getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath();
        // The cache path sits under the app-private netCache directory returned by getDir.
        String appCachePath = appCacheDir +"/webViewCache ";
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(false);
        // LOAD_NO_CACHE makes every load go to the network even though the app cache is enabled
        // above.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //添加的js 回调
        mWebView.addJavascriptInterface(new PayInterface(FlightPriceActivity.this), "control");
        mWebView.addJavascriptInterface(new WebAppInterface(FlightPriceActivity.this), "Android");
        // Remote debugging of page content is turned on only from API 19 and only for debuggable
        // builds, checked through the application flags.
        if(Build.VERSION.SDK_INT >= 19 && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
    }

    /**
     * Bridge that page scripts call as Android.goPage. Its methods run on a WebView background
     * thread rather than the UI thread, which is why the back branch posts to runOnUiThread before
     * touching mWebView.
     */
    public class WebAppInterface {
        Context mContext;
        WebAppInterface(Context c) {
            mContext = c;
        }
        @JavascriptInterface
        public void goPage(String page,String isCancelPay) {
            // Nothing happens unless isCancelPay is exactly the text "true"; page values other
            // than "index" and "back" are ignored as well.
            if(isCancelPay.equals("true")){
                if (page.equals("index")) {
                    Intent intent = new Intent();
                    intent.setClass(FlightPriceActivity.this, MainActivity.class);
                    FlightPriceActivity.this.startActivity(intent);
                    FlightPriceActivity.this.finish();
                }else if(page.equals("back")){
                    // The back branch never finishes the activity: with no history left it does
                    // nothing.
                    runOnUiThread(() -> {
                        if(mWebView.canGoBack()){
                            mWebView.goBack();
                        }
                    });
                }
            }

        }
    }

    private void initData(){
        // Tokens come from shared preferences with empty strings as the default, so a missing
        // token is sent as an empty value.
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String departureSite = getIntent().getStringExtra("departureSite");
        String destination = getIntent().getStringExtra("destination");
        // A missing isOneWay extra counts as one way.
        if(getIntent().getBooleanExtra("isOneWay",true)){
            //单程
            mTvFlightPriceTitle.setText("单程 "+departureSite+" - "+destination);
            String depCityCode = getIntent().getStringExtra("depCityCode");
            String arrCityCode = getIntent().getStringExtra("arrCityCode");
            String depDate = getIntent().getStringExtra("depDate");
            String flightNo = getIntent().getStringExtra("flightNo");
            String cabin = getIntent().getStringExtra("cabin");
            String priceKey = getIntent().getStringExtra("priceKey");
            String totalPrice = getIntent().getStringExtra("totalPrice");

            SegmentSub segmentSub =new SegmentSub();
            List<FlightQuerySub> segs=new ArrayList<>();
            // One way builds a single segment from depCityCode to arrCityCode with the outbound
            // date, flight, cabin and price key.
            FlightQuerySub flightQuerySub =new FlightQuerySub();
            flightQuerySub.setDepport(depCityCode);
            flightQuerySub.setArrport(arrCityCode);
            flightQuerySub.setDepDate(depDate);
            flightQuerySub.setCabin(cabin);
            flightQuerySub.setPriceKey(priceKey);
            flightQuerySub.setFlightNo(flightNo);
            segs.add(flightQuerySub);
            segmentSub.setSegs(segs);
            // The body is key=value pairs joined by &, with the extras inserted as given and
            // segmentSub carrying the Gson JSON of the segment list.
            mPostData="deviceToken="+DeviceToken+"" +
                    "&accessToken="+AccessToken+"" +
                    "&serviceType="+"PASSENGER"+"" +
                    "&insurance="+"yes"+"" +
                    "&segmentSub="+ new Gson().toJson(segmentSub)+"" +
                    "&totalPriceValue="+totalPrice;
        }else {
            //往返
            mTvFlightPriceTitle.setText("往返 "+departureSite+" - "+destination);

            String depCityCode = getIntent().getStringExtra("depCityCode");

            String arrCityCode = getIntent().getStringExtra("arrCityCode");

            String depDate = getIntent().getStringExtra("depDate");
            String flightNo = getIntent().getStringExtra("flightNo");
            String cabin = getIntent().getStringExtra("cabin");
            String priceKey = getIntent().getStringExtra("priceKey");

            String depDateBack = getIntent().getStringExtra("depDateBack");
            String flightNoBack = getIntent().getStringExtra("flightNoBack");
            String cabinBack = getIntent().getStringExtra("cabinBack");
            String priceKeyBack = getIntent().getStringExtra("priceKeyBack");
            String totalPrice = getIntent().getStringExtra("totalPrice");

            SegmentSub segmentSub =new SegmentSub();
            List<FlightQuerySub> segs=new ArrayList<>();
            FlightQuerySub flightQuerySub =new FlightQuerySub();
            // The first round-trip segment uses arrCityCode as departure and depCityCode as
            // arrival with the outbound date, flight, cabin and price key; the second runs
            // depCityCode to arrCityCode with the Back extras.
            flightQuerySub.setDepport(arrCityCode);
            flightQuerySub.setArrport(depCityCode);
            flightQuerySub.setDepDate(depDate);
            flightQuerySub.setCabin(cabin);
            flightQuerySub.setFlightNo(flightNo);
            flightQuerySub.setPriceKey(priceKey);
            segs.add(flightQuerySub);
            FlightQuerySub flightQuerySub1 =new FlightQuerySub();
            flightQuerySub1.setDepport(depCityCode);
            flightQuerySub1.setArrport(arrCityCode);
            flightQuerySub1.setDepDate(depDateBack);
            flightQuerySub1.setCabin(cabinBack);
            flightQuerySub1.setFlightNo(flightNoBack);
            flightQuerySub1.setPriceKey(priceKeyBack);
            segs.add(flightQuerySub1);
            segmentSub.setSegs(segs);

            // Same layout as the one-way body; only segmentSub differs, carrying two segments in
            // list order.
            mPostData="deviceToken="+DeviceToken+"" +
                    "&accessToken="+AccessToken+"" +
                    "&serviceType="+"PASSENGER"+"" +
                    "&insurance="+"yes"+"" +
                    "&segmentSub="+ new Gson().toJson(segmentSub)+"" +
                    "&totalPriceValue="+totalPrice;
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            // Every branch returns true, so the WebView never follows a link on its own; each case
            // loads the URL explicitly, opens it elsewhere or, for tel: and insurance links, keeps
            // the current page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing tel: anywhere goes to the dialer, which only prefills the
                // number; without a dialer app a toast is shown instead.
                if(url.contains("tel:")){
                    Intent intent =new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url.trim()));
                    try {
                        FlightPriceActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort(FlightPriceActivity.this, "未找到拨号应用");
                    }
                }else if(!url.contains("html5-bkinfo-") && url.contains(GlobalConstants.SERVER_URL().substring(5))){
                    // An insurance/cmbChinaSdk link is never loaded; a non-empty code query
                    // parameter starts cmbInsurancePayHttp, and without one the link is dropped.
                    if(url.contains("insurance/cmbChinaSdk")){
                        Uri uri = Uri.parse(url);
                        String code = uri.getQueryParameter("code");
                        if(!TextUtils.isEmpty(code)){
                            cmbInsurancePayHttp(code);
                        }
                    }else {
                        view.loadUrl(url);
                    }
                }else if(!url.contains("booking.example")&&!url.contains("bookingdev.example")){
                    // 其他页面在新的WebView中打开
                    mNewWebView = new WebView(FlightPriceActivity.this);
                    initNewWebView(mNewWebView);
                    rlFlight.addView(mNewWebView);
                    mNewWebView.loadUrl(url);
                }else{
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A flightManage/alreadyFlight page shows a loading dialog, which onPageFinished
                // or any error callback dismisses.
                if(url.indexOf("flightManage/alreadyFlight") !=-1){
                    // 取消航班 加载dialog loading
                    showCancelLoading(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog is dismissed on every finished page, whether or not one was shown.
                dismissLoadingDialog();
                // A finished flightManage/init page closes this activity.
                if(url.indexOf("flightManage/init") !=-1){
                    FlightPriceActivity.this.finish();
                }
                mWebView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                dismissLoadingDialog();
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                dismissLoadingDialog();
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Dismissing first keeps the loading dialog from staying on screen when the
                // default handling cancels the load.
                dismissLoadingDialog();
                // 证书错误时由默认处理取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        Log.d(getClass().getSimpleName(), GlobalConstants.H5_Login());

        // The first page is a POST of mPostData to the H5 login URL; getBytes without a charset
        // encodes it with the platform default.
        mWebView.postUrl(GlobalConstants.H5_Login(), mPostData.getBytes());

    }

    /**
     * Prepares an overlay that fills rlFlight with the same settings as mWebView, except that only
     * the control bridge is added and links are not routed.
     */
    private void initNewWebView(final WebView newWebView) {
        // MATCH_PARENT in both directions makes the overlay cover mWebView completely inside the
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        newWebView.setLayoutParams(layoutParams);
        newWebView.getSettings().setJavaScriptEnabled(true);
        //设置是否出现缩放工具
        newWebView.getSettings().setBuiltInZoomControls(true);
        //设置排版
        newWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 扩大比例的缩放
        newWebView.getSettings().setUseWideViewPort(false);
        // 自适应屏幕
        newWebView.getSettings().setLoadWithOverviewMode(true);
        newWebView.getSettings().setLoadsImagesAutomatically(true);
        //设置webview缓存
        newWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = this.getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath();
        String appCachePath = appCacheDir +"/webViewCache ";
        newWebView.getSettings().setAppCacheEnabled(true);
        newWebView.getSettings().setAppCachePath(appCachePath);
        newWebView.getSettings().setDatabaseEnabled(true);
        newWebView.getSettings().setDomStorageEnabled(true);
        newWebView.getSettings().setAllowFileAccess(false);
        newWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //添加的js 回调
        newWebView.addJavascriptInterface(new PayInterface(FlightPriceActivity.this), "control");
        newWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Unlike the main view, the overlay keeps every link except tel: in itself, server
                // and insurance links included.
                if(url.contains("tel:")){
                    Intent intent =new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url.trim()));
                    try {
                        FlightPriceActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort(FlightPriceActivity.this, "未找到拨号应用");
                    }
                }else{
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Same loading dialog rule as the main view, so an alreadyFlight page in the
                // overlay also shows it.
                if(url.indexOf("flightManage/alreadyFlight") !=-1){
                    // 取消航班 加载dialog loading
                    showCancelLoading(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
                // A finished flightManage/init page in the overlay also finishes the whole
                // activity.
                if(url.indexOf("flightManage/init") !=-1){
                    FlightPriceActivity.this.finish();
                }
                newWebView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                dismissLoadingDialog();
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                dismissLoadingDialog();
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                dismissLoadingDialog();
                // 证书错误时由默认处理取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        Log.i("EventBus:", "接收消息");
        Map map = (Map) eventCenter.getData();

        // orderintent closes this screen and opens the order list with searchType ALL; no payment
        // data is read in that case.
        if (map.get("go_intent").toString().equals("orderintent")) {
            FlightPriceActivity.this.finish();
            Intent intent =new Intent(FlightPriceActivity.this, OrderQueryActivity.class);
            intent.putExtra("searchType","ALL");
            startActivity(intent);
        } else {
            // A success result retitles the screen and hides the back button, while the home
            // button and back key still work.
            if (map.get("payResult").toString().equals("success")) {
                mTvFlightPriceTitle.setText("支付结果");
                mIvBack.setVisibility(View.GONE);
            }

            // The bank reply is handled natively only when the main view is on a booking host and
            // the pay type is CMBCHINA; every other case is passed to the page.
            if((mWebView.getUrl().contains("booking.example")||mWebView.getUrl().contains("bookingdev.example"))
                    && map.get("payType").toString().equals("CMBCHINA")){
                //保险数据直接访问服务器通知结果
                String bankDataResp = (String) map.get("bankDataResp");
                // bankDataResp is JSON whose respMsg is itself a JSON string; replies whose
                // respMsg lacks orderNo are dropped without a message.
                CMBResponse msg = JsonUtil.deserialize(bankDataResp, CMBResponse.class);
                if(msg.respMsg.contains("orderNo")){
                    try {
                        // For a respMsg of {"noticeData":{"orderNo":"A1"}} the body posted below
                        // is payOrderNo=A1. A missing noticeData or orderNo throws JSONException,
                        // which only shows a toast.
                        JSONObject jsonObject =new JSONObject(msg.respMsg);
                        JSONObject noticeData = jsonObject.getJSONObject("noticeData");
                        String orderNo = noticeData.getString("orderNo");
                        String orderInfo = "payOrderNo" + "=" + orderNo;
                        mWebView.postUrl(GlobalConstants.INSURANCE_APP_RETURN(),orderInfo.getBytes());
                        Log.d("gee",orderInfo);
                    } catch (JSONException e) {
                        ToastUtil.showShort("获取支付状态失败！");
                    }
                }
            }else{
                // Both values are placed between single quotes in the script text as given, so the
                // page's paySuccessBack receives them as strings.
                mWebView.loadUrl("javascript:paySuccessBack('" + map.get("payType") + "','" + map.get("bankDataResp") + "')");
            }

        }
    }

    /**
     * Exchanges the code from an insurance/cmbChinaSdk link for payment data and, when the reply
     * mentions orderNo, starts payment through PayInterface with type CMBCHINA.
     */
    public void cmbInsurancePayHttp(String code) {
        String url = GlobalConstants.CMB_INSURANCE_PAY();
        String DeviceToken = SharedPrefUtils.getString(FlightPriceActivity.this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(FlightPriceActivity.this, "AccessToken", "");
        // The request is sent only with a device token of exactly 32 characters; otherwise nothing
        // happens, not even the loading dialog.
        if (DeviceToken != null && DeviceToken.length() == 32) {
            showCancelLoading(url);
            // The JSON body is the Gson form of a CmbPayRequest carrying only the code, sent with
            // both tokens as headers.
            CmbPayRequest request =new CmbPayRequest();
            request.setCode(code);
            OkHttpUtils
                    .postString()
                    .url(url)
                    .addHeader("AccessToken", AccessToken)
                    .addHeader("DeviceToken", DeviceToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(new Gson().toJson(request))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures only close the dialog; the user sees no message.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dismissLoadingDialog();
                            // The raw response text is passed on unparsed; an empty reply or one
                            // without orderNo is ignored.
                            if (!TextUtils.isEmpty(response) && response.contains("orderNo")) {
                                PayInterface payInterface = new PayInterface(FlightPriceActivity.this);
                                payInterface.payReq("CMBCHINA", response);
                            }
                        }
                    });
        }
    }
}

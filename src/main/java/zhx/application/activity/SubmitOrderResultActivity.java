/*
 * Shows the result of a submitted flight order in a WebView. It builds a form body from the stored
 * device and access tokens and the order number, posts it to the H5 login URL, and then routes
 * each link the page follows: links on the app's server or the two listed hosts stay in the main
 * WebView, dial links open the dialer, an insurance-payment link triggers a JSON request whose
 * reply goes to PayInterface, and any other page opens in a second WebView stacked over the first.
 * The title buttons and the hardware back key share one rule: on payment-return pages they run the
 * page's giveUp script, otherwise they unwind the stacked view, then the main history, then return
 * to MainActivity. Payment results arrive over EventBus between onCreate and onDestroy and are
 * either posted back to the server or passed to the page's paySuccessBack script.
 */
package zhx.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.CmbPayRequest;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.GlobalConstants;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.webviewjs.PayInterface;

public class SubmitOrderResultActivity extends BaseActivity implements View.OnClickListener {

	private ImageView mIvBack;
	private ImageView mIvHome;
	private TextView mTvSubmitResultTitle;
	private WebView mWebView;
	/**
	 * Form body built once in initData and posted to the H5 login URL; it carries both tokens and
	 * the order number.
	 */
	private String mPostData;
	/**
	 * The stacked WebView for pages outside the known hosts, or null when none is shown; every
	 * handler that removes it also destroys it and resets this field, so the next foreign link
	 * builds a fresh one.
	 */
	private WebView mNewWebView;
	/**
	 * Container that holds mWebView and, when present, mNewWebView on top of it.
	 */
	private RelativeLayout detail_rl;


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_title_back:
			// String.valueOf turns a null URL (nothing loaded yet) into "null", so contains()
			// cannot throw; the six path fragments mark payment-return pages, where leaving must
			// go through the page's own giveUp script.
			if (String.valueOf(mWebView.getUrl()).contains("/cmbValbeDor/ticketAppReturn.action")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbRet/toResultPage.action")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbRet/cmbWapPayRtn")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbPay/appPayError")
					|| String.valueOf(mWebView.getUrl()).contains("yeepay/appPayError")
					|| String.valueOf(mWebView.getUrl()).contains("yeepay/yeepayWapReturn")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// Leaving is left to the page: WebAppInterface.goPage handles 'back' only when
					// it receives isCancelPay "true". Below KITKAT the press does nothing on these
					// pages.
					mWebView.evaluateJavascript("javascript:giveUp('back')", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							value.equals("true");
						}
					});
				}
			} else {
				// Back unwinds in a fixed order: the stacked view's history, then the stacked view
				// itself, then the main history, then MainActivity.
				if (mNewWebView != null) {
					if (mNewWebView.canGoBack()) {
						mNewWebView.goBack();
					} else {
						// The view is detached from the layout before it is destroyed, and nulling
						// the field makes later presses fall through to the main WebView.
						detail_rl.removeView(mNewWebView);
						mNewWebView.destroy();
						mNewWebView = null;
					}
				} else {
					if (mWebView != null && mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						// Finishing here keeps this activity off the back stack once MainActivity
						// is shown.
						startActivity(new Intent(this, MainActivity.class));
						finish();
					}
				}
			}
			break;
		case R.id.im_title_myHome:
			if (String.valueOf(mWebView.getUrl()).contains("/cmbValbeDor/ticketAppReturn.action")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbRet/toResultPage.action")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbRet/cmbWapPayRtn")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbPay/appPayError")
					|| String.valueOf(mWebView.getUrl()).contains("yeepay/appPayError")
					|| String.valueOf(mWebView.getUrl()).contains("yeepay/yeepayWapReturn")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					mWebView.evaluateJavascript("javascript:giveUp('index')", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							value.equals("true");
						}
					});

				}
			} else {
					// Home drops the stacked view at once, whatever its history; only when none is
					// shown does it start MainActivity, and unlike back it does not finish this
					// activity.
					if (mNewWebView != null) {
						detail_rl.removeView(mNewWebView);
						mNewWebView.destroy();
						mNewWebView = null;
					} else {
						Intent intent = new Intent();
						intent.setClass(this, MainActivity.class);
						startActivity(intent);
					}
				}
			break;

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_submit_result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before any payment can complete and unregistered in onDestroy, so results are
		// delivered only while the activity exists.
		EventBus.getDefault().register(this);//订阅消息
		// initView must run first because initData sets clients on mWebView and writes to the
		// title view.
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initView() {
		mIvBack = (ImageView) findViewById(R.id.im_title_back);
		mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
		mTvSubmitResultTitle = (TextView) findViewById(R.id.tv_submit_result_title);
		detail_rl = (RelativeLayout) findViewById(R.id.detail_rl);
		mWebView = (WebView) findViewById(R.id.wv_flight_price);
		// JavaScript is needed for giveUp, paySuccessBack and the two bridge objects added below.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		mWebView.getSettings().setUseWideViewPort(false);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB limit.
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setAppCachePath(appCachePath);//设置Application caches缓存目录
		mWebView.getSettings().setDatabasePath(appCachePath);//设置数据库缓存路径
		mWebView.getSettings().setDatabaseEnabled(true);
		// Page scripts reach PayInterface as window.control and WebAppInterface as window.Android;
		// both are added before initData starts the first load.
		mWebView.addJavascriptInterface(new PayInterface(this), "control");
		mWebView.getSettings().setDomStorageEnabled(true);//local storage
		mWebView.getSettings().setAllowFileAccess(false);//禁用file协议
		// LOAD_NO_CACHE makes every load go to the network rather than to the cache.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");

		mIvBack.setOnClickListener(this);
		mIvHome.setOnClickListener(this);
	}

	/**
	 * Posts the insurance order code as JSON, with the stored tokens as headers, to the insurance
	 * pay URL; a reply that mentions "orderNo" is handed to a new PayInterface with pay type
	 * CMBCHINA. It returns without any request when the device token is missing or is not exactly
	 * 32 characters long.
	 */
	public void cmbInsurancePayHttp(String code) {
		String url = GlobalConstants.CMB_INSURANCE_PAY();
		String mPayType = "CMBCHINA";
		String mDeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		String mAccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
		if (mDeviceToken == null || mDeviceToken.length() != 32) {
			return;
		}
		// The loading dialog opens only after the token check, so an early return leaves no dialog
		// open; both callbacks close it.
		showCancelLoading(url);
		CmbPayRequest cmbpay = new CmbPayRequest();
		cmbpay.setCode(code);
		OkHttpUtils
				.postString()
				.url(url)
				.addHeader("AccessToken", mAccessToken)
				.addHeader("DeviceToken", mDeviceToken)
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.content(new Gson().toJson(cmbpay))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						dismissLoadingDialog();
					}

					@Override
					public void onResponse(String response, int id) {
						dismissLoadingDialog();
						// Only replies containing "orderNo" reach PayInterface; other replies, and
						// network errors, just close the dialog without a message.
						if (!TextUtils.isEmpty(response) && response.contains("orderNo")) {
							PayInterface pay = new PayInterface(SubmitOrderResultActivity.this);
							pay.payReq(mPayType,response);
						}
					}
				});
	}

	private void initData() {
		initAlertDialog(R.layout.dialog_loading);
		String mDeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		String mAccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
		// isOneWay defaults to true when the extra is absent. Both branches build the same post
		// body; only the title prefix differs, "单程" for one way and "往返" for a round trip.
		if (getIntent().getBooleanExtra("isOneWay", true)) {
			String departureCityName = getIntent().getStringExtra("departureSite");
			String arrivalCityName = getIntent().getStringExtra("destination");
			mTvSubmitResultTitle.setText("单程"+" "+departureCityName+" - "+arrivalCityName);
			StringBuilder flightInfoParams = new StringBuilder();
			// The result has the form
			// "deviceToken=<token>&accessToken=<token>&serviceType=orderFinish&arg0=<order
			// number>".
			flightInfoParams
					.append("deviceToken=")
					.append(mDeviceToken)
					.append("&accessToken=")
					.append(mAccessToken)
					.append("&serviceType=orderFinish")
					.append("&arg0=")
					.append(getIntent().getStringExtra("GP_orderNum"));
			mPostData = flightInfoParams.toString();

		} else {
			String departureCityName = getIntent().getStringExtra("departureSite");
			String arrivalCityName = getIntent().getStringExtra("destination");
			mTvSubmitResultTitle.setText("往返"+" "+departureCityName+" - "+arrivalCityName);
			StringBuilder flightInfoParams = new StringBuilder();
			flightInfoParams
					.append("deviceToken=")
					.append(mDeviceToken)
					.append("&accessToken=")
					.append(mAccessToken)
					.append("&serviceType=orderFinish")
					.append("&arg0=")
					.append(getIntent().getStringExtra("GP_orderNum"));
			mPostData = flightInfoParams.toString();

		}

		// Both clients are set before the postUrl call at the end, so the first page and every
		// link it follows go through them.
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every branch returns true, so the WebView never navigates by itself; each branch
				// loads the URL on its own or sends it somewhere else.
				if (url.contains("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url.trim()));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						ToastUtil.showShort(SubmitOrderResultActivity.this, "未找到拨号应用");
					}
				} else if (isHost(url, "mbsp.app-host.example", "mbspdev.app-host.example")) {
					view.loadUrl(url);
				} else if (url.contains("insurance/cmbChinaSdk")) {
					String orderCode = Uri.parse(url).getQueryParameter("code");
					if(!TextUtils.isEmpty(orderCode)) {
						cmbInsurancePayHttp(orderCode);
					}
				} else {
					// The server host is read again for each link; if SERVER_URL has no host,
					// isHost skips the null entry and the link opens in a new stacked view.
					if (isHost(url, Uri.parse(GlobalConstants.SERVER_URL()).getHost())) {
						view.loadUrl(url);
					} else {
						// Foreign pages open in a separate WebView stacked over the main one
						mNewWebView = new WebView(SubmitOrderResultActivity.this);
						initNewWebView(mNewWebView);
						detail_rl.addView(mNewWebView);
						mNewWebView.loadUrl(url);
					}
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Shown on each page start and closed in onPageFinished or in either error
				// callback.
				mAlertDialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (mAlertDialog.isShowing()) {
                    try {
                        mAlertDialog.dismiss();
                    } catch (Exception ex) {
                    }
				}
				// Lifts any block on network images, so images load once the page has finished.
				mWebView.getSettings().setBlockNetworkImage(false);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				if (mAlertDialog.isShowing()) {
					mAlertDialog.dismiss();
				}
				super.onReceivedError(view, request, error);
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				if (mAlertDialog.isShowing()) {
					mAlertDialog.dismiss();
				}
				super.onReceivedHttpError(view, request, errorResponse);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling stops the load on every certificate error; there is no path that
				// proceeds.
				handler.cancel();
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				Log.i(FlightPriceActivity.class.getSimpleName(), "newProgress：" + newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				// The page title replaces the route title set in initData.
				mTvSubmitResultTitle.setText(title);
				super.onReceivedTitle(view, title);
			}
		});
		// The tokens travel in the POST body, not in the URL; getBytes() encodes it with the
		// platform default charset.
		mWebView.postUrl(GlobalConstants.H5_Login(), mPostData.getBytes());
	}

	/**
	 * Compares hosts without regard to case and matches an exact host or any subdomain:
	 * "pay.example.com" matches "example.com", but "badexample.com" does not, because the dot is
	 * required. URLs with no host give false, and null or empty candidates are skipped.
	 */
	private static boolean isHost(String url, String... hosts) {
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(Locale.ROOT);
		for (String h : hosts) {
			if (h == null || h.isEmpty()) {
				continue;
			}
			String expected = h.toLowerCase(Locale.ROOT);
			if (host.equals(expected) || host.endsWith("." + expected)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets up the stacked view much like the main one but without the JavaScript bridges or a
	 * database path; its client keeps every link except dial links inside itself and drives the
	 * activity's loading dialog.
	 */
	private void initNewWebView(final WebView NewWebView) {
		// MATCH_PARENT in detail_rl makes the stacked view cover the main WebView completely.
		NewWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		NewWebView.getSettings().setJavaScriptEnabled(true);
		NewWebView.getSettings().setBuiltInZoomControls(true);
		NewWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		NewWebView.getSettings().setUseWideViewPort(false);
		NewWebView.getSettings().setLoadWithOverviewMode(true);
		NewWebView.getSettings().setLoadsImagesAutomatically(true);
		NewWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath() + "/webViewCache ";
		NewWebView.getSettings().setAppCacheEnabled(true);
		NewWebView.getSettings().setAppCachePath(appCachePath);//设置Application caches缓存目录
		NewWebView.getSettings().setDatabaseEnabled(true);
		NewWebView.getSettings().setDomStorageEnabled(true);//local storage
		NewWebView.getSettings().setAllowFileAccess(false);//禁用file协议
		NewWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		NewWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains("tel:")) {
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse(url.trim()));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						ToastUtil.showShort(SubmitOrderResultActivity.this, "未找到拨号应用");
					}
				} else {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The dialog opens only for alreadyFlight pages, while dismissLoadingDialog runs
				// on every finish and error.
				if (url.indexOf("flightManage/alreadyFlight") != -1) {
					showCancelLoading(url);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				dismissLoadingDialog();
				// Reaching flightManage/init closes the whole activity, not just the stacked view.
				if (url.indexOf("flightManage/init") != -1) {
					finish();
				}
				NewWebView.getSettings().setBlockNetworkImage(false);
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
				handler.cancel();
			}
		});
		NewWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				Log.i(FlightPriceActivity.class.getSimpleName(), "newProgress：" + newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				mTvSubmitResultTitle.setText(title);
				super.onReceivedTitle(view, title);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Follows the same rules as the title back button; returning true consumes the key, so the
		// default back action never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键的操作
			// 这里重写返回键
			if (String.valueOf(mWebView.getUrl()).contains("/cmbValbeDor/ticketAppReturn.action")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbRet/toResultPage.action")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbRet/cmbWapPayRtn")
					|| String.valueOf(mWebView.getUrl()).contains("/cmbPay/appPayError")
					|| String.valueOf(mWebView.getUrl()).contains("yeepay/appPayError")
					|| String.valueOf(mWebView.getUrl()).contains("yeepay/yeepayWapReturn")) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					mWebView.evaluateJavascript("javascript:giveUp('back')", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							value.equals("true");
						}
					});

				}
			} else {
				if (mNewWebView != null) {
					if (mNewWebView != null && mNewWebView.canGoBack()) {
						mNewWebView.goBack();
					} else {
						detail_rl.removeView(mNewWebView);
						mNewWebView.destroy();
						mNewWebView = null;
					}
				} else {
					if (mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						startActivity(new Intent(this, MainActivity.class));
						finish();
					}
				}
			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Subscribe
	public void onEventMainThread(EventCenter msg) {
		Log.i("EventBus:", "接收消息");
		Map<String, Object> map = (Map<String, Object>) msg.getData();
		// go_intent must be present because toString() is called on it; "orderintent" finishes
		// this screen and opens OrderQueryActivity with searchType ALL.
		boolean orderintent = map.get("go_intent").toString().equals("orderintent");
		if(orderintent){
			finish();
			Intent intent = new Intent(this, OrderQueryActivity.class);
			intent.putExtra("searchType", "ALL");
			startActivity(intent);
		}else{
			if(map.get("payResult").toString().equals("success")){
				// After a successful payment the title back button is hidden, though the hardware
				// back key still works through onKeyDown.
				mIvBack.setVisibility(View.GONE);
			}
			// A CMBCHINA result while the main view shows one of the listed hosts is sent back to
			// the server as "payOrderNo=<orderNo>"; every other result goes to the page's
			// paySuccessBack script.
			if(mWebView!= null && isHost(mWebView.getUrl(), "mbsp.app-host.example", "mbspdev.app-host.example") && map.get("payType").toString().equals("CMBCHINA")){
				CMBResponse cmbResponse = JsonUtil.deserialize((String)map.get("bankDataResp"), CMBResponse.class);
				if(cmbResponse.respMsg.contains("orderNo")) {
					try {
						// respMsg must be a JSON object with a noticeData object holding orderNo;
						// a missing key throws JSONException and only shows a toast.
						JSONObject parse = new JSONObject(cmbResponse.respMsg);
						String orderNo = parse.getJSONObject("noticeData").getString("orderNo");
						String dataResp = "payOrderNo="+orderNo;
						mWebView.postUrl(GlobalConstants.INSURANCE_APP_RETURN(), dataResp.getBytes());
						Log.d("gee",dataResp);
					} catch (JSONException e) {
						ToastUtil.showShort("获取支付状态失败！");
					}
				}
			}else{
				// JSONObject.quote wraps each value in double quotes and escapes quotes and
				// backslashes, so a pay type of CMBCHINA reaches the script as the literal
				// "CMBCHINA"; an absent value becomes the text "null".
				mWebView.loadUrl("javascript:paySuccessBack("+JSONObject.quote(String.valueOf(map.get("payType")))+","+JSONObject.quote(String.valueOf(map.get("bankDataResp")))+")");
			}
		}
	}

	/**
	 * Exposed to page scripts as window.Android. goPage acts only when isCancelPay is "true":
	 * "index" opens MainActivity and finishes, and "back" steps back in the main history. The back
	 * step is posted with runOnUiThread because bridge methods run on a WebView background thread,
	 * while WebView methods must be called on the UI thread.
	 */
	public class WebAppInterface {
		Context mContext;

		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void goPage(String intentType, String isCancelPay){
			if(isCancelPay.equals("true")){
				if(intentType.equals("index")){
					Intent intent = new Intent();
					intent.setClass(SubmitOrderResultActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
				}else if(intentType.equals("back")){
					runOnUiThread(() -> {
						if (mWebView.canGoBack()) {
							mWebView.goBack();
						}
					});
				}
			}
		}

	}

}

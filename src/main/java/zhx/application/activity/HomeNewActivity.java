/*
 * Runs the home screen: an auto-scrolling banner, the ticket query panel, shortcuts to the other
 * features and an unread-message badge. onCreate registers on the EventBus and builds the image
 * loader. It reads the banner list from shared preferences, wires the views, checks the password
 * age and asks the server whether to show a pop-up notice. onResume re-reads the stored user name,
 * which drives the login shortcut, the badge and dismissal of the service-login dialog. Events
 * from the EventBus and results from child screens come back through the Handler and
 * onActivityResult.
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.adapter.AdvertImagePagerAdapter;
import zhx.application.bean.CheckPwdResponse;
import zhx.application.bean.appupdate.IndexPics;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.dialogfragment.safe.gesture.DialogLockCheckFragment;
import zhx.application.eventbus.EventCenter;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.manager.UserManager;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;
import zhx.application.view.ServiceLoginDialog;
import zhx.application.view.autoscrollviewpager.AutoScrollViewPager;
import zhx.application.view.autoscrollviewpager.CirclePageIndicatorB;
import zhx.application.view.ticket.TicketQryView;
import zhx.application.zxing.activity.CaptureActivity;

/**
 * Also serves as the callback of the lock-check dialog, which calls onSkip or onDismiss when it
 * closes.
 */
public class HomeNewActivity extends BaseActivity implements View.OnClickListener, DialogLockCheckFragment.CallBackSkip{

	/**
	 * Request code for the QR scanner; onActivityResult matches it against requestCode.
	 */
	public static final int REQ_QR_CODE = 11002;// 二维码请求码
	@BindView(R.id.tv_home)
	TextView tvHome;
	@BindView(R.id.iv_home_read)
	ImageView ivHomeRead;
	@BindView(R.id.iv_home_unread)
	ImageView iv_home_unread;
	@BindView(R.id.insurance_iag)
	ImageView insurance_iag;
	@BindView(R.id.iv_home_scan)
	ImageView ivHomeScan;
	@BindView(R.id.layout_ticket_qry)
	TicketQryView layout_ticket_qry;
	@BindView(R.id.viewPager)
	AutoScrollViewPager mViewPager;
	// 下标（ 指示器 ）
	@BindView(R.id.indicator)
	CirclePageIndicatorB mIndicator;
	@BindView(R.id.phone_txt)
	TextView phone_txt;

	/**
	 * Both are set up in onCreate before initData passes them to the banner adapter.
	 */
	private ImageLoader mImageLoader;
	private DisplayImageOptions mOptions;

	/**
	 * Read by Handler case 0: while true, that case always hides the unread badge.
	 */
	private boolean isRead = true;

	/**
	 * Holds the stored "username" (null when there is none). It is set in initData and again on
	 * every resumeView, and tested by the login-dependent click cases.
	 */
	private String mUserName;
	/**
	 * Kept so that resumeView can close this dialog once a login is found.
	 */
	private ServiceLoginDialog mServiceLoginDialog;


	/**
	 * The order matters: the image loader and options must exist before initData builds the
	 * adapter. initView runs before initData, and the lock dialog and pop-up request come last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unregistered in onDestroy; every EventCenter event reaches onEventMainThread.
		EventBus.getDefault().register(this);

		bindingMessageServer();


		mOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.banner_hint)
				.showImageForEmptyUri(R.drawable.banner_hint)
				.showImageOnFail(R.drawable.banner_hint)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))// 设置是否渐变效果的显示图片
				.build();

		mImageLoader = ImageLoader.getInstance();
		mImageLoader.init(ImageLoaderConfiguration.createDefault(this));

		// The banner list is stored as a JSON array of IndexPics and turned back into an ArrayList
		// through a Gson TypeToken.
		String indexPicsJsonStr = SharedPrefUtils.getString(HomeNewActivity.this, "indexPics", null);
		ArrayList<IndexPics> indexPics;
		if (!TextUtils.isEmpty(indexPicsJsonStr)) {
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<IndexPics>>(){}.getType();
			indexPics = gson.fromJson(indexPicsJsonStr, type);
		} else {
			// With no stored list, one entry pointing at the bundled asset image keeps the pager
			// from being empty.
			indexPics = new ArrayList<>();
			IndexPics pic = new IndexPics();
			pic.setUrl("assets://banner_hint.png");
			indexPics.add(pic);
		}
		initView();
		initData(indexPics);
		setLockInfo();
		qryPopContent();
		//检查是否有疫情防控弹窗图层
	}

	/**
	 * Posts with an empty body and reads the reply as JSON. Only when "pop" is true does it show a
	 * dialog built from "title" and "content", which can be closed only by its single button. A
	 * network error is ignored.
	 */
	private void qryPopContent(){
		String url = GlobalConstants.SEARCH_POP_CONTENT();
		Log.i("mess:","疫情期间弹窗疫情期间弹窗疫情期间弹窗疫情期间弹窗疫情期间弹窗疫情期间弹窗");
		RequestUtils.requestPost(url, "", new BeanCallBack<String>() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}
			@Override
			public void onResponse(String response, int id) {
				if (response!= null){
					try{
						JSONObject jsonObject = new JSONObject(response);
						// getBoolean and getString throw JSONException when a key is missing, so
						// an incomplete reply shows no dialog.
						boolean pop = jsonObject.getBoolean("pop");
						if (pop){
							String title = jsonObject.getString("title");
							String content = jsonObject.getString("content");
							// The status bar is styled together with this dialog, and that styling
							// is destroyed when the button closes it.
							final CustomDialog customDialog=new CustomDialog(HomeNewActivity.this,0,8,3);
							ImmersionBar.with(HomeNewActivity.this,customDialog).init();
							customDialog.setTitle(title);
							customDialog.setMessage(content);
							customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
								@Override
								public void onLeftClick() {
									customDialog.dismiss();
									ImmersionBar.with(HomeNewActivity.this, customDialog).destroy();
								}
							});
							customDialog.setCanceledOnTouchOutside(false);
							customDialog.setCancelable(false);
							customDialog.show();
						}
					}catch (JSONException  e){
						e.printStackTrace();
					}
				}
				// Runs on every reply, whether or not the dialog was shown or the JSON parsed.
				dismissLoadingDialog();
			}
		});
	}

	/**
	 * Shows the gesture/fingerprint lock dialog only for a logged-in user (non-empty user key) who
	 * has a stored gesture or has fingerprint turned on. For example, an empty gesture with
	 * fingerprint false leaves isLock false and shows nothing.
	 */
	private void setLockInfo() {
		String userKey = UserManager.getUserKey();
		if (!TextUtils.isEmpty(userKey)) {
			// Both preference keys are built from the user key, so each account keeps its own lock
			// settings.
			String gestureKey = userKey + "lock_answer_number";
			String gestureNumber = SharedPrefUtils.getString(gestureKey, "");

			// 指纹是否已开启
			boolean isFingerPrint = SharedPrefUtils.getBoolean("lock_finger_print" + userKey, false );

			boolean isLock = true;
			if (TextUtils.isEmpty(gestureNumber) && !isFingerPrint) {
				isLock = false;
			}
			if (isLock) {
				ImmersionBar.with(this)
						.titleBar(R.id.toolbar, false)//解决状态栏和布局重叠问题
						.transparentStatusBar()
						.navigationBarColor(R.color.home_bg)
						.init();
				DialogLockCheckFragment.newDialogFragment(this);
			}
		}
	}

	/**
	 * Each EventCenter event is passed to the Handler as message 1 and never touches views
	 * directly.
	 */
	@Subscribe
	public void onEventMainThread(EventCenter eventCenter){
		handler.sendEmptyMessage(1);
	}


	/**
	 * Message 0 shows the unread badge only when isRead is false and the read icon is visible.
	 * Message 1 copies the read icon's visibility onto the badge, so the badge appears whenever
	 * the message entry is visible.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					int userState = View.GONE;
					if (isRead || ivHomeRead.getVisibility() != View.VISIBLE) {
						userState = View.GONE;
					} else {
						userState = View.VISIBLE;
					}
					iv_home_unread.setVisibility(userState == View.VISIBLE ? View.VISIBLE : View.GONE);
					break;
				case 1:
					userState = View.GONE;
					if (ivHomeRead.getVisibility() == View.VISIBLE){
						userState = View.VISIBLE;
					} else {
						userState = View.GONE;
					}
					iv_home_unread.setVisibility(userState == View.VISIBLE ? View.VISIBLE : View.GONE);
					break;
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_new;
	}

	/**
	 * Every clickable view sends its taps to onClick.
	 */
	private void initView() {
		// 机票查询默认数据
		layout_ticket_qry.initData(this);
		tvHome.setOnClickListener(this);
		ivHomeRead.setOnClickListener(this);
		iv_home_unread.setOnClickListener(this);
		ivHomeScan.setOnClickListener(this);
		insurance_iag.setOnClickListener(this);
		findViewById(R.id.tv_ticket_qry).setOnClickListener(this);
		findViewById(R.id.tv_business_give).setOnClickListener(this);
		findViewById(R.id.tv_service_give).setOnClickListener(this);
		findViewById(R.id.tv_internet_line).setOnClickListener(this);
		phone_txt.setOnClickListener(this);
		// 推送结果为"0"时隐藏消息入口
		String pushValue = getIntent().getStringExtra("pushResult");
		// A "pushResult" extra equal to "0" hides the message entry. Since both badge rules
		// require that entry to be visible, the unread badge stays hidden too.
		if (DISMISS_PUSH_CENTER.equals(pushValue)) {
			ivHomeRead.setVisibility(View.GONE);
		}

	}

	/**
	 * Binds the banner list to the pager and the indicator, and advances the banner every 3000 ms.
	 */
	private void initData(ArrayList<IndexPics> indexPics) {
		mViewPager.setAdapter(new AdvertImagePagerAdapter(this, indexPics,
				mImageLoader, mOptions));
		mIndicator.setViewPager(mViewPager);
		mViewPager.setInterval(3000);
		// The start position is rounded down to a multiple of the list size, for example
		// 1073741823 − 1073741823 % 2 = 1073741822 for two pictures, leaving room to scroll far in
		// both directions. setAdapter must come first.
		mViewPager.startAutoScroll();
		// 设置中间的item 注意：此代码块一定要放到setAdapter(ViewPager.PagerAdapter)之后执行
		mViewPager.setCurrentItem(Integer.MAX_VALUE / 2
				- Integer.MAX_VALUE / 2 % indexPics.size());

		try{
			// The password-age check runs only when a user name is stored, and the assignment also
			// fills mUserName for the click handlers.
			if ((mUserName = SharedPrefUtils.getString(this, "username", null)) != null) {
				checkTimeOutHttp();// 检查用户的密码是否过期，过期则提示用户修改密码
			}
		}catch(IOException e){
		}

	}



	/**
	 * Requests for permissions run asynchronously, so an action that needs them starts only in the
	 * subscribe callback once the grant is confirmed.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.phone_txt:
				// Without CALL_PHONE the dialer is opened only after the user grants it. A denial
				// does nothing.
				if (ContextCompat.checkSelfPermission(HomeNewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) { // 需要授权
					new RxPermissions(HomeNewActivity.this).request(Manifest.permission.CALL_PHONE).subscribe(b -> {
						if (b) { //判断回调结果
							customerService();
						}
					});
				} else {
					customerService();
				}
				break;
			case R.id.insurance_iag:
				// A logged-in user opens the insurance page in a WebView. The tokens saved in
				// preferences are sent as a query-style "data" extra with serviceType=INSURANCE.
				if (TextUtils.isEmpty(mUserName)) {
					startActivity(new Intent(this, LoginActivity.class));
				} else {
					String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
					String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
					String paramsString = "deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=INSURANCE";

					startActivity(new Intent(this, WebViewActivity.class)
							.putExtra("url", GlobalConstants.H5_Login())
							.putExtra("title", "保险专区")
							.putExtra("data", paramsString));
				}
				break;
			case R.id.tv_home:
				// A tap on the login shortcut only acts when no name is stored. resumeView hides
				// the shortcut in the other case.
				if (mUserName == null) {
					startActivity(new Intent(this, LoginActivity.class));
				}
				break// 机票查询
			;
				case R.id.tv_ticket_qry:
					intent = new Intent(this, VerifyTicketActivity.class);
					startActivity(intent);
					break// 扫描
				;
				// If any of camera, read-storage or write-storage is missing, all three are
				// requested and the scanner opens only if all are granted. Otherwise it opens
				// straight away.
				case R.id.iv_home_scan:
					Intent intentscan = new Intent(this, CaptureActivity.class);

					/*此处为申请权限*/
					if(checkWriteExternalPermission()){

						new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
							if (b) { //判断回调结果
								startActivityForResult(intentscan, REQ_QR_CODE);

							}
						});

					}else{
						startActivityForResult(intentscan, REQ_QR_CODE);
					}

					break// 有消息
				;
				case R.id.iv_home_read:
					startActivity(new Intent(HomeNewActivity.this, MessageCenter.class));
					break// 无消息
				;
				case R.id.iv_home_unread:
					startActivity(new Intent(HomeNewActivity.this, MessageCenter.class));
					break;
				case R.id.tv_service_give:
					startActivity(new Intent(this, ServiceProvidersListActivity.class));
					break;
				case R.id.tv_internet_line:
					// The user name is read fresh here, not taken from mUserName.
					String userName1 =  SharedPrefUtils.getString(HomeNewActivity.this, "username", null);
					if (TextUtils.isEmpty(userName1)) {
						// 如果登录信息存在且为快速登录
						if (ServiceLoginResponse.getInstance().isFastLogin()) {
							startActivity(new Intent(this, IntlFlightRecActivity.class));
						}
						// 如果登录信息不存在
						else {
							// Target 12 is handed to the dialog, and the notice text is set before
							// show().
							mServiceLoginDialog = new ServiceLoginDialog(mContext);
							mServiceLoginDialog.setTargetActivity(12);
							mServiceLoginDialog.setmNoticeText(getString(R.string.fast_login_intl_flight_rec));
							mServiceLoginDialog.show();
						}
					} else {
						startActivity(new Intent(this, IntlFlightRecActivity.class));
					}
					break;
				case R.id.tv_business_give:
					SensorsUtils.setButtonClickEvent("首页","供应商","供应商");
					startActivity(new Intent(this, SupplierActivity.class));
					break;
				default:
					break;
		}
	}

	/**
	 * Each return to the screen refreshes the login-dependent views and restarts the banner.
	 */
	protected void onResume() {
		super.onResume();
		resumeView();
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Auto-scroll stops while the screen is hidden, and resumeView starts it again.
		mViewPager.stopAutoScroll();
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate, so no event reaches a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Also called from onSkip after the lock dialog closes, so that a fresh login state is picked
	 * up.
	 */
	private void resumeView() {
		mUserName = SharedPrefUtils.getString(this, "username", null);

		// The login shortcut is visible only while no user name is stored.
		tvHome.setVisibility(TextUtils.isEmpty(mUserName) ? View.VISIBLE : View.GONE);
		mViewPager.startAutoScroll();
		// 有未读消息时显示未读图标
		int userState = View.GONE;
		// The badge shows only when getMessageReads() is false and the read icon is visible. When
		// that icon was hidden by the push flag, the badge stays hidden.
		if (getMessageReads() || ivHomeRead.getVisibility() != View.VISIBLE) {
			userState = View.GONE;
		} else {
			userState = View.VISIBLE;
		}
		iv_home_unread.setVisibility(userState == View.VISIBLE ? View.VISIBLE : View.GONE);

		try{
			// Once a normal or quick login exists, a still-open service-login dialog is closed.
			// Any exception here is swallowed, so the ticket history below still loads.
			if (!TextUtils.isEmpty(SharedPrefUtils.getString(this, "username", null))
					|| ServiceLoginResponse.getInstance().isFastLogin()) {
				if (null != mServiceLoginDialog && mServiceLoginDialog.isShowing()) {
					mServiceLoginDialog.dismiss();
				}
			}
		}catch(Exception e){

		}
		layout_ticket_qry.qryHistoryTicket();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// 模拟HOME事件
				Intent home = new Intent();
				home.setAction(Intent.ACTION_MAIN);
				home.addCategory(Intent.CATEGORY_HOME);
				startActivity(home);
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posts an empty JSON body with the stored tokens as headers. A result of "0" means the
	 * password has expired and opens the warning dialog, while errors and any other result do
	 * nothing.
	 */
	private void checkTimeOutHttp() throws IOException {
		String url = GlobalConstants.CHECK_PASSWORD();
		String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
		String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
		OkHttpUtils.postString().url(url)
				.addHeader("DeviceToken", deviceToken)
				.addHeader("AccessToken", accessToken)
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.content("")
				.build()
				.execute(new BeanCallBack<CheckPwdResponse>() {
					@Override
					public void onError(Call call, Exception e, int id) {
					}

					@Override
					public void onResponse(CheckPwdResponse response, int id) {
						// 0 过期
						if (response != null && "0".equals(response.getResult())) {
							showStaleDatedDialog();
						}
					}

				});
	}

	// 弹出修改(本地)密码对话款
	private void showStaleDatedDialog() {
		// Two choices are offered: exit clears cookies and logs out through appOut, while update
		// opens the password screen for the current user. A tap outside the dialog just closes it.
		final Dialog staleDatedDialog;
		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_check_password, null);
		Button bt_exit = (Button) contentView.findViewById(R.id.dialog_exit);
		Button bt_update_pwd = (Button) contentView.findViewById(R.id.dialog_update_pwd);
		staleDatedDialog = new Dialog(this, R.style.Theme_dialog);
		LinearLayout layout_main = new LinearLayout(this);
		layout_main.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// The inflated view is wrapped in a LinearLayout padded by 30 px on each side, so the
		// dialog does not touch the screen edges.
		layout_main.setPadding(30, 0, 30, 0);
		layout_main.addView(contentView);
		staleDatedDialog.setContentView(layout_main);
		staleDatedDialog.setCanceledOnTouchOutside(true);
		bt_exit.setClickable(true);
		bt_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				staleDatedDialog.dismiss();
				clearCookies();
				appOut(HomeNewActivity.this);
			}
		});
		bt_update_pwd.setClickable(true);
		bt_update_pwd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				staleDatedDialog.dismiss();
				Intent intent = new Intent(HomeNewActivity.this,
						EditPasswordNewActivity.class);
				// mUserName is read when the button is tapped, so the most recent value from
				// resumeView is passed on.
				intent.putExtra("userName", mUserName);
				startActivity(intent);
			}
		});

		staleDatedDialog.show();
	}


	/**
	 * 检查相机及存储权限
	 * @return 返回false代表有权限，返回true代表无权限
	 */
	private boolean checkWriteExternalPermission(){
		// Short-circuits at the first permission that is not granted. The result is true as soon
		// as any one of the three is missing.
		return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

	}

	/**
	 * The "pushResult" value that hides the message entry in initView.
	 */
	private static final String DISMISS_PUSH_CENTER = "0";

	/**
	 * Cancelled or failed results return before data is read. Codes 0, 1 and 5 pass the returned
	 * data to the ticket panel. Codes 6 to 10 and 12 ask the panel to repeat the click the user
	 * made.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != RESULT_OK){
			return;
		}
		switch (requestCode) {
			case REQ_QR_CODE:
				// Reads the extras of the scanner's result; data must be non-null here.
				Bundle bundle = data.getExtras();
				break;
			case 0:
				layout_ticket_qry.setResultDepartCity(data, null);
				break;
			case 1:
				layout_ticket_qry.setResultArriveCity(data, null);
				break;
			case 5:
				layout_ticket_qry.setResultCompany(data);
				break;
			case 6:
				layout_ticket_qry.clickDepSite();
				break;
			case 7:
				layout_ticket_qry.clickDepDate();
				break;
			case 8:
				layout_ticket_qry.clickArrSite();
				break;
			case 9:
				layout_ticket_qry.clickArrDate();
				break;
			case 10:
				layout_ticket_qry.clickQueryFlight();
				break;
			case 12:
				layout_ticket_qry.clickCompany();
				break;
			default:
				break;
		}
	}

	@Override
	public void onSkip() {
		resumeView();
	}

	@Override
	public void onDismiss() {
		// Undoes the status-bar styling that setLockInfo set up before showing the lock dialog.
		ImmersionBar.with(this).destroy();
	}

	/**
	 * ACTION_DIAL only fills in the dialer, and a device without a dialer gets a toast and no
	 * crash.
	 */
	private void customerService(){
		Intent talkingIntent = new Intent(Intent.ACTION_DIAL);
		talkingIntent.setData(Uri.parse("tel:" + "400-000-0000"));
		try {
			startActivity(talkingIntent);
		} catch (ActivityNotFoundException e) {
			ToastUtil.showShort(this, "未找到拨号应用");
		}
	}

}

/*
 * Lets the user pick a city from a domestic or an international list and hands the choice back to
 * the caller as an Activity result carrying name, code and one more field. City lists are read
 * from a local database, refreshed from the server, and reloaded from the database after each
 * reply; each tab has its own city adapter and search-result adapter. Typing filters the visible
 * tab's city list into its result list. Once location permission is granted, AMap location runs,
 * and the city it finds is saved to shared prefs and shown in both adapters. The selectType field
 * ("d" or "i") decides which tab is visible and which list search uses.
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.selectcity.CityListAdapter;
import zhx.application.adapter.selectcity.ResultListAdapter;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.bean.selectcity.City;
import zhx.application.bean.selectcity.CityData;
import zhx.application.bean.selectcity.CityRequest;
import zhx.application.bean.selectcity.CityResponse;
import zhx.application.common.comparator.CityComparator;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.db.DBManager;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.view.selectcity.SlideBar;

public class CityActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra holding the city type; retrieveCityData switches on it ("0" or "2") to choose
     * which common-city lists to show.
     */
    public static final String CITY_TYPE = "city_type";
    public static final String CON_TYPE = "conType";
    /**
     * Intent extra read by retrieveCityData and requestCityData; only the value DYNAMIC_CITY
     * switches both to the dynamic city source.
     */
    private static final String CITY_LIST_TYPE = "city_list_type";
    public static final String DYNAMIC_CITY = "dynamicCity";
    private ImageView mIvBack;
    private EditText mSearchBox;
    private ImageView mClearBtn;
    private ListView mListView;
    private ListView mListViewI;
    @BindView(R.id.empty_viewi)
    LinearLayout emptyViewi;
    private SlideBar mLetterBar;
    private SlideBar mLetterBarI;
    private ListView mResultListView;
    private ListView mResultListViewI;
    private ViewGroup mEmptyView;
    private CityListAdapter mCityAdapter;
    private CityListAdapter mCityAdapterI;
    private ResultListAdapter mResultAdapter;
    private ResultListAdapter mResultAdapterI;
    /**
     * Full domestic city list loaded from the database; search filters it and retrieveCityData
     * replaces it on each reload.
     */
    private List<City> mCityList = new ArrayList<>(); //中转城市
    private List<City> mCityListI = new ArrayList<>();
    /**
     * Data holders given to the two city adapters; they carry the city type, the sorted common
     * cities and the full list.
     */
    private CityData mCityData = new CityData();
    private CityData mCityDataI = new CityData();
    private String cityType;
    private String conType;
    @BindView(R.id.tab_name_d)
    TextView tabNameD;
    @BindView(R.id.tab_line_d)
    View tabLineD;
    @BindView(R.id.tab_layout_d)
    RelativeLayout tabLayoutD;
    @BindView(R.id.tab_name_i)
    TextView tabNameI;
    @BindView(R.id.tab_line_i)
    View tabLineI;
    @BindView(R.id.tab_layout_i)
    RelativeLayout tabLayoutI;
    @BindView(R.id.city_layout_d)
    RelativeLayout cityLayoutD;
    @BindView(R.id.city_layout_i)
    RelativeLayout cityLayoutI;
    @BindView(R.id.tv_letter_overlay_i)
    TextView tvLetterOverlayI;
    @BindView(R.id.listview_all_city_i)
    ListView listviewAllCityI;
    /**
     * Current tab, "d" for domestic or "i" for international; afterTextChanged reads it to pick
     * the list, and onViewClicked sets it.
     */
    private String selectType = "d";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    public CityActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the saved located city name before anything else, so a value from an earlier
        // visit isn't treated as current until the location listener stores a new one.
        SharedPrefUtils.putString("locationCityName", "");
        boolean defaultInterCity = getIntent().getBooleanExtra("defaultInterCity", false);
        // Order matters: initData builds the adapters that initEvent attaches listeners to, and it
        // also shows cached database data first. requestCityData then refreshes from the network.
        initView();
        initData();
        initEvent();
        requestCityData();
        // Passing false means a denial here stays quiet: no alert and no settings dialog. Only a
        // tap on the locate item, or a return from settings, passes true.
        getPersimmions(false);

        // Callers that set defaultInterCity open on the international tab, as if the user had
        // tapped it.
        if (defaultInterCity) {
            onViewClicked(tabLayoutI);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).init();
    }

    /**
     * Checks both location permissions and asks only for the missing ones; if both are already
     * granted it starts location at once. The flag is stored in mIsShowDialog, so the later
     * permission callback and location failures know whether they may show dialogs. Below Android
     * M nothing happens here, so location is never started on those versions.
     */
    private void getPersimmions(boolean isShowDialog) {
        mIsShowDialog = isShowDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            /***
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[0]), SDK_PERMISSION_REQUEST);
            } else {
                initAMapLocation();
            }
        }
    }

    /**
     * Request code that ties the permission request to onRequestPermissionsResult.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case SDK_PERMISSION_REQUEST:
                //授权成功
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initAMapLocation();
                } else {
                    // 如果用户勾选 不再询问并拒绝,shouldShowRequestPermissionRationale值返回false
                    boolean result = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    // A rationale of true means the user declined but can still be asked, so both
                    // adapters only reset their locate row to empty.
                    if (result) {
                        if (mCityAdapter != null) {
                            mCityAdapter.updateLocateState("");
                        }
                        if (mCityAdapterI != null) {
                            mCityAdapterI.updateLocateState("");
                        }
                    } else {
                        // The denial is permanent ("don't ask again"). getFlag is true only while
                        // no denial time is stored, so the settings dialog is skipped on the first
                        // such denial and shown on later ones, and only when dialogs are allowed.
                        // For example: first permanent deny → no stored time → no dialog, then
                        // setFlag stores the time; the next deny with mIsShowDialog true → dialog.
                        setFailLocCity("");
                        if (!getFlag() && mIsShowDialog) {
                            showMissingPermissionDialog();
                        }
                        setFlag();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the app settings screen; onActivityResult checks it to know the user is
     * returning from settings.
     */
    private static final int REQUEST_PERMISSION_SETTING = 1314;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen checks permissions again, this time with dialogs
        // allowed, because the user may have just granted them.
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            getPersimmions(true);
        }
    }

    /**
     * Shown only after a permanent denial. It cannot be cancelled by back or an outside tap, so
     * the user must pick "退出" or "确定". "确定" opens this app's details page in system settings, and
     * the result comes back to onActivityResult.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("帮助");
        builder.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限\"-打开所需要权限。最后点击两次后退按钮，即可返回。");
        // 拒绝, 关闭对话框
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
            }
        });
        // 设置对话框是不可取消的
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Whether the current permission or location attempt may show dialogs; getPersimmions sets it
     * on every call.
     */
    private boolean mIsShowDialog;

    /**
     * Records the time of a permanent location denial in the "zhx" prefs file; getFlag only checks
     * whether a value exists, not the time itself. commit writes synchronously.
     */
    private void setFlag() {
        //获取SharedPreferences对象
        Context ctx = mContext;
        SharedPreferences sp = ctx.getSharedPreferences("zhx", MODE_PRIVATE);
        //存入数据
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("first_loc_deny", System.currentTimeMillis());
        //提交修改
        editor.commit();
    }

    /**
     * Returns true while no denial time has ever been stored (the default of 0 stands for
     * "never").
     */
    private boolean getFlag() {
        Context ctx = mContext;
        SharedPreferences sp = ctx.getSharedPreferences("zhx", MODE_PRIVATE);
        long flag = sp.getLong("first_loc_deny", 0);
        return flag == 0;
    }

    /**
     * Handles a failed or denied location. The message dialog appears only when dialogs are
     * allowed and the text is non-empty. The locate rows are reset and location is stopped only if
     * a client was ever created; otherwise nothing else happens.
     */
    private void setFailLocCity(String info) {
        if (mIsShowDialog && StringUtil.isNotEmpty(info)) {
            DialogUtil.alert(this, new AlertModel(info));
        }
        if (locationClient != null) {
            if (mCityAdapter != null) {
                mCityAdapter.updateLocateState("");
            }
            if (mCityAdapterI != null) {
                mCityAdapterI.updateLocateState("");
            }
            locationClient.stopLocation();
        }
	}

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {

        // Called on every location fix. Because the client runs continuously, fixes keep arriving
        // until one carries a non-empty city name, and then location is stopped. A fix that
        // succeeds but has an empty city name is ignored, and the client keeps running.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                //获取城市信息
                String currentCityName = amapLocation.getCity();
                if (!TextUtils.isEmpty(currentCityName)) {
                    String name = currentCityName;
                    // If the name contains "市", its last character is dropped, e.g. "北京市" becomes
                    // "北京", so the stored and shown name matches the shorter form.
                    if (currentCityName.contains("市")) {
                        name = currentCityName.substring(0, currentCityName.length() - 1);
                    }
                    SharedPrefUtils.putString("locationCityName", name);

                    if (mCityAdapter != null) {
                        mCityAdapter.updateLocateState(name);
                    }
                    if (mCityAdapterI != null) {
                        mCityAdapterI.updateLocateState(name);
                    }
                    locationClient.stopLocation();
                }
            } else {
                // Any non-zero error code counts as a failure; the detail text becomes the alert
                // message when dialogs are allowed.
                setFailLocCity(amapLocation.getLocationDetail());
            }
        }
    };

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Stops any earlier client before creating a new one, so repeated taps on the locate row don't
     * leave two clients reporting to the same listener.
     */
    private void initAMapLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops updates and drops the client before the activity goes away, so the listener no
        // longer gets fixes for a destroyed screen.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy mode with a 2 s interval and reverse geocoding on; the address
        // is needed because the listener reads getCity from each fix.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(true);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //可选，设置网络定位使用的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止定位缓存。第一次定位时一定是打开状态
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        //可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    /**
     * 控件点击事件，对于没必要使用ButterKnife的地方
     */
    @Override
    public void onClick(View v) {
        // Handles the back, home and clear-search views; only the back and clear views get this
        // listener in initEvent.
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intentHome = new Intent();
                intentHome.setClass(this, MainActivity.class);
                startActivity(intentHome);
                break;
            case R.id.iv_search_clear:
                // Emptying the text also fires afterTextChanged, which hides the same views; the
                // explicit hiding here covers both tabs either way.
                mSearchBox.setText("");
                mClearBtn.setVisibility(View.GONE);

                mEmptyView.setVisibility(View.GONE);
                emptyViewi.setVisibility(View.GONE);

                mResultListView.setVisibility(View.GONE);
                mResultListViewI.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Looks up the views of both tabs; adapters are created later in initData, so the adapter
        // set on the international list here is replaced there.
        mIvBack = findViewById(R.id.im_title_back);
        mSearchBox = findViewById(R.id.et_search);
        mClearBtn = findViewById(R.id.iv_search_clear);
        mListView = findViewById(R.id.listview_all_city);
        mLetterBar = findViewById(R.id.side_letter_bar);
        // Each letter bar gets the overlay text view that shows the letter being touched.
        mLetterBar.setOverlay(findViewById(R.id.tv_letter_overlay));
        mResultListView = findViewById(R.id.listview_search_result);
        mEmptyView = findViewById(R.id.empty_view);
        //-------------------国际-----------------------//
        mListViewI = findViewById(R.id.listview_all_city_i);

        mListViewI.setAdapter(mCityAdapterI);

        mLetterBarI = findViewById(R.id.side_letter_bar_i);
        mLetterBarI.setOverlay(findViewById(R.id.tv_letter_overlay_i));
        mResultListViewI = findViewById(R.id.listview_search_result_i);
        mEmptyView = findViewById(R.id.empty_view);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The city type must be in the intent before retrieveCityData runs, because its switch
        // reads this field.
        cityType = getIntent().getStringExtra(CITY_TYPE);
        conType = getIntent().getStringExtra(CON_TYPE);
        mCityData.setCityType(cityType);
        mCityDataI.setCityType(cityType);
        mCityAdapter = new CityListAdapter(this, mCityData);
        mListView.setAdapter(mCityAdapter);
        mCityAdapterI = new CityListAdapter(this, mCityDataI);
        mListViewI.setAdapter(mCityAdapterI);
        // Result adapters start with no data; the search watcher fills them through changeData.
        mResultAdapter = new ResultListAdapter(this, null);
        mResultListView.setAdapter(mResultAdapter);
        mResultAdapterI = new ResultListAdapter(this, null);
        mResultListViewI.setAdapter(mResultAdapterI);
        retrieveCityData();
    }

    private void initEvent() {
        //back
        mIvBack.setOnClickListener(this);

        //search
        mSearchBox.addTextChangedListener(new TextWatcher() { // 文本框内容改变的监听

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchCity = s.toString();

                if (TextUtils.isEmpty(searchCity)) {
                    // 不显示清空按钮
                    mClearBtn.setVisibility(View.GONE);
                    // 隐藏提示
                    mEmptyView.setVisibility(View.GONE);
                    // 隐藏搜索列表
                    mResultListView.setVisibility(View.GONE);

                    //国际
                    emptyViewi.setVisibility(View.GONE);
                    mResultListViewI.setVisibility(View.GONE);
                } else {
                    if ("d".equals(selectType)) {
                        // 有内容则显示清空按钮
                        mClearBtn.setVisibility(View.VISIBLE);
                        mResultListView.setVisibility(View.VISIBLE);
                        // 根据输入的内容模糊查询城市列表，并显示在ListView列表上
                        if (ListUtils.listHaveData(mCityList)) {
                            List<City> result = new ArrayList<City>();
                            for (City city : mCityList) {
                                String name = city.getName();
                                String info1 = city.getInfo1();
                                String info2 = city.getInfo2();
                                String info3 = city.getInfo3();
                                String info4 = city.getInfo4();
                                // A city matches when its name contains the text (case-sensitive)
                                // or any of info1–info4 contains it ignoring case. The startsWith
                                // checks are already covered by the contains checks. For example,
                                // "sha" matches an info value of "Shanghai", because both sides
                                // are lowercased.
                                if ((!TextUtils.isEmpty(name) && name.startsWith(searchCity)) ||
                                        (!TextUtils.isEmpty(name) && city.getName().contains(searchCity)) ||
                                        (!TextUtils.isEmpty(info1) && info1.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info1) && info1.toLowerCase().contains(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info2) && info2.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info2) && info2.toLowerCase().contains(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info3) && info3.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info3) && info3.toLowerCase().contains(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info4) && info4.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info4) && info4.toLowerCase().contains(searchCity.toLowerCase()))
                                ) {
                                    result.add(city);
                                }
                            }
                            // On a match the empty hint is hidden and the result adapter gets the
                            // new list. With no match only the hint is shown and the adapter is
                            // not changed.
                            if (result.size() > 0) {
                                mEmptyView.setVisibility(View.GONE);
                                mResultAdapter.changeData(result);
                            } else {
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // 有内容则显示清空按钮.......................国际
                        mClearBtn.setVisibility(View.VISIBLE);
                        // Same filtering as the domestic branch, but over the international list
                        // with its own result adapter and empty view.
                        mResultListViewI.setVisibility(View.VISIBLE);

                        if (ListUtils.listHaveData(mCityListI)) {
                            List<City> result = new ArrayList<City>();

                            for (City cityI : mCityListI) {
                                String name = cityI.getName();
                                String info1 = cityI.getInfo1();
                                String info2 = cityI.getInfo2();
                                String info3 = cityI.getInfo3();
                                String info4 = cityI.getInfo4();
                                if ((!TextUtils.isEmpty(name) && name.startsWith(searchCity)) ||
                                        (!TextUtils.isEmpty(name) && cityI.getName().contains(searchCity)) ||
                                        (!TextUtils.isEmpty(info1) && info1.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info1) && info1.toLowerCase().contains(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info2) && info2.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info2) && info2.toLowerCase().contains(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info3) && info3.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info3) && info3.toLowerCase().contains(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info4) && info4.toLowerCase().startsWith(searchCity.toLowerCase())) ||
                                        (!TextUtils.isEmpty(info4) && info4.toLowerCase().contains(searchCity.toLowerCase()))
                                ) {
                                    result.add(cityI);
                                }
                            }

                            if (result.size() > 0) {
                                emptyViewi.setVisibility(View.GONE);
                                mResultAdapterI.changeData(result);
                            } else {
                                emptyViewi.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
        //clear input text
        mClearBtn.setOnClickListener(this);

        //city click
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String info4, String info7) {
                Intent intent = new Intent();
                intent.putExtra("cityName", name);
                intent.putExtra("cityCode", info4);
                intent.putExtra("cityCon", info7);
                CityActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLocateClick() {
                getPersimmions(true);
            }
        });

        //国际
        mCityAdapterI.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name, String info4, String info7) {
                Intent intent = new Intent();
                intent.putExtra("cityName", name);
                intent.putExtra("cityCode", info4);
                intent.putExtra("cityCon", info7);
                CityActivity.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLocateClick() {
                getPersimmions(true);

            }
        });

        //letter bar
        mLetterBar.setOnLetterChangedListener(new SlideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Maps the slider's history label and "热门" to the list's history/common label, so
                // getLetterPosition finds that section, then jumps the list to the first row for
                // the letter.
                if (mCityAdapter != null) {
                    if (getString(R.string.city_silder_history_common).equals(letter)) {
                        letter = getString(R.string.city_label_history_common);
                    }
                    if ("热门".equals(letter)) {
                        letter = getString(R.string.city_label_history_common);
                    }
                    // get a letter need to show first instance position in ListView
                    int position = mCityAdapter.getLetterPosition(letter);
                    mListView.setSelection(position);
                }
            }
        });

        //国际
        mLetterBarI.setOnLetterChangedListener(new SlideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (mCityAdapterI != null) {
                    if (getString(R.string.city_silder_history_common).equals(letter)) {
                        letter = getString(R.string.city_label_history_common);
                    }
                    if ("热门".equals(letter)) {
                        letter = getString(R.string.city_label_history_common);
                    }
                    // get a letter need to show first instance position in ListView
                    int position = mCityAdapterI.getLetterPosition(letter);
                    mListViewI.setSelection(position);
                }
            }
        });

        //set result item click listener
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mResultAdapter != null) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", mResultAdapter.getItem(position).getName());
                    intent.putExtra("cityCode", mResultAdapter.getItem(position).getInfo4());
                    intent.putExtra("cityCon", mResultAdapter.getItem(position).getInfo7());
                    CityActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        //国际
        mResultListViewI.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mResultAdapterI != null) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", mResultAdapterI.getItem(position).getName());
                    intent.putExtra("cityCode", mResultAdapterI.getItem(position).getInfo4());
                    intent.putExtra("cityCon", mResultAdapterI.getItem(position).getInfo7());
                    CityActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Reloads both tabs from the database. The SparseArray holds the domestic list at key 0 and
     * the international one at key 1, and both are taken only when at least one key is present. It
     * runs once from initData and again after each network reply or error.
     */
    public void retrieveCityData() {
        boolean isDynamic = TextUtils.equals(getIntent().getStringExtra(CITY_LIST_TYPE), DYNAMIC_CITY);
        SparseArray<List<City>> listSparseArray = DBManager.getInstance().getCitiesType(isDynamic);
        if (listSparseArray.size() >= 1) {
            mCityList = listSparseArray.get(0);
            mCityListI = listSparseArray.get(1);
        }
        CityResponse cityResponse = DBManager.getInstance().getCityResponse(isDynamic, false);
        if (cityResponse != null) {
            // "0" fills common cities from the usualArr lists and "2" from the usualDep lists; any
            // other value leaves common cities as they were.
            switch (cityType) {
                case "0":
                    mCityData.setShowCommonCity(cityResponse.getUsualArrD());
                    mCityDataI.setShowCommonCity(cityResponse.getUsualArrI());
                    break;
                case "2":
                    mCityData.setShowCommonCity(cityResponse.getUsualDepD());
                    mCityDataI.setShowCommonCity(cityResponse.getUsualDepI());
                    break;
            }
        }
        // 排序常用城市
        if (null != mCityData.getShowCommonCity()) {
            Collections.sort(mCityData.getShowCommonCity(), new CityComparator());
        }
        if (null != mCityDataI.getShowCommonCity()) {
            Collections.sort(mCityDataI.getShowCommonCity(), new CityComparator());
        }
        // Both adapters are filled only when the domestic list has data; the international list is
        // passed as it is. The second argument is true for the non-dynamic source.
        if (ListUtils.listHaveData(mCityList)) {
            mCityData.setCityList(mCityList);
            mCityDataI.setCityList(mCityListI);
            mCityAdapter.addCities(mCityData, !isDynamic);
            mCityAdapterI.addCities(mCityDataI, !isDynamic);
        }
    }

    /**
     * ButterKnife-bound tab handler; it also runs from onCreate when the intent asks for the
     * international tab.
     */
    @OnClick({R.id.tab_layout_d, R.id.tab_layout_i})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_layout_d:
                selectType = "d";
                changeSelertType();
                break;
            case R.id.tab_layout_i:
                selectType = "i";
                changeSelertType();
                break;
        }
    }

    /**
     * Shows the chosen tab's city layout and underline and hides the other's. The chosen tab's
     * label gets the highlight color and the other's the plain color.
     */
    private void changeSelertType() {
        if ("d".equals(selectType)) {
            cityLayoutD.setVisibility(View.VISIBLE);
            cityLayoutI.setVisibility(View.GONE);
            tabNameD.setTextColor(Color.parseColor("#157FEC"));
            tabNameI.setTextColor(Color.parseColor("#333333"));
            tabLineD.setVisibility(View.VISIBLE);
            tabLineI.setVisibility(View.GONE);

        } else {
            cityLayoutI.setVisibility(View.VISIBLE);
            cityLayoutD.setVisibility(View.GONE);
            tabNameI.setTextColor(Color.parseColor("#157FEC"));
            tabNameD.setTextColor(Color.parseColor("#333333"));
            tabLineI.setVisibility(View.VISIBLE);
            tabLineD.setVisibility(View.GONE);
        }
    }

    /**
     * 获取城市数据
     */
    private void requestCityData() {
        // Chooses the endpoint and the saved version key by list type, so the server is asked for
        // the dynamic or the normal list with the matching version.
        final boolean dynamicCity = TextUtils.equals(getIntent().getStringExtra(CITY_LIST_TYPE), DYNAMIC_CITY);
        String version = "";
        String url = GlobalConstants.CITIES();
        if (dynamicCity) {
            url = GlobalConstants.CITIES_DYNAMIC();
            version = SharedPrefUtils.getString("cities_dynamic_version", "");
        } else {
            version = SharedPrefUtils.getString("cities_version_userid", "");
        }
        CityRequest cityRequest = new CityRequest();
        cityRequest.setVersion(version);
        // Both callbacks reload from the database. On success the reply is saved first, on error
        // the cached data is shown again. Both skip the reload once the activity is finishing.
        RequestUtils.requestPost(url, JsonUtil.serialize(cityRequest), new BeanCallBack<String>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("城市列表数据：", "获取失败");
                if (!isFinishing()) {
                    retrieveCityData();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("城市列表数据：", "获取成功");
                if (!isFinishing()) {
                    DBManager.getInstance().saveCityInfo(response, dynamicCity);
                    retrieveCityData();
                }
            }
        });
    }

    /**
     * Sends no conType or defaultInterCity, and starts the activity through activity.getParent().
     * The caller must therefore be hosted in a parent activity, and that parent receives the
     * result.
     */
    public static void startCity(Activity activity, String cityType, String cityListType, int requestCode) {
        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra(CITY_TYPE, cityType);
        intent.putExtra(CITY_LIST_TYPE, cityListType);
        activity.getParent().startActivityForResult(intent, requestCode);
    }

    /**
     * Full form, started from the given activity itself; showTabI opens the screen on the
     * international tab.
     */
    public static void startCity(Activity activity, String cityType, String conType, String cityListType, boolean showTabI, int requestCode) {
        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra(CITY_TYPE, cityType);
        intent.putExtra(CON_TYPE, conType);
        intent.putExtra(CITY_LIST_TYPE, cityListType);
        intent.putExtra("defaultInterCity", showTabI);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.tab_name_i)
    public void onViewClicked() {
    }
}

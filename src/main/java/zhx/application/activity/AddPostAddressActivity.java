/*
 * Lets the user enter a new postal address and send it to the server. onCreate parses the
 * province, city and county tree from an assets JSON file. Every edit runs MyTextWatcher, which
 * calls verify so the add button is enabled only while all five fields are non-empty. Tapping the
 * city field opens a popup of three cascading lists handled by onItemClick; the pending choice
 * there (province, city, area and their codes) is copied into the h-prefixed fields only when OK
 * is pressed. The add button runs initViewHttp, which checks formats, posts the request as JSON
 * and, on success, hands the server's address list back to the caller with result code 3.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.AreaAdapter;
import zhx.application.adapter.CityAdapter;
import zhx.application.adapter.ProvinceAddressAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.place.Area;
import zhx.application.bean.place.City;
import zhx.application.bean.place.Province;
import zhx.application.bean.postAddress.AddPostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.util.UnitUtil;

public class AddPostAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText postAddre_name;
    private EditText postAddre_phone;
    private EditText postAddre_address;
    private TextView postAddre_city;
    private EditText postAddre_postCode;
    private Button bt_add;
    private ImageView iv_errorinfo;
    private TextView tv_erroy;
    /**
     * Trimmed form values, refreshed by verify on every text change and again in initViewHttp
     * before its checks.
     */
    private String name;
    private String phone;
    private String address;
    private String mycity;
    private String postCode;
    private AddPostAddressRequest addReq;
    private TextView tv_postAdrs_name;
    private TextView tv_postAdrs_number;
    private TextView tv_postAdrs_address;
    private TextView tv_postAdrs_postCode;
    private PopupWindow popupWindow;                     //悬浮框
    private ListView lv_province;                        //省份
    private ListView lv_city;                            //市
    private ListView lv_county;                          //县 区
    private ProvinceAddressAdapter addressAdapter;     //省份 Adapter
    private CityAdapter cityAdapter;                     //市Adapter
    private AreaAdapter areaAdapter;                     //区县Adapter
    /**
     * provinces is parsed once in onCreate and reused by every popup; citys and areas refer to the
     * sub-lists of the currently picked province and city, so the positions in onItemClick index
     * into them.
     */
    private ArrayList<Province> provinces;               //省份 数据源
    private ArrayList<City> citys;                       //市 数据源
    private ArrayList<Area> areas;                       //区县 数据源

    //接受地址
    private String hprovince;
    private String hcity;
    private String harea;
    private String hproCode;
    private String hcityCode;
    private String hareaCode;
    //当前正在选中对象
    private String province;            //当前选中省
    private String city;                //当前选中市
    private String area;                //当前选中区县名字
    private String proCode;
    private String cityCode;
    private String areaCode;

    //从assets读取省市区数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens before initView so provinces is ready when the popup's adapter needs it;
        // the TypeToken keeps the generic element type, which a plain class literal would lose to
        // erasure.
        String szjson = CommonUtil.getFromAssets(this, "my.txt");
        Type type = new TypeToken<ArrayList<Province>>() {
        }.getType();
        provinces = new Gson().fromJson(szjson, type);
        initView();
    }

    private void initView() {
        // Looks up the form views and wires listeners; the add button starts disabled, and only
        // verify turns it on.
        postAddre_name = (EditText) findViewById(R.id.et_postAdrs_name);
        postAddre_phone = (EditText) findViewById(R.id.et_postAdrs_number);
        postAddre_address = (EditText) findViewById(R.id.et_postAdrs_address);
        postAddre_city = (TextView) findViewById(R.id.tv_postAddr_city);
        postAddre_postCode = (EditText) findViewById(R.id.et_postAdrs_postCode);

        //监听文字输入
        postAddre_phone.addTextChangedListener(new MyTextWatcher(postAddre_phone));
        postAddre_address.addTextChangedListener(new MyTextWatcher(postAddre_address));
        postAddre_postCode.addTextChangedListener(new MyTextWatcher(postAddre_postCode));
        postAddre_name.addTextChangedListener(new MyTextWatcher(postAddre_name));
        // The city field is a TextView filled by the popup's OK button, so watching it lets a
        // confirmed region re-run verify as well.
        postAddre_city.addTextChangedListener(new MyTextWatcher(postAddre_city));

        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        bt_add = (Button) findViewById(R.id.bt_add_postAddres);
        bt_add.setEnabled(false);
        ImageView bt_close = (ImageView) findViewById(R.id.im_title_back);
        ImageView bt_myHome = (ImageView) findViewById(R.id.im_title_myHome);
        bt_close.setOnClickListener(this);
        bt_myHome.setOnClickListener(this);

        bt_add.setOnClickListener(this);
        postAddre_city.setOnClickListener(this);

        bt_myHome.setOnClickListener(this);
        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);
        tv_postAdrs_name = (TextView) findViewById(R.id.tv_postAdrs_name);
        tv_postAdrs_number = (TextView) findViewById(R.id.tv_postAdrs_number);
        tv_postAdrs_address = (TextView) findViewById(R.id.tv_postAdrs_address);
        tv_postAdrs_postCode = (TextView) findViewById(R.id.tv_postAdrs_postCode);
    }

    private void initViewHttp() {
        String posttoken = SharedPrefUtils.getString(this, "username", null);
        String str = GlobalConstants.POST_ADDRESS();
        String time1 = "19700101000000";
        String type = "1";  //地址类型
        String versionId = "";//地址版本号：初次添加时不传
        // The request is built and serialized here, before any of the checks below. It uses the
        // values verify last stored in name, phone, address and postCode, and the region confirmed
        // in the h-prefixed fields.
        addReq = new AddPostAddressRequest(versionId, name, phone, hprovince, hcity, harea, hproCode, hcityCode, hareaCode, address, postCode, time1, type);

        String jsonString = new Gson().toJson(addReq);

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");

        // Nothing is sent unless the stored DeviceToken is exactly 32 characters long; a missing
        // token or one of any other length falls to the else branch, which asks the user to
        // restart the app.
        if (deviceToken != null && deviceToken.length() == 32) {
            name = postAddre_name.getText().toString().trim();
            phone = postAddre_phone.getText().toString().trim();
            address = postAddre_address.getText().toString().trim();
            postCode = postAddre_postCode.getText().toString().trim();
            mycity = postAddre_city.getText().toString().trim();

            // Checks run in order and stop at the first failure. Except for the city check, each
            // failure turns its label red and shows the error icon; every failure puts a message
            // in tv_erroy and returns, so no loading dialog or request follows.
            if (name.equals("")) {
                tv_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入收件人姓名");
                return;
            }
            // The name must pass either CommonUtil's English name format or its Chinese name
            // format.
            if (!(CommonUtil.englisheNameFormat(name)||(CommonUtil.chineseNameFormat(name)))){
                tv_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入中文姓名或者英文姓名");
                return;
            }
            if (!CommonUtil.phoneNumberFormat(phone)) {
                tv_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入正确的手机号码");
                return;
            }
            if (mycity.equals("")) {

                tv_erroy.setText("城市不能为空,请选择城市");
                return;
            }

            if (address.equals("")) {
                tv_erroy.setText("详细地址不能为空,请确认重输");
                tv_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                return;
            }
            // Length is counted in chars, so a 60-character address passes and a 61-character one
            // fails.
            if (address.length() > 60) {
                tv_erroy.setText("详细地址不能超过60字符,请确认重输");
                tv_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                return;
            }
            // Only the length is checked: any six characters, such as "100000", pass, while five
            // or seven fail.
            if (postCode.length() != 6) {
                tv_erroy.setText("邮编格式错误,请重输6位邮编号码");
                tv_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                return;
            }

            // The loading dialog shown here is dismissed first in both callbacks.
            showNewLoading();
            OkHttpUtils
                    .postString()
                    .url(str)
                    .addHeader("DeviceToken", deviceToken)
                    .addHeader("AccessToken", AccessToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(jsonString)
                    .build()
                    .execute(new BeanCallBack<PostAddressResponse>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            try {
                                // The exception message is parsed as a JSON ErrorMessage; code "1"
                                // or "2", or the message "非法访问", also calls reLogin. A null parse
                                // result, or any exception thrown inside this block, ends in the
                                // generic network-failure toast.
                                String retString = e.getMessage();
                                ErrorMessage errormessage = new Gson().fromJson(retString, ErrorMessage.class);
                                if (errormessage != null) {
                                    ToastUtil.showLong(AddPostAddressActivity.this, errormessage.getMessage());
                                    if (errormessage.getCode().equals("1") || errormessage.getCode().equals("2") || (errormessage.getMessage() != null && errormessage.getMessage().equals("非法访问"))) {
                                        reLogin(AddPostAddressActivity.this);
                                    }
                                } else {
                                    ToastUtil.showLong(AddPostAddressActivity.this, "网络连接失败");
                                }
                            } catch (Exception ex) {
                                ToastUtil.showLong(AddPostAddressActivity.this, "网络连接失败");
                            }
                        }

                        @Override
                        public void onResponse(PostAddressResponse response, int id) {
                            dismissLoadingDialog();
                            // setResult only hands this intent back to the calling activity; the
                            // class set on it does not start anything. The caller receives the
                            // address list and update time under result code 3.
                            if (response != null) {
                                ArrayList<PostAddre> postAddre = response.getPostAddrInfos();
                                Intent intent = new Intent();
                                intent.setClass(AddPostAddressActivity.this, AddressMessageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("postAddre", postAddre);
//                                      把对象传过去
                                intent.putExtras(bundle);
                                intent.putExtra("updateTime", response.getUpdateTime());
                                AddPostAddressActivity.this.setResult(3, intent);
                                AddPostAddressActivity.this.finish();
                            } else {
                                ToastUtil.showShort(AddPostAddressActivity.this, "null");
                            }
                        }
                    });
        } else {
            tv_erroy.setText("请重新启动应用，进行初始化！！");
        }
    }

    //判读是否输入
    private void verify() {
        // Only emptiness after trimming is checked, so a field holding only spaces counts as
        // empty; formats are checked later in initViewHttp. Enabling the button also clears any
        // earlier error icon and message.
        name = postAddre_name.getText().toString().trim();
        phone = postAddre_phone.getText().toString().trim();
        address = postAddre_address.getText().toString().trim();
        postCode = postAddre_postCode.getText().toString().trim();
        mycity = postAddre_city.getText().toString().trim();

        if (name.equals("") || phone.equals("") ||
                address.equals("") || postCode.equals("") || mycity.equals("")) {
            bt_add.setEnabled(false);
        } else {            //所有输入框都输入
            bt_add.setEnabled(true);
            iv_errorinfo.setVisibility(View.INVISIBLE);
            tv_erroy.setText("");
        }
    }

    /**
     * One instance per watched view; et tells onTextChanged which field changed.
     */
    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView et) {
            super();
            this.et = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // When the watched field is non-empty, this resets a label from the red error colour
            // to colorWelcome. It then always re-runs verify, so the add button follows every
            // edit.
            switch (et.getId()) {
                case R.id.et_postAdrs_name:
                    if (!"".equals(postAddre_name.getText().toString().trim())) {
                        tv_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_postAdrs_address:
                    if (!"".equals(postAddre_address.getText().toString().trim())) {
                        tv_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_postAdrs_number:
                    if (!"".equals(postAddre_phone.getText().toString().trim())) {
                        tv_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.tv_postAddr_city:
                    if (!"".equals(postAddre_city.getText().toString().trim())) {
                        tv_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_postAdrs_postCode:
                    if (!"".equals(postAddre_postCode.getText().toString().trim())) {
                    }
                    break;
            }
            verify();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_add_postAddres:
                initViewHttp();
                break;
            case R.id.tv_postAddr_city:
                // The city field toggles the popup; each opening builds a fresh PopupWindow
                // through initPopWindow.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    initPopWindow();
                }
                break;
            case R.id.bt_pupopwindow_cancel:       //点击取消；直接清空对象
                // Cancel discards only the pending choice; the h-prefixed values confirmed
                // earlier, and the text already in the city field, stay as they were.
                province = null;                   //当前选中省
                city = null;                       //当前选中市
                area = null;                       //当前选中区县
                proCode = null;
                cityCode = null;
                areaCode = null;
                popupWindow.dismiss();
                break;
            case R.id.bt_pupopwindow_ok://点击确定，将数据填入
                // OK needs a province and a city; the county is optional.
                if (province == null || city == null) {
                    ToastUtil.showShort(this, "请选择城市");
                } else {
                    // For city code "XX" the county-level pick is stored as the city and no area
                    // is sent. For example, province "P" with county "A" gives hcity "A", harea
                    // null and the field text "PA".
                    if (cityCode.equals("XX")) { //省辖市
                        hprovince = province;
                        hcity = area;
                        harea = null;
                        hproCode = proCode;
                        hcityCode = areaCode;
                        hareaCode = null;
                        // If no county was picked, area is blanked so the text reads "P" rather
                        // than "Pnull".
                        if (hcity == null) {
                            area = "";
                        }
                        // Setting this text fires the city field's watcher, which re-runs verify
                        // and may enable the add button.
                        postAddre_city.setText(province + area);
                    } else {
                        hprovince = province;
                        hcity = city;
                        harea = area;
                        hproCode = proCode;
                        hcityCode = cityCode;
                        hareaCode = areaCode;
                        // Same guard: province "P", city "C" and no county give "PC", not
                        // "PCnull".
                        if (harea == null) {
                            area = "";
                        }
                        postAddre_city.setText(province + city + area);
                    }
                    popupWindow.dismiss();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_site;
    }


    protected void initPopWindow() {
        // Builds a 450×300 dp popup that holds three lists. Only the province list is filled here;
        // its clicks and the OK and Cancel buttons go back to this activity's onItemClick and
        // onClick.
        View popview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwin, null);
        // 加载popupWindow的布局文件
        popupWindow = new PopupWindow(findViewById(R.id.ll_popuwindow), UnitUtil.dp2px(this, 450), UnitUtil.dp2px(this, 300));
        // These input-method settings let the popup work with the soft keyboard, resizing instead
        // of being covered by it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setContentView(popview);
        Button bt_cancel = (Button) popview.findViewById(R.id.bt_pupopwindow_cancel);
        Button bt_ok = (Button) popview.findViewById(R.id.bt_pupopwindow_ok);
        lv_province = (ListView) popview.findViewById(R.id.lv_popupwindow_province);
        lv_city = (ListView) popview.findViewById(R.id.lv_popupwindow_city);
        lv_county = (ListView) popview.findViewById(R.id.lv_popupwindow_county);

        //省份Adapter
        addressAdapter = new ProvinceAddressAdapter(provinces, this);
        lv_province.setAdapter(addressAdapter);
        lv_province.setOnItemClickListener(this);
        bt_cancel.setOnClickListener(this);
        bt_ok.setOnClickListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // postAddre_city only supplies the window; the popup sits at that window's bottom-right
        // corner with no offset.
        popupWindow.showAtLocation(postAddre_city, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    //点击返回，先消失popwindows
    @Override
    public void onBackPressed() {
        // Back closes an open popup first and leaves the screen only when no popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All three lists share this handler and are told apart by which ListView sent the click.
        // Each position indexes the list that the clicked list's adapter was built from.
        if (parent == lv_province) {
            addressAdapter.setSeletItem(position);
            cityAdapter = new CityAdapter(provinces.get(position).getCity(), this);

            province = ((TextView) view.findViewById(R.id.tv_place_name)).getText().toString().trim();
            proCode = provinces.get(position).getCode();
            citys = provinces.get(position).getCity();
            // Picking a province hides the county list and clears the city and county choice,
            // since those belonged to the previous province.
            lv_county.setVisibility(View.GONE);
            city = null;
            cityCode = null;
            area = null;
            areaCode = null;
            lv_city.setAdapter(cityAdapter);
            lv_city.setOnItemClickListener(this);
        } else if (parent == lv_city) {
            //区县创建
            areas = citys.get(position).getArea();
            // A city without an area list is final: the county list is hidden and area stays null,
            // which the OK handler accepts.
            if (areas != null) {
                cityAdapter.setSeletItem(position);
                areaAdapter = new AreaAdapter(areas, this);
                area = null;
                areaCode = null;
                city = citys.get(position).getName();
                cityCode = citys.get(position).getCode();
                lv_county.setVisibility(View.VISIBLE);
                lv_county.setAdapter(areaAdapter);
                lv_county.setOnItemClickListener(this);
            } else {
                area = null;
                areaCode = null;
                lv_county.setVisibility(View.GONE);
                city = citys.get(position).getName();
                cityCode = citys.get(position).getCode();
            }
        } else if (parent == lv_county) {
            // A county pick completes the chain and fills the area name and code that OK copies.
            areaAdapter.setSeletItem(position);
            area = areas.get(position).getName();
            areaCode = areas.get(position).getCode();
        }
    }
}

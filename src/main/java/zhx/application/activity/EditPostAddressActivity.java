/*
 * Lets the user edit or delete one saved mailing address. initView fills the form from the
 * launching intent's extras and a serialized PostAddre. A popup with three linked lists (province,
 * city, county), built from a JSON asset, lets the user pick a region, which is copied into the
 * h-prefixed fields only on confirm. Text watchers recolor labels and toggle the edit button
 * through verify; the edit button validates the form and POSTs an AddPostAddressRequest, and the
 * delete button asks in a dialog before sending a DELETE. On success the activity returns result
 * code 1 with the updated address, or 2 with the deleted id, then finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.adapter.AreaAdapter;
import zhx.application.adapter.CityAdapter;
import zhx.application.adapter.ProvinceAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.place.Area;
import zhx.application.bean.place.City;
import zhx.application.bean.place.Province;
import zhx.application.bean.postAddress.AddPostAddressRequest;
import zhx.application.bean.postAddress.DeletePostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.util.UnitUtil;

/**
 * 编辑邮寄地址
 */
public class EditPostAddressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText postAdrs_name, postAdrs_phone, postAdrs_address, postAdrs_postCode;
    private Button bt_edit, bt_delete;
    private TextView postAddre_city, tv_erroy;
    private AddPostAddressRequest addReq;
    /**
     * The h-prefixed fields hold the confirmed region that goes into the edit request. The
     * unprefixed province/city/area and their codes hold the in-progress popup selection. mycity
     * holds the trimmed city label text used in validation.
     */
    private String name, phone, city, address, postCode, area, province, hprovince, harea, hcity, hproCode, hareaCode, hcityCode, proCode, cityCode, areaCode, mycity, lastUpdateTime;
    /**
     * Server id of the address being edited; sent in both the edit and delete requests and
     * returned to the caller after a delete.
     */
    private int id;
    private DeletePostAddressRequest deletePostAddressReq;
    private PopupWindow popupWindow;
    private ListView lv_province, lv_city, lv_county;
    /**
     * Parsed once in onCreate and reused as the province list's data every time the popup is
     * built.
     */
    private ArrayList<Province> provinces;//从json文件中拿到的数据
    /**
     * Set when a province row is clicked and indexed by the city list's click position, so a city
     * click is only meaningful after a province click.
     */
    private ArrayList<City> citys;//存放被选中的省下面的地级市
    private ArrayList<Area> areas;//被选中的地级市下面的县级市
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private ImageView iv_errorinfo;
    private TextView tv_edit_postAdrs_name, tv_edit_postAdrs_number, tv_edit_postAdrs_address, tv_edit_postAdrs_postCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The province tree must be loaded before initPopWindow can run, because that method hands
        // this list straight to ProvinceAdapter.
        String json = CommonUtil.getFromAssets(this, "my.txt");
        // The anonymous TypeToken subclass keeps the generic element type so Gson builds Province
        // objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<Province>>() {
        }.getType();
        Gson gson = new Gson();
        provinces = gson.fromJson(json, type);
        initView();
    }

    private void initView() {

        Intent intent = getIntent();

        PostAddre postAddre = (PostAddre) intent.getSerializableExtra("postAddre");
        // getExtras() is dereferenced without a null check, and postAddre is used below without
        // one, so the caller must always supply these extras.
        id = intent.getExtras().getInt("id");
        name = intent.getExtras().getString("name");
        phone = intent.getExtras().getString("telePhone");
        address = intent.getExtras().getString("address");
        postCode = intent.getExtras().getString("postCode");
        lastUpdateTime = intent.getExtras().getString("lastUpdateTime");
        hprovince = postAddre.getProvince();
        hproCode = postAddre.getProvinceCode();
        hcity = postAddre.getCity();
        hcityCode = postAddre.getCityCode();
        harea = postAddre.getArea();
        hareaCode = postAddre.getAreaCode();
        // The confirmed region is copied into the working selection, so pressing OK in the popup
        // without touching the lists keeps the existing region instead of failing the "choose a
        // city" check.
        city = hcity;
        area = harea;
        province = hprovince;
        proCode = hproCode;
        cityCode = hcityCode;
        areaCode = hareaCode;

        postAdrs_name = (EditText) findViewById(R.id.et_edit_postAdrs_name);
        postAdrs_phone = (EditText) findViewById(R.id.et_edit_postAdrs_number);
        postAdrs_address = (EditText) findViewById(R.id.et_edit_postAdrs_address);
        postAdrs_postCode = (EditText) findViewById(R.id.et_edit_postAdrs_postCode);
        postAddre_city = (TextView) findViewById(R.id.tv_edit_postAddr_city);
        tv_erroy = (TextView) findViewById(R.id.tv_erroy);
        //返回
        ImageView im_title_back = (ImageView) findViewById(R.id.im_title_back);
        ImageView imageViewHome = (ImageView) findViewById(R.id.im_title_myHome);

        //设置监听
        im_title_back.setOnClickListener(this);
        imageViewHome.setOnClickListener(this);
        //往EditText上赋值
        postAdrs_name.setText(name);
        postAdrs_phone.setText(phone);
        postAdrs_address.setText(address);
        postAdrs_postCode.setText(postCode);

        postAddre_city.setOnClickListener(this);
        // A missing area is left out of the label, so a two-level address shows as province
        // followed by city with no "null" text.
        if (postAddre.getArea() == null) {
            postAddre_city.setText(postAddre.getProvince() + postAddre.getCity());
        } else {
            postAddre_city.setText(postAddre.getProvince() + postAddre.getCity() + postAddre.getArea());
        }

        //编辑和删除按钮
        bt_edit = (Button) findViewById(R.id.bt_edit_postAddres);
        bt_delete = (Button) findViewById(R.id.bt_delete);
        bt_edit.setOnClickListener(this);
        bt_delete.setOnClickListener(this);

        //输入与非法提示
        postAdrs_name.addTextChangedListener(new MyTextWatcher(postAdrs_name));
        postAdrs_phone.addTextChangedListener(new MyTextWatcher(postAdrs_phone));
        postAdrs_address.addTextChangedListener(new MyTextWatcher(postAdrs_address));
        postAdrs_postCode.addTextChangedListener(new MyTextWatcher(postAdrs_postCode));
        // The city label has no case in MyTextWatcher's switch, so its watcher only re-runs verify
        // whenever the label changes after a confirm.
        postAddre_city.addTextChangedListener(new MyTextWatcher(postAddre_city));

        iv_errorinfo = (ImageView) findViewById(R.id.iv_errorinfo);

        tv_edit_postAdrs_name = (TextView) findViewById(R.id.tv_edit_postAdrs_name);
        tv_edit_postAdrs_number = (TextView) findViewById(R.id.tv_edit_postAdrs_number);
        tv_edit_postAdrs_address = (TextView) findViewById(R.id.tv_edit_postAdrs_address);
        tv_edit_postAdrs_postCode = (TextView) findViewById(R.id.tv_edit_postAdrs_postCode);
    }

    //向服务器提交修改后的地址
    private void initViewHttp() {


        // The returned username is not stored or used.
        SharedPrefUtils.getString(EditPostAddressActivity.this, "username", null);
        String url = GlobalConstants.POST_ADDRESS();
        String sourceSign = "1";
        String defaultTick = "19700101000000";
        // The request is built from the current field values before the form is re-read below. The
        // name, phone, address and postCode fields are kept current by verify on every keystroke,
        // and the region comes from the h-prefixed fields set on popup confirm.
        addReq = new AddPostAddressRequest(id, "", name, phone, hprovince, hcity, harea, hproCode, hcityCode, hareaCode, address, postCode, defaultTick, sourceSign);

        Gson gson = new Gson();
        String json = gson.toJson(addReq);

        String deviceToken = (String) SharedPrefUtils.getString(EditPostAddressActivity.this, "DeviceToken", "");
        String accessToken = (String) SharedPrefUtils.getString(EditPostAddressActivity.this, "AccessToken", "");
        // A stored device token of any length other than 32, or none at all, skips both validation
        // and the request and only shows the restart message.
        if (deviceToken != null && deviceToken.length() == 32) {


            name = postAdrs_name.getText().toString().trim();
            phone = postAdrs_phone.getText().toString().trim();
            address = postAdrs_address.getText().toString().trim();
            postCode = postAdrs_postCode.getText().toString().trim();
            mycity = postAddre_city.getText().toString().trim();

            // The checks run in a fixed order and stop at the first failure, showing one message
            // at a time. For example, a valid name with phone "123" stops at the phone check even
            // if the postcode is also bad.
            if (name.equals("")) {
                tv_edit_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入收件人姓名");
                return;

            } else if (!(CommonUtil.englisheNameFormat(name) || CommonUtil.chineseNameFormat(name))) {
                tv_edit_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);
                tv_erroy.setText("请输入中文姓名或者英文姓名");
                return;
            } else if (!CommonUtil.phoneNumberFormat(phone)) {


                tv_edit_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);

                tv_erroy.setText("请输入正确的手机号码");

                return;
            } else if (mycity.equals("")) {

                tv_erroy.setText("城市不能为空,请选择城市");
                iv_errorinfo.setVisibility(View.VISIBLE);

                return;

            } else if (address.equals("")) {
                tv_erroy.setText("详细地址不能为空,请确认重输");
                tv_edit_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);

                return;

            } else if (address.length() > 60) {
                tv_erroy.setText("详细地址不能超过60字符,请确认重输");
                tv_edit_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);

                return;

            } else if (postCode.length() != 6) {
                tv_erroy.setText("邮编格式错误,请重输6位邮编号码");
                tv_edit_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorRed));
                iv_errorinfo.setVisibility(View.VISIBLE);

                return;
            } else {

                OkHttpUtils
                        .postString()
                        .url(url)
                        .addHeader("DeviceToken", deviceToken)
                        .addHeader("AccessToken", accessToken)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .content(json)
                        .build()
                        .execute(new BeanCallBack<PostAddressResponse>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                try {

                                    String s = e.getMessage();
                                    Gson gson = new Gson();
                                    ErrorMessage errmsg = gson.fromJson(s, ErrorMessage.class);

                                    if (errmsg != null) {
                                        ToastUtil.showLong(EditPostAddressActivity.this, errmsg.getMessage());
                                        // Because && binds tighter than ||, this reads as code
                                        // "1", or code "2", or (non-null message equal to "非法访问");
                                        // any of these sends the user to the login screen after
                                        // the toast.
                                        if (errmsg.getCode().equals("1") || errmsg.getCode().equals("2") || errmsg.getMessage() != null && errmsg.getMessage().equals("非法访问")) {

                                            reLogin2(EditPostAddressActivity.this, 4); //跳转到登录界面

                                        }
                                    } else {
                                        // Gson returns null for a null string, so an exception
                                        // without a message lands here, while unparseable text
                                        // throws and is caught below.
                                        ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败");
                                    }
                                } catch (Exception e1) {

                                    ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败");

                                }
                            }

                            @Override
                            public void onResponse(PostAddressResponse response, int id) {
                                if (response != null) {
                                    Gson gson = new Gson();
                                    gson.toJson(addReq);
                                    PostAddre postAddre = null;
                                    // An empty result list sends back a null postAddre, so the
                                    // caller must handle a null extra under result code 1.
                                    if (response.getPostAddrInfos().size() > 0) {
                                        postAddre = response.getPostAddrInfos().get(0);
                                    }
                                    Intent intent = new Intent();
                                    intent.setClass(EditPostAddressActivity.this, AddressMessageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("postAddre", postAddre);
                                    intent.putExtras(bundle);
                                    // Result code 1 tells the caller the address was updated;
                                    // deletion uses 2, so the caller can tell the two outcomes
                                    // apart.
                                    setResult(1, intent);
                                    finish();
                                }
                            }


                        });
            }
        } else {
            tv_erroy.setText("请重新启动应用，进行更新！！");
        }
    }

    //输入的非空判断
    private void verify() {
        name = postAdrs_name.getText().toString().trim();
        phone = postAdrs_phone.getText().toString().trim();
        address = postAdrs_address.getText().toString().trim();
        postCode = postAdrs_postCode.getText().toString().trim();
        mycity = postAddre_city.getText().toString().trim();

        // The button is enabled only when all five checks are non-empty. The fifth reads the popup
        // selection field city, not the city label's text.
        if ("".equals(name)
                || "".equals(phone)
                || "".equals(postCode)
                || "".equals(address)
                || "".equals(city)) {
            bt_edit.setEnabled(false);
        } else {
            bt_edit.setEnabled(true);
            // The error icon and message are cleared only when the form becomes complete; while
            // any field is empty, a shown error stays visible.
            iv_errorinfo.setVisibility(View.INVISIBLE);
            tv_erroy.setText("");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回按钮
            case R.id.im_title_back:
                finish();
                break;
            //首页按钮
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            //编辑按钮的操作
            case R.id.bt_edit_postAddres:

                //判断信息是否合理，然后修改
                initViewHttp();
                break;
            //弹出删除地址提示框
            case R.id.bt_delete:
                // The same fixed tick string that the edit request uses is passed as the second
                // argument.
                DeletePostAddressRequest deletePostAddressRequest = new DeletePostAddressRequest(id, "19700101000000");
                showDialog(deletePostAddressRequest);

                break;
            case R.id.tv_edit_postAddr_city:
                //触发弹窗
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                } else {
                    initPopWindow();
                }
                break;
            case R.id.bt_pupopwindow_cancel:
                //弹窗消失
                province = null;
                city = null;
                area = null;
                proCode = null;
                cityCode = null;
                areaCode = null;
                popupWindow.dismiss();
                break;
            case R.id.bt_pupopwindow_ok:
                // Area may still be null here, because a city without sub-areas is a complete
                // selection.
                if (province == null || city == null) {
                    ToastUtil.showShort(this, "请选择城市");
                    return;
                }
                // For this city code the county-level choice is shifted up: area becomes the city,
                // its code becomes the city code, and the area slot is cleared. For example,
                // province P with city code "XX" and area A is stored as province P, city A, no
                // area.
                if (cityCode.equals("XX")) {
                    hprovince = province;
                    hcity = area;
                    harea = null;
                    hproCode = proCode;
                    hcityCode = areaCode;
                    hareaCode = null;
                    // Area is blanked only for the label's string concatenation, which would
                    // otherwise print "null"; the h-prefixed area was already set to null above.
                    if (area == null) {
                        area = "";
                    }
                    postAddre_city.setText(province + area);
                } else {
                    hprovince = province;
                    hcity = city;
                    harea = area;
                    hproCode = proCode;
                    hcityCode = cityCode;
                    hareaCode = areaCode;
                    if (area == null) {
                        area = "";
                    }
                    postAddre_city.setText(province + city + area);
                }
                //弹窗消失
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 初始化选择城市的popuwindow
     */
    protected void initPopWindow() {
        // The local variable shadows the field. Assigning it to this.popupWindow is what lets
        // onClick and onBackPressed find and dismiss the open window.
        PopupWindow popupWindow;
        View view = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.popwin, null);

        // The window is a fixed 450 by 300 dp, converted to pixels for the current screen density.
        popupWindow = new PopupWindow(findViewById(R.id.ll_popuwindow), UnitUtil.dp2px(this, 450), UnitUtil.dp2px(this, 300));
        this.popupWindow = popupWindow;

        // Focusable plus outside-touchable lets the popup receive key events, so the back key
        // reaches onBackPressed's dismiss branch, and a tap outside closes it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setContentView(view);

        Button bt_pupopwindow_cancel = (Button) view.findViewById(R.id.bt_pupopwindow_cancel);
        Button bt_pupopwindow_ok = (Button) view.findViewById(R.id.bt_pupopwindow_ok);

        lv_province = (ListView) view.findViewById(R.id.lv_popupwindow_province);
        lv_city = (ListView) view.findViewById(R.id.lv_popupwindow_city);
        lv_county = (ListView) view.findViewById(R.id.lv_popupwindow_county);


        provinceAdapter = new ProvinceAdapter(provinces, this);
        lv_province.setAdapter(provinceAdapter);

        lv_province.setOnItemClickListener(this);

        bt_pupopwindow_cancel.setOnClickListener(this);
        bt_pupopwindow_ok.setOnClickListener(this);


        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The popup is anchored to the city label's window and pinned to the bottom-right corner
        // of the screen.
        popupWindow.showAtLocation(postAddre_city, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    //点击back_key,退出时关闭popupWindow
    @Override
    public void onBackPressed() {
        // Back closes an open city popup first; only a second back press leaves the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_province) {

            provinceAdapter.setSeletItem(position);
            cityAdapter = new CityAdapter(provinces.get(position).getCity(), this);
            // The province name is read from the clicked row's text view rather than from the
            // Province object, while its code comes from the list entry at the same position.
            province = ((TextView) view.findViewById(R.id.tv_place_name)).getText().toString().trim();
            proCode = provinces.get(position).getCode();
            citys = provinces.get(position).getCity();
            // Choosing a new province hides the county list and clears any lower-level choice, so
            // a stale city or area from another province cannot be confirmed.
            lv_county.setVisibility(View.GONE);

            city = null;
            cityCode = null;
            area = null;
            areaCode = null;

            lv_city.setAdapter(cityAdapter);

            lv_city.setOnItemClickListener(this);
        } else if (parent == lv_city) {
            areas = citys.get(position).getArea();
            // A city with no area list counts as a finished selection and hides the county column;
            // otherwise it fills and shows the county column.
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
            } else { //没有下一级时
                lv_county.setVisibility(View.GONE);
                area = null;
                areaCode = null;
                city = citys.get(position).getName();
                cityCode = citys.get(position).getCode();
            }

        } else if (parent == lv_county) {
            areaAdapter.setSeletItem(position);

            // Reads from areas, which the most recent city click set, so area positions always
            // refer to the county list currently shown.
            area = areas.get(position).getName();
            areaCode = areas.get(position).getCode();
        }
    }

    /**
     * 弹出删除警告对话框
     */
    private void showDialog(final DeletePostAddressRequest deletePostAddressRequest) {
        // The dialog is inflated by the base class's show() and closed through its dialog field;
        // both buttons dismiss it first, and only OK sends the request.
        RelativeLayout dialogLayout = show(R.layout.dialog_delete);
        TextView dialog_title = (TextView) dialogLayout.findViewById(R.id.dialog_title);
        dialog_title.setText("删除邮寄地址");
        TextView dialog_msg = (TextView) dialogLayout.findViewById(R.id.dialog_msg);
        dialog_msg.setText("你确认要删除邮寄地址吗?");
        Button dialog_ok = (Button) dialogLayout.findViewById(R.id.dialog_ok);
        Button dialog_cancel = (Button) dialogLayout.findViewById(R.id.dialog_cancel);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //删除请求
                deletedPostAddressHttp(deletePostAddressRequest);
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //删除邮寄地址
    private void deletedPostAddressHttp(DeletePostAddressRequest deletePostAddressRequest) {
        // 删除请求
        String url = GlobalConstants.POST_ADDRESS();
        String deviceToken = (String) SharedPrefUtils.getString(EditPostAddressActivity.this, "DeviceToken", "");
        final String accessToken = (String) SharedPrefUtils.getString(EditPostAddressActivity.this, "AccessToken", "");

        Gson gson = new Gson();
        String json = gson.toJson(deletePostAddressRequest);

        // OkHttp's DELETE accepts a body, which carries the JSON with the address id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkHttpUtils.delete().url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .requestBody(body)
                .build().execute(new BeanCallBack<PostAddressResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    String s = e.getMessage();
                    Gson gson = new Gson();
                    ErrorMessage errmsg = gson.fromJson(s, ErrorMessage.class);
                    if (errmsg != null) {
                        ToastUtil.showLong(EditPostAddressActivity.this, errmsg.getMessage());
                    } else {
                        // The raw exception message is appended to the toast when it does not
                        // parse into an ErrorMessage.
                        ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败，" + s);
                    }
                } catch (Exception e1) {
                    ToastUtil.showLong(EditPostAddressActivity.this, "网络连接失败,，请连接网络！");
                }
            }

            @Override
            public void onResponse(PostAddressResponse response, int id) {
                if (response != null) {
                    // The launching intent is reused as the result.
                    // EditPostAddressActivity.this.id is qualified because the callback parameter
                    // named id shadows the field.
                    Intent intent = getIntent();
                    intent.putExtra("id", EditPostAddressActivity.this.id);
                    // Result code 2 marks a deletion, and the "id" extra tells the caller which
                    // address to remove.
                    setResult(2, intent);
                    finish();
                } else {
                    // A null response leaves the activity open and shows a toast instead of
                    // returning a result.
                    ToastUtil.showShort(EditPostAddressActivity.this, "未查到邮寄地址数据");
                }

            }

        });
    }

    /**
     * Each watched view gets its own instance, so the stored view's id picks which label to
     * restore.
     */
    private class MyTextWatcher implements TextWatcher {
        private TextView et;

        public MyTextWatcher(TextView editText) {
            et = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            switch (et.getId()) {
                case R.id.et_edit_postAdrs_name:
                    // The label turns back from red to the normal color once its field has
                    // non-blank text; clearing the field does not turn it red again, because only
                    // validation in initViewHttp does that.
                    if (!"".equals(postAdrs_name.getText().toString().trim())) {
                        tv_edit_postAdrs_name.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_edit_postAdrs_number:
                    if (!"".equals(postAdrs_phone.getText().toString().trim())) {
                        tv_edit_postAdrs_number.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_edit_postAdrs_address:
                    if (!"".equals(postAdrs_address.getText().toString().trim())) {
                        tv_edit_postAdrs_address.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                case R.id.et_edit_postAdrs_postCode:
                    if (!"".equals(postAdrs_postCode.getText().toString().trim())) {
                        tv_edit_postAdrs_postCode.setTextColor(getResources().getColorStateList(R.color.colorWelcome));
                    }
                    break;
                default:
                    break;
            }
            // Runs for every watched view, including the city label, so the edit button's enabled
            // state follows any edit.
            verify();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_site;
    }
}

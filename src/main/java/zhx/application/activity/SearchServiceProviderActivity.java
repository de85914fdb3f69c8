/*
 * Collects a provider name and a province/city region, then searches for service providers and
 * opens ServiceProviderResultActivity with the results. The region comes back from
 * SelectProvinceActivity through onActivityResult, which stores the province and city fields and
 * shows a label built by splitProvinceAndCity. searchHttp reads those fields and the typed name,
 * sends only the filters that are set, and on a non-null response forwards the same criteria with
 * the page settings. The search only runs when a stored DeviceToken of exactly 32 characters
 * exists.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 查询服务商信息
 */
@Deprecated
public class SearchServiceProviderActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_select_are;
    private EditText et_provider;
    private Button bt_search;
    private ImageView iv_backButton;
    /**
     * Public, static and not final, so whatever values these hold at search time are both sent as
     * query parameters and passed on to the result screen, shared across every instance.
     */
    public static int PAGE_NUMBER = 1;
    public static int PAGE_SIZE = 15;

    //名字
    private String provider_name;
    //省
    private String province;
    //市
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_service_provider;
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means the picker returned a province only, so city is reset to null and
        // the search then omits it.
        if (resultCode == 1) {
            province = data.getStringExtra("province").trim();
            city = null;
            tv_select_are.setText(splitProvinceAndCity(province, null));
            return;
        }
        // Result code 2 carries both province and city in the extras bundle.
        if (resultCode == 2) {
            Bundle extras = data.getExtras();
            province = extras.getString("province").trim();
            city = extras.getString("city").trim();
            //页面显示字符
            String showProviceAndCity = splitProvinceAndCity(province, city);
            tv_select_are.setText(showProviceAndCity);
            return;
        }
    }

    /**
     * Builds the display label, e.g. ("北京", "不限") gives "北京市", ("北京", "朝阳") gives "北京市朝阳区", and
     * ("广东", "广州") gives "广东省广州市".
     */
    public String splitProvinceAndCity(String p, String c) {
        // A null, empty or "不限" province means no region filter, and the city is then ignored.
        if (p == null || p.isEmpty() || p.equals("不限")) {
            return "全部地区";
        } else if (p.equals("北京") || p.equals("上海") || p.equals("天津") || p.equals("重庆")) {
            if (c == null || c.isEmpty() || c.equals("不限")) {
                return p + "市";
            } else {
                return p + "市" + c + "区";
            }
        } else if (p.equals("香港") || p.equals("澳门")) {
            return p + "特别行政区";
        } else if (p.equals("其它")) {
            if (c == null || c.isEmpty() || c.equals("不限")) {
                return p;
            } else {
                return c;
            }
        } else {
            if (c == null || c.isEmpty() || c.equals("不限")) {
                return p + "省";
            } else {
                return p + "省" + c + "市";
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Both the text and the icon open the same picker with request code 1, and
        // onActivityResult tells outcomes apart by resultCode alone.
        switch (v.getId()) {
            case R.id.tv_select_area://点击所在地区
                startActivityForResult(new Intent(this, SelectProvinceActivity.class), 1);
                break;
            case R.id.iv_select_area://点击所在地区
                startActivityForResult(new Intent(this, SelectProvinceActivity.class), 1);
                break;
            case R.id.bt_search://搜索
                // The declared IOException is printed and swallowed, so a click never propagates
                // it.
                try {
                    searchHttp();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.im_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tv_select_are = (TextView) findViewById(R.id.tv_select_area);
        et_provider = (EditText) findViewById(R.id.et_provider);
        bt_search = (Button) findViewById(R.id.bt_search);
        iv_backButton = (ImageView) findViewById(R.id.im_title_back);
        // Both start as "不限" so a search before any pick sends no region filter.
        province = "不限";
        city = "不限";
        provider_name = "";
        tv_select_are.setOnClickListener(this);
        bt_search.setOnClickListener(this);
        iv_backButton.setOnClickListener(this);
        findViewById(R.id.iv_select_area).setOnClickListener(this);

    }

    /**
     * 通过okhttp发送请求
     *
     * @throws IOException
     */
    public void searchHttp() throws IOException {
        final String url = GlobalConstants.SEARCH_PROVIDER();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a 32-character token the click does nothing at all: no dialog, no request, no
        // message.
        if (deviceToken != null && deviceToken.length() == 32) {
            // The trimmed name is stored in the field so onResponse forwards exactly what was
            // sent.
            provider_name = et_provider.getText().toString().trim();
            Map<String, String> params = new HashMap<String, String>();
            if (provider_name != null && !provider_name.isEmpty()) {
                params.put("name", provider_name);
            }
            // Empty and "不限" values are left out of the query so the server applies no filter for
            // them.
            if (province != null && !province.isEmpty() && !province.equals("不限")) {
                params.put("province", province);
            }
            if (city != null && !city.isEmpty() && !city.equals("不限")) {
                params.put("city", city);
            }
            // providerType is fixed at 0 and is forwarded below as the string "0".
            params.put("providerType", 0 + "");
            params.put("pageNumber", PAGE_NUMBER + "");
            params.put("pageSize", PAGE_SIZE + "");
            // The loading dialog receives the same url that tags the request below.
            showCancelLoading(url);
            OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).params(params).tag(url).build().execute(new BeanCallBack<ServiceProviderResponse>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    try {

                        // The exception message is parsed as a JSON ErrorMessage. Only code
                        // "500071" shows the toast, and any other parsed code shows nothing. A
                        // message that fails to parse reaches the catch and shows the same toast.
                        String s = e.getMessage();
                        ErrorMessage error = new Gson().fromJson(s, ErrorMessage.class);
                        if (error != null && "500071".equalsIgnoreCase(error.getCode())) {
                            ToastUtil.showShort(SearchServiceProviderActivity.this, "服务商分页查询失败，请重试");
                        }
                    } catch (Exception g) {
                        ToastUtil.showShort(SearchServiceProviderActivity.this, "服务商分页查询失败，请重试");
                    }
                }

                @Override
                public void onResponse(ServiceProviderResponse response, int id) {
                    dismissLoadingDialog();
                    if (response != null) {

                        // The forwarded province and city are the raw fields, so they may be "不限"
                        // or null even though the query left them out.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", provider_name);
                        bundle.putString("providerType", "0");
                        bundle.putString("province", province);
                        bundle.putString("city", city);
                        bundle.putInt("pageNumber", PAGE_NUMBER);
                        bundle.putInt("pageSize", PAGE_SIZE);
                        bundle.putSerializable("serviceProviderResponse", response);
                        startActivity(new Intent(SearchServiceProviderActivity.this, ServiceProviderResultActivity.class).putExtras(bundle));
                    }
                }

            });
        }
    }
}

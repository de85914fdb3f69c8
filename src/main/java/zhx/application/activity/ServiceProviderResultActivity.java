/*
 * Shows a paged, searchable list of service providers split into two types, "0" and "1", and
 * switches between them with two buttons. The first page of type "0" comes in the launching
 * Intent's extras, while type "1" starts empty and is fetched on first use. Load-more and tab
 * switches call searchHttp, which advances that type's page counter, appends the returned rows to
 * the matching list and posts message 0 to MyHandler. MyHandler then rebinds the adapter, toggles
 * the data and empty panels and scrolls back to where the old rows ended. Each list, adapter, page
 * counter and lastCount exists in pairs, and providerType picks which pair every method uses, so
 * it must be set before searchHttp runs.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ProviderAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.ProviderList;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

@Deprecated
public class ServiceProviderResultActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private ListView list_province;
    private Button bt_direct_selling;
    private Button bt_agency;
    /**
     * Either "0" or "1". It picks the active list, adapter, page counter and lastCount, and it is
     * also sent as a query parameter.
     */
    private String providerType;
    private ProviderAdapter providerAdapter0;
    private ProviderAdapter providerAdapter1;
    private List<ProviderList> providerList0;
    private List<ProviderList> providerList1;
    /**
     * Last page number requested for each type. searchHttp pre-increments it, so a value of 1
     * makes the next request ask for page 2.
     */
    private int pageNumber0;
    private int pageNumber1;
    private int pageSize;
    /**
     * Row count shown before the latest load. After new rows are appended, the list scrolls to
     * index lastCount - 1 so the old last row stays in view.
     */
    private int lastCount0;
    private int lastCount1;
    /**
     * Replaced in onCreate by the response passed in the extras.
     */
    private ServiceProviderResponse serviceProviderResponse;
    private ImageView iv_back;
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;

    private String name, province, city;
    private SwipeRefreshLayout refresh_layout=null;

    private ImageView iv;
    /**
     * Created during construction, so it binds to the Looper of the thread that builds the
     * activity. The HTTP callbacks post UI updates through it.
     */
    private MyHandler handler=new MyHandler();

    /**
     * Pull-down refresh does no work; only onLoad fetches data.
     */
    @Override
    public void onRefresh(int index) {
    }
    @Override
    public void onLoad(int index) {

        try {
            searchHttp();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is sent after every finished fetch, whether it succeeded or failed.
            if(msg.what==0){
                // The spinner is stopped first, even when no rows arrived.
                refresh_layout.setRefreshing(false);
                if (providerType.equalsIgnoreCase("0")) {
                    // Re-setting the adapter resets the scroll position, which is why setSelection
                    // follows.
                    list_province.setAdapter(providerAdapter0);
                    providerAdapter0.notifyDataSetChanged();
                    if (providerAdapter0.getCount() > 0) {
                        ll_all_data.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.INVISIBLE);
                        // Example: with 10 old rows and 10 new ones, the selection moves to index
                        // 9 and lastCount becomes 20. With 0 or 1 old rows, the selection is
                        // clamped to 0.
                        list_province.setSelection(lastCount0 - 1 > 0 ? lastCount0 - 1 : 0);
                        lastCount0 = providerAdapter0.getCount();
                    } else {
                        ll_all_data.setVisibility(View.INVISIBLE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }

                } else {
                    list_province.setAdapter(providerAdapter1);
                    providerAdapter1.notifyDataSetChanged();
                    if (providerAdapter1.getCount() > 0) {
                        ll_all_data.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.INVISIBLE);
                        list_province.setSelection(lastCount1 - 1 > 0 ? lastCount1 - 1 : 0);
                        lastCount1 = providerAdapter1.getCount();
                    } else {
                        ll_all_data.setVisibility(View.INVISIBLE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The extras must hold name, providerType, province, city, pageSize, pageNumber and
        // serviceProviderResponse. pageSize and pageNumber are unboxed, so they must be present.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            name = (String) bundle.getSerializable("name");
            providerType = (String) bundle.getSerializable("providerType");
            province = (String) bundle.getSerializable("province");
            city = (String) bundle.getSerializable("city");
            pageSize = (Integer) bundle.getSerializable("pageSize");
            pageNumber0 = (Integer) bundle.getSerializable("pageNumber");
            serviceProviderResponse = (ServiceProviderResponse) bundle.getSerializable("serviceProviderResponse");
            providerList0 = serviceProviderResponse.getRows();
            // Null rows become an empty list, so the adapter and later addAll calls always have a
            // list to use.
            if (providerList0 == null) providerList0 = new ArrayList<>();
            if (!providerList0.isEmpty()) {
                lastCount0 = providerList0.size();
                ll_all_data.setVisibility(View.VISIBLE);
            } else {
                // With no first page, the counter is reset to 0 so the first search asks for page
                // 1.
                pageNumber0 = 0;
                lastCount0 = 0;
                ll_no_data.setVisibility(View.VISIBLE);
            }
            // The type "1" list starts empty with its counter at 0. Its first page is fetched when
            // its button is clicked.
            if (providerList1 == null) {
                providerList1 = new ArrayList<>();
                lastCount1 = 0;
            }
            pageNumber1 = 0;
            // Each adapter wraps its list directly, so rows appended in onResponse show up after
            // notifyDataSetChanged.
            providerAdapter0 = new ProviderAdapter(this, providerList0);
            providerAdapter1 = new ProviderAdapter(this, providerList1);

            // Type "0" is shown first, whatever providerType was passed in.
            list_province.setAdapter(providerAdapter0);
        }

    }

    /**
     * Runs before the extras are read. It finds the views and wires every listener.
     */
    private void initView() {
        refresh_layout= (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refresh_layout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        refresh_layout.setFirstIndex(0);
        refresh_layout.setOnRefreshListener(this);

        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        bt_direct_selling = (Button) findViewById(R.id.bt_direct_selling);
        bt_agency = (Button) findViewById(R.id.bt_agency);
        bt_direct_selling.setOnClickListener(this);
        bt_agency.setOnClickListener(this);
        iv_back = (ImageView) findViewById(R.id.im_title_back);
        iv = (ImageView) findViewById(R.id.im_title_myHome);
        list_province = (ListView) findViewById(R.id.list_province);
        list_province.setDivider(null);
        // Placeholder response, replaced when onCreate reads the extras.
        serviceProviderResponse = new ServiceProviderResponse();
        iv_back.setOnClickListener(this);
        iv.setOnClickListener(this);
        list_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes the active list, which is the same list backing the adapter
                // currently set. The chosen provider's id is passed on under "id".
                String id = "";
                if (providerType.equalsIgnoreCase("0")) {
                    id = providerList0.get(position).getId();
                } else {
                    id = providerList1.get(position).getId();
                }
                startActivity(new Intent(ServiceProviderResultActivity.this, ServiceProviderDetailsActivity.class).putExtra("id", id));
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider_result;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_direct_selling:
                providerType = "0";
                setButton();
                // A non-empty cached list is shown at once with its old scroll position restored.
                // An empty list triggers a fetch, and the handler then updates the panels.
                if (providerList0 == null || !providerList0.isEmpty()) {
                    ll_all_data.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.INVISIBLE);
                    list_province.setAdapter(providerAdapter0);
                    providerAdapter0.notifyDataSetChanged();
                    list_province.setSelection(lastCount0 - 1 > 0 ? lastCount0 - 1 : 0);

                } else {
                    try {
                        searchHttp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.bt_agency:
                providerType = "1";
                setButton();
                if (providerList1 == null || !providerList1.isEmpty()) {
                    ll_all_data.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.INVISIBLE);
                    list_province.setAdapter(providerAdapter1);
                    providerAdapter1.notifyDataSetChanged();
                    list_province.setSelection(lastCount1 - 1 > 0 ? lastCount1 - 1 : 0);
                } else {
                    try {
                        searchHttp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    /**
     * Gives the selected tab a blue shape with white text and the other tab a white shape with
     * sky-blue text. Type "0" uses the "2" drawables and type "1" uses the "3" ones.
     */
    private void setButton() {
        if (providerType.equalsIgnoreCase("0")) {
            bt_direct_selling.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_blue2));
            bt_direct_selling.setTextColor(getResources().getColorStateList(R.color.colorWhite));
            bt_agency.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_white2));
            bt_agency.setTextColor(getResources().getColorStateList(R.color.colorSkyBlue));
        } else {
            bt_direct_selling.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_white3));
            bt_direct_selling.setTextColor(getResources().getColorStateList(R.color.colorSkyBlue));
            bt_agency.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_shape_blue3));
            bt_agency.setTextColor(getResources().getColorStateList(R.color.colorWhite));
        }
    }

    /**
     * Builds the search query and starts the asynchronous GET. If the stored device token is not
     * exactly 32 characters, it returns before any counter changes or request is made.
     */
    private void searchHttp() throws IOException {
        String url = GlobalConstants.SEARCH_PROVIDER();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        if (deviceToken == null || deviceToken.length() != 32) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        if (name != null && !name.isEmpty()) {
            param.put("name", name);
        }
        // When providerType is unset, the query asks for type "0".
        if (providerType != null && !providerType.isEmpty()) {
            param.put("providerType", providerType);
        } else {
            param.put("providerType", "0");
        }
        // Empty values and the placeholder "不限" are left out, so no province or city filter is
        // sent.
        if (province != null && !province.isEmpty() && !province.equals("不限")) {
            param.put("province", province);
        }
        if (city != null && !city.isEmpty() && !city.equals("不限")) {
            param.put("city", city);
        }
        // The counter is advanced before the request goes out, and onError leaves it advanced.
        if (providerType.equalsIgnoreCase("0")) {
            param.put("pageNumber", "" + (++pageNumber0));
        } else {
            param.put("pageNumber", "" + (++pageNumber1));
        }
        param.put("pageSize", "" + pageSize);
        OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).params(param).build().execute(new BeanCallBack<ServiceProviderResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    // The handler is notified first so the spinner stops even if parsing the error
                    // fails. The exception message is then read as a JSON ErrorMessage. A toast
                    // appears only for code "500071" or when parsing throws.
                    handler.sendEmptyMessage(0);
                    String message = e.getMessage();
                    Gson gson = new Gson();
                    ErrorMessage errorMessage = gson.fromJson(message, ErrorMessage.class);
                    if (errorMessage != null && "500071".equalsIgnoreCase(errorMessage.getCode())) {
                        ToastUtil.showShort(ServiceProviderResultActivity.this, "服务商分页查询失败，请重试");
                    }
                } catch (Exception exception) {
                    ToastUtil.showShort(ServiceProviderResultActivity.this, "服务商分页查询失败，请重试");
                }
            }

            @Override
            public void onResponse(ServiceProviderResponse response, int id) {
                // A null response returns before the handler is notified.
                if (response == null) return;
                // Rows go to the list of the providerType in effect when the callback runs.
                if (response.getRows() != null && !response.getRows().isEmpty()) {
                    if (providerType.equalsIgnoreCase("0")) {
                        providerList0.addAll(response.getRows());
                    } else {
                        providerList1.addAll(response.getRows());
                    }
                }
                // Posted even when no rows came back, so the empty-state panel is still updated.
                handler.sendEmptyMessage(0);
            }
        });
    }
}

/*
 * Lets the user pick an airline from a list fetched from the server and returns its code and name
 * to the caller through setResult. The conType extra from the launching intent chooses the
 * domestic list when it equals "d" and the other list otherwise. The adapter starts with no data
 * and is filled when the response arrives. mList holds the same list so that item click positions
 * map back to entries.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.AirlinesAdapter;
import zhx.application.bean.flight.AirLineResponseNew;
import zhx.application.bean.flight.AirlineRequest;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

public class AirlinesActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView mIvBack;
    private ImageView mIvHome;
    private ListView mListView;
    private AirlinesAdapter mAdapter;
    /**
     * Read from the intent and compared with equals in onResponse, so it must be non-null when the
     * response arrives.
     */
    private String conType;
    private List<AirLineResponseNew.AirlinesBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_airlines;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conType = getIntent().getStringExtra("conType");
        initView();
        initData();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mListView = (ListView) findViewById(R.id.lv_airlines);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        // Created with null data so the list can be attached before the request; addAirlines fills
        // it later.
        mAdapter = new AirlinesAdapter(AirlinesActivity.this, null);
        mListView.setAdapter(mAdapter);
        retrieveAirlineData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:// 跳转主页面
                Intent intent = new Intent();
                intent.setClass(AirlinesActivity.this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored until a non-empty list has arrived, since mList stays null before the
        // response.
        if (mList != null && mList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("airlineCode", mList.get(position).getAirlineCode());
            intent.putExtra("airlineName", mList.get(position).getAirlineName());
            // The caller receives RESULT_OK with airlineCode and airlineName extras, and finish
            // returns control to it.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private static final int REQUEST_CODE_AIRLINES = 0X00;

    /**
     * Sends a POST with the device and access tokens as headers; BeanCallBack delivers the body as
     * an AirLineResponseNew.
     */
    private void retrieveAirlineData() {
        String url = GlobalConstants.NEWAIRLINES4SALE();
        String deviceToken = SharedPrefUtils.getString(AirlinesActivity.this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(AirlinesActivity.this, "AccessToken", "");

        // request
        AirlineRequest request = new AirlineRequest();
        request.setFlag("0");
        Gson gson = new Gson();
        String requestJson = gson.toJson(request);
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .build()
                .execute(new BeanCallBack<AirLineResponseNew>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error is not shown, so a failed request leaves the list empty with
                        // no message.
                        e.getMessage();
                    }

                    @Override
                    public void onResponse(AirLineResponseNew response, int id) {
                        if (response != null) {
                            if (conType.equals("d")) { // 国内航空公司
                                mList = response.getAirlinesD();
                                if (mList != null && mList.size() > 0) {
                                    mAdapter.addAirlines(mList);

                                }
                            } else {
                                mList = response.getAirlinesI();
                                if (mList != null && mList.size() > 0) {
                                    mAdapter.addAirlines(mList);

                                }
                            }

                        }
                    }
                });

    }

}

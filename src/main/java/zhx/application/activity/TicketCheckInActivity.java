/*
 * Loads and shows the user's check-in records, and links to the Umetrip SDK check-in screens. On
 * every resume it posts the stored device and access tokens to the check-in list endpoint and
 * fills a fresh adapter from the reply. It then switches between the list layout (llTop/llBottom)
 * and the empty-state layout (llNoData). A failed request whose JSON error marks a lost session
 * sends the user to log in again. Title buttons close the screen or open a customer-service web
 * page, and four text links all open the SDK's CheckLoginActivity set to the travel record.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umetrip.umesdk.checkin.activity.CheckLoginActivity;
import com.umetrip.umesdk.helper.UmetripSdk;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.TicketCheckInAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.MyCheckList;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.layout.TitleBar;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.NoScrollListView;

public class TicketCheckInActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.txtv_supplier_title)
    TextView txtvSupplierTitle;
    @BindView(R.id.rl_title)
    TitleBar rlTitle;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.iv_flight)
    ImageView ivFlight;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.tv_no_flight)
    TextView tvNoFlight;
    @BindView(R.id.tv_checkin_record2)
    TextView tvCheckinRecord2;
    @BindView(R.id.tv_other_flight2)
    TextView tvOtherFlight2;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.lv_checkin_list)
    NoScrollListView lvCheckinList;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_checkin_record)
    TextView tvCheckinRecord;
    @BindView(R.id.tv_other_flight)
    TextView tvOtherFlight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_ticket_checkin)
    RelativeLayout llTicketCheckin;


    /**
     * Backing list owned by mAdapter. initData replaces both together, and onResponse appends to
     * it before notifying the adapter.
     */
    private List<MyCheckList.ResultBean> mList;
    private TicketCheckInAdapter mAdapter;

    /**
     * Only wires up views here. Loading is left to onResume so the records are fetched again each
     * time the screen returns to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Creates a new empty list and adapter on every call, so the addAll in onResponse starts from
     * zero and records from an earlier resume are not shown twice.
     */
    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new TicketCheckInAdapter(mContext, mList);
        lvCheckinList.setAdapter(mAdapter);
        getCheckinData();
    }

    /**
     * Checks both tokens before any network call. Each failed check returns early with a toast and
     * no request.
     */
    private void getCheckinData() {
        final String url = GlobalConstants.CHECKININFOLIST();
        String deviceToken = SharedPrefUtils.getString(TicketCheckInActivity.this, "DeviceToken", "");
        // a usable device token is exactly 32 characters long
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(TicketCheckInActivity.this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        final String accessToken = SharedPrefUtils.getString(TicketCheckInActivity.this, "AccessToken", "");
        // Only a null token stops here. An empty string passes on and is sent as an empty
        // AccessToken header.
        if (accessToken == null) {
            // Unlike the device-token failure above, this path also switches the screen to the
            // empty-state layout.
            llTop.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ToastUtil.showShort(TicketCheckInActivity.this, "获取登录信息失败，请重新登录。");
            return;
        }

        // The same URL is passed to showCancelLoading and set as the request tag below, so the
        // dialog and the request share one key.
        showCancelLoading(url);
        PostStringBuilder stringBuilder = OkHttpUtils.postString().url(url);
        stringBuilder.addHeader("DeviceToken", deviceToken);
        stringBuilder.addHeader("AccessToken", accessToken);
        stringBuilder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        // The body is an empty string with a JSON media type; the credentials travel only in the
        // two headers.
        stringBuilder.content("");
        stringBuilder.tag(url);
        stringBuilder.build().execute(new BeanCallBack<MyCheckList>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog is dismissed first in both callbacks, so it closes even if the
                // handling after it throws.
                dismissLoadingDialog();
                try {
                    // The error text is parsed as ErrorMessage JSON. If it is not JSON, Gson
                    // throws and the catch ends the handler with no visible change.
                    String errorJson = e.getMessage();
                    ErrorMessage errorMessage = new Gson().fromJson(errorJson, ErrorMessage.class);
                    if (errorMessage != null) {
                        // Code "1" or "2", or that exact message text, counts as a lost session
                        // and calls reLogin2 with 5; any other code leaves the screen as it is.
                        if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) ||
                                (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                            reLogin2(mContext, 5);
                        } else if (errorMessage.getCode().equalsIgnoreCase("500008")) {
                        }
                    }
                } catch (Exception e2) {

                }
            }

            @Override
            public void onResponse(MyCheckList response, int id) {
                dismissLoadingDialog();
                // A null response or an empty result both show the empty state. For example, a
                // result of three records shows llTop and llBottom and adds three rows to the
                // list.
                if (response != null && response.getResult().size() > 0) {
                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    mList.addAll(response.getResult());
                    mAdapter.notifyDataSetChanged();
                } else {
                    llTop.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Uses txtvSupplierTitle and the four record/flight text views without looking them up, so
     * those bound fields must already be set when onCreate calls this.
     */
    private void initView() {
        imTitleBack = (ImageView) findViewById(R.id.im_title_back);
        imTitleMyHome = (ImageView) findViewById(R.id.im_title_myHome);
        // Replaces the home icon of the title bar with a custom-service image; its click opens the
        // web page handled in onClick.
        imTitleMyHome.setImageDrawable(getResources().getDrawable(R.mipmap.img_custom));
        txtvSupplierTitle.setText("公务机票值机");
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        tvCheckinRecord.setOnClickListener(this);
        tvCheckinRecord2.setOnClickListener(this);
        tvOtherFlight.setOnClickListener(this);
        tvOtherFlight2.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_checkin;
    }

    /**
     * bundle and intent are created for every click but only filled by three of the SDK cases.
     * Each of those cases sets identical extras before starting CheckLoginActivity.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                Intent intent2 = new Intent(TicketCheckInActivity.this.mContext, WebViewActivity.class);
                // Builds a query-style string from the current tokens. For example, tokens "a1"
                // and "b2" give "deviceToken=a1&accessToken=b2&serviceType=CHECKIN_KEFU".
                String params = "deviceToken=" + SharedPrefUtils.getString(TicketCheckInActivity.this.mContext, "DeviceToken", "") + "&accessToken=" + SharedPrefUtils.getString(TicketCheckInActivity.this.mContext, "AccessToken", "") + "&serviceType=" + "CHECKIN_KEFU";
                intent2.putExtra("url", GlobalConstants.MYKEFU());
                intent2.putExtra("data", params);
                TicketCheckInActivity.this.startActivity(intent2);
                break;
            case R.id.tv_checkin_record:
                // The jump type is set on UmetripSdk before the activity starts, so
                // CheckLoginActivity reads it when it opens.
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");

                // Mobile, certificate number and flight number are sent empty with certificate
                // type "TK".
                bundle.putString(UmetripSdk.MOBILE, "");//手机号
                bundle.putString(UmetripSdk.CERT_TYPE, "TK");//证件类型
                bundle.putString(UmetripSdk.CERT_NO, "");//证件号
                bundle.putString(UmetripSdk.FLIGHT_NO, "");// 航班号
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_checkin_record2:
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");

                bundle.putString(UmetripSdk.MOBILE, "");//手机号
                bundle.putString(UmetripSdk.CERT_TYPE, "TK");//证件类型
                bundle.putString(UmetripSdk.CERT_NO, "");//证件号
                bundle.putString(UmetripSdk.FLIGHT_NO, "");// 航班号
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.tv_other_flight:

                // Uses its own Bundle and Intent, yet fills them with the same values as the other
                // three SDK cases, so all four links open the same screen.
                Bundle bundle2 = new Bundle();
                Intent intent2222 = new Intent();
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                bundle2.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle2.putString("app_key", "YOUR_UMETRIP_APP_KEY");

                bundle2.putString(UmetripSdk.MOBILE, "");//手机号
                bundle2.putString(UmetripSdk.CERT_TYPE, "TK");//证件类型
                bundle2.putString(UmetripSdk.CERT_NO, "");//证件号
                bundle2.putString(UmetripSdk.FLIGHT_NO, "");// 航班号
                intent2222.setClass(mContext, CheckLoginActivity.class);
                bundle2.putInt("l_zh", 0);
                intent2222.putExtras(bundle2);
                startActivity(intent2222);
                break;
            case R.id.tv_other_flight2:
                UmetripSdk.setJumpType(UmetripSdk.JUMP_TO_TRAVEL_RECORD);
                bundle.putString("app_id", "YOUR_UMETRIP_APP_ID");
                bundle.putString("app_key", "YOUR_UMETRIP_APP_KEY");

                bundle.putString(UmetripSdk.MOBILE, "");//手机号
                bundle.putString(UmetripSdk.CERT_TYPE, "TK");//证件类型
                bundle.putString(UmetripSdk.CERT_NO, "");//证件号
                bundle.putString(UmetripSdk.FLIGHT_NO, "");// 航班号
                intent.setClass(mContext, CheckLoginActivity.class);
                bundle.putInt("l_zh", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}

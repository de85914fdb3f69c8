/*
 * Lets the user pick passengers for a booking from their saved list and returns the checked ones.
 * onCreate wires views, reads the PriceResponse extra "data", then requests the passenger list
 * with the stored DeviceToken and AccessToken headers. On response, paixu gives each passenger a
 * pinyin sort key and initdate sorts the list and shows it or an empty view. Tapping a row or an
 * add button opens PassengerEditActivity with request code SUBACTIVITY1. onActivityResult applies
 * its result codes to the in-memory list before re-running paixu and initdate.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.SelectPassengerAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.PassengerResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.ScrollListView;

/**
 * 界面_乘客填写(选择乘机人界面)
 */

public class SelectPassengerActivity extends BaseActivity implements  View.OnClickListener {
    private ScrollListView lv_passengers;
    private SelectPassengerAdapter mPassengerAdapter;
    /**
     * Passengers as last received or edited; replaced by the server list on response, so it may
     * become null if the response has none.
     */
    private ArrayList<Passenger> Passengers ;
    private ImageView mIvBack,mIvHome;
    private Button bt_passenger_add;
    private LinearLayout ll_no_data,ll_all_data;
    private Button bt_nomessage_add;
    private Button bt_passenger_sure;
    private  RelativeLayout add_layout;
    /**
     * Pricing data passed in as "data"; handed to the adapter and used for its identity-kind list
     * when adding a passenger, so it must be non-null before an add button is tapped.
     */
    private PriceResponse priceResponse;
    /**
     * Bundle key used both to send a passenger to the edit screen and to return the checked
     * passengers.
     */
    public static final String Passenger_key = "passenger";
    /**
     * Request code for the edit screen; onActivityResult ignores any other code.
     */
    public static final int SUBACTIVITY1=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first because the HTTP callback's initdate toggles them. initData then
        // sets Passengers and priceResponse before the request can complete.
        initView();
        initData();
        initViewHttp();
    }
    private void initData() {
        Passengers = new ArrayList<>();
        priceResponse = (PriceResponse) getIntent().getSerializableExtra("data");
    }
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        lv_passengers = (ScrollListView) findViewById(R.id.lv_passengers);
        bt_passenger_add = (Button) findViewById(R.id.bt_passenger_add);
        bt_passenger_add.setOnClickListener(this);
        bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
        bt_nomessage_add.setOnClickListener(this);
        bt_passenger_sure = (Button) findViewById(R.id.bt_passenger_sure);
        bt_passenger_sure.setOnClickListener(this);
        add_layout = (RelativeLayout) findViewById(R.id.add_layout);
        add_layout.setOnClickListener(this);
    }

    public void initViewHttp(){
        String targetUrl = GlobalConstants.PASSENGERS();
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        showCancelLoading(targetUrl);
        // getString is called with "" as default, so this branch is taken only when a null value
        // comes back; it shows a toast and sends no request.
        if (AccessToken == null) {
            ToastUtil.showLong(this,"请重新登录");
        } else {
            OkHttpUtils.get()
                    .url(targetUrl)
                    .addHeader("DeviceToken",DeviceToken) // 通过本地拿到设备信息deviceToken与token
                    .addHeader("AccessToken", AccessToken)
                    .tag(targetUrl)
                    .build()
                    .execute(new BeanCallBack<PassengerResponse>(){
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    // The exception message is parsed as an ErrorMessage JSON body. Codes "1" or
                    // "2", or the message "非法访问", also send the user to log in again. A null
                    // message makes Gson return null, which gives the network-failure toast. Text
                    // that is not JSON throws inside the try, and no toast is shown.
                    try {
                        String errorMsg = e.getMessage();
                        Gson gson = new Gson();
                        ErrorMessage errorMessage = gson.fromJson(errorMsg, ErrorMessage.class);
                        if (errorMessage!=null){
                            ToastUtil.showLong(SelectPassengerActivity.this,"请重新登录");
                            if("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) || errorMessage.getMessage()!=null && "非法访问".equals(errorMessage.getMessage())){
                                reLogin(SelectPassengerActivity.this);
                            }
                        }else{
                            ToastUtil.showLong(SelectPassengerActivity.this,"网络连接失败");
                        }
                    } catch (Exception exce) {
                    }
                }
                @Override
                public void onResponse(PassengerResponse passenger, int id){
                        dismissLoadingDialog();
                        // The server list replaces the local one; paixu must run before initdate
                        // because the comparator there reads each passenger's namePinyi.
                        Passengers = passenger.getPassengers();//获取乘机人
                        paixu(Passengers);
                        initdate();
                    }
                });
        }
    }

    /**
     * Does not reorder anything: it only stores the pinyin of each surname as namePinyi. A
     * passenger whose conversion throws gets "zzz" and so sorts after normal keys, e.g. "w" <
     * "zzz". A null or empty list is left untouched.
     */
    protected void paixu(ArrayList<Passenger> responsePassenger) {
        if (responsePassenger!=null && responsePassenger.size()>0) {
            for (Passenger passenger : responsePassenger) {
                try {
                    passenger.setNamePinyi(PinyinUtils.getFirstPinyin(passenger.getSurnameZh()));
                } catch (Exception e) {
                    passenger.setNamePinyi("zzz");
                }
            }

        }

    }

    /**
     * Does nothing when Passengers is null. An empty list shows the no-data layout, and a
     * non-empty one is sorted in place and given to a new adapter on every call.
     */
    private void initdate() {
        // 根据从网络获取数据来显示或隐藏无乘机人界面
        if (Passengers!=null){
            if (Passengers.isEmpty()){
                lv_passengers.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.GONE);
            }else{
                lv_passengers.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                ll_all_data.setVisibility(View.VISIBLE);
                // 乘机人数据根据姓名的首字母排序
                Collections.sort(Passengers, new Comparator<Passenger>() {
                    @Override
                    public int compare(Passenger arg0, Passenger arg1) {
                        return arg0.getNamePinyi().compareTo(arg1.getNamePinyi());
                    }
                });
                mPassengerAdapter = new SelectPassengerAdapter(this,Passengers,priceResponse);
                lv_passengers.setAdapter(mPassengerAdapter);

                lv_passengers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        Intent intent = new Intent(SelectPassengerActivity.this,
                                PassengerEditActivity.class);
                        Bundle bundle = new Bundle();
                        // The tapped position indexes the same sorted list the adapter was built
                        // from.
                        bundle.putSerializable(Passenger_key, (Serializable) Passengers.get(arg2));
                        intent.putExtras(bundle);
                        startActivityForResult(intent,SUBACTIVITY1);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back: // 标题左边的返回图标
                this.finish();
                break;
            case R.id.im_title_myHome: // 标题右边的主页图标
                this.startActivity(new Intent(SelectPassengerActivity.this,MainActivity.class));
                break;
            case R.id.bt_passenger_add:
            case R.id.bt_nomessage_add:
            case R.id.add_layout:
                // All three add controls open the edit screen in mode 1 with the price response's
                // identity-kind list; priceResponse must not be null here.
                PassengerEditActivity.start(this,SUBACTIVITY1,priceResponse.getIkList(),1);
                break;
            case R.id.bt_passenger_sure:
                try {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The result holds whatever the adapter reports as checked. Before the list
                    // first loads with passengers there is no adapter, so the exception is caught
                    // and the screen stays open.
                    bundle.putSerializable("passenger", (Serializable) mPassengerAdapter.getCheckPassengers());
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result codes 1, 2 and 3 read `data`; any other code, such as a plain back press,
        // leaves the list unchanged.
        if (requestCode == SUBACTIVITY1) {
            if (resultCode == 2) {// 2代表删除乘机人
                String id = data.getStringExtra("id");// 传id
                // The iterator's remove is used so deleting during the loop does not throw
                // ConcurrentModificationException; every entry with the returned id is removed.
                Iterator<Passenger> iterPassenger = Passengers.iterator();
                while (iterPassenger.hasNext()) {
                    Passenger temoPassenger = iterPassenger.next();
                    if(StringUtil.contentEquals(temoPassenger.getId(), id)){
                        iterPassenger.remove();
                    }
                }
                paixu(Passengers);
                mPassengerAdapter.notifyDataSetChanged();
                initdate();
            } else if (resultCode == 1) { //1代表修改乘机人
                Passenger changePassenger = (Passenger) data.getSerializableExtra(Passenger_key);//传  修改以后的 乘机人
                String id = changePassenger.getId();//获取id
                // Editing is done as remove-then-append: the old entry leaves and the edited copy
                // goes to the end, and initdate's sort puts it back in order.
                Iterator<Passenger> iterPassenger = Passengers.iterator();
                while (iterPassenger.hasNext()) {
                    Passenger temoPassenger = iterPassenger.next();
                    if(StringUtil.contentEquals(temoPassenger.getId(), id)){
                        iterPassenger.remove(); //移除id相同的乘机人
                    }
                }
                Passengers.add(changePassenger);//添加新的乘机人
                paixu(Passengers);//做好排序工作,变成一个乘机人列表
                initdate();
                mPassengerAdapter.notifyDataSetChanged();
            } else if (resultCode == 3) { //3代表添加乘机人
                // The new passenger is appended; initdate then builds an adapter if the list was
                // empty before, so the null check below finds one already in place.
                Passenger changePassenger = (Passenger) data.getSerializableExtra(Passenger_key);
                Passengers.add(changePassenger);//添加新的乘机人
                paixu(Passengers);//做好排序工作,变成一个乘机人列表

                initdate();
                if (mPassengerAdapter==null){
                    mPassengerAdapter = new SelectPassengerAdapter(this,Passengers,priceResponse);
                }
                mPassengerAdapter.notifyDataSetChanged();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_select_passager;
    }

}

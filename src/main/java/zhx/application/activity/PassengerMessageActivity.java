/*
 * Lists the signed-in user's saved passengers, fetched over HTTP with device and access tokens
 * read from shared preferences, and lets the user open an editor for one passenger or add a new
 * one. initViewHttp stores the response in passengerResponse. paixu then writes a pinyin sort key
 * onto each passenger, and initdate sorts by that key, switches between the empty and filled
 * layouts and binds the list. Results from the editor screen change the same passenger list in
 * place, then rerun paixu and initdate so the order and the layout stay current.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.PassengerAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.PassengerResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;

/**
 * 常用旅客信息页
 */
public class PassengerMessageActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_linkman;
    private PassengerAdapter adapter;
    /**
     * Holds the whole last response and stays null until a fetch succeeds; onClick reads it and
     * onActivityResult changes its passenger list in place.
     */
    private PassengerResponse passengerResponse;//作为返回来的数据源
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inintView();
        // inintView must run first, because initdate later uses the list and layout fields it
        // assigns.
        initViewHttp();
    }

    /**
     * 网络请求
     */
    public void initViewHttp() {
        String url = GlobalConstants.PASSENGERS();// 网络地址
        final String DeviceToken = SharedPrefUtils.getString(PassengerMessageActivity.this, "DeviceToken", "");
        final String AccessToken = SharedPrefUtils.getString(PassengerMessageActivity.this, "AccessToken", "");
        showCancelLoading(url);
        if (AccessToken != null) {
            OkHttpUtils.get().url(url).addHeader("DeviceToken", DeviceToken).addHeader("AccessToken", AccessToken).tag(url).build().execute(new BeanCallBack<PassengerResponse>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    try {
                        // The error text is parsed as an ErrorMessage JSON body. A null message
                        // makes Gson return null, which leads to the network-failure toast; text
                        // that is not JSON throws into the empty catch, so no toast appears.
                        String errorMessageText = e.getMessage();
                        Gson gson = new Gson();
                        ErrorMessage errorMessage = gson.fromJson(errorMessageText, ErrorMessage.class);
                        if (errorMessage != null) {
                            // Every error body that parses shows the re-login toast, but reLogin
                            // is called only for code "1" or "2" or the message "非法访问".
                            ToastUtil.showLong(PassengerMessageActivity.this, "请重新登录");
                            if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                    || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                reLogin(PassengerMessageActivity.this);
                            }
                        } else {
                            ToastUtil.showLong(PassengerMessageActivity.this, "网络连接失败");
                        }
                    } catch (Exception e1) {
                        //该次请求一定失败
                    }
                }

                @Override
                public void onResponse(PassengerResponse responsePassenger, int id) {
                    dismissLoadingDialog();
                    // The keys must be set before initdate, because its comparator sorts on
                    // namePinyi.
                    passengerResponse = responsePassenger;
                    paixu(passengerResponse.getPassengers());
                    initdate();
                }
            });
        } else {
            ToastUtil.showLong(PassengerMessageActivity.this, "请重新登录");
        }
    }

    /**
     * 为按姓名排序计算姓氏拼音
     */
    protected void paixu(ArrayList<Passenger> responsePassenger) {
        // A null or empty list is left untouched.
        if (null != responsePassenger && responsePassenger.size() > 0) {
            for (Passenger passenger : responsePassenger) {
                try {
                    passenger.setNamePinyi(PinyinUtils.getFirstPinyin(passenger.getSurnameZh()));
                } catch (Exception e) {
                    // Fallback key for when the pinyin lookup throws. Because "zzz" compares above
                    // keys such as "li", these passengers end up near the end after sorting.
                    passenger.setNamePinyi("zzz");
                }
            }
        }
    }

    /**
     * 网络获取完毕后显示数据的方法
     */
    private void initdate() {
        // A null passenger list changes nothing, so whichever layout was visible stays visible.
        if (passengerResponse.getPassengers() != null) {
            if (passengerResponse.getPassengers().isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.INVISIBLE);
            } else {
                ll_no_data.setVisibility(View.INVISIBLE);
                ll_all_data.setVisibility(View.VISIBLE);
                // Sorts the response's own list in place, so the click handler and later edits see
                // the same order the adapter was given.
                Collections.sort(passengerResponse.getPassengers(), new Comparator<Passenger>() {
                    @Override
                    public int compare(Passenger lhs, Passenger rhs) {
                        return lhs.getNamePinyi().compareTo(rhs.getNamePinyi());
                    }
                });

                adapter = new PassengerAdapter(PassengerMessageActivity.this, passengerResponse.getPassengers());//实例化adapter
                lv_linkman.setAdapter(adapter);
                // position indexes the sorted list; the tapped passenger and the response's ikList
                // are passed to the editor.
                lv_linkman.setOnItemClickListener((parent, view, position, id) -> PassengerEditActivity.start(this,
                        1, passengerResponse.getPassengers().get(position), passengerResponse.getIkList(), 1));
            }
        }
    }

    /**
     * 初始化View页面
     */
    private void inintView() {
        lv_linkman = (ListView) findViewById(R.id.lv_linkman);
        ImageView backButton = (ImageView) findViewById(R.id.im_title_back);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        Button messageAddButton = (Button) findViewById(R.id.bt_message_add);
        Button noMessageAddButton = (Button) findViewById(R.id.bt_nomessage_add);
        RelativeLayout addLayout = (RelativeLayout) findViewById(R.id.add_layout);
        // 监听
        backButton.setOnClickListener(this);
        messageAddButton.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        noMessageAddButton.setOnClickListener(this);
    }

    /*
    * 子页面返回的 resultCode：
    * 1.修改
    * 2.删除
    * 3.添加
    * */
    private static final int SUBACTIVITY1 = 1, SUBACTIVITY2 = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch changes the passenger list in place and then reruns paixu and initdate;
        // every branch assumes data and passengerResponse are non-null.
        if (requestCode == SUBACTIVITY1) {
            if (resultCode == SUBACTIVITY2) {
                //删除操作
                String id = data.getStringExtra("id");
                Iterator<Passenger> iterator1 = passengerResponse.getPassengers().iterator();
                while (iterator1.hasNext()) {
                    // Every passenger whose id matches is removed, duplicates included. Removing
                    // through the iterator avoids a ConcurrentModificationException.
                    if (StringUtil.contentEquals(iterator1.next().getId(), id)) {
                        iterator1.remove();
                    }
                }
                paixu(passengerResponse.getPassengers());
                adapter.notifyDataSetChanged();
                initdate();
            } else if (resultCode == SUBACTIVITY1) {
                //修改操作
                Passenger passenger = (Passenger) data.getSerializableExtra("passenger");
                String passengerId = passenger.getId();// 获取到修改子页面传来的id
                Iterator<Passenger> it = passengerResponse.getPassengers().iterator();
                while (it.hasNext()) {
                    // An edit is done as remove-then-append; the appended passenger moves to its
                    // sorted place once paixu and initdate run.
                    if (StringUtil.contentEquals(it.next().getId(), passengerId)) { // 寻找相同的id
                        it.remove();
                    }
                }
                // 对数据进行重新拼装之后，再次执行那四部操作
                passengerResponse.getPassengers().add(passenger);
                paixu(passengerResponse.getPassengers());
                initdate();
                adapter.notifyDataSetChanged();
            } else if (resultCode == SUBACTIVITY1 + 2) {
                // 执行添加操作
                Passenger passenger = (Passenger) data.getSerializableExtra("passenger");
                passengerResponse.getPassengers().add(passenger);
                paixu(passengerResponse.getPassengers());
                initdate();
                if (adapter == null) {
                    adapter = new PassengerAdapter(PassengerMessageActivity.this, passengerResponse.getPassengers());//实例化adapter
                }
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back: // 返回按钮
                finish();
                break;
            case R.id.bt_message_add: // 添加旅客入口
            case R.id.add_layout: // 添加旅客入口
            case R.id.bt_nomessage_add:// 添加旅客入口
                // With no loaded response there is no ikList to pass, so the tap fetches again
                // instead of opening the editor.
                if (passengerResponse == null) {
                    initViewHttp();
                    break;
                }
                PassengerEditActivity.start(this, 1, passengerResponse.getIkList(), 1);
                break;
            case R.id.im_message_go:
                startActivity(new Intent(PassengerMessageActivity.this, EditPasswordActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_mesage;
    }
}

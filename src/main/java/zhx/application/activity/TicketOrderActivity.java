/*
 * Runs the flight booking form. It reads a priced itinerary from the launching Intent and renders
 * the outbound and return legs, transit hints, notices, mailing options, insurance products and a
 * running total. Then it validates the form and posts an order. Contacts, passengers, addresses
 * and a US state come back from child screens through onActivityResult, and an EventBus Passenger
 * event triggers a price recount. The chosen insurance, passengers, contact and address sit in
 * fields shared by the click handlers, the price popup and requestJson. An airline support list is
 * fetched once the views exist and applied on the main thread through mHandler.
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.adapter.EditPassengerAdapter;
import zhx.application.bean.AmericaBean;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.OrderReusltResponse;
import zhx.application.bean.PlanReverseRequestBean;
import zhx.application.bean.PostAddre;
import zhx.application.bean.TextRulesBean;
import zhx.application.bean.TransitTipsBean;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.A2bigA;
import zhx.application.util.AppUtil;
import zhx.application.util.AutoFitTextView;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.TicketUtil;
import zhx.application.util.ToastUtil;
import zhx.application.view.NoScrollListView;
import zhx.application.view.TransitTipsView;

/**
 * Serves as its own click and checked-change listener. onClick and onCheckedChanged dispatch on
 * the view id, so any view wired with setOnClickListener(this) or setOnCheckedChangeListener(this)
 * needs a matching case there, or it does nothing.
 */
public class TicketOrderActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private RelativeLayout rlPost, rl_airtickets_order;
    private TextView txtv_condition, order_detail_text;
    private LinearLayout ll_post_certificate;
    private RadioGroup rg_post_way;
    private CheckBox chb_certificate_mailing, chb_agreement;
    private RadioButton rb_free_get_express, rb_cash_on_delivery;
    private TextView txtv_select_passenger, txtv_order_submit;
    private EditText et_input_select_contact, et_input_select_phone, et_city, et_street, et_postcode;
    private ImageView iv_select_passenger, iv_select_contact, iv_trip1_detail, iv_trip2_detail;
    /**
     * List of the passengers picked on the passenger screen, filled by the EditPassengerAdapter
     * built in onActivityResult; its adapter count is the passenger count used by every price
     * recount.
     */
    private NoScrollListView lv_passenger_edit;
    private RelativeLayout rl_select_address;
    private LinearLayout live_america;
    private TextView txtv_select_post_address, iv_towards, txtv_state;
    private LinearLayout ll_transit_tips;

    private LinearLayout ll_towards_layout, ll_return_layout;
    private TextView txtv_towards_date, txtv_towards_week, txtv_towards_time, txtv_towards_trip, txtv_call;
    private TextView txtv_return_date, txtv_return_week, txtv_return_time, txtv_return_trip;

    /**
     * Priced itinerary read from the "data" extra in onCreate. Almost every method dereferences it
     * and its nested segments without a null check, so the activity cannot work without that
     * extra.
     */
    private PriceResponse priceResponse;
    private EditPassengerAdapter mEditAdapter;
    /**
     * Mailing address sent with the order. It starts as the server default when that default has a
     * province, and it is replaced by a copy built from the address screen's result in
     * onActivityResult.
     */
    private PriceResponse.PostInfoBean.DefaultAddrBean defaultAddr;
    /**
     * Contact that requestJson compares with the typed name and phone to decide whether the saved
     * contact's id, email and extra phones are sent or only the typed values.
     */
    private PriceResponse.LatestContactBean defaultContac;
    /**
     * Raw address returned by the address screen; it is always set together with defaultAddr, and
     * requestJson only checks whether either of the two is non-null.
     */
    private PostAddre selectAddre;
    /**
     * State picked on the US state screen. check() requires it and requestJson sends its code
     * whenever the itinerary is flagged as going to the USA.
     */
    private AmericaBean americaBean;
    private View view_line;
    private LinearLayout ll_towards_add_trips, ll_return_add_trips, ll_rules;
    /**
     * Passengers returned by the passenger screen; it stays null until that screen returns data.
     * requestJson iterates it, so the order path relies on check() having first confirmed a
     * non-empty adapter.
     */
    private List<Passenger> passengers;
    private LinearLayout insuranceView;
    private LinearLayout redImageList;
    private RadioGroup insuranceRadio;
    private LinearLayout none_insurance_lay;
    private TextView insuranceDesc, tv_support_title;
    /**
     * Id of the chosen insurance product. It is null before any choice and "" after choosing no
     * insurance; the price code and the popup treat both as no insurance through
     * TextUtils.isEmpty.
     */
    private String mInsuranceProId, mProductName;
    /**
     * Premium for one passenger across the whole trip: the product's premium times the flight
     * count worked out when that product's row was built in initInsuranceView.
     */
    private int mPremium;
    private LinearLayout ll_airline_support;
    private ImageView none_insurance, insurance_tip;
    /**
     * Message code that mHandler uses to recognise the airline support list sent from
     * getAirlineSupport's callback.
     */
    private static final int AIRLINE_SUPPORT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_order;
    }

    /**
     * Routes the airline support list back to the UI; the network callback only posts a message,
     * and the view work happens here in handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the update once the activity is finishing, so a late network reply does not
            // inflate rows into a screen that is going away.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case AIRLINE_SUPPORT:
                    reflushAirLineSupport((List<String>) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 常用联系人单击标记码
     */
    private final int SELECT_CONTACT_CODE = 1000;
    /**
     * 常用乘机人单击标记码
     */
    private final int SELECT_PASSENGER_CODE = 1001;
    /**
     * 常用联系地址单击标记码
     */
    private final int SELECT_ADDRE_CODE = 1002;
    /**
     * 常用选择美国州单击标记码
     */
    private final int SELECT_AMERICA_STATE_CODE = 1003;
    /**
     * Flags passed to the trip detail dialogs to choose the outbound or the return heading text;
     * any other value leaves the heading unchanged.
     */
    private final int TOWARDS_TRIP = 0;
    private final int RETURN_TRIP = 1;
    private TextView mTxtvTitle;
    private TextView mTxtvTotalPrice;
    private ImageView mIvBack;
    private ImageView mIvHome;
    /**
     * Price breakdown popup, kept so that a second tap on the order detail text can dismiss the
     * one already showing instead of opening another.
     */
    private PopupWindow popupWindow;
    /**
     * Trip type from the launching Intent. Only the value "DC" is tested: it counts the premium
     * over the first segment's flights alone, while any other value also adds the second
     * segment's.
     */
    private String segType;
    /**
     * Condition string from the launching Intent, passed back unchanged in the order request by
     * requestJson.
     */
    private String mConditionStr;

    /**
     * Order matters here: the extras must be read before checkDialog and initView use
     * priceResponse, and initView must finish before the support request can fill tv_support_title
     * and ll_airline_support.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the Passenger event handled in onEventMainThread; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        priceResponse = (PriceResponse) getIntent().getSerializableExtra("data");
        segType = getIntent().getStringExtra("segType");
        mConditionStr = getIntent().getStringExtra("conditionStr");
        // Runs before initView, so the price change dialog may already be showing while the rest
        // of the form is built behind it.
        checkDialog();
        initView();

        // Starts the asynchronous support request only after initView, because the reply writes
        // into views that initView looks up.
        getAirlineSupport();

    }

    /**
     * 初始化view，加载数据
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        mTxtvTitle.setText(getIntent().getStringExtra("title"));
        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        rlPost = (RelativeLayout) findViewById(R.id.rlPost);
        txtv_condition = (TextView) findViewById(R.id.txtv_condition);
        rl_airtickets_order = (RelativeLayout) findViewById(R.id.rl_airtickets_order);
        order_detail_text = (TextView) findViewById(R.id.order_detail_text); //订单详情
        ll_post_certificate = (LinearLayout) findViewById(R.id.ll_post_certificate);
        rg_post_way = (RadioGroup) findViewById(R.id.rg_post_way);
        chb_certificate_mailing = (CheckBox) findViewById(R.id.chb_certificate_mailing);
        chb_agreement = (CheckBox) findViewById(R.id.chb_agreement);
        txtv_select_passenger = (TextView) findViewById(R.id.txtv_select_passenger);
        et_input_select_contact = (EditText) findViewById(R.id.et_input_select_contact);
        et_input_select_phone = (EditText) findViewById(R.id.et_input_select_phone);
        iv_select_passenger = (ImageView) findViewById(R.id.iv_select_passenger);
        iv_select_contact = (ImageView) findViewById(R.id.iv_select_contact);
        live_america = (LinearLayout) findViewById(R.id.live_america);
        lv_passenger_edit = (NoScrollListView) findViewById(R.id.lv_passenger_edit);
        rl_select_address = (RelativeLayout) findViewById(R.id.rl_select_address);
        txtv_select_post_address = (TextView) findViewById(R.id.txtv_select_post_address);
        txtv_order_submit = (TextView) findViewById(R.id.txtv_order_submit);
        rb_free_get_express = (RadioButton) findViewById(R.id.rb_free_get_express);
        rb_cash_on_delivery = (RadioButton) findViewById(R.id.rb_cash_on_delivery);
        iv_towards = (TextView) findViewById(R.id.iv_towards);
        iv_trip1_detail = (ImageView) findViewById(R.id.iv_trip1_detail);
        iv_trip2_detail = (ImageView) findViewById(R.id.iv_trip2_detail);
        ll_towards_add_trips = (LinearLayout) findViewById(R.id.ll_towards_add_trips); //展示去程各段信息
        ll_return_add_trips = (LinearLayout) findViewById(R.id.ll_return_add_trips); //展示返程各段信息
        ll_transit_tips = (LinearLayout) findViewById(R.id.ll_transit_tips);
        txtv_state = (TextView) findViewById(R.id.txtv_state);
        et_city = (EditText) findViewById(R.id.et_city);
        et_street = (EditText) findViewById(R.id.et_street);
        et_postcode = (EditText) findViewById(R.id.et_postcode);

        // A display transformation is set on the city and street fields; requestJson still
        // uppercases the raw text itself before sending it.
        et_city.setTransformationMethod(new A2bigA());
        et_street.setTransformationMethod(new A2bigA());

        mTxtvTotalPrice = (TextView) findViewById(R.id.txtv_ticket_total_price);

        ll_towards_layout = (LinearLayout) findViewById(R.id.ll_towards_layout);
        ll_return_layout = (LinearLayout) findViewById(R.id.ll_return_layout);
        txtv_towards_date = (TextView) findViewById(R.id.txtv_towards_date);
        txtv_return_date = (TextView) findViewById(R.id.txtv_return_date);

        txtv_towards_week = (TextView) findViewById(R.id.txtv_towards_week);
        txtv_return_week = (TextView) findViewById(R.id.txtv_return_week);
        txtv_towards_time = (TextView) findViewById(R.id.txtv_towards_time);
        txtv_return_time = (TextView) findViewById(R.id.txtv_return_time);
        txtv_towards_trip = (TextView) findViewById(R.id.txtv_towards_trip);
        txtv_return_trip = (TextView) findViewById(R.id.txtv_return_trip);

        txtv_call = (TextView) findViewById(R.id.txtv_call); //客服中心电话

        insuranceView = (LinearLayout) findViewById(R.id.insurance_list);
        redImageList = (LinearLayout) findViewById(R.id.redImage_list);
        insuranceRadio = (RadioGroup) findViewById(R.id.insurance_radio);
        none_insurance = (ImageView) findViewById(R.id.none_insurance);
        none_insurance_lay = (LinearLayout) findViewById(R.id.none_insurance_lay);
        insurance_tip = (ImageView) findViewById(R.id.insurance_tip);
        insuranceDesc = (TextView) findViewById(R.id.insurance_desc);


        //截取行程的信息
        //判断是单程还是往返
        if (!priceResponse.getTravelPlan().isSingle()) { //往返界面的初始化
            //判断去程、返程是否有中转
            boolean isHaveTransitTrip = priceResponse.getTravelPlan().getSegments().get(0).getTransMark().equals("1");
            boolean isHaveReturnTransitTrip = priceResponse.getTravelPlan().getSegments().get(1).getTransMark().equals("1");

            //从集合中获取第一组数据
            String depCity = priceResponse.getTravelPlan().getSegments().get(0).getDepCity();
            String arrCity = priceResponse.getTravelPlan().getSegments().get(0).getArrCity();
            String depDate = priceResponse.getTravelPlan().getSegments().get(0).getDepDate();
            String depTime = priceResponse.getTravelPlan().getSegments().get(0).getDepTime();
            String depTerminal = priceResponse.getTravelPlan().getSegments().get(0).getDepTerminal();
            String arrTerminal = priceResponse.getTravelPlan().getSegments().get(0).getArrTerminal();

            //从集合中获取第二组数据
            String depDate2 = priceResponse.getTravelPlan().getSegments().get(1).getDepDate();
            String depTime2 = priceResponse.getTravelPlan().getSegments().get(1).getDepTime();
            String depTerminal2 = priceResponse.getTravelPlan().getSegments().get(1).getDepTerminal();
            String arrTerminal2 = priceResponse.getTravelPlan().getSegments().get(1).getArrTerminal();
            String depCity2 = priceResponse.getTravelPlan().getSegments().get(1).getDepCity();
            String arrCity2 = priceResponse.getTravelPlan().getSegments().get(1).getArrCity();

            final List<PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean> flightVOSBeans
                    = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs();
            //第二段航程
            final List<PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean> flightVOSBeans2
                    = priceResponse.getTravelPlan().getSegments().get(1).getFlightVOs();

            // One inflated row per flight, reused as a local and appended to the outbound or
            // return container; each row shows the endpoints with terminals and a rules link.
            View llView;
            if (isHaveTransitTrip) { //去程中转
                // Transfer legs get rows labelled by position, so three flights give "第1段", "第2段"
                // and "第3段".
                for (int i = 0; i < flightVOSBeans.size(); i++) {
                    final PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean flightVOSBean = flightVOSBeans.get(i);
                    llView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                    TextView txtv_trip = (TextView) llView.findViewById(R.id.txtv_trip);
                    txtv_trip.setText("第" + (i + 1) + "段");
                    final TextView trip_place = (TextView) llView.findViewById(R.id.txtv_trip_place);
                    trip_place.setText(AppUtil.replaceCity(flightVOSBean.getDepCity()) + flightVOSBean.getDepTerminal() + " - "
                            + AppUtil.replaceCity(flightVOSBean.getArrCity()) + flightVOSBean.getArrTerminal());

                    final TextView trip_rules = (TextView) llView.findViewById(R.id.iv_trip_rules);
                    // The loop index is copied into a final local so the anonymous listener can
                    // capture the flight position it belongs to.
                    final int finalI = i;
                    trip_rules.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click re-reads the refund info from priceResponse at that flight
                            // index rather than capturing the bean, so it always shows the current
                            // data for that position.
                            showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(finalI).getCabin().getRefundInfo());
                        }
                    });
                    ll_towards_add_trips.addView(llView);
                }

            } else { //去程直飞
                // A direct leg only reads flight 0, so a segment marked direct must still carry at
                // least one flight.
                final PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean flightVOSBean = flightVOSBeans.get(0);
                llView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                TextView txtv_trip = (TextView) llView.findViewById(R.id.txtv_trip);
                txtv_trip.setText("直飞");
                final TextView trip_place = (TextView) llView.findViewById(R.id.txtv_trip_place);
                trip_place.setText(AppUtil.replaceCity(flightVOSBean.getDepCity()) + flightVOSBean.getDepTerminal() + " - "
                        + AppUtil.replaceCity(flightVOSBean.getArrCity()) + flightVOSBean.getArrTerminal());

                final TextView trip_rules = (TextView) llView.findViewById(R.id.iv_trip_rules);
                trip_rules.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getCabin().getRefundInfo());
                    }
                });
                ll_towards_add_trips.addView(llView);
            }

            //返程
            if (isHaveReturnTransitTrip) {

                // Same row building as the outbound transfer loop, but for segment 1 and appended
                // to the return container.
                for (int i = 0; i < flightVOSBeans2.size(); i++) {
                    final PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean flightVOSBean = flightVOSBeans2.get(i);
                    llView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                    TextView txtv_trip = (TextView) llView.findViewById(R.id.txtv_trip);
                    txtv_trip.setText("第" + (i + 1) + "段");
                    final TextView trip_place = (TextView) llView.findViewById(R.id.txtv_trip_place);
                    trip_place.setText(AppUtil.replaceCity(flightVOSBean.getDepCity()) + flightVOSBean.getDepTerminal() + " - "
                            + AppUtil.replaceCity(flightVOSBean.getArrCity()) + flightVOSBean.getArrTerminal());

                    final TextView trip_rules = (TextView) llView.findViewById(R.id.iv_trip_rules);
                    final int finalI = i;
                    trip_rules.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(1).getFlightVOs().get(finalI).getCabin().getRefundInfo());
                        }
                    });
                    ll_return_add_trips.addView(llView);
                }


            } else { //返程直飞
                final PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean flightVOSBean = flightVOSBeans2.get(0);
                llView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                TextView txtv_trip = (TextView) llView.findViewById(R.id.txtv_trip);
                txtv_trip.setText("直飞");
                final TextView trip_place = (TextView) llView.findViewById(R.id.txtv_trip_place);
                trip_place.setText(AppUtil.replaceCity(flightVOSBean.getDepCity()) + flightVOSBean.getDepTerminal() + " - "
                        + AppUtil.replaceCity(flightVOSBean.getArrCity()) + flightVOSBean.getArrTerminal());

                final TextView trip_rules = (TextView) llView.findViewById(R.id.iv_trip_rules);
                trip_rules.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(1).getFlightVOs().get(0).getCabin().getRefundInfo());
                    }
                });
                ll_return_add_trips.addView(llView);
            }

            // Only the date, week and transit-tip code is inside this try, so a bad date or a
            // missing transfer entry is printed and leaves the header and tips partly filled,
            // while the flight rows above are already built.
            try {
                String week = DateUtil.getWeek2(DateUtil.stringToDate(depDate, "yyyy-MM-dd"));
                String week2 = DateUtil.getWeek2(DateUtil.stringToDate(depDate2, "yyyy-MM-dd"));

                //去程
                txtv_towards_date.setText(depDate.substring(5, 10));
                txtv_towards_week.setText(week);
                txtv_towards_time.setText(depTime);
                String from2to = AppUtil.replaceCity(depCity) + depTerminal + " - " + AppUtil.replaceCity(arrCity) + arrTerminal;
                txtv_towards_trip.setText(from2to);

                //返程
                txtv_return_date.setText(depDate2.substring(5, 10));
                txtv_return_week.setText(week2);
                txtv_return_time.setText(depTime2);
                String from2to2 = AppUtil.replaceCity(depCity2) + depTerminal2 + " - " + AppUtil.replaceCity(arrCity2) + arrTerminal2;
                txtv_return_trip.setText(from2to2);

                //获取中转城市，停留时间
                TransitTipsBean tips = null;
                //去程中转
                if (isHaveTransitTrip && isHaveReturnTransitTrip) { //去程中转时间，城市
                    List<PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean> transInfos = priceResponse.getTravelPlan().getSegments().get(0).getTransInfos();
                    // Only the first transfer of each leg feeds the tip, even when a leg has
                    // several.
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean transInfo = transInfos.get(0);
                    String transCity = transInfo.getTransCity();
                    String transTime = transInfo.getTransTime();
                    //返程中转时间，城市
                    List<PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean> transInfos2 = priceResponse.getTravelPlan().getSegments().get(1).getTransInfos();
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean transInfo2 = transInfos2.get(0);
                    String transCity2 = transInfo2.getTransCity();
                    String transTime2 = transInfo2.getTransTime();
                    tips = new TransitTipsBean(transCity, transTime, transCity2, transTime2, "3");
                    TransitTipsView.bindView(this, ll_transit_tips, tips);

                } else if (isHaveTransitTrip) {
                    List<PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean> transInfos = priceResponse.getTravelPlan().getSegments().get(0).getTransInfos();
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean transInfo = transInfos.get(0);
                    String transCity = transInfo.getTransCity();
                    String transTime = transInfo.getTransTime();
                    tips = new TransitTipsBean(transCity, transTime, "1");
                    TransitTipsView.bindView(this, ll_transit_tips, tips);

                } else if (isHaveReturnTransitTrip) { //返程中转
                    List<PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean> transInfos = priceResponse.getTravelPlan().getSegments().get(1).getTransInfos();
                    //显示第一个就好
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean transInfo = transInfos.get(0);
                    String transCity = transInfo.getTransCity();
                    String transTime = transInfo.getTransTime();
                    tips = new TransitTipsBean(transCity, transTime, "2");
                    TransitTipsView.bindView(this, ll_transit_tips, tips);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //单程始终展示去程
            ll_return_layout.setVisibility(View.GONE);
            String depDate = priceResponse.getTravelPlan().getSegments().get(0).getDepDate();
            String depTime = priceResponse.getTravelPlan().getSegments().get(0).getDepTime();
            String depCity = priceResponse.getTravelPlan().getSegments().get(0).getDepCity();
            String arrCity = priceResponse.getTravelPlan().getSegments().get(0).getArrCity();
            String depTerminal = priceResponse.getTravelPlan().getSegments().get(0).getDepTerminal();
            String arrTerminal = priceResponse.getTravelPlan().getSegments().get(0).getArrTerminal();
            try {
                //格式化
                String week = DateUtil.getWeek2(DateUtil.stringToDate(depDate, "yyyy-MM-dd"));
                txtv_towards_date.setText(depDate.substring(5, 10));
                txtv_towards_week.setText(week);
                txtv_towards_time.setText(depTime);
                txtv_towards_trip.setText(AppUtil.replaceCity(depCity) + depTerminal + " - " + AppUtil.replaceCity(arrCity) + arrTerminal);
                //判断去程是否有中转
                boolean isHaveTransitTrip = priceResponse.getTravelPlan().getSegments().get(0).getTransMark().equals("1");
                final List<PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean> flightVOSBeans
                        = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs();
                View llView;
                // A direct flight gets one "直飞" row from flight 0; otherwise one numbered row is
                // built per flight, as in the round-trip branch.
                if (!isHaveTransitTrip) { //没有中转
                    PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean flightVOSBean = flightVOSBeans.get(0);
                    llView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                    TextView txtv_trip = (TextView) llView.findViewById(R.id.txtv_trip);
                    txtv_trip.setText("直飞");
                    final TextView trip_place = (TextView) llView.findViewById(R.id.txtv_trip_place);

                    //上海红桥国际机场I/S候机楼（SHA2）- 纽约肯尼迪I/H/J候机楼（JFK）
                    trip_place.setText(AppUtil.replaceCity(flightVOSBean.getDepCity()) + flightVOSBean.getDepTerminal() + " - "
                            + AppUtil.replaceCity(flightVOSBean.getArrCity()) + flightVOSBean.getArrTerminal());

                    TextView trip_rules = (TextView) llView.findViewById(R.id.iv_trip_rules);
                    trip_rules.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getCabin().getRefundInfo());
                        }
                    });
                    ll_towards_add_trips.addView(llView);
                } else {
                    for (int i = 0; i < flightVOSBeans.size(); i++) {
                        final PriceResponse.TravelPlanBean.SegmentsBean.FlightVOSBean flightVOSBean = flightVOSBeans.get(i);
                        llView = LayoutInflater.from(this).inflate(R.layout.item_trip_show, null);
                        TextView txtv_trip = (TextView) llView.findViewById(R.id.txtv_trip);
                        txtv_trip.setText("第" + (i + 1) + "段");
                        final TextView trip_place = (TextView) llView.findViewById(R.id.txtv_trip_place);
                        trip_place.setText(AppUtil.replaceCity(flightVOSBean.getDepCity()) + flightVOSBean.getDepTerminal() + " - "
                                + AppUtil.replaceCity(flightVOSBean.getArrCity()) + flightVOSBean.getArrTerminal());

                        final TextView trip_rules = (TextView) llView.findViewById(R.id.iv_trip_rules);
                        final int finalI = i;
                        trip_rules.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showRulesDialog("退改签规则", priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(finalI).getCabin().getRefundInfo());
                            }
                        });
                        ll_towards_add_trips.addView(llView);
                    }
                }


                //获取中转城市，停留时间
                TransitTipsBean tips = null;
                if (isHaveTransitTrip) {
                    List<PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean> transInfos = priceResponse.getTravelPlan().getSegments().get(0).getTransInfos();
                    PriceResponse.TravelPlanBean.SegmentsBean.TransInfosBean transInfo = transInfos.get(0);
                    String transCity = transInfo.getTransCity();
                    String transTime = transInfo.getTransTime();
                    tips = new TransitTipsBean(transCity, transTime, "1");
                    TransitTipsView.bindView(this, ll_transit_tips, tips);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //总价
        String totalPrice = "¥" + priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
        mTxtvTotalPrice.setText(totalPrice);

        //获取默认地址和默认联系人
        if (priceResponse.getPostInfo().getDefaultAddr() != null && priceResponse.getPostInfo().getDefaultAddr().getProvince() != null) {
            defaultAddr = priceResponse.getPostInfo().getDefaultAddr();
            txtv_select_post_address.setText(defaultAddr.getName() + " " + StringUtil.getString(defaultAddr.getProvince())
                    + StringUtil.getString(defaultAddr.getCity()) + StringUtil.getString(defaultAddr.getArea())
                    + StringUtil.getString(defaultAddr.getAddress()));
        } else {
            txtv_select_post_address.setHint(getString(R.string.txtv_str_select_address));
        }

        // Prefills the contact fields from the latest contact and keeps it in defaultContac, so an
        // unedited contact is later sent with its saved id and details.
        if (priceResponse.getLatestContact() != null) {
            defaultContac = priceResponse.getLatestContact();
            et_input_select_contact.setText(defaultContac.getName());
            et_input_select_phone.setText(defaultContac.getTelePhone());
        }

        //保险选项的赋值
        initInsuranceView();

        // These listeners are attached before the mailing options are parsed below, so the
        // setChecked call in case "4" already reaches onCheckedChanged and opens the mailing
        // block.
        chb_certificate_mailing.setOnCheckedChangeListener(this);
        chb_agreement.setOnCheckedChangeListener(this);

        order_detail_text.setOnClickListener(this);
        txtv_select_passenger.setOnClickListener(this);
        iv_select_passenger.setOnClickListener(this);
        iv_select_contact.setOnClickListener(this);
        txtv_order_submit.setOnClickListener(this);
        rl_select_address.setOnClickListener(this);
        txtv_state.setOnClickListener(this);
        iv_trip1_detail.setOnClickListener(this);
        iv_trip2_detail.setOnClickListener(this);
        txtv_call.setOnClickListener(this);

        // Copies the group's checked state into each button's selected state, because requestJson
        // reads isSelected rather than isChecked to pick the mailing payment type.
        rg_post_way.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_free_get_express: //自取领快递
                        rb_free_get_express.setSelected(true);
                        rb_cash_on_delivery.setSelected(false);
                        break;
                    case R.id.rb_cash_on_delivery: //现付到付
                        rb_free_get_express.setSelected(false);
                        rb_cash_on_delivery.setSelected(true);
                        break;
                }
            }
        });

        // Routes the two radio buttons through onCheckedChanged, which only sets the same checked
        // state back on the button that reported it.
        rb_free_get_express.setOnCheckedChangeListener(this);
        rb_cash_on_delivery.setOnCheckedChangeListener(this);

        view_line = (View) findViewById(R.id.view_line);
        ll_rules = (LinearLayout) findViewById(R.id.ll_rules); //儿童政策等说明布局
        tv_support_title = (TextView) findViewById(R.id.tv_support_title); //航空公司支持说明 标题
        ll_airline_support = (LinearLayout) findViewById(R.id.ll_airline_support); //航空公司支持说明内容布局

        //补充信息
        if (priceResponse.getTravelPlan().getPsgNotices() != null && priceResponse.getTravelPlan().getPsgNotices().size() > 0) {
            final TextView textView = new TextView(this);
            StringBuilder stringBuilder = new StringBuilder();

            List<TextRulesBean> list = new ArrayList<>();

            for (PriceResponse.TravelPlanBean.PsgNoticesBean bean : priceResponse.getTravelPlan().getPsgNotices()) {
                // Each title's span runs from the builder's length before appending to that length
                // plus the title length; titles of length 4 and 3 give the ranges 0 to 4 and 4 to
                // 7.
                int start = stringBuilder.length();
                int end = stringBuilder.length() + bean.getNoticeTitle().length();
                TextRulesBean textR = new TextRulesBean(start, end);
                stringBuilder = stringBuilder.append(bean.getNoticeTitle());
                list.add(textR);
            }
            String stringTextView = stringBuilder.toString();
            SpannableString spannableString = new SpannableString(stringTextView);
            for (int i = 0; i < priceResponse.getTravelPlan().getPsgNotices().size(); i++) {
                final PriceResponse.TravelPlanBean.PsgNoticesBean noticesBean = priceResponse.getTravelPlan().getPsgNotices().get(i);

                // Clicking a title opens the notice page for that notice and logs an analytics
                // event with the first flight's airline name, or "" when there are no segments or
                // flights.
                ClickableSpan typeClickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(TicketOrderActivity.this, ShowNoticeRulesActivity.class);
                        intent.putExtra("ruleTitle", noticesBean.getNoticeTitle());
                        intent.putExtra("noticeUrl", noticesBean.getNotice());
                        startActivity(intent);

                        String airlineName = "";
                        if (priceResponse.getTravelPlan().getSegments() != null
                                && priceResponse.getTravelPlan().getSegments().size() > 0) {
                            if (priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs() != null
                                    && priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size() > 0) {
                                airlineName = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getAirlineName();
                            }
                        }
                        SensorsUtils.setTicketInformationEvent(airlineName, noticesBean.getNoticeTitle());
                    }

                    // Left empty so the span does not apply the default link colour and underline;
                    // the text keeps the light blue colour set on the TextView.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                    }
                };
                // The spans are matched to their ranges by index, which works because both loops
                // walk the same notice list in the same order.
                spannableString.setSpan(typeClickSpan, list.get(i).getStartL(), list.get(i).getEndL(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
            textView.setTextColor(getResources().getColor(R.color.light_blue));

            // Adds 5 pixels plus a 1.2 multiplier to the line spacing.
            textView.setLineSpacing(5f, new Float(1.2)); //行间距
            // Without LinkMovementMethod the clickable spans would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            ll_rules.addView(textView);
        }

        //判断是否前往美国
        if (priceResponse.getTravelPlan().isIs2USA()) {
            live_america.setVisibility(View.VISIBLE);
        } else {
            live_america.setVisibility(View.GONE);
        }


        //支持的邮寄方式，多种方式用“,”连接
        if (TextUtils.isEmpty(priceResponse.getPostInfo().getPostPay())) {
            chb_certificate_mailing.setVisibility(View.GONE);
        } else {
            // The comma-separated codes are handled in order. For "1,2" both radio buttons and
            // their divider views become visible, tagged "1" and "2"; unknown codes are ignored.
            String[] splitPostPay = priceResponse.getPostInfo().getPostPay().split(",");
            if (splitPostPay != null) {
                for (int i = 0; i < splitPostPay.length; i++) {
                    String type = splitPostPay[i];
                    switch (type) {
                        case "1": //自取领快递
                            findViewById(R.id.view_free_get_express).setVisibility(View.VISIBLE);
                            rb_free_get_express.setVisibility(View.VISIBLE);
                            rb_free_get_express.setTag("1");
                            break;
                        case "2": //现付到付
                            findViewById(R.id.view_cash_on_delivery).setVisibility(View.VISIBLE);
                            rb_cash_on_delivery.setVisibility(View.VISIBLE);
                            rb_cash_on_delivery.setTag("2");
                            break;
                        // Code "3" reuses the second radio button with tag "3", so if both "2" and
                        // "3" appear, the later code decides the tag that is sent.
                        case "3": //挂号信
                            findViewById(R.id.view_cash_on_delivery).setVisibility(View.VISIBLE);
                            rb_cash_on_delivery.setVisibility(View.VISIBLE);
                            rb_cash_on_delivery.setTag("3");
                            break;
                        // Code "4" forces mailing on: it checks and disables the box, hides it and
                        // the condition text, relabels the second radio button as free registered
                        // mail with tag "3" and checks it.
                        case "4":
                            chb_certificate_mailing.setChecked(true);
                            chb_certificate_mailing.setEnabled(false);
                            findViewById(R.id.view_cash_on_delivery).setVisibility(View.VISIBLE);
                            rb_cash_on_delivery.setVisibility(View.VISIBLE);
                            txtv_condition.setVisibility(View.GONE);
                            chb_certificate_mailing.setVisibility(View.GONE);

                            rb_cash_on_delivery.setTag("3");
                            rb_cash_on_delivery.setText("免费邮寄(挂号信)");
                            rg_post_way.check(R.id.rb_cash_on_delivery);
                            break;
                    }
                }
            }
        }

    }

    /**
     * Builds one selectable row per insurance product plus the "no insurance" choice; a choice
     * updates mInsuranceProId, mPremium, mProductName, the total and the row highlighting.
     */
    private void initInsuranceView() {
        List<PriceResponse.InsuranceBean> list = priceResponse.getInsuranceProducts();
        // Assumes the product list is never null. With an empty list no rows, icons or click
        // handlers are set, so insurance can never be chosen.
        if (list.size() > 0) {
            String allTags = list.get(0).getProductDesc();
            // The number of icons added to redImageList equals the number of entries in the first
            // product's description JSON array.
            List<Map> tags = JsonUtil.deserialize(allTags, List.class);
            int imageCount = tags.size();
            for (int i = 0; i < imageCount; i++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.drawable.cha_icon);
                redImageList.addView(imageView);
            }

            int index = 0;
            for (final PriceResponse.InsuranceBean iteminsuranceBean : list) {
                View insuranceLayout = LayoutInflater.from(this).inflate(R.layout.item_insurance, null);
                // Rows are found again later by synthetic ids: the row id is its index, its radio
                // image is index+5 and its clickable layout is index+10. Two products give 0 and
                // 1, 5 and 6, and 10 and 11.
                final int checkId = index;
                int imageId=index+5;
                int layoutId=index+10;
                index = index + 1;

                insuranceLayout.setId(checkId);
                final TextView prodctName = (TextView) insuranceLayout.findViewById(R.id.prodctName);
                final TextView premium = (TextView) insuranceLayout.findViewById(R.id.premium);
                final TextView productDesc = (TextView) insuranceLayout.findViewById(R.id.productDesc);
                LinearLayout radioinsurance = (LinearLayout) insuranceLayout.findViewById(R.id.radioinsurance);
                ImageView radiobtn = (ImageView) insuranceLayout.findViewById(R.id.radiobtn);
                ImageView wf_flag = (ImageView) insuranceLayout.findViewById(R.id.wf_flag);
                radiobtn.setId(imageId);
                radioinsurance.setId(layoutId);
                prodctName.setText(iteminsuranceBean.getProdctName());
                // size is the number of flights the premium is charged for: one, or the flight
                // count of the first segment for "DC", or both segments' flights together
                // otherwise.
                int size = 1;
                if (TextUtils.equals(segType, "DC")) {
                    wf_flag.setVisibility(View.GONE);
                    if (priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size() > 1) {
                        size = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size();
                        // With three flights in the first segment and a premium of 20 the label
                        // reads "¥20/人*3".
                        premium.setText("¥" + iteminsuranceBean.getPremium() + "/人" + "*" + priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size());
                    } else {
                        premium.setText("¥" + iteminsuranceBean.getPremium() + "/人");
                    }
                } else {
                    wf_flag.setVisibility(View.VISIBLE);
                    int sizeTo = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().size();
                    int sizeBack = priceResponse.getTravelPlan().getSegments().get(1).getFlightVOs().size();
                    size = sizeTo + sizeBack;
                    premium.setText("¥" + iteminsuranceBean.getPremium() + "/人" + "*" + size);
                }
                final int finalSize = size;
                // The description is a JSON array of maps. "itemValue" entries are written in
                // green, each followed by a <br/>; "seqNo" is skipped and any other value is
                // followed by a space.
                String desc = iteminsuranceBean.getProductDesc();
                List<Map> desList = JsonUtil.deserialize(desc, List.class);
                StringBuffer sbDes = new StringBuffer();
                for (Map itemdesc : desList) {
                    Iterator iter = itemdesc.keySet().iterator();
                    while (iter.hasNext()) {
                        Object key = iter.next();
                        String val = itemdesc.get(key).toString();
                        if (TextUtils.equals(key.toString(), "itemValue")) {
                            sbDes.append("<font color=\"#41C400\">");
                            sbDes.append(val);
                            sbDes.append("</font><br/>");
                        } else if (!TextUtils.equals(key.toString(), "seqNo")) {
                            sbDes.append(val + " ");
                        }
                    }
                }
                //去掉末尾的<br/>
                if (sbDes.length() > 0) {
                    sbDes.delete(sbDes.length() - 5, sbDes.length());
                }
               productDesc.setText(HtmlUtil.fromHtml(sbDes.toString()));
                insuranceView.addView(insuranceLayout);
                // Selecting a product clears the "no insurance" highlight, stores its id, name and
                // per-passenger premium, recomputes the total and highlights only this row.
                radioinsurance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        none_insurance.setBackgroundResource(R.drawable.danxuan_nor_icon);
                        none_insurance_lay.setBackgroundResource(R.drawable.bg_insurance_uncheck);
                        mInsuranceProId = iteminsuranceBean.getId() + "";
                        // The premium is multiplied by the captured flight count: a premium of 20
                        // over 3 flights stores 60.
                        mPremium = Integer.valueOf(iteminsuranceBean.getPremium()) * finalSize;
                        mProductName = iteminsuranceBean.getProdctName();
                        // The tapped view is the radio layout with id index+10; its parent is the
                        // row whose id equals the index, so radio.getId() identifies the chosen
                        // product.
                        LinearLayout radio=(LinearLayout) view.getParent();

                        // With passengers, the total is (per-passenger price + mPremium) ×
                        // passenger count; a price of 3000, a premium of 60 and 2 passengers give
                        // ¥6120. Without passengers it is one person's price plus the premium.
                        if (mEditAdapter != null && mEditAdapter.getCount() > 0) {
                            String totalPrice = "¥" + (priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium) * mEditAdapter.getCount();
                            mTxtvTotalPrice.setText(totalPrice);
                        } else {
                            String totalPrice = "¥" + (priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium);
                            mTxtvTotalPrice.setText(totalPrice);
                        }
                        insurance_tip.setImageDrawable(getResources().getDrawable(R.drawable.baoxian_green));
                        //选中当前保险，其余置为未选中
                        for(int index=0;index<list.size();){
                            if(radio.getId()==index){
                                LinearLayout oldRadioLayout=findViewById(index+10);
                                ImageView radioinsurance=findViewById(index+5);
                                radioinsurance.setBackgroundResource(R.drawable.danxuan_sel_icon);
                                oldRadioLayout.setBackgroundResource(R.drawable.bg_insurance_checked);
                                index=index+1;
                            }else{
                                LinearLayout oldLayout=findViewById(index+10);
                                oldLayout.setBackgroundResource(R.drawable.bg_insurance_uncheck);
                                ImageView radioinsurance=findViewById(index+5);
                                radioinsurance.setBackgroundResource(R.drawable.danxuan_nor_icon);
                                index=index+1;
                            }
                        }
                    }
                });
            }
            // Choosing no insurance sets mInsuranceProId to "", recomputes the total from the
            // plain price and clears the highlight on every product row.
            none_insurance_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    none_insurance.setBackgroundResource(R.drawable.danxuan_sel_icon);
                    none_insurance_lay.setBackgroundResource(R.drawable.bg_insurance_checked);
                    mInsuranceProId = "";
                    if (mEditAdapter != null && mEditAdapter.getCount() > 0) {
                        // The price is multiplied by the passenger count only when an adapter with
                        // passengers exists; otherwise one person's price is shown.
                        String totalPrice = "¥" + priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() * mEditAdapter.getCount();
                        mTxtvTotalPrice.setText(totalPrice);
                    } else {
                        String totalPrice = "¥" + priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
                        mTxtvTotalPrice.setText(totalPrice);
                    }
                    insurance_tip.setImageDrawable(getResources().getDrawable(R.drawable.baoxian_red));
                    for(int index=0;index<list.size();){
                        LinearLayout oldLayout=findViewById(index+10);
                        oldLayout.setBackgroundResource(R.drawable.bg_insurance_uncheck);
                        ImageView radioinsurance=findViewById(index+5);
                        radioinsurance.setBackgroundResource(R.drawable.danxuan_nor_icon);
                        index=index+1;
                    }
                }
            });
            // Opens the insurance purchase notice page; this click handler is only set when at
            // least one product exists.
            insuranceDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TicketOrderActivity.this, ShowNoticeRulesActivity.class);
                    intent.putExtra("ruleTitle", "购保须知");
                    intent.putExtra("noticeUrl", GlobalConstants.INSURANCE_DESC());
                    startActivity(intent);
                }
            });
        }

    }


    /**
     * 弹窗提示用户订单发生改变/实时价格超过埋单价格
     */
    private void checkDialog() {
        // Comparing through String.valueOf lets the check work whether the getter returns a number
        // or a string; any value other than "1" shows no dialog.
        if ("1".equals(String.valueOf(priceResponse.getPriceChange()))) {
            showPriceChangeDialog();
        }
    }

    /**
     * 实时价格超过埋单价格
     */
    private void showPriceChangeDialog() {
        // The dialog layout is wrapped in a padded full-width LinearLayout so the content keeps 30
        // pixels from each side.
        final Dialog dialog = new Dialog(this, R.style.Theme_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_price_change, null);
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mainLayout.setPadding(30, 0, 30, 0);
        mainLayout.addView(view);
        dialog.setContentView(mainLayout);
        dialog.setCanceledOnTouchOutside(true);

        Button dialog_return = (Button) view.findViewById(R.id.dialog_return);
        dialog_return.setClickable(true);
        dialog_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Return" dismisses the dialog and opens MainActivity without finishing this
                // activity; "confirm" just dismisses it and keeps the form.
                dialog.dismiss();
                startActivity(new Intent(TicketOrderActivity.this, MainActivity.class));
            }
        });

        Button dialog_confirm = (Button) view.findViewById(R.id.dialog_confirm);
        dialog_confirm.setClickable(true);
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Rules are shown in a separate screen, with the title and the refund text passed as extras.
     */
    private void showRulesDialog(String title, String message) {
        startActivity(new Intent(this, ShowRulesActivity.class).putExtra("title", title).putExtra("message", message));
    }

    /**
     * 显示中转信息
     */
    private void showTransitTripDialog(final PriceResponse.TravelPlanBean.SegmentsBean segmentsBean, int flag) {
        // Detail dialog for a leg with transfers. Only the first two flights and the first
        // transfer are shown, and the values read before the try need at least two flights, so a
        // shorter list throws out of this method.
        final Dialog dialog = new Dialog(this, R.style.Theme_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_transit_trip, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);


        // Centres the dialog, keeps 20 pixels on each side and lets it span the full width with a
        // height that wraps its content.
        Window window = dialog.getWindow();
        //设置弹窗位于屏幕中部
        window.setGravity(Gravity.CENTER);
        //设置弹窗与屏幕两侧距离
        window.getDecorView().setPadding(20, 0, 20, 0);
        //获取LayoutParams
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置dialog宽度铺满，高度自适应
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);


        TextView depTripTime = (TextView) view.findViewById(R.id.depTripTime);
        TextView depTime = (TextView) view.findViewById(R.id.depTime);
        TextView depCity = (TextView) view.findViewById(R.id.depCity);

        TextView arrTripTime = (TextView) view.findViewById(R.id.arrTripTime);
        TextView arrTime = (TextView) view.findViewById(R.id.arrTime);
        TextView arrCity = (TextView) view.findViewById(R.id.arrCity);

        TextView transitPlace = (TextView) view.findViewById(R.id.transitPlace);
        TextView stopNum = (TextView) view.findViewById(R.id.stopNum);
        TextView transitPlacec = (TextView) view.findViewById(R.id.transitPlacec); //停留时间及城市
        ImageView companyLogoTrip1 = (ImageView) view.findViewById(R.id.companyLogoTrip1);//第一段航空公司
        TextView company1 = (TextView) view.findViewById(R.id.companyTrip1);
        TextView airplaneModelTrip1 = (TextView) view.findViewById(R.id.airplaneModelTrip1);
        TextView linePositionTrip1 = (TextView) view.findViewById(R.id.linePositionTrip1);
        TextView depDinnerTrip1 = (TextView) view.findViewById(R.id.depDinnerTrip1);
        TextView depStartTimeTrip1 = (TextView) view.findViewById(R.id.depStartTimeTrip1);
        TextView arrTransitTimeTrip1 = (TextView) view.findViewById(R.id.arrTransitTimeTrip1);
        AutoFitTextView startCityTrip1 = (AutoFitTextView) view.findViewById(R.id.startCityTrip1);
        AutoFitTextView arriveCityTrip1 = (AutoFitTextView) view.findViewById(R.id.arriveCityTrip1);

        ImageView companyLogoTrip2 = (ImageView) view.findViewById(R.id.companyLogoTrip2);//第二段航空公司
        TextView company2 = (TextView) view.findViewById(R.id.companyTrip2);
        TextView airplaneModelTrip2 = (TextView) view.findViewById(R.id.airplaneModelTrip2);
        TextView linePositionTrip2 = (TextView) view.findViewById(R.id.linePositionTrip2);
        TextView depDinnerTrip2 = (TextView) view.findViewById(R.id.depDinnerTrip2);
        TextView depStartTimeTrip2 = (TextView) view.findViewById(R.id.depStartTimeTrip2);
        TextView arrTransitTimeTrip2 = (TextView) view.findViewById(R.id.arrTransitTimeTrip2);
        AutoFitTextView startCityTrip2 = (AutoFitTextView) view.findViewById(R.id.startCityTrip2);
        AutoFitTextView arriveCityTrip2 = (AutoFitTextView) view.findViewById(R.id.arriveCityTrip2);
        TextView route_text = (TextView) view.findViewById(R.id.route_text);
        // The heading follows the flag; a flag other than the two trip constants leaves the
        // layout's default text.
        if (flag == TOWARDS_TRIP) {
            route_text.setText(getString(R.string.flight_go));
        } else if (flag == RETURN_TRIP) {
            route_text.setText(getString(R.string.flight_back));
        }

        String depDateStr = segmentsBean.getDepDate();
        String depTimeStr = segmentsBean.getDepTime();

        String arrDateStr = segmentsBean.getArrDate();
        String arrTimeStr = segmentsBean.getArrTime();

        String depCityStr = AppUtil.replaceCity(segmentsBean.getDepCity()) + segmentsBean.getFlightVOs().get(0).getDepTerminal();
        String arrCityStr = AppUtil.replaceCity(segmentsBean.getArrCity()) + segmentsBean.getFlightVOs().get(1).getArrTerminal();

        String companyCode1 = segmentsBean.getFlightVOs().get(0).getAirlineCode();
        String companyCode2 = segmentsBean.getFlightVOs().get(1).getAirlineCode();
        try {
            String depWeekStr = DateUtil.getWeek2(DateUtil.stringToDate(depDateStr, "yyyy-MM-dd"));
            String arrWeekStr = DateUtil.getWeek2(DateUtil.stringToDate(arrDateStr, "yyyy-MM-dd"));

            depCity.setText(depCityStr);
            arrCity.setText(arrCityStr);

            depTripTime.setText(depDateStr + "  " + depWeekStr);
            depTime.setText(depTimeStr);

            arrTripTime.setText(arrDateStr + "  " + arrWeekStr);
            arrTime.setText(arrTimeStr);

            // Transfer markers are recomputed from the segment: "0" shows direct and anything else
            // shows transfer, although callers only open this dialog for "1".
            stopNum.setText(segmentsBean.getTransMark().equals("0") ? "直飞" : "中转");
            // The stop line joins the first transfer city with its stay time, separated by spaces
            // and "停留".
            String stopStrInfo = segmentsBean.getTransInfos().get(0).getTransCity() + "    停留" + segmentsBean.getTransInfos().get(0).getTransTime();
            transitPlacec.setText(stopStrInfo);

            startCityTrip1.setText(AppUtil.replaceCity(segmentsBean.getFlightVOs().get(0).getDepCity()) + "  " + segmentsBean.getFlightVOs().get(0).getDepTerminal());
            startCityTrip2.setText(AppUtil.replaceCity(segmentsBean.getFlightVOs().get(1).getDepCity()) + "  " + segmentsBean.getFlightVOs().get(1).getDepTerminal());

            arriveCityTrip1.setText(segmentsBean.getFlightVOs().get(0).getArrCity() + "  " + segmentsBean.getFlightVOs().get(0).getArrTerminal());
            arriveCityTrip2.setText(segmentsBean.getFlightVOs().get(1).getArrCity() + "  " + segmentsBean.getFlightVOs().get(1).getArrTerminal());

            company1.setText(segmentsBean.getFlightVOs().get(0).getAirlineName() + segmentsBean.getFlightVOs().get(0).getFlightNumber());
            company2.setText(segmentsBean.getFlightVOs().get(1).getAirlineName() + segmentsBean.getFlightVOs().get(1).getFlightNumber());

            depStartTimeTrip1.setText(segmentsBean.getFlightVOs().get(0).getDepDate() + "  " + segmentsBean.getFlightVOs().get(0).getDepTime());
            arrTransitTimeTrip1.setText(segmentsBean.getFlightVOs().get(0).getArrDate() + "  " + segmentsBean.getFlightVOs().get(0).getArrTime());

            depStartTimeTrip2.setText(segmentsBean.getFlightVOs().get(1).getDepDate() + "  " + segmentsBean.getFlightVOs().get(1).getDepTime());
            arrTransitTimeTrip2.setText(segmentsBean.getFlightVOs().get(1).getArrDate() + "  " + segmentsBean.getFlightVOs().get(1).getArrTime());

            transitPlace.setText(segmentsBean.getTransInfos().get(0).getTransCity());

            // Builds the aircraft line as an icon span, a space and the aircraft type taken from
            // the flight.
            SpanUtils.Builder spanUtils1 = SpanUtils.getBuilder("flight_type").setResourceId(R.drawable.service_icon2, true).append(" ").append(segmentsBean.getFlightVOs().get(0).getCraf());
            airplaneModelTrip1.setText(spanUtils1.create());
            SpanUtils.Builder spanUtils2 = SpanUtils.getBuilder("flight_type").setResourceId(R.drawable.service_icon2, true).append(" ").append(segmentsBean.getFlightVOs().get(1).getCraf());
            airplaneModelTrip2.setText(spanUtils2.create());

            depDinnerTrip1.setText(TicketUtil.getFood(segmentsBean.getFlightVOs().get(0).getMeal(), true));
            depDinnerTrip2.setText(TicketUtil.getFood(segmentsBean.getFlightVOs().get(1).getMeal(), true));

            linePositionTrip1.setText(segmentsBean.getFlightVOs().get(0).getCabin().getServiceLevel() + "舱" + segmentsBean.getFlightVOs().get(0).getCabin().getSeatCode() + "舱");
            linePositionTrip2.setText(segmentsBean.getFlightVOs().get(1).getCabin().getServiceLevel() + "舱" + segmentsBean.getFlightVOs().get(1).getCabin().getSeatCode() + "舱");
            // A separate try keeps a failed logo lookup from skipping the fields above; a null
            // airline code leaves the logo unset.
            try {
                if (companyCode1 != null) {
                    companyLogoTrip1.setImageResource(AppUtil.getFlightIcon(companyCode1));
                }
                if (companyCode2 != null) {
                    companyLogoTrip2.setImageResource(AppUtil.getFlightIcon(companyCode2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.show();
    }

    /**
     * 自定义dialog  各个行程的详细信息
     */
    private void showTripDialog(final PriceResponse.TravelPlanBean.SegmentsBean segmentsBean, int flag) {
        // Detail dialog for a direct leg. It shows the segment endpoints and times plus one info
        // line for flight 0 only.
        final Dialog dialog = new Dialog(this, R.style.Theme_dialog);

        LinearLayout mainLayout = new LinearLayout(this);
        // Inflating with attachToRoot true returns mainLayout itself, and the lookups below search
        // through it to the inflated content.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_trip, mainLayout, true);
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(mainLayout);
        dialog.setCanceledOnTouchOutside(true);

        TextView flyDate = (TextView) view.findViewById(R.id.tripDate);
        TextView depTripTime = (TextView) view.findViewById(R.id.depTripTime);
        TextView arrTripTime = (TextView) view.findViewById(R.id.arrTripTime);

        TextView depTime = (TextView) view.findViewById(R.id.depTime);
        TextView flyTime = (TextView) view.findViewById(R.id.flyTime);
        TextView arrTime = (TextView) view.findViewById(R.id.arrTime);
        TextView stopNum = (TextView) view.findViewById(R.id.stopNum);
        TextView depCity = (TextView) view.findViewById(R.id.depCity);
        TextView arrCity = (TextView) view.findViewById(R.id.arrCity);
        TextView tv_flight_info = (TextView) view.findViewById(R.id.tv_flight_info);

        String segDepDate = segmentsBean.getDepDate();
        final String segArrDate = segmentsBean.getArrDate();
        String segDepTime = segmentsBean.getDepTime();
        String segArrTime = segmentsBean.getArrTime();
        String segDepCity = AppUtil.replaceCity(segmentsBean.getDepCity()) + segmentsBean.getDepTerminal();
        String segArrCity = AppUtil.replaceCity(segmentsBean.getArrCity()) + segmentsBean.getArrTerminal();

        String companyCode = segmentsBean.getFlightVOs().get(0).getAirlineCode();

        // The info line is one span builder. The airline logo is added first when the code
        // resolves, then the airline and flight number, the aircraft icon and type, the meal text
        // and the cabin, each separated by a space.
        SpanUtils.Builder spanUtils = SpanUtils.getBuilder("");
        try {
            // A failed logo lookup is only printed, so the line is still built without the image.
            if (companyCode != null) {
                spanUtils.append("image").setResourceId(AppUtil.getFlightIcon(companyCode), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            depTripTime.setText(segDepDate + " " + DateUtil.getWeek2(DateUtil.stringToDate(segDepDate, "yyyy-MM-dd")));
            arrTripTime.setText(segArrDate + " " + DateUtil.getWeek2(DateUtil.stringToDate(segArrDate, "yyyy-MM-dd")));

            depTime.setText(segDepTime);
            arrTime.setText(segArrTime);
            stopNum.setText(segmentsBean.getTransMark().equals("0") ? "直飞" : "中转");
            depCity.setText(segDepCity);
            arrCity.setText(segArrCity);

            spanUtils.append(" ");
            spanUtils.append(segmentsBean.getFlightVOs().get(0).getAirlineName() + segmentsBean.getFlightVOs().get(0).getFlightNumber());
            spanUtils.append(" ");
            spanUtils.append("flight_type").setResourceId(R.drawable.service_icon2, true);
            spanUtils.append(" ");
            spanUtils.append(segmentsBean.getFlightVOs().get(0).getCraf());
            spanUtils.append(" ");
            spanUtils.append(TicketUtil.getFood(segmentsBean.getFlightVOs().get(0).getMeal(), true));
            spanUtils.append(" ");
            spanUtils.append(segmentsBean.getFlightVOs().get(0).getCabin().getServiceLevel() + "舱" + segmentsBean.getFlightVOs().get(0).getCabin().getSeatCode() + "舱");

            tv_flight_info.setText(spanUtils.create());
            // LinkMovementMethod is set on the info text so any clickable spans in it can receive
            // taps.
            tv_flight_info.setMovementMethod(LinkMovementMethod.getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }


        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches the clicks for every view wired with this listener in initView; ids without a
        // case are ignored.
        switch (view.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.order_detail_text: //订单详情
                // The order detail text toggles the breakdown popup: it dismisses the popup when
                // it is showing and otherwise builds a fresh one.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopUp();
                }


                break;
            case R.id.txtv_select_passenger: //常用乘机人
                goSelectPassenger();
                break;
            // Same navigation as the passenger text, plus an analytics button event.
            case R.id.iv_select_passenger: //常用乘机人添加
                goSelectPassenger();
                SensorsUtils.setButtonClickEvent("常用乘机人页面", "常用乘机人", "+");
                break;
            case R.id.iv_select_contact: //常用联系人
                goSelectContact();
                break;
            case R.id.txtv_order_submit: //提交订单
                submitOrder();
                break;
            case R.id.rl_select_address: //常用地址
                startActivityForResult(new Intent(this, SelectAddressActivity.class), SELECT_ADDRE_CODE);
                break;
            case R.id.txtv_state: //选择美国州
                startActivityForResult(new Intent(this, SelectAmericaCityActivity.class), SELECT_AMERICA_STATE_CODE);
                break;
            case R.id.iv_trip1_detail: //查看行程

                // The detail dialog is chosen by the leg's transMark: "1" opens the transfer
                // dialog and anything else opens the direct-flight dialog.
                PriceResponse.TravelPlanBean.SegmentsBean segmentsBean = priceResponse.getTravelPlan().getSegments().get(0);
                if ("1".equals(segmentsBean.getTransMark())) {
                    showTransitTripDialog(segmentsBean, TOWARDS_TRIP);
                } else {
                    showTripDialog(segmentsBean, TOWARDS_TRIP);
                }
                break;
            // Reads segment 1, so this button is only meaningful on round trips, where the return
            // layout is visible.
            case R.id.iv_trip2_detail:
                PriceResponse.TravelPlanBean.SegmentsBean segmentsBean2 = priceResponse.getTravelPlan().getSegments().get(1);
                if ("1".equals(segmentsBean2.getTransMark())) {
                    showTransitTripDialog(segmentsBean2, RETURN_TRIP);
                } else {
                    showTripDialog(segmentsBean2, RETURN_TRIP);
                }
                break;
            case R.id.txtv_call: //客服电话
                // Asks for the call permission first when it is missing and opens the dialer only
                // if it is granted; when it is already granted the dialer opens at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            //用户同意使用权限
                            customerService();
                        }
                    });
                } else {
                    customerService();
                }

                break;
        }
    }

    /**
     * 跳转到常用乘机人
     */
    private void goSelectPassenger() {
        // The passenger screen receives the whole priced itinerary and answers with
        // SELECT_PASSENGER_CODE.
        Intent intent_Passenger = new Intent(this, SelectPassengerActivity.class);
        intent_Passenger.putExtra("data", priceResponse);
        startActivityForResult(intent_Passenger, SELECT_PASSENGER_CODE);
    }

    /**
     * 跳转到常用联系人
     */
    private void goSelectContact() {
        Intent intent_contact = new Intent(this, SelectContactActivity.class);
        // Contacts are sent as a Gson JSON string rather than as a serializable extra.
        String contactInfos = new Gson().toJson(priceResponse.getContactInfos());
        intent_contact.putExtra("contact", contactInfos);
        startActivityForResult(intent_contact, SELECT_CONTACT_CODE);
    }

    /**
     * Recounts the total when a Passenger event arrives. It reads mEditAdapter directly, so it
     * relies on a passenger selection having created the adapter first.
     */
    @Subscribe
    public void onEventMainThread(Passenger event) {
        // The per-passenger price times the current passenger count, with mPremium added when an
        // insurance id is set; with no passengers left it falls back to one person's price plus
        // any premium.
        int test = mEditAdapter.getCount() * priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
        if (!TextUtils.isEmpty(mInsuranceProId)) {
            test = test + mPremium;
        }
        String totalPrice = "¥" + test;
        mTxtvTotalPrice.setText(totalPrice);
        if (mEditAdapter.getCount() == 0) {
            int total = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
            if (!(TextUtils.isEmpty(mInsuranceProId))) {
                total = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium;
            }
            totalPrice = "¥" + total;
            mTxtvTotalPrice.setText(totalPrice);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Handles the mailing checkbox; the agreement checkbox and the radio buttons fall through
        // without changing any other state.
        switch (compoundButton.getId()) {
            case R.id.chb_certificate_mailing: //点击邮寄机票
                if (b) {
                    ll_post_certificate.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.VISIBLE);

                    // When only one mailing method is visible it is checked automatically; with
                    // both or neither visible the user must choose.
                    if (rb_free_get_express.getVisibility() == View.VISIBLE && rb_cash_on_delivery.getVisibility() == View.GONE) {
                        // 自取领快递
                        rb_free_get_express.setChecked(true);
                    } else if (rb_cash_on_delivery.getVisibility() == View.VISIBLE && rb_free_get_express.getVisibility() == View.GONE) {
                        // 现付到付
                        rb_cash_on_delivery.setChecked(true);
                    }

                } else {
                    ll_post_certificate.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                    // Unchecking mailing hides the block and clears the radio choice, which also
                    // clears both selected states through the group listener.
                    rg_post_way.clearCheck();
                }
                // The group's selected state marks mailing as on, and check() reads it to decide
                // whether a mailing method and address are required.
                rg_post_way.setSelected(b);
                break;
            case R.id.rb_free_get_express:
                compoundButton.setChecked(b);
                break;
            case R.id.rb_cash_on_delivery:
                compoundButton.setChecked(b);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 0 equals Activity.RESULT_CANCELED, so cancelled child screens change
        // nothing; any other result is trusted to carry the expected extras.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case SELECT_CONTACT_CODE: //联系人
                // The picked contact is copied field by field into a LatestContactBean so
                // requestJson can treat it like the server's latest contact.
                PriceResponse.ContactInfosBean contactInfosBean = (PriceResponse.ContactInfosBean) data.getSerializableExtra("contact");
                et_input_select_contact.setText(contactInfosBean.getName());
                et_input_select_phone.setText(contactInfosBean.getTelePhone());

                defaultContac = new PriceResponse.LatestContactBean();
                defaultContac.setName(contactInfosBean.getName());
                defaultContac.setId(contactInfosBean.getId());
                defaultContac.setRowCount(contactInfosBean.getRowCount());
                defaultContac.setTelePhone(contactInfosBean.getTelePhone());
                defaultContac.setEmail(contactInfosBean.getEmail());
                defaultContac.setOp_id(contactInfosBean.getOp_id());
                defaultContac.setPageNumber(contactInfosBean.getPageNumber());
                defaultContac.setPageSize(contactInfosBean.getPageSize());
                defaultContac.setPhone_one(contactInfosBean.getPhone_one());
                defaultContac.setPhone_two(contactInfosBean.getPhone_two());
                defaultContac.setPhone_thr(contactInfosBean.getPhone_thr());
                defaultContac.setIsDelete(contactInfosBean.getIsDelete());
                defaultContac.setIsUpdate(contactInfosBean.getIsUpdate());
                defaultContac.setLastUpdateTime(contactInfosBean.getLastUpdateTime());
                break;
            case SELECT_PASSENGER_CODE: //选择的乘机人
                // A null result clears nothing: the previous adapter and the passengers list stay
                // as they were, and only the prompt text is reset.
                if (data != null) {
                    passengers = (List<Passenger>) data.getSerializableExtra("passenger");
                    mEditAdapter = new EditPassengerAdapter(this, passengers);
                    lv_passenger_edit.setAdapter(mEditAdapter);
                    if (passengers.size() > 0) {
                        // Here both the price and the premium are multiplied by the passenger
                        // count: 2 passengers at 3000 with a premium of 60 give ¥6120.
                        int test = mEditAdapter.getCount() * priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
                        if (!TextUtils.isEmpty(mInsuranceProId)) {
                            test = test + mEditAdapter.getCount() * mPremium;
                        }
                        String totalPrice = "¥" + test;
                        mTxtvTotalPrice.setText(totalPrice);
                        if (mEditAdapter.getCount() == 0) {
                            int total = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice();
                            if (!(TextUtils.isEmpty(mInsuranceProId))) {
                                total = priceResponse.getTravelPlan().getPriceDetail().getTotalPrice() + mPremium;
                            }
                            totalPrice = "¥" + total;
                            mTxtvTotalPrice.setText(totalPrice);
                        }
                        // The prompt is cleared once at least one passenger is chosen; an empty
                        // list keeps the adapter but leaves the text and the total unchanged.
                        txtv_select_passenger.setText("");
                    }
                } else {
                    txtv_select_passenger.setText("请选择乘机人");
                }
                break;
            case SELECT_ADDRE_CODE: //邮寄地址
                // The returned address is copied into a new DefaultAddrBean, which replaces any
                // server default, and selectAddre keeps the raw object.
                selectAddre = (PostAddre) data.getSerializableExtra("address");
                defaultAddr = new PriceResponse.PostInfoBean.DefaultAddrBean();
                defaultAddr.setId(selectAddre.getId());
                defaultAddr.setUser_id(selectAddre.getUer_id());
                defaultAddr.setEmail(selectAddre.getEmail());
                defaultAddr.setName(selectAddre.getName());
                defaultAddr.setMobile(selectAddre.getMobile());
                defaultAddr.setProvince(selectAddre.getProvince());
                defaultAddr.setCity(selectAddre.getCity());
                defaultAddr.setArea(selectAddre.getArea());
                defaultAddr.setProvinceCode(selectAddre.getProvinceCode());
                defaultAddr.setCityCode(selectAddre.getCityCode());
                defaultAddr.setAreaCode(selectAddre.getAreaCode());
                defaultAddr.setAddress(selectAddre.getAddress());
                defaultAddr.setPostCode(selectAddre.getPostCode());
                defaultAddr.setUpdateDate(selectAddre.getIsUpdate());
                defaultAddr.setIsUpdate(selectAddre.getIsUpdate());
                defaultAddr.setIsDelete(selectAddre.getIsDelete());

                // Empty parts are turned into "" before joining, so a missing province or area
                // leaves no gap in the displayed address.
                String province = TextUtils.isEmpty(selectAddre.getProvince()) ? "" : selectAddre.getProvince();
                String city = TextUtils.isEmpty(selectAddre.getCity()) ? "" : selectAddre.getCity();
                String area = TextUtils.isEmpty(selectAddre.getArea()) ? "" : selectAddre.getArea();
                String address = TextUtils.isEmpty(selectAddre.getAddress()) ? "" : selectAddre.getAddress();
                txtv_select_post_address.setText(selectAddre.getName() + " " + province + city + area + address);
                break;
            case SELECT_AMERICA_STATE_CODE:
                // Stores the chosen state for check() and requestJson and shows its name.
                americaBean = (AmericaBean) data.getSerializableExtra("america_state");
                txtv_state.setText(americaBean.getName());
                break;
        }

        // The base class is called for every request code, after this activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提交订单,并判断信息同性
     */
    private void submitOrder() {
        // Nothing is sent unless check() passes; it shows a toast for the first invalid field and
        // stops.
        if (check()) {
            String url = GlobalConstants.COMMIT_FLIGHT();
            // Gson with the null-string factory writes null String fields as "" in the request
            // body.
            String bodyJson = new GsonBuilder().
                    registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().toJson(requestJson());  //这里有一步给null字符串重新赋值的操作
            Log.e("提交订单", bodyJson);
            // Both tokens come from shared preferences and default to "" when missing; they are
            // sent as headers.
            String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
            String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
            // The loading dialog is shown before the request and dismissed first in both
            // callbacks.
            showNewLoading();
            OkHttpUtils.postString().url(url).addHeader("DeviceToken", deviceToken)
                    .addHeader("AccessToken", accessToken)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(bodyJson).build().execute(new BeanCallBack<OrderReusltResponse>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    try {
                        // The error message is parsed as an ErrorMessage JSON. A null result or a
                        // parse failure both fall back to the generic network failure toast.
                        String errorMessage = e.getMessage();
                        Gson gson = new Gson();
                        ErrorMessage error = gson.fromJson(errorMessage, ErrorMessage.class);
                        if (error != null) {
                            ToastUtil.showShort(TicketOrderActivity.this, error.getMessage());
                        } else {
                            ToastUtil.showShort(TicketOrderActivity.this, "网络连接失败");
                        }
                    } catch (Exception ex) {
                        ToastUtil.showShort(TicketOrderActivity.this, "网络连接失败");
                    }
                }

                @Override
                public void onResponse(OrderReusltResponse orderReusltResponse, int i) {
                    dismissLoadingDialog();
                    // On success the submit button is disabled, the result screen gets the local
                    // order number, the first segment's cities and the one-way flag, and this
                    // activity finishes.
                    if (orderReusltResponse.getSuccess()) {
                        txtv_order_submit.setEnabled(false);

                        String leavePlace = "";
                        String arrivePlace = "";
                        leavePlace = priceResponse.getTravelPlan().getSegments().get(0).getDepCity();
                        arrivePlace = priceResponse.getTravelPlan().getSegments().get(0).getArrCity();

                        Intent intent = new Intent(TicketOrderActivity.this, SubmitOrderResultActivity.class);
                        intent.putExtra("GP_orderNum", orderReusltResponse.getOrderNoLocal());
                        intent.putExtra("departureSite", leavePlace);
                        intent.putExtra("destination", arrivePlace);
                        intent.putExtra("isOneWay", priceResponse.getTravelPlan().isSingle());
                        startActivity(intent);
                        finish();
                    } else {
                        // A reply that arrives but reports failure shows the server's error
                        // message and leaves the form open for another try.
                        ToastUtil.showShort(TicketOrderActivity.this, orderReusltResponse.getErrorMessage());
                    }

                }
            });
        }
    }

    /**
     * 判断信息同性
     */
    private boolean check() {
        // Checks run in this order and stop at the first failure: agreement, passengers, contact
        // name, contact phone, mailing method and address, then the US address fields.
        if (!chb_agreement.isChecked()) {
            ToastUtil.showShort(this, "请先阅读理解后再提交订单");
            return false;
        }
        if (mEditAdapter == null || mEditAdapter.getCount() == 0) {
            ToastUtil.showShort(this, "请选择乘机人");
            return false;
        }
        if (TextUtils.isEmpty(et_input_select_contact.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入或选择联系人");
            return false;
        }
        if (TextUtils.isEmpty(et_input_select_phone.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入或选择联系人联系方式");
            return false;
        }

        // Mailing details are checked only while the mailing checkbox has marked the group as
        // selected.
        if (rg_post_way.isSelected()) {
            if (-1 == rg_post_way.getCheckedRadioButtonId()) {
                ToastUtil.showShort(this, "请选择邮寄方式");
                return false;
            }
            // An address is only required when the server gave no usable default; when a default
            // with a province exists, the picked address is not checked.
            if (priceResponse.getPostInfo().getDefaultAddr() == null
                    || priceResponse.getPostInfo().getDefaultAddr().getProvince() == null) {
                //服务器没有默认地址
                if (defaultAddr == null) {
                    ToastUtil.showShort(this, "请选择邮寄地址");
                    return false;
                }
            }

        }

        if (priceResponse.getTravelPlan().isIs2USA()) {
            if (americaBean == null) {
                ToastUtil.showShort(this, "请选择州");
                return false;
            }
            if (TextUtils.isEmpty(et_city.getText().toString().trim())) {
                ToastUtil.showShort(this, "请填写城市");
                return false;
            }
            if (TextUtils.isEmpty(et_street.getText().toString().trim())) {
                ToastUtil.showShort(this, "请填写街道");
                return false;
            }
            if (TextUtils.isEmpty(et_postcode.getText().toString().trim())) {
                ToastUtil.showShort(this, "请填写邮编");
                return false;
            }
            // After trimming, a US postcode needs at least five characters; longer values pass
            // unchecked.
            if (et_postcode.getText().toString().trim().length() < 5) {
                ToastUtil.showShort(this, "邮编输入有误，请重新输入");
                return false;
            }
        }

        return true;
    }

    /**
     * 申报联系人和乘客参数
     */
    private PlanReverseRequestBean requestJson() {
        // Builds the order body from the contact fields, the mailing choice, each passenger, the
        // condition string and the insurance id; check() must have passed so that passengers is
        // set.
        PlanReverseRequestBean reverseRequestBean = new PlanReverseRequestBean();
        PlanReverseRequestBean.PostInfo postInfo = new PlanReverseRequestBean.PostInfo();
        PlanReverseRequestBean.ContactInfo contactInfo = new PlanReverseRequestBean.ContactInfo();
        List<PlanReverseRequestBean.PsgInfos> psgInfosList = new ArrayList<>();


        // The saved contact's id, email and extra phones are sent only when both the typed name
        // and the typed phone equal the saved ones; otherwise the typed values are sent with the
        // saved op_id.
        if (defaultContac != null) {
            if (!TextUtils.isEmpty(defaultContac.getName())
                    && defaultContac.getName().equals(et_input_select_contact.getText().toString().trim())
                    && !TextUtils.isEmpty(defaultContac.getTelePhone())
                    && defaultContac.getTelePhone().equals(et_input_select_phone.getText().toString().trim())) {
                contactInfo.setName(defaultContac.getName());
                contactInfo.setTelePhone(defaultContac.getTelePhone());
                contactInfo.setOp_id(defaultContac.getOp_id());
                contactInfo.setId(defaultContac.getId());
                contactInfo.setPageNumber(1);
                // Concatenating with "" turns the extra phone values into strings, so a null value
                // is sent as "null".
                contactInfo.setPhone_one(defaultContac.getPhone_one() + "");
                contactInfo.setPhone_two(defaultContac.getPhone_two() + "");
                contactInfo.setPhone_thr(defaultContac.getPhone_thr() + "");
                contactInfo.setEmail(defaultContac.getEmail());
            } else if (!TextUtils.isEmpty(defaultContac.getName())
                    && defaultContac.getName().equals(et_input_select_contact.getText().toString().trim())) {
                contactInfo.setName(et_input_select_contact.getText().toString().trim());
                contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
                contactInfo.setOp_id(defaultContac.getOp_id());
                contactInfo.setPageNumber(1);
                contactInfo.setPhone_one("");
                contactInfo.setPhone_two("");
                contactInfo.setPhone_thr("");
                contactInfo.setEmail("");
            } else {
                contactInfo.setName(et_input_select_contact.getText().toString().trim());
                contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
                contactInfo.setOp_id(defaultContac.getOp_id());
                contactInfo.setPageNumber(1);
                contactInfo.setPhone_one("");
                contactInfo.setPhone_two("");
                contactInfo.setPhone_thr("");
                contactInfo.setEmail("");
            }
        } else {
            // Without a saved contact the typed values are sent with op_id 0 and empty extra
            // fields.
            contactInfo.setName(et_input_select_contact.getText().toString().trim());
            contactInfo.setTelePhone(et_input_select_phone.getText().toString().trim());
            contactInfo.setOp_id(0);
            contactInfo.setPageNumber(1);
            contactInfo.setPhone_one("");
            contactInfo.setPhone_two("");
            contactInfo.setPhone_thr("");
            contactInfo.setEmail("");
        }

        // With no address at all, postInfo is left empty. With an address but mailing off, no
        // method chosen or no supported methods, post type "2" is sent.
        if (defaultAddr != null || selectAddre != null) {
            if (!chb_certificate_mailing.isChecked()
                    || -1 == rg_post_way.getCheckedRadioButtonId()
                    || TextUtils.isEmpty(priceResponse.getPostInfo().getPostPay())) {
                postInfo.setPostType("2");
            } else {
                // The payment type is the tag of whichever radio button is selected; code "4" tags
                // the second button "3". If neither is selected, no type or payment is set.
                if (rb_free_get_express.isSelected()) {
                    postInfo.setPostPay((String) rb_free_get_express.getTag());
                    postInfo.setPostType("1");
                } else if (rb_cash_on_delivery.isSelected()) {
                    postInfo.setPostPay((String) rb_cash_on_delivery.getTag());
                    postInfo.setPostType("1");
                }
                // The address parts come from defaultAddr; String.valueOf turns null mobile, name
                // or postcode values into "null".
                postInfo.setPostTel(String.valueOf(defaultAddr.getMobile()));
                postInfo.setPostMan(String.valueOf(defaultAddr.getName()));
                postInfo.setAddressDetail(defaultAddr.getAddress());
                postInfo.setProvince(defaultAddr.getProvince());
                postInfo.setCity(defaultAddr.getCity());
                postInfo.setArea(defaultAddr.getArea());
                String postAddr = StringUtil.getString(defaultAddr.getProvince())
                        + StringUtil.getString(defaultAddr.getCity())
                        + StringUtil.getString(defaultAddr.getArea())
                        + StringUtil.getString(defaultAddr.getAddress());
                postInfo.setAddress(postAddr);
                postInfo.setPostCode(String.valueOf(defaultAddr.getPostCode()));
            }
        }
        if (passengers.size() > 0) {
            for (Passenger passenger : passengers) {
                PlanReverseRequestBean.PsgInfos psgInfos = new PlanReverseRequestBean.PsgInfos();

                // Passport data from any "hz" card is copied; with several such cards the last one
                // wins. The US fields are blanked here and set again after the name fields below.
                if (passenger.getTravelerIdCards() != null && passenger.getTravelerIdCards().size() > 0) {
                    List<TravelerIdCard> travelerIdCards = passenger.getTravelerIdCards();
                    for (TravelerIdCard travelerIdCard : travelerIdCards) {
                        if ("hz".equals(travelerIdCard.getIdCardType())) { //hz港澳台通行证

                            psgInfos.setPpid(travelerIdCard.getIdCardNo()); //证件号
                            psgInfos.setExpirydate(travelerIdCard.getExpiryDate()); //证件到期日期(只针对通行证)
                            psgInfos.setIssure(travelerIdCard.getIssue()); //签发地
                            psgInfos.setUsastate("");
                            psgInfos.setUsapostcode("");
                            psgInfos.setUsacity("");
                            psgInfos.setUsastreet("");
                        }
                    }
                    // Only a frequent flyer card whose code equals the airline's code is sent.
                    // Each card overwrites both fields, so the last card in the list decides what
                    // is sent.
                    if (passenger.getTravelerFfps() != null && passenger.getTravelerFfps().size() > 0) {

                        List<TravelerFfp> travelerFfps = passenger.getTravelerFfps();
                        for (TravelerFfp travelerFfp : travelerFfps) {
                            if (!(TextUtils.isEmpty(travelerFfp.getFfpCode())) && priceResponse.getAirlineFfpInfo() != null) {
                                if (travelerFfp.getFfpCode().equals(priceResponse.getAirlineFfpInfo().getFfpCode())) {
                                    psgInfos.setCardtype(travelerFfp.getFfpCode()); //常旅卡类型代码
                                    psgInfos.setFfpid(travelerFfp.getFfpNumber()); //常旅卡号
                                } else {
                                    psgInfos.setCardtype(""); //常旅卡类型代码
                                    psgInfos.setFfpid(""); //常旅卡号
                                }
                            } else {
                                psgInfos.setCardtype(""); //常旅卡类型代码
                                psgInfos.setFfpid(""); //常旅卡号
                            }
                        }
                    } else {
                        psgInfos.setCardtype(""); //常旅卡类型代码
                        psgInfos.setFfpid(""); //常旅卡号
                    }
                }
                //乘客性别代码(M/F)
                if (passenger.getGender() == 1) {
                    psgInfos.setGender("M");
                } else if (passenger.getGender() == 0) {
                    psgInfos.setGender("F");
                }

                // For "hz" id types the Chinese names are also sent in the English name fields.
                if (TextUtils.equals(passenger.getIdType(), "hz")) {
                    psgInfos.setSurname_EN(passenger.getSurnameZh());
                    psgInfos.setGivenname_EN(passenger.getGivennameZh());
                    psgInfos.setSurname_ZH(passenger.getSurnameZh());
                    psgInfos.setGivenname_ZH(passenger.getGivennameZh());
                } else {
                    psgInfos.setSurname_EN(passenger.getSurnameEn()); //乘客英文姓
                    psgInfos.setSurname_ZH(passenger.getSurnameZh()); //乘客中文姓
                    psgInfos.setGivenname_EN(passenger.getGivennameEn()); //乘客英文名
                    psgInfos.setGivenname_ZH(passenger.getGivennameZh());
                }
                psgInfos.setPsgMobile(passenger.getContact());           //乘客电话
                psgInfos.setBankCode(passenger.getBankCode());           //银行号
                psgInfos.setIdtype(passenger.getIdType());           //证件类型
                //证件号码
                psgInfos.setIdNum(passenger.getIdNumber());
                psgInfos.setBirthday(passenger.getBirthday()); //乘客生日
                psgInfos.setNationality(passenger.getNationality());

                // The US address is sent only when the trip goes to the USA and a state is chosen;
                // city and street are uppercased, and every other case sends empty strings.
                if (priceResponse.getTravelPlan().isIs2USA() && americaBean != null) { //美国的地址信息进行赋值 州  城市  街道  邮编

                    psgInfos.setUsastate(americaBean.getCode()); //代码
                    psgInfos.setUsacity(et_city.getText().toString().trim().toUpperCase()); //城市
                    psgInfos.setUsastreet(et_street.getText().toString().trim().toUpperCase()); //街道
                    psgInfos.setUsapostcode(et_postcode.getText().toString().trim()); //邮编
                } else { //不是美国地址，美国地址信息为空
                    psgInfos.setUsastate("");
                    psgInfos.setUsacity("");
                    psgInfos.setUsastreet("");
                    psgInfos.setUsapostcode("");
                }


                psgInfosList.add(psgInfos);
            }
        }

        // Passes the condition string and the insurance id through unchanged; the id is null or ""
        // when no insurance is chosen.
        reverseRequestBean.setContactInfo(contactInfo);
        reverseRequestBean.setPsgInfos(psgInfosList);
        reverseRequestBean.setPostInfo(postInfo);
        reverseRequestBean.setConditionStr(mConditionStr);
        reverseRequestBean.setInsuranceProductId(mInsuranceProId);

        return reverseRequestBean;
    }

    /**
     * 显示订单价格相关信息
     */
    private void showPopUp() {

        // The breakdown shows per-passenger fares and taxes, each with the passenger count, and
        // copies the total already shown on the form rather than recomputing it.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_order_price, null);

        // The count stays 0 until an adapter with passengers exists, so the rows read "*0人" before
        // any passenger is selected.
        int passengerNum = 0;
        if (mEditAdapter != null && passengers != null && passengers.size() > 0) {
            passengerNum = mEditAdapter.getCount();
        }
        //总价
        TextView txtv_popTotalPrice = (TextView) view.findViewById(R.id.txtv_popTotalPrice);
        TextView order_detail_text = (TextView) view.findViewById(R.id.order_detail_text); //订单详情
        String totalPrice = mTxtvTotalPrice.getText().toString().trim();
        txtv_popTotalPrice.setText(totalPrice);
        //票价
        TextView txtv_ticket_price = (TextView) view.findViewById(R.id.txtv_ticket_price);
        TextView txtv_ticket_persons = (TextView) view.findViewById(R.id.txtv_ticket_persons);
        int ticket_price = priceResponse.getTravelPlan().getPriceDetail().getBaseFare();
        txtv_ticket_price.setText("¥" + ticket_price);
        txtv_ticket_persons.setText("*" + passengerNum + "人");
        //机建费
        TextView txtv_development_fund = (TextView) view.findViewById(R.id.txtv_development_fund);
        TextView txtv_development_persons = (TextView) view.findViewById(R.id.txtv_development_persons);
        int development_fund = priceResponse.getTravelPlan().getPriceDetail().getTaxCN();
        txtv_development_fund.setText("¥" + development_fund);
        txtv_development_persons.setText("*" + passengerNum + "人");
        //燃油费
        TextView txtv_fuel_charge = (TextView) view.findViewById(R.id.txtv_fuel_charge);
        TextView txtv_fuel_persons = (TextView) view.findViewById(R.id.txtv_fuel_persons);
        int fuel_charge = priceResponse.getTravelPlan().getPriceDetail().getTaxYQ();
        txtv_fuel_charge.setText("¥" + fuel_charge);
        txtv_fuel_persons.setText("*" + passengerNum + "人");
        //税费
        TextView txtv_other_tax = (TextView) view.findViewById(R.id.txtv_other_tax);
        TextView txtv_other_tax_persons = (TextView) view.findViewById(R.id.txtv_other_tax_persons);
        int other_tax = priceResponse.getTravelPlan().getPriceDetail().getTaxOther();
        txtv_other_tax.setText("¥" + other_tax);
        txtv_other_tax_persons.setText("*" + passengerNum + "人");

        // 航空意外险
        RelativeLayout insurance_layout = (RelativeLayout) view.findViewById(R.id.insurance_layout);
        TextView insurance_name = (TextView) view.findViewById(R.id.insurance_name);
        TextView premium = view.findViewById(R.id.premium);
        TextView insurancePersons = view.findViewById(R.id.insurance_persons);
        // The insurance row appears only with a chosen product and shows mPremium, which already
        // covers every flight of the trip.
        if (TextUtils.isEmpty(mInsuranceProId)) {
            insurance_layout.setVisibility(View.GONE);
        } else {
            insurance_layout.setVisibility(View.VISIBLE);
            insurance_name.setText(mProductName);
            premium.setText("¥" + mPremium);
            insurancePersons.setText("*" + passengerNum + "人");
        }


        //解决popWindow显示不满屏幕
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The screen size is read to create the popup, and the width and height are then set to
        // MATCH_PARENT so it covers the whole screen.
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();

        LinearLayout rl_root_layout = (LinearLayout) view.findViewById(R.id.rl_root_layout);
        // A tap anywhere on the root layout, or on the copy of the order detail text inside it,
        // closes the popup.
        rl_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        order_detail_text.setOnClickListener(new View.OnClickListener() { //订单详情关闭弹窗
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view, width, height);
        // Focusable with outside touches enabled, so the popup takes input and can be dismissed by
        // touches outside its content.
        popupWindow.setFocusable(true); //设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true); //设置PopupWindow外部可触摸
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //软键盘弹出时调整布局大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(rl_airtickets_order, 81, 0, 0);
    }

    /**
     * 解除订阅
     */
    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription made in onCreate so events are no longer delivered
        // to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the support notes for the first flight's airline with the international flag "I";
     * failures are ignored and the support section stays hidden.
     */
    private void getAirlineSupport() {
        try {
            String airlineCode = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getAirlineCode();
            String url = GlobalConstants.URL_AIRLINE_SUPPORT();
            Map<String, String> params = new HashMap<>();
            params.put("airlineCode", airlineCode);
            params.put("international", "I");
            RequestUtils.requestPost(url, JsonUtil.serialize(params), new BeanCallBack<String>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // A JSON object reply whose code is "1" ends the handler. A reply that is
                        // not an object, or has no code, throws here and falls through to list
                        // parsing.
                        JSONObject object = new JSONObject(response);
                        if (object.get("code").equals("1")) {
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a non-empty list is posted to mHandler; an empty one leaves the support
                    // views hidden.
                    List<String> list = JsonUtil.getList(response);

                    if (ListUtils.listHaveData(list)) {
                        mHandler.obtainMessage(AIRLINE_SUPPORT, list).sendToTarget();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示出 航空公司支持内容
     */
    private void reflushAirLineSupport(List<String> lists) {

        // Sets the title with the first flight's airline name, adds one row per support string and
        // then shows both views; an error stops before they are made visible.
        try {
            String airlineName = priceResponse.getTravelPlan().getSegments().get(0).getFlightVOs().get(0).getAirlineName();
            tv_support_title.setText(getString(R.string.string_airline_support, airlineName));
            for (String value : lists) {
                LayoutInflater inflater = LayoutInflater.from(this);
                // Inflating with attachToRoot false keeps the container's layout params on the
                // row, and the row is then added explicitly.
                View internalView = inflater.inflate(R.layout.layout_airline_support, ll_airline_support, false);
                TextView tv_airline_info = (TextView) internalView.findViewById(R.id.tv_airline_info);
                tv_airline_info.setText(value);
                ll_airline_support.addView(internalView);
            }
            tv_support_title.setVisibility(View.VISIBLE);
            ll_airline_support.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 客服中心 电话
     */
    private void customerService() {
        // Opens the dialer prefilled with the service number; without a dialer app a toast is
        // shown instead.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "400-000-0000"));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(this, "未找到拨号应用");
        }
    }

    /**
     * Gson adapter for String values that reads a JSON null as "" and writes null or "" as "".
     */
    public class StringNullAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token must be consumed with nextNull, or the reader would stay on it and
            // fail on the next read.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Both null and "" are written as "", so a null String field appears as an empty
            // string in the request body.
            if (value == null || value.equals("")) {
                writer.value("");
            } else {
                writer.value(value);
            }
        }
    }

    //    String  重新赋值
    public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for non-String types tells Gson to use its usual adapters; only
            // String gets the null-to-empty adapter.
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }
}

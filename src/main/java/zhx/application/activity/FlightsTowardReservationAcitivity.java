/*
 * Shows the outbound flight list for a one-way or round-trip search and lets the user sort, filter
 * and pick a flight. The trip type comes from the launching intent, and the route and dates come
 * from saved preferences; all of them are gathered in one DepartureFlightRequest.
 * retrieveFlightData posts that request as JSON and keeps re-polling the same query, at an
 * interval and for a count the server supplies. Clicks, lifecycle callbacks and the delayed poll
 * share the flags mIsUserCancel, mPausedPolling and mPollStopped, which decide whether the next
 * poll runs, stops or resumes later. A popup built on demand holds time, airline, stop and airport
 * filters; their listeners write into fields and the request, and the next query sends them.
 * Choosing a flight opens the seat screen for one-way trips or the return-flight screen for round
 * trips.
 */
package zhx.application.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.adapter.FlightReservationAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.DepartureFlightRequest;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.common.recycler.CommonHolder;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.databinding.ViewFooterServiceBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.ListUtils;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.util.UnitUtil;
import zhx.application.view.ServiceLoginDialog;

/**
 * 航班往程预定页面
 */

public class FlightsTowardReservationAcitivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    private TextView mTxtv_morning_night;
    private TextView mTxtv_price_sorted;
    private TextView mTxtv_more_screening;
    private TextView mTxtvTitle;
    private RecyclerView recycler_view;
    private Button btn_query_flight;
    private LinearLayout ll_bottom;
    private TextView txtv_clear;
    private TextView txtv_complete;


    private ImageView mIvBack;
    private ImageView mIvHome;
    private FlightReservationAdapter mAdapter;
    /**
     * Rows currently bound to the adapter. Each response that has flights replaces it with its
     * first-segment list, and item clicks index it by adapter position.
     */
    private List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> mList;

    /**
     * Request code for the calendar screen; onActivityResult matches results against it.
     */
    private final int REQUEST_CODE_ONE_WAY_DEPARTURE_DATE = 2;
    private RelativeLayout rl_airtickets;
    private TextView empty_text;
    private PopupWindow popupWindow;
    /**
     * Root of the filter popup, inflated once on first use. While it is null, popupWindow and the
     * popup's checkboxes and containers have not been created yet.
     */
    private View showView = null;

    private RadioGroup rg_main;
    private LinearLayout ll_filter_airport, ll_fly_time_frame, ll_airway, ll_fly_type, ll_freight_space;
    private CheckBox chb_time_frame_none, chb_time_6_12, chb_time_12_14, chb_time_14_18, chb_time_18_24, chb_time_25;
    private CheckBox chb_fly_z0, chb_fly_z1, chb_fly_z2;
    private CheckBox chb_freight_space_none, chb_freight_space_first, chb_freight_space_business, chb_freight_space_premium_economy, chb_freight_space_economy;

    private RadioButton rb_main_fly_time, rb_main_fly_company, rb_main_space, rb_fly_type, rb_airport;
    /**
     * The display dates (mFirstDate, mLastDate) use the yyyy.MM.dd form, while the request dates
     * (mDepartureDate, mReturnDate) use yyyy-MM-dd. The week fields hold the full weekday name in
     * the default locale.
     */
    private String mDepartureDate;
    private String mReturnDate;
    private String mDepartureWeek, mReturnWeek;
    private String mFirstDate, mLastDate;
    /**
     * Date range passed to the calendar and to the next screens; onActivityResult keeps it in step
     * with the saved preferences.
     */
    private SelectedDateRangeBean mSelectedDateRangeBean;
    private String mDepartureSite;
    private String mDestination;
    private String mDepartureSiteCode;
    private String mDestinationCode;

    /**
     * 请求参数
     */
    private DepartureFlightRequest departureFlightRequest;
    /**
     * Sent as the request's queryType. It starts as "Q" for the first search; every sort, clear
     * and complete action switches it to "S", and nothing sets it back.
     */
    private String queryType = "Q";
    /**
     * Trip type: "S" means one-way and any other value is handled as a round trip. onCreate
     * overwrites it with the intent's "queryType" extra.
     */
    private String segType = "S";
    /**
     * Sort code put in the request, going by the label resources set beside it in onClick: "1"
     * morning to night, "2" night to morning, "3" price high to low, "4" price low to high.
     */
    private String sortType = "1";


    /**
     * Time-slot tokens currently ticked (MORNING, NOON, AFTER, EVENING, DAYBREAK), kept in tick
     * order. mTimeSlot holds them joined by commas, or "all" when none are ticked.
     */
    private List<String> mTimeSlotList = new ArrayList<>();//时间段
    /**
     * Airline codes picked in the popup; resetAirLines joins them by commas into mAirlineCode, and
     * picking the unrestricted row clears the list.
     */
    private List<String> mAirLinecodeList = new ArrayList<>();//航空公司
    private String mTimeSlot = "all";
    private String mAirlineCode = "all";
    //过滤机场，每项后面加一个“,”
    private String mFilterDepAirport = "";
    private String mFilterArrAirport = "";


    /**
     * Last response that carried flights. It supplies conditionStr for item clicks and the airline
     * and airport choices for the popup, and it stays null until such a response arrives.
     */
    private DepartureFlightResponseV2 mDepartureFlightResponseV2;
    private ServiceLoginDialog mServiceLoginDialog;
    /**
     * True whenever polling should stop. Any click handled in onClick sets it, as do an item
     * click, the loading dialog's cancel button and onPause. It is cleared by a query started with
     * loading, by the refresh link and by onResume after a paused poll.
     */
    private boolean mIsUserCancel;//用户是否取消

    /**
     * Number of follow-up polls already scheduled; it is compared with
     * GlobalConstants.REQUEST_COUNT and sent as the request's times. Only the refresh link resets
     * it to zero.
     */
    private int mCurrentCount = 0;// 当前请求的次数
    /**
     * Set by onPause when polling was still live, so that onResume knows to lift the pause.
     */
    private boolean mPausedPolling;//因页面暂停而停止查询
    /**
     * Set when a scheduled poll fired but found mIsUserCancel true, meaning the search stopped
     * part way. onResume re-sends the poll only in that case, and every request clears it first.
     */
    private boolean mPollStopped;//查询未完成即被停止


    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_toward_reservation;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra named queryType carries the trip type, not the request's queryType field. It
        // must be non-null, because initData and the item click call segType.equals on it.
        segType = getIntent().getStringExtra("queryType");
        // initView has to run first: initData binds the RecyclerView and the title found there,
        // then fires the first request, and initRefreshView styles the empty-state text the
        // request may reveal.
        initView();
        initData();
        initRefreshView();
    }

    /**
     * Binds the header, sort bar, list and bottom views. The popup's views live in a separately
     * inflated layout, so initPopView binds them.
     */
    private void initView() {
        //控件初始化
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mIvHome = (ImageView) findViewById(R.id.im_title_myHome);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        rl_airtickets = (RelativeLayout) findViewById(R.id.rl_airtickets);
        mTxtv_morning_night = (TextView) findViewById(R.id.txtv_morning_night);
        mTxtv_price_sorted = (TextView) findViewById(R.id.txtv_price_sorted);
        mTxtv_more_screening = (TextView) findViewById(R.id.txtv_more_screening);
        empty_text = (TextView) findViewById(R.id.empty_text);
        btn_query_flight = (Button) findViewById(R.id.btn_query_flight);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        //设置监听
        mTxtv_morning_night.setOnClickListener(this);
        // All of these listeners go to onClick, which dispatches on the view id.
        mTxtv_price_sorted.setOnClickListener(this);
        mTxtv_more_screening.setOnClickListener(this);

        mIvBack.setOnClickListener(this);
        mIvHome.setOnClickListener(this);
        btn_query_flight.setOnClickListener(this);
    }


    /**
     * Builds the adapter and its footer, fills the route and dates from SharedPrefUtils with
     * fallbacks, prepares departureFlightRequest, and starts the first poll cycle with times "0"
     * and the cancelable loading dialog.
     */
    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new FlightReservationAdapter();
        mAdapter.setOnItemClickListener((holder, bean, i) -> {
            // The cancel flag is set before leaving for two reasons. The pending poll stops, and
            // onPause does not mark the search as paused, so the search does not resume when the
            // user comes back.
            mIsUserCancel = true;//点击item项，取消机票查询
            DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean flightsBean = mList.get(i);
            // One-way trips go to the seat choice screen with the segment keys. Round trips take
            // this as the outbound leg and go to the return-flight screen. Both read conditionStr
            // from mDepartureFlightResponseV2, which is set every time mList is filled from a
            // response.
            if (segType.equals("S")) {
                DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean flightsBean2 = mList.get(i);
                Intent intent = new Intent(this, ChoosePositionsActivity.class);
                intent.putExtra("flightsBean2", flightsBean2);
                intent.putExtra("mSelectedDateRangeBean", mSelectedDateRangeBean);

                intent.putExtra("firstSegmentKey", flightsBean2.getFirstSegmentKey());
                intent.putExtra("conditionStr", mDepartureFlightResponseV2.getFlightInfo().getConditionStr());
                //航程key
                intent.putExtra("flightsKey", flightsBean2.getFlights().get(0).getFlightsKey());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, FlightsReturnReservationAcitivity.class);
                intent.putExtra("bean", flightsBean);
                intent.putExtra("key", flightsBean.getFirstSegmentKey());
                intent.putExtra("conditionStr", mDepartureFlightResponseV2.getFlightInfo().getConditionStr());
                intent.putExtra("mSelectedDateRangeBean", mSelectedDateRangeBean);
                startActivity(intent);
            }
        });
        // Footer row with a phone link. If CALL_PHONE is already granted it dials at once;
        // otherwise it asks through RxPermissions and dials only when the user grants the
        // permission, and a refusal does nothing.
        mAdapter.setFooterHolder(new CommonHolder<ViewFooterServiceBinding>() {
            @Override
            protected ViewFooterServiceBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return ViewFooterServiceBinding.inflate(layoutInflater, parent, false);
            }

            @Override
            protected void convert(RecyclerHolder holder, ViewFooterServiceBinding viewBinding) {
                viewBinding.phoneTxt.setOnClickListener(view -> {
                    if (ContextCompat.checkSelfPermission(FlightsTowardReservationAcitivity.this,
                            Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        new RxPermissions(FlightsTowardReservationAcitivity.this).request(Manifest.permission.CALL_PHONE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        customerService();
                                    }
                                });
                    } else {
                        customerService();
                    }
                });
            }
        });

        //添加线性布局管理器
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);

        // Route, dates and airline saved by earlier screens. An empty string means nothing was
        // saved, and each value then takes the fallback below.
        String departureSiteCode = SharedPrefUtils.getString(this, "departureSiteCode", "");//北京
        String destinationCode = SharedPrefUtils.getString(this, "destinationCode", "");//上海
        String departureSite = SharedPrefUtils.getString(this, "departureSite", "");//北京
        String destination = SharedPrefUtils.getString(this, "destination", "");//上海
        String firstDate = SharedPrefUtils.getString(this, "firstDate", "");
        String departureDate = SharedPrefUtils.getString(this, "departureDate", "");
        String departureWeek = SharedPrefUtils.getString(this, "departureWeek", "");
        String lastDate = SharedPrefUtils.getString(this, "lastDate", "");
        String returnDate = SharedPrefUtils.getString(this, "returnDate", "");
        String returnWeek = SharedPrefUtils.getString(this, "returnWeek", "");
        String airlineCode = SharedPrefUtils.getString(this, "airlineCode", "");

        // Fallback dates are based on tomorrow: the calendar moves one day ahead of now before any
        // default date is formatted.
        Calendar calendar = Calendar.getInstance();
        // 加一天
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // Three forms of the same day: yyyy.MM.dd for display, yyyy-MM-dd for the request, and
        // EEEE for the full weekday name in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format3 = new SimpleDateFormat("EEEE");

        if (!TextUtils.isEmpty(airlineCode)) {
            mAirlineCode = airlineCode;
        } else {
            mAirlineCode = "all";
        }

        // Fallback route used when nothing is saved. The codes and the display names are chosen as
        // pairs, so changing one without the other makes the title disagree with the request.
        if (!TextUtils.isEmpty(departureSiteCode)) {
            mDepartureSiteCode = departureSiteCode;
        } else {
            mDepartureSiteCode = "PEK";
        }
        if (!TextUtils.isEmpty(destinationCode)) {
            mDestinationCode = destinationCode;
        } else {
            mDestinationCode = "SHA";
        }
        if (!TextUtils.isEmpty(departureSite)) {
            mDepartureSite = departureSite;
        } else {
            mDepartureSite = "北京";
        }
        if (!TextUtils.isEmpty(destination)) {
            mDestination = destination;
        } else {
            mDestination = "上海虹桥";
        }
        if (!TextUtils.isEmpty(firstDate)) {
            mFirstDate = firstDate;
        } else {
            mFirstDate = format.format(calendar.getTime());
        }
        if (!TextUtils.isEmpty(departureDate)) {
            mDepartureDate = departureDate;
        } else {
            mDepartureDate = format2.format(calendar.getTime());
        }
        if (!TextUtils.isEmpty(departureWeek)) {
            mDepartureWeek = departureWeek;
        } else {
            mDepartureWeek = format3.format(calendar.getTime());
        }


        // Adding zero days leaves the calendar on tomorrow, so the fallback return date equals the
        // fallback departure date.
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        if (!TextUtils.isEmpty(lastDate)) {
            mLastDate = lastDate;
        } else {
            mLastDate = format.format(calendar.getTime());
        }
        if (!TextUtils.isEmpty(returnDate)) {
            mReturnDate = returnDate;
        } else {
            mReturnDate = format2.format(calendar.getTime());
        }

        if (!TextUtils.isEmpty(returnWeek)) {
            mReturnWeek = returnWeek;
        } else {
            mReturnWeek = format3.format(calendar.getTime());
        }

        // The bean carries both the display form and the request form of each date;
        // selectedDateRange puts the two display dates on two lines.
        mSelectedDateRangeBean = new SelectedDateRangeBean();
        mSelectedDateRangeBean.setFirstDate(mFirstDate);//用于展示
        mSelectedDateRangeBean.setDepartureDate(mDepartureDate);
        mSelectedDateRangeBean.setDepartureWeek(mDepartureWeek);

        mSelectedDateRangeBean.setLastDate(mLastDate);//用于展示
        mSelectedDateRangeBean.setReturnDate(mReturnDate);
        mSelectedDateRangeBean.setReturnWeek(mReturnWeek);

        mSelectedDateRangeBean.setSelectedDateRange(mFirstDate + "\n" + mLastDate);
        mSelectedDateRangeBean.setMonth("");

        // This sets the date, cities, stop code, sort, airline, time slot and query type.
        // retrieveFlightData fills in the airport filters and the times counter on every call.
        departureFlightRequest = new DepartureFlightRequest();
        departureFlightRequest.setDepDate(mDepartureDate);
        if (segType.equals("R"))
            departureFlightRequest.setRtnDate(mReturnDate);
        departureFlightRequest.setDepCity(mDepartureSiteCode);
        departureFlightRequest.setArrCity(mDestinationCode);
        // Stop code "2" is the default; the stop checkboxes in the popup switch it between "0",
        // "1" and "2".
        departureFlightRequest.setDot("2");
        // Round trips also send the return date, get the outbound-leg title, and put the adapter
        // into type 1.
        if (segType.equals("S")) {
            departureFlightRequest.setDepDate(mDepartureDate);
            mTxtvTitle.setText("单程 " + mDepartureSite + " - " + mDestination);
        } else {
            departureFlightRequest.setDepDate(mDepartureDate);
            departureFlightRequest.setRtnDate(mReturnDate);
            mTxtvTitle.setText("选去程 " + mDepartureSite + " - " + mDestination);
            mAdapter.setType(1);
        }
        departureFlightRequest.setSort(sortType);
        departureFlightRequest.setAirlines(mAirlineCode);
        departureFlightRequest.setTimeSlot(mTimeSlot);
        departureFlightRequest.setQueryType(queryType);

        //网络请求
        retrieveFlightData(true);

    }


    /**
     * Turns the refresh word inside the empty-state text into a coloured link that restarts the
     * search.
     */
    private void initRefreshView() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String wholeText = getString(R.string.flight_null_refresh);
        builder.append(wholeText);

        //点击刷新事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The refresh link is the only path that zeroes the poll counter, and it also
                // clears the cancel flag before querying.
                mCurrentCount = 0;
                mIsUserCancel = false;
                retrieveFlightData(true);
            }
        };
        // The span covers two characters starting at the first occurrence of the refresh word. The
        // refresh string is therefore expected to be two characters long and to appear in the full
        // text.
        int start = wholeText.indexOf(getString(R.string.refresh));
        int end = start + 2;
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //给刷新加颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.flight_reservation_color));
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod passes taps on the TextView to the ClickableSpan; without it the link
        // would not react.
        empty_text.setMovementMethod(LinkMovementMethod.getInstance());
        empty_text.setText(builder);
    }


    /**
     * The hardware back key only finishes the screen. Unlike the title back icon it cancels no
     * requests here, although onPause still stops further polls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every click that reaches this method stops polling first. The sort, clear and complete
     * branches restart it through retrieveFlightData(true), which clears the flag again. Other
     * branches, such as opening the popup, leave further polls stopped until a new query runs.
     */
    @Override
    public void onClick(View v) {
        mIsUserCancel = true;
        switch (v.getId()) {
            case R.id.btn_query_flight:
                // Without a saved username, the international recommendation screen opens only
                // when quick login is possible. Otherwise a login dialog is shown and the click
                // ends here.
                String username = SharedPrefUtils.getString(this, "username", null);
                if (TextUtils.isEmpty(username)) {
                    //判断是否可以快捷登录，
                    if (!ServiceLoginResponse.getInstance().isFastLogin()) {
                        mServiceLoginDialog = new ServiceLoginDialog(mContext);
                        mServiceLoginDialog.setTargetActivity(12);
                        mServiceLoginDialog.setmNoticeText(getString(R.string.fast_login_intl_flight_rec));//快捷登录跳转国际航班推荐登录弹窗说明
                        mServiceLoginDialog.show();
                        return;
                    }
                }
                startActivity(new Intent(this, IntlFlightRecActivity.class));
                break;
            case R.id.im_title_back://返回
                // Cancels every call on the shared OkHttp dispatcher, not only this screen's, and
                // then finishes.
                OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
                finish();
                break;
            case R.id.im_title_myHome://主页
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.txtv_morning_night://晨-夜
                // The label text holds the sort state. The neutral label, or night-to-morning,
                // moves to morning-to-night ("1"); morning-to-night moves to night-to-morning
                // ("2"). The price label goes back to neutral because sortType holds only one
                // order.
                String time = mTxtv_morning_night.getText().toString();
                if (getString(R.string.sort_time).equals(time)) {
                    sortType = "1";
                    //晨-夜
                    mTxtv_morning_night.setText(getResources().getString(R.string.txtv_str_from_morning_to_night));
                } else if (time.equals(getResources().getString(R.string.txtv_str_from_morning_to_night))) {
                    sortType = "2";
                    //夜-晨
                    mTxtv_morning_night.setText(getResources().getString(R.string.txtv_str_from_night_to_morning));
                } else if (time.equals(getResources().getString(R.string.txtv_str_from_night_to_morning))) {
                    sortType = "1";
                    //晨-夜
                    mTxtv_morning_night.setText(getResources().getString(R.string.txtv_str_from_morning_to_night));
                }
                mTxtv_price_sorted.setText(getString(R.string.sort_price));
                queryType = "S";
                departureFlightRequest.setSort(sortType);
                SensorsUtils.setTimeSortEvent(mTxtv_morning_night.getText().toString());

                departureFlightRequest.setQueryType(queryType);
                retrieveFlightData(true);
                break;
            case R.id.txtv_price_sorted://低-高
                // The neutral label, or low-to-high, moves to high-to-low ("3"); high-to-low moves
                // to low-to-high ("4"). The time label goes back to neutral for the same reason as
                // in the time case.
                String price = mTxtv_price_sorted.getText().toString();
                if (price.equals(getResources().getString(R.string.sort_price))) {
                    //高-低
                    mTxtv_price_sorted.setText(getResources().getString(R.string.txtv_str_from_high_to_low));
                    sortType = "3";
                } else if (price.equals(getResources().getString(R.string.txtv_str_from_high_to_low))) {
                    sortType = "4";
                    //低-高
                    mTxtv_price_sorted.setText(getResources().getString(R.string.txtv_str_from_low_to_high));
                } else if (price.equals(getResources().getString(R.string.txtv_str_from_low_to_high))) {
                    sortType = "3";
                    //高-低
                    mTxtv_price_sorted.setText(getResources().getString(R.string.txtv_str_from_high_to_low));
                }
                mTxtv_morning_night.setText(getString(R.string.sort_time));
                queryType = "S";
                departureFlightRequest.setQueryType(queryType);
                SensorsUtils.setPriceSortEvent(mTxtv_price_sorted.getText().toString());
                departureFlightRequest.setSort(sortType);
                retrieveFlightData(true);
                break;
            case R.id.txtv_more_screening://更多筛选
                // Opening the popup sends no query; the filters are sent when Complete or Clear
                // runs a query.
                showPopUp(mTxtv_more_screening);
                break;
            case R.id.txtv_select_date://选择日期
                // The calendar's choice comes back under REQUEST_CODE_ONE_WAY_DEPARTURE_DATE, and
                // the current range goes along as selectedDateRangeBean.
                Intent intent = new Intent();
                intent.setClass(this, CalendarActivity.class);
                intent.putExtra("isDepartureDateForOneWay", "0");
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedDateRangeBean", mSelectedDateRangeBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_ONE_WAY_DEPARTURE_DATE);
                break;
            case R.id.txtv_clear:
                //清空
                chb_time_frame_none.setChecked(false);
                // Unticking fires onCheckedChanged for each box that was ticked, which removes its
                // slot or recomputes the stop code. The fields are then forced back to their
                // defaults below.
                chb_time_6_12.setChecked(false);
                chb_time_12_14.setChecked(false);
                chb_time_14_18.setChecked(false);
                chb_time_18_24.setChecked(false);
                chb_time_25.setChecked(false);

                chb_fly_z0.setChecked(false);
                chb_fly_z1.setChecked(false);
                chb_fly_z2.setChecked(false);

                // Airline rows use a click listener, not a checked-change listener, so unticking
                // them here changes no state; the code list and mAirlineCode are reset by hand
                // below.
                for (int i = 0; i < ll_airway.getChildCount(); i++) {
                    CheckBox c1 = (CheckBox) ll_airway.getChildAt(i);
                    c1.setChecked(false);
                }
                // Unticking the airport rows fires their own listeners, which remove each airport
                // from mFilterDepAirport or mFilterArrAirport before the query.
                clearFilterAirport();
                mTimeSlotList.clear();
                mAirLinecodeList.clear();
                mAirlineCode = "all";
                mTimeSlot = "all";
                // Clear also returns the sort code to "1" and the stop code to "2" before
                // querying.
                sortType = "1";
                queryType = "S";
                departureFlightRequest.setAirlines("all");
                departureFlightRequest.setTimeSlot(mTimeSlot);
                departureFlightRequest.setSort(sortType);
                departureFlightRequest.setQueryType(queryType);
                departureFlightRequest.setDot("2");
                retrieveFlightData(true);
                // Checking the time tab fires the RadioGroup listener, so the popup shows the time
                // panel the next time it opens.
                rb_main_fly_time.setChecked(true);
                popupWindow.dismiss();
                break;
            case R.id.txtv_complete:
                // Complete copies the airline, time and sort fields into the request. The stop
                // listeners have already written their choice, and retrieveFlightData adds the
                // airports, so this query carries every filter.
                departureFlightRequest.setAirlines(mAirlineCode);
                departureFlightRequest.setTimeSlot(mTimeSlot);
                departureFlightRequest.setSort(sortType);
                queryType = "S";
                departureFlightRequest.setQueryType(queryType);
                retrieveFlightData(true);

                //埋点完成操作
                FlightFilterSensors();

                popupWindow.dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Builds readable labels for the current popup choices and passes them to
     * SensorsUtils.setFlightScreeningEvent. It only reads the boxes and fields and changes no
     * search state. When the unrestricted box of a group is ticked, that group yields only the
     * unrestricted label.
     */
    private void FlightFilterSensors() {

        List<String> times = new ArrayList<>();
        if (chb_time_frame_none.isChecked()) {
            times.add("不限");
        } else {
            if (chb_time_6_12.isChecked())
                times.add("上午(06:00-12:00)");
            if (chb_time_12_14.isChecked())
                times.add("中午(12:00-14:00)");
            if (chb_time_14_18.isChecked())
                times.add("下午(14:00-18:00)");
            if (chb_time_18_24.isChecked())
                times.add("晚上(18:00-24:00)");
            if (chb_time_25.isChecked())
                times.add("深夜(00:00-06:00)");
        }
        List<String> flightCompanys = new ArrayList<>();
        // mAirlineCode is split on commas, and only the codes matched below add a label. "all" or
        // any other code adds none, so "all" gives an empty company list.
        String[] aircraftType = mAirlineCode.split(",");//选中的航空公司
        if (aircraftType.length > 0) {
            for (String str : aircraftType) {
                if (str.equals("CA")) {
                    flightCompanys.add("中国国航");
                } else if (str.equals("SC")) {
                    flightCompanys.add("山东航空");
                }
                if (str.equals("HU")) {
                    flightCompanys.add("海南航空");
                }
                if (str.equals("FU")) {
                    flightCompanys.add("福州航空");
                }
            }
        } else {
            flightCompanys.add("不限");
        }

        // Cabin ticks reach only these labels. Their listeners just keep them exclusive with the
        // unrestricted box, and no cabin choice goes into the request.
        List<String> cabins = new ArrayList<>();//仓位列表

        if (chb_freight_space_none.isChecked()) {
            cabins.add("不限");
        } else {
            if (chb_freight_space_first.isChecked())
                cabins.add("经济舱");
            if (chb_freight_space_business.isChecked())
                cabins.add("高端经济舱");
            if (chb_freight_space_premium_economy.isChecked())
                cabins.add("商务舱");
            if (chb_freight_space_economy.isChecked())
                cabins.add("头等舱");
        }
        // Departure and arrival airport names go into one list, departure first. Splitting the
        // comma-terminated string gives no empty last element, because String.split drops trailing
        // empty strings.
        List<String> cities = new ArrayList<>();//出发和到达机场总和

        if (!TextUtils.isEmpty(mFilterDepAirport)) {
            String[] split = mFilterDepAirport.split(",");
            if (split.length > 0) {
                for (String str : split) {
                    cities.add(str);
                }
            }
        }

        if (!TextUtils.isEmpty(mFilterArrAirport)) {
            String[] split = mFilterArrAirport.split(",");
            if (split.length > 0) {
                for (String str : split) {
                    cities.add(str);
                }
            }
        }
        // This screen collects no code list or shared-flight flag, so an empty list and false are
        // sent.
        List<String> codes =new ArrayList<>();
        boolean isSharedCar=false;
        SensorsUtils.setFlightScreeningEvent( times, flightCompanys , cabins , cities , codes , isSharedCar);
    }

    //清除机场集合
    private void clearFilterAirport() {
        for (int i = 0; i < ll_filter_airport.getChildCount(); i++) {
            View childAt = ll_filter_airport.getChildAt(i);
            // Each row is an inflated include_filter_info layout, so its checkbox has to be looked
            // up inside the row.
            final CheckBox checkBox = childAt.findViewById(R.id.cb_airport_item);
            checkBox.setChecked(false);
        }
    }

    /**
     * Creates the full-screen popup once and then reuses it. Its contents are rebuilt only while
     * the airline container is still empty, which is the case when the popup was first built
     * before any response had flights.
     */
    private void showPopUp(View showRootView) {
        if (showView == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            showView = inflater.inflate(R.layout.pop_airticket, null);
            popupWindow = new PopupWindow(showView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that, with focusable and outside-touchable, the
            // popup can be dismissed by the back key and by taps outside it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            initPopView();
        } else if (ll_airway.getChildCount() == 0) {
            initPopView();//首次打开时尚无查询结果，此时补上航司和机场列表
        }
        popupWindow.showAtLocation(showRootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Binds the popup's views. If a response with flights exists, it appends an unrestricted
     * airline row, one row per airline filter, and one airport row per departure and arrival
     * airport. Finally it connects every control to this activity's listeners.
     */
    private void initPopView() {
        //初始化PopupWindow控件
        txtv_clear = (TextView) showView.findViewById(R.id.txtv_clear);
        txtv_complete = (TextView) showView.findViewById(R.id.txtv_complete);
        rg_main = (RadioGroup) showView.findViewById(R.id.rg_main);
        ll_filter_airport = (LinearLayout) showView.findViewById(R.id.ll_filter_airport);
        ll_fly_time_frame = (LinearLayout) showView.findViewById(R.id.ll_fly_time_frame);
        ll_airway = (LinearLayout) showView.findViewById(R.id.ll_airway);
        ll_freight_space = (LinearLayout) showView.findViewById(R.id.ll_freight_space);
        rb_main_fly_time = (RadioButton) showView.findViewById(R.id.rb_main_fly_time);
        rb_main_fly_company = (RadioButton) showView.findViewById(R.id.rb_main_fly_company);
        // The airline and stop tabs are shown and the cabin tab is hidden, so the tabs cannot
        // reach the cabin panel.
        rb_main_fly_company.setVisibility(View.VISIBLE);
        rb_main_space = (RadioButton) showView.findViewById(R.id.rb_main_space);
        rb_main_space.setVisibility(View.GONE);
        rb_fly_type = showView.findViewById(R.id.rb_fly_type);
        rb_airport = showView.findViewById(R.id.rb_airport);
        rb_fly_type.setVisibility(View.VISIBLE);
        ll_fly_type = showView.findViewById(R.id.ll_fly_type);
        chb_fly_z0 = showView.findViewById(R.id.chb_fly_z0);
        chb_fly_z1 = showView.findViewById(R.id.chb_fly_z1);
        chb_fly_z2 = showView.findViewById(R.id.chb_fly_z2);
        chb_time_frame_none = (CheckBox) showView.findViewById(R.id.chb_time_frame_none);
        chb_time_6_12 = (CheckBox) showView.findViewById(R.id.chb_time_6_12);
        chb_time_12_14 = (CheckBox) showView.findViewById(R.id.chb_time_12_14);
        chb_time_14_18 = (CheckBox) showView.findViewById(R.id.chb_time_14_18);
        chb_time_18_24 = (CheckBox) showView.findViewById(R.id.chb_time_18_24);
        chb_time_25 = (CheckBox) showView.findViewById(R.id.chb_time_25);

        chb_freight_space_none = showView.findViewById(R.id.chb_freight_space_none);
        chb_freight_space_first = showView.findViewById(R.id.chb_freight_space_first);
        chb_freight_space_business = showView.findViewById(R.id.chb_freight_space_business);
        chb_freight_space_premium_economy = showView.findViewById(R.id.chb_freight_space_premium_economy);
        chb_freight_space_economy = showView.findViewById(R.id.chb_freight_space_economy);


        View bg_view = showView.findViewById(R.id.bg_view);

        if (mDepartureFlightResponseV2 != null) {
            //航司列表
            final List<DepartureFlightResponseV2.AirlineFilterBean> airlineFilter = mDepartureFlightResponseV2.getAirlineFilter();
            //不限
            final CheckBox checkBox = getCheckBox();
            checkBox.setText("不限");
            // The tag "all" marks this row as the unrestricted choice for checkBoxLiestener; the
            // other rows carry their airline code as tag.
            checkBox.setTag("all");
            checkBox.setOnClickListener(checkBoxLiestener);
            ll_airway.addView(checkBox);

            for (int i = 0; i < airlineFilter.size(); i++) {
                CheckBox cb = getCheckBox();
                cb.setText(airlineFilter.get(i).getAirlineName());
                cb.setTag(airlineFilter.get(i).getAirlineCode());
                cb.setOnClickListener(checkBoxLiestener);
                ll_airway.addView(cb);
            }

            //机场筛选
            List<String> departureAirports = new ArrayList<>();//出发
            // Airport names come from each segment's first leg and are collected only while mList
            // has rows. The segments read are those held in mDepartureFlightResponseV2.
            List<String> arrivalAirports = new ArrayList<>();//到达
            List<DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean> firstSegments = mDepartureFlightResponseV2.getFlightInfo().getFirstSegments();//列表数据
            if (ListUtils.listHaveData(mList)) {
                for (DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean firstSegmentsBean : firstSegments) {
                    final DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean firstSegment = firstSegmentsBean.getFirstSegment();
                    String depCity = firstSegment.getDepCity();
                    String arrCity = firstSegment.getArrCity();
                    departureAirports.add(depCity);
                    arrivalAirports.add(arrCity);
                }
            }
            ListUtils.listNoRepeatData(departureAirports);
            ListUtils.listNoRepeatData(arrivalAirports);

            for (int i = 0; i < departureAirports.size(); i++) {
                // Rows are inflated with ll_filter_airport as parent only for their layout params,
                // without being attached, and are then added explicitly.
                final View inflate = LayoutInflater.from(this).inflate(R.layout.include_filter_info, ll_filter_airport, false);
                CheckBox cb_airport_item = inflate.findViewById(R.id.cb_airport_item);
                final String airport = departureAirports.get(i);
                cb_airport_item.setText(airport);
                cb_airport_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Each row edits the comma-terminated string directly. With "A," held,
                            // ticking B gives "A,B,", and unticking A then gives "B,".
                            mFilterDepAirport = mFilterDepAirport + airport + ",";
                        } else {
                            mFilterDepAirport = mFilterDepAirport.replace(airport + ",", "");
                        }
                    }
                });
                ll_filter_airport.addView(inflate);
            }
            // Arrival rows go into the same container after the departure rows, but they write to
            // mFilterArrAirport.
            for (int i = 0; i < arrivalAirports.size(); i++) {
                final View inflate2 = LayoutInflater.from(this).inflate(R.layout.include_filter_info, ll_filter_airport, false);
                CheckBox cb_airport_item2 = inflate2.findViewById(R.id.cb_airport_item);
                final String airport2 = arrivalAirports.get(i);
                cb_airport_item2.setText(airport2);
                cb_airport_item2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mFilterArrAirport = mFilterArrAirport + airport2 + ",";
                        } else {
                            mFilterArrAirport = mFilterArrAirport.replace(airport2 + ",", "");
                        }
                    }
                });
                ll_filter_airport.addView(inflate2);
            }
        }
        //设置点击事件
        bg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dim background closes the popup without querying. The choices
                // already made stay in the boxes, the fields and the request.
                popupWindow.dismiss();
            }
        });
        txtv_clear.setOnClickListener(this);
        txtv_complete.setOnClickListener(this);
        // Tab changes and checkbox changes come back to this activity's two onCheckedChanged
        // overloads.
        rg_main.setOnCheckedChangeListener(this);
        ll_fly_time_frame.setOnClickListener(this);
        ll_airway.setOnClickListener(this);
        ll_freight_space.setOnClickListener(this);
        chb_time_frame_none.setOnCheckedChangeListener(this);
        chb_freight_space_none.setOnCheckedChangeListener(this);
        chb_time_6_12.setOnCheckedChangeListener(this);
        chb_time_12_14.setOnCheckedChangeListener(this);
        chb_time_14_18.setOnCheckedChangeListener(this);
        chb_time_18_24.setOnCheckedChangeListener(this);
        chb_time_25.setOnCheckedChangeListener(this);
        chb_freight_space_first.setOnCheckedChangeListener(this);
        chb_freight_space_business.setOnCheckedChangeListener(this);
        chb_freight_space_premium_economy.setOnCheckedChangeListener(this);
        chb_freight_space_economy.setOnCheckedChangeListener(this);
        chb_fly_z0.setOnCheckedChangeListener(this);
        chb_fly_z1.setOnCheckedChangeListener(this);
        chb_fly_z2.setOnCheckedChangeListener(this);

    }

    //动态添加checkBox
    private CheckBox getCheckBox() {
        // Builds an airline row. The standard check mark is removed and filter_check_bg is drawn
        // on the right, with 20 dp side padding and 10 dp vertical padding converted through
        // UnitUtil.
        CheckBox checkBox = new CheckBox(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        checkBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setButtonDrawable(null);
        checkBox.setPadding(UnitUtil.dp2px(this, 20), UnitUtil.dp2px(this, 10), UnitUtil.dp2px(this, 20), UnitUtil.dp2px(this, 10));
        checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.filter_check_bg, 0);
        checkBox.setTextColor(getResources().getColor(R.color.color_333333));
        // getDimensionPixelSize already returns pixels, so the size is applied in px units to
        // avoid scaling it twice.
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.pop_checkbox_text_common_size));

        return checkBox;
    }

    /**
     * Handles taps on airline rows. The "all" row clears the code list, sets mAirlineCode to "all"
     * and unticks every other row, matched by text. Any other row toggles its code through
     * resetAirLines, which leaves the "all" row as it is.
     */
    private View.OnClickListener checkBoxLiestener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox selectcb = (CheckBox) v;
            // The tag is a String set in initPopView: either "all" or an airline code.
            String tagcode = (String) selectcb.getTag();
            if (tagcode.equals("all")) {
                mAirlineCode = "all";
                mAirLinecodeList.clear();
                for (int i = 0; i < ll_airway.getChildCount(); i++) {
                    CheckBox c = (CheckBox) ll_airway.getChildAt(i);
                    if (!c.getText().equals(selectcb.getText())) {
                        c.setChecked(false);
                    }
                }
            } else {
                resetAirLines(tagcode);
            }
        }
    };

    /**
     * Names the five filter panels; setFilterView shows the chosen panel and hides the others.
     */
    enum FilterType {
        TIME, AIRWAY, DIRECTFLY, SPACE, AIRPORT;
    }

    /**
     * Only the popup's rg_main registers this listener, so other groups fall through. Each tab
     * maps to one FilterType.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = group.getId();
        if (id == R.id.rg_main) {
            switch (rg_main.getCheckedRadioButtonId()) {
                case R.id.rb_main_fly_time:
                    setFilterView(FilterType.TIME);
                    break;
                case R.id.rb_main_fly_company:
                    setFilterView(FilterType.AIRWAY);
                    break;
                case R.id.rb_main_space:
                    setFilterView(FilterType.SPACE);
                    break;
                case R.id.rb_fly_type:
                    setFilterView(FilterType.DIRECTFLY);
                    break;
                case R.id.rb_airport:
                    setFilterView(FilterType.AIRPORT);
                    break;
            }
        }
    }

    /**
     * Leaves at most one of the five panel containers visible, chosen by filterType; the default
     * case hides all five.
     */
    private void setFilterView(FilterType filterType) {
        switch (filterType) {
            case TIME:
                ll_fly_time_frame.setVisibility(View.VISIBLE);
                ll_airway.setVisibility(View.GONE);
                ll_freight_space.setVisibility(View.GONE);
                ll_fly_type.setVisibility(View.GONE);
                ll_filter_airport.setVisibility(View.GONE);
                break;
            case AIRWAY:
                ll_fly_time_frame.setVisibility(View.GONE);
                ll_airway.setVisibility(View.VISIBLE);
                ll_freight_space.setVisibility(View.GONE);
                ll_fly_type.setVisibility(View.GONE);
                ll_filter_airport.setVisibility(View.GONE);
                break;
            case SPACE:
                ll_fly_time_frame.setVisibility(View.GONE);
                ll_airway.setVisibility(View.GONE);
                ll_freight_space.setVisibility(View.VISIBLE);
                ll_fly_type.setVisibility(View.GONE);
                ll_filter_airport.setVisibility(View.GONE);
                break;
            case DIRECTFLY:
                ll_fly_time_frame.setVisibility(View.GONE);
                ll_airway.setVisibility(View.GONE);
                ll_freight_space.setVisibility(View.GONE);
                ll_fly_type.setVisibility(View.VISIBLE);
                ll_filter_airport.setVisibility(View.GONE);
                break;
            case AIRPORT:
                ll_fly_time_frame.setVisibility(View.GONE);
                ll_airway.setVisibility(View.GONE);
                ll_freight_space.setVisibility(View.GONE);
                ll_fly_type.setVisibility(View.GONE);
                ll_filter_airport.setVisibility(View.VISIBLE);
                break;
            default:
                ll_fly_time_frame.setVisibility(View.GONE);
                ll_airway.setVisibility(View.GONE);
                ll_freight_space.setVisibility(View.GONE);
                ll_fly_type.setVisibility(View.GONE);
                ll_filter_airport.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Takes the calendar's new departure day and saves it to preferences. It sets the return
     * fields to the same day and copies the type and month. departureFlightRequest is not updated
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ONE_WAY_DEPARTURE_DATE:
                // A cancelled result leaves every date unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the data intent must carry selectedDateRangeBean, and its
                    // firstDate must be in yyyy.MM.dd form for the parse below.
                    SelectedDateRangeBean selectedDateRangeBean = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
                    mSelectedDateRangeBean.setFirstDate(selectedDateRangeBean.getFirstDate());
                    mSelectedDateRangeBean.setDepartureDate(selectedDateRangeBean.getDepartureDate());
                    mSelectedDateRangeBean.setDepartureWeek(selectedDateRangeBean.getDepartureWeek());

                    SharedPrefUtils.putString(this, "firstDate", mSelectedDateRangeBean.getFirstDate());
                    SharedPrefUtils.putString(this, "departureDate", mSelectedDateRangeBean.getDepartureDate());
                    SharedPrefUtils.putString(this, "departureWeek", mSelectedDateRangeBean.getDepartureWeek());

                    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat format3 = new SimpleDateFormat("EEEE");
                    try {
                        Date parse = format.parse(selectedDateRangeBean.getFirstDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(parse);
                        // Adding zero days keeps the return on the chosen day, so lastDate,
                        // returnDate and returnWeek describe that day in the three formats.
                        calendar.add(Calendar.DAY_OF_MONTH, 0);

                        String lastDate = format.format(calendar.getTime());
                        String returnDate = format2.format(calendar.getTime());
                        String returnWeek = format3.format(calendar.getTime());

                        mSelectedDateRangeBean.setLastDate(lastDate);
                        mSelectedDateRangeBean.setReturnDate(returnDate);
                        mSelectedDateRangeBean.setReturnWeek(returnWeek);
                        mSelectedDateRangeBean.setSelectedDateRange(selectedDateRangeBean.getFirstDate() + "\n" + lastDate);

                        SharedPrefUtils.putString(this, "lastDate", lastDate);
                        SharedPrefUtils.putString(this, "returnDate", returnDate);
                        SharedPrefUtils.putString(this, "returnWeek", returnWeek);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mSelectedDateRangeBean.setType(selectedDateRangeBean.getType());
                    mSelectedDateRangeBean.setMonth(selectedDateRangeBean.getMonth());
                }
                break;
        }
    }

    /**
     * Sends one query with the current request and handles its reply. It starts a new search when
     * isShowLoading is true (times "0" and the cancel dialog). It is also the follow-up poll that
     * it schedules for itself (isShowLoading false, with times set by the caller).
     */
    private void retrieveFlightData(boolean isShowLoading) {
        // The URL doubles as the OkHttp tag, so the cancel button can drop calls tagged with it
        // through cancelTag(url).
        String url = GlobalConstants.QUERYFLIGHT();

        // Both tokens are sent as headers; an empty string is sent when nothing is saved.
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");

        String airportsDep = "";
        String airportsArr = "";

        // Strips the trailing comma, so "A,B," becomes "A,B"; an empty string means no airport
        // filter.
        if (!TextUtils.isEmpty(mFilterDepAirport)) {
            airportsDep = mFilterDepAirport.substring(0, mFilterDepAirport.length() - 1);
        }

        if (!TextUtils.isEmpty(mFilterArrAirport)) {
            airportsArr = mFilterArrAirport.substring(0, mFilterArrAirport.length() - 1);
        }

        departureFlightRequest.setAirportsDep(airportsDep);
        departureFlightRequest.setAirportsArr(airportsArr);
        // Cleared before each call, so it only records a poll that a later cancel stopped.
        mPollStopped = false;

        if (isShowLoading) {
            mIsUserCancel = false;
            // A search started with loading always begins at times "0", but mCurrentCount keeps
            // its current value.
            departureFlightRequest.setTimes("0");//请求次数

            // Cancelling from the dialog stops polling, aborts the tagged call, and shows the
            // empty state with the refresh link and the recommendation button.
            showCancelLoading(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsUserCancel = true;
                    dialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(url);
                    recycler_view.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.INVISIBLE);
                    empty_text.setVisibility(View.VISIBLE);
                    btn_query_flight.setVisibility(View.VISIBLE);
                }
            });
        }

        Gson gson = new Gson();
        String content = gson.toJson(departureFlightRequest);
        // airlineName is read only for the analytics event and is not part of the request.
        String airlineName = SharedPrefUtils.getString("airlineName", "");

        SensorsUtils.setQueryFlightEvent(mDepartureSite, mDestination, mDepartureDate, mReturnDate, segType, "i", airlineName);
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content).tag(url)
                .build()
                .execute(new BeanCallBack<DepartureFlightResponseV2>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();

                        try {
                            String message = e.getMessage();

                            // A message containing the duplicate-request text returns at once.
                            // Apart from the dialog already dismissed, the views stay as they are.
                            if (!TextUtils.isEmpty(message) && message.contains("重复请求")) {
                                return;
                            }

                            // The error message is parsed as JSON. A message that is not JSON
                            // throws, is caught below, and falls through to the empty state.
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null) {
                                // Code "1" or "2", or the illegal-access message, sends the user
                                // to log in again with target 13 and finishes this screen.
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())//1：需要重新登陆
                                        || (!TextUtils.isEmpty(errorMessage.getMessage()) && "非法访问".equals(errorMessage.getMessage()))) {
                                    reLogin4(FlightsTowardReservationAcitivity.this, 13);
                                }
                            }
                        } catch (Exception ex) {
                            dismissLoadingDialog();
                            ex.printStackTrace();
                        }
                        // Every error except a duplicate request ends in the empty state, even
                        // after a re-login has started.
                        recycler_view.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.INVISIBLE);
                        empty_text.setVisibility(View.VISIBLE);
                        btn_query_flight.setVisibility(View.VISIBLE);

                    }

                    // A reply is used when it is non-null and either has flights or has a count
                    // that differs from the number of polls made. A reply without flights whose
                    // count equals mCurrentCount goes to the empty state in the last else.
                    // getFlightInfo() must be non-null on any non-null reply.
                    @Override
                    public void onResponse(DepartureFlightResponseV2 response, int id) {
                        if (response != null && (!TextUtils.equals(response.getCount(), String.valueOf(mCurrentCount))
                                || response.getFlightInfo().getNoResultMessage() == null)) {
                            String time = response.getTime();
                            String count = response.getCount();

                            // The server sets the poll rhythm: time is the delay in milliseconds
                            // before the next poll, and count is the number of follow-up polls.
                            // Both are stored globally and keep their old values when missing. A
                            // non-numeric value throws NumberFormatException.
                            if (!TextUtils.isEmpty(time)) {
                                GlobalConstants.DURATION_TIME = Integer.valueOf(time);
                            }

                            if (!TextUtils.isEmpty(count)) {
                                GlobalConstants.REQUEST_COUNT = Integer.valueOf(count);
                            }

                            boolean flag = false;//判断是否有数据，默认没数据
                            if (response.getFlightInfo().getNoResultMessage() == null) {
                                //有数据
                                flag = true;
                            }
                            // While fewer polls than REQUEST_COUNT have been scheduled, one more
                            // is scheduled. With count "2", the first reply (mCurrentCount 0)
                            // schedules poll 1, and its reply schedules poll 2. The reply to poll
                            // 2 (mCurrentCount 2) takes the final branch if it has flights, and
                            // goes to the empty state if it has none.
                            if (mCurrentCount < GlobalConstants.REQUEST_COUNT) {
                                mCurrentCount++;
                                // The callback checks mIsUserCancel only when the delay ends. A
                                // cancel during the delay therefore stops the poll and sets
                                // mPollStopped for onResume.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!mIsUserCancel) {
                                            departureFlightRequest.setTimes(mCurrentCount + "");
                                            retrieveFlightData(false);
                                        } else {
                                            mPollStopped = true;
                                        }
                                    }
                                }, GlobalConstants.DURATION_TIME);
                                // Intermediate replies with flights already show the list and
                                // close the dialog. Replies without flights keep the dialog open
                                // while polling goes on.
                                if (flag) {
                                    dismissLoadingDialog();
                                    recycler_view.setVisibility(View.VISIBLE);
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    empty_text.setVisibility(View.GONE);
                                    btn_query_flight.setVisibility(View.GONE);
                                    mDepartureFlightResponseV2 = response;
                                    mList = mDepartureFlightResponseV2.getFlightInfo().getFirstSegments();
                                    mAdapter.setDatas(mList);
                                }
                            } else {
                                // On the last poll the dialog closes for good. Whether this reply
                                // has flights decides between the list and the empty state, so a
                                // final reply without flights hides a list shown by an earlier
                                // poll.
                                dismissLoadingDialog();
                                if (!flag) {
                                    recycler_view.setVisibility(View.GONE);
                                    empty_text.setVisibility(View.VISIBLE);
                                    ll_bottom.setVisibility(View.INVISIBLE);
                                    btn_query_flight.setVisibility(View.VISIBLE);
                                } else {
                                    recycler_view.setVisibility(View.VISIBLE);
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    empty_text.setVisibility(View.GONE);
                                    btn_query_flight.setVisibility(View.GONE);
                                    mDepartureFlightResponseV2 = response;
                                    mList = mDepartureFlightResponseV2.getFlightInfo().getFirstSegments();
                                    mAdapter.setDatas(mList);
                                }
                                // The list page event is logged only when this final branch is
                                // reached.
                                SensorsUtils.setFlightListPageEvent(mDepartureDate, segType,"i", flag);
                            }

                        } else {
                            // A null reply, or one without flights whose count matches
                            // mCurrentCount, shows the empty state and schedules nothing, which
                            // ends polling.
                            dismissLoadingDialog();
                            recycler_view.setVisibility(View.GONE);
                            empty_text.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.INVISIBLE);
                            btn_query_flight.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }



    /**
     * Clears cookies and opens the login screen with the given target flag and this screen's trip
     * type. It removes the saved username, access token and limit_key, then finishes the given
     * activity.
     */
    void reLogin4(final Activity activity, final int flag) {
        clearCookies();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("targetActivity", flag);
        intent.putExtra("queryType", segType);
        startActivity(intent);
        SharedPrefUtils.removeString(mContext, "username");
        SharedPrefUtils.removeString(mContext, "AccessToken");
        SharedPrefUtils.removeString(mContext, "limit_key");
        activity.finish();
    }

    /**
     * Keeps each group's unrestricted box exclusive with its specific boxes, and turns time and
     * stop ticks into state. Calling setChecked on another box fires this method again for that
     * box, so one tap can run several cases in turn.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            case R.id.chb_time_frame_none:
                // Ticking the unrestricted time box unticks the others, whose own callbacks remove
                // their slots, and then forces mTimeSlot to "all". Unticking it changes nothing.
                if (chb_time_frame_none.isChecked()) {
                    chb_time_6_12.setChecked(false);
                    chb_time_12_14.setChecked(false);
                    chb_time_14_18.setChecked(false);
                    chb_time_18_24.setChecked(false);
                    chb_time_25.setChecked(false);
                    mTimeSlot = "all";
                    mTimeSlotList.clear();
                }

                break;
            case R.id.chb_time_6_12:
                if (chb_time_6_12.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                // resetTimeSort toggles by list membership and runs on both tick and untick, so
                // the slot list follows the box: a tick adds MORNING and an untick removes it.
                resetTimeSort("MORNING");
                break;
            case R.id.chb_time_12_14:
                if (chb_time_12_14.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort("NOON");
                break;
            case R.id.chb_time_14_18:
                if (chb_time_14_18.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort("AFTER");
                break;
            case R.id.chb_time_18_24:
                if (chb_time_18_24.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort("EVENING");
                break;
            case R.id.chb_time_25:
                if (chb_time_25.isChecked()) {
                    chb_time_frame_none.setChecked(false);
                }
                resetTimeSort("DAYBREAK");
                break;
            // Cabin boxes only keep the unrestricted cabin box exclusive; they change no request
            // field.
            case R.id.chb_freight_space_first:
                if (chb_freight_space_first.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }

                break;
            case R.id.chb_freight_space_business:
                if (chb_freight_space_business.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }

                break;
            case R.id.chb_freight_space_premium_economy:
                if (chb_freight_space_premium_economy.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }

                break;
            case R.id.chb_freight_space_economy:
                if (chb_freight_space_economy.isChecked()) {
                    chb_freight_space_none.setChecked(false);
                }

                break;
            case R.id.chb_freight_space_none:
                if (chb_freight_space_none.isChecked()) {
                    chb_freight_space_first.setChecked(false);
                    chb_freight_space_business.setChecked(false);
                    chb_freight_space_premium_economy.setChecked(false);
                    chb_freight_space_economy.setChecked(false);
                }

                break;
            // The three stop boxes act like radio buttons that can all be off, writing straight
            // into the request. Ticking z1 while z0 is ticked works like this: unticking z0 runs
            // z0's case, which sees z1 ticked and sets "1", and then z1's own case sets "1" again.
            // With nothing ticked the code falls back to "2".
            case R.id.chb_fly_z0:
                if (chb_fly_z0.isChecked()) {
                    chb_fly_z1.setChecked(false);
                    chb_fly_z2.setChecked(false);
                    departureFlightRequest.setDot("0");
                } else if (chb_fly_z1.isChecked()) {
                    departureFlightRequest.setDot("1");
                } else if (chb_fly_z2.isChecked()) {
                    departureFlightRequest.setDot("2");
                } else {
                    departureFlightRequest.setDot("2");
                }
                break;
            case R.id.chb_fly_z1:
                if (chb_fly_z1.isChecked()) {
                    chb_fly_z0.setChecked(false);
                    chb_fly_z2.setChecked(false);
                    departureFlightRequest.setDot("1");
                } else if (chb_fly_z0.isChecked()) {
                    departureFlightRequest.setDot("0");
                } else if (chb_fly_z2.isChecked()) {
                    departureFlightRequest.setDot("2");
                } else {
                    departureFlightRequest.setDot("2");
                }
                break;

            case R.id.chb_fly_z2:
                if (chb_fly_z2.isChecked()) {
                    chb_fly_z1.setChecked(false);
                    chb_fly_z0.setChecked(false);
                    departureFlightRequest.setDot("2");
                } else if (chb_fly_z0.isChecked()) {
                    departureFlightRequest.setDot("0");
                } else if (chb_fly_z1.isChecked()) {
                    departureFlightRequest.setDot("1");
                } else {
                    departureFlightRequest.setDot("2");
                }
                break;

            default:
                break;
        }
    }


    /**
     * Toggles one slot token in mTimeSlotList and rebuilds mTimeSlot as the tokens joined by
     * commas. MORNING then NOON gives "MORNING,NOON"; toggling MORNING again leaves "NOON";
     * toggling NOON then leaves "all".
     */
    public void resetTimeSort(String time) {
        mTimeSlotList.remove("all");
        if (!mTimeSlotList.contains(time)) {
            mTimeSlotList.add(time);
            mTimeSlot = "";
            for (String str : mTimeSlotList) {
                mTimeSlot = mTimeSlot + str + ",";
            }
            mTimeSlot = mTimeSlot.substring(0, mTimeSlot.length() - 1);
        } else {
            mTimeSlotList.remove(time);
            mTimeSlot = "";
            for (String str : mTimeSlotList) {
                mTimeSlot = mTimeSlot + str + ",";
            }
            if (mTimeSlot == "") {
                mTimeSlot = "all";
            } else {
                mTimeSlot = mTimeSlot.substring(0, mTimeSlot.length() - 1);
            }
        }
    }

    /**
     * Does the same toggle for airline codes. Picking X then Y gives "X,Y", picking X again gives
     * "Y", and picking Y then gives "all". Complete copies the result into the request.
     */
    public void resetAirLines(String code) {
        mAirLinecodeList.remove("all");
        if (!mAirLinecodeList.contains(code)) {
            mAirLinecodeList.add(code);
            mAirlineCode = "";
            for (String str : mAirLinecodeList) {
                mAirlineCode = mAirlineCode + str + ",";
            }
            mAirlineCode = mAirlineCode.substring(0, mAirlineCode.length() - 1);
        } else {
            mAirLinecodeList.remove(code);
            mAirlineCode = "";
            for (String str : mAirLinecodeList) {
                mAirlineCode = mAirlineCode + str + ",";
            }
            if (mAirlineCode == "") {
                mAirlineCode = "all";
            } else {
                mAirlineCode = mAirlineCode.substring(0, mAirlineCode.length() - 1);
            }
        }
    }


    /**
     * Opens the dialer with the service number filled in; ACTION_DIAL leaves placing the call to
     * the user. A device without a dialer shows a short toast instead of throwing.
     */
    private void customerService() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:400-000-0000");
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(this, "未找到拨号应用");
        }
    }


    /**
     * Stops polling when the screen leaves the foreground. mPausedPolling is set only if polling
     * was live, so a search already stopped by a click, an item click or the cancel button does
     * not resume on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!mIsUserCancel) {
            mPausedPolling = true;
        }
        mIsUserCancel = true;
    }

    /**
     * Lifts a pause recorded by onPause. If a scheduled poll fired during the pause, it set
     * mPollStopped, and the poll is re-sent here with the current counter. If the delay had not
     * yet ended, clearing mIsUserCancel lets that pending poll run on its own.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPausedPolling) {
            mPausedPolling = false;
            mIsUserCancel = false;
            if (mPollStopped) {
                mPollStopped = false;
                departureFlightRequest.setTimes(mCurrentCount + "");
                retrieveFlightData(false);
            }
        }
    }

}

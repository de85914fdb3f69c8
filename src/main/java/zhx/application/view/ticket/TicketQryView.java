/*
 * Builds a flight search form in code: a trip-type toggle, a city row with a swap icon, a date
 * row, an airline row, a search button and a horizontal list of past routes. The current choices
 * live in fields and are copied to SharedPreferences on each change. initData must run before any
 * click: it loads and normalizes the stored values, creates the pre-search request and attaches
 * the listeners. Clicks pass checkLogin, then open a picker page, a calendar dialog or the results
 * page. Picked values return through the public setResult methods or calendar callbacks, which
 * update the field, the stored copy and the request, then send a pre-search.
 */
package zhx.application.view.ticket;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.AirlinesActivity;
import zhx.application.activity.CityActivity;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.bean.selectcity.City;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.recycler.CommonAdapter;
import zhx.application.common.recycler.CommonHolder;
import zhx.application.common.recycler.RecyclerHolder;
import zhx.application.databinding.FooterTicketHisBinding;
import zhx.application.databinding.ItemTicketHisBinding;
import zhx.application.dialogfragment.calendar.DefaultRangeCalendarFragment;
import zhx.application.dialogfragment.calendar.OneCalendarFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.HtmlUtil;
import zhx.application.util.MutiClickInUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

/**
 * 首页的机票查询表单（即 FlightReservationActivity 的工作）：单程/往返、出发/到达城市（CityActivity）、
 * 日期（单程日历 OneCalendarFragment，往返区间日历 DefaultRangeCalendarFragment）、航空公司（AirlinesActivity）、
 * 查询（国内 FlightListActivity，国际 FlightsTowardReservationAcitivity）和查询历史。
 * 所选内容存在 SharedPreferences（departureSite、destination、departureSiteCode、destinationCode、mDepartureCon、
 * mDestinationCon、firstDate、departureDate、departureWeek、lastDate、returnDate、returnWeek、airlineCode、airlineName），
 * 其他页面从那里读取。
 * 各项操作需要登录：未登录时先打开登录页，登录回来后宿主 Activity 以对应请求码（6–12）再调用这里的 click* 方法。
 * 城市、航空公司的结果由宿主 Activity 以请求码 0、1、5 交给 setResultDepartCity / setResultArriveCity / setResultCompany。
 */
public class TicketQryView extends LinearLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final int REQUEST_CODE_DEPARTURE_SITE = 0;//出发城市
    public static final int REQUEST_CODE_DESTINATION = 1;//到达城市
    public static final int REQUEST_CODE_AIRLINES = 5;//航空公司
    //登录后重做的操作
    public static final int REQUEST_LOGIN_DEP_SITE = 6;
    public static final int REQUEST_LOGIN_DEP_DATE = 7;
    public static final int REQUEST_LOGIN_ARR_SITE = 8;
    public static final int REQUEST_LOGIN_ARR_DATE = 9;
    public static final int REQUEST_LOGIN_QUERY = 10;
    public static final int REQUEST_LOGIN_COMPANY = 12;

    /**
     * 查询历史（JSON），最多保留 MAX_HISTORY 条航线
     */
    public static final String KEY_TICKET_HISTORY = "ticketQryHistory";
    /**
     * This count includes the route just searched, so at most five older routes survive each save.
     */
    private static final int MAX_HISTORY = 6;
    /**
     * Country value treated as domestic: conType is "d" only when both ends equal it, and a
     * missing country in a result defaults to it.
     */
    private static final String CHINA = "China";
    private static final String DEFAULT_AIRLINE_NAME = "全部航空公司";
    /**
     * Compared as text with yyyy-MM-dd dates in clickQueryFlight when either end code is NAY; text
     * comparison works because that format sorts in date order.
     */
    private final String timePot = "2019-09-30";

    private RadioGroup mRgGoAndBack;
    private RadioButton mBtnOneWay;//单程按钮
    private RadioButton mBtnGoAndBack;//往返按钮
    private ImageView mIvExchange;//出发城市和目的地城市的转换按钮
    private TextView mTvDepartureSite;//出发城市
    private TextView mTvDestination;//目的地城市
    private TextView mTvDepartureDate;//出发日期
    private TextView mTvReturnDate;//返回日期(只对往返查询有效)
    private TextView mTvAirlineCom;//航空公司
    private Button mBtnQueryFlight;//查询航班
    private RecyclerView mRvHistory;//查询历史
    /**
     * Shows TicketHistory rows as "departure - arrival" plus a footer that clears the list.
     */
    private CommonAdapter<TicketHistory, ItemTicketHisBinding> mHistoryAdapter;

    /**
     * Set by initData; getActivity unwraps the context only while this is still null.
     */
    private Activity mActivity;
    /**
     * Lets repeated initData calls reload values without attaching the listeners again.
     */
    private boolean initialized;
    private String mDepartureSite;
    private String mDestination;
    private String mDepartureSiteCode;
    private String mDestinationCode;
    /**
     * Country of each end; together they decide conType and the conType extra sent to the city
     * picker.
     */
    private String mDepartureCon;
    private String mDestinationCon;
    private String conType;//国内航线为"d"，否则为"i"
    private String mDepartureDate;//yyyy-MM-dd
    private String mReturnDate;//yyyy-MM-dd
    /**
     * Never null after setResultCompany, which maps a missing code to an empty string.
     */
    private String mAirlineCode = "";
    private String mAirlineName;
    /**
     * Decides the date display, which calendar opens, the request segtype and which results jump
     * runs.
     */
    private boolean isOneWay = true;
    private FlightSearchRequest mFlightSearchRequest;//条件变化时提交给预查询接口的请求参数

    public TicketQryView(Context context) {
        this(context, null);
    }

    public TicketQryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketQryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Views exist from construction, but they are empty and do not respond until initData is
        // called.
        initView();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initView() {
        Context context = getContext();
        setPadding(dp(15), dp(5), dp(15), dp(10));
        setBackgroundColor(Color.WHITE);

        mRgGoAndBack = new RadioGroup(context);
        mRgGoAndBack.setId(R.id.rg_go_and_back);
        mRgGoAndBack.setOrientation(HORIZONTAL);
        mBtnOneWay = createTripButton(R.id.btn_one_way, "单程");
        mBtnGoAndBack = createTripButton(R.id.btn_go_and_back, "往返");
        // Equal weights split the toggle row in half between the two trip types.
        mRgGoAndBack.addView(mBtnOneWay, new RadioGroup.LayoutParams(0, dp(44), 1));
        mRgGoAndBack.addView(mBtnGoAndBack, new RadioGroup.LayoutParams(0, dp(44), 1));
        addView(mRgGoAndBack, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout siteRow = createRow(dp(64));
        mTvDepartureSite = createText(R.id.tv_departure_site, 20, Gravity.START | Gravity.CENTER_VERTICAL);
        mTvDepartureSite.setTypeface(Typeface.DEFAULT_BOLD);
        // The two city texts share the free width equally around the fixed 40 dp swap icon.
        siteRow.addView(mTvDepartureSite, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mIvExchange = new ImageView(context);
        mIvExchange.setId(R.id.iv_exchange);
        mIvExchange.setImageDrawable(new ExchangeDrawable(Color.parseColor("#157FEC"), dp(2)));
        mIvExchange.setContentDescription("交换出发和到达城市");
        int padding = dp(6);
        mIvExchange.setPadding(padding, padding, padding, padding);
        siteRow.addView(mIvExchange, new LayoutParams(dp(40), dp(40)));
        mTvDestination = createText(R.id.tv_destination, 20, Gravity.END | Gravity.CENTER_VERTICAL);
        mTvDestination.setTypeface(Typeface.DEFAULT_BOLD);
        siteRow.addView(mTvDestination, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(siteRow);
        addDivider();

        LinearLayout dateRow = createRow(dp(56));
        mTvDepartureDate = createText(R.id.tv_departure_date, 17, Gravity.START | Gravity.CENTER_VERTICAL);
        dateRow.addView(mTvDepartureDate, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTvReturnDate = createText(R.id.tv_return_date, 17, Gravity.END | Gravity.CENTER_VERTICAL);
        // The hint appears in one-way mode because showDates then sets empty text.
        mTvReturnDate.setHint("添加返程");
        dateRow.addView(mTvReturnDate, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(dateRow);
        addDivider();

        mTvAirlineCom = createText(R.id.tv_airline_company, 16, Gravity.START | Gravity.CENTER_VERTICAL);
        addView(mTvAirlineCom, new LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
        addDivider();

        mBtnQueryFlight = new Button(context);
        mBtnQueryFlight.setId(R.id.btn_query_flight);
        mBtnQueryFlight.setText("搜索航班");
        mBtnQueryFlight.setTextColor(Color.WHITE);
        mBtnQueryFlight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColor(Color.parseColor("#157FEC"));
        buttonBg.setCornerRadius(dp(4));
        mBtnQueryFlight.setBackground(buttonBg);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(46));
        buttonParams.topMargin = dp(15);
        addView(mBtnQueryFlight, buttonParams);

        // Stays hidden until qryHistoryTicket finds at least one stored route.
        mRvHistory = new RecyclerView(context);
        mRvHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvHistory.setVisibility(GONE);
        LayoutParams historyParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        historyParams.topMargin = dp(8);
        addView(mRvHistory, historyParams);
        mHistoryAdapter = new CommonAdapter<TicketHistory, ItemTicketHisBinding>() {
            @Override
            protected ItemTicketHisBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemTicketHisBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void convert(RecyclerHolder holder, ItemTicketHisBinding viewBinding, TicketHistory item, int position) {
                viewBinding.tvHistory.setText(item.getText());
            }
        };
        // Passing a City with a null Intent makes each setter read the stored city; this path has
        // no login check, and each setter saves and sends its own pre-search, so a tap sends two
        // requests.
        mHistoryAdapter.setOnItemClickListener((holder, item, position) -> {
            //选用一条历史航线
            setResultDepartCity(null, item.dep);
            setResultArriveCity(null, item.arr);
        });
        mHistoryAdapter.setFooterHolder(new CommonHolder<FooterTicketHisBinding>() {
            @Override
            protected FooterTicketHisBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
                return FooterTicketHisBinding.inflate(layoutInflater, parent, false);
            }

            @Override
            protected void convert(RecyclerHolder holder, FooterTicketHisBinding viewBinding) {
                viewBinding.tvHisDelete.setText("清除历史");
                viewBinding.tvHisDelete.setOnClickListener(v -> clearHistory());
            }
        });
        mRvHistory.setAdapter(mHistoryAdapter);
    }

    private RadioButton createTripButton(int id, String text) {
        RadioButton button = new RadioButton(getContext());
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Removing the radio dot leaves the selected trip type shown only by showTripType's color
        // and weight.
        button.setButtonDrawable((Drawable) null);
        return button;
    }

    private LinearLayout createRow(int height) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private TextView createText(int id, float sizeSp, int gravity) {
        TextView textView = new TextView(getContext());
        textView.setId(id);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setHintTextColor(Color.parseColor("#999999"));
        textView.setGravity(gravity);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Height is 1 raw pixel, not dp, so the line stays thin on every density.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * 读取上次的选择（没有时用默认值：北京首都 → 上海虹桥，明天出发，三天后返回，全部航空公司），显示并接上点击
     */
    public void initData(Activity activity) {
        mActivity = activity;
        Context context = getContext();
        // Each value is read as a string with an empty default; the checks below replace empty
        // values with defaults.
        mDepartureSiteCode = SharedPrefUtils.getString(context, "departureSiteCode", "");
        mDestinationCode = SharedPrefUtils.getString(context, "destinationCode", "");
        mDepartureSite = SharedPrefUtils.getString(context, "departureSite", "");
        mDestination = SharedPrefUtils.getString(context, "destination", "");
        mDepartureCon = SharedPrefUtils.getString(context, "mDepartureCon", "");
        mDestinationCon = SharedPrefUtils.getString(context, "mDestinationCon", "");
        String tempDepartureDate = getStoredDate("departureDate");
        String tempReturnDate = getStoredDate("returnDate");
        mAirlineCode = SharedPrefUtils.getString(context, "airlineCode", "");
        mAirlineName = SharedPrefUtils.getString(context, "airlineName", "");

        if (TextUtils.isEmpty(mDepartureSiteCode)) {
            mDepartureSiteCode = "PEK";
        }
        if (TextUtils.isEmpty(mDestinationCode)) {
            mDestinationCode = "SHA";
        }
        if (TextUtils.isEmpty(mDepartureSite)) {
            mDepartureSite = "北京首都";
        }
        if (TextUtils.isEmpty(mDestination)) {
            mDestination = "上海虹桥";
        }
        if (TextUtils.isEmpty(mDepartureCon)) {
            mDepartureCon = CHINA;
        }
        if (TextUtils.isEmpty(mDestinationCon)) {
            mDestinationCon = CHINA;
        }
        // conType has to be computed after both countries are final, because the pickers and the
        // search branch depend on it.
        changeConType();

        // Dates are yyyy-MM-dd strings, so compareTo orders them by date.
        String today = CalendarUtils.getToday();
        if (TextUtils.isEmpty(tempDepartureDate)) {
            //默认出发日期设置为明天
            mDepartureDate = CalendarUtils.addDays(today, 1);
        } else if (tempDepartureDate.compareTo(today) < 0) {
            //已经在今天之前了，就使用今天
            mDepartureDate = today;
        } else {
            mDepartureDate = tempDepartureDate;
        }
        // Today + 3 is two days after the default departure of tomorrow.
        if (TextUtils.isEmpty(tempReturnDate)) {
            //默认返程日期为默认出发日期的两天后
            mReturnDate = CalendarUtils.addDays(today, 3);
        } else {
            mReturnDate = tempReturnDate;
        }
        // Keeps the return date on or after the departure; for example, a stored return that is
        // now before a departure clamped to today becomes today + 2.
        if (mReturnDate.compareTo(mDepartureDate) < 0) {
            mReturnDate = CalendarUtils.addDays(mDepartureDate, 2);
        }
        if (TextUtils.isEmpty(mAirlineName)) {
            mAirlineName = DEFAULT_AIRLINE_NAME;
        }
        // Writing the normalized values back means other pages read the same cities and dates
        // shown here.
        saveSites();
        saveDepartureDate(mDepartureDate);
        saveReturnDate(mReturnDate);

        // Rebuilt on each initData with only the segment type; city, date and airline fields are
        // filled only by the change handlers that run afterwards.
        mFlightSearchRequest = new FlightSearchRequest();
        mFlightSearchRequest.setSegtype("S");

        mTvDepartureSite.setText(mDepartureSite);
        mTvDestination.setText(mDestination);
        mTvAirlineCom.setText(mAirlineName);
        // Each initData returns the form to one-way, whatever was selected before.
        isOneWay = true;
        mBtnOneWay.setChecked(true);
        showTripType();
        showDates();

        if (!initialized) {
            initialized = true;
            mBtnOneWay.setOnClickListener(this);
            mBtnGoAndBack.setOnClickListener(this);
            mIvExchange.setOnClickListener(this);
            mTvDepartureSite.setOnClickListener(this);
            mTvDestination.setOnClickListener(this);
            mTvDepartureDate.setOnClickListener(this);
            mTvReturnDate.setOnClickListener(this);
            mTvAirlineCom.setOnClickListener(this);
            mBtnQueryFlight.setOnClickListener(this);
            mRgGoAndBack.setOnCheckedChangeListener(this);
        }
    }

    /**
     * 存着的日期（统一成 yyyy-MM-dd），没有或无法解析时为空串
     */
    private String getStoredDate(String key) {
        Date date = CalendarUtils.parseDate(SharedPrefUtils.getString(getContext(), key, ""));
        return date == null ? "" : CalendarUtils.format(date);
    }

    @Override
    public void onClick(View v) {
        // Ids come from initView, which sets one on every view registered here.
        int id = v.getId();
        if (id == R.id.btn_one_way) {
            setOneWay(true);
        } else if (id == R.id.btn_go_and_back) {
            setOneWay(false);
        } else if (id == R.id.iv_exchange) {
            exchangeSites();
        } else if (id == R.id.tv_departure_site) {
            clickDepSite();
        } else if (id == R.id.tv_destination) {
            clickArrSite();
        } else if (id == R.id.tv_departure_date) {
            clickDepDate();
        } else if (id == R.id.tv_return_date) {
            clickArrDate();
        } else if (id == R.id.tv_airline_company) {
            clickCompany();
        } else if (id == R.id.btn_query_flight) {
            clickQueryFlight();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Keeps the bold and blue styling on the checked button when the selection changes in any
        // way.
        showTripType();
    }

    private void showTripType() {
        boolean oneWayChecked = mBtnOneWay.isChecked();
        mBtnOneWay.setTypeface(Typeface.defaultFromStyle(oneWayChecked ? Typeface.BOLD : Typeface.NORMAL));
        mBtnGoAndBack.setTypeface(Typeface.defaultFromStyle(oneWayChecked ? Typeface.NORMAL : Typeface.BOLD));
        mBtnOneWay.setTextColor(Color.parseColor(oneWayChecked ? "#157FEC" : "#333333"));
        mBtnGoAndBack.setTextColor(Color.parseColor(oneWayChecked ? "#333333" : "#157FEC"));
    }

    /**
     * 单程/往返切换：往返时显示返程日期
     */
    private void setOneWay(boolean oneWay) {
        // setChecked fires onCheckedChanged, so the styling updates without a direct call here.
        isOneWay = oneWay;
        if (oneWay) {
            mBtnOneWay.setChecked(true);
        } else {
            mBtnGoAndBack.setChecked(true);
        }
        showDates();
        // "S" for one-way and "R" for round trip, matching the queryType extra used for
        // international searches.
        mFlightSearchRequest.setSegtype(oneWay ? "S" : "R");
        preSearchFlight();
    }

    private void showDates() {
        mTvDepartureDate.setText(HtmlUtil.fromHtml(getContext().getString(R.string.string_b_small, mDepartureDate, getWeek(mDepartureDate))));
        if (isOneWay) {
            mTvReturnDate.setText("");
        } else {
            mTvReturnDate.setText(HtmlUtil.fromHtml(getContext().getString(R.string.string_b_small, mReturnDate, getWeek(mReturnDate))));
        }
    }

    /**
     * 出发地和目的地城市互换，所属国家也一起互换
     */
    private void exchangeSites() {
        // Countries are swapped along with names and codes so conType stays correct; the swap is
        // saved but does not update the request.
        String site = mDepartureSite;
        String code = mDepartureSiteCode;
        String con = mDepartureCon;
        mDepartureSite = mDestination;
        mDepartureSiteCode = mDestinationCode;
        mDepartureCon = mDestinationCon;
        mDestination = site;
        mDestinationCode = code;
        mDestinationCon = con;
        mTvDepartureSite.setText(mDepartureSite);
        mTvDestination.setText(mDestination);
        changeConType();
        saveSites();
    }

    private void changeConType() {
        // Example: China to China gives "d", and China to any other country value gives "i".
        if (CHINA.equals(mDepartureCon) && CHINA.equals(mDestinationCon)) {
            conType = "d";
        } else {
            conType = "i";
        }
    }

    /**
     * 选出发城市
     */
    public void clickDepSite() {
        if (!checkLogin(REQUEST_LOGIN_DEP_SITE)) {
            return;
        }
        Intent intent = new Intent(getActivity(), CityActivity.class);
        intent.putExtra("city_type", "2");
        // Tells the picker "d" when the other end is domestic, otherwise the current conType,
        // which is then "i" because the destination is not China.
        intent.putExtra("conType", CHINA.equals(mDestinationCon) ? "d" : conType);
        startForResult(intent, REQUEST_CODE_DEPARTURE_SITE);
    }

    /**
     * 选到达城市
     */
    public void clickArrSite() {
        if (!checkLogin(REQUEST_LOGIN_ARR_SITE)) {
            return;
        }
        Intent intent = new Intent(getActivity(), CityActivity.class);
        intent.putExtra("city_type", "0");
        intent.putExtra("conType", CHINA.equals(mDepartureCon) ? "d" : conType);
        startForResult(intent, REQUEST_CODE_DESTINATION);
    }

    /**
     * 选出发日期：单程用单程日历，往返用区间日历
     */
    public void clickDepDate() {
        if (!checkLogin(REQUEST_LOGIN_DEP_DATE)) {
            return;
        }
        if (isOneWay) {
            showOneWayCalendar();
        } else {
            showRangeCalendar();
        }
    }

    /**
     * 选返程日期：单程时先切换为往返
     */
    public void clickArrDate() {
        if (!checkLogin(REQUEST_LOGIN_ARR_DATE)) {
            return;
        }
        // Switching first updates the display, segtype and pre-search, then opens the range
        // calendar to pick both dates.
        if (isOneWay) {
            setOneWay(false);
        }
        showRangeCalendar();
    }

    /**
     * 选航空公司
     */
    public void clickCompany() {
        if (!checkLogin(REQUEST_LOGIN_COMPANY)) {
            return;
        }
        Intent intent = new Intent(getActivity(), AirlinesActivity.class);
        intent.putExtra("conType", conType);
        startForResult(intent, REQUEST_CODE_AIRLINES);
    }

    /**
     * 查询航班：国内去航班列表，国际去国际航班预订页
     */
    public void clickQueryFlight() {
        if (!checkLogin(REQUEST_LOGIN_QUERY)) {
            return;
        }
        //如果用户连续快速点击，不予响应
        if (MutiClickInUtil.isFastClick()) {
            return;
        }
        Context context = getContext();
        //出发地和目的地城市的代码不能一样
        if (!TextUtils.isEmpty(mDepartureSiteCode) && mDepartureSiteCode.equalsIgnoreCase(mDestinationCode)) {
            ToastUtil.showLong(context, context.getString(R.string.selected_city_error));
            return;
        }
        // Only round trips are checked, by comparing the date strings; a one-way search ignores
        // mReturnDate.
        if (!isOneWay && mReturnDate.compareTo(mDepartureDate) < 0) {
            //出发日期和返回日期必须合理
            ToastUtil.showLong(context, context.getString(R.string.selected_date_error));
            return;
        }
        // The route is saved before branching, so international searches and searches stopped at a
        // confirm dialog also enter the history.
        saveHistory();
        if (!"d".equals(conType)) {
            //国际航线跳转到另一个预订页面
            Intent flightsIntent = new Intent(getActivity(), FlightsTowardReservationAcitivity.class);
            // The international page receives only the trip type here; cities and dates reach it
            // through the stored preferences.
            flightsIntent.putExtra("queryType", isOneWay ? "S" : "R");
            getActivity().startActivity(flightsIntent);
            return;
        }
        // True when either end uses the code NAY; it sends the dates through the timePot checks
        // below.
        boolean nay = "NAY".equals(mDepartureSiteCode) || "NAY".equals(mDestinationCode);
        if (isOneWay) {
            // One-way: a departure on or after timePot asks for confirmation; an earlier departure
            // searches as entered.
            if (nay && mDepartureDate.compareTo(timePot) >= 0) {
                showConfirmBookDialog(context.getString(R.string.flight_book_nay_checke_dialog1));
            } else {
                jumpOneWayTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);
            }
        } else {
            // Round trip with NAY: both dates on or after timePot confirm the code change, and a
            // departure before with a return after offers one-way instead. A later departure with
            // an earlier return cannot reach this point, because the earlier check rejects a
            // return before the departure.
            if (nay && mDepartureDate.compareTo(timePot) >= 0 && mReturnDate.compareTo(timePot) >= 0) {
                showConfirmBookDialog(context.getString(R.string.flight_book_nay_checke_dialog1));
            } else if (nay && mDepartureDate.compareTo(timePot) < 0 && mReturnDate.compareTo(timePot) >= 0) {
                showConfirmBookDialog2(context.getString(R.string.flight_book_nay_checke_dialog2));
            } else {
                jumpRoundTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);
            }
        }
    }

    /**
     * 出发城市的结果：city 不为空时用它（如查询历史），否则取 CityActivity 返回的 cityName、cityCode、cityCon
     */
    public void setResultDepartCity(Intent data, City city) {
        // A non-null city, as from the history list, takes precedence; otherwise the picker's
        // Intent extras are read.
        String name = city != null ? city.getName() : data.getStringExtra("cityName");
        String code = city != null ? city.getInfo4() : data.getStringExtra("cityCode");
        String con = city != null ? city.getInfo7() : data.getStringExtra("cityCon");
        // Results without a name or code are ignored, and the current city stays as it was.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            return;
        }
        mDepartureSite = name;
        mDepartureSiteCode = code;
        // A missing country counts as China, so such a city makes the route domestic if the other
        // end is domestic.
        mDepartureCon = TextUtils.isEmpty(con) ? CHINA : con;
        mTvDepartureSite.setText(mDepartureSite);
        changeConType();
        saveSites();
        // Only the departure code changes in the request; the other fields keep whatever earlier
        // handlers set.
        mFlightSearchRequest.setDepCityCode(mDepartureSiteCode);
        preSearchFlight();
    }

    /**
     * 到达城市的结果，同 setResultDepartCity
     */
    public void setResultArriveCity(Intent data, City city) {
        String name = city != null ? city.getName() : data.getStringExtra("cityName");
        String code = city != null ? city.getInfo4() : data.getStringExtra("cityCode");
        String con = city != null ? city.getInfo7() : data.getStringExtra("cityCon");
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            return;
        }
        mDestination = name;
        mDestinationCode = code;
        mDestinationCon = TextUtils.isEmpty(con) ? CHINA : con;
        mTvDestination.setText(mDestination);
        changeConType();
        saveSites();
        mFlightSearchRequest.setArrCityCode(mDestinationCode);
        preSearchFlight();
    }

    /**
     * 航空公司的结果：airlineCode、airlineName
     */
    public void setResultCompany(Intent data) {
        // Missing extras become the empty code and the default name, so clearing the airline shows
        // the default label again.
        mAirlineCode = data.getStringExtra("airlineCode");
        mAirlineName = data.getStringExtra("airlineName");
        if (mAirlineCode == null) {
            mAirlineCode = "";
        }
        if (TextUtils.isEmpty(mAirlineName)) {
            mAirlineName = DEFAULT_AIRLINE_NAME;
        }
        mTvAirlineCom.setText(mAirlineName);
        SharedPrefUtils.putString(getContext(), "airlineCode", mAirlineCode);
        SharedPrefUtils.putString(getContext(), "airlineName", mAirlineName);
        mFlightSearchRequest.setAirline(mAirlineCode);
        preSearchFlight();
    }

    /**
     * 显示查询历史（最近查询的航线），没有时隐藏
     */
    public void qryHistoryTicket() {
        List<TicketHistory> histories = loadHistory();
        // The list is reloaded from preferences on every call, so it reflects the latest save or
        // clear.
        mHistoryAdapter.setDatas(histories);
        mRvHistory.setVisibility(histories.isEmpty() ? GONE : VISIBLE);
    }

    private List<TicketHistory> loadHistory() {
        String json = SharedPrefUtils.getString(getContext(), KEY_TICKET_HISTORY, "");
        List<TicketHistory> histories = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // Malformed JSON is caught and treated as no history.
                histories = new Gson().fromJson(json, new TypeToken<List<TicketHistory>>() {
                }.getType());
            } catch (Exception e) {
                histories = null;
            }
        }
        List<TicketHistory> valid = new ArrayList<>();
        if (histories != null) {
            for (TicketHistory history : histories) {
                // Entries without both cities are dropped so getText and sameRoute can dereference
                // dep and arr.
                if (history != null && history.dep != null && history.arr != null) {
                    valid.add(history);
                }
            }
        }
        return valid;
    }

    /**
     * 把当前航线记到查询历史最前面（同一航线只留一条）
     */
    private void saveHistory() {
        TicketHistory current = new TicketHistory(toCity(mDepartureSite, mDepartureSiteCode, mDepartureCon),
                toCity(mDestination, mDestinationCode, mDestinationCon));
        // Example with six stored routes A to F: searching C saves C, A, B, D, E, F; searching a
        // new route G saves G, A, B, C, D, E and drops F.
        List<TicketHistory> histories = loadHistory();
        List<TicketHistory> saved = new ArrayList<>();
        saved.add(current);
        for (TicketHistory history : histories) {
            if (saved.size() >= MAX_HISTORY) {
                break;
            }
            if (!current.sameRoute(history)) {
                saved.add(history);
            }
        }
        // Re-reading after the write refreshes the visible list and its visibility.
        SharedPrefUtils.putString(getContext(), KEY_TICKET_HISTORY, new Gson().toJson(saved));
        qryHistoryTicket();
    }

    private void clearHistory() {
        SharedPrefUtils.removeString(getContext(), KEY_TICKET_HISTORY);
        qryHistoryTicket();
    }

    /**
     * Fills the same City fields that setResultDepartCity and setResultArriveCity read, so a
     * history entry restores name, code and country.
     */
    private static City toCity(String name, String code, String con) {
        City city = new City();
        city.setName(name);
        city.setInfo4(code);
        city.setInfo7(con);
        return city;
    }

    /**
     * 未登录时打开登录页，登录后宿主以 requestCode 回调对应的 click* 方法
     */
    private boolean checkLogin(int requestCode) {
        // A non-empty stored username counts as logged in.
        if (!TextUtils.isEmpty(SharedPrefUtils.getString(getContext(), "username", null))) {
            return true;
        }
        // Returns false so the caller stops; after login the host repeats the action through
        // requestCode.
        startForResult(new Intent(getActivity(), LoginActivity.class), requestCode);
        return false;
    }

    private Activity getActivity() {
        if (mActivity != null) {
            return mActivity;
        }
        Context context = getContext();
        // Unwraps nested ContextWrappers until it reaches an Activity, for a view inflated with a
        // wrapped context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * 首页在标签页宿主里时由宿主启动（结果经宿主转给首页），否则由首页自己启动
     */
    private void startForResult(Intent intent, int requestCode) {
        Activity activity = getActivity();
        // With a parent activity, results go to the parent, which has to pass them back by request
        // code.
        Activity host = activity.getParent() != null ? activity.getParent() : activity;
        host.startActivityForResult(intent, requestCode);
    }

    private DefaultMonthModel createMonthModel() {
        //可选今天起一年内
        String today = CalendarUtils.getToday();
        // The last selectable day is one year from today minus one day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String max = CalendarUtils.format(calendar.getTime());
        DefaultMonthModel monthModel = new DefaultMonthModel();
        monthModel.min = CalendarModel.getInstance(today);
        monthModel.max = CalendarModel.getInstance(max);
        monthModel.month = CalendarUtils.getMonthList(today, max);
        // Both dates are preselected, so the calendar opens on the current choice.
        monthModel.selectDate = mDepartureDate;
        monthModel.selectBackDate = mReturnDate;
        return monthModel;
    }

    private void showOneWayCalendar() {
        CalendarOneWayModel calendarOneWayModel = new CalendarOneWayModel();
        calendarOneWayModel.org = mDepartureSiteCode;
        calendarOneWayModel.dst = mDestinationCode;
        calendarOneWayModel.fromType = OneCalendarFragment.FROM_TICKET_BOOK;
        // The cast requires the host to be an AppCompatActivity.
        OneCalendarFragment.newInstance((AppCompatActivity) getActivity(), createMonthModel(), calendarOneWayModel, date -> {
            mDepartureDate = date;
            saveDepartureDate(date);
            //选定了出发日期之后，返回日期重新设为出发日期的两天后
            mReturnDate = CalendarUtils.addDays(date, 2);
            saveReturnDate(mReturnDate);
            showDates();
            mFlightSearchRequest.setDepDate(mDepartureDate);
            preSearchFlight();
        });
    }

    private void showRangeCalendar() {
        TicketQryModel ticketQryModel = new TicketQryModel();
        ticketQryModel.setDepartCityCode(mDepartureSiteCode);
        ticketQryModel.setArriveCityCode(mDestinationCode);
        // The range callback replaces both dates together, and both are sent in the request.
        DefaultRangeCalendarFragment.newInstance((AppCompatActivity) getActivity(), createMonthModel(), ticketQryModel, (startDate, endDate) -> {
            mDepartureDate = startDate;
            mReturnDate = endDate;
            saveDepartureDate(startDate);
            saveReturnDate(endDate);
            showDates();
            mFlightSearchRequest.setDepDate(mDepartureDate);
            mFlightSearchRequest.setArrDate(mReturnDate);
            preSearchFlight();
        });
    }

    private void saveSites() {
        Context context = getContext();
        SharedPrefUtils.putString(context, "departureSite", mDepartureSite);
        SharedPrefUtils.putString(context, "destination", mDestination);
        SharedPrefUtils.putString(context, "departureSiteCode", mDepartureSiteCode);
        SharedPrefUtils.putString(context, "destinationCode", mDestinationCode);
        SharedPrefUtils.putString(context, "mDepartureCon", mDepartureCon);
        SharedPrefUtils.putString(context, "mDestinationCon", mDestinationCon);
    }

    /**
     * 出发日期存为 firstDate（yyyy.MM.dd）、departureDate（yyyy-MM-dd）、departureWeek
     */
    private void saveDepartureDate(String date) {
        Context context = getContext();
        // Example: a departure stored with dashes gets its dots form under firstDate and its
        // weekday under departureWeek.
        SharedPrefUtils.putString(context, "firstDate", date.replace('-', '.'));
        SharedPrefUtils.putString(context, "departureDate", date);
        SharedPrefUtils.putString(context, "departureWeek", getWeek(date));
    }

    /**
     * 返程日期存为 lastDate（yyyy.MM.dd）、returnDate（yyyy-MM-dd）、returnWeek
     */
    private void saveReturnDate(String date) {
        Context context = getContext();
        SharedPrefUtils.putString(context, "lastDate", date.replace('-', '.'));
        SharedPrefUtils.putString(context, "returnDate", date);
        SharedPrefUtils.putString(context, "returnWeek", getWeek(date));
    }

    /**
     * yyyy-MM-dd 的星期，如“周三”
     */
    private static String getWeek(String date) {
        try {
            // Formats the weekday in Chinese with pattern "E", such as the short form in the
            // javadoc; unparsable input gives an empty string.
            return new SimpleDateFormat("E", Locale.CHINA).format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 条件变化时预查询，结果不用
     */
    private void preSearchFlight() {
        String url = GlobalConstants.PRE_SEARCH_FLIGHT();
        Context context = getContext();
        // Both tokens are read from preferences on each call and sent as headers; a missing one is
        // sent as an empty string.
        String deviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(context, "AccessToken", "");
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(mFlightSearchRequest))
                .build()
                .execute(new BeanCallBack<FlightSearchResultBean>() {
                    // Errors and responses are both ignored; nothing on the form depends on this
                    // request.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(FlightSearchResultBean response, int id) {
                    }
                });
    }

    /**
     * 提示对话框，确定后将NAY换成北京大兴(PKX)继续预定
     */
    private void showConfirmBookDialog(String mess) {
        final CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(mess);
        customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                // Replaces whichever end is NAY with PKX and its name for this search only; the
                // form fields keep NAY.
                if (isOneWay) {
                    if ("NAY".equals(mDepartureSiteCode)) {
                        jumpOneWayTo("PKX", mDestinationCode, "北京大兴", mDestination);
                    } else {
                        jumpOneWayTo(mDepartureSiteCode, "PKX", mDepartureSite, "北京大兴");
                    }
                } else {
                    if ("NAY".equals(mDepartureSiteCode)) {
                        jumpRoundTo("PKX", mDestinationCode, "北京大兴", mDestination);
                    } else if ("NAY".equals(mDestinationCode)) {
                        jumpRoundTo(mDepartureSiteCode, "PKX", mDepartureSite, "北京大兴");
                    }
                }
                // The dialog closes after the jump starts; cancel just closes it.
                customDialog.dismiss();
            }
        });
        customDialog.setRightOnclickListener("取消", new CustomDialog.onRightOnclickListener() {
            @Override
            public void onRightClick() {
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    /**
     * 提示对话框，确定后切换为单程
     */
    private void showConfirmBookDialog2(String mess) {
        // Offers only the confirm action.
        final CustomDialog customDialog = new CustomDialog(getActivity(), 0, 8);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(mess);
        customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                // Switching to one-way only changes the form; the user has to tap search again.
                setOneWay(true);
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }

    private void jumpOneWayTo(String depCode, String arrCode, String depSite, String arrSite) {
        // The preferences get the codes actually searched, which can differ from the form fields
        // after a NAY replacement, until the next saveSites call.
        saveJumpSites(depCode, arrCode, depSite, arrSite);
        Intent intent = new Intent(getActivity(), FlightListActivity.class);
        intent.putExtra("isOneWay", true);
        intent.putExtra("departureSite", depSite);
        intent.putExtra("destination", arrSite);
        intent.putExtra("depCityCode", depCode);
        intent.putExtra("arrCityCode", arrCode);
        intent.putExtra("depDate", mDepartureDate);
        intent.putExtra("airlineCode", mAirlineCode);
        // Both jumps open at trip index 0; the round trip also passes mReturnDate as arrDate.
        intent.putExtra("trip_index", 0);
        getActivity().startActivity(intent);
    }

    private void jumpRoundTo(String depCode, String arrCode, String depSite, String arrSite) {
        saveJumpSites(depCode, arrCode, depSite, arrSite);
        Intent intent = new Intent(getActivity(), FlightListActivity.class);
        intent.putExtra("isOneWay", false);
        intent.putExtra("departureSite", depSite);
        intent.putExtra("destination", arrSite);
        intent.putExtra("depCityCode", depCode);
        intent.putExtra("arrCityCode", arrCode);
        intent.putExtra("depDate", mDepartureDate);
        intent.putExtra("arrDate", mReturnDate);
        intent.putExtra("airlineCode", mAirlineCode);
        intent.putExtra("trip_index", 0);
        getActivity().startActivity(intent);
    }

    /**
     * 保存实际查询的出发地和目的地城市到sp
     */
    private void saveJumpSites(String depCode, String arrCode, String depSite, String arrSite) {
        // Only names and codes are written; the stored countries stay as saveSites left them.
        Context context = getContext();
        SharedPrefUtils.putString(context, "destination", arrSite);
        SharedPrefUtils.putString(context, "destinationCode", arrCode);
        SharedPrefUtils.putString(context, "departureSite", depSite);
        SharedPrefUtils.putString(context, "departureSiteCode", depCode);
    }

    /**
     * 一条查询历史：出发城市、到达城市（名称、三字码、国家）
     */
    static class TicketHistory {
        /**
         * Gson reads and writes these fields directly, and the no-argument constructor below is
         * used when reading.
         */
        City dep;
        City arr;

        TicketHistory() {
        }

        TicketHistory(City dep, City arr) {
            this.dep = dep;
            this.arr = arr;
        }

        String getText() {
            return dep.getName() + " - " + arr.getName();
        }

        /**
         * Compares only the codes and the direction, so A to B and B to A count as different
         * routes.
         */
        boolean sameRoute(TicketHistory other) {
            return TextUtils.equals(dep.getInfo4(), other.dep.getInfo4()) && TextUtils.equals(arr.getInfo4(), other.arr.getInfo4());
        }
    }

    /**
     * 交换按钮的图标：上下两个反向箭头
     */
    private static class ExchangeDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ExchangeDrawable(int color, float strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            // For a 100 px square: lines from x 15 to 85 at y 35 and 65, with 15 px heads at the
            // right end of the top line and the left end of the bottom line.
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            float left = b.left + w * 0.15f;
            float right = b.right - w * 0.15f;
            float top = b.top + h * 0.35f;
            float bottom = b.top + h * 0.65f;
            float head = w * 0.15f;
            //上面向右的箭头
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(right, top, right - head, top - head, paint);
            //下面向左的箭头
            canvas.drawLine(left, bottom, right, bottom, paint);
            canvas.drawLine(left, bottom, left + head, bottom + head, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only thin strokes are drawn and the rest of the bounds stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

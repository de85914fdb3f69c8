/*
 * Shows the domestic flights of one trip leg, either outbound (trip_index 0) or return (trip_index
 * 1). It queries PRE_SEARCH_FLIGHT or reuses a result handed over through DataHolder. Query
 * parameters come from the intent on the outbound page, and from SharedPrefUtils and the
 * preselected outbound flight on the return page. Date changes from the scroller or the calendar
 * rewrite them, persist the new dates and query again. Every redisplay goes through showList,
 * which filters the leg's flights against the filter sets, sorts them by mSortType and hands the
 * copy to the adapter. The sets change only on the popup's complete or clear buttons, so the
 * popup's checks and the sets can differ until then.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.evneto.libdatescroller.DateScroller;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.FlightResultListAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.databinding.ActivityFlightListBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.global.MyApplication;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.SensorsUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 国内航班列表。
 * 去程（trip_index=0）由 FlightReservationActivity / 首页查询表单 TicketQryView 打开，传入 isOneWay、departureSite、
 * destination、depCityCode、arrCityCode、depDate、arrDate（往返）、airlineCode，以 PRE_SEARCH_FLIGHT 查询
 * （返回 {trips:[{flights}]}，往返时 trips[1] 为返程）；
 * 返程（trip_index=1）由 FlightResultListAdapter / FlightMoreAdapter 在选定去程后打开，查询结果经
 * DataHolder("flight_result") 传入，去程航班在 MyApplication.getmPreSelectedFlight()。
 * 可用日期条或日历（CalendarActivity）换日期重新查询，按时间、价格排序，按时段、航司、舱位、机场、机型、共享筛选。
 */
public class FlightListActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_DATE = 1;//日历

    private ActivityFlightListBinding binding;
    private FlightResultListAdapter mAdapter;
    /**
     * Last accepted search result, null after a failed or unusable query. Trips are indexed by
     * leg, and only trips[mTripIndex] is shown on this page.
     */
    private FlightSearchResultBean mResult;
    /**
     * Reused across queries; queryFlight resets its fields from the current state before each
     * serialisation.
     */
    private final FlightSearchRequest mRequest = new FlightSearchRequest();

    private int mTripIndex;//0 去程 / 1 返程
    private boolean isOneWay;
    private String mDepartureSite;//出发城市
    private String mDestination;//到达城市
    private String mDepCityCode;
    private String mArrCityCode;
    private String mDepDate;//去程日期 yyyy-MM-dd
    private String mArrDate;//返程日期 yyyy-MM-dd
    private String mAirlineCode;

    /**
     * Set only by the two sort buttons; any other value sorts like 1.
     */
    private int mSortType = 1;//1 早到晚 / 2 晚到早 / 3 价格高到低 / 4 价格低到高
    /**
     * Active filters, where an empty set means no restriction. mTimeSlots holds FlightFilterPopup
     * slot codes and mAirlines two-character flight number prefixes. mCabins holds the label
     * fragments 经济, 公务 and 头等, and the airport and plane sets hold display names.
     */
    private final Set<String> mTimeSlots = new HashSet<>();
    private final Set<String> mAirlines = new HashSet<>();
    private final Set<String> mCabins = new HashSet<>();
    private final Set<String> mDepAirports = new HashSet<>();
    private final Set<String> mArrAirports = new HashSet<>();
    private final Set<String> mPlaneTypes = new HashSet<>();
    /**
     * When true, code-share flights are left out of the list.
     */
    private boolean mHideShared;

    private FlightFilterPopup filter;
    private LinearLayout ll_filter_plane_type;
    private CheckBox chb_freight_space_none, chb_freight_space_economy, chb_freight_space_business, chb_freight_space_first;
    private CheckBox cb_hide_shared;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding wraps the view already in the window rather than inflating a new one.
        binding = ActivityFlightListBinding.bind(findViewById(R.id.ll_flight_price));
        // initData must run before initView, because the title and date views read the cities and
        // dates it sets.
        initData();
        initView();
        // A return page launched with a usable DataHolder result shows it at once. Otherwise a
        // query is made, and that includes every outbound page, since mResult is still null there.
        if (mResult != null && mResult.getTrips() != null && mResult.getTrips().size() > mTripIndex) {
            showResult();
        } else {
            queryFlight();
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra means the outbound leg; a missing isOneWay means one way.
        mTripIndex = intent.getIntExtra("trip_index", 0);
        isOneWay = intent.getBooleanExtra("isOneWay", true);
        if (mTripIndex == 0) {
            mDepartureSite = intent.getStringExtra("departureSite");
            mDestination = intent.getStringExtra("destination");
            mDepCityCode = intent.getStringExtra("depCityCode");
            mArrCityCode = intent.getStringExtra("arrCityCode");
            mDepDate = intent.getStringExtra("depDate");
            mArrDate = intent.getStringExtra("arrDate");
            mAirlineCode = intent.getStringExtra("airlineCode");
        } else {
            //返程：查询条件为表单保存的往返查询，去程日期取已选的去程航班
            mDepartureSite = SharedPrefUtils.getString(this, "departureSite", "");
            mDestination = SharedPrefUtils.getString(this, "destination", "");
            mDepCityCode = SharedPrefUtils.getString(this, "departureSiteCode", "");
            mArrCityCode = SharedPrefUtils.getString(this, "destinationCode", "");
            String lastStartEnd = intent.getStringExtra("last_start_end_par");//去程的 到达&&出发
            // The pair is used only when a stored city code is missing, and it must split into
            // exactly two parts, arrival first; e.g. A&&B gives arrival A and departure B.
            if ((TextUtils.isEmpty(mDepCityCode) || TextUtils.isEmpty(mArrCityCode)) && !TextUtils.isEmpty(lastStartEnd)) {
                String[] ports = lastStartEnd.split("&&");
                if (ports.length == 2) {
                    mArrCityCode = ports[0];
                    mDepCityCode = ports[1];
                }
            }
            // The preselected outbound flight's own date takes precedence over the stored
            // departure date.
            FlightInfoBean preFlight = MyApplication.getInstance().getmPreSelectedFlight();
            mDepDate = preFlight != null ? preFlight.getDepDate() : SharedPrefUtils.getString(this, "departureDate", "");
            mArrDate = SharedPrefUtils.getString(this, "returnDate", "");
            // The result may be null or have too few trips; flightsOf then gives an empty list and
            // onCreate falls back to a query.
            mResult = (FlightSearchResultBean) DataHolder.getInstance().getData("flight_result");
            List<FlightInfoBean> backFlights = flightsOf(mResult);
            if (!backFlights.isEmpty()) {
                // The first return flight's date replaces the stored return date.
                mArrDate = backFlights.get(0).getDepDate();
            }
            mAirlineCode = SharedPrefUtils.getString(this, "airlineCode", "");
        }
        if (mAirlineCode == null) {
            mAirlineCode = "";
        }
        // Both dates go through DateUtil.formatDate before any of the yyyy-MM-dd parsing below.
        mDepDate = DateUtil.formatDate(mDepDate);
        mArrDate = DateUtil.formatDate(mArrDate);
        // A round trip with no return date gets the departure date plus two days.
        if (!isOneWay && TextUtils.isEmpty(mArrDate)) {
            mArrDate = addDays(mDepDate, 2);
        }
    }

    private void initView() {
        if (mTripIndex == 0) {
            // The outbound title runs from departure to destination and is prefixed 去程 only on
            // round trips; the return title swaps the cities.
            binding.tvFlightPriceTitle.setText((isOneWay ? "" : "去程 ") + mDepartureSite + " - " + mDestination);
        } else {
            binding.tvFlightPriceTitle.setText("返程 " + mDestination + " - " + mDepartureSite);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        // The strip with the outbound and return dates appears only on round trips.
        binding.wfLayout.setVisibility(isOneWay ? View.GONE : View.VISIBLE);
        updateDateViews();

        binding.dateScroller.setOnDateSelectedListener(new DateScroller.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar date) {
                // Scroller picks go through changeDate, which ignores the date already shown.
                changeDate(DateUtil.dateToStr(date.getTime()));
            }
        });
        binding.moreDateLayout.setOnClickListener(this);
        binding.sortTimeText.setOnClickListener(this);
        binding.sortPriceText.setOnClickListener(this);
        binding.filterText.setOnClickListener(this);
        binding.llOrderQueryError.setOnClickListener(this);
        // Both the retry panel and the empty text start hidden; showList and onError decide later
        // which one shows.
        binding.llOrderQueryError.setVisibility(View.GONE);

        //无数据时点击“刷新”重新查询
        FlightFilterPopup.setRefreshText(binding.emptyText, new Runnable() {
            @Override
            public void run() {
                queryFlight();
            }
        });
        binding.emptyText.setVisibility(View.GONE);
    }

    /**
     * 本页所选航段的日期（去程页为出发日期，返程页为返程日期）
     */
    private String currentDate() {
        return mTripIndex == 0 ? mDepDate : mArrDate;
    }

    private void updateDateViews() {
        binding.goFlightDate.setText("去程 " + DateUtil.getDateAndWeek(mDepDate));
        binding.backFlightDate.setText("返程 " + DateUtil.getDateAndWeek(mArrDate));
        // An unparseable date leaves the scroller on its previous selection.
        Date date = DateUtil.strToDate(currentDate(), "yyyy-MM-dd");
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            binding.dateScroller.setSelectedDate(calendar);
        }
    }

    /**
     * 换日期后重新查询
     */
    private void changeDate(String date) {
        // Empty input or the date already in use does nothing, which avoids a repeated query.
        if (TextUtils.isEmpty(date) || date.equals(currentDate())) {
            return;
        }
        if (mTripIndex == 0) {
            mDepDate = date;
            // Saved under the same keys the return page reads when it opens.
            saveDeparture();
            // isFitDate decides whether the stored return date still fits the new departure date.
            if (!isOneWay && !DateUtil.isFitDate(mDepDate, mArrDate)) {
                //返程日期早于新的出发日期时，返程改为出发日期的两天后
                mArrDate = addDays(mDepDate, 2);
                saveReturn();
            }
        } else {
            // The return page refuses a date that does not fit the outbound date, and puts the
            // scroller back on the old return date.
            if (!DateUtil.isFitDate(mDepDate, date)) {
                ToastUtil.showLong(this, getString(R.string.selected_date_error));
                updateDateViews();
                return;
            }
            mArrDate = date;
            saveReturn();
        }
        // Views refresh before the query, so the header shows the new dates while loading.
        updateDateViews();
        queryFlight();
    }

    private void saveDeparture() {
        Date date = DateUtil.strToDate(mDepDate, "yyyy-MM-dd");
        // The departure date is stored in three forms: dotted, yyyy-MM-dd and weekday.
        SharedPrefUtils.putString(this, "firstDate", new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date));
        SharedPrefUtils.putString(this, "departureDate", mDepDate);
        SharedPrefUtils.putString(this, "departureWeek", DateUtil.getWeek2(date));
    }

    private void saveReturn() {
        Date date = DateUtil.strToDate(mArrDate, "yyyy-MM-dd");
        // Mirrors saveDeparture for the return date keys.
        SharedPrefUtils.putString(this, "lastDate", new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date));
        SharedPrefUtils.putString(this, "returnDate", mArrDate);
        SharedPrefUtils.putString(this, "returnWeek", DateUtil.getWeek2(date));
    }

    private static String addDays(String date, int days) {
        Date d = DateUtil.strToDate(date, "yyyy-MM-dd");
        // An unparseable date is returned unchanged instead of shifted.
        if (d == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Calendar.add rolls into the next month or year, e.g. the 30th of a 30-day month plus 2
        // gives the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return DateUtil.dateToStr(calendar.getTime());
    }

    private SelectedDateRangeBean dateRangeBean() {
        SimpleDateFormat show = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        Date dep = DateUtil.strToDate(mDepDate, "yyyy-MM-dd");
        // A one-way search has no return date, so the departure date fills the return fields.
        String arrDate = TextUtils.isEmpty(mArrDate) ? mDepDate : mArrDate;
        Date arr = DateUtil.strToDate(arrDate, "yyyy-MM-dd");
        SelectedDateRangeBean bean = new SelectedDateRangeBean();
        bean.setFirstDate(dep == null ? "" : show.format(dep));
        bean.setDepartureDate(mDepDate);
        bean.setDepartureWeek(DateUtil.getWeek2(dep));
        bean.setLastDate(arr == null ? "" : show.format(arr));
        bean.setReturnDate(arrDate);
        bean.setReturnWeek(DateUtil.getWeek2(arr));
        // The display range is the two dotted dates on separate lines.
        bean.setSelectedDateRange(bean.getFirstDate() + "\n" + bean.getLastDate());
        bean.setMonth("");
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.more_date_layout://日历选日期
                Intent intent = new Intent(this, CalendarActivity.class);
                // Tells the calendar which end of the range this page edits.
                intent.putExtra("isDepartureDateForOneWay", mTripIndex == 0 ? CalendarActivity.TYPE_DEPARTURE : CalendarActivity.TYPE_RETURN);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedDateRangeBean", dateRangeBean());
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_DATE);
                break;
            case R.id.ll_order_query_error://网络错误，点击重试
                queryFlight();
                break;
            case R.id.sort_time_text://时间排序
                // A true result means the label flipped to night-to-morning, i.e. latest first
                // (type 2); otherwise earliest first (type 1).
                mSortType = FlightFilterPopup.toggleSort(binding.sortTimeText, R.string.txtv_str_from_morning_to_night,
                        R.string.txtv_str_from_night_to_morning) ? 2 : 1;
                // Resetting the other button to its neutral label makes its next press start from
                // its first order.
                binding.sortPriceText.setText(getString(R.string.sort_price));
                SensorsUtils.setTimeSortEvent(binding.sortTimeText.getText().toString());
                showList();
                break;
            case R.id.sort_price_text://价格排序
                // A true result means the label switched to low-to-high (type 4); otherwise
                // high-to-low (type 3).
                mSortType = FlightFilterPopup.toggleSort(binding.sortPriceText, R.string.txtv_str_from_high_to_low,
                        R.string.txtv_str_from_low_to_high) ? 4 : 3;
                binding.sortTimeText.setText(getString(R.string.sort_time));
                SensorsUtils.setPriceSortEvent(binding.sortPriceText.getText().toString());
                showList();
                break;
            case R.id.filter_text://筛选
                showPopUp(binding.filterText);
                break;
            case R.id.txtv_clear://清空筛选
                // The popup checks are cleared first, then the sets, so both the list and the next
                // fillFilters see no filter.
                clearFilterChecks();
                clearFilters();
                filter.dismiss();
                showList();
                break;
            case R.id.txtv_complete://完成筛选
                readFilterChecks();
                filter.dismiss();
                showList();
                // The toast shows only when flights exist but none pass the filters; an empty
                // result already shows the empty text.
                if (flightsOf(mResult).size() > 0 && mAdapter.getGroupCount() == 0) {
                    ToastUtil.showShort(this, "没有符合筛选条件的航班");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted calendar result that carries data changes the date, and the leg decides
        // which end of the returned range is used.
        if (requestCode == REQUEST_CODE_DATE && resultCode == RESULT_OK && data != null) {
            SelectedDateRangeBean bean = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
            if (bean != null) {
                changeDate(DateUtil.formatDate(mTripIndex == 0 ? bean.getDepartureDate() : bean.getReturnDate()));
            }
        }
    }

    // ------------------------------------------------------------------ 查询

    private void queryFlight() {
        final String url = GlobalConstants.PRE_SEARCH_FLIGHT();
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // S marks a one-way search and R a round trip; one-way requests carry a null return date.
        mRequest.setSegtype(isOneWay ? "S" : "R");
        mRequest.setDepCityCode(mDepCityCode);
        mRequest.setArrCityCode(mArrCityCode);
        mRequest.setDepDate(mDepDate);
        mRequest.setArrDate(isOneWay ? null : mArrDate);
        mRequest.setAirline(mAirlineCode);
        String reqJson = new Gson().toJson(mRequest);

        binding.llOrderQueryError.setVisibility(View.GONE);
        // Cancelling the loading dialog cancels the request by its url tag and redraws the list
        // from the previous result.
        showCancelLoading(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OkHttpUtils.getInstance().cancelTag(url);
                showList();
            }
        });
        SensorsUtils.setQueryFlightEvent(mDepartureSite, mDestination, mDepDate, mArrDate, mRequest.getSegtype(), "d",
                SharedPrefUtils.getString(this, "airlineName", ""));
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(reqJson)
                .tag(url)
                .build()
                .execute(new BeanCallBack<FlightSearchResultBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // Any error drops the previous result, so the list redrawn below shows no
                        // flights.
                        mResult = null;
                        ErrorMessage errorMessage = null;
                        try {
                            // The error body is expected as ErrorMessage JSON in the exception
                            // message; anything unparseable leaves errorMessage null.
                            errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Codes 1 or 2, or that exact message, send the user to log in again
                        // without redrawing the list.
                        if (errorMessage != null && ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                || "非法访问".equals(errorMessage.getMessage()))) {
                            reLogin(FlightListActivity.this);
                            return;
                        }
                        // A server message is shown as a toast before the list is redrawn. Any
                        // other error counts as a connection failure and shows the retry panel.
                        if (errorMessage != null && !TextUtils.isEmpty(errorMessage.getMessage())) {
                            ToastUtil.showLong(FlightListActivity.this, errorMessage.getMessage());
                            showList();
                        } else {
                            //网络连接失败
                            showList();
                            // showList has just shown the empty text, because mResult is null; it
                            // is hidden so that only the retry panel shows.
                            binding.emptyText.setVisibility(View.GONE);
                            binding.llOrderQueryError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(FlightSearchResultBean response, int id) {
                        dismissLoadingDialog();
                        // A response without a trip at mTripIndex counts as no result, e.g. a
                        // one-trip response on a return page.
                        if (response != null && response.getTrips() != null && response.getTrips().size() > mTripIndex) {
                            mResult = response;
                        } else {
                            mResult = null;
                        }
                        showResult();
                        SensorsUtils.setFlightListPageEvent(mDepDate, mRequest.getSegtype(), "d", !flightsOf(mResult).isEmpty());
                    }
                });
    }

    private void showResult() {
        // The adapter is created on the first result, even a null one. Later null results leave
        // its stored search result as is, while showList still passes it an empty list.
        if (mAdapter == null) {
            mAdapter = new FlightResultListAdapter(mResult, mTripIndex);
            binding.flightList.setAdapter(mAdapter);
        } else if (mResult != null) {
            mAdapter.updateSearchResult(mResult);
        }
        showList();
    }

    private List<FlightInfoBean> flightsOf(FlightSearchResultBean result) {
        // Any missing level gives a fresh empty list; otherwise the result's own list is returned,
        // and showList only reads it.
        if (result == null || result.getTrips() == null || result.getTrips().size() <= mTripIndex
                || result.getTrips().get(mTripIndex) == null || result.getTrips().get(mTripIndex).getFlights() == null) {
            return new ArrayList<>();
        }
        return result.getTrips().get(mTripIndex).getFlights();
    }

    /**
     * 按筛选条件和排序显示航班
     */
    private void showList() {
        List<FlightInfoBean> all = flightsOf(mResult);
        List<FlightInfoBean> list = new ArrayList<>();
        for (FlightInfoBean bean : all) {
            if (matches(bean)) {
                list.add(bean);
            }
        }
        // Only the filtered copy is sorted, so the order in the result itself is untouched.
        Collections.sort(list, new Comparator<FlightInfoBean>() {
            @Override
            public int compare(FlightInfoBean a, FlightInfoBean b) {
                switch (mSortType) {
                    case 2:
                        // Times compare as text of the date plus departure time, which orders
                        // correctly for zero-padded yyyy-MM-dd and HH:mm values.
                        return time(b).compareTo(time(a));
                    case 3:
                        // Descending by price. Flights without cabins price at Integer.MAX_VALUE,
                        // so they come first here and last in case 4; Integer.compare avoids
                        // overflow.
                        return Integer.compare(price(b), price(a));
                    case 4:
                        return Integer.compare(price(a), price(b));
                    default:
                        return time(a).compareTo(time(b));
                }
            }
        });
        if (mAdapter == null) {
            mAdapter = new FlightResultListAdapter(mResult, mTripIndex);
            binding.flightList.setAdapter(mAdapter);
        }
        // Groups are collapsed before the list is replaced, so expanded state does not carry over
        // to different flights at the same positions.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            binding.flightList.collapseGroup(i);
        }
        mAdapter.updateList(list);
        binding.llOrderQueryError.setVisibility(View.GONE);
        // The sort and filter bar hides only when the query itself returned nothing, not when
        // filters removed everything, so filters can still be cleared.
        binding.bottomLayout.setVisibility(all.isEmpty() ? View.GONE : View.VISIBLE);
        if (list.isEmpty()) {
            binding.flightList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.flightList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    private static String time(FlightInfoBean bean) {
        return bean.getDepDate() + " " + bean.getDeptime();
    }

    private static int price(FlightInfoBean bean) {
        if (bean.getCabins() == null || bean.getCabins().isEmpty()) {
            return Integer.MAX_VALUE;
        }
        // Only the first cabin's adult price is used, converted by AppUtil.stringToInt.
        return AppUtil.stringToInt(bean.getCabins().get(0).getAdultprice());
    }

    private static String airlineOf(FlightInfoBean bean) {
        String flightNo = bean.getFlightNo();
        // The airline code is the first two characters of the flight number, e.g. XX123 gives XX;
        // shorter or null numbers give an empty code.
        return flightNo != null && flightNo.length() >= 2 ? flightNo.substring(0, 2) : "";
    }

    private static boolean isShared(FlightInfoBean bean) {
        // The code-share flag counts as set for Y or true in any case; null or any other value
        // means not shared.
        return "Y".equalsIgnoreCase(bean.getCodeShare()) || "true".equalsIgnoreCase(bean.getCodeShare());
    }

    private boolean matches(FlightInfoBean bean) {
        // Each filter applies only when its set is non-empty, and a flight must pass all of them;
        // within a set, any one match is enough.
        if (!mTimeSlots.isEmpty() && !mTimeSlots.contains(FlightFilterPopup.timeSlot(bean.getDeptime()))) {
            return false;
        }
        if (!mAirlines.isEmpty() && !mAirlines.contains(airlineOf(bean))) {
            return false;
        }
        if (!mDepAirports.isEmpty() && !mDepAirports.contains(bean.getDepPortZhName())) {
            return false;
        }
        if (!mArrAirports.isEmpty() && !mArrAirports.contains(bean.getArrPortZhName())) {
            return false;
        }
        if (!mPlaneTypes.isEmpty() && !mPlaneTypes.contains(bean.getPlanezhname())) {
            return false;
        }
        if (mHideShared && isShared(bean)) {
            return false;
        }
        // The cabin check comes last because it returns true on the first cabin whose label
        // contains any chosen fragment, e.g. 经济 matches a label containing 经济舱. A flight with null
        // cabins fails.
        if (!mCabins.isEmpty()) {
            if (bean.getCabins() == null) {
                return false;
            }
            for (ClassInfoBean cabin : bean.getCabins()) {
                for (String label : mCabins) {
                    if (cabin.getLabel() != null && cabin.getLabel().contains(label)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    private void clearFilters() {
        mTimeSlots.clear();
        mAirlines.clear();
        mCabins.clear();
        mDepAirports.clear();
        mArrAirports.clear();
        mPlaneTypes.clear();
        mHideShared = false;
    }

    // ------------------------------------------------------------------ 筛选弹窗

    private void showPopUp(View showRootView) {
        // The popup and its page-specific views are built once and reused; its clear and complete
        // buttons call back into onClick.
        if (filter == null) {
            filter = new FlightFilterPopup(this, this);
            initPopView();
        }
        // Options are rebuilt from the current result on every open, so checks left unapplied from
        // an earlier open are lost.
        fillFilters();
        filter.show(showRootView);
    }

    private void initPopView() {
        ll_filter_plane_type = (LinearLayout) filter.find(R.id.ll_filter_plane_type);
        chb_freight_space_none = (CheckBox) filter.find(R.id.chb_freight_space_none);
        chb_freight_space_economy = (CheckBox) filter.find(R.id.chb_freight_space_economy);
        chb_freight_space_business = (CheckBox) filter.find(R.id.chb_freight_space_business);
        chb_freight_space_first = (CheckBox) filter.find(R.id.chb_freight_space_first);
        cb_hide_shared = (CheckBox) filter.find(R.id.cb_hide_shared);
        // Adds this page's cabin and plane-type sections to their own tabs.
        filter.addTab(R.id.rb_main_space, filter.find(R.id.ll_freight_space));
        filter.addTab(R.id.rb_plane_type, ll_filter_plane_type);
        //共享航班选项放在航司页
        filter.addTab(R.id.rb_main_fly_company, filter.find(R.id.ll_share_info));

        //国内航班：时段、航司、舱位、机场、机型、共享航班；没有直飞/中转和高端经济舱
        ((RadioButton) filter.find(R.id.rb_main_fly_company)).setVisibility(View.VISIBLE);
        ((RadioButton) filter.find(R.id.rb_main_space)).setVisibility(View.VISIBLE);
        ((RadioButton) filter.find(R.id.rb_plane_type)).setVisibility(View.VISIBLE);
        ((RadioButton) filter.find(R.id.rb_fly_type)).setVisibility(View.GONE);
        // Hidden sections and boxes are never read back here, so they cannot affect the list.
        filter.find(R.id.ll_fly_type).setVisibility(View.GONE);
        filter.find(R.id.chb_freight_space_premium_economy).setVisibility(View.GONE);

        //“不限”与具体舱位互斥
        CompoundButton.OnCheckedChangeListener spaceListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                // Checking a specific cabin re-enters with 不限 being unchecked, and that call
                // returns early, so there is no loop.
                if (buttonView == chb_freight_space_none) {
                    chb_freight_space_economy.setChecked(false);
                    chb_freight_space_business.setChecked(false);
                    chb_freight_space_first.setChecked(false);
                } else {
                    chb_freight_space_none.setChecked(false);
                }
            }
        };
        chb_freight_space_none.setOnCheckedChangeListener(spaceListener);
        chb_freight_space_economy.setOnCheckedChangeListener(spaceListener);
        chb_freight_space_business.setOnCheckedChangeListener(spaceListener);
        chb_freight_space_first.setOnCheckedChangeListener(spaceListener);
        // Shows the time sections and hides all others, including the sections registered just
        // above.
        filter.setFilterView(R.id.rb_main_fly_time);
    }

    /**
     * 以当前筛选条件勾选；航司、机场、机型选项取自当前查询结果
     */
    private void fillFilters() {
        // Airlines keep first-seen order, with their display names taken from
        // AppUtil.getFlightName.
        Map<String, String> airlines = new LinkedHashMap<>();
        List<String> depAirports = new ArrayList<>();
        List<String> arrAirports = new ArrayList<>();
        List<String> planeTypes = new ArrayList<>();
        for (FlightInfoBean bean : flightsOf(mResult)) {
            String airline = airlineOf(bean);
            if (!TextUtils.isEmpty(airline) && !airlines.containsKey(airline)) {
                airlines.put(airline, AppUtil.getFlightName(airline));
            }
            addOnce(depAirports, bean.getDepPortZhName());
            addOnce(arrAirports, bean.getArrPortZhName());
            addOnce(planeTypes, bean.getPlanezhname());
        }
        // Options whose value is in the current set are pre-checked. Set entries with no matching
        // flight get no box and are dropped on the next complete, since readFilterChecks rebuilds
        // the sets from the boxes.
        filter.fillAirlines(airlines, mAirlines);
        filter.fillAirports(depAirports, mDepAirports, arrAirports, mArrAirports);
        ll_filter_plane_type.removeAllViews();
        for (String plane : planeTypes) {
            // Plane rows reuse the airport row layout, so readFilterChecks finds their boxes by
            // cb_airport_item.
            ll_filter_plane_type.addView(filter.getItemCheckBox(ll_filter_plane_type, plane, "plane", mPlaneTypes.contains(plane)));
        }
        filter.fillTimes(mTimeSlots);
        // 不限 is checked exactly when mCabins is empty; the specific boxes set next agree with it
        // through spaceListener.
        chb_freight_space_none.setChecked(mCabins.isEmpty());
        chb_freight_space_economy.setChecked(mCabins.contains("经济"));
        chb_freight_space_business.setChecked(mCabins.contains("公务"));
        chb_freight_space_first.setChecked(mCabins.contains("头等"));
        cb_hide_shared.setChecked(mHideShared);
    }

    private static void addOnce(List<String> list, String value) {
        // Skips empty values and duplicates while keeping first-seen order.
        if (!TextUtils.isEmpty(value) && !list.contains(value)) {
            list.add(value);
        }
    }

    private void readFilterChecks() {
        // The sets are cleared first because the popup's read methods only add to them.
        clearFilters();
        // The display lists built alongside the sets are used only by the screening event at the
        // end.
        List<String> times = filter.readTimes(mTimeSlots);
        List<String> cabins = new ArrayList<>();
        // 不限 overrides any specific cabin boxes that are also checked.
        if (!chb_freight_space_none.isChecked()) {
            if (chb_freight_space_economy.isChecked()) {
                mCabins.add("经济");
                cabins.add("经济舱");
            }
            if (chb_freight_space_business.isChecked()) {
                mCabins.add("公务");
                cabins.add("公务舱");
            }
            if (chb_freight_space_first.isChecked()) {
                mCabins.add("头等");
                cabins.add("头等舱");
            }
        }
        List<String> airlineNames = filter.readAirlines(mAirlines);
        List<String> airports = filter.readAirports(mDepAirports, mArrAirports);
        List<String> planes = new ArrayList<>();
        for (int i = 0; i < ll_filter_plane_type.getChildCount(); i++) {
            CheckBox checkBox = ll_filter_plane_type.getChildAt(i).findViewById(R.id.cb_airport_item);
            if (checkBox.isChecked()) {
                mPlaneTypes.add(checkBox.getText().toString());
                planes.add(checkBox.getText().toString());
            }
        }
        mHideShared = cb_hide_shared.isChecked();
        SensorsUtils.setFlightScreeningEvent(times, airlineNames, cabins, airports, planes, mHideShared);
    }

    private void clearFilterChecks() {
        // With 不限 and every cabin unchecked, there is no cabin restriction.
        chb_freight_space_none.setChecked(false);
        chb_freight_space_economy.setChecked(false);
        chb_freight_space_business.setChecked(false);
        chb_freight_space_first.setChecked(false);
        cb_hide_shared.setChecked(false);
        // Time boxes are reset and the time tab selected. Airline, airport and plane boxes are
        // left as they are, but are rebuilt unchecked from the empty sets on the next open.
        filter.clear();
    }
}

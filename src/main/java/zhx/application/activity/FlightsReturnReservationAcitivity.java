/*
 * Lists return flights for a round trip once an outbound flight is chosen, by polling the flight
 * query and showing the latest non-empty result after filtering and sorting. onCreate reads the
 * outbound bean and query keys from the intent, builds the views and starts retrieveFlightData,
 * which schedules itself again after a server-given delay while its counter is below the
 * server-given count. Every change of data, sort or filter goes through showList, which rebuilds
 * mList from mAllList with matches and the comparator. mIsUserCancel is the shared stop flag:
 * clicks, the cancel dialog and onPause set it, pending polls check it, and onResume clears it to
 * restart an interrupted poll.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.adapter.FlightReturnAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.flight.DepartureFlightResponseV2;
import zhx.application.bean.flight.DesFlightResponse;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.AppUtil;
import zhx.application.util.DateUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 国际往返：选返程页面。
 * 由 FlightsTowardReservationAcitivity 打开，传入选定的去程 bean（FirstSegmentsBean）、key（去程 firstSegmentKey）、
 * conditionStr 和 mSelectedDateRangeBean；以 {firstSegmentKey, conditionStr, times} 轮询 QUERYFLIGHT 取返程列表
 * （DesFlightResponse），可排序、筛选；点选一条后进入 ChoosePositionsActivity 选舱位。
 * 视图由提交的 FlightsReturnReservationAcitivity_ViewBinding 绑定（llBottom、emptyText、airDateTimePlace、airReturn、
 * rlAirtickets，airReturn 点击调用 onViewClicked）。
 */
public class FlightsReturnReservationAcitivity extends BaseActivity implements View.OnClickListener {

    LinearLayout llBottom;
    TextView emptyText;
    TextView airDateTimePlace;
    TextView airReturn;
    RelativeLayout rlAirtickets;

    private RecyclerView recycler_view;
    private TextView mTxtv_morning_night;
    private TextView mTxtv_price_sorted;
    private TextView mTxtv_more_screening;
    private TextView mTxtvTitle;
    private FlightReturnAdapter mAdapter;

    private DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean mTowardBean;//选定的去程
    /**
     * Key of the chosen outbound leg; sent with every poll and passed on to seat selection
     * together with the return flight's own key.
     */
    private String mFirstSegmentKey;
    private String mConditionStr;
    private SelectedDateRangeBean mSelectedDateRangeBean;

    /**
     * Replaced outright by each reply that contains flights, never merged, so it always holds one
     * reply's flights.
     */
    private List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> mAllList = new ArrayList<>();//返程全部数据
    private List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> mList = new ArrayList<>();//筛选、排序后显示的数据

    private String sortType = "1";//"1" 早到晚 / "2" 晚到早 / "3" 价格高到低 / "4" 价格低到高
    private String mDot = "2";//"0" 直飞 / "1" 中转 / "2" 不限
    private final Set<String> mTimeSlots = new HashSet<>();//MORNING,NOON,AFTER,EVENING,DAYBREAK
    /**
     * Airline codes of the first flight in a return leg; an empty set turns the airline filter
     * off.
     */
    private final Set<String> mAirlines = new HashSet<>();
    /**
     * Compared with the return leg's depCity, as mArrAirports is with its arrCity; empty means any
     * airport.
     */
    private final Set<String> mDepAirports = new HashSet<>();
    private final Set<String> mArrAirports = new HashSet<>();

    private FlightFilterPopup filter;
    private CheckBox chb_fly_z0, chb_fly_z1, chb_fly_z2;

    private boolean mIsUserCancel;//用户是否取消
    /**
     * Sent as "times" in each request and compared with the reply's count to decide whether
     * another round follows.
     */
    private int mCurrentCount = 0;//当前请求的次数
    private boolean mPausedPolling;//因页面暂停而停止查询
    /**
     * Lets onResume continue from the current counter instead of starting over at zero.
     */
    private boolean mPollStopped;//查询未完成即被停止

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_return_reservation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTowardBean = (DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean) getIntent().getSerializableExtra("bean");
        mFirstSegmentKey = getIntent().getStringExtra("key");
        mConditionStr = getIntent().getStringExtra("conditionStr");
        mSelectedDateRangeBean = (SelectedDateRangeBean) getIntent().getSerializableExtra("mSelectedDateRangeBean");
        initView();
        initRefreshView();
        // true shows the cancellable loading dialog and restarts the poll counter at zero.
        retrieveFlightData(true);
    }

    private void initView() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        mTxtv_morning_night = (TextView) findViewById(R.id.txtv_morning_night);
        mTxtv_price_sorted = (TextView) findViewById(R.id.txtv_price_sorted);
        mTxtv_more_screening = (TextView) findViewById(R.id.txtv_more_screening);
        mTxtvTitle = (TextView) findViewById(R.id.txtv_supplier_title);
        mTxtv_morning_night.setOnClickListener(this);
        mTxtv_price_sorted.setOnClickListener(this);
        mTxtv_more_screening.setOnClickListener(this);
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }

        String departureSite = SharedPrefUtils.getString(this, "departureSite", "");
        String destination = SharedPrefUtils.getString(this, "destination", "");
        // The return title puts the saved destination first and the departure site second, since
        // the return leg flies back.
        mTxtvTitle.setText("选返程 " + destination + " - " + departureSite);

        //已选去程
        if (mTowardBean != null && mTowardBean.getFirstSegment() != null) {
            DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean segment = mTowardBean.getFirstSegment();
            // All flight numbers of the outbound leg are joined with "/", so a leg with two
            // connecting flights shows both numbers in the summary.
            StringBuilder flightNos = new StringBuilder();
            if (segment.getFlightVOs() != null) {
                for (DepartureFlightResponseV2.FlightInfoBean.FirstSegmentsBean.FirstSegmentBean.FlightVOsBean vo : segment.getFlightVOs()) {
                    if (flightNos.length() > 0) {
                        flightNos.append("/");
                    }
                    flightNos.append(vo.getFlightNumber());
                }
            }
            airDateTimePlace.setText("去程 " + DateUtil.getDateAndWeek(segment.getDepDate()) + " " + segment.getDepTime() + " "
                    + AppUtil.replaceCity(segment.getDepCity()) + " - " + AppUtil.replaceCity(segment.getArrCity()) + " " + flightNos);
        }
        airReturn.setText("重选去程");

        mAdapter = new FlightReturnAdapter();
        mAdapter.setOnItemClickListener((holder, bean, i) -> {
            // With the flag already true, the onPause that follows does not set mPausedPolling, so
            // polling stays stopped when the user comes back from seat selection.
            mIsUserCancel = true;//点选返程，停止查询
            Intent intent = new Intent(this, ChoosePositionsActivity.class);
            intent.putExtra("flightsBean1", bean);
            intent.putExtra("firstSegmentKey", mFirstSegmentKey);
            intent.putExtra("flightsKey", bean.getFlightsKey());
            intent.putExtra("conditionStr", mConditionStr);
            intent.putExtra("mSelectedDateRangeBean", mSelectedDateRangeBean);
            startActivity(intent);
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
    }

    private void initRefreshView() {
        FlightFilterPopup.setRefreshText(emptyText, new Runnable() {
            @Override
            public void run() {
                // Clearing mIsUserCancel is needed here; a cancel left over from earlier would
                // otherwise stop the new poll after its first reply.
                mCurrentCount = 0;
                mIsUserCancel = false;
                retrieveFlightData(true);
            }
        });
    }

    /**
     * 重选去程
     */
    public void onViewClicked() {
        // Marks polling as cancelled so a delayed step scheduled before finish issues no further
        // request.
        mIsUserCancel = true;
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                mIsUserCancel = true;
                // Every request in retrieveFlightData is tagged with this URL, so cancelling the
                // tag drops the one still in flight.
                OkHttpUtils.getInstance().cancelTag(GlobalConstants.QUERYFLIGHT());
                finish();
                break;
            case R.id.im_title_myHome:
                // Only stops polling; this activity is not finished and stays behind MainActivity.
                mIsUserCancel = true;
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.txtv_morning_night://晨-夜
                // toggleSort's result picks the time order, true giving "2" (late to early) and
                // false "1"; the price label is reset so only one button shows a direction.
                sortType = FlightFilterPopup.toggleSort(mTxtv_morning_night, R.string.txtv_str_from_morning_to_night,
                        R.string.txtv_str_from_night_to_morning) ? "2" : "1";
                mTxtv_price_sorted.setText(getString(R.string.sort_price));
                showList();
                break;
            case R.id.txtv_price_sorted://价格
                // Here true gives "4" (price low to high) and false "3"; the time label is reset
                // in the same way.
                sortType = FlightFilterPopup.toggleSort(mTxtv_price_sorted, R.string.txtv_str_from_high_to_low,
                        R.string.txtv_str_from_low_to_high) ? "4" : "3";
                mTxtv_morning_night.setText(getString(R.string.sort_time));
                showList();
                break;
            case R.id.txtv_more_screening://筛选
                showPopUp(mTxtv_more_screening);
                break;
            case R.id.txtv_clear://清空筛选
                // Clear resets the sort as well as every filter, so the list goes back to
                // early-to-late with every flight that has a return leg.
                clearFilterChecks();
                mTimeSlots.clear();
                mAirlines.clear();
                mDepAirports.clear();
                mArrAirports.clear();
                mDot = "2";
                sortType = "1";
                mTxtv_morning_night.setText(getString(R.string.sort_time));
                mTxtv_price_sorted.setText(getString(R.string.sort_price));
                filter.dismiss();
                showList();
                break;
            case R.id.txtv_complete://完成筛选
                // Only here are the popup's checks copied into the filter fields, and the list is
                // rebuilt with them at once.
                readFilterChecks();
                filter.dismiss();
                showList();
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ 查询

    private void retrieveFlightData(boolean isShowLoading) {
        // One poll step posts {firstSegmentKey, conditionStr, times} as JSON with the stored
        // tokens, and onResponse decides on the next step. If every reply reports count 3,
        // requests go out with times 0, 1, 2 and 3, and the reply to times 3 ends polling because
        // 3 < 3 is false.
        final String url = GlobalConstants.QUERYFLIGHT();
        String DeviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        // Cleared at the start of each step; it becomes true again only when a step is skipped or
        // polling ends early under a cancel.
        mPollStopped = false;
        if (isShowLoading) {
            // A visible load is a fresh query, so the counter restarts; background steps pass
            // false and keep it, so times keeps rising.
            mCurrentCount = 0;
            showCancelLoading(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling keeps the flights that have already arrived and shows them
                    // through showList instead of leaving an empty page.
                    mIsUserCancel = true;
                    dialog.dismiss();
                    OkHttpUtils.getInstance().cancelTag(url);
                    showList();
                }
            });
        }
        // LinkedHashMap writes the keys into the JSON body in insertion order.
        Map<String, String> request = new LinkedHashMap<>();
        request.put("firstSegmentKey", mFirstSegmentKey);
        request.put("conditionStr", mConditionStr);
        request.put("times", String.valueOf(mCurrentCount));
        String content = new Gson().toJson(request);
        // The URL also serves as the request tag, so the back button and the cancel dialog can
        // both abort it with cancelTag(url).
        OkHttpUtils.postString().url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content).tag(url)
                .build()
                .execute(new BeanCallBack<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        try {
                            String message = e.getMessage();
                            // An error whose message contains the duplicate-request text is
                            // ignored completely: no toast and no list refresh.
                            if (!TextUtils.isEmpty(message) && message.contains("重复请求")) {
                                return;
                            }
                            // The exception message is read as an ErrorMessage JSON body; if it is
                            // not JSON, Gson throws and the catch still lets showList run below.
                            ErrorMessage errorMessage = new Gson().fromJson(message, ErrorMessage.class);
                            if (errorMessage != null) {
                                // Codes "1" or "2", or the illegal-access message, send the user
                                // to log in again with flag 13 and skip the list refresh.
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                        || "非法访问".equals(errorMessage.getMessage())) {
                                    reLogin4(FlightsReturnReservationAcitivity.this, 13);
                                    return;
                                }
                                if (!TextUtils.isEmpty(errorMessage.getMessage())) {
                                    ToastUtil.showLong(FlightsReturnReservationAcitivity.this, errorMessage.getMessage());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        showList();
                    }

                    @Override
                    public void onResponse(String body, int id) {
                        // The body is parsed twice: once into the typed response for the flights,
                        // once into a plain map for the polling fields time and count.
                        DesFlightResponse response = JsonUtil.deserialize(body, DesFlightResponse.class);
                        Map<String, Object> answer = JsonUtil.map(body);
                        int count = 0;
                        if (answer != null) {
                            String time = valueOf(answer.get("time"));
                            if (!TextUtils.isEmpty(time)) {
                                // time becomes the postDelayed delay in milliseconds before the
                                // next step; it is stored globally and parsed as a double, so both
                                // "500" and "500.0" work.
                                GlobalConstants.DURATION_TIME = (int) Double.parseDouble(time);
                            }
                            String countStr = valueOf(answer.get("count"));
                            if (!TextUtils.isEmpty(countStr)) {
                                // A missing or empty count leaves 0, which ends polling after this
                                // reply.
                                count = (int) Double.parseDouble(countStr);
                            }
                        }
                        List<DesFlightResponse.FirstSegmentBeanX.FlightsBean> flights = null;
                        if (response != null && response.getFirstSegment() != null) {
                            flights = response.getFirstSegment().getFlights();
                        }
                        boolean hasData = flights != null && !flights.isEmpty();
                        if (hasData) {
                            // A reply without flights keeps the previous list, so a later round
                            // cannot blank out flights already shown.
                            mAllList = flights;
                        }
                        // Go on only while rounds remain and nothing has cancelled; the counter
                        // rises before scheduling so the next request carries the next times
                        // value.
                        if (mCurrentCount < count && !mIsUserCancel) {
                            //继续轮询
                            mCurrentCount++;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is checked again when the delay ends because the
                                    // user may have left, paused or picked a flight meanwhile; the
                                    // skipped step is recorded for onResume.
                                    if (!mIsUserCancel) {
                                        retrieveFlightData(false);
                                    } else {
                                        mPollStopped = true;
                                    }
                                }
                            }, GlobalConstants.DURATION_TIME);
                            // While polling goes on, the dialog stays up until some reply has
                            // flights; after that each non-empty reply refreshes the list.
                            if (hasData) {
                                dismissLoadingDialog();
                                showList();
                            }
                        } else {
                            // Ending here with the counter still below count means a cancel cut
                            // polling short, so onResume may resume it; a normal end leaves this
                            // false.
                            mPollStopped = mCurrentCount < count;
                            dismissLoadingDialog();
                            showList();
                        }
                    }
                });
    }

    /**
     * Numbers from the parsed map may arrive as Double and are cut to long, so 3.0 becomes "3";
     * null stays null, which the callers treat as empty through TextUtils.isEmpty.
     */
    private static String valueOf(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof Double) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    /**
     * Clears cookies and the stored login values, opens LoginActivity with the flag and queryType
     * "R" as extras, then finishes the given activity; the login screen is started from this
     * activity, not from the one passed in.
     */
    void reLogin4(final Activity activity, final int flag) {
        clearCookies();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("targetActivity", flag);
        intent.putExtra("queryType", "R");
        startActivity(intent);
        SharedPrefUtils.removeString(mContext, "username");
        SharedPrefUtils.removeString(mContext, "AccessToken");
        SharedPrefUtils.removeString(mContext, "limit_key");
        activity.finish();
    }

    // ------------------------------------------------------------------ 排序、筛选、显示

    private void showList() {
        // A fresh list is built each time instead of narrowing mList, so filters never stack and
        // clearing one brings flights back from mAllList.
        mList = new ArrayList<>();
        for (DesFlightResponse.FirstSegmentBeanX.FlightsBean bean : mAllList) {
            if (matches(bean)) {
                mList.add(bean);
            }
        }
        // "3" sorts price descending, "4" ascending, "2" departure descending and anything else
        // ascending. Departure is compared as the text "date time", so order follows text order; a
        // price that cannot be read counts as Double.MAX_VALUE, last when ascending and first when
        // descending.
        Collections.sort(mList, new Comparator<DesFlightResponse.FirstSegmentBeanX.FlightsBean>() {
            @Override
            public int compare(DesFlightResponse.FirstSegmentBeanX.FlightsBean a, DesFlightResponse.FirstSegmentBeanX.FlightsBean b) {
                if ("3".equals(sortType)) {
                    return Double.compare(price(b), price(a));
                } else if ("4".equals(sortType)) {
                    return Double.compare(price(a), price(b));
                } else if ("2".equals(sortType)) {
                    return depTime(b).compareTo(depTime(a));
                }
                return depTime(a).compareTo(depTime(b));
            }
        });
        mAdapter.setDatas(mList);
        if (mList.isEmpty()) {
            recycler_view.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            // When filters hide every flight but data exists, the bottom bar stays visible so the
            // filter can still be changed; with no data at all it becomes INVISIBLE and keeps its
            // space.
            llBottom.setVisibility(mAllList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        } else {
            recycler_view.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The return leg is the second entry of segments; beans with fewer than two segments have
     * none, and null is returned.
     */
    private static DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean returnSegment(DesFlightResponse.FirstSegmentBeanX.FlightsBean bean) {
        return bean.getSegments() != null && bean.getSegments().size() > 1 ? bean.getSegments().get(1) : null;
    }

    private static String depTime(DesFlightResponse.FirstSegmentBeanX.FlightsBean bean) {
        DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segment = returnSegment(bean);
        // Empty text for beans without a return leg; matches has already removed those before
        // sorting.
        return segment == null ? "" : segment.getDepDate() + " " + segment.getDepTime();
    }

    private static double price(DesFlightResponse.FirstSegmentBeanX.FlightsBean bean) {
        try {
            // Uses gpPrice of the first price; a missing or empty list, a null price or
            // non-numeric text all land in the catch.
            return Double.parseDouble(bean.getPrices().get(0).getGpPrice());
        } catch (Exception e) {
            return Double.MAX_VALUE;
        }
    }

    /**
     * Applies each active filter to the return leg; an empty set turns that filter off, and so
     * does mDot "2" for direct/transit. With mDot "0", a leg whose transMark is "1" is rejected at
     * once.
     */
    private boolean matches(DesFlightResponse.FirstSegmentBeanX.FlightsBean bean) {
        DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segment = returnSegment(bean);
        if (segment == null) {
            return false;
        }
        boolean transit = "1".equals(segment.getTransMark());
        // && binds tighter than ||, so this means direct-only with a transit leg, or transit-only
        // with a direct leg.
        if ("0".equals(mDot) && transit || "1".equals(mDot) && !transit) {
            return false;
        }
        if (!mTimeSlots.isEmpty() && !mTimeSlots.contains(FlightFilterPopup.timeSlot(segment.getDepTime()))) {
            return false;
        }
        if (!mAirlines.isEmpty()) {
            // Only the first flight's airline counts; a leg with no flights gets "" and passes
            // only if "" is in the set.
            String airline = segment.getFlightVOs() == null || segment.getFlightVOs().isEmpty() ? "" : segment.getFlightVOs().get(0).getAirlineCode();
            if (!mAirlines.contains(airline)) {
                return false;
            }
        }
        if (!mDepAirports.isEmpty() && !mDepAirports.contains(segment.getDepCity())) {
            return false;
        }
        return mArrAirports.isEmpty() || mArrAirports.contains(segment.getArrCity());
    }

    /**
     * The popup and its fixed setup are made once; the airline and airport options are refilled on
     * every open because mAllList can change while polling.
     */
    private void showPopUp(View showRootView) {
        if (filter == null) {
            filter = new FlightFilterPopup(this, this);
            initPopView();
        }
        fillDynamicFilters();
        filter.show(showRootView);
    }

    private void initPopView() {
        chb_fly_z0 = (CheckBox) filter.find(R.id.chb_fly_z0);
        chb_fly_z1 = (CheckBox) filter.find(R.id.chb_fly_z1);
        chb_fly_z2 = (CheckBox) filter.find(R.id.chb_fly_z2);
        filter.addTab(R.id.rb_fly_type, filter.find(R.id.ll_fly_type));

        //返程可按时间、航司、直飞/中转、机场筛选
        ((RadioButton) filter.find(R.id.rb_main_fly_company)).setVisibility(View.VISIBLE);
        ((RadioButton) filter.find(R.id.rb_fly_type)).setVisibility(View.VISIBLE);
        ((RadioButton) filter.find(R.id.rb_main_space)).setVisibility(View.GONE);
        // hideIfPresent covers views that may be missing from the popup layout; the find call
        // below has no null check, so ll_freight_space must exist.
        hideIfPresent(R.id.rb_plane_type);
        hideIfPresent(R.id.ll_filter_plane_type);
        hideIfPresent(R.id.ll_share_info);
        filter.find(R.id.ll_freight_space).setVisibility(View.GONE);

        //直飞、中转、不限三选一
        CompoundButton.OnCheckedChangeListener dotListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returning on uncheck stops the recursion: the setChecked(false) calls below
                // re-enter this listener and end here.
                if (!isChecked) {
                    return;
                }
                if (buttonView != chb_fly_z0) {
                    chb_fly_z0.setChecked(false);
                }
                if (buttonView != chb_fly_z1) {
                    chb_fly_z1.setChecked(false);
                }
                if (buttonView != chb_fly_z2) {
                    chb_fly_z2.setChecked(false);
                }
            }
        };
        // With one listener on all three boxes, at most one stays checked; unchecking the checked
        // box leaves none checked, which readFilterChecks treats as "2".
        chb_fly_z0.setOnCheckedChangeListener(dotListener);
        chb_fly_z1.setOnCheckedChangeListener(dotListener);
        chb_fly_z2.setOnCheckedChangeListener(dotListener);
        filter.setFilterView(R.id.rb_main_fly_time);
    }

    private void hideIfPresent(int id) {
        View view = filter.find(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 航司与机场选项取自当前的返程数据
     */
    private void fillDynamicFilters() {
        // The map and the contains checks keep first-seen order and drop duplicates; an airline
        // code seen again keeps its first name.
        Map<String, String> airlines = new LinkedHashMap<>();
        List<String> depAirports = new ArrayList<>();
        List<String> arrAirports = new ArrayList<>();
        for (DesFlightResponse.FirstSegmentBeanX.FlightsBean bean : mAllList) {
            DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean segment = returnSegment(bean);
            if (segment == null) {
                continue;
            }
            if (segment.getFlightVOs() != null && !segment.getFlightVOs().isEmpty()) {
                DesFlightResponse.FirstSegmentBeanX.FlightsBean.SegmentsBean.FlightVOSBeanX vo = segment.getFlightVOs().get(0);
                if (!airlines.containsKey(vo.getAirlineCode())) {
                    airlines.put(vo.getAirlineCode(), vo.getAirlineName());
                }
            }
            if (!depAirports.contains(segment.getDepCity())) {
                depAirports.add(segment.getDepCity());
            }
            if (!arrAirports.contains(segment.getArrCity())) {
                arrAirports.add(segment.getArrCity());
            }
        }
        // Options come from every loaded flight, not the filtered list, so choices stay available
        // after filtering; the current selection sets are passed along with them.
        filter.fillAirlines(airlines, mAirlines);
        filter.fillAirports(depAirports, mDepAirports, arrAirports, mArrAirports);
        // The boxes are reset from mDot on every open, discarding checks made in a popup that was
        // closed without Complete.
        chb_fly_z0.setChecked("0".equals(mDot));
        chb_fly_z1.setChecked("1".equals(mDot));
        chb_fly_z2.setChecked("2".equals(mDot));
        filter.fillTimes(mTimeSlots);
    }

    private void readFilterChecks() {
        mTimeSlots.clear();
        filter.readTimes(mTimeSlots);
        // z0 takes priority over z1, and no checked box gives "2".
        mDot = chb_fly_z0.isChecked() ? "0" : chb_fly_z1.isChecked() ? "1" : "2";
        mAirlines.clear();
        filter.readAirlines(mAirlines);
        mDepAirports.clear();
        mArrAirports.clear();
        filter.readAirports(mDepAirports, mArrAirports);
    }

    private void clearFilterChecks() {
        // Leaves all three boxes unchecked; the caller sets mDot to "2" itself.
        chb_fly_z0.setChecked(false);
        chb_fly_z1.setChecked(false);
        chb_fly_z2.setChecked(false);
        filter.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a pause that interrupts live polling is marked; if a user action already stopped
        // it, onResume will not restart it. Either way the flag is set so pending delayed steps
        // stop.
        if (!mIsUserCancel) {
            mPausedPolling = true;
        }
        mIsUserCancel = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a pause-interrupted poll is resumed, and a new request is sent only if a step was
        // skipped or cut short; a reply still in flight just continues once the flag is cleared.
        if (mPausedPolling) {
            mPausedPolling = false;
            mIsUserCancel = false;
            if (mPollStopped) {
                mPollStopped = false;
                retrieveFlightData(false);
            }
        }
    }
}

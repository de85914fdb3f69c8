/*
 * Collects an international or regional flight query and launches the result page, saving the
 * choices in SharedPreferences first. initData restores the last cities (PEK when none is stored)
 * and picks a departure date, and initView wires the clicks and paints the fields. onClick sends
 * city and date picking to CityActivity and CalendarActivity through startActivityForResult.
 * onActivityResult copies each choice back into the fields and repaints them, and search validates
 * the fields, saves them and starts FlightsTowardReservationAcitivity. An empty return date is
 * what makes a query one-way.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.databinding.ActivityIntlFlightRecBinding;
import zhx.application.util.DateUtil;
import zhx.application.util.MutiClickInUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 国际航班推荐：国际/地区航线的查询入口（首页“国际航线”、国际航班无结果时的“国际航班推荐”、快捷登录后打开）。
 * 选出发/到达城市（CityActivity 国际城市）、出发日期和可选的返程日期（CalendarActivity，清空返程日期即为单程），
 * 查询时把所选内容存入 SharedPreferences（departureSite、destination、departureSiteCode、destinationCode、
 * mDepartureCon、mDestinationCon、firstDate、departureDate、departureWeek、lastDate、returnDate、returnWeek），
 * 再打开 FlightsTowardReservationAcitivity（queryType "S" 单程 / "R" 往返），它从那里读取查询条件。
 */
public class IntlFlightRecActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes only need to be distinct, since onActivityResult tells the results apart by
     * them.
     */
    private static final int REQUEST_CODE_DEPARTURE_SITE = 0;//出发城市
    private static final int REQUEST_CODE_DESTINATION = 1;//到达城市
    private static final int REQUEST_CODE_DEPARTURE_DATE = 2;//出发日期
    private static final int REQUEST_CODE_RETURN_DATE = 4;//返程日期
    /**
     * Country value from the city picker; a route with both ends in this country is rejected as
     * domestic.
     */
    private static final String CHINA = "China";

    protected ActivityIntlFlightRecBinding binding;
    private String mDepartureSite;
    private String mDestination;
    private String mDepartureSiteCode;
    private String mDestinationCode;
    private String mDepartureCon;
    private String mDestinationCon;
    private String mDepartureDate;//yyyy-MM-dd
    private String mReturnDate;//yyyy-MM-dd，为空时是单程

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intl_flight_rec;
    }

    /**
     * @return 页面标题
     */
    protected String getTitleText() {
        // Subclasses override this to change only the heading.
        return "国际航班推荐";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIntlFlightRecBinding.bind(findViewById(R.id.ll_intl_flight_rec));
        // initData must run before initView, because showSites and showDates paint from the fields
        // it sets.
        initData();
        initView();
    }

    private void initData() {
        // Each value falls back to an empty string when the key was never stored.
        mDepartureSite = SharedPrefUtils.getString(this, "departureSite", "");
        mDestination = SharedPrefUtils.getString(this, "destination", "");
        mDepartureSiteCode = SharedPrefUtils.getString(this, "departureSiteCode", "");
        mDestinationCode = SharedPrefUtils.getString(this, "destinationCode", "");
        mDepartureCon = SharedPrefUtils.getString(this, "mDepartureCon", "");
        mDestinationCon = SharedPrefUtils.getString(this, "mDestinationCon", "");
        // With no stored departure code, the name, code and country are reset together so the
        // three stay consistent.
        if (TextUtils.isEmpty(mDepartureSiteCode)) {
            mDepartureSite = "北京首都";
            mDepartureSiteCode = "PEK";
            mDepartureCon = CHINA;
        }
        // The country fields default to China when absent, so an unset side counts as domestic in
        // the check in search.
        if (TextUtils.isEmpty(mDepartureCon)) {
            mDepartureCon = CHINA;
        }
        if (TextUtils.isEmpty(mDestinationCon)) {
            mDestinationCon = CHINA;
        }
        //出发日期：上次选的日期（不早于今天），默认明天
        String departureDate = DateUtil.formatDate(SharedPrefUtils.getString(this, "departureDate", ""));
        if (!TextUtils.isEmpty(departureDate) && DateUtil.compareDate(DateUtil.getToday(), departureDate)) {
            mDepartureDate = departureDate;
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls over month and year ends, so the last day of a month gives the
            // first day of the next.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            mDepartureDate = DateUtil.dateToStr(calendar.getTime());
        }
        // Any saved return date is ignored, so every opening starts as a one-way query.
        mReturnDate = "";
    }

    private void initView() {
        binding.tvReserveTitle.setText(getTitleText());
        View back = findViewById(R.id.im_title_back);
        // The layout may have no back button; the listener is set only when the view is found.
        if (back != null) {
            back.setOnClickListener(this);
        }
        binding.etOrg.setOnClickListener(this);
        binding.etDst.setOnClickListener(this);
        binding.ivFlight.setOnClickListener(this);
        binding.txtOrgDate.setOnClickListener(this);
        binding.btnSearch.setOnClickListener(this);
        //返程日期：点击选日期，清空即为单程
        binding.txtDstDate.setKeyListener(null);
        binding.txtDstDate.setHint("返程日期（可选）");
        binding.txtDstDate.setOnClickListener(this);
        binding.txtDstDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field matters: clearing it turns the query back into one-way,
                // while non-empty text comes from showDates, which already read the updated
                // mReturnDate.
                if (s.length() == 0) {
                    mReturnDate = "";
                }
            }
        });
        //保持焦点，有日期时显示清除图标
        binding.txtDstDate.setFocusable(true);
        binding.txtDstDate.setFocusableInTouchMode(true);
        binding.txtDstDate.requestFocus();
        showSites();
        showDates();
    }

    private void showSites() {
        // Empty names show placeholder text instead of a blank field.
        binding.etOrg.setText(TextUtils.isEmpty(mDepartureSite) ? "出发城市" : mDepartureSite);
        binding.etDst.setText(TextUtils.isEmpty(mDestination) ? "到达城市" : mDestination);
    }

    private void showDates() {
        binding.txtOrgDate.setText(DateUtil.getDateAndWeek(mDepartureDate));
        // A one-way query leaves the field empty so its hint shows.
        binding.txtDstDate.setText(TextUtils.isEmpty(mReturnDate) ? "" : DateUtil.getDateAndWeek(mReturnDate));
    }

    /**
     * Builds the range the calendar opens with: both ends as yyyy.MM.dd strings, plus the
     * yyyy-MM-dd dates and their weekdays.
     */
    private SelectedDateRangeBean dateRangeBean() {
        SimpleDateFormat show = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // For a one-way query the range collapses onto the departure day, so the calendar always
        // receives both ends.
        String returnDate = TextUtils.isEmpty(mReturnDate) ? mDepartureDate : mReturnDate;
        Date dep = DateUtil.strToDate(mDepartureDate, "yyyy-MM-dd");
        Date ret = DateUtil.strToDate(returnDate, "yyyy-MM-dd");
        SelectedDateRangeBean bean = new SelectedDateRangeBean();
        bean.setFirstDate(show.format(dep));
        bean.setDepartureDate(mDepartureDate);
        bean.setDepartureWeek(DateUtil.getWeek2(dep));
        bean.setLastDate(show.format(ret));
        bean.setReturnDate(returnDate);
        bean.setReturnWeek(DateUtil.getWeek2(ret));
        // The display range is the two dates joined by a newline.
        bean.setSelectedDateRange(bean.getFirstDate() + "\n" + bean.getLastDate());
        bean.setMonth("");
        return bean;
    }

    private void startCalendar(String type, int requestCode) {
        Intent intent = new Intent(this, CalendarActivity.class);
        // The type tells CalendarActivity which end of the range is being picked; the current
        // range travels as a serialized bean.
        intent.putExtra("isDepartureDateForOneWay", type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDateRangeBean", dateRangeBean());
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.etOrg://出发城市
                // The picked city comes back through onActivityResult under this request code.
                CityActivity.startCity(this, "2", "i", null, true, REQUEST_CODE_DEPARTURE_SITE);
                break;
            case R.id.etDst://到达城市
                CityActivity.startCity(this, "0", "i", null, true, REQUEST_CODE_DESTINATION);
                break;
            case R.id.ivFlight://出发、到达互换
                // Swaps name, code and country as a triple so each side stays consistent; the
                // dates are untouched and nothing is saved until search.
                String site = mDepartureSite;
                String code = mDepartureSiteCode;
                String con = mDepartureCon;
                mDepartureSite = mDestination;
                mDepartureSiteCode = mDestinationCode;
                mDepartureCon = mDestinationCon;
                mDestination = site;
                mDestinationCode = code;
                mDestinationCon = con;
                showSites();
                break;
            case R.id.txtOrgDate://出发日期
                startCalendar(CalendarActivity.TYPE_DEPARTURE, REQUEST_CODE_DEPARTURE_DATE);
                break;
            case R.id.txtDstDate://返程日期
                startCalendar(CalendarActivity.TYPE_RETURN, REQUEST_CODE_RETURN_DATE);
                break;
            case R.id.btnSearch:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        // Checks run in order, and the first failure shows a toast and stops; a fast repeated tap
        // is dropped without a message.
        if (MutiClickInUtil.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(mDepartureSiteCode) || TextUtils.isEmpty(mDestinationCode)) {
            ToastUtil.showLong(this, "请选择出发城市和到达城市");
            return;
        }
        // Codes compare ignoring case, so "pek" and "PEK" count as the same city.
        if (mDepartureSiteCode.equalsIgnoreCase(mDestinationCode)) {
            ToastUtil.showLong(this, getString(R.string.selected_city_error));
            return;
        }
        // At least one end must lie outside China; two domestic cities are refused here.
        if (CHINA.equals(mDepartureCon) && CHINA.equals(mDestinationCon)) {
            ToastUtil.showLong(this, "请选择国际或地区航线");
            return;
        }
        boolean isOneWay = TextUtils.isEmpty(mReturnDate);
        // The return date is checked against the departure date only for round trips.
        if (!isOneWay && !DateUtil.isFitDate(mDepartureDate, mReturnDate)) {
            ToastUtil.showLong(this, getString(R.string.selected_date_error));
            return;
        }
        SimpleDateFormat show = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // Keys match the ones initData reads, so the next opening restores these cities and this
        // departure date.
        SharedPrefUtils.putString(this, "departureSite", mDepartureSite);
        SharedPrefUtils.putString(this, "destination", mDestination);
        SharedPrefUtils.putString(this, "departureSiteCode", mDepartureSiteCode);
        SharedPrefUtils.putString(this, "destinationCode", mDestinationCode);
        SharedPrefUtils.putString(this, "mDepartureCon", mDepartureCon);
        SharedPrefUtils.putString(this, "mDestinationCon", mDestinationCon);
        Date dep = DateUtil.strToDate(mDepartureDate, "yyyy-MM-dd");
        SharedPrefUtils.putString(this, "firstDate", show.format(dep));
        SharedPrefUtils.putString(this, "departureDate", mDepartureDate);
        SharedPrefUtils.putString(this, "departureWeek", DateUtil.getWeek2(dep));
        // Return keys are written only for round trips; queryType "S" or "R" tells the result page
        // which kind was asked.
        if (!isOneWay) {
            Date ret = DateUtil.strToDate(mReturnDate, "yyyy-MM-dd");
            SharedPrefUtils.putString(this, "lastDate", show.format(ret));
            SharedPrefUtils.putString(this, "returnDate", mReturnDate);
            SharedPrefUtils.putString(this, "returnWeek", DateUtil.getWeek2(ret));
        }
        Intent intent = new Intent(this, FlightsTowardReservationAcitivity.class);
        intent.putExtra("queryType", isOneWay ? "S" : "R");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent leaves every field as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_DEPARTURE_SITE:
                // Name, code and country are taken as a set from the picker's result.
                mDepartureSite = data.getStringExtra("cityName");
                mDepartureSiteCode = data.getStringExtra("cityCode");
                mDepartureCon = data.getStringExtra("cityCon");
                showSites();
                break;
            case REQUEST_CODE_DESTINATION:
                mDestination = data.getStringExtra("cityName");
                mDestinationCode = data.getStringExtra("cityCode");
                mDestinationCon = data.getStringExtra("cityCon");
                showSites();
                break;
            case REQUEST_CODE_DEPARTURE_DATE:
                SelectedDateRangeBean departure = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
                // The returned date passes through DateUtil.formatDate, as stored dates do in
                // initData.
                mDepartureDate = DateUtil.formatDate(departure.getDepartureDate());
                //返程日期早于新的出发日期时清空（改为单程，可重新选择）
                if (!TextUtils.isEmpty(mReturnDate) && !DateUtil.isFitDate(mDepartureDate, mReturnDate)) {
                    mReturnDate = "";
                }
                showDates();
                break;
            case REQUEST_CODE_RETURN_DATE:
                SelectedDateRangeBean ret = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
                // Unlike the departure case, no check is made here; search checks the pair before
                // querying.
                mReturnDate = DateUtil.formatDate(ret.getReturnDate());
                showDates();
                break;
            default:
                break;
        }
    }
}

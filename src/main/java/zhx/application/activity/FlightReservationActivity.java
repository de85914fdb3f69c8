/*
 * Drives the flight search form. It restores the last route, dates and airline from
 * SharedPrefUtils, or uses defaults, and lets the user change each one through CityActivity,
 * CalendarActivity and AirlinesActivity via startActivityForResult. Each accepted choice updates
 * the fields, the view tags, the saved preferences and mFlightSearchRequest, then posts that
 * request as JSON through preSearchFlight. isOneWay and conType, which changeConType recomputes
 * from the two country fields, decide which screen a search opens and which extras it carries.
 * mSelectedDateRangeBean is the shared date state sent to the calendar and merged back from it,
 * and routes touching NAY are checked against timePot before booking.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.flightsearch.FlightSearchRequest;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.DateUtil;
import zhx.application.util.HtmlUtil;
import zhx.application.util.MutiClickInUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.CustomDialog;

/**
 * 实现功能:
 * 航班预定页面
 */

public class FlightReservationActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    //机票预订
    private final int REQUEST_CODE_DEPARTURE_SITE = 0;//出发城市的requestCode;
    /**
     * Each request code must differ from the others, because onActivityResult switches on them to
     * tell which picker answered.
     */
    private final int REQUEST_CODE_DESTINATION = 1;//目的地城市的requestCode;
    private final int REQUEST_CODE_ONE_WAY_DEPARTURE_DATE = 2;//单程出发日的requestCode;
    private final int REQUEST_CODE_RETURN_DATE = 4;//返回日期的requestCode;
    private final int REQUEST_CODE_AIRLINES = 5;//航空公司的requestCode;
    private ImageView mIvBack;//返回按钮
    private RadioButton mBtnOneWay;//单程按钮
    private RadioButton mBtnGoAndBack;//往返按钮
    private ImageView mIvExchange;//出发城市和目的地城市的转换按钮
    private TextView mTvDepartureSite;//出发城市
    private TextView mTvDestination;//目的地城市
    private TextView mTvDepartureDate;//选定的出发日期
    private TextView mTvRetrunDate;//返回日期(只对往返查询有效)
    private TextView mTvAirlineCom;//航空公司
    private Button mBtnQueryFlight;//搜索航班，机票预订的入口
    /**
     * Display names of the two ends. The swap button reads the matching view tags rather than
     * these fields, so the fields and tags must be kept in step.
     */
    private String mDepartureSite;//出发地城市
    private String mDestination;//目的地城市

    /**
     * Compared case-insensitively with mDestinationCode before a search, and checked for NAY on
     * domestic searches.
     */
    private String mDepartureSiteCode;//出发城市的机场代号，如中文首都机场的代号是PEK
    private String mDestinationCode;//目的地城市的机场代号，如上海的代号是SHA

    /**
     * Country names. changeConType picks "d" only when both of them are exactly "China".
     */
    private String mDepartureCon;//出发城市所属国家
    private String mDestinationCon;//目的地城市所属国家

    /**
     * When defaulted, first and last dates use the dotted yyyy.MM.dd pattern, while departure and
     * return dates use yyyy-MM-dd. The calendar result handler parses the first date with the
     * dotted pattern.
     */
    private String mFirstDate;//记录当前用户选定的出发日期，包括单程和往返选定的出发日；
    private String mDepartureDate;//记录当前选定的出发日期

    private String mLastDate;//往返选定的最后日期
    private String mReturnDate;//记录当前选定的返回日期;
    private String mReturnWeek;//记录当前选定的返回周次；
    private String mDepartureWeek;//记录当前选定的去程周次；
    /**
     * Sent to CalendarActivity as a Serializable extra. Results are merged into this same instance
     * field by field rather than replacing it.
     */
    private SelectedDateRangeBean mSelectedDateRangeBean;//用在日历activity里的日期范围选定bean

    private String conType;//国内航线为"d"，否则为"i"
    /**
     * Cut-off that DateUtil.compareDate checks against the chosen dates when either end of a
     * domestic search is NAY.
     */
    private String timePot = "2019-09-30";
    private boolean isOneWay = true;//是否是单程，默认是单程，否则为往返
    /**
     * Empty by default and when nothing was saved. It is sent to FlightListActivity as airlineCode
     * and set on the request as the airline filter.
     */
    private String mAirlineCode = "";//用来记录选定的航空公司代码
    private String mAirlineName;//用来记录选定的航空公司
    /**
     * Only segtype is set at creation. City codes, dates and airline are filled in as each picker
     * returns, and segtype follows the one-way and round-trip buttons.
     */
    private FlightSearchRequest mFlightSearchRequest;//条件变化时提交给预查询接口的请求参数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Every clickable view, including both radio buttons, is routed to onClick. The RadioGroup
     * listener only restyles the buttons.
     */
    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.im_title_back);
        mBtnOneWay = (RadioButton) findViewById(R.id.btn_one_way);
        mBtnGoAndBack = (RadioButton) findViewById(R.id.btn_go_and_back);
        mIvExchange = (ImageView) findViewById(R.id.iv_exchange);
        mTvDepartureSite = (TextView) findViewById(R.id.tv_departure_site);
        mTvDestination = (TextView) findViewById(R.id.tv_destination);
        mTvDepartureDate = (TextView) findViewById(R.id.tv_departure_date);
        mTvRetrunDate = (TextView) findViewById(R.id.tv_return_date);
        mTvAirlineCom = (TextView) findViewById(R.id.tv_airline_company);
        mBtnQueryFlight = (Button) findViewById(R.id.btn_query_flight);
        RadioGroup mRgDestination = (RadioGroup) findViewById(R.id.rg_go_and_back);

        mBtnOneWay.setOnClickListener(this);
        mBtnGoAndBack.setOnClickListener(this);
        mTvDepartureDate.setOnClickListener(this);
        mTvRetrunDate.setOnClickListener(this);
        mTvAirlineCom.setOnClickListener(this);
        mIvExchange.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvDepartureSite.setOnClickListener(this);
        mTvDestination.setOnClickListener(this);
        mBtnQueryFlight.setOnClickListener(this);
        mRgDestination.setOnCheckedChangeListener(this);
    }

    /**
     * Reads each value from preferences and substitutes a default when the saved string is empty.
     * It then pushes the results into the views, mSelectedDateRangeBean and a fresh request.
     */
    private void initData() {
        //读取sp里保存的上次选择，没有时使用默认值
        String tempSite = SharedPrefUtils.getString(this, "departureSiteCode", "");//出发城市的机场代号，如中文首都机场的代号是PEK
        String tempDest = SharedPrefUtils.getString(this, "destinationCode", "");//目的地城市的机场代号，如上海的代号是SHA
        String tempDepartureSite = SharedPrefUtils.getString(this, "departureSite", "");//出发地城市
        String tempDestination = SharedPrefUtils.getString(this, "destination", "");//目的地城市
        String tempFirstDate = SharedPrefUtils.getString(this, "firstDate", "");//记录当前选定的日期列表的第一个日期
        String tempDepartureDate = SharedPrefUtils.getString(this, "departureDate", "");//记录当前选定的出发日期
        String tempDepartureWeek = SharedPrefUtils.getString(this, "departureWeek", "");//记录当前选定的出发周次
        mDestinationCon = SharedPrefUtils.getString(this, "mDestinationCon", "");//目的地机场所属国家
        mDepartureCon = SharedPrefUtils.getString(this, "mDepartureCon", "");//出发地机场所属国家
        String tempLastDate = SharedPrefUtils.getString(this, "lastDate", "");//返程最后一天
        String tempReturnDate = SharedPrefUtils.getString(this, "returnDate", "");//记录当前选定的返回日期
        String tempReturnWeek = SharedPrefUtils.getString(this, "returnWeek", "");//记录当前选定的返回周次
        String tempAirlineCode = SharedPrefUtils.getString(this, "airlineCode", "");//用来记录当前选定的航空公司代码
        String tempAirlineName = SharedPrefUtils.getString(this, "airlineName", "");//用来记录当前选定的航空公司名称
        // The calendar starts at now. The add below moves it to tomorrow, and the later add of two
        // days moves it to today plus three: opened on the 10th, it gives the 11th for departure
        // and the 13th for return.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);//默认出发日期设置为明天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("E", Locale.CHINA);

        // Countries are defaulted before changeConType runs, because it compares both with
        // "China". With both defaulted, the route starts as domestic ("d").
        if (TextUtils.isEmpty(mDestinationCon)) {
            mDestinationCon = "China";
        }
        if (TextUtils.isEmpty(mDepartureCon)) {
            mDepartureCon = "China";
        }
        changeConType();
        if (!TextUtils.isEmpty(tempSite)) {
            mDepartureSiteCode = tempSite;
        } else {
            mDepartureSiteCode = "PEK";
        }
        if (!TextUtils.isEmpty(tempDest)) {
            mDestinationCode = tempDest;
        } else {
            mDestinationCode = "SHA";
        }
        if (!TextUtils.isEmpty(tempDepartureSite)) {
            mDepartureSite = tempDepartureSite;
        } else {
            mDepartureSite = "北京首都";
        }
        if (!TextUtils.isEmpty(tempDestination)) {
            mDestination = tempDestination;
        } else {
            mDestination = "上海虹桥";
        }

        if (!TextUtils.isEmpty(tempFirstDate)) {
            mFirstDate = DateUtil.formatDate(tempFirstDate);
        } else {
            mFirstDate = sdf.format(calendar.getTime());
        }
        // A saved departure date is kept only when DateUtil.compareDate(today, saved) is true.
        // Otherwise DateUtil.getToday() replaces it.
        if (!TextUtils.isEmpty(tempDepartureDate)) {
            String tempDepartureDate1 = DateUtil.formatDate(tempDepartureDate);
            //需要比较本地选定的日期是不是在当前日期之前
            if (DateUtil.compareDate(DateUtil.getToday(), tempDepartureDate1)) {
                mDepartureDate = tempDepartureDate1;

            } else {
                mDepartureDate = DateUtil.getToday();//如果已经在当前时间之前了，就使用今天的日期

            }
        } else {
            mDepartureDate = sdf1.format(calendar.getTime());
        }
        // The saved weekday is reused under the same compareDate test on mDepartureDate. Its
        // fallback is always tomorrow's weekday, taken from the calendar.
        if (!TextUtils.isEmpty(tempDepartureWeek)) {
            if (DateUtil.compareDate(DateUtil.getToday(), mDepartureDate)) {
                mDepartureWeek = tempDepartureWeek;
            } else {
                mDepartureWeek = sdf2.format(calendar.getTime());

            }
        } else {
            mDepartureWeek = sdf2.format(calendar.getTime());
        }
        calendar.add(Calendar.DAY_OF_MONTH, 2);//默认返程日期为默认出发日期的两天后
        if (!TextUtils.isEmpty(tempLastDate)) {
            mLastDate = DateUtil.formatDate(tempLastDate);
        } else {
            mLastDate = sdf.format(calendar.getTime());
        }
        // Same rule as the departure date: the saved return date is kept when compareDate(today,
        // saved) is true, else it is replaced by today.
        if (!TextUtils.isEmpty(tempReturnDate)) {
            String tempReturnDate1 = DateUtil.formatDate(tempReturnDate);
            //必须保证返回日期大于或者等于今天
            if (DateUtil.compareDate(DateUtil.getToday(), tempReturnDate1)) {
                mReturnDate = tempReturnDate1;

            } else {
                mReturnDate = DateUtil.getToday();//如果已经在当前时间之前了，就使用今天的日期

            }
        } else {
            mReturnDate = sdf1.format(calendar.getTime());
        }
        // The fallback weekday here comes from the calendar after the two-day add, so it is the
        // weekday of today plus three.
        if (!TextUtils.isEmpty(tempReturnWeek)) {
            if (DateUtil.compareDate(DateUtil.getToday(), mReturnDate)) {
                mReturnWeek = tempReturnWeek;
            } else {
                mReturnWeek = sdf2.format(calendar.getTime());

            }
        } else {
            mReturnWeek = sdf2.format(calendar.getTime());
        }
        // An empty code means no airline filter, and in that case the name defaults to 全部航空公司.
        if (!TextUtils.isEmpty(tempAirlineCode)) {
            mAirlineCode = tempAirlineCode;
        } else {
            mAirlineCode = "";
        }
        if (!TextUtils.isEmpty(tempAirlineName)) {
            mAirlineName = tempAirlineName;
        } else {
            mAirlineName = "全部航空公司";
        }
        // Only the route and countries are written back here, so later reads find values even on
        // first launch. Dates and airline are saved only when the user picks them.
        SharedPrefUtils.putString(this, "departureSite", mDepartureSite);
        SharedPrefUtils.putString(this, "destination", mDestination);
        SharedPrefUtils.putString(this, "departureSiteCode", mDepartureSiteCode);
        SharedPrefUtils.putString(this, "destinationCode", mDestinationCode);
        SharedPrefUtils.putString(this, "mDestinationCon", mDestinationCon);
        SharedPrefUtils.putString(this, "mDepartureCon", mDepartureCon);
        // The bean starts with the restored dates. setSelectedDateRange joins the first and last
        // dates with a newline, so they show as two lines.
        mSelectedDateRangeBean = new SelectedDateRangeBean();
        mSelectedDateRangeBean.setFirstDate(mFirstDate);
        mSelectedDateRangeBean.setDepartureDate(mDepartureDate);
        mSelectedDateRangeBean.setDepartureWeek(mDepartureWeek);
        mSelectedDateRangeBean.setLastDate(mLastDate);
        mSelectedDateRangeBean.setReturnDate(mReturnDate);
        mSelectedDateRangeBean.setReturnWeek(mReturnWeek);
        mSelectedDateRangeBean.setSelectedDateRange(mFirstDate + "\n" + mLastDate);
        mSelectedDateRangeBean.setMonth("");//设置为空字符串
        mTvDepartureSite.setText(mDepartureSite);
        mTvDestination.setText(mDestination);
        // The swap button reads these tags. Anything that changes a city must update the text, the
        // name tag and the code tag together.
        mTvDepartureSite.setTag(R.id.dep, mDepartureSite);
        mTvDestination.setTag(R.id.des, mDestination);
        mTvDepartureSite.setTag(R.id.dep_code, mDepartureSiteCode);
        mTvDestination.setTag(R.id.des_code, mDestinationCode);
        // Date and weekday fill the two arguments of R.string.string_b_small, and the result is
        // rendered as HTML.
        mTvDepartureDate.setText(HtmlUtil.fromHtml(getString(R.string.string_b_small, mDepartureDate, mDepartureWeek)));
        //返程日期先只保存在tag里，切换到往返时再显示
        mTvRetrunDate.setTag(getString(R.string.string_b_small, mReturnDate, mReturnWeek));
        mTvAirlineCom.setText(mAirlineName);
        // segtype "S" matches the default isOneWay = true.
        mFlightSearchRequest = new FlightSearchRequest();
        mFlightSearchRequest.setSegtype("S");

    }

    /**
     * Gives "d" only when both countries are exactly "China"; any other pair gives "i". The test
     * is symmetric, so swapping the two countries never changes the result.
     */
    private void changeConType() {
        if (mDepartureCon.equals("China") && mDestinationCon.equals("China")) {
            conType = "d";
        } else {
            conType = "i";
        }
    }

    /**
     * Writes both the tag and the visible text, so the value survives a switch to one way, which
     * clears only the text. Because it fills the text even in one-way mode, clickArrDate then
     * opens the return calendar instead of the departure one.
     */
    private void setReturnDate(String mReturnDate) {
        mTvRetrunDate.setTag(mReturnDate);
        mTvRetrunDate.setText(HtmlUtil.fromHtml(mReturnDate));
    }

    /**
     * Shows again the HTML string that initData or setReturnDate stored in the tag.
     */
    private void setReturnDateView() {
        mTvRetrunDate.setText(HtmlUtil.fromHtml((String) mTvRetrunDate.getTag()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_qry;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();//点击返回键
                break;
            // Clearing the return text makes clickArrDate fall back to the departure calendar,
            // while the tag keeps the return date for a later switch back. The new segtype is
            // posted at once.
            case R.id.btn_one_way: //单程按钮
                mTvRetrunDate.setText("");
                isOneWay = true;
                mFlightSearchRequest.setSegtype("S");
                preSearchFlight();
                break;
            // Shows the stored return date again and switches the request to segtype "R" before
            // posting it.
            case R.id.btn_go_and_back:  //往返按钮
                setReturnDateView();
                isOneWay = false;
                mFlightSearchRequest.setSegtype("R");
                preSearchFlight();
                break;
            // conType is not recomputed here, because changeConType's test is symmetric in the two
            // countries. The swapped route and countries are saved to preferences.
            case R.id.iv_exchange:
                //出发地和目的地城市互换，所属国家也一起互换
                String tempDC = "" + mDepartureCon;
                String tempXH = "" + mDestinationCon;
                //先进行国内国外的转换
                mDestinationCon = tempDC;
                mDepartureCon = tempXH;


                // Fields are loaded from the opposite view's tags before the views are rewritten.
                // Reading the tags after the rewrite would return values that were already
                // swapped, and both ends would end up the same.
                mDepartureSite = (String) mTvDestination.getTag(R.id.des);
                mDestination = (String) mTvDepartureSite.getTag(R.id.dep);
                mDepartureSiteCode = (String) mTvDestination.getTag(R.id.des_code);
                mDestinationCode = (String) mTvDepartureSite.getTag(R.id.dep_code);
                mTvDepartureSite.setText(mDepartureSite);
                mTvDepartureSite.setTag(R.id.dep, mDepartureSite);
                mTvDepartureSite.setTag(R.id.dep_code, mDepartureSiteCode);
                mTvDestination.setText(mDestination);
                mTvDestination.setTag(R.id.des, mDestination);
                mTvDestination.setTag(R.id.des_code, mDestinationCode);
                SharedPrefUtils.putString(this, "departureSite", mDepartureSite);//进行重新保存
                SharedPrefUtils.putString(this, "destination", mDestination);
                SharedPrefUtils.putString(this, "departureSiteCode", mDepartureSiteCode);
                SharedPrefUtils.putString(this, "destinationCode", mDestinationCode);
                SharedPrefUtils.putString(this, "mDestinationCon", mDestinationCon);
                SharedPrefUtils.putString(this, "mDepartureCon", mDepartureCon);
                break;
            // city_type "2" marks the departure picker, and the destination uses "0". The picker
            // gets "d" when the other end is China. Otherwise it gets conType, which is then "i",
            // since "d" needs both ends to be China.
            case R.id.tv_departure_site://出发城市
                Intent intent2 = new Intent();
                intent2.putExtra("city_type", "2");
                if (mDestinationCon.equals("China")) {
                    intent2.putExtra("conType", "d");
                } else {
                    intent2.putExtra("conType", conType);
                }

                intent2.setClass(this, CityActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_DEPARTURE_SITE);
                break;
            case R.id.tv_destination://目的地城市
                Intent intent1 = new Intent();
                intent1.putExtra("city_type", "0");
                if (mDepartureCon.equals("China")) {
                    intent1.putExtra("conType", "d");

                } else {
                    intent1.putExtra("conType", conType);
                }

                intent1.setClass(this, CityActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_DESTINATION);
                break;
            case R.id.tv_departure_date://出发日历选定
                clickDepDate();
                break;
            case R.id.tv_return_date://返回日历选定
                clickArrDate();

                break;
            // The airline list is opened with the current route type, "d" or "i".
            case R.id.tv_airline_company://航空公司
                Intent intent = new Intent();
                intent.putExtra("conType", conType);
                intent.setClass(this, AirlinesActivity.class);
                startActivityForResult(intent, REQUEST_CODE_AIRLINES);
                break;
            case R.id.btn_query_flight://查询航班，也就是开始预订的入口
                //如果用户连续快速点击，不予响应
                if (MutiClickInUtil.isFastClick()) {
                    return;
                }
                //出发地和目的地城市的代码不能一样
                if (!TextUtils.isEmpty(mDepartureSiteCode) && mDepartureSiteCode.equalsIgnoreCase(mDestinationCode)) {
                    ToastUtil.showLong(this, getString(R.string.selected_city_error));
                    return;
                }
                //判断是否是单程预定
                if (isOneWay) {
                    // Domestic routes go to FlightListActivity. Any route with a non-China end
                    // opens FlightsTowardReservationAcitivity, with queryType as its only extra.
                    if (conType.equals("d")) {
                        if (mDepartureSiteCode.equals("NAY") || mDestinationCode.equals("NAY")) {
                            //再将出发日期与timePot比较
                            if (DateUtil.compareDate(timePot, mSelectedDateRangeBean.getDepartureDate())) {
                                showConfirmBookDialog(getString(R.string.flight_book_nay_checke_dialog1));
                            } else {
                                jumpOneWayTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);

                            }
                        } else {
                            jumpOneWayTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);

                        }
                    } else {
                        Intent flightsIntent = new Intent();
                        flightsIntent.putExtra("queryType", "S");
                        flightsIntent.setClass(this, FlightsTowardReservationAcitivity.class);
                        startActivity(flightsIntent);//国际航线跳转到另一个预订页面
                    }
                } else {
                    //出发日期和返回日期必须合理
                    if (!DateUtil.isFitDate(mSelectedDateRangeBean.getDepartureDate(), mSelectedDateRangeBean.getReturnDate())) {
                        ToastUtil.showLong(this, getString(R.string.selected_date_error));
                        return;
                    }
                    if (conType.equals("d")) {
                        if (mDepartureSiteCode.equals("NAY") || mDestinationCode.equals("NAY")) {
                            //再将出发日期和返回日期与timePot比较
                            if (DateUtil.compareDate(timePot, mSelectedDateRangeBean.getDepartureDate()) && DateUtil.compareDate(timePot, mSelectedDateRangeBean.getReturnDate())) {
                                showConfirmBookDialog(getString(R.string.flight_book_nay_checke_dialog1));
                            } else if ((mDepartureSiteCode.equals("NAY") || mDestinationCode.equals("NAY")) && !DateUtil.compareDate(timePot, mSelectedDateRangeBean.getDepartureDate()) && DateUtil.compareDate(timePot, mSelectedDateRangeBean.getReturnDate())) {
                                showConfirmBookDialog2(getString(R.string.flight_book_nay_checke_dialog2));
                            } else {
                                jumpRoundTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);
                            }
                        } else {
                            jumpRoundTo(mDepartureSiteCode, mDestinationCode, mDepartureSite, mDestination);

                        }
                    } else {
                        Intent flightsIntent = new Intent();
                        flightsIntent.putExtra("queryType", "R");
                        flightsIntent.setClass(this, FlightsTowardReservationAcitivity.class);
                        startActivity(flightsIntent);//国际航线跳转到另一个预订页面

                    }
                }
        }

    }

    /*选定出发日期*/
    private void clickDepDate() {
        // Passes the whole bean with isDepartureDateForOneWay "0". The answer comes back under
        // REQUEST_CODE_ONE_WAY_DEPARTURE_DATE for both trip types.
        Intent intent = new Intent();
        intent.setClass(this, CalendarActivity.class);
        intent.putExtra("isDepartureDateForOneWay", "0");
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDateRangeBean", mSelectedDateRangeBean);
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CODE_ONE_WAY_DEPARTURE_DATE);//跳转到日历界面
    }

    /*选定返程日期*/
    private void clickArrDate() {
        // Empty return text means one-way mode, since the one-way button and the second dialog
        // clear it, so the tap is redirected to the departure calendar. Otherwise the calendar
        // opens with "2" under the return request code.
        if (TextUtils.isEmpty(mTvRetrunDate.getText().toString())) {
            //直接跳到出发日期选定界面
            clickDepDate();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, CalendarActivity.class);
            intent.putExtra("isDepartureDateForOneWay", "2");
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectedDateRangeBean", mSelectedDateRangeBean);
            intent.putExtras(bundle);

            startActivityForResult(intent, REQUEST_CODE_RETURN_DATE);//跳转到日历界面
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch acts only on RESULT_OK, so backing out of a picker leaves all state
        // untouched. Each accepted result updates fields, views, preferences and the request, then
        // posts a pre-search.
        switch (requestCode) {
            case REQUEST_CODE_DEPARTURE_SITE: //返回出发地城市
                if (resultCode == RESULT_OK) {
                    // The picker returns cityName, cityCode and cityCon. The country must be
                    // stored before changeConType reads it below.
                    mDepartureSite = data.getStringExtra("cityName");
                    mDepartureSiteCode = data.getStringExtra("cityCode");
                    mDepartureCon = data.getStringExtra("cityCon");
                    mTvDepartureSite.setText(mDepartureSite);
                    mTvDepartureSite.setTag(R.id.dep, mDepartureSite);
                    mTvDepartureSite.setTag(R.id.dep_code, mDepartureSiteCode);

                    SharedPrefUtils.putString(this, "departureSite", mDepartureSite);
                    SharedPrefUtils.putString(this, "departureSiteCode", mDepartureSiteCode);
                    SharedPrefUtils.putString(this, "mDepartureCon", mDepartureCon);
                    // Recomputes conType from the new country before the request is posted, so
                    // later pickers and the search see the new route type.
                    changeConType();

                    mFlightSearchRequest.setDepCityCode(mDepartureSiteCode);
                    preSearchFlight();
                }
                break;
            case REQUEST_CODE_DESTINATION://返回目的地城市
                if (resultCode == RESULT_OK) {
                    // Mirror of the departure branch for the destination; it sets arrCityCode on
                    // the request.
                    mDestination = data.getStringExtra("cityName");
                    mDestinationCode = data.getStringExtra("cityCode");
                    mDestinationCon = data.getStringExtra("cityCon");
                    mTvDestination.setText(mDestination);
                    mTvDestination.setTag(R.id.des, mDestination);
                    mTvDestination.setTag(R.id.des_code, mDestinationCode);

                    SharedPrefUtils.putString(this, "destination", mDestination);
                    SharedPrefUtils.putString(this, "destinationCode", mDestinationCode);
                    SharedPrefUtils.putString(this, "mDestinationCon", mDestinationCon);
                    changeConType();
                    mFlightSearchRequest.setArrCityCode(mDestinationCode);
                    preSearchFlight();

                }

                break;
            case REQUEST_CODE_ONE_WAY_DEPARTURE_DATE://返回出发日期
                if (resultCode == RESULT_OK) {
                    // Only the first date, departure date and weekday are copied from the returned
                    // bean. The return-side fields are recomputed below instead of taken from it.
                    SelectedDateRangeBean mSelectedDateRangeBean1 = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
                    mSelectedDateRangeBean.setFirstDate(mSelectedDateRangeBean1.getFirstDate());
                    mSelectedDateRangeBean.setDepartureDate(mSelectedDateRangeBean1.getDepartureDate());
                    mSelectedDateRangeBean.setDepartureWeek(mSelectedDateRangeBean1.getDepartureWeek());
                    mTvDepartureDate.setText(HtmlUtil.fromHtml(getString(R.string.string_b_small, mSelectedDateRangeBean.getDepartureDate(), mSelectedDateRangeBean.getDepartureWeek())));

                    SharedPrefUtils.putString(this, "firstDate", mSelectedDateRangeBean.getFirstDate());
                    SharedPrefUtils.putString(this, "departureDate", mSelectedDateRangeBean.getDepartureDate());
                    SharedPrefUtils.putString(this, "departureWeek", mSelectedDateRangeBean.getDepartureWeek());

                    //选定了出发日期之后；返回日期重新设为出发日期的两天后

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("E", Locale.CHINA);
                    Date date1 = null;
                    try {
                        // The return defaults to the first date plus two days, parsed with the
                        // dotted pattern. A first date on the 10th gives the 12th, and the 30th of
                        // a 30-day month rolls to the 2nd of the next month. The same instant
                        // feeds the dotted last date, the dashed return date and the weekday.
                        date1 = sdf.parse(mSelectedDateRangeBean1.getFirstDate());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date1);
                        calendar.add(Calendar.DAY_OF_MONTH, 2);
                        String lastDate = sdf.format(calendar.getTime());
                        String returnDate = sdf1.format(calendar.getTime());
                        String returnWeek = sdf2.format(calendar.getTime());
                        mSelectedDateRangeBean.setLastDate(lastDate);
                        mSelectedDateRangeBean.setReturnDate(returnDate);
                        mSelectedDateRangeBean.setReturnWeek(returnWeek);
                        SharedPrefUtils.putString(this, "lastDate", lastDate);
                        SharedPrefUtils.putString(this, "returnDate", returnDate);
                        SharedPrefUtils.putString(this, "returnWeek", returnWeek);
                        mSelectedDateRangeBean.setSelectedDateRange(mSelectedDateRangeBean1.getFirstDate() + "\n" + lastDate);
                        // Goes through setReturnDate, so the return text is filled in even in
                        // one-way mode.
                        setReturnDate(getString(R.string.string_b_small, returnDate, returnWeek));

                    } catch (ParseException e) {
                    }
                    // If the first date fails to parse, the return fields keep their earlier
                    // values. Type, month and the request's departure date are still updated.
                    mSelectedDateRangeBean.setType(mSelectedDateRangeBean1.getType());
                    mSelectedDateRangeBean.setMonth(mSelectedDateRangeBean1.getMonth());
                    // The request carries the dashed departure date. preSearchFlight passes it
                    // through DateUtil.formatDate again before sending.
                    mFlightSearchRequest.setDepDate(mSelectedDateRangeBean.getDepartureDate());
                    preSearchFlight();
                }

                break;

            case REQUEST_CODE_RETURN_DATE://返回返程日期
                if (resultCode == RESULT_OK) {
                    // Unlike the departure branch, this branch copies the last date, return date,
                    // weekday, type and month straight from the calendar's bean.
                    SelectedDateRangeBean mSelectedDateRangeBean1 = (SelectedDateRangeBean) data.getSerializableExtra("selectedDateRangeBean");
                    mSelectedDateRangeBean.setLastDate(mSelectedDateRangeBean1.getLastDate());
                    mSelectedDateRangeBean.setReturnDate(mSelectedDateRangeBean1.getReturnDate());
                    mSelectedDateRangeBean.setReturnWeek(mSelectedDateRangeBean1.getReturnWeek());
                    //设置往返标志key
                    mSelectedDateRangeBean.setType(mSelectedDateRangeBean1.getType());
                    mSelectedDateRangeBean.setMonth(mSelectedDateRangeBean1.getMonth());
                    setReturnDate(getString(R.string.string_b_small, mSelectedDateRangeBean.getReturnDate(), mSelectedDateRangeBean.getReturnWeek()));

                    SharedPrefUtils.putString(this, "lastDate", mSelectedDateRangeBean.getLastDate());
                    SharedPrefUtils.putString(this, "returnDate", mSelectedDateRangeBean.getReturnDate());
                    SharedPrefUtils.putString(this, "returnWeek", mSelectedDateRangeBean.getReturnWeek());
                    // The request's arrDate holds the return date.
                    mFlightSearchRequest.setArrDate(mSelectedDateRangeBean.getReturnDate());
                    preSearchFlight();


                }

                break;

            case REQUEST_CODE_AIRLINES://航空公司
                if (resultCode == RESULT_OK) {
                    // The picker's code becomes the request's airline filter and is saved along
                    // with the name.
                    mAirlineCode = data.getStringExtra("airlineCode");
                    mAirlineName = data.getStringExtra("airlineName");
                    mTvAirlineCom.setText(mAirlineName);
                    SharedPrefUtils.putString(this, "airlineCode", mAirlineCode);
                    SharedPrefUtils.putString(this, "airlineName", mAirlineName);
                    mFlightSearchRequest.setAirline(mAirlineCode);
                    preSearchFlight();
                }

                break;

        }
    }

    /**
     * Posts mFlightSearchRequest as UTF-8 JSON to GlobalConstants.PRE_SEARCH_FLIGHT(). DeviceToken
     * and AccessToken headers come from preferences and are empty when absent. It is called after
     * every change of trip type, city, departure or return date, or airline.
     */
    private void preSearchFlight() {
        String url = GlobalConstants.PRE_SEARCH_FLIGHT();
        String DeviceToken = SharedPrefUtils.getString(FlightReservationActivity.this, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(FlightReservationActivity.this, "AccessToken", "");
        // Both dates go through DateUtil.formatDate on every call. The request's stored values are
        // therefore rewritten each time before Gson serializes them.
        mFlightSearchRequest.setDepDate(DateUtil.formatDate(mFlightSearchRequest.getDepDate()));
        mFlightSearchRequest.setArrDate(DateUtil.formatDate(mFlightSearchRequest.getArrDate()));
        Gson gson = new Gson();
        String reqJson = gson.toJson(mFlightSearchRequest);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(reqJson)
                .build()
                .execute(new BeanCallBack<FlightSearchResultBean>() {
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
        // The dialog is final so the listeners can dismiss it. Cancel only closes it.
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(mess);
        customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                // Confirming books with the NAY end replaced by code "PKX" and name 北京大兴. Only the
                // arguments change: the activity's fields still hold NAY, while the jump methods
                // save the substituted values to preferences.
                if (isOneWay) {
                    if (mDepartureSiteCode.equals("NAY")) {
                        //NAY切换至北京大兴
                        jumpOneWayTo("PKX", mDestinationCode, "北京大兴", mDestination);
                    } else {
                        jumpOneWayTo(mDepartureSiteCode, "PKX", mDepartureSite, "北京大兴");
                    }
                } else {
                    // The dialog opens only when one end is NAY, so one of these two branches runs
                    // before the dismiss.
                    if (mDepartureSiteCode.equals("NAY")) {
                        //NAY切换至北京大兴
                        jumpRoundTo("PKX", mDestinationCode, "北京大兴", mDestination);
                    } else if (mDestinationCode.equals("NAY")) {
                        jumpRoundTo(mDepartureSiteCode, "PKX", mDepartureSite, "北京大兴");

                    }
                }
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
        // This dialog has only a confirm button and no cancel listener.
        final CustomDialog customDialog = new CustomDialog(this, 0, 8);
        customDialog.setTitle("温馨提示");
        customDialog.setMessage(mess);
        customDialog.setLeftOnclickListener("确定", new CustomDialog.onLeftOnclickListener() {
            @Override
            public void onLeftClick() {
                // Confirm mirrors the one-way button: it clears the return text, sets segtype "S"
                // and posts a pre-search. It does not book, and it leaves the RadioGroup's checked
                // button as it was.
                mTvRetrunDate.setText("");
                isOneWay = true;
                mFlightSearchRequest.setSegtype("S");
                preSearchFlight();
                customDialog.dismiss();
            }
        });
        customDialog.show();
    }


    /**
     * The parameters shadow the fields of the same names, so the values passed in, possibly
     * substituted by the confirm dialog, are the ones saved and sent. The departure date comes
     * from mSelectedDateRangeBean, and trip_index starts at 0.
     */
    private void jumpOneWayTo(String mDepartureSiteCode, String mDestinationCode, String
            mDepartureSite, String mDestination) {
        //保存出发地和目的地城市到sp
        SharedPrefUtils.putString(this, "destination", mDestination);
        SharedPrefUtils.putString(this, "destinationCode", mDestinationCode);
        SharedPrefUtils.putString(this, "departureSite", mDepartureSite);
        SharedPrefUtils.putString(this, "departureSiteCode", mDepartureSiteCode);
        Intent intent = new Intent();
        intent.setClass(this, FlightListActivity.class);
        intent.putExtra("isOneWay", true);
        intent.putExtra("departureSite", mDepartureSite);
        intent.putExtra("destination", mDestination);
        intent.putExtra("depCityCode", mDepartureSiteCode);
        intent.putExtra("arrCityCode", mDestinationCode);
        intent.putExtra("depDate", mSelectedDateRangeBean.getDepartureDate());
        intent.putExtra("airlineCode", mAirlineCode);
        intent.putExtra("trip_index", 0);
        startActivity(intent);
    }

    /**
     * Same as jumpOneWayTo, but isOneWay is false and the return date from mSelectedDateRangeBean
     * is also sent as arrDate.
     */
    private void jumpRoundTo(String mDepartureSiteCode, String mDestinationCode, String
            mDepartureSite, String mDestination) {
        //保存出发地和目的地城市到sp
        SharedPrefUtils.putString(this, "destination", mDestination);
        SharedPrefUtils.putString(this, "destinationCode", mDestinationCode);
        SharedPrefUtils.putString(this, "departureSite", mDepartureSite);
        SharedPrefUtils.putString(this, "departureSiteCode", mDepartureSiteCode);
        Intent intent = new Intent();
        intent.setClass(this, FlightListActivity.class);
        intent.putExtra("isOneWay", false);
        intent.putExtra("departureSite", mDepartureSite);
        intent.putExtra("destination", mDestination);
        intent.putExtra("depCityCode", mDepartureSiteCode);
        intent.putExtra("arrCityCode", mDestinationCode);
        intent.putExtra("depDate", mSelectedDateRangeBean.getDepartureDate());
        intent.putExtra("arrDate", mSelectedDateRangeBean.getReturnDate());
        intent.putExtra("airlineCode", mAirlineCode);
        intent.putExtra("trip_index", 0);
        startActivity(intent);
    }

    /**
     * Only the typeface changes here. Trip type, request and pre-search are handled by the radio
     * buttons' click listeners in onClick.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.btn_one_way) {
            mBtnOneWay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBtnGoAndBack.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            mBtnOneWay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBtnGoAndBack.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }
    }
}

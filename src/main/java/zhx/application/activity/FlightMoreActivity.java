/*
 * Shows the details and bookable cabins of one flight, which arrives as a serialized "flight_info"
 * extra together with a "trip_index" extra. On creation the cabins are split by their Chinese
 * label into an economy list and a first/business list. The header is then filled in, and a
 * FlightMoreAdapter is built that lists the economy cabins first. The two tab views swap the
 * adapter between the lists. A code-share marker opens a dialog naming the operating carrier, and
 * the title bar either closes the screen or returns to MainActivity.
 */
package zhx.application.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.adapter.FlightMoreAdapter;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.bean.flightsearch.FlightSearchResultBean;
import zhx.application.util.AppUtil;
import zhx.application.util.DataHolder;
import zhx.application.util.DateUtil;
import zhx.application.util.SpanUtils;
import zhx.application.util.StringUtil;
import zhx.application.view.CustomDialog;

public class FlightMoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.depDate)
    TextView depDate;
    @BindView(R.id.depTime)
    TextView depTime;
    @BindView(R.id.arrDate)
    TextView arrDate;
    @BindView(R.id.arrTime)
    TextView arrTime;
    @BindView(R.id.depCity)
    TextView depCity;
    @BindView(R.id.arrCity)
    TextView arrCity;
    @BindView(R.id.stopNum)
    TextView stopNum;
    @BindView(R.id.flyTime)
    TextView flyTime;
    @BindView(R.id.air_line_img)
    ImageView airLineImg;
    @BindView(R.id.airlineName)
    TextView airlineName;
    @BindView(R.id.flight_type)
    TextView flightType;
    @BindView(R.id.txtv_meals)
    TextView txtvMeals;
    @BindView(R.id.code_share)
    TextView codeShare;
    @BindView(R.id.cabin_list)
    ListView cabinList;
    @BindView(R.id.favor_text)
    TextView favorText;
    @BindView(R.id.first_text)
    TextView firstText;
    @BindView(R.id.is_code_share)
    View isCodeShare;
    @BindView(R.id.is_txtv_meals)
    View isTxtvMeals;

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    private FlightMoreAdapter mFlightMoreAdapter;

    /**
     * Filled by getFirstClassList; it is handed to the adapter only when the first/business tab is
     * tapped.
     */
    private List<ClassInfoBean> mFirstClassInfoBeanList;//头等/公务

    /**
     * Filled by getFavourClassList; it is the adapter's starting data, so it must be built before
     * initDate runs.
     */
    private List<ClassInfoBean> mFavorClassInfoBeanList;//经济舱

    /**
     * Read from the "trip_index" extra, with -1 when the extra is absent, and passed unchanged to
     * the adapter.
     */
    private int mTripIndex;

    private FlightInfoBean mFlightInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public void onClick(View v) {
        // Each tab case does two things: it gives the tapped tab the selected colour and
        // background and resets the other tab, then it swaps the adapter's data. This keeps the
        // highlighted tab matched to the list on screen.
        switch (v.getId()) {
            case R.id.favor_text://经济舱
                favorText.setTextColor(getResources().getColor(R.color.flight_reservation_color));
                favorText.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);
                firstText.setTextColor(getResources().getColor(R.color.color_333333));
                firstText.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);
                mFlightMoreAdapter.updateList(mFavorClassInfoBeanList);
                break;
            case R.id.first_text://头等/公务舱
                firstText.setTextColor(getResources().getColor(R.color.flight_reservation_color));
                firstText.setBackgroundResource(R.drawable.bg_flight_reserevation_selected);
                favorText.setTextColor(getResources().getColor(R.color.color_333333));
                favorText.setBackgroundResource(R.drawable.bg_flight_reserevation_normal);
                mFlightMoreAdapter.updateList(mFirstClassInfoBeanList);
                break;
            case R.id.im_title_back:

                finish();
                break;
            case R.id.im_title_myHome:
                // Starts MainActivity and then finishes this screen, so it does not remain behind
                // the home screen.
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
        }

    }

    /**
     * The order matters here. Both cabin lists are built before initDate, because initDate creates
     * the adapter from the economy list.
     */
    private void initView() {
        mTripIndex = getIntent().getIntExtra("trip_index", -1);
        mFlightInfoBean = (FlightInfoBean) getIntent().getSerializableExtra("flight_info");

        getFavourClassList();
        getFirstClassList();
        initDate();

        //添加点击事件
        this.imTitleBack.setOnClickListener(this);
        this.imTitleMyHome.setOnClickListener(this);

        favorText.setOnClickListener(this);
        firstText.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flight_more;
    }


    /**
     * 获取标签含“经济”的舱位列表
     */
    private List<ClassInfoBean> getFavourClassList() {

        // The field is assigned before any bean access. If the flight bean, its cabin list or a
        // label is null, the catch returns null while the field keeps an empty or partly filled
        // list.
        try {
            mFavorClassInfoBeanList = new ArrayList<>();
            List<ClassInfoBean> cabins = mFlightInfoBean.getCabins();
            for (int i = 0; i < cabins.size(); i++) {
                // Matching is by substring, so any label containing "经济" counts. A label that
                // holds none of the three keywords lands in neither list.
                if (cabins.get(i).getLabel().contains("经济")) {
                    mFavorClassInfoBeanList.add(cabins.get(i));
                }
            }
            return mFavorClassInfoBeanList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取标签含“公务”或“头等”的舱位列表
     */
    private List<ClassInfoBean> getFirstClassList() {
        try {
            mFirstClassInfoBeanList = new ArrayList<>();
            List<ClassInfoBean> cabins = mFlightInfoBean.getCabins();
            for (int i = 0; i < cabins.size(); i++) {
                // A cabin whose label contains both "公务" and "头等" is still added only once,
                // because the two tests are joined by a short-circuit OR.
                if (cabins.get(i).getLabel().contains("公务") || cabins.get(i).getLabel().contains("头等")) {
                    mFirstClassInfoBeanList.add(cabins.get(i));
                }
            }
            return mFirstClassInfoBeanList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initDate() {
        // Without flight data every view keeps its layout default, and no adapter is created.
        if (mFlightInfoBean == null) {
            return;
        }

        depDate.setText(DateUtil.getDateAndWeek(mFlightInfoBean.getDepDate()));
        depTime.setText(mFlightInfoBean.getDeptime());
        arrDate.setText(DateUtil.getDateAndWeek(mFlightInfoBean.getArriDate()));
        arrTime.setText(mFlightInfoBean.getArrtime());
        depCity.setText(mFlightInfoBean.getDepPortZhName() + StringUtil.dealNullStr(mFlightInfoBean.getDeptTerm()));
        arrCity.setText(mFlightInfoBean.getArrPortZhName() + StringUtil.dealNullStr(mFlightInfoBean.getArriTerm()));

        String stopnumber = mFlightInfoBean.getStopnumber();
        // Both null and "" count as a direct flight, as does "0". Any other value, such as "1",
        // shows the stop text.
        if (!TextUtils.isEmpty(stopnumber) && !"0".equals(stopnumber)) {
            stopNum.setText(getString(R.string.flight_stop));
        } else {
            stopNum.setText(getString(R.string.flight_to));
        }

        flyTime.setText(DateUtil.getDurationTime(mFlightInfoBean.getFlyTime()));

        // The first two characters of the flight number are used as the airline code. For example,
        // "CA1234" gives "CA", which then picks both the logo and the airline name. With no flight
        // number, the lookups are done with null.
        String code = null;
        String flightNo = mFlightInfoBean.getFlightNo();
        if (!TextUtils.isEmpty(flightNo)) {
            code = flightNo.substring(0, 2);
        }
        int flightIcon = AppUtil.getFlightIcon(code);
        // A return of 0 means no logo is known for the code, so the image from the layout is left
        // as it is.
        if (flightIcon != 0) {
            airLineImg.setImageResource(flightIcon);
        }
        String flightName = AppUtil.getFlightName(code);
        airlineName.setText(flightName + flightNo);
        flightType.setText(SpanUtils.getBuilder("flight_type").setResourceId(R.drawable.service_icon2, true).append(" ").append(mFlightInfoBean.getPlanezhname()).create());
        String meal = AppUtil.getMeal(mFlightInfoBean.getMeal());
        // The marker view and the meal text are shown or hidden together. Clearing the text in the
        // hidden case keeps no stale meal text.
        if (!TextUtils.isEmpty(meal)) {
            isTxtvMeals.setVisibility(View.VISIBLE);
            txtvMeals.setVisibility(View.VISIBLE);
            txtvMeals.setText(meal);
        } else {
            isTxtvMeals.setVisibility(View.GONE);
            txtvMeals.setVisibility(View.GONE);
            txtvMeals.setText("");
        }


        // A code-share flag counts as shared when it reads "Y" or "true", in any letter case. Any
        // other value, null included, means not shared.
        boolean isShared = "Y".equalsIgnoreCase(mFlightInfoBean.getCodeShare()) || "true".equalsIgnoreCase(mFlightInfoBean.getCodeShare());
        if (isShared) {
            isCodeShare.setVisibility(View.VISIBLE);
            codeShare.setVisibility(View.VISIBLE);
        } else {
            isCodeShare.setVisibility(View.GONE);
            codeShare.setVisibility(View.GONE);
        }

        if (isShared) {
            String codeShareInfo = mFlightInfoBean.getCodeShareInfo();
            // The operating carrier's logo is looked up once, from the first two characters of
            // codeShareInfo. It uses null when the string is shorter than two characters.
            int codeShareDrawableId = AppUtil.getFlightIcon(codeShareInfo != null && codeShareInfo.length() >= 2 ? codeShareInfo.substring(0, 2) : null);
            codeShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isShared) {
                        showCodeShareDialog(view.getContext(), mFlightInfoBean.getCodeShareInfo(), codeShareDrawableId);
                    }
                }
            });
        } else {
            // For a flight that is not shared, an empty listener is set. Taps on the code-share
            // view then do nothing, even though the view is hidden.
            codeShare.setOnClickListener(view -> {

            });
        }


        //获取分段序列化对象
        FlightSearchResultBean data = (FlightSearchResultBean) DataHolder.getInstance().getData("flight_result");

        // The adapter starts on the economy list, which matches the tab that is styled as
        // selected. It also receives the trip index, the flight and the shared search result for
        // its own use.
        mFlightMoreAdapter = new FlightMoreAdapter(mFavorClassInfoBeanList, mTripIndex);
        mFlightMoreAdapter.setmFlightInfoBean(mFlightInfoBean);
        mFlightMoreAdapter.setmFlightSearchResultBean(data);
        cabinList.setAdapter(mFlightMoreAdapter);

    }


    /**
     * 共享航班信息
     */
    private void showCodeShareDialog(Context context, String codeShareInfo, int ResId) {
        // Strings shorter than two characters are skipped, because the first two characters are
        // used as the airline code in the message.
        if (TextUtils.isEmpty(codeShareInfo) || codeShareInfo.length() < 2) {
            return;
        }
        CustomDialog customDialog = new CustomDialog(context);
        customDialog.setTitle(context.getString(R.string.actual_carrier));
        // The message puts the carrier name for the first two characters in front of the full
        // code-share string. For example, "MU5101" gives the name for "MU" followed by "MU5101".
        customDialog.setMessage(AppUtil.getFlightName(codeShareInfo.substring(0, 2)) + codeShareInfo);
        customDialog.setImageId(ResId);
        customDialog.setLeftOnclickListener(context.getString(R.string.i_know),
                new CustomDialog.onLeftOnclickListener() {
                    @Override
                    public void onLeftClick() {
                        // The single button only closes the dialog. No other action is attached.
                        customDialog.dismiss();
                    }
                });
        customDialog.show();
    }

}

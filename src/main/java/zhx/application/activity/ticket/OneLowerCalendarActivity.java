/*
 * Shows one-way lowest fares in two switchable views: a month-by-month calendar in a RecyclerView
 * and a bar chart holding one bar per day for a year from today. Both views are built from the
 * DefaultMonthModel in the launching Intent. A POST with the departure and arrival city codes then
 * fills prices into the calendar helper and the chart. Picking a day in either view sends it back
 * as "selectDate" with RESULT_OK and finishes. Bar x positions index calendarDates, so the chart,
 * its tap listener and the header month label all read that same list.
 */
package zhx.application.activity.ticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.listener.OnVisibleListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.activity.BaseActivity;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.CalendarAdapter;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.DefaultMonthHelpr;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.calendar.indicator.WeekView;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtils;
import zhx.application.util.DisplayUtil;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

/**
 * 功   能：单程-机票- 最低价日历
 */
public class OneLowerCalendarActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, OnVisibleListener {
    /**
     * Both extras are written by startOneLowerCalendar and read back in initView and
     * initRequestData.
     */
    public static final String KEY_DEFAULTMONTHMODEL = "defaultMonthModel";
    public static final String KEY_CALENDAR_INFO = "calendarModel";

    @BindView(R.id.rg_lower_calendar)
    RadioGroup rg_lower_calendar;//切换

    @BindView(R.id.tv_date_current)
    TextView tv_date_current;

    @BindView(R.id.rb_price_trend)
    RadioButton rb_price_trend;//走势

    @BindView(R.id.rb_lower_calendar)
    RadioButton rb_lower_calendar;//低价日历

    @BindView(R.id.tv_week_view)
    WeekView tv_week_view;

    @BindView(R.id.view_bar_chart)
    BarChart view_bar_chart;//走势图

    @BindView(R.id.recyler_view_calendar)
    RecyclerView recyler_view_calendar;

    /**
     * DefaultMonth帮助类
     */
    private DefaultMonthHelpr helpr;
    /**
     * Built in initRecycleview; qryLowCalendarSuccess refreshes it when prices arrive.
     */
    private CalendarAdapter mCalendarAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_lower_calendar;
    }

    /**
     * 横坐标日期
     */
    private List<String> calendarDates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 请求数据
     */
    protected void initRequestData() {
        // This relies on the caller having put KEY_CALENDAR_INFO, as startOneLowerCalendar does;
        // the model is dereferenced on the next line.
        TicketCalendarBModel calendarOneWayModel = (TicketCalendarBModel) getIntent().getSerializableExtra(KEY_CALENDAR_INFO);
        String depCityCode = calendarOneWayModel.getDepartCityCode();
        String arrCityCode = calendarOneWayModel.getArriveCityCode();
        Map<String, String> stringMap = new HashMap<>();
        // When either city code is empty, nothing is requested and no loading dialog is shown.
        // Both views then keep their placeholder state.
        if (TextUtils.isEmpty(depCityCode) || TextUtils.isEmpty(arrCityCode)) {
            return;
        }
        showNewLoading();
        stringMap.put("depCity", depCityCode);
        stringMap.put("arrCity", arrCityCode);
        // The body is a JSON object with "depCity" and "arrCity". On error only the dialog is
        // dismissed, so the placeholders stay. On success the views are filled before the dialog
        // goes away.
        RequestUtils.requestPost(GlobalConstants.UEL_ONE_CALENDAR(), JsonUtil.serialize(stringMap), new BeanCallBack<Map<String, Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(Map<String, Object> response, int id) {
                qryLowCalendarSuccess(response);
                dismissLoadingDialog();
            }

        });
    }

    private void initView() {
        // The order matters: initBarChart fills calendarDates, which reflushBarChart and
        // onVisibleX need. initRecycleview creates helpr and mCalendarAdapter before
        // initRequestData can lead to qryLowCalendarSuccess using them.
        DefaultMonthModel defaultMonthModel = (DefaultMonthModel) getIntent().getSerializableExtra(KEY_DEFAULTMONTHMODEL);
        initBarChart(defaultMonthModel);
        initRecycleview(defaultMonthModel);
        rg_lower_calendar.setOnCheckedChangeListener(this);
        initRequestData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //软键盘与输入框重叠时，向上移动
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .init();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * The response map holds a "lowprice" entry plus per-date entries keyed by date string. The
     * calendar helper reads it first, then the chart is rebuilt from the same map.
     */
    public void qryLowCalendarSuccess(Map<String, Object> stringObjectMap) {
        helpr.setLowerPriceInfo(stringObjectMap);
        mCalendarAdapter.notifyDataSetChanged();
        reflushBarChart(stringObjectMap);
    }

    /**
     * 启动机票 - 最低价日历
     */
    public static void startOneLowerCalendar(Activity activity, int requestCode, DefaultMonthModel defaultMonthModel, TicketCalendarBModel calendarOneWayModelToJson) {
        // The caller gets the chosen date back through onActivityResult under requestCode, in the
        // "selectDate" extra.
        Intent intent = new Intent(activity, OneLowerCalendarActivity.class);
        intent.putExtra(KEY_DEFAULTMONTHMODEL, defaultMonthModel);
        intent.putExtra(KEY_CALENDAR_INFO, calendarOneWayModelToJson);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two tabs are ignored.
        switch (checkedId) {
            case R.id.rb_lower_calendar://最低价日历
                checkedCalendarView(true);
                break;
            case R.id.rb_price_trend://价格走势
                checkedCalendarView(false);
                break;
        }
    }

    /**
     * Calendar mode shows the week header and the RecyclerView, and hides the month label and the
     * chart; trend mode does the reverse. The active tab is bold at 18sp and the other is plain at
     * 15sp.
     */
    private void checkedCalendarView(boolean isLowerCalendar) {
        tv_week_view.setVisibility(isLowerCalendar ? View.VISIBLE : View.GONE);
        recyler_view_calendar.setVisibility(isLowerCalendar ? View.VISIBLE : View.GONE);
        tv_date_current.setVisibility(isLowerCalendar ? View.GONE : View.VISIBLE);
        view_bar_chart.setVisibility(isLowerCalendar ? View.GONE : View.VISIBLE);
        rb_lower_calendar.setTextSize(isLowerCalendar ? 18f : 15f);
        rb_price_trend.setTextSize(isLowerCalendar ? 15f : 18f);
        rb_lower_calendar.setTypeface(isLowerCalendar ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        rb_price_trend.setTypeface(isLowerCalendar ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
    }

    private void initRecycleview(DefaultMonthModel defaultMonthModel) {
        // The helper holds the allowed date range (max, min) and the current selection, and the
        // adapter draws each month through it.
        helpr = new DefaultMonthHelpr(this, defaultMonthModel.max, defaultMonthModel.min);
        helpr.setmSelectCalendar(CalendarUtils.getCalendarDate(defaultMonthModel.selectDate));
        mCalendarAdapter = new CalendarAdapter(defaultMonthModel.month, helpr);
        // Any selection change redraws the grid. If a selection exists, it is returned at once and
        // the activity closes.
        helpr.setOnSelectDateChangedListeners(selectItem -> {
            mCalendarAdapter.notifyDataSetChanged();
            //选择返回日期
            if (helpr.getmSelectCalendar() != null) {
                setSelectDate(helpr.getmSelectCalendar().toPrice());
            }
        });
        // 月标题的分割线
        recyler_view_calendar.addItemDecoration(new MonthDecoration(this, defaultMonthModel.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);
        // Each month entry compares index 0 with the year and index 1 with the month of the
        // selection. The list scrolls to the first match; with no match it stays at the top.
        for (int i = 0; i < defaultMonthModel.month.size(); i++) {
            if (defaultMonthModel.month.get(i)[0] == helpr.getmSelectCalendar().getYear() && defaultMonthModel.month.get(i)[1] == helpr.getmSelectCalendar().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * 选择日期
     */
    private void setSelectDate(String startDate) {
        // The date goes back under the "selectDate" extra, the same key for both views.
        Intent intent = new Intent();
        intent.putExtra("selectDate", startDate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void reflushBarChart(Map<String, Object> map) {

        // With no map, or a "lowprice" of zero, the chart keeps the 500.1 placeholder bars from
        // initBarChart.
        if (map == null) {
            return;
        }
        //最低价
        float lowPrice = Float.parseFloat(MapUtils.getObjectToZero(map.get("lowprice")));
        if (lowPrice == 0) {
            return;
        }
        // This reuses the data set created in initBarChart, so that method must have run before
        // any response arrives.
        BarData data = view_bar_chart.getData();
        BarDataSet dataSet;
        //显示最低价
        view_bar_chart.setLowerPriceValue(getString(R.string.string_rmb) + (int) lowPrice);
        //重新赋值
        dataSet = (BarDataSet) data.getDataSetByIndex(0);
        ArrayList<BarEntry> values = new ArrayList<>();
        Map<String, String> priceInfo;
        float price;
        // One bar is built for each index in calendarDates, keeping bar x equal to list index. A
        // date that is missing from the map, or priced at zero, gets a placeholder height. For
        // example, lowPrice 800 gives (int)(800*3/4) + 0.1 = 600.1. A real price of 1234.5 becomes
        // a bar of 1234.
        for (int i = 0; i < calendarDates.size(); i++) {
            String dateString = calendarDates.get(i);
            //当前日期有价格信息
            if (map.containsKey(dateString)) {
                priceInfo = (Map<String, String>) map.get(dateString);
                price = Float.parseFloat(MapUtils.getObjectToZero(priceInfo.get("price")));
                //当前日期没有最低价
                if (price == 0) {
                    // The placeholder sits at three quarters of the lowest fare so empty days look
                    // shorter than any priced day. Its .1 fraction marks it for the formatter.
                    values.add(new BarEntry(i, (int) (lowPrice * 3 / 4) + 0.1f));
                } else {
                    values.add(new BarEntry(i, (int) price));
                }
            } else {
                //无价格的日期添加空白
                values.add(new BarEntry(i, (int) (lowPrice * 3 / 4) + 0.1f));
            }

        }
        dataSet.setValueTextSize(10);
        dataSet.setValues(values);
        //更新数据
        data.notifyDataChanged();
        // Real bars are whole numbers, so their string form ends in ".0". Placeholders carry ".1",
        // so they show the currency sign followed by "--" instead of an amount.
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (String.valueOf(value).contains(".1")) {
                    return getString(R.string.string_rmb) + "--";
                }
                return getString(R.string.string_rmb) + (int) value;
            }
        });
        //最低价
        LimitLine llYAxis = new LimitLine(lowPrice, getString(R.string.string_most_lower));
        llYAxis.setLineColor(Color.RED);
        llYAxis.setLineWidth(1f);
        llYAxis.setTextColor(ContextCompat.getColor(this, R.color.color_yellow_text));
        llYAxis.setTextSize(12f);
        llYAxis.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        llYAxis.enableDashedLine(6f, 6f, 0f);
        view_bar_chart.getAxisLeft().addLimitLine(llYAxis);

        // The chart is told about the new values first, then redrawn.
        view_bar_chart.notifyDataSetChanged();
        view_bar_chart.invalidate();
    }

    /**
     * 走势图
     */
    private void initBarChart(DefaultMonthModel defaultMonthModel) {
        // Sets up the trend chart with placeholder bars. It also records the index of the
        // preselected date, which is used for the initial highlight and scroll.
        view_bar_chart.getDescription().setEnabled(false);
        //绘制柱状背景
        view_bar_chart.setDrawBarShadow(true);
        //设置Y轴是否可以缩放
        view_bar_chart.setScaleYEnabled(false);
        view_bar_chart.setOnVisibleListener(this);
        view_bar_chart.setBarTicketTop((int) DisplayUtil.dp2px(60));
        // The chart is handed calendarDates before the list is filled below.
        view_bar_chart.setCalendarDates(calendarDates);
        //设置X轴显示
        XAxis xAxis = view_bar_chart.getXAxis();
        //设置位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不显示X轴轴线
        xAxis.setDrawAxisLine(false);
        //如果为false将不显示X轴网格线
        xAxis.setDrawGridLines(false);
        //如果为false将不显示X轴文本
        xAxis.setDrawLabels(false);


        YAxis leftAxis = view_bar_chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        //如果为false将不显示Y轴网格线
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        // The space above the tallest bar is set from a dp value converted to pixels, which leaves
        // room for the value labels.
        leftAxis.setSpaceTop(DisplayUtil.dp2px(30));
        //右边Y轴设置
        YAxis rightAxis = view_bar_chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        // add a nice and smooth animation
        view_bar_chart.animateY(2000);

        view_bar_chart.getLegend().setEnabled(false);

        ArrayList<BarEntry> values = new ArrayList<>();
        //今天
        String currentDate = DateUtils.getCurrentDate();
        // The range runs from today to the day before the same date next year, so it covers one
        // year of days.
        String afterYearDate = DateUtils.getAfterYearDate(currentDate, 1);
        String lastYearDate = DateUtils.getDateAfterDay(afterYearDate, -1);
        List<String> betweenDateList = DateUtils.getBetweenDateList(currentDate, lastYearDate);
        calendarDates.addAll(betweenDateList);
        // This stays 0 when selectDate is not in the range, so the first bar is highlighted.
        int position = 0;
        for (int i = 0; i < calendarDates.size(); i++) {
            String dateString = calendarDates.get(i);
            if (TextUtils.equals(defaultMonthModel.selectDate, dateString)) {
                position = i;
            }
            // 500.1 is the placeholder height. Its .1 fraction makes the formatter below print
            // "--" until real prices replace it.
            values.add(new BarEntry(i, 500.1f));
        }


        BarDataSet dataSet = new BarDataSet(values, "");
        //柱状颜色
        dataSet.setColor(ContextCompat.getColor(this, R.color.color_blue_aad3f4));
        dataSet.setHighLightColor(ContextCompat.getColor(this, R.color.calendar_select_color));
        //高亮透明度
        dataSet.setHighLightAlpha(255);
        //设置是否绘制值
        dataSet.setDrawValues(true);
        //背景色
        dataSet.setBarShadowColor(Color.parseColor("#F5F5F5"));
        //设置数据格式
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // This formatter prints "--" with no currency sign. After the response,
                // reflushBarChart installs one that prefixes the sign.
                if (String.valueOf(value).contains(".1")) {
                    return "--";
                }
                return getString(R.string.string_rmb) + (int) value;
            }
        });
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);
        view_bar_chart.setData(data);
        // Setting the same minimum and maximum keeps exactly seven days visible at any zoom.
        view_bar_chart.setVisibleXRangeMaximum(7);
        view_bar_chart.setVisibleXRangeMinimum(7);
        view_bar_chart.setMinOffset(0f);
        // The preselected day is highlighted with callListener false, so opening the screen does
        // not trigger the return path.
        view_bar_chart.highlightValue(position, 0, false);//设置第几个高亮显示
        view_bar_chart.invalidate();

        view_bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The tapped bar's x value is the index into calendarDates. The date is returned
                // after a 200 ms delay.
                if (ListUtils.listHaveData(calendarDates)) {
                    String selectDate = calendarDates.get((int) h.getX());
                    //延迟结束
                    new Handler().postDelayed(() -> setSelectDate(selectDate), 200);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Bar 0 needs no scroll, and bars 1 to 4 become the left edge. From 5 on, the left edge is
        // three bars earlier. For example, position 10 shows bars 7 to 13, with 10 in the middle
        // of the seven.
        if (position >= 1) {
            if (position >= 5) {
                position = position - 3;
            }
            view_bar_chart.moveViewToX(position);
        }

    }

    @Override
    public void onVisibleX(float position) {
        // The chart reports a visible x position. It is truncated to an index, and that date is
        // reformatted from year-month-day to year-month for the header label.
        String currentDateString = calendarDates.get((int) position);
        tv_date_current.setText(DateUtils.formatDateString(currentDateString, DateUtils.yyyy_MM_dd_sf(), DateUtils.getFormat("yyyy-MM")));
    }
}

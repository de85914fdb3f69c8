/*
 * Lets the user pick a single date, either departure or return, and returns an updated copy of the
 * incoming date range as the activity result. onCreate normalises the mode and the incoming bean.
 * initView sets the title, the earliest day allowed for a return and the preselected day.
 * onDayPicked builds the result and finishes. Only the half of the range that matches the mode
 * changes; the other half is copied over unchanged.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.andexert.calendarlistview.library.DayPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zhx.application.R;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.databinding.ActivityCalendarBinding;
import zhx.application.util.DateUtil;

/**
 * 日历页：选择出发日期或返程日期。
 * 传入 isDepartureDateForOneWay（"0" 选出发日期，"2" 选返程日期）和 selectedDateRangeBean（当前选定的日期）；
 * 选定后以 RESULT_OK 返回 selectedDateRangeBean：
 * 出发日期写入 firstDate（yyyy.MM.dd）、departureDate（yyyy-MM-dd）、departureWeek，
 * 返程日期写入 lastDate、returnDate、returnWeek；type 为所选的类型，month 为所选月份（yyyy-MM）。
 */
public class CalendarActivity extends BaseActivity implements DayPickerView.OnDayPickListener {
    public static final String TYPE_DEPARTURE = "0";//选出发日期
    public static final String TYPE_RETURN = "2";//选返程日期

    private ActivityCalendarBinding binding;
    private String isDepartureDateForOneWay;
    private SelectedDateRangeBean mSelectedDateRangeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalendarBinding.bind(findViewById(R.id.ll_calendar));
        isDepartureDateForOneWay = getIntent().getStringExtra("isDepartureDateForOneWay");
        // Any value other than 2 falls back to departure mode, including a missing extra.
        if (!TYPE_RETURN.equals(isDepartureDateForOneWay)) {
            isDepartureDateForOneWay = TYPE_DEPARTURE;
        }
        mSelectedDateRangeBean = (SelectedDateRangeBean) getIntent().getSerializableExtra("selectedDateRangeBean");
        // A missing bean is replaced by a new empty one, so the getter calls below always have an
        // object.
        if (mSelectedDateRangeBean == null) {
            mSelectedDateRangeBean = new SelectedDateRangeBean();
        }
        initView();
    }

    private void initView() {
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        boolean isReturn = TYPE_RETURN.equals(isDepartureDateForOneWay);
        binding.tvSupplierTitle.setText(isReturn ? "选择返程日期" : "选择出发日期");

        //返程日期不能早于出发日期
        if (isReturn) {
            // The departure date is passed through formatDate and parsed as yyyy-MM-dd; if parsing
            // gives null, no minimum day is set and every day stays pickable.
            Date departure = DateUtil.strToDate(DateUtil.formatDate(mSelectedDateRangeBean.getDepartureDate()), "yyyy-MM-dd");
            if (departure != null) {
                Calendar min = Calendar.getInstance();
                min.setTime(departure);
                binding.pickerView.setMinDay(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DAY_OF_MONTH));
            }
        }
        //标出当前选定的日期并滚动到该月
        String current = isReturn ? mSelectedDateRangeBean.getReturnDate() : mSelectedDateRangeBean.getDepartureDate();
        Date selected = DateUtil.strToDate(DateUtil.formatDate(current), "yyyy-MM-dd");
        // The saved day is marked only when it parses and DateUtil.compareDate passes for today
        // and that day.
        if (selected != null && DateUtil.compareDate(DateUtil.getToday(), DateUtil.dateToStr(selected))) {
            Calendar day = Calendar.getInstance();
            day.setTime(selected);
            binding.pickerView.setSelectedDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            Calendar today = Calendar.getInstance();
            // Counts the months from today to the selected day; Calendar.MONTH starts at zero.
            // Example: today in November and a selection in February of the next year give 1*12 +
            // 1 - 10 = 3, and the list scrolls to position 3.
            int months = (day.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH) - today.get(Calendar.MONTH);
            // A count of zero or less leaves the list at its first month.
            if (months > 0) {
                binding.pickerView.scrollToPosition(months);
            }
        }
        binding.pickerView.setOnDayPickListener(this);
    }

    @Override
    public void onDayPicked(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the built date has year, month and day at midnight and no
        // time left over from now.
        calendar.clear();
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        String showDate = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
        String dateStr = DateUtil.dateToStr(date);
        String week = DateUtil.getWeek2(date);

        SelectedDateRangeBean result = new SelectedDateRangeBean();
        // Every field is copied from the incoming bean first, so the half that is not being edited
        // is kept.
        result.setFirstDate(mSelectedDateRangeBean.getFirstDate());
        result.setDepartureDate(mSelectedDateRangeBean.getDepartureDate());
        result.setDepartureWeek(mSelectedDateRangeBean.getDepartureWeek());
        result.setLastDate(mSelectedDateRangeBean.getLastDate());
        result.setReturnDate(mSelectedDateRangeBean.getReturnDate());
        result.setReturnWeek(mSelectedDateRangeBean.getReturnWeek());
        if (TYPE_RETURN.equals(isDepartureDateForOneWay)) {
            result.setLastDate(showDate);
            result.setReturnDate(dateStr);
            result.setReturnWeek(week);
        } else {
            result.setFirstDate(showDate);
            result.setDepartureDate(dateStr);
            result.setDepartureWeek(week);
        }
        // Built after the update from both halves joined by a newline, so it shows the half just
        // picked; Java string concatenation writes a null half as the text null.
        result.setSelectedDateRange(result.getFirstDate() + "\n" + result.getLastDate());
        result.setType(isDepartureDateForOneWay);
        // month comes from the picked day in either mode.
        result.setMonth(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date));

        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedDateRangeBean", result);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Shows a dialog calendar for choosing one date between the month model's min and max, with the
 * lowest fare shown per day. initEventAndData builds a DefaultMonthHelpr and a CalendarAdapter,
 * preselects the model's date and scrolls to its month. It then requests fares for the origin and
 * destination held in CalendarOneWayModel. The reply goes through qryLowCalendarSuccess, which
 * stores the fares and, for group bookings, decides which days stay blocked. Tapping a date
 * reports it as a toPrice() string and closes the dialog at once.
 */
package zhx.application.dialogfragment.calendar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.CalendarOneWayModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.CalendarAdapter;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.DefaultMonthHelpr;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.DateUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.ListUtils;
import zhx.application.util.MapUtils;
import zhx.application.util.TextUtils;

public class OneCalendarFragment extends BaseDialogFragment {
    private CalendarAdapter mCalendarAdapter;
    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    private DefaultMonthHelpr helpr;
    private DefaultDateCallBack defaultDateCallBack;
    public static final String KEY_CALENDAR_INFO = "calendarModel";
    /**
     * Possible values of CalendarOneWayModel.fromType; in this class only FROM_GROUP_BOOK changes
     * behaviour.
     */
    public static final String FROM_TICKET_BOOK = "ticketBook";
    public static final String FROM_GROUP_BOOK = "ticketGroupBook";
    public static final String FROM_TICKET_MILEAGE_BOOK = "ticketMileageBook";
    public static final String KEY_DEFAULTMONTHMODEL = "defaultMonthModel";

    /**
     * Sends only the two city codes, so the reply covers the whole range no matter which date is
     * selected. An empty org or dst skips the request, and failures are ignored, leaving the days
     * without fares.
     */
    private void initRequestData() {
        Bundle arguments = getArguments();
        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) arguments.getSerializable(KEY_CALENDAR_INFO);
        String org = calendarOneWayModel.org;
        String dst = calendarOneWayModel.dst;
        Map<String, Object> params = new HashMap<>();
        if (TextUtils.isEmpty(org) || TextUtils.isEmpty(dst)) return;
        params.put("depCity", org);
        params.put("arrCity", dst);
        RequestUtils.requestPost(GlobalConstants.UEL_ONE_CALENDAR(), JsonUtil.serialize(params), new BeanCallBack<Map<String, Object>>() {
            @Override
            public void onResponse(Map<String, Object> result, int id) {
                qryLowCalendarSuccess(result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_layout_flight_dynamics_calendar;
    }

    @Override
    protected void initEventAndData() {
        this.animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.date_selection));
        Bundle arguments = getArguments();
        DefaultMonthModel monthModel = (DefaultMonthModel) arguments.getSerializable(KEY_DEFAULTMONTHMODEL);
        helpr = new DefaultMonthHelpr(getActivity(), monthModel.max, monthModel.min);
        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) arguments.getSerializable(KEY_CALENDAR_INFO);
        String fromType = calendarOneWayModel.fromType;
        // For group bookings, every day from min to max starts blocked, so nothing can be picked
        // until the fare reply unblocks some days.
        if (TextUtils.equals(fromType, FROM_GROUP_BOOK)) {
            String betweenDateString = DateUtils.getBetweenDateString(monthModel.min.toPrice(), monthModel.max.toPrice());
            helpr.setUnSelectDateInfo(betweenDateString);
        }
        CalendarModel currentCalendar = CalendarUtils.getCalendarDate(monthModel.selectDate);
        helpr.setmSelectCalendar(currentCalendar);
        mCalendarAdapter = new CalendarAdapter(monthModel.month, helpr);
        helpr.setOnSelectDateChangedListeners(selectedModel -> {
            mCalendarAdapter.notifyDataSetChanged();
            // Reports the helper's stored selection rather than the listener argument. The dialog
            // is dismissed even when no callback is set.
            if (defaultDateCallBack != null && helpr.getmSelectCalendar() != null) {
                CalendarModel selectCalendarModel = helpr.getmSelectCalendar();
                defaultDateCallBack.onSelectDate(selectCalendarModel.toPrice());
            }
            dismiss();
        });
        recyler_view_calendar.addItemDecoration(new MonthDecoration(mActivity, monthModel.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);
        // Each month entry holds the year at index 0 and the month at index 1; the list scrolls to
        // the first entry that matches the preselected date.
        for (int i = 0; i < monthModel.month.size(); i++) {
            if (monthModel.month.get(i)[0] == helpr.getmSelectCalendar().getYear() && monthModel.month.get(i)[1] == helpr.getmSelectCalendar().getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        // Runs after mCalendarAdapter is created, because the reply calls notifyDataSetChanged on
        // it.
        initRequestData();
    }

    /**
     * Each value in the reply is read as a map keyed by a date string and holding a "price" entry.
     */
    public void qryLowCalendarSuccess(Map<String, Object> lowerPriceInfo) {
        Bundle arguments = getArguments();
        CalendarOneWayModel calendarOneWayModel = (CalendarOneWayModel) arguments.getSerializable(KEY_CALENDAR_INFO);
        String fromType = calendarOneWayModel.fromType;
        if (TextUtils.equals(fromType, FROM_GROUP_BOOK)) {
            DefaultMonthModel monthModel = (DefaultMonthModel) arguments.getSerializable(KEY_DEFAULTMONTHMODEL);
            // Rebuilds the blocked set so that only dates appearing in the reply with an empty
            // price stay blocked. Take a three-day range where day one has a price, day two has an
            // entry with no price and day three is missing: the buffer holds day two alone, so
            // days one and three become selectable. Date strings are joined with no separator.
            List<String> betweenDateYY_MM_DD = DateUtils.getBetweenDateYY_MM_DD(monthModel.min.toPrice(), monthModel.max.toPrice());
            StringBuffer buffer = new StringBuffer();
            if (ListUtils.listHaveData(betweenDateYY_MM_DD)) {
                for (String dateString : betweenDateYY_MM_DD) {
                    if (lowerPriceInfo.containsKey(dateString)) {
                        Map<String, Object> dateInfo = (Map<String, Object>) lowerPriceInfo.get(dateString);
                        String price = MapUtils.getObject(dateInfo.get("price"));
                        if (TextUtils.isEmpty(price)) {
                            buffer.append(dateString);
                        }
                    }
                }
            }
            // Called even when the buffer is empty, which lifts every block set in
            // initEventAndData.
            helpr.setUnSelectDateInfo(buffer.toString());
        }
        // Stored after the blocked days, so a single notifyDataSetChanged redraws both.
        helpr.setLowerPriceInfo(lowerPriceInfo);
        mCalendarAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the callback only when one is given. Both serialized models are required, because
     * initEventAndData, initRequestData and qryLowCalendarSuccess read them back from the
     * arguments.
     */
    public static void newInstance(AppCompatActivity activity, DefaultMonthModel monthModel, CalendarOneWayModel calendarOneWayModel, DefaultDateCallBack nationAreaCallback) {
        OneCalendarFragment fragment = new OneCalendarFragment();
        if (nationAreaCallback != null) {
            fragment.setDefaultDateCallBack(nationAreaCallback);
        }
        fragment.setArguments(getArgs(monthModel,calendarOneWayModel));
        fragment.showFragment(activity, OneCalendarFragment.class.getSimpleName());
    }

    public static Bundle getArgs(DefaultMonthModel monthModel,CalendarOneWayModel calendarOneWayModel) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DEFAULTMONTHMODEL, monthModel);
        args.putSerializable(KEY_CALENDAR_INFO, calendarOneWayModel);
        return args;
    }

    public void setDefaultDateCallBack(DefaultDateCallBack defaultDateCallBack) {
        this.defaultDateCallBack = defaultDateCallBack;
    }

    /**
     * Receives the chosen date as a string produced by CalendarModel.toPrice().
     */
    public interface DefaultDateCallBack {
        void onSelectDate(String date);
    }
}

/*
 * Shows a dialog calendar for picking a departure and a return date, with the lowest fares drawn
 * on the days. initEventAndData builds a BaseRangeHelper and a RangeCalendarAdapter from the
 * serialized month model, seeds the range from the model's two selected dates and requests fares
 * for them. Each time the helper reports a new start without an end, the fares are cleared and
 * requested again for that departure. Once an end is picked, both dates go to the callback and the
 * dialog closes. Arguments must come from getArgs so that both serialized models are present.
 */
package zhx.application.dialogfragment.calendar;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.bean.airtickets.TicketQryModel;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.BaseRangeHelper;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.common.calendar.indicator.MonthDecoration;
import zhx.application.common.calendar.indicator.RangeCalendarAdapter;
import zhx.application.common.utils.toolbar.ToolbarUtils;
import zhx.application.fragment.basic.BaseDialogFragment;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.network.okhttp.RequestUtils;
import zhx.application.util.JsonUtil;
import zhx.application.util.TextUtils;

public class DefaultRangeCalendarFragment extends BaseDialogFragment {
    private RangeCalendarAdapter mCalendarAdapter;
    @BindView(R.id.recyler_view_calendar)
    public RecyclerView recyler_view_calendar;
    private BaseRangeHelper helpr;
    /**
     * Departure and return dates sent as goDate and backDate. They are seeded from the month model
     * and overwritten by the range listener, so each fare request uses the latest choice.
     */
    private String selectStartDate;
    private String selectBackDate;
    public static final String KEY_TICKET_QRY_MODEL = "ticketQryModel";
    private DefaultRangeDateCallBack defaultDateCallBack;

    /**
     * Posts the two city codes and the current dates. If either city code is empty, nothing is
     * sent and the days stay without fares. Only the "RT" field of the JSON reply is turned into
     * the fare map, and a parse failure or network error leaves the shown fares as they were.
     */
    private void initRequestData() {
        Bundle arguments = getArguments();
        TicketQryModel ticketQryModel = (TicketQryModel) arguments.getSerializable(KEY_TICKET_QRY_MODEL);
        if (TextUtils.isEmpty(ticketQryModel.getDepartCityCode()) || TextUtils.isEmpty(ticketQryModel.getArriveCityCode()))
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("depCity", ticketQryModel.getDepartCityCode());
        params.put("arrCity", ticketQryModel.getArriveCityCode());
        params.put("goDate", selectStartDate);
        params.put("backDate", selectBackDate);
        RequestUtils.requestPost(GlobalConstants.UEL_GOBACK_CALENDAR(), JsonUtil.serialize(params), new BeanCallBack<String>() {
            @Override
            public void onResponse(String result, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Map<String, Object> day = JsonUtil.map(jsonObject.optString("RT"));
                    getTwoRtTCalendarSuccess(day);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_range_calendar;
    }

    @Override
    protected void initEventAndData() {
        this.animStyleId = R.style.DialogBaseAnimation;
        ToolbarUtils.setToolBar(mActivity, this, getString(R.string.date_selection));
        DefaultMonthModel monthModel = (DefaultMonthModel) getArguments().getSerializable("model");
        helpr = new BaseRangeHelper(getActivity(), monthModel.max, monthModel.min,true);
        mCalendarAdapter = new RangeCalendarAdapter(monthModel.month, helpr);
        CalendarModel startDate = CalendarModel.getInstance(monthModel.selectDate);
        helpr.setRangeStartCalendar(startDate);
        CalendarModel endDate = CalendarModel.getInstance(monthModel.selectBackDate);
        helpr.setRangeEndCalendar(endDate);
        helpr.setOnRangeDateChangedListeners((selectedStartModel, selectedEndModel) -> {
            mCalendarAdapter.notifyDataSetChanged();
        });
        CalendarModel currentCalendar = CalendarUtils.getCalendarDate(monthModel.selectDate);
        // Handles each range change. With an end date the choice is final; without one, only a new
        // departure was tapped.
        helpr.setOnRangeDateChangedListeners((selectedStartModel, selectedEndModel) -> {
            if (selectedEndModel != null) {
                selectBackDate = selectedEndModel.toPrice();
                if (defaultDateCallBack != null) {
                    defaultDateCallBack.onSelectDate(selectedStartModel.toPrice(), selectedEndModel.toPrice());
                }
                // Closes after 200 ms, so the refreshed calendar can show the chosen range before
                // the dialog goes away.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    dismiss();
                }, 200);
            } else {
                // A new departure makes the old return-trip fares stale, so they are cleared at
                // once and the request is repeated with this goDate. The reply refills them
                // through getTwoRtTCalendarSuccess.
                selectStartDate = selectedStartModel.toPrice();
                initRequestData();
                helpr.setLowerPriceInfo(new HashMap<>());
            }
            mCalendarAdapter.notifyDataSetChanged();
        });
        recyler_view_calendar.addItemDecoration(new MonthDecoration(mActivity, monthModel.month));
        recyler_view_calendar.setAdapter(mCalendarAdapter);
        // Each month entry holds the year at index 0 and the month at index 1. The list scrolls to
        // the first entry that matches the initial departure, and stays at the top if none
        // matches.
        for (int i = 0; i < monthModel.month.size(); i++) {
            if (monthModel.month.get(i)[0] == currentCalendar.getYear() && monthModel.month.get(i)[1] == currentCalendar.getMonth()) {
                recyler_view_calendar.scrollToPosition(i);
                break;
            }
        }
        // Both fields must be set before initRequestData, which reads them; otherwise the first
        // request would carry null goDate and backDate.
        selectStartDate = monthModel.selectDate;
        selectBackDate = monthModel.selectBackDate;
        initRequestData();
    }

    /**
     * Replaces the helper's fare map and redraws every month so the new prices appear.
     */
    public void getTwoRtTCalendarSuccess(Map<String, Object> lowerPriceMap) {
        helpr.setLowerPriceInfo(lowerPriceMap);
        mCalendarAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the callback only when one is given, packs both models and shows the dialog tagged
     * with the class's simple name.
     */
    public static void newInstance(AppCompatActivity activity, DefaultMonthModel monthModel, TicketQryModel ticketQryModel, DefaultRangeDateCallBack nationAreaCallback) {
        DefaultRangeCalendarFragment fragment = new DefaultRangeCalendarFragment();
        if (nationAreaCallback != null) {
            fragment.setDefaultDateCallBack(nationAreaCallback);
        }
        fragment.setArguments(getArgs(monthModel, ticketQryModel));
        fragment.showFragment(activity, DefaultRangeCalendarFragment.class.getSimpleName());
    }

    public static Bundle getArgs(DefaultMonthModel monthModel, TicketQryModel ticketQryModel) {
        Bundle args = new Bundle();
        args.putSerializable("model", monthModel);
        args.putSerializable(KEY_TICKET_QRY_MODEL, ticketQryModel);
        return args;
    }

    public void setDefaultDateCallBack(DefaultRangeDateCallBack defaultDateCallBack) {
        this.defaultDateCallBack = defaultDateCallBack;
    }

    @Override
    public void dismiss() {
        // Tears down the ImmersionBar bound to the host activity before the dialog itself closes.
        ImmersionBar.with(mActivity).destroy();
        super.dismiss();
    }

    /**
     * Receives both dates as strings produced by CalendarModel.toPrice().
     */
    public interface DefaultRangeDateCallBack {
        void onSelectDate(String selectedStartModel, String selectedEndModel);
    }
}

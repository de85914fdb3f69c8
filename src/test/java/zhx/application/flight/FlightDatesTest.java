/*
 * Robolectric tests of picking flight dates. They cover the calendar dialogs opened from the home
 * form, the low-price calendar screen with its price-trend chart, and the calendar screen used by
 * FlightReservationActivity. Expected prices are asked of the server through Screens.ask with the
 * same route and date the screen uses. Each test waits until the calendar has drawn those prices
 * before it taps a day. Dates are strings derived from today through CalendarUtils. The chosen
 * dates are checked on the form's text and in the stored departureDate and returnDate preferences.
 */
package zhx.application.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.CalendarActivity;
import zhx.application.activity.FlightReservationActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.ticket.OneLowerCalendarActivity;
import zhx.application.bean.airtickets.TicketCalendarBModel;
import zhx.application.bean.calendar.CalendarModel;
import zhx.application.bean.calendar.DefaultMonthModel;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** Picking dates: the form's one-way and round-trip calendars, the low-price calendar, the calendar screen. */
@RunWith(RobolectricTestRunner.class)
public class FlightDatesTest {

    /**
     * This is computed once, when the class loads, and every day offset below counts from it.
     */
    private static final String TODAY = CalendarUtils.getToday();

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.login("zhangwei", "Gp123456");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Gives the date fromToday days after TODAY in CalendarUtils's string form, so day(40) is
     * forty days ahead.
     */
    private static String day(int fromToday) {
        return CalendarUtils.addDays(TODAY, fromToday);
    }

    /**
     * Reads the price that the server's reply gives for that date and puts ¥ in front of it, in
     * the form the calendars draw it.
     */
    private static String price(JsonObject days, String date) {
        return "¥" + days.getAsJsonObject(date).get("price").getAsString();
    }

    /**
     * Returns null when no fragment has that tag or it has no view yet. The tests use the null to
     * show that a calendar dialog has closed.
     */
    private static RecyclerView calendarOf(AppCompatActivity activity, String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(R.id.recyler_view_calendar);
    }

    @Test
    public void formCalendarsShowTheServersPricesAndFillTheForm() throws Exception {
        AppCompatActivity home = (AppCompatActivity) AppHost.screen(host.start(MainActivity.class));
        // Forty days ahead is far enough to fall past the current month for most of the year.
        String go = day(40);

        home.findViewById(R.id.tv_departure_date).performClick();
        host.settle();
        RecyclerView oneWay = calendarOf(home, "OneCalendarFragment");
        JsonObject prices = Screens.ask("uel-one-calendar", "{\"depCity\":\"PEK\",\"arrCity\":\"SHA\"}");
        // the calendars ask the server on a thread of their own: wait for the prices to be drawn
        host.waitUntil(() -> Screens.drawn(Screens.month(oneWay, go)).contains(price(prices, go)));
        Screens.tapDay(oneWay, go, 60, 0);
        host.settle();
        // Tapping a day closes the one-way calendar dialog.
        assertEquals(null, calendarOf(home, "OneCalendarFragment"));
        assertTrue(((TextView) home.findViewById(R.id.tv_departure_date)).getText().toString().startsWith(go));
        assertEquals(go, SharedPrefUtils.getString("departureDate", ""));
        // The return date is stored two days after the departure. With go at today + 40, it is
        // today + 42.
        assertEquals(CalendarUtils.addDays(go, 2), SharedPrefUtils.getString("returnDate", ""));

        // the return date opens the range calendar (round trip); its prices are reloaded for the start picked
        home.findViewById(R.id.tv_return_date).performClick();
        host.settle();
        RecyclerView range = calendarOf(home, "DefaultRangeCalendarFragment");
        // Only the "RT" part of the round-trip reply holds the day prices.
        JsonObject fromGo = Screens.ask("uel-goback-calendar", "{\"depCity\":\"PEK\",\"arrCity\":\"SHA\",\"goDate\":\"" + go + "\"}").getAsJsonObject("RT");
        host.waitUntil(() -> Screens.drawn(Screens.month(range, go)).contains(price(fromGo, CalendarUtils.addDays(go, 3))));
        // The range runs from go + 5 to go + 9. Once the start is tapped, the calendar reloads its
        // prices for that start, so the wait below looks for the end date's price in the reply for
        // the start, not for go.
        String start = CalendarUtils.addDays(go, 5);
        String end = CalendarUtils.addDays(go, 9);
        Screens.tapDay(range, start, 60, 0);
        JsonObject fromStart = Screens.ask("uel-goback-calendar", "{\"depCity\":\"PEK\",\"arrCity\":\"SHA\",\"goDate\":\"" + start + "\"}").getAsJsonObject("RT");
        host.waitUntil(() -> Screens.drawn(Screens.month(range, end)).contains(price(fromStart, end)));
        Screens.tapDay(range, end, 60, 0);
        // The clock runs 300 ms so the dialog can close after the second tap.
        host.advance(300);
        assertEquals(null, calendarOf(home, "DefaultRangeCalendarFragment"));
        assertTrue(((TextView) home.findViewById(R.id.tv_departure_date)).getText().toString().startsWith(start));
        assertTrue(((TextView) home.findViewById(R.id.tv_return_date)).getText().toString().startsWith(end));
        assertEquals(end, SharedPrefUtils.getString("returnDate", ""));
    }

    @Test
    public void lowPriceCalendarShowsDayPricesTheLowestAndThePriceTrend() throws Exception {
        Activity home = AppHost.screen(host.start(MainActivity.class));
        // The range runs from today to day(365) minus one, so 365 days in all. The months run from
        // TODAY to that last day, and the date selected is day 40.
        DefaultMonthModel months = new DefaultMonthModel();
        months.min = CalendarModel.getInstance(TODAY);
        months.max = CalendarModel.getInstance(CalendarUtils.addDays(day(365), -1));
        months.month = CalendarUtils.getMonthList(TODAY, months.max.toPrice());
        months.selectDate = day(40);
        TicketCalendarBModel route = new TicketCalendarBModel();
        route.setDepartCityCode("PEK");
        route.setArriveCityCode("CAN");
        // The calendar is opened for a result with request code 3, as the home screen would open
        // it.
        OneLowerCalendarActivity.startOneLowerCalendar(home, 3, months, route);
        // This is the intent home started for a result, which is then launched as the calendar
        // screen.
        ShadowActivity.IntentForResult started = Screens.nextForResult(home);
        Activity calendar = host.start(started.intent);

        JsonObject prices = Screens.ask("uel-one-calendar", "{\"depCity\":\"PEK\",\"arrCity\":\"CAN\"}");
        RecyclerView days = calendar.findViewById(R.id.recyler_view_calendar);
        host.waitUntil(() -> Screens.drawn(Screens.month(days, day(40))).contains(price(prices, day(40))));

        // The price-trend button shows the chart in place of the day list.
        calendar.findViewById(R.id.rb_price_trend).performClick();
        View chart = calendar.findViewById(R.id.view_bar_chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.GONE, days.getVisibility());
        Screens.layout(chart);
        List<String> trend = Screens.drawn(chart);
        assertTrue(trend.contains("¥" + prices.get("lowprice").getAsString()));
        assertTrue(trend.contains("最低价"));
        // The chart's window starts at day(37), three days before the selected date. The month
        // label shows the first seven characters of that date string.
        assertTrue(trend.contains(price(prices, day(37))));
        assertEquals(day(37).substring(0, 7), ((TextView) calendar.findViewById(R.id.tv_date_current)).getText().toString());

        // a tap on the first bar shown (the window starts three days before the date selected) picks that day
        float x = 15 * chart.getResources().getDisplayMetrics().density + 10;
        // A down event and an up event 40 ms later at the same point make one tap on the chart.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));
        host.advance(300);
        assertTrue(calendar.isFinishing());
        // The screen returns the tapped day as selectDate and finishes.
        assertEquals(day(37), shadowOf(calendar).getResultIntent().getStringExtra("selectDate"));

        // with no arrival city there is nothing to ask: no loading is left over the calendar
        route.setArriveCityCode("");
        OneLowerCalendarActivity.startOneLowerCalendar(home, 3, months, route);
        Activity noRoute = host.start(Screens.nextForResult(home).intent);
        Dialog loading = ReflectionHelpers.getField(noRoute, "dialog");
        assertTrue(loading == null || !loading.isShowing());
    }

    @Test
    public void reservationScreenPicksItsDatesOnTheCalendarScreen() throws Exception {
        Activity form = host.start(FlightReservationActivity.class);
        // The round-trip button fills the return date, and the form's text matches the stored
        // returnDate.
        form.findViewById(R.id.btn_go_and_back).performClick();
        String back = SharedPrefUtils.getString("returnDate", "");
        assertTrue(((TextView) form.findViewById(R.id.tv_return_date)).getText().toString().startsWith(back));

        // Tapping the departure date opens the calendar screen for a result, and started keeps
        // both the intent and the request code.
        ShadowActivity.IntentForResult started = Screens.opensForResult(form, form.findViewById(R.id.tv_departure_date));
        Activity calendar = host.start(started.intent);
        assertTrue(calendar instanceof CalendarActivity);
        Screens.tapDay(calendar.findViewById(R.id.pickerView), day(20), 44, 2);
        // Screens.deliver hands the calendar's result back to the form under started's request
        // code.
        Screens.deliver(form, started, calendar);
        assertTrue(((TextView) form.findViewById(R.id.tv_departure_date)).getText().toString().startsWith(day(20)));
        // The new departure moves the stored return date two days after it: day 20 gives day 22.
        assertEquals(day(22), SharedPrefUtils.getString("returnDate", ""));

        started = Screens.opensForResult(form, form.findViewById(R.id.tv_return_date));
        // The extra "2" opens the calendar to pick the return date.
        assertEquals("2", started.intent.getStringExtra("isDepartureDateForOneWay"));
        calendar = host.start(started.intent);
        Screens.tapDay(calendar.findViewById(R.id.pickerView), day(25), 44, 2);
        Screens.deliver(form, started, calendar);
        assertTrue(((TextView) form.findViewById(R.id.tv_return_date)).getText().toString().startsWith(day(25)));

        // The query intent carries both dates, and isOneWay is false.
        Intent list = Screens.opens(form.findViewById(R.id.btn_query_flight));
        assertEquals(day(20), list.getStringExtra("depDate"));
        assertEquals(day(25), list.getStringExtra("arrDate"));
        assertEquals(false, list.getBooleanExtra("isOneWay", true));
    }
}

/*
 * Covers the home search form on a registered device and the city and airline pickers it opens,
 * which are started for a result. The pickers hand their choice back to MainActivity through
 * Screens.deliver. When no user is logged in, the first field tap goes through the log-in screen.
 * tap reads the intent the tab host asked to start, search waits for the city list before typing
 * and taking the first hit, and form reads the form's texts: indexes 2 and 3 are the cities and 4
 * and 5 the dates. Choices are checked on screen, in the query button's intent and in
 * SharedPrefUtils, where they survive a new start of the home screen.
 */
package zhx.application.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ReplacementServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.AirlinesActivity;
import zhx.application.activity.CityActivity;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.MainActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** The home tab's search form and the city and airline pickers it opens. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Registers the device without logging in, so the first test sees the log-in step; the
        // other tests log in themselves.
        host.registerDevice();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static List<String> form(Activity home) {
        return AppHost.texts(home.findViewById(R.id.layout_ticket_qry));
    }

    /** Taps a field of the form and returns the screen the tab host was asked to open for a result. */
    private static ShadowActivity.IntentForResult tap(MainActivity main, int field) {
        // The field sits in the tab's activity, but the start for a result is recorded on main, so
        // results must later be delivered to main.
        return Screens.opensForResult(main, AppHost.screen(main).findViewById(field));
    }

    /** In the city screen: types into the search box and taps the first hit of the current tab's result list. */
    private void search(Activity city, String text, int resultList) {
        // the city screen asks the server on a thread of its own: wait for its list
        host.waitUntil(() -> ((ListView) city.findViewById(R.id.listview_all_city)).getCount() > 2);
        ((EditText) city.findViewById(R.id.et_search)).setText(text);
        // The result list depends on the tab: listview_search_result is the domestic list and
        // listview_search_result_i the international one.
        ListView hits = city.findViewById(resultList);
        // populateItems builds the filtered rows so that performItemClick(0) has a view to click.
        shadowOf(hits).populateItems();
        shadowOf(hits).performItemClick(0);
    }

    @Test
    public void searchFormLogsInFirstKeepsTheChoiceAndRefusesTheSameCities() throws Exception {
        MainActivity main = host.start(MainActivity.class);
        Activity home = AppHost.screen(main);
        // These are the defaults before any choice; the query intent later gives SHA as the code
        // for 上海虹桥.
        assertEquals("北京首都", form(home).get(2));
        assertEquals("上海虹桥", form(home).get(3));

        // not logged in: the form asks for the log-in first, then opens the city screen
        ShadowActivity.IntentForResult login = tap(main, R.id.tv_departure_site);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        Activity loginScreen = host.start(login.intent);
        ((TextView) loginScreen.findViewById(R.id.et_email)).setText("zhangwei");
        ((TextView) loginScreen.findViewById(R.id.et_password)).setText("Gp123456");
        ((CheckBox) loginScreen.findViewById(R.id.agree_checkbox)).setChecked(true);
        loginScreen.findViewById(R.id.btn_login).performClick();
        // settle lets the log-in request finish before its result is handed back.
        host.settle();
        // Delivering the log-in result makes main go on and start the city screen, which
        // nextForResult then reads.
        Screens.deliver(main, login, loginScreen);
        ShadowActivity.IntentForResult cityStart = Screens.nextForResult(main);
        assertEquals(CityActivity.class.getName(), cityStart.intent.getComponent().getClassName());
        Activity city = host.start(cityStart.intent);
        search(city, "广州", R.id.listview_search_result);
        // Delivering the city screen's result to main writes the chosen airport into the form's
        // departure field.
        Screens.deliver(main, cityStart, city);
        assertEquals("广州白云", form(home).get(2));

        // swap, round trip, search: the list is asked for the swapped route and both dates
        home.findViewById(R.id.iv_exchange).performClick();
        home.findViewById(R.id.btn_go_and_back).performClick();
        List<String> shown = form(home);
        assertEquals("上海虹桥", shown.get(2));
        assertEquals("广州白云", shown.get(3));
        String departure = SharedPrefUtils.getString("departureDate", "");
        String back = SharedPrefUtils.getString("returnDate", "");
        // The shown dates start with the stored departure and return dates, so the form takes its
        // dates from SharedPrefUtils.
        assertTrue(shown.get(4).startsWith(departure) && shown.get(5).startsWith(back));
        Intent list = Screens.opens(home.findViewById(R.id.btn_query_flight));
        assertEquals(FlightListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("SHA", list.getStringExtra("depCityCode"));
        assertEquals("CAN", list.getStringExtra("arrCityCode"));
        // The default passed in is true, so reading false proves the extra was set.
        assertEquals(false, list.getBooleanExtra("isOneWay", true));
        assertEquals(back, list.getStringExtra("arrDate"));

        // the choice is kept: a new start of the home screen shows it again
        Activity again = AppHost.screen(host.start(MainActivity.class));
        // A new MainActivity reads the stored choice back, so the swapped departure reappears and
        // the stored destination code is CAN.
        assertEquals("上海虹桥", form(again).get(2));
        assertEquals("CAN", SharedPrefUtils.getString("destinationCode", ""));

        // the same city at both ends is refused
        ShadowActivity.IntentForResult toSha = tap(main, R.id.tv_destination);
        city = host.start(toSha.intent);
        // Searching the code SHA for the destination puts the same city at both ends.
        search(city, "SHA", R.id.listview_search_result);
        Screens.deliver(main, toSha, city);
        SystemClock.sleep(1100);                                 // a second on: past the double-click guard
        // The refused query starts nothing, so Screens.opens returns null and a toast gives the
        // reason.
        assertNull(Screens.opens(home.findViewById(R.id.btn_query_flight)));
        assertEquals("出发城市和到达城市不能相同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityScreenShowsTheLocatedAndHotCitiesIndexesAndFindsByCodeFromItsCache() throws Exception {
        host.login("zhangwei", "Gp123456");
        // A fake GPS fix whose extras carry the city name 广州市; the screen must store 广州, without
        // the trailing 市, as locationCityName.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        Bundle extras = new Bundle();
        extras.putString("city", "广州市");
        fix.setExtras(extras);
        shadowOf((LocationManager) AppHost.app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The location permissions are granted so that the screen may read the last known fix.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        MainActivity main = host.start(MainActivity.class);
        ShadowActivity.IntentForResult started = tap(main, R.id.tv_destination);
        Activity city = host.start(started.intent);
        ListView all = city.findViewById(R.id.listview_all_city);
        // Waits until both the stored located city and the server's city list are there.
        host.waitUntil(() -> "广州".equals(SharedPrefUtils.getString("locationCityName", "")) && all.getCount() > 2);
        shadowOf(all).populateItems();
        List<String> rows = AppHost.texts(all);
        assertEquals("广州", rows.get(1));                         // the located city, below its row's label
        assertTrue(rows.containsAll(java.util.Arrays.asList("历史/热门", "北京首都", "成都双流", "B", "X", "西安咸阳")));
        // A non-empty cities version stored per user marks the list as cached, and the last step
        // of this test relies on that cache.
        assertTrue(!SharedPrefUtils.getString("cities_version_userid", "").isEmpty());

        // the A–Z index moves the list to the letter
        View bar = city.findViewById(R.id.side_letter_bar);
        // The bar is split into 28 equal slots, with two slots before A. X is slot 2 + 23 = 25,
        // and adding 0.5 aims at the slot's centre: y = 25.5 × height / 28.
        float y = (2 + 'X' - 'A' + 0.5f) * bar.getHeight() / 28f;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x 5 touches the bar; the overlay then shows the letter and the
        // list selection moves.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("X", ((TextView) city.findViewById(R.id.tv_letter_overlay)).getText().toString());
        // The selection must land on the last row, where X's section sits in this list.
        assertEquals(all.getCount() - 1, all.getSelectedItemPosition());

        // international tab, found by its code; the choice comes back to the form
        city.findViewById(R.id.tab_layout_i).performClick();
        // The international tab shows its own layout and hides the domestic one.
        assertEquals(View.VISIBLE, city.findViewById(R.id.city_layout_i).getVisibility());
        assertEquals(View.GONE, city.findViewById(R.id.city_layout_d).getVisibility());
        // The airport is found by its code typed in lower case, from the international tab's
        // result list.
        search(city, "nrt", R.id.listview_search_result_i);
        Screens.deliver(main, started, city);
        assertEquals("东京成田", form(AppHost.screen(main)).get(3));
        // The destination's country is stored as well as the airport.
        assertEquals("Japan", SharedPrefUtils.getString("mDestinationCon", ""));

        // the list was cached: without the server the screen still lists the cities
        ReplacementServer.stop();
        Activity again = host.start(tap(main, R.id.tv_departure_site).intent);
        ListView cached = again.findViewById(R.id.listview_all_city);
        shadowOf(cached).populateItems();
        assertTrue(AppHost.texts(cached).contains("西安咸阳"));
    }

    @Test
    public void airlineListComesFromTheServerAndTheChoiceGoesIntoTheSearch() throws Exception {
        host.login("zhangwei", "Gp123456");
        MainActivity main = host.start(MainActivity.class);
        Activity home = AppHost.screen(main);
        ShadowActivity.IntentForResult started = tap(main, R.id.tv_airline_company);
        Activity airlines = host.start(started.intent);
        assertTrue(airlines instanceof AirlinesActivity);
        ListView list = airlines.findViewById(R.id.lv_airlines);
        shadowOf(list).populateItems();
        List<String> names = AppHost.texts(list);
        // The list holds two expected airlines, and one name is expected to be absent.
        assertTrue(names.contains("中国东方航空") && names.contains("海南航空") && !names.contains("日本航空"));
        // Tapping by the name's index means the test does not depend on the order of the list.
        shadowOf(list).performItemClick(names.indexOf("中国东方航空"));
        Screens.deliver(main, started, airlines);

        assertTrue(form(home).contains("中国东方航空"));
        // The choice is stored as code MU, and the query button passes that code in the
        // airlineCode extra.
        assertEquals("MU", SharedPrefUtils.getString("airlineCode", ""));
        assertEquals("MU", Screens.opens(home.findViewById(R.id.btn_query_flight)).getStringExtra("airlineCode"));

        // back to all airlines: the list's first entry
        started = tap(main, R.id.tv_airline_company);
        airlines = host.start(started.intent);
        list = airlines.findViewById(R.id.lv_airlines);
        shadowOf(list).populateItems();
        // The first entry is the choice of all airlines, which the query passes on as ALL.
        assertEquals("全部航空公司", AppHost.texts(list).get(0));
        shadowOf(list).performItemClick(0);
        Screens.deliver(main, started, airlines);
        assertTrue(form(home).contains("全部航空公司"));
        host.advance(1000); // past the query button's double-tap guard
        assertEquals("ALL", Screens.opens(home.findViewById(R.id.btn_query_flight)).getStringExtra("airlineCode"));
    }
}

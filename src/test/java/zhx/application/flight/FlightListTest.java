/*
 * Drives the flight list screen against a logged-in AppHost and compares what the screens show
 * with answers the test fetches from the server itself through Screens.ask. search opens the list
 * from the home form. flightNos reads the adapter's groups in order, cabins expands one group and
 * collects its laid-out child rows, and price reads a group's first cabin's adult fare. Each test
 * builds its own host in setUp and stops it in tearDown. Within a test the steps run in order, and
 * later steps depend on the sort, filter and day chosen earlier.
 */
package zhx.application.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.FlightListActivity;
import zhx.application.activity.FlightMoreActivity;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.ProductRulesActivity;
import zhx.application.activity.RuleActivity;
import zhx.application.activity.ShowRulesActivity;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.host.AppHost;

/** The domestic flight list and its cabins and the fare rules of a cabin. */
@RunWith(RobolectricTestRunner.class)
public class FlightListTest {

    /**
     * Created and logged in before each test and stopped after it, so every test starts with a
     * fresh host.
     */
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

    /** The flight list the home form opens for its route (PEK - SHA unless chosen), one way or round trip. */
    private Activity search(boolean roundTrip) throws Exception {
        // AppHost.screen gives the activity inside the started tab host, and that activity holds
        // the search form the buttons below belong to.
        Activity home = AppHost.screen(host.start(MainActivity.class));
        if (roundTrip) {
            // Choosing round trip before the query makes booking an outbound cabin open the
            // return-leg list instead of the price screen.
            home.findViewById(R.id.btn_go_and_back).performClick();
        }
        // Screens.opens gives the intent the query button started, and starting it shows the list
        // for the form's route and dates.
        return host.start(Screens.opens(home.findViewById(R.id.btn_query_flight)));
    }

    /** Flight numbers of the list's rows, in order. */
    private static List<String> flightNos(ExpandableListView list) {
        // Order follows the adapter, so comparing this list with the server's list checks both the
        // flights and their order.
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            numbers.add(((FlightInfoBean) list.getExpandableListAdapter().getGroup(i)).getFlightNo());
        }
        return numbers;
    }

    /** Opens a flight's row and returns the views of its cabins. */
    private static List<View> cabins(ExpandableListView list, String flightNo) {
        // The flight must be in the list, because its group index drives both the expansion and
        // the child filter below.
        int group = flightNos(list).indexOf(flightNo);
        list.expandGroup(group);
        // Expanding only changes adapter state, so a layout pass is needed before getChildCount
        // and getChildAt see the new child rows.
        Screens.layout(list);
        List<View> rows = new ArrayList<>();
        // Only rows that are laid out are visited, so cabins outside the visible area are not
        // returned, and index i counts from the first visible position.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Turning each row's flat position into a packed position tells whether it is a child
            // row and which group owns it, so header rows and other flights' cabins are skipped.
            long position = list.getExpandableListPosition(list.getFirstVisiblePosition() + i);
            if (ExpandableListView.getPackedPositionType(position) == ExpandableListView.PACKED_POSITION_TYPE_CHILD
                    && ExpandableListView.getPackedPositionGroup(position) == group) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The price a row shows (its first cabin's). */
    private static int price(ExpandableListView list, int group) {
        FlightInfoBean flight = (FlightInfoBean) list.getExpandableListAdapter().getGroup(group);
        // A fare string that is not a number makes parseInt throw, and that fails the test.
        return Integer.parseInt(flight.getCabins().get(0).getAdultprice());
    }

    /**
     * Sends the same one-way query the app sends, so the expected lists come from the data the
     * screen uses; the return leg is asked as its own search with the cities swapped.
     */
    private static List<String> serverFlights(String dep, String arr, String date) throws Exception {
        JsonObject answer = Screens.ask("pre-search-flight", "{\"segtype\":\"S\",\"depCityCode\":\"" + dep + "\",\"arrCityCode\":\""
                + arr + "\",\"depDate\":\"" + date + "\"}");
        List<String> numbers = new ArrayList<>();
        // Only the first trip's flights are read.
        for (JsonElement flight : answer.getAsJsonArray("trips").get(0).getAsJsonObject().getAsJsonArray("flights")) {
            numbers.add(flight.getAsJsonObject().get("flightNo").getAsString());
        }
        return numbers;
    }

    @Test
    public void listSortsFiltersChangesDayShowsMoreCabinsAndLeadsToTheReturnLeg() throws Exception {
        // A round trip is needed so that the booking at the end leads to the return leg.
        Activity list = search(true);
        ExpandableListView flights = list.findViewById(R.id.flight_list);
        String go = CalendarUtils.addDays(CalendarUtils.getToday(), 1);
        // The default outbound date is tomorrow, and the list must match the server's flights for
        // that day, in the same order.
        assertEquals(serverFlights("PEK", "SHA", go), flightNos(flights));

        // a code-share flight names its operating flight
        Screens.layout(flights);
        // The group's flat position minus the first visible position gives the index that
        // getChildAt expects.
        int shared = flights.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(flightNos(flights).indexOf("ZH1501")));
        flights.getChildAt(shared - flights.getFirstVisiblePosition()).findViewById(R.id.tv_flight_info).performClick();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("中国国航CA1501"));
        // Dismissed so that it does not cover the taps that follow.
        ShadowDialog.getLatestDialog().dismiss();

        // price sort: high to low
        TextView sortPrice = list.findViewById(R.id.sort_price_text);
        sortPrice.performClick();
        // One tap switches to descending price order and relabels the sort control.
        assertEquals("从高到低", sortPrice.getText().toString());
        // Each adjacent pair is checked, so the whole list is non-increasing; with zero or one
        // flight the loop does not run.
        for (int i = 1; i < flights.getExpandableListAdapter().getGroupCount(); i++) {
            assertTrue(price(flights, i - 1) >= price(flights, i));
        }

        // filter: only Air China
        list.findViewById(R.id.filter_text).performClick();
        // The filter opens as a popup window, and the latest popup's content holds the airline
        // checkboxes.
        View filter = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.rb_main_fly_company).performClick();
        ViewGroup airlines = filter.findViewById(R.id.ll_airway);
        for (int i = 0; i < airlines.getChildCount(); i++) {
            CheckBox airline = (CheckBox) airlines.getChildAt(i);
            // Each checkbox's tag is an airline code: only the box tagged CA stays checked, and
            // every other box is cleared.
            airline.setChecked("CA".equals(airline.getTag()));
        }
        // The filter applies only on completion, and after that every listed number must start
        // with CA.
        filter.findViewById(R.id.txtv_complete).performClick();
        for (String number : flightNos(flights)) {
            assertTrue(number, number.startsWith("CA"));
        }

        // the day strip: the day after, queried again (the filter stays)
        String later = CalendarUtils.addDays(go, 1);
        ViewGroup strip = (ViewGroup) ((ViewGroup) list.findViewById(R.id.dateScroller)).getChildAt(0);
        // The day strip's child 2 is taken as the next day, and the header and list checks below
        // confirm that it is later.
        strip.getChildAt(2).performClick();
        // settle lets the query for the new day finish before the header and the list are read.
        host.settle();
        // substring(5) drops the year and its dash from the date, leaving month and day. The
        // header's third word is taken from the header itself, so only the leg label and the date
        // are compared.
        assertEquals("去程 " + later.substring(5) + " " + ((TextView) list.findViewById(R.id.go_flight_date)).getText().toString().split(" ")[2],
                ((TextView) list.findViewById(R.id.go_flight_date)).getText().toString());
        List<String> laterFlights = new ArrayList<>(serverFlights("PEK", "SHA", later));
        // The CA filter must survive the day change, so the expected list is the server's list for
        // the later day without the numbers that do not start with CA.
        laterFlights.removeIf(number -> !number.startsWith("CA"));
        assertEquals(laterFlights, flightNos(flights));

        // more cabins of a flight: economy and business/first tabs
        List<View> rows = cabins(flights, "CA1501");
        // The link to more cabins sits on the last cabin row of the expanded flight and must be
        // visible there.
        View more = rows.get(rows.size() - 1).findViewById(R.id.search_more_text);
        assertEquals(View.VISIBLE, more.getVisibility());
        Activity moreScreen = host.start(Screens.opens(more));
        assertTrue(moreScreen instanceof FlightMoreActivity);
        ListView cabinList = moreScreen.findViewById(R.id.cabin_list);
        moreScreen.findViewById(R.id.first_text).performClick();
        // populateItems makes the shadow ListView build its rows so their texts can be read after
        // the tab switch.
        shadowOf(cabinList).populateItems();
        List<String> firstCabins = AppHost.texts(cabinList);
        assertTrue(firstCabins.contains("公务舱 C") && firstCabins.contains("头等舱 F"));
        moreScreen.findViewById(R.id.favor_text).performClick();
        shadowOf(cabinList).populateItems();
        assertTrue(AppHost.texts(cabinList).contains("经济舱 Y"));

        // booking the outbound opens the list of the return leg
        Activity back = host.start(Screens.opens(cabinList.getChildAt(0).findViewById(R.id.booking_button)));
        assertTrue(back instanceof FlightListActivity);
        assertTrue(AppHost.texts(back.getWindow().getDecorView()).contains("返程 上海虹桥 - 北京首都"));
        ExpandableListView backFlights = back.findViewById(R.id.flight_list);
        // The return date is three days after today, while the outbound has moved to two days
        // after today.
        String ret = CalendarUtils.addDays(CalendarUtils.getToday(), 3);
        List<String> returns = serverFlights("SHA", "PEK", ret);
        assertEquals(returns, flightNos(backFlights));
        // Booking the first cabin of the first return flight gives the price intent that carries
        // both legs.
        Intent price = Screens.opens(cabins(backFlights, returns.get(0)).get(0).findViewById(R.id.booking_button));
        assertEquals(FlightPriceActivity.class.getName(), price.getComponent().getClassName());
        assertEquals("CA1501", price.getStringExtra("flightNo"));
        // depDate must be the later day chosen on the strip, not the original tomorrow.
        assertEquals(later, price.getStringExtra("depDate"));
        assertEquals(returns.get(0), price.getStringExtra("flightNoBack"));
        assertEquals(ret, price.getStringExtra("depDateBack"));
        // The key starts with the flight number, a dot and the later date without dashes, which
        // are eight digits for a yyyy-MM-dd date.
        assertTrue(price.getStringExtra("priceKey").startsWith("CA1501." + later.replace("-", "")));
    }

    @Test
    public void cabinRulesShowTheFeeTablesOrTheRuleTexts() throws Exception {
        // A one-way search for tomorrow, with no sort or filter, so the list keeps the server's
        // order.
        Activity list = search(false);
        ExpandableListView flights = list.findViewById(R.id.flight_list);
        // The same query as serverFlights, but it keeps whole flight objects so that cabin fields
        // can be read. The list's group index is used to index this array, which relies on both
        // having the same order.
        JsonArray server = Screens.ask("pre-search-flight", "{\"segtype\":\"S\",\"depCityCode\":\"PEK\",\"arrCityCode\":\"SHA\",\"depDate\":\""
                + CalendarUtils.addDays(CalendarUtils.getToday(), 1) + "\"}").getAsJsonArray("trips").get(0).getAsJsonObject().getAsJsonArray("flights");

        // a cabin with fee tables: refund and change fees per period, endorsement, baggage
        JsonObject y = server.get(flightNos(flights).indexOf("CA1501")).getAsJsonObject().getAsJsonArray("cabins").get(0).getAsJsonObject();
        // A cabin with fee tables opens ProductRulesActivity.
        Activity rules = host.start(Screens.opens(cabins(flights, "CA1501").get(0).findViewById(R.id.rule_text)));
        assertTrue(rules instanceof ProductRulesActivity);
        List<String> shown = AppHost.texts(rules.getWindow().getDecorView());
        // The second refund entry's fixed charge must appear as ￥charge/人. containsAll does not
        // check the order of the texts, and the failure message lists every text shown.
        String lateRefund = y.getAsJsonArray("refunds").get(1).getAsJsonObject().get("refundfixedcharge").getAsString();
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("退票手续费", "变更手续费", "航班起飞前2小时以后",
                "￥" + lateRefund + "/人", "签转条件", y.get("endorsement").getAsString(), y.getAsJsonObject("baggage").get("shipment").getAsString())));

        // a code-share cabin has no fee tables: its rule texts
        JsonObject shared = server.get(flightNos(flights).indexOf("ZH1501")).getAsJsonObject().getAsJsonArray("cabins").get(0).getAsJsonObject();
        // The code-share cabin opens RuleActivity instead, which shows plain texts.
        Activity text = host.start(Screens.opens(cabins(flights, "ZH1501").get(0).findViewById(R.id.rule_text)));
        assertTrue(text instanceof RuleActivity);
        // The assertion compares the whole list, so the screen must show exactly these five texts
        // in this order: label, name and 舱 first, then the change heading and text, then the
        // refund heading and text.
        assertEquals(java.util.Arrays.asList(shared.get("label").getAsString() + " " + shared.get("name").getAsString() + "舱", "变更规定", shared.get("changead").getAsString(), "退票规定",
                shared.get("refundad").getAsString()), AppHost.texts(text.getWindow().getDecorView()));

        // the rule text screen of the booking pages
        Activity html = host.start(new Intent(AppHost.app(), ShowRulesActivity.class).putExtra("title", "退改签规则")
                .putExtra("message", y.get("refundad").getAsString() + "<br/>" + y.get("changead").getAsString()));
        // The <br/> shows as a line break, so one shown text holds both parts joined by a newline.
        assertTrue(AppHost.texts(html.getWindow().getDecorView()).contains(y.get("refundad").getAsString() + "\n" + y.get("changead").getAsString()));
    }
}

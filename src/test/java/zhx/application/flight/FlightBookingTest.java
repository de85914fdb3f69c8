/*
 * Robolectric test of domestic booking. From home it searches the default route, books the first
 * cabin of the first flight, and lands on FlightPriceActivity, whose WebView hosts the order
 * pages. The test checks the form data the screen built. It then calls the page's JavaScript
 * interfaces: "control" for payment and leaving the screen, and "Android" for going back a page or
 * home. Last, it checks the screens these calls start or the WebView calls they make.
 */
package zhx.application.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import zhx.application.R;
import zhx.application.activity.FlightPriceActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.bean.flightsearch.ClassInfoBean;
import zhx.application.bean.flightsearch.FlightInfoBean;
import zhx.application.common.calendar.indicator.CalendarUtils;
import zhx.application.global.GlobalConstants;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;
import zhx.application.webviewjs.PayInterface;

/** Domestic booking: the chosen flight goes to the H5 order pages; their pay result leads on. */
@RunWith(RobolectricTestRunner.class)
public class FlightBookingTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // A login before each test gives the stored access token that the posted form carries.
        host.login("zhangwei", "Gp123456");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void bookingPostsTheFlightToTheH5PagesAndThePayResultLeadsToOrdersOrHome() throws Exception {
        // AppHost.screen gives the home screen embedded in MainActivity.
        Activity home = AppHost.screen(host.start(MainActivity.class));
        // The intent the query button starts is launched as the flight list.
        Activity list = host.start(Screens.opens(home.findViewById(R.id.btn_query_flight)));
        ExpandableListView flights = list.findViewById(R.id.flight_list);
        // The first flight and its first cabin supply the values the expected form is built from.
        FlightInfoBean flight = (FlightInfoBean) flights.getExpandableListAdapter().getGroup(0);
        ClassInfoBean cabin = (ClassInfoBean) flights.getExpandableListAdapter().getChild(0, 0);
        // Once group 0 is expanded and laid out, child view 0 is the group's own row and child
        // view 1 is its first cabin row, which holds the booking button used here.
        flights.expandGroup(0);
        Screens.layout(flights);
        Intent booking = Screens.opens(flights.getChildAt(1).findViewById(R.id.booking_button));
        Activity price = host.start(booking);
        assertTrue(price instanceof FlightPriceActivity);
        assertTrue(AppHost.texts(price.getWindow().getDecorView()).contains("单程 北京首都 - 上海虹桥"));

        // the sign-on form posted to the H5 pages: the session, the flight and cabin, the total with taxes
        String form = ReflectionHelpers.getField(price, "mPostData");
        // Total is the cabin's adult price plus the airport tax plus the fuel tax. For example,
        // 1000 + 50 + 20 gives 1070.
        int total = Integer.parseInt(cabin.getAdultprice()) + Integer.parseInt(flight.getAirporttax()) + Integer.parseInt(flight.getAdultfueltax());
        // The session tokens, the route with tomorrow's date, the cabin, the price key and the
        // flight number are all expected in this one order.
        assertEquals("deviceToken=" + SharedPrefUtils.getString("DeviceToken", "") + "&accessToken=" + SharedPrefUtils.getString("AccessToken", "")
                + "&serviceType=PASSENGER&insurance=yes&segmentSub={\"segs\":[{\"depport\":\"PEK\",\"arrport\":\"SHA\",\"depDate\":\""
                + CalendarUtils.addDays(CalendarUtils.getToday(), 1) + "\",\"cabin\":\"" + cabin.getName() + "\",\"priceKey\":\""
                + cabin.getPriceKey() + "\",\"flightNo\":\"" + flight.getFlightNo() + "\"}]}&totalPriceValue=" + total, form);

        // the order page pays through the JavaScript interface "control": the bank answers unpaid, the page is told so
        WebView web = price.findViewById(R.id.wv_flight_price);
        // This gives the WebView a current page before the payment call is made.
        shadowOf(web).pushEntryToHistory(GlobalConstants.H5_Login());
        PayInterface control = (PayInterface) shadowOf(web).getJavascriptInterface("control");
        // settle lets the bank's reply arrive; the reply is handed back to the page as a
        // javascript: URL.
        control.payReq("CMBCHINA", "{\"orderNo\":\"GP1\"}");
        host.settle();
        assertEquals("javascript:paySuccessBack('CMBCHINA','{\"respMsg\":\"支付未完成\",\"respCode\":\"-1\"}')", shadowOf(web).getLastLoadedUrl());
        // An unpaid reply leaves the screen open.
        assertTrue(!price.isFinishing());

        // "orderintent" leads to all orders; the page's "index" (pay cancelled) leads home
        control.goIntent("orderintent");
        host.settle();
        assertTrue(price.isFinishing());
        Intent orders = Screens.started(price);
        assertEquals(OrderQueryActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("ALL", orders.getStringExtra("searchType"));
        // The "Android" interface is called by reflection, through its method name and String
        // arguments.
        Object android = shadowOf(web).getJavascriptInterface("Android");
        // the page's "back" comes on the JavaScript bridge's thread: the WebView goes back on the main thread
        shadowOf(web).pushEntryToHistory(GlobalConstants.H5_COMMIT_FLIGHT_ORDER());
        // goPage runs on a thread of its own and is joined. So a goBack count of 0 right after
        // join shows the call was posted to the main looper, and settle then runs it, giving 1.
        Thread bridge = new Thread(() -> ReflectionHelpers.callInstanceMethod(android, "goPage",
                ReflectionHelpers.ClassParameter.from(String.class, "back"), ReflectionHelpers.ClassParameter.from(String.class, "true")));
        bridge.start();
        bridge.join();
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        host.settle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // Called on the main thread, "index" starts MainActivity at once.
        ReflectionHelpers.callInstanceMethod(android, "goPage", ReflectionHelpers.ClassParameter.from(String.class, "index"),
                ReflectionHelpers.ClassParameter.from(String.class, "true"));
        assertEquals(MainActivity.class.getName(), Screens.started(price).getComponent().getClassName());

        // A second screen is started from the same intent, and its title back button is tapped
        // before any page has loaded.
        Activity early = host.start(booking);
        early.findViewById(R.id.im_title_back).performClick();//back before the first page has come
        assertTrue(early.isFinishing());
    }
}

/*
 * Runs the app's H5 order screens under Robolectric and checks what each one asks the web app for
 * and how it reacts to page loads. Each test gets a fresh AppHost, logs in or registers a device
 * through it, starts or follows activities, and compares the activity's postData with a query
 * built from the stored device and access tokens. Web navigation is played by hand through load(),
 * which fires the WebViewClient callbacks around a loadUrl call. The screens covered are the
 * my-orders lists, H5 shopping entered after a real log-in, and the order result screen with its
 * detail link.
 */
package zhx.application.intl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.activity.OrderDetailActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.ReserveActivity;
import zhx.application.activity.ReserveTicketResultActivity;
import zhx.application.bean.OrderReusltResponse;
import zhx.application.bean.OrderRsultBean;
import zhx.application.global.GlobalConstants;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** The H5 order pages: my orders, H5 shopping, the order result and its detail. */
@RunWith(RobolectricTestRunner.class)
public class IntlOrderPagesTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A new host per test, so sessions, tokens and started activities from one test do not
        // leak into the next.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    // ------------------------------------------------------------------ my orders

    @Test
    public void myOrdersOpenTheH5ListOfEachKindAndAnExpiredSessionAsksToLogInAgain() throws Exception {
        host.login("zhangwei", "Gp123456");
        MainActivity main = host.start(MainActivity.class);
        Activity mine = host.switchTab(main, MainActivity.TAB_MINE);
        // entries and kinds are paired by index: all orders gives ALL, to pay gives S, processing
        // gives DW and not flown gives ER.
        int[] entries = {R.id.mine_order_info, R.id.order_to_pay_layout, R.id.order_processing_layout, R.id.order_no_fly_layout};
        String[] kinds = {"ALL", "S", "DW", "ER"};
        // After the loop this holds the last list opened (kind ER), which the rest of the test
        // works on.
        Activity orders = null;
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            // follow returns the activity that the click on the mine tab started, and each pass
            // checks the next kind's list.
            orders = host.follow(mine);
            assertTrue(orders instanceof OrderQueryActivity);
            assertEquals(tokens() + "&serviceType=ORDERLIST&orderType=" + kinds[i], IntlBookingTest.field(orders, "postData"));
        }

        //页面还没打开时按返回键：关闭本页
        Activity early = host.start(orders.getIntent());
        // The back key arrives before any page has loaded in this fresh copy of the orders screen.
        early.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(early.isFinishing());

        //本站的页面原地打开，其他站点的交给浏览器，不在带支付接口的页面里打开
        WebView web = orders.findViewById(R.id.wv_order_query);
        // A site page is loaded in place, so it becomes the shadow's last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, GlobalConstants.H5_ORDERMANAGE_ORDER_DETAIL());
        assertEquals(GlobalConstants.H5_ORDERMANAGE_ORDER_DETAIL(), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/notice");
        // The last loaded URL is still the detail page, which shows the outside link was not
        // loaded in the WebView.
        assertEquals(GlobalConstants.H5_ORDERMANAGE_ORDER_DETAIL(), shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/notice", browser.getDataString());

        //单点登录页打开后，H5 因会话过期又回到登录页
        load(web, GlobalConstants.H5_Login());
        load(web, GlobalConstants.H5_Login());
        // The relogin prompt is taken as the latest dialog right after the second log-in load.
        Dialog relogin = ShadowDialog.getLatestDialog();
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);//登录页加载完，提示仍在
        assertTrue(relogin.isShowing());
        relogin.findViewById(R.id.dialog_relogin_ok).performClick();
        Intent login = shadowOf(orders).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The orders screen asks the log-in screen to come back to target 2.
        assertEquals(2, login.getIntExtra("targetActivity", -1));
        // The stored access token is cleared to an empty string before the log-in screen opens.
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
        assertTrue(orders.isFinishing());
    }

    // ------------------------------------------------------------------ H5 shopping

    @Test
    public void h5ShoppingLogsInToTheWebAppAndHandlesItsPages() throws Exception {
        // Only a device is registered here; the log-in itself goes through the log-in screen's own
        // fields.
        host.registerDevice();
        // Target 0 makes a successful log-in continue to the H5 shopping screen.
        Activity login = host.start(new Intent(AppHost.app(), LoginActivity.class).putExtra("targetActivity", 0));
        ((TextView) login.findViewById(R.id.et_email)).setText("zhangwei");
        ((TextView) login.findViewById(R.id.et_password)).setText("Gp123456");
        ((android.widget.CheckBox) login.findViewById(R.id.agree_checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // settle lets the log-in request finish before follow looks for the started activity.
        host.settle();
        Activity shop = host.follow(login);
        assertTrue(shop instanceof ReserveActivity);
        // Shopping posts the same token query with serviceType=shopping and no order type.
        assertEquals(tokens() + "&serviceType=shopping", IntlBookingTest.field(shop, "postData"));
        WebView web = shop.findViewById(R.id.wv_reserve);
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.getSettings().getCacheMode());

        // The loading dialog shown when the shopping screen opens, kept so its state can be
        // checked across loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        load(web, GlobalConstants.H5_Login());
        load(web, GlobalConstants.H5_FLIGHTMANAGE_INIT());
        assertTrue(loading.isShowing());//首页要加载两次
        load(web, GlobalConstants.H5_FLIGHTMANAGE_INIT());
        // The second finished load of the flight home page dismisses the loading dialog.
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, web.getVisibility());
        // On the home page itself the home icon in the title is hidden; it shows once another
        // page, here the flight query, is current.
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.im_title_myHome).getVisibility());
        load(web, GlobalConstants.H5_QUERY_Flight());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.im_title_myHome).getVisibility());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/notice");
        Intent browser = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/notice", browser.getDataString());

        // One log-in load here is enough for the relogin prompt, unlike the orders screen, which
        // needed two.
        load(web, GlobalConstants.H5_Login());//会话过期，回到登录页
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        Intent again = shadowOf(shop).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        // The new log-in returns to target 0, the same target the shopping screen was first
        // reached with.
        assertEquals(0, again.getIntExtra("targetActivity", -1));
    }

    // ------------------------------------------------------------------ order result

    @Test
    public void orderResultShowsTheOrderAndOpensItsDetail() throws Exception {
        host.login("zhangwei", "Gp123456");
        // Ticketing limit 630000 ms ahead, that is 10 min 30 s.
        String limit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 630000));
        OrderReusltResponse result = new Gson().fromJson("{\"success\":true,\"orderNoLocal\":\"GP203001010001\","
                + "\"airline\":\"中国国际航空\",\"ticketTimeLimit\":\"" + limit + "\","
                + "\"flightOrderResults\":[{\"flightNo\":\"CA983\",\"totalPay\":\"8330\"}]}", OrderReusltResponse.class);
        OrderRsultBean trip = new OrderRsultBean();
        trip.setDepTowardsTrip("北京首都");
        trip.setArrTowardsTrip("洛杉矶");
        trip.setTowardsAirPlanName("中国国际航空");
        trip.setTowardsDate("2030-01-01");
        Activity screen = host.start(new Intent(AppHost.app(), ReserveTicketResultActivity.class)
                .putExtra("orderResult", result).putExtra("ticketInfo", trip).putExtra("isSingle", true));
        // The order number, flight number and price come from orderResult, and the arrival city
        // comes from the ticketInfo extra.
        assertEquals("GP203001010001", text(screen, R.id.txtv_order_num));
        assertEquals("CA983", text(screen, R.id.txtv_toward_airline_model));
        // One flight with totalPay 8330 is shown as ¥8330.
        assertEquals("¥8330", text(screen, R.id.txtv_order_result_price));
        assertEquals("洛杉矶", text(screen, R.id.txtv_toward_arr_city));
        host.advance(1000);
        // After 1000 ms the limit is 10 min 29 s away, so the countdown begins with 10 minutes.
        assertTrue(text(screen, R.id.txtv_timer_count_down).startsWith("10分"));//出票时限前还剩约十分半

        screen.findViewById(R.id.txtv_order_detail).performClick();
        Activity detail = host.follow(screen);
        assertTrue(detail instanceof OrderDetailActivity);
        // The detail screen adds arg0 with the order number shown on the result screen.
        assertEquals(tokens() + "&serviceType=orderDetail&arg0=GP203001010001", IntlBookingTest.field(detail, "postData"));

        //往返：两程的金额相加
        result = new Gson().fromJson("{\"orderNoLocal\":\"GP203001010002\",\"ticketTimeLimit\":\"2030-01-01 12:30:00\","
                + "\"flightOrderResults\":[{\"flightNo\":\"CA983\",\"totalPay\":\"8330\"},"
                + "{\"flightNo\":\"CA984\",\"totalPay\":\"7900\"}]}", OrderReusltResponse.class);
        Activity roundTrip = host.start(new Intent(AppHost.app(), ReserveTicketResultActivity.class)
                .putExtra("orderResult", result).putExtra("ticketInfo", trip).putExtra("isSingle", false));
        // With isSingle false both flights are summed: 8330 + 7900 = 16230.
        assertEquals("¥16230", text(roundTrip, R.id.txtv_order_result_price));
    }

    // ------------------------------------------------------------------

    private static String tokens() {
        // Each token falls back to an empty string when it is not stored, so the prefix always has
        // both keys.
        return "deviceToken=" + SharedPrefUtils.getString("DeviceToken", "") + "&accessToken="
                + SharedPrefUtils.getString("AccessToken", "");
    }

    /** What the WebView does when the H5 app opens a page: the page starts, becomes the current one, finishes. */
    private static void load(WebView web, String url) {
        // Robolectric's shadow WebView records loadUrl without calling the client, so the client's
        // callbacks are fired here by hand.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        // loadUrl between the two callbacks makes the URL the shadow's last loaded one while the
        // page is between start and finish.
        web.loadUrl(url);
        client.onPageFinished(web, url);
    }

    private static String text(Activity screen, int id) {
        // The view must be a TextView; any other view fails the cast.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

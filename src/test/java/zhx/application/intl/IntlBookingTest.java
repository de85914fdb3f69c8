/*
 * Robolectric tests of international booking. Each test walks the app's own path from home: the
 * international entry, the flight search, the outbound and return lists, the cabin screen, the
 * order form and the H5 payment page. Private helpers at the end follow that path and hand a
 * finished child screen's result to its parent. Search lists poll the server. open returns after
 * the first reply, and search then advances the clock by GlobalConstants.DURATION_TIME for the
 * follow-up query. GlobalConstants.REQUEST_COUNT shows whether another query is still pending.
 * Most tests log in first, and each runs on its own host.
 */
package zhx.application.intl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.ReplacementServer;
import zhx.application.R;
import zhx.application.activity.ChoosePositionsActivity;
import zhx.application.activity.FlightsReturnReservationAcitivity;
import zhx.application.activity.FlightsTowardReservationAcitivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.ShowNoticeRulesActivity;
import zhx.application.activity.SubmitOrderResultActivity;
import zhx.application.activity.TicketOrderActivity;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.flight.SelectedDateRangeBean;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.GlobalConstants;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;
import zhx.application.webviewjs.PayInterface;

/** International booking: search, return flight, cabin, order form, payment page. */
@RunWith(RobolectricTestRunner.class)
public class IntlBookingTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchFromHomeListsSortsAndFiltersOutboundFlights() throws Exception {
        host.login("zhangwei", "Gp123456");
        // A returnAfterDays of 0 keeps the search one-way.
        Activity list = search(intlEntry(), "东京", "TYO", "Japan", 0);
        assertEquals("单程 北京首都 - 东京", text(list, R.id.txtv_supplier_title));
        assertEquals(0, GlobalConstants.REQUEST_COUNT);//第二次查询时服务器答复已查完
        // rows lists the first flight of each visible row, in the order the list shows them.
        assertEquals(Arrays.asList("中国国际航空CA925", "日本航空JL860"), rows(list));

        list.findViewById(R.id.txtv_price_sorted).performClick();//价格高-低
        host.settle();
        assertEquals(Arrays.asList("日本航空JL860", "中国国际航空CA925"), rows(list));

        list.findViewById(R.id.txtv_more_screening).performClick();
        // The filter panel is the most recent popup the app has shown.
        View pop = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        LinearLayout airlines = pop.findViewById(R.id.ll_airway);
        // Airline entries carry their airline code as a tag, so only the entry tagged "CA" is
        // clicked.
        for (int i = 0; i < airlines.getChildCount(); i++) {
            if ("CA".equals(airlines.getChildAt(i).getTag())) {
                airlines.getChildAt(i).performClick();
            }
        }
        // Complete applies the chosen filter to the list.
        pop.findViewById(R.id.txtv_complete).performClick();
        host.settle();
        assertEquals(Arrays.asList("中国国际航空CA925"), rows(list));
    }

    @Test
    public void filtersOpenedBeforeAnyResultListTheAirlinesOfALaterResult() throws Exception {
        host.login("zhangwei", "Gp123456");
        Activity rec = intlEntry();
        // With the server stopped, the first query fails, so the list gets no result.
        ReplacementServer.stop();//没有网络：查询失败
        Activity list = open(rec, "东京", "TYO", "Japan", 0);
        list.findViewById(R.id.txtv_more_screening).performClick();
        PopupWindow filters = shadowOf(AppHost.app()).getLatestPopupWindow();
        LinearLayout airlines = filters.getContentView().findViewById(R.id.ll_airway);
        assertEquals(0, airlines.getChildCount());
        // The test keeps its reference to the airline row. The check at the end depends on the
        // popup showing this same view again once it is reopened.
        filters.dismiss();

        // Clearing the stored token before registerDevice makes the device register again with the
        // restarted server.
        ReplacementServer.start(host.port);//网络恢复（服务器重新开始：设备重新登记）
        SharedPrefUtils.putString("DeviceToken", "");
        host.registerDevice();
        // Sorting by time sends a new query. Advancing by DURATION_TIME lets its follow-up query
        // run as well.
        list.findViewById(R.id.txtv_morning_night).performClick();//按时间排序，重新查询
        host.advance(GlobalConstants.DURATION_TIME);
        list.findViewById(R.id.txtv_more_screening).performClick();
        // Three entries: one for any airline, plus one for each airline found.
        assertEquals(3, airlines.getChildCount());//不限、中国国际航空、日本航空
    }

    @Test
    public void aListLeftWhileItSearchesSearchesOnWhenShownAgain() throws Exception {
        host.login("zhangwei", "Gp123456");
        Activity list = open(intlEntry(), "东京", "TYO", "Japan", 0);
        assertEquals(1, GlobalConstants.REQUEST_COUNT);//首次答复：还要再查一次
        // While the list is paused, polling holds: after a full interval the count is still 1.
        // Once the list resumes, the next interval completes the search.
        new Instrumentation().callActivityOnPause(list);//按主页键离开
        host.advance(GlobalConstants.DURATION_TIME);
        assertEquals(1, GlobalConstants.REQUEST_COUNT);
        new Instrumentation().callActivityOnResume(list);//回到列表
        host.advance(GlobalConstants.DURATION_TIME);
        assertEquals(0, GlobalConstants.REQUEST_COUNT);
    }

    @Test
    public void quickLogInFromHomeOpensTheInternationalSearch() throws Exception {
        // The device is registered but nobody is logged in, so the international entry opens the
        // quick login dialog.
        host.registerDevice();
        Activity home = home();
        home.findViewById(R.id.tv_internet_line).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        try {
            ((TextView) login.findViewById(R.id.phone_edit)).setText("13600136000");
            login.findViewById(R.id.bt_send).performClick();
            host.settle();
            ((TextView) login.findViewById(R.id.code_edit)).setText(ReplacementServer.lastCode("13600136000"));
            login.findViewById(R.id.fast_login_button).performClick();
            host.settle();
            // After the login, the screen home started is the search entry.
            Activity list = search(host.follow(home), "东京", "TYO", "Japan", 0);
            assertEquals(2, rows(list).size());
        } finally {
            // The flag sits on a shared instance, so it is reset even when an assertion fails, and
            // later tests do not start out fast-logged-in.
            ServiceLoginResponse.getInstance().setFastLogin(false);
        }
    }

    // ------------------------------------------------------------------ return flight

    @Test
    public void roundTripListsTheReturnFlightsOfTheChosenOutbound() throws Exception {
        host.login("zhangwei", "Gp123456");
        // A returnAfterDays of 3 makes open pick a return date 1 + 3 = 4 days from now, which
        // turns the list into a round trip.
        Activity list = search(intlEntry(), "东京", "TYO", "Japan", 3);
        assertEquals("选去程 北京首都 - 东京", text(list, R.id.txtv_supplier_title));
        click(list, 0);//CA925
        Activity returns = host.follow(list);
        assertTrue(returns instanceof FlightsReturnReservationAcitivity);
        // The return list is given 500 ms to fill before its header and rows are read.
        host.advance(500);
        assertTrue(text(returns, R.id.airDateTimePlace).endsWith("CA925"));
        assertEquals(Arrays.asList("中国国际航空CA926", "日本航空JL62", "日本航空JL859"), rows(returns));//JL62 经洛杉矶

        click(returns, 0);
        Activity cabins = host.follow(returns);
        assertTrue(cabins instanceof ChoosePositionsActivity);
        assertTrue(text(cabins, R.id.txtv_supplier_title).startsWith("往返"));
    }

    // ------------------------------------------------------------------ cabin

    @Test
    public void cabinsShowPricesAndTransferTipsThenGoOnToTheOrder() throws Exception {
        host.login("zhangwei", "Gp123456");
        // The first row is a connection, so the cabin screen shows a transfer tip.
        Activity list = search(intlEntry(), "洛杉矶", "LAX", "United States", 0);
        click(list, 0);//CA925 + JL62，东京成田中转
        Activity cabins = host.follow(list);
        List<String> shown = AppHost.texts(cabins.getWindow().getDecorView());
        assertTrue(shown.contains("经济舱Y舱"));
        assertTrue(String.join("", shown).contains("将在东京成田中转停留4小时5分钟"));

        // This is looked up before "more" opens. Each extra row also has a view with this id, and
        // a later findViewById could return one of those.
        View book = cabins.findViewById(R.id.submit_lalyout);//“更多”的每行也有同名按钮

        cabins.findViewById(R.id.txtv_more).performClick();
        host.settle();
        ListView more = cabins.findViewById(R.id.lv_airtickets_reserve);
        // The list is laid out so that its row views exist to read texts from.
        layout(more);
        List<String> cabinsShown = AppHost.texts(more);
        assertTrue(cabinsShown.toString(), cabinsShown.contains("公务舱C舱") && cabinsShown.contains("经济舱Y舱"));

        // Booking a connection first shows an alert about changing terminals. Its positive button
        // goes on to the order form.
        book.performClick();
        AlertDialog change = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(change).getMessage().toString().contains("东京成田T1”换乘至“东京成田T2"));
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        Activity order = host.follow(cabins);
        assertTrue(order instanceof TicketOrderActivity);
        assertEquals("DC", order.getIntent().getStringExtra("segType"));
        PriceResponse price = (PriceResponse) order.getIntent().getSerializableExtra("data");
        // Two flights in the first segment mark the connection.
        assertEquals(2, price.getTravelPlan().getSegments().get(0).getFlightVOs().size());
    }

    // ------------------------------------------------------------------ order form

    @Test
    public void orderFormTakesPassengerContactAddressAndUsAddressAndCreatesTheOrder() throws Exception {
        host.login("zhangwei", "Gp123456");
        // Row 2 is a direct flight.
        Activity order = orderForm("洛杉矶", "LAX", "United States", 2);//CA983 直飞
        selectPassenger(order);
        order.findViewById(R.id.iv_select_contact).performClick();
        Activity contact = host.follow(order);
        // Picking the first contact finishes the picker, and back hands its result to the form.
        clickRow(contact.findViewById(R.id.lv_contacts), 0);
        back(order, contact);
        order.findViewById(R.id.txtv_state).performClick();
        Activity state = host.follow(order);
        // Row 4 of the state list is picked.
        clickRow(state.findViewById(R.id.lv_select_state), 4);//加利福尼亚州 CA
        back(order, state);
        ((TextView) order.findViewById(R.id.et_city)).setText("Los Angeles");
        ((TextView) order.findViewById(R.id.et_street)).setText("1 World Way");
        ((TextView) order.findViewById(R.id.et_postcode)).setText("90045");
        order.findViewById(10).performClick();//第一种保险
        ((CheckBox) order.findViewById(R.id.chb_certificate_mailing)).setChecked(true);
        order.findViewById(R.id.rb_free_get_express).performClick();
        order.findViewById(R.id.rl_select_address).performClick();
        Activity address = host.follow(order);
        clickRow(address.findViewById(R.id.lv_linkman), 0);
        back(order, address);

        // The first view in the rules area holds the notice links; the last clickable span in it
        // opens the US entry notice.
        TextView notices = (TextView) ((LinearLayout) order.findViewById(R.id.ll_rules)).getChildAt(0);
        ClickableSpan[] links = ((Spanned) notices.getText()).getSpans(0, notices.length(), ClickableSpan.class);
        links[links.length - 1].onClick(notices);//美国入境须知
        Intent rules = shadowOf(order).getNextStartedActivity();
        assertEquals(ShowNoticeRulesActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(rules.getStringExtra("noticeUrl").startsWith(GlobalConstants.SERVER_URL() + "/h5/"));

        assertEquals("加利福尼亚州", text(order, R.id.txtv_state));
        ((CheckBox) order.findViewById(R.id.chb_agreement)).setChecked(true);
        // A valid form submits, and after settle the screen starts the order result page with the
        // order number.
        order.findViewById(R.id.txtv_order_submit).performClick();
        host.settle();
        Intent paid = shadowOf(order).getNextStartedActivity();
        assertEquals(SubmitOrderResultActivity.class.getName(), paid.getComponent().getClassName());
        // The server's copy of that order is read back, so contact, passengers, flights, insurance
        // and total can each be checked against what was entered.
        Map<String, Object> held = ReplacementServer.order(paid.getStringExtra("GP_orderNum"));
        assertEquals("李娜", held.get("contact"));
        assertEquals(Arrays.asList("张伟"), held.get("passengers"));
        assertEquals("CA983", held.get("flights"));
        assertEquals(20, held.get("insurance"));
        // The total shown on the form matches the server's total for the order.
        assertEquals("¥" + held.get("total"), text(order, R.id.txtv_ticket_total_price));
    }

    @Test
    public void orderFormRefusesMissingOrInvalidFieldsWithTheScreensMessage() throws Exception {
        host.login("zhangwei", "Gp123456");
        Activity order = orderForm("洛杉矶", "LAX", "United States", 2);
        // The checks come in this order: agreement, passenger, state, then postcode. A four-digit
        // postcode is refused on the device.
        order.findViewById(R.id.txtv_order_submit).performClick();
        assertEquals("请先阅读理解后再提交订单", ShadowToast.getTextOfLatestToast());
        ((CheckBox) order.findViewById(R.id.chb_agreement)).setChecked(true);
        order.findViewById(R.id.txtv_order_submit).performClick();
        assertEquals("请选择乘机人", ShadowToast.getTextOfLatestToast());
        selectPassenger(order);
        order.findViewById(R.id.txtv_order_submit).performClick();
        assertEquals("请选择州", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.txtv_state).performClick();
        Activity state = host.follow(order);
        clickRow(state.findViewById(R.id.lv_select_state), 0);
        back(order, state);
        ((TextView) order.findViewById(R.id.et_city)).setText("Los Angeles");
        ((TextView) order.findViewById(R.id.et_street)).setText("1 World Way");
        ((TextView) order.findViewById(R.id.et_postcode)).setText("9004");
        order.findViewById(R.id.txtv_order_submit).performClick();
        assertEquals("邮编输入有误，请重新输入", ShadowToast.getTextOfLatestToast());
        ((TextView) order.findViewById(R.id.et_input_select_phone)).setText("1390013900");
        ((TextView) order.findViewById(R.id.et_postcode)).setText("90045");
        // A ten-digit phone passes the device's checks. The refusal comes from the server's reply
        // after settle, and no screen is started.
        order.findViewById(R.id.txtv_order_submit).performClick();
        host.settle();
        assertEquals("请填写正确的联系人手机号", ShadowToast.getTextOfLatestToast());//服务器的答复
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ payment page

    @Test
    public void payPagePostsTheOrderAndTheBankAnswersUnpaid() throws Exception {
        host.login("zhangwei", "Gp123456");
        // The one-way Tokyo order needs no US address, so a passenger and the agreement are enough
        // to submit.
        Activity order = orderForm("东京", "TYO", "Japan", 0);
        selectPassenger(order);
        ((CheckBox) order.findViewById(R.id.chb_agreement)).setChecked(true);
        order.findViewById(R.id.txtv_order_submit).performClick();
        host.settle();
        Activity pay = host.follow(order);
        String orderNo = pay.getIntent().getStringExtra("GP_orderNum");
        // The page is opened with the session tokens and the order number. The form data is read
        // through field.
        assertEquals("deviceToken=" + SharedPrefUtils.getString("DeviceToken", "") + "&accessToken="
                + SharedPrefUtils.getString("AccessToken", "") + "&serviceType=orderFinish&arg0=" + orderNo, field(pay, "mPostData"));
        assertEquals("单程 北京首都 - 东京成田", text(pay, R.id.tv_submit_result_title));

        WebView web = pay.findViewById(R.id.wv_flight_price);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String page = GlobalConstants.SERVER_URL() + "/h5/order-pay?orderNo=" + orderNo;
        // A page under /h5/ is loaded in the same WebView.
        client.shouldOverrideUrlLoading(web, page);//H5 内的页面原地打开
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The bank URL is handled in the app. After settle the page is told the result through
        // paySuccessBack.
        client.shouldOverrideUrlLoading(web, GlobalConstants.SERVER_URL() + "/h5/insurance/cmbChinaSdk?code=" + orderNo);
        host.settle();
        String back = shadowOf(web).getLastLoadedUrl();
        assertTrue(back, back.startsWith("javascript:paySuccessBack(\"CMBCHINA\","));
        assertTrue(back, back.contains("支付未完成"));

        // the page's "back" comes on the JavaScript bridge's thread: the WebView goes back on the main thread
        Object android = shadowOf(web).getJavascriptInterface("Android");
        // Two history entries give goBack a page to return to.
        shadowOf(web).pushEntryToHistory(GlobalConstants.H5_Login());
        shadowOf(web).pushEntryToHistory(page);
        Thread bridge = new Thread(() -> ReflectionHelpers.callInstanceMethod(android, "goPage",
                ReflectionHelpers.ClassParameter.from(String.class, "back"), ReflectionHelpers.ClassParameter.from(String.class, "true")));
        // The call runs on its own thread, so no goBack happens until settle runs it on the main
        // looper.
        bridge.start();
        bridge.join();
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        host.settle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        ((PayInterface) shadowOf(web).getJavascriptInterface("control")).goIntent("orderintent");
        host.settle();
        assertTrue(pay.isFinishing());
        Intent orders = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderQueryActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("ALL", orders.getStringExtra("searchType"));

        // A second page is started from the same intent, and its title back button is tapped
        // before the page has loaded.
        Activity early = host.start(pay.getIntent());
        early.findViewById(R.id.im_title_back).performClick();//页面还没打开时返回：回到首页
        assertEquals(MainActivity.class.getName(), shadowOf(early).getNextStartedActivity().getComponent().getClassName());
        assertTrue(early.isFinishing());
    }

    // ------------------------------------------------------------------ the app's path to each screen

    private Activity home() throws Exception {
        // getNextStartedActivity removes each entry it returns, so the empty loop drains every
        // start made during launch. After that, the next start read is one the test itself causes.
        Activity main = host.start(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) {
            //启动页、登录页启动过的页面不再跟随
        }
        return AppHost.screen(main);
    }

    /** 首页“国际航线” -> 国际航班推荐 */
    private Activity intlEntry() throws Exception {
        Activity home = home();
        home.findViewById(R.id.tv_internet_line).performClick();
        return host.follow(home);
    }

    /** 国际航班推荐（北京首都出发，选到达城市，returnAfterDays > 0 时选返程日期）-> 查询列表，查询完成 */
    private Activity search(Activity rec, String city, String code, String country, int returnAfterDays) throws Exception {
        // The first reply asks for another query. Advancing by DURATION_TIME lets that query run
        // and complete.
        Activity list = open(rec, city, code, country, returnAfterDays);
        host.advance(GlobalConstants.DURATION_TIME);//按服务器给的间隔再查一次，直到查询完成
        return list;
    }

    /** 同上，只收到首次答复 */
    private Activity open(Activity rec, String city, String code, String country, int returnAfterDays) throws Exception {
        assertTrue(rec instanceof IntlFlightRecActivity);
        // The destination field starts a city picker, and its result is given back with the city's
        // name, code and country.
        rec.findViewById(R.id.etDst).performClick();
        shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityName", city).putExtra("cityCode", code).putExtra("cityCon", country));
        if (returnAfterDays > 0) {
            rec.findViewById(R.id.txtDstDate).performClick();
            // The return date is today plus 1 + returnAfterDays, formatted as ISO yyyy-MM-dd. For
            // example, 3 gives a date four days ahead.
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, 1 + returnAfterDays);
            SelectedDateRangeBean picked = new SelectedDateRangeBean();
            picked.setReturnDate(String.format("%tF", date));
            shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("selectedDateRangeBean", picked));
        }
        rec.findViewById(R.id.btnSearch).performClick();
        Activity list = host.follow(rec);
        assertTrue(list instanceof FlightsTowardReservationAcitivity);
        return list;
    }

    /** 查询列表第 row 条 -> 选舱位 -> 预订（有换乘提示时确认）-> 填写订单 */
    private Activity orderForm(String city, String code, String country, int row) throws Exception {
        // The search is one-way. After the chosen row, booking goes straight on, and settle lets
        // the cabin screen's reply arrive before following it to the order form.
        Activity list = search(intlEntry(), city, code, country, 0);
        click(list, row);
        Activity cabins = host.follow(list);
        cabins.findViewById(R.id.submit_lalyout).performClick();
        host.settle();
        Activity order = host.follow(cabins);
        assertTrue(order instanceof TicketOrderActivity);
        return order;
    }

    private void selectPassenger(Activity order) throws Exception {
        order.findViewById(R.id.txtv_select_passenger).performClick();
        Activity passengers = host.follow(order);
        ListView rows = passengers.findViewById(R.id.lv_passengers);
        // The list is laid out so that its first row has a view with a checkbox.
        layout(rows);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_selected)).setChecked(true);
        passengers.findViewById(R.id.bt_passenger_sure).performClick();
        back(order, passengers);
    }

    /** The result a finished screen set goes back to the screen that started it, as Android delivers it. */
    private void back(Activity parent, Activity child) {
        // The result is delivered only from a child that has finished. The child's own intent
        // stands in as the request, and the result code and data are the ones the child set.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        host.settle();
    }

    private static void layout(View view) {
        // Width is exactly 1080 px and height is unbounded, so the view is laid out at least 10000
        // px tall. A list measured at 2400 still gets 10000, which gives a view to every row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 10000));
    }

    private static void clickRow(ListView list, int position) {
        layout(list);
        // The list is laid out first so that the view at that position exists.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    /** 航班列表每行第一个航班（航司+航班号） */
    private static List<String> rows(Activity screen) {
        RecyclerView list = list(screen);
        List<String> rows = new ArrayList<>();
        // Rows without an airline name are skipped, and nothing is returned while the list is
        // hidden.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView flight = list.getChildAt(i).findViewById(R.id.airlineName1);
            if (flight != null && list.getVisibility() == View.VISIBLE) {
                rows.add(flight.getText().toString());
            }
        }
        return rows;
    }

    private static void click(Activity screen, int row) {
        // The holder is null when that row has no view yet, and the assertion fails instead of
        // throwing NullPointerException.
        RecyclerView.ViewHolder holder = list(screen).findViewHolderForAdapterPosition(row);
        assertNotNull(holder);
        holder.itemView.performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The form data the screen built for its WebView (Robolectric's WebView does not record postUrl). */
    static String field(Object screen, String name) throws Exception {
        // Walks from the screen's class up through its superclasses and reads the first field
        // declared with that name. String.valueOf turns a null value into "null". When no class
        // declares the field, NoSuchFieldException is thrown.
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return String.valueOf(f.get(screen));
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}

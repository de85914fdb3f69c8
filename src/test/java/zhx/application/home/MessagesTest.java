package zhx.application.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.umetrip.android.msky.push.UMPushMessageReceiver;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MessageCenter;
import zhx.application.activity.MessageDetailActivity;
import zhx.application.db.dao.ImeTripMessageDao;
import zhx.application.host.AppHost;
import zhx.application.service.TravelSkyPushReceiver;
import zhx.application.umesdk.FlightDetailActivityMine;
import zhx.application.util.SharedPrefUtils;

/** Stored messages in the message centre, and push messages received, shown on the home and opened. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Every test here starts logged in, which also registers the device, so the stored tokens
        // exist before any message is pushed.
        host.login("zhangwei", "Gp123456");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The home screen (the splash's part, pushResult, is StartTest's). */
    private TabActivity start() throws Exception {
        // Intents queued by the log-in and splash are dropped, so a later getNextStartedActivity
        // sees only what the home and the centre start.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        return host.start(MainActivity.class);
    }

    /**
     * Opens the first row of one category and returns the intent that row started. Each category
     * must hold at least one message, or getChildAt(0) is null.
     */
    private Intent openFirst(Activity center, int category) {
        center.findViewById(category).performClick();
        ListView list = center.findViewById(R.id.listview);
        // Robolectric adds no list rows until the items are populated; without this the list has
        // no children to click.
        shadowOf(list).populateItems();
        // Cleared right before the row tap, so the intent returned comes from this row and not
        // from a category opened earlier. The queue is the application's, so it sees starts from
        // any activity.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        list.performItemClick(list.getChildAt(0), 0, 0);
        center.onBackPressed();
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    @Test
    public void messageCentreListsStoredMessagesAndReadingThemClearsTheDot() throws Exception {
        // These messages are stored before the home starts, so the centre finds them when it
        // opens. A null user here, unlike the named user in pushAndOpen, is what the server is
        // given for these stored messages.
        ReplacementServer.pushMessage(null, "客票服务", "您的订单已出票", "{\"orderNo\":\"GP20240501001\"}");
        ReplacementServer.pushMessage(null, "服务公告", "系统维护通知", "{\"announcementId\":\"A7\"}");
        ReplacementServer.pushMessage(null, "航班动态", "MU5137 已起飞",
                "{\"flightNo\":\"MU5137\",\"flightDate\":\"2024-06-02\",\"deptCode\":\"SHA\",\"destCode\":\"CTU\"}");
        TabActivity main = start();
        Activity home = AppHost.screen(main);
        home.findViewById(R.id.iv_home_read).performClick();
        MessageCenter center = host.follow(home);
        assertEquals(View.VISIBLE, center.findViewById(R.id.kepiao_img).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.gonggao_img).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.hangban_img).getVisibility());

        Intent order = openFirst(center, R.id.kepiao);
        assertEquals(MessageDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("url").endsWith("/h5/h5-login"));
        // Order messages go through the H5 log-in page, with the order number passed as arg0 at
        // the end of the data extra.
        assertTrue(order.getStringExtra("data").endsWith("&serviceType=orderDetail&arg0=GP20240501001"));
        Intent notice = openFirst(center, R.id.gonggao);
        assertTrue(notice.getStringExtra("url").endsWith("/h5/help-center-detail?announcementId=A7"));
        Intent flight = openFirst(center, R.id.hangban);
        assertEquals(FlightDetailActivityMine.class.getName(), flight.getComponent().getClassName());
        // The four flight extras are joined with spaces so one assertion reports all of them.
        assertEquals("MU5137 2024-06-02 SHA CTU", flight.getStringExtra(TravelSkyPushReceiver.F_NUM) + " "
                + flight.getStringExtra(TravelSkyPushReceiver.F_DATE) + " " + flight.getStringExtra(TravelSkyPushReceiver.DEP_CODE)
                + " " + flight.getStringExtra(TravelSkyPushReceiver.DES_CODE));
        // Opening a category's message hides that category's dot.
        assertEquals(View.INVISIBLE, center.findViewById(R.id.kepiao_img).getVisibility());
        assertEquals(View.INVISIBLE, center.findViewById(R.id.gonggao_img).getVisibility());

        // Leaving the home tab and coming back builds a new home activity, so the unread dot is
        // worked out again from the stored messages.
        host.switchTab(main, MainActivity.TAB_MINE);
        home = host.switchTab(main, MainActivity.TAB_HOME);
        assertEquals(View.GONE, home.findViewById(R.id.iv_home_unread).getVisibility());
    }

    /** The push service's broadcast for a message: arrived, or its notification tapped. */
    private void push(String action, String msgId, String title, String pm) throws Exception {
        // The payload is nested as a string: extraParams is a JSON object whose "pm" field holds
        // the payload's own JSON text. setPackage keeps the broadcast inside the app.
        Intent intent = new Intent(action).setPackage(AppHost.app().getPackageName())
                .putExtra("msgId", msgId).putExtra("title", title)
                .putExtra("extraParams", new JSONObject().put("pm", pm).toString());
        AppHost.app().sendBroadcast(intent);
        host.settle();
    }

    /** Pushes a message to the user and taps its notification; returns the screen opened. */
    private Intent pushAndOpen(String title, String pm) throws Exception {
        // The server stores the message for the user and returns its id. Both broadcasts carry
        // that id, so the tap can find and mark the stored row.
        String id = ReplacementServer.pushMessage("zhangwei", title, title + "通知", pm);
        push(UMPushMessageReceiver.ACTION_MESSAGE_ARRIVED, id, title, pm);
        // Cleared between the two broadcasts, so the intent returned is the one the notification
        // tap started.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        push(UMPushMessageReceiver.ACTION_NOTIFICATION_CLICKED, id, title, pm);
        // After the tap, the stored message counts as read (isRead 1).
        assertEquals(1, ImeTripMessageDao.getInstance(AppHost.app()).queryByMsgId(id).getIsRead());
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    @Test
    public void pushedMessageRaisesTheDotAndOpensTheScreenForItsKind() throws Exception {
        Activity home = AppHost.screen(start());
        assertEquals(View.GONE, home.findViewById(R.id.iv_home_unread).getVisibility());

        Intent flight = pushAndOpen("航班动态",
                "{\"flightNo\":\"CA1501\",\"flightDate\":\"2024-05-01\",\"deptCode\":\"PEK\",\"destCode\":\"SHA\"}");
        // This home was started before the push, so the dot must come from the broadcast alone,
        // without the screen being recreated.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_home_unread).getVisibility());
        Activity detail = host.start(flight);
        assertTrue(detail instanceof FlightDetailActivityMine);
        List<String> texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("CA1501") && texts.contains("PEK") && texts.contains("SHA"));

        Intent order = pushAndOpen("客票服务", "{\"orderNo\":\"GP20240501002\"}");
        assertEquals(MessageDetailActivity.class.getName(), order.getComponent().getClassName());
        String token = SharedPrefUtils.getString("AccessToken", "");
        // The order URL carries the stored device token and then the access token as query
        // parameters, in that order, before the service type and order number.
        assertTrue(order.getStringExtra("url").endsWith("/h5/h5-login?deviceToken="
                + SharedPrefUtils.getString("DeviceToken", "") + "&accessToken=" + token
                + "&serviceType=orderDetail&arg0=GP20240501002"));

        Intent notice = pushAndOpen("服务公告", "{\"announcementId\":\"A8\"}");
        assertTrue(notice.getStringExtra("url").endsWith("/h5/help-center-detail?announcementId=A8"));
    }
}

/*
 * Drives the app's "mine" tab under Robolectric through AppHost, once with only a registered
 * device and once after a log-in against the replacement server. Each test starts MainActivity,
 * switches to the mine tab and taps rows through the tap helper. It then checks the class and
 * extras of the intent each tap started. The logged-in test ends by confirming the quit dialog and
 * checking that log-out removed the stored user name and access token. A new AppHost is made
 * before each test and stopped after it, together with its server and every activity it started.
 */
package zhx.application.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.AboutUsActivity;
import zhx.application.activity.AddressMessageActivity;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MessageCenter;
import zhx.application.activity.MineCenterActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OrderQueryActivity;
import zhx.application.activity.PassengerMessageActivity;
import zhx.application.activity.SupplierActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** The "mine" tab, logged out (rows ask for log-in) and logged in (phone number, rows, log out). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Made anew before each test; it owns the replacement server and the controller of every
     * activity the test starts.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // The constructor also points the app's server setting at the new loopback port, so it has
        // to run before any screen is started.
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys every started activity, then stops the server, before the
        // next test's host starts its own.
        host.stop();
    }

    private Activity mineTab() throws Exception {
        // start also runs MainActivity's first tab inside the tab host; switchTab then makes the
        // mine tab current and starts its activity as the tab host's child.
        TabActivity main = host.start(MainActivity.class);
        return host.switchTab(main, MainActivity.TAB_MINE);
    }

    /** Taps the row and returns the intent of the screen it opened. */
    private Intent tap(Activity mine, int row) {
        // Empties the application's queue of started intents first, so the intent read afterwards
        // is the one this tap caused and not a leftover from start-up or an earlier tap.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        mine.findViewById(row).performClick();
        // Settling lets click handlers that post to the main looper or call the server finish
        // before the started intent is read.
        host.settle();
        // Null when the tap started nothing, and assertOpens then fails with a
        // NullPointerException rather than an assertion message.
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /**
     * Passing null for searchType asserts that the extra is absent, because getStringExtra returns
     * null for a missing key.
     */
    private static void assertOpens(Class<?> screen, String searchType, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(searchType, intent.getStringExtra("searchType"));
    }

    @Test
    public void loggedOutRowsLeadToLogInWithTheirTarget() throws Exception {
        // Registers the device through the splash without logging in, so the tab opens in its
        // logged-out state.
        host.registerDevice();
        Activity mine = mineTab();
        assertEquals("登录", ((TextView) mine.findViewById(R.id.tv_phone_text)).getText().toString());
        // Logged out, the exit and security rows are INVISIBLE, which keeps their space, rather
        // than GONE.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.mine_exit).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.ll_safe_layout).getVisibility());

        // Each pair is a row id and the targetActivity code its log-in intent must carry.
        // order_no_fly_layout and mine_upset both expect 2222. mine_person_info's -1 equals the
        // default passed to getIntExtra, so that row also passes when the extra is missing.
        int[][] rows = {{R.id.mine_person, 1}, {R.id.mine_address, 4}, {R.id.mine_linkman, 3}, {R.id.mine_my_eval, 10},
                {R.id.mine_order_info, 2}, {R.id.order_to_pay_layout, 22}, {R.id.order_processing_layout, 222},
                {R.id.order_no_fly_layout, 2222}, {R.id.mine_upset, 2222}, {R.id.mine_person_info, -1}};
        for (int[] row : rows) {
            Intent login = tap(mine, row[0]);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(row[1], login.getIntExtra("targetActivity", -1));
        }
        // These three rows open their own screens even without a log-in.
        assertOpens(MessageCenter.class, null, tap(mine, R.id.tv_message_new));
        assertOpens(SupplierActivity.class, null, tap(mine, R.id.mine_supplier));
        assertOpens(AboutUsActivity.class, null, tap(mine, R.id.mine_about));
    }

    @Test
    public void loggedInShowsThePhoneOpensTheRowsAndLogsOut() throws Exception {
        // Logs in through the app's own log-in screen before the tab is opened, so the tab starts
        // in its logged-in state.
        host.login("zhangwei", "Gp123456");
        Activity mine = mineTab();
        assertEquals("13800138000", ((TextView) mine.findViewById(R.id.tv_phone_text)).getText().toString());

        assertOpens(PassengerMessageActivity.class, null, tap(mine, R.id.mine_person));
        assertOpens(AddressMessageActivity.class, null, tap(mine, R.id.mine_address));
        assertOpens(ContactMessageActivity.class, null, tap(mine, R.id.mine_linkman));
        assertOpens(MyEvalueteActivity.class, null, tap(mine, R.id.mine_my_eval));
        // The four order rows open the same screen and differ only in the searchType extra: ALL,
        // S, DW and ER.
        assertOpens(OrderQueryActivity.class, "ALL", tap(mine, R.id.mine_order_info));
        assertOpens(OrderQueryActivity.class, "S", tap(mine, R.id.order_to_pay_layout));
        assertOpens(OrderQueryActivity.class, "DW", tap(mine, R.id.order_processing_layout));
        assertOpens(OrderQueryActivity.class, "ER", tap(mine, R.id.order_no_fly_layout));
        assertOpens(UpgradesActivity.class, null, tap(mine, R.id.mine_upset));
        assertOpens(MineCenterActivity.class, null, tap(mine, R.id.mine_person_info));
        // The security row, invisible while logged out, opens the security settings once logged
        // in.
        assertOpens(SafeSetActivity.class, null, tap(mine, R.id.ll_safe_layout));

        // The exit row only shows a confirmation dialog; log-out happens after its OK button is
        // clicked and the looper settles.
        mine.findViewById(R.id.mine_exit).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.dialog_ok).performClick();
        host.settle();
        // The last tap already took the security-settings intent off the application's queue, so
        // the next one is the log-in screen opened by the quit dialog.
        assertOpens(LoginActivity.class, null, shadowOf(AppHost.app()).getNextStartedActivity());
        // AppHost.login required a 32-character access token, so both values were set before and
        // must now read back as null.
        assertNull(SharedPrefUtils.getString("username", null));
        assertNull(SharedPrefUtils.getString("AccessToken", null));
    }
}

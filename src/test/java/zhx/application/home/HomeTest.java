/*
 * Checks the home tab of a logged-in user against the replacement server, which each test primes
 * with a notice, a pushed message or an expired password before the home screen starts. start
 * clears queued starts and launches MainActivity. dialogWith polls the shown dialogs until one
 * holds the given view. tap clicks an entry and returns the class name of the screen it started,
 * so that each entry's target can be asserted in turn.
 */
package zhx.application.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;
import zhx.application.R;
import zhx.application.activity.EditPasswordNewActivity;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MessageCenter;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.activity.SupplierActivity;
import zhx.application.activity.VerifyTicketActivity;
import zhx.application.adapter.AdvertImagePagerAdapter;
import zhx.application.host.AppHost;
import zhx.application.zxing.activity.CaptureActivity;

/** The home tab after the start, for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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

    /** The home screen, after the splash stored the banner pictures (host.login ran it; the splash is StartTest's). */
    private TabActivity start() throws Exception {
        // Clearing here means getNextStartedActivity later sees only starts made after the home
        // screen opens.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        return host.start(MainActivity.class);
    }

    /** The dialog showing that view, once it shows (the notice is asked for on a thread of its own: RequestUtils). */
    private Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        host.waitUntil(() -> {
            // Every dialog shown so far is scanned, and the last one still showing that holds the
            // view wins.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the entry and returns the screen it opened. */
    private String tap(Activity home, int entry) {
        // Clearing first means the start found below belongs to this click.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        home.findViewById(entry).performClick();
        host.settle();
        // If nothing was started, getNextStartedActivity gives null and getComponent throws, which
        // fails the test.
        return shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsBannersNoticeAndUnreadDotAndOpensItsEntries() throws Exception {
        // The server is primed before start so the home screen finds the notice and the message
        // when it opens.
        ReplacementServer.setPopNotice("出行提示", "请携带有效身份证件");
        ReplacementServer.pushMessage(null, "服务公告", "系统维护通知", "{\"announcementId\":\"A1\"}");
        TabActivity main = start();
        Activity home = AppHost.screen(main);

        ViewPager banners = home.findViewById(R.id.viewPager);
        // The three banner pictures stored by the splash are expected here.
        assertEquals(3, ((AdvertImagePagerAdapter) banners.getAdapter()).getRealCount());

        Dialog notice = dialogWith(R.id.title_text);
        assertEquals("出行提示", ((TextView) notice.findViewById(R.id.title_text)).getText().toString());
        assertTrue(AppHost.texts(notice.getWindow().getDecorView()).contains("请携带有效身份证件"));
        notice.findViewById(R.id.dialog_ok).performClick();
        // The dialog's OK button must close the notice.
        assertFalse(notice.isShowing());

        // the message fetched on opening is stored unread: back on the home, the dot shows
        host.switchTab(main, MainActivity.TAB_MINE);
        home = host.switchTab(main, MainActivity.TAB_HOME);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_home_unread).getVisibility());
        assertEquals(MessageCenter.class.getName(), tap(home, R.id.iv_home_unread));

        // Camera and storage permissions are granted so that tapping the scan icon starts the
        // capture screen.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(CaptureActivity.class.getName(), tap(home, R.id.iv_home_scan));
        assertEquals(VerifyTicketActivity.class.getName(), tap(home, R.id.tv_ticket_qry));
        assertEquals(ServiceProvidersListActivity.class.getName(), tap(home, R.id.tv_service_give));
        assertEquals(SupplierActivity.class.getName(), tap(home, R.id.tv_business_give));
        assertEquals(IntlFlightRecActivity.class.getName(), tap(home, R.id.tv_internet_line));
    }

    @Test
    public void anExpiredPasswordAsksForANewOne() throws Exception {
        ReplacementServer.setPasswordExpired("zhangwei", true);
        Activity home = AppHost.screen(start());
        Dialog expired = dialogWith(R.id.dialog_update_pwd);
        // The update button starts EditPasswordNewActivity with the user name as an extra and
        // closes the dialog.
        expired.findViewById(R.id.dialog_update_pwd).performClick();
        host.settle();
        Intent edit = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(EditPasswordNewActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("zhangwei", edit.getStringExtra("userName"));
        assertFalse(expired.isShowing());
        assertEquals(View.GONE, home.findViewById(R.id.tv_home).getVisibility());
    }
}

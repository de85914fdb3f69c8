/*
 * Robolectric tests of the app's start-up path. Each test drives a fresh AppHost that is created
 * before it and stopped after it. A test launches the splash, advances the host's clock so that
 * timed steps run, and follows each activity the current screen starts until none is left. It then
 * asserts on the screen reached, on stored preferences and on the dialogs shown. Tests that skip
 * the guide first mark the app as not first-run and set the version the replacement server replies
 * with, both before the splash is launched.
 */
package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;

import zhx.application.activity.AnimationActivity;
import zhx.application.activity.HomeNewActivity;
import zhx.application.activity.MainActivity;
import zhx.application.host.AppHost;
import zhx.application.util.DataUtil;
import zhx.application.util.SharedPrefUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.CustomUpdateDialog;

/** The start: splash, device registration, first-run guide, home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Created anew in setUp and stopped in tearDown, so each test works on its own host.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Launches the first screen and lets 5000 ms of clock run. It then follows each activity the
     * current screen started, giving each one another 5000 ms, until follow returns null, and
     * returns the last screen reached. For example, on a first start this goes splash, then the
     * guide, and stops there because the guide waits for a tap.
     */
    private Activity launchAndFollow() throws Exception {
        Activity screen = host.launch();
        host.advance(5000);
        for (Activity next; (next = host.follow(screen)) != null; ) {
            screen = next;
            host.advance(5000);
        }
        return screen;
    }

    @Test
    public void firstStartRegistersTheDeviceShowsTheGuideThenHome() throws Exception {
        // On a first start the chain ends on the guide, because nothing leaves it without a tap.
        Activity guide = launchAndFollow();
        assertTrue(guide instanceof AnimationActivity);
        // The splash has stored a device token 32 characters long.
        assertEquals(32, SharedPrefUtils.getString("DeviceToken", "").length());
        assertEquals(2, ((ViewPager) guide.findViewById(R.id.splash_viewpager)).getAdapter().getCount());

        // Skip leads from the guide to MainActivity, whose embedded screen is home, and sets the
        // not-first flag that the relaunch at the end relies on.
        guide.findViewById(R.id.tv_skip).performClick();
        Activity main = host.follow(guide);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppHost.screen(main) instanceof HomeNewActivity);
        assertTrue(SharedPrefUtil.getNotFirst(main, false));

        // the splash refreshed banks, banners and frequent-flyer programmes from the server
        assertTrue(SharedPrefUtils.getString("bank", "").contains("\"628288\""));
        // Only the length of the stored update time is checked, so the assertion does not depend
        // on the clock.
        assertEquals(14, SharedPrefUtils.getString("lastUpdateTime", "").length());
        assertTrue(SharedPrefUtils.getString("indexPics", "").contains("/pics/banner-1.png"));
        assertEquals("CA", DataUtil.getFfpList().get(0).getCode());

        // the guide is not shown again
        assertTrue(launchAndFollow() instanceof MainActivity);
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialogAndCancelGoesHome() throws Exception {
        // The not-first flag skips the guide, and the server is made to reply with version 4.1.0,
        // so the splash stops at its update dialog instead of moving on.
        SharedPrefUtil.setNotFirst(AppHost.app(), true);
        ReplacementServer.setAppVersion("4.1.0", "4.0.0");
        Activity splash = host.launch();
        host.advance(5000);

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // While the dialog is up, the splash stays open.
        assertFalse(splash.isFinishing());
        assertEquals("发现新版本4.1.0", ((TextView) update.findViewById(R.id.title_text)).getText().toString());
        // left and shown again, the splash asks the server once more but shows its dialog only once
        new Instrumentation().callActivityOnPause(splash);
        new Instrumentation().callActivityOnResume(splash);
        host.advance(5000);
        // Only update dialogs that are still showing are counted, so the one from the first server
        // reply must not be joined by a second.
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += dialog instanceof CustomUpdateDialog && dialog.isShowing() ? 1 : 0;
        }
        assertEquals(1, shown);

        // Cancel lets the splash move on to MainActivity and finish itself.
        update.findViewById(R.id.dialog_cancel).performClick();
        host.settle();
        assertTrue(host.follow(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateNowWhoseDownloadFailsStartsNoInstaller() throws Exception {
        SharedPrefUtil.setNotFirst(AppHost.app(), true);
        ReplacementServer.setAppVersion("4.1.0", "4.0.0");
        Activity splash = host.launch();
        host.advance(5000);
        // The OK button asks for the download, and settle lets its failed reply arrive.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        host.settle();//the server has no APK to download
        // No activity was started and the splash stays open, so no installer was launched.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashGoesHomeOnceWithoutAnAppVersionInTheReplyOrWithoutNetwork() throws Exception {
        SharedPrefUtil.setNotFirst(AppHost.app(), true);
        // With both values null, the server's reply carries no app version.
        ReplacementServer.setAppVersion(null, null);
        assertTrue(launchAndFollow() instanceof MainActivity);

        ConnectivityManager network = (ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the shadow reports that the device has no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity splash = host.launch();
        host.advance(5000);//the splash's animation ends and starts it once more
        // getNextStartedActivity removes the entry it returns, so the null on the next line proves
        // MainActivity was started just once.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        SharedPrefUtil.setNotFirst(AppHost.app(), true);
        Activity main = launchAndFollow();
        assertTrue(main instanceof MainActivity);
        // AppHost.screen reads the screen embedded in MainActivity, and here it is the home
        // screen.
        assertNotNull(AppHost.screen(main));
        assertTrue(AppHost.screen(main) instanceof HomeNewActivity);
    }
}

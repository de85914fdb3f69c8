/*
 * Drives the ticket screens end to end under Robolectric. Each test gets a fresh AppHost, seeds
 * tickets through ReplacementServer.issueTicket, opens screens with host.start and moves to the
 * next one with host.follow. It calls host.settle after actions, then asserts on views, dialogs,
 * started intents and the mail ReplacementServer records. Verification runs from the home screen
 * to the result page and the mailed slip, then covers a badly formatted name and the server's
 * mismatch and no-record answers. Check-in starts from the user's flight list; the seat upgrade is
 * followed through its WebView, whose posts the PostingWebView shadow records.
 */
package zhx.application.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.umetrip.umesdk.checkin.activity.CheckInfoSelectSeats;
import com.umetrip.umesdk.checkin.data.c2s.C2sFlightBean;

import server.ReplacementServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.AdditionalServiceActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.ShareTicketActivity;
import zhx.application.activity.TicketCheckInActivity;
import zhx.application.activity.UpgradesActivity;
import zhx.application.activity.VerifyTicketActivity;
import zhx.application.activity.VerifyTicketResultActivity;
import zhx.application.global.GlobalConstants;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** Ticket verification and its e-mailed slip, online check-in, seat upgrade. */
@RunWith(RobolectricTestRunner.class)
public class TicketServicesTest {

    /**
     * Created and registered anew in setUp for every test and stopped in tearDown, so no test
     * reuses another test's host.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.registerDevice();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Throws NullPointerException when the id is not in the activity's layout, and
     * ClassCastException when the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text directly stands in for typing; EditText extends TextView, so input fields
     * work too, and any TextWatcher on the field still fires.
     */
    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    @Test
    public void verifyTicketFromHomeAndMailTheSlip() throws Exception {
        String number = ReplacementServer.issueTicket("zhangwei", "CA1501", 3);
        // The result page shows the number split after its third character, e.g. 1234567890123 is
        // shown as 123-4567890123.
        String shown = number.substring(0, 3) + "-" + number.substring(3);
        Activity home = AppHost.screen(host.start(MainActivity.class));
        home.findViewById(R.id.tv_ticket_qry).performClick();
        // The home screen's ticket query click is expected to have started the verify screen,
        // which host.follow hands back with that type.
        VerifyTicketActivity verify = host.follow(home);

        type(verify, R.id.et_passenger_name, "张伟");
        // With only the name filled in, the check button stays disabled until a ticket number is
        // typed as well.
        assertFalse("no number, no check", verify.findViewById(R.id.bt_check).isEnabled());
        type(verify, R.id.et_check_no, number);
        // A digit in the name fails the format check: the error text reads that the passenger name
        // format is wrong, and no fragment tagged DialogDXFragment is added.
        type(verify, R.id.et_passenger_name, "张3");
        verify.findViewById(R.id.bt_check).performClick();
        host.settle();
        assertEquals("旅客姓名格式错误", text(verify, R.id.tv_check_error));
        assertEquals(null, verify.getSupportFragmentManager().findFragmentByTag("DialogDXFragment"));

        // Both fields are filled again, this time with a name that passes the format check.
        verify(verify, "张伟", number);
        VerifyTicketResultActivity result = host.follow(verify);
        assertEquals("政府采购机票查验单", text(result, R.id.tv_verify_ticket_result));
        assertEquals(shown, text(result, R.id.tv_ticket_no));
        String total = text(result, R.id.tv_total_price);
        // The total must be the currency code, one space and whole digits only, e.g. "CNY 1280"; a
        // decimal part would fail the match.
        assertTrue(total, total.matches("CNY \\d+"));

        result.findViewById(R.id.tv_share).performClick();
        ShareTicketActivity share = host.follow(result);
        type(share, R.id.et_input_email, "zhangwei@example.com");
        share.findViewById(R.id.btn_share).performClick();
        // The share button raises a confirmation dialog, read here as the latest dialog
        // ShadowDialog knows of; its confirm button sends the mail.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        host.settle();
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_show_result).getVisibility());
        String mail = ReplacementServer.lastMail("zhangwei@example.com");
        assertNotNull(mail);
        // The mail must carry the dashed ticket number and exactly the total text the result page
        // showed, each after its label (ticket number, total).
        assertTrue(mail, mail.contains("票号：" + shown) && mail.contains("合计：" + total));
    }

    /**
     * The dialogs must be read in this order: after settle the latest dialog is the confirmation
     * raised by the check button, and after its positive click the latest one is the loading
     * dialog.
     */
    private void verify(VerifyTicketActivity verify, String name, String number) {
        type(verify, R.id.et_passenger_name, name);
        type(verify, R.id.et_check_no, number);
        verify.findViewById(R.id.bt_check).performClick();
        host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the app calls the server from a thread of its own (RequestUtils): wait for its loading dialog to close
        Dialog loading = ShadowDialog.getLatestDialog();
        // loading is held in a local variable, so the wait keeps watching that same dialog even if
        // another dialog opens later.
        host.waitUntil(() -> !loading.isShowing());
        host.settle();
    }

    @Test
    public void verificationShowsTheServersRefusalOrItsNoRecordAnswer() throws Exception {
        // A ticket issued to one passenger and checked under a different name stays on the verify
        // screen. It shows the server's message that name and number do not match, and the error
        // icon.
        String number = ReplacementServer.issueTicket("zhangwei", "CA1501", 3);
        VerifyTicketActivity verify = host.start(VerifyTicketActivity.class);
        verify(verify, "李强", number);
        assertEquals("旅客姓名与票号不符", text(verify, R.id.tv_check_error));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.iv_errorinfo).getVisibility());

        // A number that was never issued still leads to the result page, which says no
        // government-procurement record was found and hides the share entry.
        verify(verify, "李强", "9992999999999");
        VerifyTicketResultActivity result = host.follow(verify);
        assertEquals("未查询到政府采购购票记录", text(result, R.id.tv_verify_ticket_result));
        assertEquals(View.GONE, result.findViewById(R.id.tv_share).getVisibility());
    }

    @Test
    public void checkInListsTheUsersFlightsAndOpensSeatSelectionOrTheAirline() throws Exception {
        host.login("zhangwei", "Gp123456");
        String seats = ReplacementServer.issueTicket("zhangwei", "CA1501", 2);
        ReplacementServer.issueTicket("zhangwei", "HU7605", 3);
        TicketCheckInActivity checkIn = host.start(TicketCheckInActivity.class);
        ListView list = (ListView) checkIn.findViewById(R.id.lv_checkin_list);
        // Two tickets on two flights give exactly two rows in the check-in list, the first issued
        // ticket being expected in row 0.
        assertEquals(2, list.getAdapter().getCount());

        row(list, 0).findViewById(R.id.goTick).performClick();
        Intent next = shadowOf(checkIn).getNextStartedActivity();
        assertEquals(CheckInfoSelectSeats.class.getName(), next.getComponent().getClassName());
        // The seat selection screen gets the flight as a serialized C2sFlightBean under the "c2s"
        // extra, with the ticket number in its dashed form.
        C2sFlightBean flight = (C2sFlightBean) next.getSerializableExtra("c2s");
        assertEquals("CA1501", flight.getFlightNo());
        assertEquals(seats.substring(0, 3) + "-" + seats.substring(3), flight.getTktNo());
        assertEquals("PEK", flight.getDeptAirportCode());

        // The second flight's row does not open seat selection; it asks in a dialog first, and
        // accepting it opens the airline's check-in web page with ACTION_VIEW.
        row(list, 1).findViewById(R.id.goTick).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        next = shadowOf(checkIn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.hnair.com/checkin", next.getDataString());
    }

    /**
     * getChildAt only sees rows the ListView has already laid out; for a row that is not attached,
     * the adapter's getView builds a new one with the same position.
     */
    private static View row(ListView list, int position) {
        View row = list.getChildAt(position);
        return row != null ? row : list.getAdapter().getView(position, null, list);
    }

    /** Records what the app posts to a WebView (Robolectric's WebView keeps only loaded URLs). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Only the last post is kept: a second postUrl call replaces both fields.
         */
        String postedUrl;
        String postedData;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            postedUrl = url;
            // Decodes the bytes with the platform default charset.
            postedData = new String(data);
        }
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void seatUpgradePostsTheSessionToTheH5PageAndFollowsItsPages() throws Exception {
        host.login("zhangwei", "Gp123456");
        AdditionalServiceActivity services = host.start(AdditionalServiceActivity.class);
        services.findViewById(R.id.tr_upgrade).performClick();
        UpgradesActivity upgrades = host.follow(services);
        WebView web = (WebView) upgrades.findViewById(R.id.wv_upgrades);
        PostingWebView shadow = Shadow.extract(web);
        // The upgrade entry must post to the H5 log-in URL a form body of the stored device token,
        // the access token and serviceType=upgrade, in that order.
        assertEquals(GlobalConstants.H5_Login(), shadow.postedUrl);
        assertEquals("deviceToken=" + SharedPrefUtils.getString("DeviceToken", "") + "&accessToken="
                + SharedPrefUtils.getString("AccessToken", "") + "&serviceType=upgrade", shadow.postedData);

        // the H5 site logs in and shows its page; a done page leads home
        shadow.getWebViewClient().onPageFinished(web, GlobalConstants.H5_Login());
        shadow.getWebViewClient().onPageFinished(web, GlobalConstants.SERVER_URL() + "/h5/flightManage/init");
        // Finishing the log-in page and then the flight-management init page starts MainActivity
        // and finishes the upgrade screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(upgrades).getNextStartedActivity().getComponent().getClassName());
        assertTrue(upgrades.isFinishing());

        // back at the log-in page later: the session has expired, log in again
        UpgradesActivity again = host.start(UpgradesActivity.class);
        web = (WebView) again.findViewById(R.id.wv_upgrades);
        shadow = Shadow.extract(web);
        shadow.getWebViewClient().onPageFinished(web, GlobalConstants.H5_Login());
        shadow.getWebViewClient().onPageStarted(web, GlobalConstants.H5_Login(), null);
        shadow.getWebChromeClient().onProgressChanged(web, 100);// the log-in page loaded: the prompt stays
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_relogin_ok).performClick();
        Intent login = shadowOf(again).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // getIntExtra falls back to 0, so 0 here would mean the extra was never sent.
        assertEquals(2, login.getIntExtra("targetActivity", 0));
        // The stored access token is emptied once the user agrees to log in again.
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
    }
}

/*
 * Walks a phone-sized app through its guide, sign-in, the home entries, both other tabs and a few
 * lists, checking every window reached with Fit and gathering each fault in one list instead of
 * stopping at the first. open taps a control, then looks for a new screen through AppHost.follow,
 * first from the screen tapped and then from the tab activity, and otherwise expects a new dialog,
 * which it checks and dismisses. visit runs open for several controls of one screen and finishes
 * each screen opened, so the next control is tapped from the same place. The final assertion
 * prints all gathered faults at once.
 */
package zhx.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.activity.MainActivity;
import zhx.application.host.AppHost;
import zhx.application.host.Fit;
import zhx.application.util.SharedPrefUtils;

/**
 * The screens on a phone of 360 by 740 dp, drawn with native graphics: from the start, each way in is followed by
 * touches (the guide, sign-in, the home entries, the tabs' rows, a list's first row, a dialog), and on every screen
 * reached each control and text of the app must have a size, lie on the screen and take a touch. The tabs are
 * switched through the host, whose tab host holds no indicators to touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {

    private AppHost host;
    /**
     * Each entry is "screen id: what", kept across the whole walk so one run reports every fault.
     */
    private final List<String> faults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void check(String screen, View view) {
        for (String fault : Fit.faults(view)) {
            faults.add(screen + " " + fault);
        }
    }

    /** Taps the control and checks what it opened: a screen (returned, after it is checked) or a dialog (closed). */
    private Activity open(Activity from, Activity tabs, int id) throws Exception {
        // Lets the screen finish its delayed work before the control is looked up and tapped.
        host.advance(1000);
        return open(from, tabs, from.findViewById(id), from.getResources().getResourceEntryName(id));
    }

    private Activity open(Activity from, Activity tabs, View control, String name) throws Exception {
        // Taken before the tap, so a dialog left from earlier is not counted as one this tap
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        Fit.tap(control);
        host.settle();
        Activity next = host.follow(from);
        // A screen inside the tab host may start its next screen through the tab activity, so that
        // is tried when the screen itself started nothing.
        if (next == null && tabs != null) {
            next = host.follow(tabs);
        }
        if (next != null) {
            host.advance(2000);
            check(name + " > " + next.getClass().getSimpleName(), AppHost.screen(next).getWindow().getDecorView());
            return next;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless a new dialog is showing; a null dialog counts as nothing opened.
        assertNotNull(name + " opened nothing", dialog != before && dialog.isShowing() ? dialog : null);
        check(name + " > dialog", dialog.getWindow().getDecorView());
        // Dismissing the dialog returns the same screen for the next control of visit.
        dialog.dismiss();
        host.settle();
        return null;
    }

    private void visit(Activity from, Activity tabs, int... ids) throws Exception {
        for (int id : ids) {
            Activity next = open(from, tabs, id);
            if (next != null) {
                // Finishing the opened screen brings back from, so the next id is tapped on it.
                next.finish();
            }
        }
    }

    @Test
    public void everyScreenWithinThreeTouchesFitsAPhone() throws Exception {
        // Granted before launch, so entries that need the camera or storage open with these
        // permissions already held.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity guide = host.launch();
        host.advance(5000);
        // The launched screen moves on by itself after the wait; follow picks up the guide it
        // started.
        guide = host.follow(guide);
        host.advance(5000);
        check("guide", guide.getWindow().getDecorView());
        Fit.tap(guide.findViewById(R.id.tv_skip));
        host.settle();
        // Skipping the guide starts the tab activity, whose current tab is the home screen.
        TabActivity main = (TabActivity) host.follow(guide);
        host.advance(3000);
        Activity home = AppHost.screen(main);
        check("home", home.getWindow().getDecorView());

        Activity login = open(home, main, R.id.tv_home);
        // Register and find-password are visited before signing in, while the sign-in screen is
        // still open.
        visit(login, null, R.id.btn_register, R.id.tv_find_password);
        ((TextView) login.findViewById(R.id.et_email)).setText("zhangwei");
        ((TextView) login.findViewById(R.id.et_password)).setText("Gp123456");
        // The agreement box is ticked before the login button, in that order.
        Fit.tap(login.findViewById(R.id.agree_checkbox));
        Fit.tap(login.findViewById(R.id.btn_login));
        host.settle();
        // Sign-in is judged by the saved AccessToken having 32 characters, not by which screen
        // shows afterwards.
        assertEquals(32, SharedPrefUtils.getString("AccessToken", "").length());

        visit(home, main, R.id.iv_home_scan, R.id.iv_home_read, R.id.tv_departure_site, R.id.tv_departure_date,
                R.id.tv_airline_company, R.id.tv_business_give, R.id.tv_internet_line, R.id.tv_service_give,
                R.id.tv_ticket_qry, R.id.insurance_iag);
        Activity flights = open(home, main, R.id.btn_query_flight);
        visit(flights, null, R.id.more_date_layout);

        // The tab is changed through the host because the tab host has no indicator views to tap.
        Activity help = host.switchTab(main, MainActivity.TAB_HELP);
        check("help", help.getWindow().getDecorView());
        visit(help, main, R.id.ll_help_center1, R.id.ll_help_center10);

        Activity mine = host.switchTab(main, MainActivity.TAB_MINE);
        check("mine", mine.getWindow().getDecorView());
        visit(mine, main, R.id.tv_message_new, R.id.mine_person_info, R.id.mine_order_info, R.id.mine_my_eval,
                R.id.mine_supplier, R.id.ll_safe_layout, R.id.mine_upset, R.id.mine_about, R.id.mine_exit);
        Activity passengers = open(mine, main, R.id.mine_person);
        visit(passengers, null, R.id.add_layout);
        Activity contacts = open(mine, main, R.id.mine_linkman);
        visit(contacts, null, R.id.add_layout);
        host.advance(1000);
        ViewGroup list = contacts.findViewById(R.id.lv_linkman);
        // The list's first row must open a screen: a dialog would make open return null and fail
        // here.
        open(contacts, null, list.getChildAt(0), "lv_linkman row").finish();
        Activity addresses = open(mine, main, R.id.mine_address);
        visit(addresses, null, R.id.bt_message_add);

        // Comparing with an empty string makes a failure print every gathered fault, one per line.
        assertEquals("", String.join("\n", faults));
    }
}

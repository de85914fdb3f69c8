/*
 * Opens the international order form through Screens.orderForm and checks the three pickers it
 * launches. Each test taps a picker entry and follows the screen it opened. It chooses a saved
 * passenger, contact or address there, then hands that screen's result back with Screens.back
 * before reading what the form now shows. Every test gets a fresh AppHost in setUp and stops it in
 * tearDown, so no state carries from one test to the next.
 */
package zhx.application.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import zhx.application.R;
import zhx.application.activity.SelectAddressActivity;
import zhx.application.activity.SelectContactActivity;
import zhx.application.activity.SelectPassengerActivity;
import zhx.application.host.AppHost;

/** The order form's picks: passengers, a contact and a postal address from the user's saved ones. */
@RunWith(RobolectricTestRunner.class)
public class OrderPicksTest {

    /**
     * Fresh for each test; every test relies on the saved passengers, contacts and addresses of
     * the user that Screens.orderForm logs in as.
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

    @Test
    public void passengersArePickedForTheOrder() throws Exception {
        Activity order = Screens.orderForm(host);
        order.findViewById(R.id.txtv_select_passenger).performClick();
        Activity pick = host.follow(order);
        assertTrue(pick instanceof SelectPassengerActivity);
        ListView rows = pick.findViewById(R.id.lv_passengers);
        // Builds row 0 straight from the adapter rather than from a laid-out list, and expects it
        // to be the saved passenger 张伟 before ticking its checkbox.
        View row = rows.getAdapter().getView(0, null, rows);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("张伟"));
        ((CheckBox) row.findViewById(R.id.cb_selected)).setChecked(true);
        pick.findViewById(R.id.bt_passenger_sure).performClick();
        // Delivers the picker's result to the order form, whose passenger list must then hold
        // exactly the one ticked passenger.
        Screens.back(host, order, pick);
        ListView chosen = order.findViewById(R.id.lv_passenger_edit);
        List<String> shown = Screens.rows(chosen);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("张伟"));
    }

    @Test
    public void contactIsPickedForTheOrder() throws Exception {
        Activity order = Screens.orderForm(host);
        order.findViewById(R.id.iv_select_contact).performClick();
        Activity pick = host.follow(order);
        assertTrue(pick instanceof SelectContactActivity);
        ListView rows = pick.findViewById(R.id.lv_contacts);
        Screens.tapRow(rows, "李娜");
        Screens.back(host, order, pick);
        // Choosing a contact fills both the name field and the phone field from that saved
        // contact.
        assertEquals("李娜", ((TextView) order.findViewById(R.id.et_input_select_contact)).getText().toString());
        assertEquals("13900139000", ((TextView) order.findViewById(R.id.et_input_select_phone)).getText().toString());
    }

    @Test
    public void postalAddressIsPickedForTheOrder() throws Exception {
        Activity order = Screens.orderForm(host);
        order.findViewById(R.id.rl_select_address).performClick();
        Activity pick = host.follow(order);
        assertTrue(pick instanceof SelectAddressActivity);
        ListView rows = pick.findViewById(R.id.lv_linkman);
        Screens.tapRow(rows, "张伟");
        Screens.back(host, order, pick);
        // The address row shows the recipient's name and the address, joined by a single space.
        assertEquals("张伟 北京市东城区东长安街1号",
                ((TextView) order.findViewById(R.id.txtv_select_post_address)).getText().toString());
    }
}

/*
 * Drives a quick SMS log-in from start to finish under Robolectric. A registered device opens the
 * home screen, and the international-routes entry brings up the service login dialog. The phone
 * field is filled, and the code field takes the code the replacement server last issued for that
 * phone. After the log-in click settles, the next screen must be the international flight screen,
 * and the shared ServiceLoginResponse must hold the fast-login flag and the phone.
 */
package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import zhx.application.R;
import zhx.application.activity.IntlFlightRecActivity;
import zhx.application.activity.MainActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.host.AppHost;
import zhx.application.view.ServiceLoginDialog;

/** Quick log-in by SMS code from the home tab's "international routes" entry. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.registerDevice();
    }

    @After
    public void tearDown() {
        // The flag lives on a shared instance, so it is reset before stopping the host; otherwise
        // the next test would start with fast login already on.
        ServiceLoginResponse.getInstance().setFastLogin(false);
        host.stop();
    }

    @Test
    public void smsCodeLogsInAndOpensTheTargetScreen() throws Exception {
        MainActivity main = host.start(MainActivity.class);
        Ui.tap(AppHost.screen(main), R.id.tv_internet_line);
        Dialog dialog = Ui.dialog();
        assertTrue(dialog instanceof ServiceLoginDialog);
        ((TextView) dialog.findViewById(R.id.phone_edit)).setText("13500135000");
        dialog.findViewById(R.id.bt_send).performClick();
        // Settle runs before lastCode is read, so the send click has been handled and a code
        // exists for this phone.
        host.settle();
        ((TextView) dialog.findViewById(R.id.code_edit)).setText(ReplacementServer.lastCode("13500135000"));
        dialog.findViewById(R.id.fast_login_button).performClick();
        host.settle();

        Activity target = host.follow(main);
        assertTrue(target instanceof IntlFlightRecActivity);
        assertTrue(ServiceLoginResponse.getInstance().isFastLogin());
        assertEquals("13500135000", ServiceLoginResponse.getInstance().getPhone());
    }
}

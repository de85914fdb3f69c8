package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import zhx.application.R;
import zhx.application.activity.BindingEmailActivity;
import zhx.application.activity.BindingPhoneActivity;
import zhx.application.activity.DeleteAccountActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MineCenterActivity;
import zhx.application.activity.OldPassWordInputActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** Account information from the "mine" tab; password re-entered, then rebind phone / e-mail or delete. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Every test starts logged in with this account and password.
        host.login("zhangwei", "Gp123456");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Opens the account page through the personal-info row of the mine tab.
     */
    private Activity accountPage() throws Exception {
        MainActivity main = host.start(MainActivity.class);
        Activity mine = host.switchTab(main, MainActivity.TAB_MINE);
        Ui.tap(mine, R.id.mine_person_info);
        Activity page = host.follow(mine);
        assertTrue(page instanceof MineCenterActivity);
        return page;
    }

    /** Taps the row, re-enters the password and goes on to the screen it opens. */
    private Activity afterPassword(Activity page, int row) throws Exception {
        // settle waits for the server to check the re-entered password before the next screen
        // opens.
        Ui.tap(page, row);
        Activity password = host.follow(page);
        assertTrue(password instanceof OldPassWordInputActivity);
        Ui.type(password, R.id.password, "Gp123456");
        Ui.tap(password, R.id.bt_next);
        host.settle();
        return host.follow(password);
    }

    @Test
    public void phoneAndEmailAreShownAndReboundWithACode() throws Exception {
        Activity page = accountPage();
        assertEquals("13800138000", Ui.text(page, R.id.tv_phone_text));
        assertEquals("zhangwei@example.com", Ui.text(page, R.id.tv_email_text));

        // Rebinding the phone sends a code to the new number, reads it back from the server and
        // verifies it. Each step confirms a success dialog.
        Activity phone = afterPassword(page, R.id.ly_phone_config);
        assertTrue(phone instanceof BindingPhoneActivity);
        Ui.type(phone, R.id.et_send_phone_name, "13600136000");
        Ui.tap(phone, R.id.bt_phone_send);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        Ui.type(phone, R.id.et_phone_auth_code, ReplacementServer.lastCode("13600136000"));
        Ui.tap(phone, R.id.bt_phone_verify);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        // Verifying returns to the account page, now showing the new number. The e-mail flow
        // starts from this updated page.
        page = host.follow(phone);
        assertEquals("13600136000", Ui.text(page, R.id.tv_phone_text));

        Activity email = afterPassword(page, R.id.ly_email_config);
        assertTrue(email instanceof BindingEmailActivity);
        Ui.type(email, R.id.et_send_email_name, "zw@example.com");
        Ui.tap(email, R.id.bt_email_send);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        Ui.type(email, R.id.et_email_auth_code, ReplacementServer.lastCode("zw@example.com"));
        Ui.tap(email, R.id.bt_email_verify);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        assertEquals("zw@example.com", Ui.text(host.follow(email), R.id.tv_email_text));
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() throws Exception {
        Activity delete = afterPassword(accountPage(), R.id.ly_account_cancel);
        assertTrue(delete instanceof DeleteAccountActivity);
        // No address is typed. The code goes to the bound e-mail, so it is read under that
        // address.
        Ui.tap(delete, R.id.bt_email_send);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        Ui.type(delete, R.id.et_email_auth_code, ReplacementServer.lastCode("zhangwei@example.com"));
        Ui.tap(delete, R.id.bt_email_verify);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        // Deleting logs out: the main screen reopens and the stored token is empty.
        assertTrue(host.follow(delete) instanceof MainActivity);
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));

        // The server then answers the old credentials with "account does not exist".
        assertEquals("账号不存在", Ui.loginAnswer(host, "zhangwei", "Gp123456"));
    }
}

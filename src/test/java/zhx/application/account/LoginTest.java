package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.activity.PassengerMessageActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** Log in from the "mine" tab; refused fields and the server's message; a session the server ended. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Each test starts with a registered device and no session.
        host.registerDevice();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * While logged out, the person row of the mine tab opens the log-in screen. After logging in,
     * the row's own screen opens.
     */
    private Activity loginFromPassengersRow() throws Exception {
        MainActivity main = host.start(MainActivity.class);
        Activity mine = host.switchTab(main, MainActivity.TAB_MINE);
        Ui.tap(mine, R.id.mine_person);
        Activity login = host.follow(mine);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensTheTarget() throws Exception {
        Activity login = loginFromPassengersRow();
        Ui.type(login, R.id.et_email, "zhangwei");
        Ui.type(login, R.id.et_password, "Gp123456");
        ((CheckBox) login.findViewById(R.id.agree_checkbox)).setChecked(true);
        Ui.tap(login, R.id.btn_login);
        host.settle();

        // A successful log-in stores a 32-character token and the user name, then closes the
        // log-in screen and opens the target.
        assertEquals(32, SharedPrefUtils.getString("AccessToken", "").length());
        assertEquals("zhangwei", SharedPrefUtils.getString("username", ""));
        assertTrue(login.isFinishing());
        assertTrue(host.follow(login) instanceof PassengerMessageActivity);
    }

    @Test
    public void emptyFieldIsRefusedAndAWrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = loginFromPassengersRow();
        ((CheckBox) login.findViewById(R.id.agree_checkbox)).setChecked(true);
        // Empty fields are checked without settling, so these messages come before any server
        // answer.
        Ui.tap(login, R.id.btn_login);
        assertEquals("请输入用户名/手机号/邮箱", Ui.text(login, R.id.tv_erroy));
        Ui.type(login, R.id.et_email, "zhangwei");
        Ui.tap(login, R.id.btn_login);
        assertEquals("请输入密码", Ui.text(login, R.id.tv_erroy));

        Ui.type(login, R.id.et_password, "Gp000000");
        Ui.tap(login, R.id.btn_login);
        host.settle();
        // A wrong password shows the server's own message and stores no token.
        assertEquals("用户名或密码错误", Ui.text(login, R.id.tv_erroy));
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
    }

    @Test
    public void aSessionTheServerEndedBringsTheReloginDialog() throws Exception {
        host.login("zhangwei", "Gp123456");
        // The session ends on the server while the app still holds its token. Opening the mine tab
        // then brings up the relogin dialog.
        ReplacementServer.expireSession("zhangwei");
        MainActivity main = host.start(MainActivity.class);
        host.switchTab(main, MainActivity.TAB_MINE);

        assertNotNull(Ui.dialog().findViewById(R.id.dialog_relogin_ok));
        Ui.tapInDialog(R.id.dialog_relogin_ok);
        Activity login = host.follow(main);
        assertTrue(login instanceof LoginActivity);
        // The log-in screen is opened with target 5, and the stored token is cleared.
        assertEquals(5, login.getIntent().getIntExtra("targetActivity", -1));
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
    }
}

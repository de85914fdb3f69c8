package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.EditPasswordActivity;
import zhx.application.activity.EditPasswordNewActivity;
import zhx.application.activity.ForgotPwd2Activity;
import zhx.application.activity.ForgotPwd3Activity;
import zhx.application.activity.ForgotPwdActivity;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MineCenterActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** Recover a forgotten password; change it from the account page or from the expired-password dialog. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // Each test starts with a registered device. Tests that need a session log in themselves.
        host.registerDevice();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The screen opened next is the log-in screen (after the success dialog's delay). */
    private void waitForLoginScreen() {
        // peekNextStartedActivity looks without consuming. The wait covers the delay the success
        // dialog keeps before opening the log-in screen.
        host.waitUntil(() -> {
            Intent next = shadowOf(AppHost.app()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void forgottenPasswordIsResetWithAPhoneCode() throws Exception {
        Activity login = host.start(LoginActivity.class);
        Ui.tap(login, R.id.tv_find_password);
        Activity account = host.follow(login);
        assertTrue(account instanceof ForgotPwdActivity);
        // The account is identified by its phone number, so the code is later read under that
        // number.
        Ui.type(account, R.id.et_forgot_mail, "13800138000");
        Ui.tap(account, R.id.bt_forgot_submit);
        host.settle();
        ((AlertDialog) Ui.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();

        Activity code = host.follow(account);
        assertTrue(code instanceof ForgotPwd2Activity);
        // Resending asks for a fresh code. The server's last code for the number is the one to
        // type.
        Ui.tap(code, R.id.bt_forgot_resend);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        Ui.type(code, R.id.et_forgot_authCode, ReplacementServer.lastCode("13800138000"));
        Ui.tap(code, R.id.bt_forgot_submit);
        host.settle();

        Activity newPassword = host.follow(code);
        assertTrue(newPassword instanceof ForgotPwd3Activity);
        Ui.type(newPassword, R.id.et_password_new, "Np123456");
        Ui.type(newPassword, R.id.et_password_newtwo, "Np123456");
        Ui.tap(newPassword, R.id.bt_forgot_submit);
        host.settle();
        assertTrue(AppHost.texts(Ui.dialog().getWindow().getDecorView()).contains("密码重置成功"));
        waitForLoginScreen();

        // Afterwards the old password is refused and the new one logs in.
        assertEquals("用户名或密码错误", Ui.loginAnswer(host, "zhangwei", "Gp123456"));
        host.login("zhangwei", "Np123456");
    }

    @Test
    public void passwordIsChangedFromTheAccountPageAfterTheServerChecksTheOldOne() throws Exception {
        host.login("zhangwei", "Gp123456");
        Activity accountPage = host.start(MineCenterActivity.class);
        Ui.tap(accountPage, R.id.ly_password_config);
        Activity edit = host.follow(accountPage);
        assertTrue(edit instanceof EditPasswordActivity);
        // A wrong old password is caught only by the server, so the message is read after
        // settling.
        Ui.type(edit, R.id.et_password_old, "Gp000000");
        Ui.type(edit, R.id.et_password_new, "Np123456");
        Ui.type(edit, R.id.et_password_newtwo, "Np123456");
        Ui.tap(edit, R.id.bt_editpaw_submit);
        host.settle();
        assertEquals("修改失败，原密码错误", Ui.text(edit, R.id.tv_editpaw_error));

        Ui.type(edit, R.id.et_password_old, "Gp123456");
        Ui.tap(edit, R.id.bt_editpaw_submit);
        host.settle();
        // Success clears the stored user name, logging out, before the log-in screen opens.
        assertEquals("", SharedPrefUtils.getString("username", ""));
        waitForLoginScreen();
        host.login("zhangwei", "Np123456");
    }

    @Test
    public void expiredPasswordDialogLeadsToChangingIt() throws Exception {
        // The server marks the password expired, so starting the main screen shows the
        // change-password dialog.
        ReplacementServer.setPasswordExpired("zhangwei", true);
        host.login("zhangwei", "Gp123456");
        MainActivity main = host.start(MainActivity.class);
        Ui.tapInDialog(R.id.dialog_update_pwd);
        Activity edit = host.follow(main);
        assertTrue(edit instanceof EditPasswordNewActivity);
        Ui.type(edit, R.id.et_password_old, "Gp123456");
        Ui.type(edit, R.id.et_password_new, "Np123456");
        Ui.type(edit, R.id.et_password_newtwo, "Np123456");
        Ui.tap(edit, R.id.bt_editpaw_submit);
        host.settle();
        // Two extra seconds cover the delay before log-in opens. By then the token has been
        // cleared.
        host.advance(2000);
        waitForLoginScreen();
        assertEquals("", SharedPrefUtils.getString("AccessToken", ""));
        host.login("zhangwei", "Np123456");
    }
}

/*
 * Tests registration that starts from the log-in screen. registerScreen does the shared setup: it
 * picks the ID-card entry from the certificate-type list and a bank from the bank list, hands each
 * picker's result back to the register screen by hand, fills the name and ID fields, and ticks the
 * agreement. One test goes on through the confirm dialog, the e-mail code step and a log-in with
 * the new account. The other checks the error line for a Latin surname, a wrong ID number and an
 * ID the seed account already holds.
 */
package zhx.application.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.RegisterActivity;
import zhx.application.activity.RegisterEmailAuthActivity;
import zhx.application.activity.SelectBankActivity;
import zhx.application.activity.SelectCertTypeActivity;
import zhx.application.host.AppHost;
import zhx.application.util.SharedPrefUtils;

/** Register from the log-in screen (identity, ID type, bank, captcha, e-mail code, password). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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

    /** The register screen as the log-in screen opens it, with an ID card type and a hot bank picked. */
    private Activity registerScreen(String surname, String givenName, String idNumber) throws Exception {
        Activity login = host.start(LoginActivity.class);
        Ui.tap(login, R.id.btn_register);
        Activity register = host.follow(login);
        assertTrue(register instanceof RegisterActivity);

        Ui.tap(register, R.id.tv_register_select_cert_type);
        // The request is peeked before follow so the same intent can be passed to returnResult
        // once the picker finishes; peeking leaves it in Robolectric's queue.
        Intent started = shadowOf(AppHost.app()).peekNextStartedActivity();
        Activity certTypes = host.follow(register);
        assertTrue(certTypes instanceof SelectCertTypeActivity);
        RecyclerView list = certTypes.findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand so its rows exist as children before the loop
        // searches them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View idCard = null;
        // The loop stops at the first row whose texts include the ID-card label; if no row
        // matches, idCard stays null and the click below throws.
        for (int i = 0; i < list.getChildCount() && idCard == null; i++) {
            if (AppHost.texts(list.getChildAt(i)).contains("身份证")) {
                idCard = list.getChildAt(i);
            }
        }
        idCard.performClick();
        // The picker's result code and data reach the register screen as the reply to the peeked
        // request, and that reply is what fills the type field checked next.
        Ui.returnResult(certTypes, register, started);
        assertEquals("身份证", Ui.text(register, R.id.tv_register_select_cert_type));

        Ui.tap(register, R.id.tv_register_bank);
        // The same peek, follow and returnResult sequence is used for the bank picker.
        started = shadowOf(AppHost.app()).peekNextStartedActivity();
        Activity banks = host.follow(register);
        assertTrue(banks instanceof SelectBankActivity);
        Ui.tap(banks, R.id.tv_ban_gongshangyinhang);
        Ui.returnResult(banks, register, started);

        Ui.type(register, R.id.et_register_name, surname);
        Ui.type(register, R.id.et_register_name2, givenName);
        Ui.type(register, R.id.et_register_id, idNumber);
        ((CheckBox) register.findViewById(R.id.agree_checkbox)).setChecked(true);
        return register;
    }

    @Test
    public void newAccountRegistersByEmailCodeAndLogsIn() throws Exception {
        Activity register = registerScreen("王", "小明", "11010519491231002X");
        assertEquals("中国工商银行", Ui.text(register, R.id.tv_register_bank));
        Ui.tap(register, R.id.btn_register);
        // The register click shows a confirm dialog once settled, and its positive button is
        // pressed to move on to the e-mail step.
        host.settle();
        ((AlertDialog) Ui.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();

        Activity emailStep = host.follow(register);
        assertTrue(emailStep instanceof RegisterEmailAuthActivity);
        Ui.type(emailStep, R.id.et_send_email_name, "wangxm@example.com");
        Ui.tap(emailStep, R.id.bt_email_send);
        host.settle();
        // A success dialog follows the send, and it is closed through its OK view before the form
        // is filled further.
        Ui.tapInDialog(R.id.dialog_success_ok);
        // The code typed is the one the replacement server last issued for this address, so the
        // verify step is checked against it.
        Ui.type(emailStep, R.id.et_email_auth_code, ReplacementServer.lastCode("wangxm@example.com"));
        Ui.type(emailStep, R.id.et_register_email_password1, "Wx123456");
        Ui.type(emailStep, R.id.et_register_email_password2, "Wx123456");
        Ui.tap(emailStep, R.id.bt_emall_verify);
        host.settle();
        Ui.tapInDialog(R.id.dialog_success_ok);
        assertTrue(host.follow(emailStep) instanceof LoginActivity);

        host.login("wangxm@example.com", "Wx123456");
        // The username stored after host.login shows that the new account and password were
        // accepted.
        assertEquals("wangxm@example.com", SharedPrefUtils.getString("username", ""));
    }

    @Test
    public void invalidNamesAndIdNumbersAreRefusedWithTheScreensMessage() throws Exception {
        Activity register = registerScreen("Wang", "小明", "11010519491231002X");
        Ui.tap(register, R.id.btn_register);
        // This error comes from the screen's own name check. No settle is needed, because the
        // error line is set during the click.
        assertEquals("请输入2-18位中文姓名", Ui.text(register, R.id.tv_register_error));

        Ui.type(register, R.id.et_register_name, "王");
        // The digits match the valid number except for the last character, so the screen's ID
        // check refuses it before any request.
        Ui.type(register, R.id.et_register_id, "110105194912310021");
        Ui.tap(register, R.id.btn_register);
        assertEquals("身份证输入错误，请重新输入", Ui.text(register, R.id.tv_register_error));

        // an ID card already registered (the seed account's), on a device whose numbers have a decimal comma: the server's message
        Ui.type(register, R.id.et_register_id, "110101198001010037");
        // Only the click runs under the German locale. The finally block restores the saved
        // default even if the click throws, because Locale.setDefault is process-wide and would
        // otherwise leak into later tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Ui.tap(register, R.id.btn_register);
        } finally {
            Locale.setDefault(locale);
        }
        host.settle();
        ((AlertDialog) Ui.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        // The message reached here is the server's refusal text, so the request made under the
        // German locale still got through.
        assertEquals("该证件已注册", Ui.text(register, R.id.tv_register_error));
    }
}

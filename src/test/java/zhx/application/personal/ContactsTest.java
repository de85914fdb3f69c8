/*
 * Runs the "mine" contacts flow: list, add, edit the phone, delete with confirmation, then reopen
 * to see the server's copy. A second test fills the add form with bad values and checks the
 * message shown in its error line, first for local checks and then for a server refusal. Rows are
 * compared as "name phone" strings after returning to the list.
 */
package zhx.application.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import zhx.application.R;
import zhx.application.activity.ContactMessageActivity;
import zhx.application.host.AppHost;

/** Contacts ("mine" -> 常用联系人): listed by pinyin, added, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /**
     * A new host for each test, stopped afterwards, so contacts added in one test are not seen by
     * the other.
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
     * Sets a form field's text on the given screen before the form is submitted.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void contactsAreAddedEditedAndDeleted() throws Exception {
        Activity list = Screens.fromMine(host, R.id.mine_linkman);
        assertTrue(list instanceof ContactMessageActivity);
        ListView rows = list.findViewById(R.id.lv_linkman);
        // One contact exists on the test server before any change.
        assertEquals(Arrays.asList("李娜 13900139000"), Screens.rows(rows));

        // 添加
        list.findViewById(R.id.bt_message_add).performClick();
        Activity add = host.follow(list);
        type(add, R.id.et_contact_name, "王芳");
        type(add, R.id.et_contact_phone, "13600136000");
        type(add, R.id.et_contact_Email, "wangfang@example.com");
        add.findViewById(R.id.bt_add).performClick();
        host.settle();
        Screens.back(host, list, add);
        // The added contact is listed after 李娜, the existing one.
        assertEquals(Arrays.asList("李娜 13900139000", "王芳 13600136000"), Screens.rows(rows));

        // 修改手机号
        Screens.tapRow(rows, "李娜");
        Activity edit = host.follow(list);
        // Only the phone is changed; name and other fields keep the values loaded into the edit
        // form.
        type(edit, R.id.et_edit_contact_phone, "13500135000");
        edit.findViewById(R.id.bt_edit).performClick();
        host.settle();
        Screens.back(host, list, edit);
        assertEquals(Arrays.asList("李娜 13500135000", "王芳 13600136000"), Screens.rows(rows));

        // 删除（先确认）
        Screens.tapRow(rows, "王芳");
        edit = host.follow(list);
        edit.findViewById(R.id.bt_delete).performClick();
        // Confirming the dialog is what sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        host.settle();
        Screens.back(host, list, edit);
        assertEquals(Arrays.asList("李娜 13500135000"), Screens.rows(rows));

        // 服务器上的联系人：重新打开列表
        Activity again = host.start(ContactMessageActivity.class);
        // A fresh list screen loads from the server, so this proves the edit and delete were saved
        // there.
        assertEquals(Arrays.asList("李娜 13500135000"), Screens.rows((ListView) again.findViewById(R.id.lv_linkman)));
    }

    @Test
    public void contactFormRefusesInvalidEntriesAndShowsTheServersMessage() throws Exception {
        Activity list = Screens.fromMine(host, R.id.mine_linkman);
        list.findViewById(R.id.bt_message_add).performClick();
        Activity add = host.follow(list);
        TextView error = add.findViewById(R.id.tv_erroy);

        type(add, R.id.et_contact_name, "李娜");
        // A ten-digit mobile number is refused; the message is set right after the tap, before any
        // settle.
        type(add, R.id.et_contact_phone, "1390013900");
        add.findViewById(R.id.bt_add).performClick();
        assertEquals("手机输入有误，请重新输入", error.getText().toString());

        type(add, R.id.et_contact_phone, "13900139000");
        // A landline with no area code is refused in the same way, even though the mobile number
        // is now valid.
        type(add, R.id.et_contact_tel, "6500000");
        add.findViewById(R.id.bt_add).performClick();
        assertEquals("请输入正确的座机号码（至少包括区号和号码）", error.getText().toString());

        // 服务器拒绝（同名同手机号的联系人已存在）：显示服务器的说明，留在本页
        type(add, R.id.et_contact_tel, "");
        add.findViewById(R.id.bt_add).performClick();
        host.settle();
        assertEquals("该常联系人已存在", error.getText().toString());
        // After the refusal the form stays open so the entry can be corrected.
        assertFalse(add.isFinishing());
    }
}

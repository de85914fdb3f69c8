/*
 * Runs the "mine" postal-address flow end to end: open the list, add an address with a picked
 * region, edit one, delete one with confirmation. After each change it returns to the list and
 * compares its rows as "address name phone" strings. A fresh screen at the end checks that the
 * result came from the server, not the old list.
 */
package zhx.application.personal;

import static org.junit.Assert.assertEquals;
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
import zhx.application.activity.AddressMessageActivity;
import zhx.application.host.AppHost;

/** Postal addresses ("mine" -> 常用地址): listed by pinyin, added with province/city/district, edited, deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    /**
     * Created per test and stopped after it, so address changes do not carry over between tests.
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
     * Fills a text field on the given screen; each form field is set this way before its save
     * button is tapped.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        Activity list = Screens.fromMine(host, R.id.mine_address);
        assertTrue(list instanceof AddressMessageActivity);
        ListView rows = list.findViewById(R.id.lv_linkman);
        // The list starts with the one address the test server holds for this user.
        assertEquals(Arrays.asList("北京市东城区东长安街1号 张伟 13800138000"), Screens.rows(rows));

        // 添加：广东省 广州市 荔湾区
        list.findViewById(R.id.bt_message_add).performClick();
        Activity add = host.follow(list);
        type(add, R.id.et_postAdrs_name, "王芳");
        type(add, R.id.et_postAdrs_number, "13600136000");
        add.findViewById(R.id.tv_postAddr_city).performClick();
        // The three numbers index province, city and district in the region picker; the assertion
        // shows 7, 0, 0 gives 广东省广州市荔湾区.
        Screens.pickRegion(host, 7, 0, 0);
        assertEquals("广东省广州市荔湾区", ((TextView) add.findViewById(R.id.tv_postAddr_city)).getText().toString());
        type(add, R.id.et_postAdrs_address, "天河路1号");
        type(add, R.id.et_postAdrs_postCode, "510000");
        add.findViewById(R.id.bt_add_postAddres).performClick();
        host.settle();
        // Going back to the list, rather than reading it right away, is what makes the added row
        // appear in `rows`.
        Screens.back(host, list, add);
        // Row text leaves out the province: the new address shows as 广州市荔湾区天河路1号, ahead of the
        // Beijing one.
        assertEquals(Arrays.asList("广州市荔湾区天河路1号 王芳 13600136000", "北京市东城区东长安街1号 张伟 13800138000"),
                Screens.rows(rows));

        // 修改：换成北京市朝阳区（直辖市的区作为城市）和新的详细地址
        Screens.tapRow(rows, "张伟");
        Activity edit = host.follow(list);
        edit.findViewById(R.id.tv_edit_postAddr_city).performClick();
        // Picks 0, 0, 2 end up as 北京市朝阳区 in the row, as the row check below shows.
        Screens.pickRegion(host, 0, 0, 2);
        type(edit, R.id.et_edit_postAdrs_address, "建国路1号");
        edit.findViewById(R.id.bt_edit_postAddres).performClick();
        host.settle();
        Screens.back(host, list, edit);
        assertEquals(Arrays.asList("广州市荔湾区天河路1号 王芳 13600136000", "北京市朝阳区建国路1号 张伟 13800138000"),
                Screens.rows(rows));

        // 删除（先确认）
        Screens.tapRow(rows, "王芳");
        edit = host.follow(list);
        edit.findViewById(R.id.bt_delete).performClick();
        // Deleting takes effect only after the confirmation dialog's OK is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        host.settle();
        Screens.back(host, list, edit);
        assertEquals(Arrays.asList("北京市朝阳区建国路1号 张伟 13800138000"), Screens.rows(rows));

        // 服务器上的地址：重新打开列表
        Activity again = host.start(AddressMessageActivity.class);
        assertEquals(Arrays.asList("北京市朝阳区建国路1号 张伟 13800138000"),
                Screens.rows((ListView) again.findViewById(R.id.lv_linkman)));
    }
}

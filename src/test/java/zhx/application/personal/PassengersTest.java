/*
 * Drives the frequent-passenger screens end to end against ReplacementServer. These are the list
 * opened from the mine tab, the edit screen with its issuing-bank picker, the frequent-flyer card
 * screen, the ID-type picker, and the edit screen's input checks. Each step clicks a view, takes
 * the opened screen with host.follow, and returns its result to the parent with Screens.back so
 * the parent refreshes as it would under Android. Outcomes are checked in the rows shown and in
 * the Passenger the edit screen puts in its result intent. One test also checks them by reopening
 * the list.
 */
package zhx.application.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import server.ReplacementServer;
import zhx.application.R;
import zhx.application.activity.PassengerEditActivity;
import zhx.application.activity.PassengerMessageActivity;
import zhx.application.activity.SelectCertTypeActivity;
import zhx.application.bean.passenger.Passenger;
import zhx.application.host.AppHost;
import zhx.application.layout.IDTypeLayout;
import zhx.application.layout.TextLayout;

/** Frequent passengers ("mine" -> 常用旅客), their frequent-flyer cards and ID types. */
@RunWith(RobolectricTestRunner.class)
public class PassengersTest {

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
     * Input rows are TextLayout views, so text goes in through setTextText rather than through a
     * plain TextView.
     */
    private static void type(Activity screen, int rowId, String text) {
        ((TextLayout) screen.findViewById(rowId)).setTextText(text);
    }

    /** 发卡行选招商银行，填手机号，保存 */
    private void bankPhoneAndSave(Activity edit) throws Exception {
        edit.findViewById(R.id.tl_bank).performClick();
        Activity bank = host.follow(edit);
        bank.findViewById(R.id.tv_ban_zhaoshangyinhang).performClick();
        // Handing the bank screen's result back is what sets the issuing bank; with no bank
        // chosen, saving stops at the missing-bank message, as
        // invalidEntriesAreRefusedWithTheRowsMessage shows.
        Screens.back(host, edit, bank);
        type(edit, R.id.tl_phone, "13900139000");
        edit.findViewById(R.id.btn_save).performClick();
        host.settle();
    }

    @Test
    public void passengersAreListedByPinyinAddedEditedAndDeleted() throws Exception {
        Activity list = Screens.fromMine(host, R.id.mine_person);
        assertTrue(list instanceof PassengerMessageActivity);
        ListView rows = list.findViewById(R.id.lv_linkman);
        // The account starts with a single saved passenger, 张伟.
        assertEquals(1, Screens.rows(rows).size());
        assertTrue(Screens.rows(rows).get(0).contains("张伟"));

        // 添加：姓名、身份证号（带出生日期与性别）、发卡行、手机号
        list.findViewById(R.id.bt_message_add).performClick();
        Activity edit = host.follow(list);
        type(edit, R.id.tl_first_name, "李");
        type(edit, R.id.tl_last_name, "娜");
        // The ID number holds the birth date in its digits 7 to 14 (19900307), which the saved
        // birthday 1990-03-07 must match.
        type(edit, R.id.tl_id_no, "110105199003071247");
        bankPhoneAndSave(edit);
        // The saved passenger comes back in the edit screen's result intent under the key
        // passenger, which lets the test check fields the list does not show.
        Passenger added = (Passenger) shadowOf(edit).getResultIntent().getSerializableExtra("passenger");
        assertEquals("1990-03-07", added.getBirthday());
        assertEquals(0, added.getGender());
        assertEquals("628290", added.getBankCode());
        Screens.back(host, list, edit);
        List<String> shown = Screens.rows(rows);
        assertEquals(2, shown.size());
        // Rows are ordered by pinyin: 李 (Li) sorts before 张 (Zhang), so the new passenger is row
        // 0.
        assertTrue(shown.get(0), shown.get(0).contains("李娜"));
        assertTrue(shown.get(1), shown.get(1).contains("张伟"));

        // 修改手机号
        Screens.tapRow(rows, "张伟");
        edit = host.follow(list);
        type(edit, R.id.tl_phone, "13700137000");
        edit.findViewById(R.id.btn_save).performClick();
        host.settle();
        Screens.back(host, list, edit);
        // The row shows the new phone masked to its first three and last four digits; 张伟 is still
        // row 1 because 李娜 has not been deleted yet.
        assertTrue(Screens.rows(rows).get(1), Screens.rows(rows).get(1).contains("137****7000"));

        // 删除（先确认）
        Screens.tapRow(rows, "李娜");
        edit = host.follow(list);
        edit.findViewById(R.id.btn_delete).performClick();
        host.settle();
        // Deletion waits for the confirmation dialog; tapping its confirm view removes the
        // passenger and lets the edit screen finish, which Screens.back then asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        host.settle();
        Screens.back(host, list, edit);
        assertEquals(1, Screens.rows(rows).size());

        // 服务器上的乘机人：重新打开列表
        Activity again = host.start(PassengerMessageActivity.class);
        shown = Screens.rows((ListView) again.findViewById(R.id.lv_linkman));
        assertEquals(1, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains("张伟") && shown.get(0).contains("137****7000"));
    }

    @Test
    public void addingWhenTheListCouldNotBeLoadedLoadsItAgain() throws Exception {
        host.login("zhangwei", "Gp123456");
        // With the server stopped the list cannot load, which is the state the empty view's add
        // button is tested in.
        ReplacementServer.stop();//网络不通
        Activity list = host.start(PassengerMessageActivity.class);
        // Drains every start request recorded so far, so the assertion below sees only what the
        // add click starts.
        while (shadowOf(list).getNextStartedActivity() != null) {
            //启动页、登录页启动过的页面
        }
        list.findViewById(R.id.bt_nomessage_add).performClick();
        host.settle();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void frequentFlyerCardIsAddedEditedAndDeleted() throws Exception {
        Activity list = Screens.fromMine(host, R.id.mine_person);
        ListView rows = list.findViewById(R.id.lv_linkman);
        Screens.tapRow(rows, "张伟");
        Activity edit = host.follow(list);
        // The cards are in a RecyclerView, so the RecyclerView overloads of Screens.rows and
        // tapRow lay it out before reading its rows.
        RecyclerView cards = edit.findViewById(R.id.rv_ffp);

        // 新增：选常客计划（第一项 国航凤凰知音），填卡号
        edit.findViewById(R.id.btn_add_ffp).performClick();
        Activity card = host.follow(edit);
        card.findViewById(R.id.tl_ffp_type).performClick();
        shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.txtv_complete).performClick();
        type(card, R.id.tl_ffp_no, "12345");
        card.findViewById(R.id.btn_save).performClick();
        // A five-digit card number is refused with this message, and the card screen takes a
        // corrected number next.
        assertEquals("常客卡号错误！请重新输入", ((TextView) card.findViewById(R.id.tv_error)).getText().toString());
        type(card, R.id.tl_ffp_no, "123456789");
        card.findViewById(R.id.btn_save).performClick();
        Screens.back(host, edit, card);
        assertEquals(Arrays.asList("国航凤凰知音"), Screens.rows(cards));

        // 再新增一张别的类型的卡：两张都在，改、删的是打开的那张
        edit.findViewById(R.id.btn_add_ffp).performClick();
        // The plan is then set straight through FfpTypeLayout.setFfpCode, skipping the popup; code
        // MU shows as the second plan name listed below.
        card = host.follow(edit);
        ((zhx.application.layout.FfpTypeLayout) card.findViewById(R.id.tl_ffp_type)).setFfpCode("MU");
        type(card, R.id.tl_ffp_no, "123456789012");
        card.findViewById(R.id.btn_save).performClick();
        Screens.back(host, edit, card);
        assertEquals(Arrays.asList("国航凤凰知音", "东航东方万里行"), Screens.rows(cards));
        Screens.tapRow(cards, "东航东方万里行");
        card = host.follow(edit);
        // Deleting from the card screen removes only the card it was opened for, leaving the first
        // card.
        card.findViewById(R.id.btn_delete).performClick();
        Screens.back(host, edit, card);
        assertEquals(Arrays.asList("国航凤凰知音"), Screens.rows(cards));

        // 修改卡号，保存乘机人：服务器存下这张卡
        Screens.tapRow(cards, "国航凤凰知音");
        card = host.follow(edit);
        type(card, R.id.tl_ffp_no, "987654321");
        card.findViewById(R.id.btn_save).performClick();
        Screens.back(host, edit, card);
        edit.findViewById(R.id.btn_save).performClick();
        host.settle();
        // The edited number reaches the saved passenger, with the code CA behind the first plan's
        // name.
        Passenger saved = (Passenger) shadowOf(edit).getResultIntent().getSerializableExtra("passenger");
        assertEquals(1, saved.getTravelerFfps().size());
        assertEquals("CA", saved.getTravelerFfps().get(0).getFfpCode());
        assertEquals("987654321", saved.getTravelerFfps().get(0).getFfpNumber());
        Screens.back(host, list, edit);

        // 删除这张卡，保存乘机人：服务器上不再有卡
        Screens.tapRow(rows, "张伟");
        edit = host.follow(list);
        cards = edit.findViewById(R.id.rv_ffp);
        Screens.tapRow(cards, "国航凤凰知音");
        card = host.follow(edit);
        card.findViewById(R.id.btn_delete).performClick();
        Screens.back(host, edit, card);
        assertEquals(0, Screens.rows(cards).size());
        edit.findViewById(R.id.btn_save).performClick();
        host.settle();
        saved = (Passenger) shadowOf(edit).getResultIntent().getSerializableExtra("passenger");
        // Saving after removing the last card sends an empty card list rather than the earlier
        // one.
        assertEquals(0, saved.getTravelerFfps().size());
    }

    @Test
    public void passportIsChosenFromTheServersListAndItsPassengerSaved() throws Exception {
        Activity list = Screens.fromMine(host, R.id.mine_person);
        list.findViewById(R.id.bt_message_add).performClick();
        Activity edit = host.follow(list);
        edit.findViewById(R.id.tl_id_type).performClick();
        Activity types = host.follow(edit);
        assertTrue(types instanceof SelectCertTypeActivity);
        RecyclerView rows = types.findViewById(R.id.recycler_view);
        // The ID-type list is shown from the server's data and must include at least the identity
        // card and passport entries.
        assertTrue(Screens.rows(rows).toString(), Screens.rows(rows).containsAll(Arrays.asList("身份证", "护照")));
        Screens.tapRow(rows, "护照");
        Screens.back(host, edit, types);
        // Picking the passport entry stores the code hz in the ID-type row and shows the passport
        // label there.
        assertEquals("hz", ((IDTypeLayout) edit.findViewById(R.id.tl_id_type)).getIdType());
        assertTrue(AppHost.texts(edit.findViewById(R.id.tl_id_type)).contains("护照"));
        // For a passport the tl_other_* name rows are hidden, so the Latin name goes into the
        // ordinary surname and given-name rows.
        assertEquals(View.GONE, edit.findViewById(R.id.tl_other_first_name).getVisibility());

        // 护照：英文姓名填在姓、名两栏，服务器照收，列表照此显示
        type(edit, R.id.tl_first_name, "OKAFOR");
        type(edit, R.id.tl_last_name, "CHIDI");
        type(edit, R.id.tl_id_no, "PE4829173");
        bankPhoneAndSave(edit);
        Screens.back(host, list, edit);
        List<String> shown = Screens.rows((ListView) list.findViewById(R.id.lv_linkman));
        assertEquals(2, shown.size());
        // The row shows surname and given name run together, plus the passport number; O sorts
        // before Zhang, so it is row 0.
        assertTrue(shown.toString(), shown.get(0).contains("OKAFORCHIDI") && shown.get(0).contains("PE4829173"));
    }

    @Test
    public void invalidEntriesAreRefusedWithTheRowsMessage() throws Exception {
        Activity list = Screens.fromMine(host, R.id.mine_person);
        list.findViewById(R.id.bt_message_add).performClick();
        Activity edit = host.follow(list);
        // Every refusal writes to this one error view, so each assertion reads the message for the
        // rule the current input breaks.
        TextView error = edit.findViewById(R.id.tv_error);

        type(edit, R.id.tl_first_name, "Li");
        type(edit, R.id.tl_last_name, "娜");
        edit.findViewById(R.id.btn_save).performClick();
        // A Latin-letter surname is refused under the default ID type.
        assertEquals("请输入中文姓名", error.getText().toString());

        type(edit, R.id.tl_first_name, "李");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入发卡行！", error.getText().toString());

        edit.findViewById(R.id.tl_bank).performClick();
        Activity bank = host.follow(edit);
        bank.findViewById(R.id.tv_ban_gongshangyinhang).performClick();
        Screens.back(host, edit, bank);
        type(edit, R.id.tl_phone, "1390013900");
        edit.findViewById(R.id.btn_save).performClick();
        // Ten digits instead of eleven is refused as a phone number.
        assertEquals("请输入正确的手机号码", error.getText().toString());

        type(edit, R.id.tl_phone, "13900139000");
        type(edit, R.id.tl_other_first_name, "WANG");
        type(edit, R.id.tl_other_last_name, "NA");
        edit.findViewById(R.id.btn_save).performClick();
        // The pinyin rows must spell the Chinese name: WANG does not match 李.
        assertEquals("姓名的拼音与汉字不匹配！", error.getText().toString());

        type(edit, R.id.tl_other_first_name, "LI");
        type(edit, R.id.tl_id_no, "110105199003071240");
        edit.findViewById(R.id.btn_save).performClick();
        // This number differs from the accepted 110105199003071247 only in its last, check
        // character, and that alone gets it refused.
        assertEquals("身份证格式错误,请确认重输", error.getText().toString());

        type(edit, R.id.tl_id_no, "110101201001010023");
        // This check fires as the number is typed, before any save: digits 7 to 14 give a birth
        // date of 2010-01-01, less than 18 years back.
        assertEquals("用户未满18岁，请重新输入", error.getText().toString());
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("用户未满18岁，请重新输入", error.getText().toString());

        host.settle();
        // After all these refusals the edit screen is still open, and the list still has only its
        // one passenger.
        assertFalse(edit.isFinishing());
        assertEquals(1, Screens.rows((ListView) list.findViewById(R.id.lv_linkman)).size());
    }
}

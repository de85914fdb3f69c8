/*
 * Walks the service-provider feature against ReplacementServer. It covers the list opened from
 * home, with paging, sorting and filtering, and the search screen with its area picker and result
 * types. It also covers the rating screen, reached through a quick SMS login or a normal login,
 * and the ratings lists of others and of the user. Tests open screens with host.start or
 * host.follow and pass child results back by hand through receiveResult. Each test gets a fresh
 * AppHost with a registered device, and tearDown also clears the fast-login flag.
 */
package zhx.application.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import zhx.application.R;
import zhx.application.activity.MainActivity;
import zhx.application.activity.MyEvalueteActivity;
import zhx.application.activity.OtherEvalueteActivity;
import zhx.application.activity.SearchServiceProviderActivity;
import zhx.application.activity.SelectProvinceActivity;
import zhx.application.activity.ServiceProviderDetailsActivity;
import zhx.application.activity.ServiceProviderEvaluateActivity;
import zhx.application.activity.ServiceProviderResultActivity;
import zhx.application.activity.ServiceProvidersListActivity;
import zhx.application.activity.SupplierActivity;
import zhx.application.bean.ProviderList;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.GlobalConstants;
import zhx.application.host.AppHost;
import zhx.application.view.StarRatingView;

/** Service providers: list, search, results, details, supplier page; rating them and my ratings. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProvidersTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.registerDevice();
    }

    @After
    public void tearDown() {
        // The flag sits on the instance ServiceLoginResponse.getInstance returns, so it is reset
        // here to keep one test's quick login from shaping the next test.
        ServiceLoginResponse.getInstance().setFastLogin(false);
        host.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /**
     * Reads the name from the adapter's ProviderList item rather than from a row view, so no row
     * has to be built.
     */
    private static String providerName(ListView list, int position) {
        return ((ProviderList) list.getAdapter().getItem(position)).getName();
    }

    @Test
    public void providersFromHomeSortFilterLoadMoreDetailsAndSupplierPage() throws Exception {
        Activity home = AppHost.screen(host.start(MainActivity.class));
        home.findViewById(R.id.tv_service_give).performClick();
        ServiceProvidersListActivity providers = host.follow(home);
        ListView rows = list(providers, R.id.list_province);
        // The first page holds 15 providers; loading the next page adds 4 more, for 19.
        assertEquals(15, rows.getAdapter().getCount());
        providers.onLoad(2);
        host.settle();
        assertEquals(19, rows.getAdapter().getCount());

        providers.findViewById(R.id.sort_volume_layout).performClick();
        host.settle();
        // Sorting by sales volume puts 北京航信公务出行 first.
        assertEquals("北京航信公务出行", providerName(rows, 0));

        providers.findViewById(R.id.filter_layout).performClick();
        PopupWindow filter = shadowOf(AppHost.app()).getLatestPopupWindow();
        filter.getContentView().findViewById(R.id.checkbox_selling).performClick();
        filter.getContentView().findViewById(R.id.txtv_complete).performClick();
        host.settle();
        // The selling filter from the popup leaves 3 providers, each of type 1.
        assertEquals(3, rows.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("1", ((ProviderList) rows.getAdapter().getItem(i)).getType());
        }

        // The click handler needs only the position, so no row view is passed; the second filtered
        // row opens the details of 沪航网公务购票.
        rows.performItemClick(null, 1, 1);
        ServiceProviderDetailsActivity details = host.follow(providers);
        assertEquals("沪航网公务购票", text(details, R.id.tv_place_name));
        assertEquals("021-63000002", text(details, R.id.phone_text));

        home.findViewById(R.id.tv_business_give).performClick();
        SupplierActivity supplier = host.follow(home);
        WebView page = (WebView) supplier.findViewById(R.id.wv_supplier);
        // The supplier screen's WebView loads the address GlobalConstants.SUPPLIER returns.
        assertEquals(GlobalConstants.SUPPLIER(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void searchByNameAndAreaShowsResultsByTypeWithPaging() throws Exception {
        SearchServiceProviderActivity search = host.start(SearchServiceProviderActivity.class);
        // Searching with empty fields gives 15 rows on the first page and 16 once the next page
        // loads.
        search.findViewById(R.id.bt_search).performClick();
        host.settle();
        ServiceProviderResultActivity result = host.follow(search);
        ListView rows = list(result, R.id.list_province);
        assertEquals(15, rows.getAdapter().getCount());
        result.onLoad(1);
        host.settle();
        assertEquals(16, rows.getAdapter().getCount());
        result.findViewById(R.id.bt_agency).performClick();
        host.settle();
        // The agency tab narrows the results to 3 with 北京航信公务出行 first, and tapping that row starts
        // details with id 1002.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("北京航信公务出行", providerName(rows, 0));
        rows.performItemClick(null, 0, 0);
        assertEquals("1002", shadowOf(result).getNextStartedActivity().getStringExtra("id"));

        search.findViewById(R.id.tv_select_area).performClick();
        Intent pick = shadowOf(search).getNextStartedActivity();
        // The area picker is started from the recorded intent and its result handed back by hand,
        // as Screens.back does in other tests.
        SelectProvinceActivity area = host.start(pick);
        ((GridView) area.findViewById(R.id.gridview_hot_city)).performItemClick(null, 0, 0);
        shadowOf(search).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The first hot city sets the area to 北京市; together with the name 服务中心 the search then
        // finds one provider.
        assertEquals("北京市", text(search, R.id.tv_select_area));
        ((TextView) search.findViewById(R.id.et_provider)).setText("服务中心");
        search.findViewById(R.id.bt_search).performClick();
        host.settle();
        result = host.follow(search);
        rows = list(result, R.id.list_province);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("北京公务机票服务中心", providerName(rows, 0));
    }

    @Test
    public void quickLogInRateAProviderAndReadOthersRatings() throws Exception {
        String phone = "13912345678";
        // Not logged in at this point, so the rate button opens the quick-login dialog instead of
        // the rating screen.
        ServiceProviderDetailsActivity details = host.start(
                new Intent(AppHost.app(), ServiceProviderDetailsActivity.class).putExtra("id", "1001"));
        details.findViewById(R.id.evaluate_button).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((TextView) login.findViewById(R.id.phone_edit)).setText(phone);
        // Sending makes the server hold a code for this phone, which ReplacementServer.lastCode
        // reads back into the code field.
        login.findViewById(R.id.bt_send).performClick();
        host.settle();
        ((TextView) login.findViewById(R.id.code_edit)).setText(ReplacementServer.lastCode(phone));
        login.findViewById(R.id.fast_login_button).performClick();
        host.settle();
        ServiceProviderEvaluateActivity evaluate = host.follow(details);
        assertEquals("北京公务机票服务中心", text(evaluate, R.id.tv_place_name));

        evaluate.findViewById(R.id.over_button).performClick();
        assertEquals("请选择评分后提交", ShadowToast.getTextOfLatestToast());
        ((StarRatingView) evaluate.findViewById(R.id.mRatingBar)).setRate(10);
        GridView tags = (GridView) evaluate.findViewById(R.id.gridview_tag);
        // Six tags are offered; tag 0 with setRate(10) later shows up as score 10 and tag 服务热情 in
        // others' ratings.
        assertEquals(6, tags.getAdapter().getCount());
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.tag_item_text).performClick();
        evaluate.findViewById(R.id.over_button).performClick();
        host.settle();
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());

        // back on the details page, now logged in: rate again leads straight to the rating page, and to others' ratings
        details.findViewById(R.id.evaluate_button).performClick();
        evaluate = host.follow(details);
        evaluate.findViewById(R.id.other_evaluate_text).performClick();
        OtherEvalueteActivity others = host.follow(evaluate);
        ListView rows = list(others, R.id.evaluate_list);
        // 22 ratings in all, 20 on the first page and all 22 after the next load; the rating just
        // given is row 0, with the masked phone as its user name.
        assertEquals("共22条评价", text(others, R.id.evaluate_count_text));
        assertEquals(20, rows.getAdapter().getCount());
        EvaluateListResponse mine = (EvaluateListResponse) rows.getAdapter().getItem(0);
        assertEquals("139****5678", mine.getUserName());
        assertEquals("10", mine.getScore());
        assertEquals("服务热情", mine.getTags());
        others.onLoad(1);
        host.settle();
        assertEquals(22, rows.getAdapter().getCount());

        // The star filters change the total: 11 ratings under checke_star5 and 13 under
        // checke_star2.
        others.findViewById(R.id.checke_star5).performClick();
        host.settle();
        assertEquals("共11条评价", text(others, R.id.evaluate_count_text));
        others.findViewById(R.id.checke_star2).performClick();
        host.settle();
        assertEquals("共13条评价", text(others, R.id.evaluate_count_text));
    }

    @Test
    public void myRatingsFromTheMineTab() throws Exception {
        // A normal login this time, so the rate button goes straight to the rating screen.
        host.login("zhangwei", "Gp123456");
        ServiceProviderDetailsActivity details = host.start(
                new Intent(AppHost.app(), ServiceProviderDetailsActivity.class).putExtra("id", "1003"));
        details.findViewById(R.id.evaluate_button).performClick();
        ServiceProviderEvaluateActivity evaluate = host.follow(details);
        ((StarRatingView) evaluate.findViewById(R.id.mRatingBar)).setRate(4);
        GridView tags = (GridView) evaluate.findViewById(R.id.gridview_tag);
        tags.getAdapter().getView(1, null, tags).findViewById(R.id.tag_item_text).performClick();
        evaluate.findViewById(R.id.over_button).performClick();
        host.settle();

        MainActivity main = host.start(MainActivity.class);
        Activity mine = host.switchTab(main, MainActivity.TAB_MINE);
        mine.findViewById(R.id.mine_my_eval).performClick();
        MyEvalueteActivity my = host.follow(mine);
        ListView rows = list(my, R.id.evaluate_list);
        // The user's only rating is the one just given to provider 1003: score 4 and tag 1, 出票慢.
        assertEquals("共1条评价", text(my, R.id.evaluate_count_text));
        EvaluateListResponse rating = (EvaluateListResponse) rows.getAdapter().getItem(0);
        assertEquals("上海公务航空票务", rating.getName());
        assertEquals("4", rating.getScore());
        assertEquals("出票慢", rating.getTags());

        my.findViewById(R.id.checke_star5).performClick();
        host.settle();
        // The score-4 rating is absent under checke_star5, which shows the no-data view, and
        // present under checke_star2.
        assertEquals(View.VISIBLE, my.findViewById(R.id.ll_no_data).getVisibility());
        my.findViewById(R.id.checke_star2).performClick();
        host.settle();
        assertEquals(1, rows.getAdapter().getCount());
    }
}

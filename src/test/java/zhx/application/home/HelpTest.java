/*
 * Starts the main tab host on a registered device, switches to the help or mine tab and follows
 * entries to the screens they start. open clears queued starts, clicks, settles and starts the
 * next intent through host.follow. assertPage takes the page's first WebView in depth-first order
 * and checks both the loaded URL from /h5/ onward and a title shown on the page.
 */
package zhx.application.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zhx.application.R;
import zhx.application.activity.AboutUsActivity;
import zhx.application.activity.ContactUsActivity;
import zhx.application.activity.MainActivity;
import zhx.application.host.AppHost;

/** The help centre's entries open their pages; about us shows the version. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private AppHost host;
    /**
     * Started in setUp; switchTab picks the tabs out of it.
     */
    private TabActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.registerDevice();
        main = host.start(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity open(Activity from, int entry) throws Exception {
        // Clearing earlier starts ensures that follow takes the intent of this click.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        from.findViewById(entry).performClick();
        host.settle();
        return host.follow(from);
    }

    /** The page's web view loaded that H5 page, and the page shows that title. */
    private static void assertPage(String path, String title, Activity page) {
        // The page must hold a WebView, or get(0) throws.
        WebView web = findWebViews(page.getWindow().getDecorView(), new ArrayList<>()).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the part from /h5/ on is compared, so the scheme and host do not matter; a URL
        // without /h5/ makes substring throw.
        assertEquals(path, url.substring(url.indexOf("/h5/")));
        assertTrue(title, AppHost.texts(page.getWindow().getDecorView()).contains(title));
    }

    /**
     * Walks the tree depth-first, adding each WebView to out, and returns out so that the call can
     * be chained.
     */
    private static List<WebView> findWebViews(android.view.View view, List<WebView> out) {
        if (view instanceof WebView) {
            out.add((WebView) view);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWebViews(group.getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void helpCentreEntriesOpenTheirPages() throws Exception {
        Activity help = host.switchTab(main, MainActivity.TAB_HELP);
        int[] entries = {R.id.ll_help_center1, R.id.ll_help_center2, R.id.ll_help_center3, R.id.ll_help_center4,
                R.id.ll_help_center5, R.id.ll_help_center6, R.id.ll_help_center7};
        String[] titles = {"最新公告", "购票渠道与方式", "公务机票票价", "退票及行程变更", "公务机票报销", "预算单位改革前准备", "公务卡"};
        for (int i = 0; i < entries.length; i++) {
            // Entry i, counted from zero, opens category i+1: the third entry opens category=3
            // titled 公务机票票价.
            assertPage("/h5/help-center-detail?category=" + (i + 1), titles[i], open(help, entries[i]));
        }
        assertPage("/h5/policy-information", "政策信息", open(help, R.id.ll_help_center8));
        Activity privacy = open(help, R.id.ll_help_center9);
        assertPage("/h5/zcxx", "隐私政策", privacy);
        // the title bar's back arrow, the one the user sees, closes the page
        ((android.view.View) privacy.findViewById(R.id.tv_title).getParent()).findViewById(R.id.im_title_back).performClick();
        assertTrue(privacy.isFinishing());

        Activity contact = open(help, R.id.ll_help_center10);
        assertTrue(contact instanceof ContactUsActivity);
        // The contact page must show the service phone number text.
        assertTrue(AppHost.texts(contact.getWindow().getDecorView()).contains("400-000-0000"));
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        Activity mine = host.switchTab(main, MainActivity.TAB_MINE);
        Activity about = open(mine, R.id.mine_about);
        assertTrue(about instanceof AboutUsActivity);
        List<String> texts = AppHost.texts(about.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("版本信息"));
        // The about page must show the version text below its heading.
        assertTrue(texts.toString(), texts.contains("Ver 4.0.14"));
    }
}

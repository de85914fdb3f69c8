/*
 * Builds a tab host in code with three tabs, each hosting an activity, and routes the results of
 * pages opened through this host to whichever tab is showing. onCreate must build the layout
 * before getTabHost and addTab run. Launch extras go only to the home tab, and a new intent brings
 * the home tab forward.
 */
package zhx.application.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * 首页宿主：底部标签页（首页、帮助中心、我的）。
 * 首页标签收到本页的 "pushResult"；标签页内通过 getParent().startActivityForResult 打开的页面，
 * 其结果由本页转给当前标签页；回到本页（onNewIntent）时显示首页标签。
 */
public class MainActivity extends TabActivity {

    private static final String TAG = "MainActivity";

    /**
     * Tags used with setCurrentTabByTag; they must match the tags passed to addTab.
     */
    public static final String TAB_HOME = "home";
    public static final String TAB_HELP = "help";
    public static final String TAB_MINE = "mine";

    private TabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because getTabHost looks up the view whose id is
        // android.R.id.tabhost.
        setContentView(createTabHost());
        mTabHost = getTabHost();

        // 首页：带上启动本页时的附加数据（pushResult）
        Intent homeIntent = new Intent(this, HomeNewActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            homeIntent.putExtras(getIntent().getExtras());
        }
        addTab(TAB_HOME, "首页", homeIntent);
        addTab(TAB_HELP, "帮助中心", new Intent(this, HelpCenterActivity.class));
        addTab(TAB_MINE, "我的", new Intent(this, MineCenterNewActivity.class));
        mTabHost.setCurrentTabByTag(TAB_HOME);
    }

    /**
     * TabHost 布局：上方标签内容，下方标签栏
     */
    private TabHost createTabHost() {
        TabHost tabHost = new TabHost(this);
        // TabActivity and TabHost find their parts by these framework ids, so the tabhost,
        // tabcontent and tabs views must keep them.
        tabHost.setId(android.R.id.tabhost);
        tabHost.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        tabHost.addView(linearLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout tabContent = new FrameLayout(this);
        tabContent.setId(android.R.id.tabcontent);
        // Height 0 with weight 1 lets the content fill all the space left above the tab bar.
        linearLayout.addView(tabContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TabWidget tabWidget = new TabWidget(this);
        tabWidget.setId(android.R.id.tabs);
        tabWidget.setOrientation(LinearLayout.HORIZONTAL);
        tabWidget.setBackgroundColor(Color.WHITE);
        linearLayout.addView(tabWidget, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tabHost;
    }

    private void addTab(String tag, String label, Intent content) {
        TextView indicator = new TextView(this);
        indicator.setText(label);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 12 dp is converted to pixels for the current screen, for example 24 px at density 2.0,
        // and used as top and bottom padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        indicator.setPadding(0, padding, 0, padding);
        mTabHost.addTab(mTabHost.newTabSpec(tag).setIndicator(indicator).setContent(content));
    }

    /**
     * 其他页面“回首页”：显示首页标签
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
        if (mTabHost != null) {
            mTabHost.setCurrentTabByTag(TAB_HOME);
        }
    }

    /**
     * 标签页经宿主打开的页面（城市、航空公司、登录等）的结果转给当前标签页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity current = getCurrentActivity();
        // When there is no current tab activity, the result is dropped.
        if (current == null) {
            return;
        }
        try {
            // onActivityResult is protected, so it is reached by reflection; invoke still
            // dispatches to the tab activity's own override. Any failure is only logged, and the
            // result is lost.
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(current, requestCode, resultCode, data);
        } catch (Exception e) {
            Log.w(TAG, "cannot pass the result " + requestCode + " to " + current.getClass().getName(), e);
        }
    }
}

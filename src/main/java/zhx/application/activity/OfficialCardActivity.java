/*
 * Loads the help-centre detail page with category=7 in the shared WebViewActivity, with no post
 * data and the fixed title 公务卡.
 */
package zhx.application.activity;

import zhx.application.global.GlobalConstants;

/**
 * 公务卡报销说明（帮助中心“公务卡”栏目的 H5 页面），从订单结果页进入，无 extras
 */
public class OfficialCardActivity extends WebViewActivity {

    @Override
    protected String getPageUrl() {
        return GlobalConstants.HELP_CENTER_DETAIL() + "?category=7";
    }

    @Override
    protected String getPostData() {
        return null;
    }

    @Override
    protected String getPageTitle() {
        return "公务卡";
    }
}

/*
 * Shows a notice page in the shared web view screen. The address comes from the "noticeUrl" extra
 * and the fixed title from "ruleTitle". No form data is returned, so the base class opens the
 * address by GET and closes the screen when it is empty.
 */
package zhx.application.activity;

import android.widget.TextView;

import zhx.application.R;
import zhx.application.databinding.ActivityRulesWebBinding;

/**
 * 乘机须知、购保须知等说明（H5 页面）。extras：ruleTitle（标题）、noticeUrl（网页地址）
 */
public class ShowNoticeRulesActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules_web;
    }

    @Override
    protected void initViews() {
        ActivityRulesWebBinding binding = ActivityRulesWebBinding.bind(getContentRoot());
        webView = binding.wvRulesDetail;
        errorView = binding.llDetailError;
        retryButton = binding.btRetry;
        // The title view is looked up by id rather than through the binding; if the layout has
        // none, the base class skips setting the title.
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected String getPageUrl() {
        return getIntent().getStringExtra("noticeUrl");
    }

    @Override
    protected String getPostData() {
        return null;
    }

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("ruleTitle");
    }
}

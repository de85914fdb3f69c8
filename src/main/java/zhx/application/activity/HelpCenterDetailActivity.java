/*
 * Shows one help-center section as a web page by filling in the hooks of WebViewActivity: the
 * layout, the views bound from it, and a URL built from the intent's category extra.
 */
package zhx.application.activity;

import android.widget.TextView;

import zhx.application.R;
import zhx.application.databinding.ActivityHelpCenterDetailBinding;
import zhx.application.global.GlobalConstants;

/**
 * 帮助中心的一个栏目（H5 页面）。extras：category（查询串，如 "?category=1"）、title（栏目名）
 */
public class HelpCenterDetailActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center_detail;
    }

    @Override
    protected void initViews() {
        ActivityHelpCenterDetailBinding binding = ActivityHelpCenterDetailBinding.bind(getContentRoot());
        webView = binding.wvDetail;
        errorView = binding.llDetailError;
        retryButton = binding.btRetry;
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected String getPageUrl() {
        // For example, category "?category=1" gives HELP_CENTER_DETAIL() followed by
        // "?category=1"; a missing extra gives the base address alone.
        String category = getIntent().getStringExtra("category");
        return GlobalConstants.HELP_CENTER_DETAIL() + (category == null ? "" : category);
    }

    @Override
    protected String getPostData() {
        return null;
    }
}

/*
 * Shows the policy information page through WebViewActivity but with its own layout, so initViews
 * points the inherited view fields at that layout's views.
 */
package zhx.application.activity;

import zhx.application.R;
import zhx.application.databinding.ActivityPolicyInformationBinding;
import zhx.application.global.GlobalConstants;

/**
 * 帮助中心-政策信息（H5 页面），无 extras
 */
public class PolicyInformationActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_information;
    }

    @Override
    protected void initViews() {
        // Binds to the base class's content root and assigns the inherited webView, errorView,
        // retryButton and titleView fields from this layout.
        ActivityPolicyInformationBinding binding = ActivityPolicyInformationBinding.bind(getContentRoot());
        webView = binding.wvPolicyInfo;
        errorView = binding.llPolicyInformationError;
        retryButton = binding.btRetry;
        titleView = binding.tvPolicyInfoTitle;
    }

    @Override
    protected String getPageUrl() {
        return GlobalConstants.POLICY_INFORMATION();
    }

    @Override
    protected String getPostData() {
        return null;
    }

    @Override
    protected String getPageTitle() {
        return "政策信息";
    }
}

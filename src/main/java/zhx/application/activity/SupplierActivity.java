/*
 * Shows the supplier page in the shared web view screen at the address from GlobalConstants. No
 * form data is returned, so it is opened by GET.
 */
package zhx.application.activity;

import android.widget.TextView;

import zhx.application.R;
import zhx.application.databinding.ActivitySupplierBinding;
import zhx.application.global.GlobalConstants;

/**
 * 供应商（H5 页面），从首页“供应商”和“我的-供应商”进入，无 extras
 */
public class SupplierActivity extends WebViewActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void initViews() {
        ActivitySupplierBinding binding = ActivitySupplierBinding.bind(getContentRoot());
        webView = binding.wvSupplier;
        errorView = binding.llSupplierError;
        retryButton = binding.btRetry;
        titleView = binding.tvSupplierTitle;
        // getPageTitle is not overridden and no "title" extra is sent, so the base class leaves
        // the title unfixed and a page title received later replaces this text.
        titleView.setText("供应商");
    }

    @Override
    protected String getPageUrl() {
        return GlobalConstants.SUPPLIER();
    }

    @Override
    protected String getPostData() {
        return null;
    }
}

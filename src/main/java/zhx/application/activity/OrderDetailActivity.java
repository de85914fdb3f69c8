/*
 * Each hook prefers the value WebViewActivity reads from the intent and falls back only when that
 * value is empty, so a caller that passes url, data and title gets exactly those.
 */
package zhx.application.activity;

import android.text.TextUtils;

import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;

/**
 * 订单详情（H5 页面）：以登录凭证 POST 到 H5 入口，serviceType=orderDetail，arg0 = 订单号（extra "orderNo"）。
 * 也接受 WebViewActivity 的 extras（url、data、title）。
 */
public class OrderDetailActivity extends WebViewActivity {

    @Override
    protected String getPageUrl() {
        String url = super.getPageUrl();
        return TextUtils.isEmpty(url) ? GlobalConstants.H5_Login() : url;
    }

    @Override
    protected String getPostData() {
        String data = super.getPostData();
        if (!TextUtils.isEmpty(data)) {
            return data;
        }
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        String orderNo = getIntent().getStringExtra("orderNo");
        // Without an orderNo extra, arg0 is left empty, so the body ends in
        // "&serviceType=orderDetail&arg0=".
        return "deviceToken=" + deviceToken + "&accessToken=" + accessToken + "&serviceType=orderDetail"
                + "&arg0=" + (orderNo == null ? "" : orderNo);
    }

    @Override
    protected String getPageTitle() {
        String title = super.getPageTitle();
        return TextUtils.isEmpty(title) ? "订单详情" : title;
    }
}

/*
 * Shows a message page in a WebView, either loading the url extra directly or posting the data
 * extra to it, and switches to an error panel with a retry button when the main page fails. load
 * starts the request and a loading dialog. The WebViewClient callbacks close the dialog and,
 * through the shared loadError flag, decide whether the page or the error panel is visible. Back,
 * from the title bar or the key, walks WebView history before closing.
 */
package zhx.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import zhx.application.R;
import zhx.application.databinding.ActivityMessageDetailBinding;
import zhx.application.util.TextUtils;
import zhx.application.util.ToastUtil;

/**
 * 消息详情（网页）。extras："url"；可选 "title"；可选 "data"（有时以表单 POST 到 url，否则直接打开 url）。
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityMessageDetailBinding binding;
    private String url;
    private String data;
    private String title;
    private TextView tvTitle;
    /**
     * onPageFinished still fires after a failed load, so this flag, reset in onPageStarted and set
     * in showLoadError, keeps it from revealing the error page.
     */
    private boolean loadError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since the binding wraps the first child of the content
        // frame.
        binding = ActivityMessageDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        url = getIntent().getStringExtra("url");
        data = getIntent().getStringExtra("data");
        title = getIntent().getStringExtra("title");
        initView();
        load();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // Fallback title for when no title extra is given; only then may onReceivedTitle replace
        // it later.
        showTitle(TextUtils.isEmpty(title) ? "消息详情" : title);
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        binding.btRetry.setOnClickListener(this);
        binding.llDetailError.setVisibility(View.GONE);

        WebView webView = binding.wvDetail;
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded pages; wide viewport with overview
        // mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the dialer instead of the WebView; returning false for any
                // other URL lets the WebView load it itself.
                if (url.startsWith("tel:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort(MessageDetailActivity.this, "未找到拨号应用");
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
                if (!loadError) {
                    binding.llDetailError.setVisibility(View.GONE);
                    binding.wvDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback carries no frame information, so any error it reports shows
                // the panel.
                showLoadError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count here; a failed image or script would otherwise
                // hide a page that did load.
                if (request == null || request.isForMainFrame()) {
                    showLoadError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A page title is used only when no title extra was given, and titles starting
                // with http are skipped because they look like a URL rather than a name.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle) && !pageTitle.startsWith("http")) {
                    showTitle(pageTitle);
                }
            }
        });
    }

    private void showTitle(String text) {
        // Falls back to the window title when the layout has no tv_title.
        if (tvTitle != null) {
            tvTitle.setText(text);
        } else {
            setTitle(text);
        }
    }

    /**
     * 有 data 时以表单 POST 打开，否则直接打开
     */
    private void load() {
        // An empty url never reaches the WebView; the error panel shows, and retry takes this same
        // branch again.
        if (TextUtils.isEmpty(url)) {
            showLoadError();
            return;
        }
        showCancelLoading(getClass().getName());
        if (!TextUtils.isEmpty(data)) {
            // getBytes encodes the POST body with the platform default charset.
            binding.wvDetail.postUrl(url, data.getBytes());
        } else {
            binding.wvDetail.loadUrl(url);
        }
    }

    private void showLoadError() {
        loadError = true;
        dismissLoadingDialog();
        binding.wvDetail.setVisibility(View.INVISIBLE);
        binding.llDetailError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                goBack();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.bt_retry:
                binding.llDetailError.setVisibility(View.GONE);
                load();
                break;
            default:
                break;
        }
    }

    private void goBack() {
        if (binding.wvDetail.canGoBack()) {
            binding.wvDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it always goes through WebView history first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super so it does not outlive the activity.
        binding.wvDetail.stopLoading();
        binding.wvDetail.destroy();
        super.onDestroy();
    }
}

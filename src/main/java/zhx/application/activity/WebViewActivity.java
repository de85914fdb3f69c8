/*
 * Hosts a web page in a WebView. onCreate lets the initViews hook fill the four view fields, reads
 * the address, form data and title through the overridable getters, configures the WebView and
 * then loads the page. Main-frame load failures set loadError and swap the WebView for the error
 * view, and onPageFinished reapplies that state so a finished load does not undo it. Back, the
 * back key and retry all clear loadError before navigating, so the flag only describes the current
 * load. Links with schemes other than http and https are handed to other apps instead of being
 * loaded.
 */
package zhx.application.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import zhx.application.R;
import zhx.application.databinding.ActivityWebViewBinding;
import zhx.application.databinding.IncludeTitlebarThreeBinding;

/**
 * 网页（H5）页面。extras：url（必填）、title（可选，不传时显示网页标题）、
 * data（可选，表单数据 "a=1&b=2"，给出时以 POST 提交到 url）。
 * 子类（供应商、帮助中心、政策信息、购保须知……）用自己的布局，重写 getLayoutId() 与 initViews()，
 * 需要时重写 getPageUrl()/getPostData()/getPageTitle()。
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    protected WebView webView;
    /** 加载失败时显示的提示（含 bt_retry） */
    protected View errorView;
    protected Button retryButton;
    /** 标题，可为 null */
    protected TextView titleView;

    /**
     * Address and form data are read once in onCreate and reused by loadPage and the retry button.
     */
    private String pageUrl;
    private String postData;
    /**
     * True when a non-empty title was supplied; titles received from the page are then ignored.
     */
    private boolean fixedTitle;
    /**
     * Set by showError and cleared at each new load, back navigation or reload; onPageFinished
     * reads it to choose between the error view and the WebView.
     */
    private boolean loadError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first: everything below assumes webView and errorView are non-null,
        // while the back, home, retry and title views may be absent.
        initViews();
        // Back and home buttons are optional in a subclass layout, so each is wired only when
        // found.
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        if (retryButton != null) {
            retryButton.setOnClickListener(this);
        }
        errorView.setVisibility(View.GONE);

        pageUrl = getPageUrl();
        postData = getPostData();
        String title = getPageTitle();
        fixedTitle = !TextUtils.isEmpty(title);
        if (fixedTitle && titleView != null) {
            titleView.setText(title);
        }
        initWebView();
        // Without an address the screen closes at once instead of loading a blank page.
        if (TextUtils.isEmpty(pageUrl)) {
            finish();
            return;
        }
        loadPage();
    }

    /**
     * 网页地址，默认取 extra "url"
     */
    protected String getPageUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * POST 的表单数据，默认取 extra "data"；为空时用 GET 打开
     */
    protected String getPostData() {
        return getIntent().getStringExtra("data");
    }

    /**
     * 固定标题，默认取 extra "title"；为空时显示网页标题
     */
    protected String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    /**
     * 找到（或创建）webView、errorView、retryButton、titleView。
     * 本页布局 activity_web_view 是空的：标题栏、出错提示和 WebView 在这里创建。
     */
    protected void initViews() {
        // The bound layout is expected to be empty. A vertical column is added to it holding the
        // title bar, the error view and the WebView, in that order.
        ActivityWebViewBinding binding = ActivityWebViewBinding.bind(getContentRoot());

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        binding.getRoot().addView(content, new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout titleBar = new RelativeLayout(this);
        content.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The shared title bar is inflated into titleBar; its city text is hidden and its title
        // text becomes titleView.
        IncludeTitlebarThreeBinding titleBinding = IncludeTitlebarThreeBinding.inflate(getLayoutInflater(), titleBar);
        titleBinding.chooseCityText.setVisibility(View.GONE);
        titleView = titleBinding.tvTitle;

        LinearLayout error = new LinearLayout(this);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        TextView errorText = new TextView(this);
        errorText.setText("网络异常，请检查网络后重试");
        errorText.setTextColor(Color.parseColor("#999999"));
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        error.addView(errorText);
        retryButton = new Button(this);
        // The retry button gets the id bt_retry so the switch in onClick recognises it the same
        // way as the buttons in subclass layouts.
        retryButton.setId(R.id.bt_retry);
        retryButton.setText("重新加载");
        error.addView(retryButton);
        errorView = error;
        // The error view fills the column, but onCreate hides it before any load, so the WebView
        // normally takes the space.
        content.addView(error, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView = new WebView(this);
        // Height 0 with weight 1 gives the WebView all the height left below the title bar.
        content.addView(webView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 布局的根视图（用于 XxxBinding.bind）
     */
    protected View getContentRoot() {
        // Returns the first child of the activity's content frame, which is the root of the layout
        // set as content, so generated bindings can bind to it.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on for the hosted pages. Wide viewport with overview mode
        // fits wide pages to the screen width, and pinch zoom is kept without on-screen zoom
        // buttons.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself; every other scheme is
                // handed to another app below.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                Intent intent;
                // tel: opens the dialler without calling and mailto: opens a mail composer. Any
                // other scheme goes to ACTION_VIEW.
                if (url.startsWith("tel:")) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url.trim()));
                } else if (url.startsWith("mailto:")) {
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url.trim()));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
                }
                // If no app handles the intent, the exception is only logged; returning true still
                // stops the WebView from trying to load the link.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error view; a failed image or script inside
                // the page is ignored.
                if (request.isForMainFrame()) {
                    showError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and later, the request-based callback's super call also reaches this one
                // for main-frame errors, so the version check keeps the same error from being
                // handled twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading dialog is closed and visibility is reapplied from loadError, so the
                // error view stays shown after a failed load finishes.
                dismissLoadingDialog();
                if (loadError) {
                    errorView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                } else {
                    errorView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The dialog is also dismissed at full progress, which can arrive before
                // onPageFinished.
                if (newProgress == 100) {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A fixed title wins. Otherwise the page title is shown, except that a title
                // starting with http (a bare address) or the browser's cannot-open text becomes
                // 网络异常.
                if (fixedTitle || titleView == null || title == null) {
                    return;
                }
                if (title.startsWith("http") || title.equalsIgnoreCase("网页无法打开")) {
                    titleView.setText("网络异常");
                } else {
                    titleView.setText(title);
                }
            }
        });
    }

    /**
     * 打开页面：有表单数据时 POST，否则 GET
     */
    protected void loadPage() {
        // Each load starts by clearing the error state and showing the loading dialog, keyed by
        // the activity class name; the WebView callbacks later dismiss it.
        loadError = false;
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        showCancelLoading(getClass().getName());
        // With form data such as "a=1&b=2", the string's bytes are posted to the address;
        // otherwise the address is opened by GET.
        if (!TextUtils.isEmpty(postData)) {
            webView.postUrl(pageUrl, postData.getBytes());
        } else {
            webView.loadUrl(pageUrl);
        }
    }

    private void showError() {
        // The WebView is hidden rather than removed, so back and retry can show it again.
        loadError = true;
        dismissLoadingDialog();
        errorView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    private void goBack() {
        // Back first walks the WebView history, clearing the error view so the previous page is
        // visible; only at the first page does it close the screen.
        if (webView != null && webView.canGoBack()) {
            loadError = false;
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.goBack();
        } else {
            finish();
        }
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
                // If the user has navigated away from the start address, retry reloads the current
                // page. If the WebView is still on the start address or has no URL yet (null),
                // loadPage repeats the original GET or POST.
                String current = webView.getUrl();
                if (current != null && !current.equals(pageUrl)) {
                    loadError = false;
                    errorView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    showCancelLoading(getClass().getName());
                    webView.reload();
                } else {
                    loadPage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same history-aware goBack and is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is stopped and detached from its parent before destroy, all before
            // super.onDestroy runs.
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows a page in a WebView: onCreate inflates the web layout, binds its views, then reads the
 * url, title and type extras and configures the view. The type picks one of two settings profiles,
 * a chrome client drives the progress bar and title, and a view client swaps the page for an error
 * panel when loading fails. The page to load is chosen by matching the url extra against string
 * resources.
 */
package com.zenreria.app.auxiliarypolice.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;

public class BaseWebActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.tv_exception)
    public TextView tvException;
    @BindView(R.id.liner_exception)
    public LinearLayout linerException;

    public String url;
    public String webTitle;
    /**
     * The default of 1 is overwritten in initView, where a missing type extra yields 2.
     */
    public int type = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must follow setContentView, because the annotated fields are found in the
        // inflated layout and initView already uses webView.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // A url extra is required: setWebViewSettings calls contains on it, which throws when the
        // extra is absent.
        url = getIntent().getStringExtra("url");
        webTitle = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 2);
        setWebViewSettings();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewSettings() {
        // Type 2 enables file access, pinch zoom without on-screen controls and fixed font sizes;
        // any other type disables file access and caching and uses a single-column overview
        // layout.
        if (type == 2) {
            WebSettings mWebSettings = webView.getSettings();
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //支持JavaScript
            mWebSettings.setJavaScriptEnabled(true);
            //设置是否显示缩放工具
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setSupportZoom(true);
            //页面自适应
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            mWebSettings.setDefaultTextEncodingName("utf-8");
            mWebSettings.setDefaultFontSize(20);
            mWebSettings.setMinimumFontSize(8);
            mWebSettings.setTextZoom(100);
        } else {
            WebSettings settings = webView.getSettings();
            //不使用缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //是否允许加载本地文件，默认为 true
            settings.setAllowFileAccess(false);
            //支持js
            settings.setJavaScriptEnabled(true);
            //自适应平面大小
            settings.setLoadWithOverviewMode(true);
            //单列布局
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //支持同比例缩放
            settings.setSupportZoom(true);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (progressBar != null) {
                    // At 100 the bar is hidden; any lower value shows it and sets that progress.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                try {
                    // A non-empty title extra always wins; otherwise the page title is used,
                    // except that a title equal to the web_not_open string is shown as the
                    // network-exception text.
                    if (TextUtils.isEmpty(webTitle)) {
                        if (title != null && tvTitle != null) {
                            if (getString(R.string.web_not_open).equals(title)) {
                                tvTitle.setText(getString(R.string.net_exception));
                            } else {
                                tvTitle.setText(title);
                            }
                        }
                    } else {
                        tvTitle.setText(webTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showToast(getString(R.string.server_exception));
                webView.setVisibility(View.GONE);
                linerException.setVisibility(View.VISIBLE);
                tvException.setText(getString(R.string.net_exception));
            }
        });
        // A url containing the web_http string is loaded as is; other values must equal one of
        // four resource strings, each mapped to a bundled asset page or a fixed remote page, and
        // an unmatched value loads nothing.
        if (url.contains(getString(R.string.web_http))) {//链接网址
            webView.loadUrl(url);
        } else {
            if (getString(R.string.user_agreement_url).equals(url)) {//用户协议
                webView.loadUrl("file:///android_asset/user_agreement.html");
            } else if (getString(R.string.disclaimer_url).equals(url)) {//免责声明
                webView.loadUrl("file:///android_asset/disclaimer.html");
            } else if (getString(R.string.privacy_policy_url).equals(url)) {
                webView.loadUrl("http://cdn.example/privacy_policy.html");
            } else if (getString(R.string.banner_url).equals(url)) {
                webView.loadUrl("file:///android_asset/ksxz.html");
            }
        }
    }


    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}

package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.X5WebView;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class PingduoduoH5Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.wv_pingduoduo)
    X5WebView wvPingduoduo;
    @BindView(R.id.progress_bar_top)
    ProgressBar progressBarTop;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_ref)
    LinearLayout llRef;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.rl_pddh5)
    RelativeLayout rlPddh5;
    @BindView(R.id.ll_webview_bottombuy)
    LinearLayout llWebviewBottombuy;
    @BindView(R.id.tv_webview_bottombuy)
    TextView tvWebviewBottombuy;
    /**
     * The starting page from the intent. Retry loads it, and so does refresh until a link is
     * intercepted.
     */
    private String url;
    private String title;
    /**
     * The last URL reloaded by shouldOverrideUrlLoading; null until the first ordinary link.
     */
    private String loadUrl;
    /**
     * Set on every page start and never cleared here, so after the first start onPageFinished
     * always copies true into isPageOk.
     */
    boolean isRedirect = false;
    boolean isPageOk = false;//当前页面已加载完毕

    @Override
    public int gerResId() {
        return R.layout.activity_pingduoduoh5;
    }

    @Override
    public BasePresenter setPresenter() {

        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog is dismissed in onPageFinished, or at once when no network is found.
        ToolUtils.showLodaing(PingduoduoH5Activity.this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tvTitleInclude.setText(title);
        // Without a network the page is not loaded at all. The wifi panel replaces the web area,
        // and tvWifi offers a retry.
        if (ToolUtils.isOpenNetwork(this)) {
            initVew();
            llWifi.setVisibility(View.GONE);
            rlPddh5.setVisibility(View.VISIBLE);
        } else {
            ToolUtils.cancelDialog2();
            llWifi.setVisibility(View.VISIBLE);
            rlPddh5.setVisibility(View.GONE);
        }
        ivBackInclude.setOnClickListener(this);
        llClose.setOnClickListener(this);
        llRef.setOnClickListener(this);
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry runs initVew again, which reapplies the settings and clients and loads
                // the starting url rather than loadUrl.
                if (ToolUtils.isOpenNetwork(PingduoduoH5Activity.this)){
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    rlPddh5.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @Override
    public void initFragment() {

    }

    /**
     * The settings and clients are installed before loading so that the first navigation already
     * goes through them.
     */
    private void initVew() {
        initWebView();
        wvPingduoduo.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wvPingduoduo != null) {
            wvPingduoduo.destroy();
        }
    }


    private void initWebView() {

        WebSettings webSettings = wvPingduoduo.getSettings();
        // The wide viewport with zoom lets wide pages scale to the screen. Long.MAX_VALUE lifts
        // the app cache size limit.
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Each web store gets its own app-private directory from getDir with mode 0, which is
        // MODE_PRIVATE.
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long time = System.currentTimeMillis();

        wvPingduoduo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                isRedirect = true;
                isPageOk = false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Dismisses the loading dialog shown in onCreate once a page has finished loading.
                ToolUtils.cancelDialog2();
                isPageOk = isRedirect;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // Business deep links are ignored: returning true without starting anything leaves
                // the current page as it is.
                if (url.startsWith("weixin://dl/business/")) {

                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {

                    // Payment links open the app that handles their scheme through ACTION_VIEW,
                    // and the page itself does not navigate.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                    return true;
                } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                    return true;
                } else if (url.startsWith("pinduoduo://")) {

                    // The link opens only when the client app is reported present; otherwise it is
                    // ignored and the page stays put.
                    if (ToolUtils.isPDDClientAvailable(PingduoduoH5Activity.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }

                    return true;
                } else {

                    // Every other scheme, including http and https, is reloaded with the fixed
                    // Referer and remembered for refresh.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://mobile.yangkeduo.com");
                    loadUrl = url;
                    webView.loadUrl(url, extraHeaders);
                }

                return true;

            }
        });
        wvPingduoduo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 shows the bar and advances it, and 100 hides it. The null
                // checks skip updates when the bar is not bound.
                if (newProgress != 100) {
                    if (progressBarTop != null) {
                        progressBarTop.setVisibility(View.VISIBLE);
                        progressBarTop.setProgress(newProgress);
                    }
                } else {
                    if (progressBarTop != null) {

                        progressBarTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_include:
                // Back steps through the web view's history first, and closes the activity only
                // when there is nothing left to go back to.
                if (wvPingduoduo.canGoBack()) {
                    wvPingduoduo.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_ref:
                // Refresh reloads the last intercepted URL without the Referer header. Before the
                // first navigation is intercepted, the starting url is loaded instead.
                wvPingduoduo.loadUrl(loadUrl != null ? loadUrl : url);
                break;

        }
    }
}

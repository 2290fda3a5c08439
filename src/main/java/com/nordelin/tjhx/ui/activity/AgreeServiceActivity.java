/*
 * Shows the web page whose address arrives in the "url" intent extra inside an X5WebView, or a
 * retry panel when there is no network. onCreate reads the address, then either shows a loading
 * dialog and calls initVew to configure and load the page, or shows llWifi; tapping tvWifi repeats
 * the network check. The page's reported title fills the header, back presses step through web
 * history before leaving, and onDestroy passes the view to ToolUtils.CleanWebview.
 */
package com.nordelin.tjhx.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 显示传入 url 的网页
 */
public class AgreeServiceActivity extends BaseActivity {
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;

    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.wv_agreeservice)
    X5WebView wvAgreeservice;

    /**
     * Set once in onCreate from the intent; initVew loads this value each time it runs.
     */
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs the base setup before any bound view field below is touched.
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");

        // The header arrow goes through onBackPressed, so it also steps back through web history
        // first.
        ivBackInclude.setOnClickListener(v -> onBackPressed());

        // Online: loading dialog, configure and load, then hide the retry panel. Offline: only the
        // panel is shown and nothing is loaded.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLodaing(this);//显示加载对话框
            initVew();

            llWifi.setVisibility(View.GONE);
            wvAgreeservice.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            wvAgreeservice.setVisibility(View.GONE);
        }

        // Retry repeats the online branch when the network is now open; otherwise only a toast
        // appears and the panel stays visible.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(AgreeServiceActivity.this)) {
                    ToolUtils.showLodaing(AgreeServiceActivity.this);//显示加载对话框
                    initVew();

                    llWifi.setVisibility(View.GONE);
                    wvAgreeservice.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * 初始化WebView属性
     */
    private void initVew() {
        // All settings and clients are applied before loadUrl at the end, so the first page
        // already uses them.
        WebSettings webSettings = wvAgreeservice.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled through the built-in handling, but the on-screen zoom buttons
        // are hidden.
        webSettings.setDisplayZoomControls(false); //缩放工具
        webSettings.setUseWideViewPort(true); // 将图片调整到适合WebView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDomStorageEnabled(true); // 开启DOM storage API 功能
        webSettings.setSupportMultipleWindows(false);//多窗口
        wvAgreeservice.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                 // Calls ToolUtils.cancelDialog2() after the loading dialog shown in onCreate or
                 // the retry click; this also runs for every link followed inside the view.
                 ToolUtils.cancelDialog2();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wvAgreeservice.loadUrl(url);
                return true;
            }
        });

        wvAgreeservice.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // A null title is shown as an empty header rather than being passed to setText.
                if (s == null) {
                    tvTitleInclude.setText("");//网页标题
                } else {
                    tvTitleInclude.setText(s);//网页标题
                }
            }
        });


        wvAgreeservice.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the web view to ToolUtils.CleanWebview after the base teardown has run.
        ToolUtils.CleanWebview(wvAgreeservice);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, for example from a followed link to the first page,
        // and only then closes the activity.
        if (wvAgreeservice.canGoBack()) {
            wvAgreeservice.goBack();
        } else {
            super.onBackPressed();
        }
    }

    //////////////////////////////////Activity基本方法/////////////////

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; this screen has no data layer.
        return null;
    }

    @Override
    public int gerResId() {
        // Layout that must contain every id bound in AgreeServiceActivity_ViewBinding.
        return R.layout.activity_agreeservice;
    }
}

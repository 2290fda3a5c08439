/*
 * Hosts a web page in an X5WebView with a title bar, a top progress bar and an offline panel.
 * onCreate reads url and title from the intent and either loads the page or shows the offline
 * panel, whose retry button checks the network again. The WebViewClient routes each navigation:
 * app-scheme and download links are handed to other apps through ACTION_VIEW intents. Every other
 * link is reloaded in the same view with a Referer header and remembered in loadUrl for the
 * refresh button. The back button walks the web history before closing the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.annotation.SuppressLint;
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

public class JDH5Activity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_ref)
    LinearLayout llRef;
    @BindView(R.id.wv_pingduoduo)
    X5WebView wvPingduoduo;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rl_pddh5)
    RelativeLayout rlPddh5;
    @BindView(R.id.tv_webview_bottombuy)
    TextView tvWebviewBottombuy;
    @BindView(R.id.ll_webview_bottombuy)
    LinearLayout llWebviewBottombuy;

    /**
     * Starting address from the intent; it is also the refresh target until a link passes through
     * the Referer branch.
     */
    private String url;
    private String title;
    /**
     * Last address routed through the header-adding branch of shouldOverrideUrlLoading; it stays
     * null until then.
     */
    private String loadUrl;
    //页面开始加载时为true
    boolean isRedirect = false;
    //页面是否加载完成
    boolean isPageOk = false;
    @BindView(R.id.progress_bar_top)
    ProgressBar progressBarTop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loading indicator shown here is closed by cancelDialog2, either at once in the
        // offline branch below or in onPageFinished when a page ends.
        ToolUtils.showLodaing(this);

        // Extras are not null-checked: a missing title shows empty text, and a missing url is
        // passed to loadUrl as is.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The bound view fields are used right after super.onCreate, so they must already be bound
        // by then.
        tvTitleInclude.setText(title);

        //判断网络连接状态
        if (ToolUtils.isOpenNetwork(this)) { //已连接
            initVew();
            llWifi.setVisibility(View.GONE);
            rlPddh5.setVisibility(View.VISIBLE);
        } else { //调转界面显示未连接状态
            ToolUtils.cancelDialog2();
            llWifi.setVisibility(View.VISIBLE);
            rlPddh5.setVisibility(View.GONE);
        }

        ivBackInclude.setOnClickListener(this);
        llClose.setOnClickListener(this);
        llRef.setOnClickListener(this);
        // Retry loads only when the network is back, and each successful retry applies the web
        // view settings and clients again before loading.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(JDH5Activity.this)) { //已连接
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    rlPddh5.setVisibility(View.VISIBLE);
                } else { //显示未连接状态
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });


    }

    /**
     * Settings and clients are installed before loadUrl, so the first load already uses them.
     */
    private void initVew() {
        initWebView();
        wvPingduoduo.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips destroy when the field is null.
        if (wvPingduoduo != null)
            wvPingduoduo.destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = wvPingduoduo.getSettings();

        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);// 启用内置缩放装置
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(false);// 多窗口

        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 开启定位功能
        webSettings.setGeolocationEnabled(true);

        // The app cache size is set to Long.MAX_VALUE, and each kind of storage gets its own
        // directory from getDir, which creates it on first use; mode 0 is MODE_PRIVATE.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());// 设置缓存路径
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());// 设置数据库缓存路径
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        final long sLastClearCacheTime = System.currentTimeMillis();

        // webView的设置
        wvPingduoduo.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //重定向
                isRedirect = true;
                isPageOk = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Closes the loading indicator on every page finish, including pages reached by
                // later navigation.
                ToolUtils.cancelDialog2();
                isPageOk = isRedirect;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //微信支付， 跳转微信就用weixin：开头
                if (url.startsWith("weixin://dl/business/")) {
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {//创建启动微信的意图
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays://") || url.startsWith("alipay://")) {//支付宝
                    //创建意图
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("pinduoduo://")) {
                    // If the check fails, the link is still consumed, so tapping it does nothing.
                    if (ToolUtils.isPDDClientAvailable(JDH5Activity.this)) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                } else if (url.startsWith("openapp.jdmobile")) {
                    //判断是否安装京东app
                    String packageName = "com.jingdong.app.mall";
                    // Opens the link in the JD app when it is installed; otherwise only warns.
                    if (!ToolUtils.isAppInstalled(JDH5Activity.this, packageName)) {
                        ToastUtils.showShort("尚未安装京东app");
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                } else if (url.startsWith("https://wqs.jd.com/downloadApp")) {  // 京东下载 intent to jd
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    //判断拼多多
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://mobile.yangkeduo.com");
                    loadUrl = url;
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
            }
        });
        wvPingduoduo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //小于100的时间是处于加载的状态，等于100的时候一般加载完了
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
    public int gerResId() {
        return R.layout.activity_pingduoduoh5;
    }

    @Override
    public void initFragment() {

    }

    /**
     * No presenter: this screen returns null here and does all its work in onCreate and the web
     * clients.
     */
    @Override
    public BasePresenter setPresenter() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.iv_back_include: //web跳转返回上一个页面（退出页面可选）
                // Back steps through the web view's history first and closes the screen only when
                // there is no history left.
                if (wvPingduoduo.canGoBack()) {
                    wvPingduoduo.goBack();
                } else {
                    finish();
                }
                break;
            //web刷新的页面
            case R.id.ll_ref:
                // Reloads the last URL routed through the Referer branch, or the first page if none
                // has passed it yet, this time with no extra headers.
                wvPingduoduo.loadUrl(loadUrl != null ? loadUrl : url);
                break;

            default:
                break;
        }

    }
}

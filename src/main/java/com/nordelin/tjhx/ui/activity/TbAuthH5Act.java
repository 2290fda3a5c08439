/*
 * Hosts an authorization page in a WebView. onCreate reads the "url" and "title" extras; when the
 * network is up, initVew configures the WebView and passes it, the URL and webViewClient to
 * AlibcTrade.openByUrl. Navigation stays inside the WebView until a URL starting with "tboauth:"
 * appears: its last comma-separated part is decoded and toasted, and the activity finishes with
 * RESULT_OK. When offline, the llWifi panel replaces the WebView, and its tvWifi button repeats
 * the network check and setup. Back presses walk the WebView history before closing the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeTrackParam;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 淘宝授权页面
 */

public class TbAuthH5Act extends BaseActivity {
    private Map<String, String> exParams = new HashMap<String, String>();
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.wv_pingduoduo)
    WebView wvPingduoduo;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    private String url;
    private String title;
    private Activity activity;

    /**
     * This client is not set on the WebView here; it is handed to AlibcTrade.openByUrl in initVew.
     */
    WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each finished page load, so ToolUtils.cancelDialog2 is called once per
            // load, not once per session.
            ToolUtils.cancelDialog2();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Callback URLs are recognised only by the "tboauth:" prefix. Every other URL is
            // loaded again into the same WebView, so links never open outside this screen.
            if(url.startsWith("tboauth:")){
                // The last element is taken even when there is no comma. For
                // "tboauth:x,y,hello%20there" the toast shows "hello there"; for "tboauth:abc" the
                // whole string is decoded.
                String[] params = url.split(",");
                try {
                    ToastUtils.showLong(URLDecoder.decode(params[params.length-1],"utf-8"));
                    // The result is set before finish so that the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else {
                wvPingduoduo.loadUrl(url);
            }

            // Returning true for every URL stops the WebView's own navigation; the explicit
            // loadUrl above is what moves the page on.
            return true;
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url= getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        // The bound views are used right after super.onCreate, so binding must be complete by
        // then.
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitleInclude.setText(title);

        // Setup runs only with a network. Otherwise the WebView stays unconfigured and hidden
        // until a tvWifi retry succeeds.
        if (ToolUtils.isOpenNetwork(this)){
            initVew();
            llWifi.setVisibility(View.GONE);
            wvPingduoduo.setVisibility(View.VISIBLE);
        }else {
            llWifi.setVisibility(View.VISIBLE);
            wvPingduoduo.setVisibility(View.GONE);
        }
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A successful retry performs the full setup, including the openByUrl call.
                if (ToolUtils.isOpenNetwork(TbAuthH5Act.this)){
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    wvPingduoduo.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

    }

    private void initVew() {
        // The WebView settings are applied before openByUrl, so they are in place for the first
        // page load.
        initWebView();
        activity=this;
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        AlibcTradeTrackParam trackParam=new AlibcTradeTrackParam();

        AlibcTrade.openByUrl(this, "", url, wvPingduoduo, webViewClient, null, alibcShowParams, taokeParams, trackParam, new AlibcTradeCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // Only code -1 shows the message; other failure codes are ignored, and
                // onTradeSuccess does nothing.
                if (code==-1){
                    Toast.makeText(TbAuthH5Act.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result, whatever its request code, is passed to
        // CallbackContext.onActivityResult.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TbAuthH5Act_ViewBinding.unbind sets this field to null, so destroy is called only when
        // it is still set.
        if (wvPingduoduo != null){
            wvPingduoduo.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops the WebView history. Only when there is none does the key reach the
        // default handling, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvPingduoduo.canGoBack()) {
            wvPingduoduo.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enables JavaScript, DOM storage, zoom, wide viewport and geolocation, and turns off multiple
     * windows. The app cache, database and geolocation stores go to private directories from
     * getDir (mode 0 is Context.MODE_PRIVATE), with the cache size capped at Long.MAX_VALUE.
     */
    private  void initWebView() {
        WebSettings webSettings = wvPingduoduo.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//支持变焦
        webSettings.setBuiltInZoomControls(true);//内置放大缩小控件
        webSettings.setUseWideViewPort(true);//自动适配
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);//开启缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());

        System.currentTimeMillis();
    }

    @Override
    public int gerResId() {
        // Layout resource that this screen reports to BaseActivity.
        return R.layout.tb_auth_h5_layout;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; this screen works with the SDK and the WebView directly.
        return null;
    }
}

/*
 * Shows an H5 page in a WebView, or a retry panel when there is no network, and handles the custom
 * links that page triggers. onCreate sets up the back button and title, then either runs initVew
 * and shows the web container or shows the retry panel; tapping the retry text repeats that check.
 * initVew configures the WebView, installs a client that shows a loading dialog while pages load,
 * cancels loads on certificate errors and intercepts every navigation, and then loads the fixed
 * url. Links with a copywriting marker show their decoded text in a toast, and links with a wechat
 * marker copy the decoded value to the clipboard through getWechat.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShareRedActivity extends BaseActivity {
    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;
    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.wv_sharered)
    WebView wvSharered;
    @BindView(R.id.rel_sharered)
    RelativeLayout relSharered;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /*运营H5红包界面 地址*/
    private String url;

    @Override
    public int gerResId() {
        return R.layout.activity_sharered;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // url is set before either branch below, because initVew reads it whether it runs here or
        // from the retry handler.
        url = "http://203.0.113.34/APPH5[haibao]/" + "shareGetPage.html" ;
        ivBackInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareRedActivity.this.finish();
            }
        });
        tvTitleInclude.setText("分享红包赚佣金");
        //判断是否有网
        if (ToolUtils.isOpenNetwork(this)){
            initVew();
            llWifi.setVisibility(View.GONE);
            relSharered.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            relSharered.setVisibility(View.GONE);
        }

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(ShareRedActivity.this)) {
                    // Each successful retry runs initVew again, which reapplies the settings,
                    // installs a fresh client and reloads the url.
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    relSharered.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }
    private void initVew() {
        WebSettings webSettings = wvSharered.getSettings();

        webSettings.setJavaScriptEnabled(true);  //是否可执行JavaScript脚本。WebView默认不执行
        webSettings.setAllowFileAccess(false);  //设置是否允许WebView使用File协议
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true);    //是否使用内置的缩放机制，默认设置为false
        webSettings.setDisplayZoomControls(false);   //不显示内置的缩放控制器
        webSettings.setUseWideViewPort(true);  //是否使用视窗，默认设置为false
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);   //设置什么样的布局算法   SINGLE_COLUMN：把所有内容放到webview等宽的一列中
        webSettings.setLoadWithOverviewMode(true);   //缩小页面以适应屏幕宽度
        webSettings.setLoadsImagesAutomatically(true);  //自动加载图片，默认设置为true
        webSettings.setDomStorageEnabled(true);// 开启本地DOM存储
        wvSharered.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The loading dialog opens when a page starts and is closed in onPageFinished, so
                // each page load shows it for the duration of that load.
                ToolUtils.showLodaing(ShareRedActivity.this);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                ToolUtils.cancelDialog2();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // cancel stops the load, so a page whose certificate fails is not displayed.
                sslErrorHandler.cancel();//证书有误时取消访问
            }

            //拦截页面跳转，处理文案和微信号
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.contains("url-copywriting:")) {//文案复制
                    String[] split = url.split("url-copywriting:", -1);
                    try {
                        String decode = URLDecoder.decode(split[1], "UTF-8");
                        //显示文案内容
                        ToastUtils.showShort(decode);
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch is
                        // not expected to run.
                        e.printStackTrace();
                    }
                } else if (url.contains("url-wechat:")) {
                    String[] split = url.split("url-wechat:", -1);
                    try {
                        // Same split as the copywriting branch; the decoded value is then copied
                        // to the clipboard instead of being shown.
                        String decode = URLDecoder.decode(split[1], "UTF-8");
                        getWechat(decode);
                        //复制微信号内容复制
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // Returning true for every url stops the WebView from navigating by itself,
                // including for links that carry neither marker.
                return true;
            }
        });

        wvSharered.loadUrl(url);
    }

    /*复制粘贴处理*/
    private void getWechat(String s) {
        // The value becomes the primary clip as plain text, replacing whatever the clipboard held
        // before.
        ClipboardManager mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", s);
        mClipboard.setPrimaryClip(mClipData);
        /*设置覆盖默认位置。位置靠中*/
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
        ToastUtils.getDefaultMaker().setBgColor(ContextCompat.getColor(this,R.color.black));
        ToastUtils.getDefaultMaker().setTextColor(ContextCompat.getColor(this,R.color.white));
        ToastUtils.showShort("    微信号码已复制    ");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // resetToast is given this activity and runs after the base teardown in super.onDestroy.
        ToolUtils.resetToast(this);
    }
}

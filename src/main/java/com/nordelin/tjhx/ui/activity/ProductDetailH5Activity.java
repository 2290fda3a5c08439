/*
 * Shows a product page inside a WebView, using the URL passed in the launching intent, with a back
 * button and a buy button that both close the screen. onCreate checks connectivity first. When a
 * network is available, it configures and loads the WebView and hides the offline panel. Otherwise
 * it shows that panel in place of the page, and the panel's retry text repeats the same check.
 * initVew holds all WebView setup and the load itself, and each successful retry calls it again.
 */
package com.nordelin.tjhx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 产品详情-拼多多H5
 */

public class ProductDetailH5Activity extends BaseActivity {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.wv_pingduoduo)
    WebView wvPingduoduo;
    @BindView(R.id.tv_pingduoduo_buy)
    TextView tvBuy;
    @BindView(R.id.rl_pddh5)
    RelativeLayout rlPddh5;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * This is read once in onCreate from the intent extra "url", and initVew loads it on every
     * call.
     */
    private String url;

    @Override
    public int gerResId() {
        return R.layout.activity_productdetailh5;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view field used below is assigned by this call, so it must stay ahead of the
        // listener setup.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("产品详情");

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Returns result code 6005 with no data to the caller, then closes.
                setResult(6005);
                finish();
            }
        });

        // The WebView is configured and loaded only when a network is available at creation.
        // Otherwise the offline panel takes the page container's place.
        if (ToolUtils.isOpenNetwork(this)) {
            initVew();
            llWifi.setVisibility(View.GONE);
            rlPddh5.setVisibility(View.VISIBLE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
            rlPddh5.setVisibility(View.GONE);
        }
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A later success loads the page and swaps the panels. Failure leaves the offline
                // panel up and only shows a toast.
                if (ToolUtils.isOpenNetwork(ProductDetailH5Activity.this)) {
                    initVew();
                    llWifi.setVisibility(View.GONE);
                    rlPddh5.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initVew() {
        WebSettings webSettings = wvPingduoduo.getSettings();
        //设置能够解析Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //隐藏放大缩小控制条
        webSettings.setDisplayZoomControls(false);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);//设置可缩小
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        // The page start and finish callbacks only defer to the defaults. Returning true from
        // shouldOverrideUrlLoading stops the WebView from loading a requested link, so tapped
        // links do not change the page.
        wvPingduoduo.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {


                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });

        wvPingduoduo.loadUrl(url);
    }
}

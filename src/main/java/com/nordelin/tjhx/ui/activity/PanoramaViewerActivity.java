/*
 * Displays a panorama web page from the intent's "link" extra, with the "coverUrl" image laid over
 * it until the page reports that it has finished loading. initFragment wires the back button and
 * registers the JavaScript bridge first. Then, only when a network connection is reported, it
 * loads the cover and the page; otherwise it just shows an error message. The bridge callbacks
 * copy text, hide the cover, place calls and check links. The lifecycle methods forward pause and
 * resume to the web view, and onDestroy detaches and destroys it before wiping web storage.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PanoramaX5WebView;

/**
 *
 * <p/>
 * 查看全景照片activity
 */
public class PanoramaViewerActivity extends BaseActivity{

    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;

    /**
     * Sits over the web view and stays visible until onPanoramaLoadFinished hides it; if that
     * callback never fires, the cover remains.
     */
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.btn_back)
    ImageView btnBack;


    @Override
    public int gerResId() {
        return R.layout.activity_panoramaviewer;
    }


    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(v -> onBackPressed());
        // The bridge is registered before loadUrl below so that the first page loaded can already
        // call it.
        initWebView();
        boolean isConnected = ToolUtils.isOpenNetwork(this);

        // When offline, neither the cover nor the page is loaded and nothing retries; the screen
        // stays empty apart from the message.
        if (isConnected) {
            GlideUtils.loadImageViewNoCache(getApplicationContext(), getIntent().getStringExtra("coverUrl"), ivCover);
            mWebView.loadUrl(getIntent().getStringExtra("link"));
        } else {
            showMsg("网络连接错误");
        }
    }

    private void initWebView() {

        // Registered under the name "LocalJsInterface"; onDestroy removes the interface by that
        // same string, so both must change together.
        mWebView.addJavascriptInterface(new LocalJsInterface(new LocalJsInterface.JsCallback() {

            @Override
            public void monitorPasteboard(String s) {
                doCopyTextFromJs(s);
            }
            @Override
            public void onPanoramaLoadFinished() {
                // Bridge methods are called from the web view's JavaScript thread, not the UI
                // thread, so the visibility change is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivCover.setVisibility(View.GONE);
                    }
                });
            }
            @Override
            public void callPhone(String tel) {
                // A null number from the page is ignored rather than passed on.
                if (tel != null) {
                    ToolUtils.callPhone(getApplicationContext(), tel);
                }
            }

            @Override
            public void callTaobao(String url) {
                checkUrl(url);
            }
        }), "LocalJsInterface");
    }

    /**
     * 暂停
     */
    @Override
    public void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    /**
     * 重启
     */
    @Override
    public void onResume() {
        mWebView.onResume();
        super.onResume();
    }

    /**
     * 释放webView
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            // The web view is taken out of its parent before destroy so that it is no longer
            // attached to the window while being torn down.
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeJavascriptInterface("LocalJsInterface");
            mWebView.clearHistory();
            // Loading a blank page replaces the panorama so that its scripts and media stop before
            // destroy.
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }

        // Clears web storage for every page used by the app's web views, not only this panorama.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }
}

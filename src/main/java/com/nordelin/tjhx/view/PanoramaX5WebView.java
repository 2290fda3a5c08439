/*
 * A WebView with the same edge-band touch handling as PanoramaWebView. Its client keeps URLs whose
 * host contains "nordelin" in the view and sends all others to the system browser. After a page
 * finishes loading, the client writes SealsApplication.NORDELIN_TOKEN into localStorage when
 * PanoramaWebView.isOwnHost accepts the URL. The constructor applies initSystemWebViewSettings
 * first and then its own settings, so any setting made in both places takes the constructor's
 * value. A single JavaScript bridge is registered once, and later bridges are handed to it.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.utils.ToolUtils;

public class PanoramaX5WebView extends WebView {
    private static final float TOUCHABLE_RANGE_HEAD = 0.13f;
    private static final float TOUCHABLE_RANGE_BOTTOM = 0.87f;
    private boolean mTouchable;
    private int mHeight;
    private boolean mPartialTouchEnable;
    /**
     * Holds the first bridge passed to addLocalJsInterface, the one bound on the JavaScript side.
     */
    private LocalJsInterface mLocalJsInterface;

    public PanoramaX5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The anonymous client captures the constructor's context for opening links in the
        // browser.
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Own pages stay in the view, everything else goes to the system browser
                String host = Uri.parse(url).getHost();
                // This substring test is looser than isOwnHost. A host such as
                // "nordelinx.example.org" stays in the view here, but it does not get the token in
                // onPageFinished.
                if (host != null && host.contains("nordelin")) {
                    view.loadUrl(url);
                    return true;
                }
                // Every link that fails the host test, including one with no host, opens
                // externally.
                ToolUtils.loadUrlBySysWebBrowser(context,url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only own pages get the token
                if (PanoramaWebView.isOwnHost(url)) {
                    // The token is read from a static field on each page load, so the current
                    // value at that moment is injected.
                    view.evaluateJavascript("window.localStorage.setItem('nordelinToken','" +
                            SealsApplication.NORDELIN_TOKEN + "');", null);
                }
            }

        });
        // Must run before the lines below: setSupportMultipleWindows(false) here overrides the
        // true set inside initSystemWebViewSettings.
        initSystemWebViewSettings();
        WebSettings webSettings = getSettings();
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory if it is missing.
        String cacheDirPath = context.getDir("appcache", 0).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        String dataBaseDirPath = context.getDir("databases",0).getPath();
        webSettings.setDatabasePath(dataBaseDirPath);
        String geoLocationDirPath = context.getDir("geolocation",0).getPath();
        webSettings.setGeolocationDatabasePath(geoLocationDirPath);
    }

    private void initSystemWebViewSettings(){
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " tjhxapp");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPartialTouchEnable) {
            // Touches starting near the top or bottom edge are left to the parent
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                float y = event.getY();
                // With a height of 800 px, the middle band spans y = 104 to y = 696; a DOWN
                // outside it lets the parent take the gesture.
                if ((mHeight > 0) &&
                        (y > mHeight * TOUCHABLE_RANGE_BOTTOM
                                || y < mHeight * TOUCHABLE_RANGE_HEAD)) {
                    mTouchable = false;
                } else {
                    mTouchable = true;
                }
            }
            // The flag chosen on DOWN is re-sent for each event of the gesture.
            getParent().requestDisallowInterceptTouchEvent(mTouchable);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    public void setPartialTouchEnable(boolean partialTouchEnable) {
        mPartialTouchEnable = partialTouchEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the height for the band check; it stays 0 until the first measure pass.
        mHeight = getMeasuredHeight();
    }

    /**
     * add javascript interface to WebView with single instance;
     * later calls hand the new interface to the registered one.
     */
    public void addLocalJsInterface(@NonNull LocalJsInterface localJsInterface) {
        if (mLocalJsInterface == null) {
            // JavaScript reaches the object through the simple class name of LocalJsInterface.
            addJavascriptInterface(localJsInterface, LocalJsInterface.class.getSimpleName());
            mLocalJsInterface = localJsInterface;
        } else {
            // No second object is registered, so the name on the JavaScript side stays bound to
            // the first instance.
            mLocalJsInterface.replace(localJsInterface);
        }
    }
}

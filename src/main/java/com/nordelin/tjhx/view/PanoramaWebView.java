/*
 * A WebView that keeps links to its own site inside the view and sends other links to the system
 * browser. After one of its own pages finishes loading, it writes the login token into that page's
 * localStorage, and it cancels any load that hits an SSL error. The view measures its height, and
 * touch dispatch uses that height to decide whether the parent may intercept a gesture. That
 * choice is made on ACTION_DOWN, and only when partial touch is enabled.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.Locale;

public class PanoramaWebView extends WebView {
    /**
     * Fractions of the measured height that bound the middle band. For a height of 1000 px, a
     * gesture must start between y = 130 and y = 870 to stay with this view.
     */
    private static final float TOUCHABLE_RANGE_HEAD = 0.13f;
    private static final float TOUCHABLE_RANGE_BOTTOM = 0.87f;
    /**
     * Set on ACTION_DOWN and reused for every later event of the same gesture, so the whole
     * gesture follows where it started.
     */
    private boolean mTouchable;
    /**
     * Stays 0 until the first measure pass; while it is 0 the band check is skipped and every
     * gesture is kept by this view.
     */
    private int mHeight;
    /**
     * Defaults to false, which makes the view block parent interception for every touch.
     */
    private boolean mPartialTouchEnable;

    public PanoramaWebView(Context context) {
        super(context);
        init(context);
    }

    public PanoramaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this. The anonymous client captures the context for opening links in
     * the browser.
     */
    public void init(Context context) {
        initWebViewSettings(context);
        setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Own pages stay in the view, everything else goes to the system browser
                if (isOwnHost(url)) {
                    // Returning true stops the WebView's own loading, so an own-host URL has to be
                    // loaded explicitly here.
                    view.loadUrl(url);
                    return true;
                }
                // Any URL that isOwnHost rejects ends up here, including a null URL or one with no
                // host.
                ToolUtils.loadUrlBySysWebBrowser(context,url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isOwnHost(url)) {
                    // The token is placed inside a single-quoted JavaScript string, and the script
                    // runs in the origin of the page that just loaded.
                    view.evaluateJavascript("window.localStorage.setItem('nordelinToken','" +
                            NordelinLoginManager.getInstance().getToken() + "');", null);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("test", "onReceivedError:" + failingUrl + " ,desc:" + description);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes every SSL error abort that load; no certificate is ever
                // accepted.
                handler.cancel();
            }
        });
    }

    static boolean isOwnHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.toLowerCase(Locale.ROOT).matches("(.+\\.)?nordelin\\.[a-z]+");
    }

    private void initWebViewSettings(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Appends a marker to the default user agent so servers can tell this app's requests
        // apart.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " tjhxapp");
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPartialTouchEnable) {
            // Touches starting near the top or bottom edge are left to the parent
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                float y = event.getY();
                // Worked example with a height of 1000 px: y = 50 or y = 900 leaves the gesture to
                // the parent, while y = 500 keeps it here.
                if ((mHeight > 0) &&
                        (y > mHeight * TOUCHABLE_RANGE_BOTTOM
                                || y < mHeight * TOUCHABLE_RANGE_HEAD)) {
                    mTouchable = false;
                } else {
                    mTouchable = true;
                }
            }
            // Sent on every event, not only DOWN, because a parent can reset its disallow flag
            // when a new gesture starts.
            getParent().requestDisallowInterceptTouchEvent(mTouchable);
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The event still reaches the page even when the parent may intercept; the parent decides
        // whether to take over.
        return super.dispatchTouchEvent(event);
    }

    public void setPartialTouchEnable(boolean partialTouchEnable) {
        mPartialTouchEnable = partialTouchEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the height for the touch check in dispatchTouchEvent.
        mHeight = getMeasuredHeight();
    }
}

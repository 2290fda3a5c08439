/*
 * Shows the earth panorama page and wires it to native code. Every constructor applies the same
 * settings and a client that keeps links on the panorama host inside the view, sends other links
 * to the system browser, and writes the login token into localStorage once an in-app page
 * finishes. The view registers itself as a JavaScript interface, so the page reports location
 * changes through onPanoramaLocationChanged to the listener, while navigateByLngLat drives the
 * page the other way. release detaches and destroys the view and must be the last call on it.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.utils.ToolUtils;

import java.util.Locale;

/**
 * <pre>
 *     desc    : 地球全景页面webView
 * </pre>
 */

public class PanoramaEarthWebView extends WebView {
    /**
     * Name the page uses to reach this object; release removes the interface by the same name.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = "LocalJsInterface";
    private static final String HOME_URL = "https://vr-host.example/Earth/vr.html";
    /**
     * Parsed once when the class loads; isAppHost matches URLs against this host.
     */
    private static final String HOME_HOST = Uri.parse(HOME_URL).getHost();
    private JavascriptInterfaceListener javascriptInterfaceListener;

    public PanoramaEarthWebView(Context context) {
        super(context);
        initWebViewSettings(context);
    }

    public PanoramaEarthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings(context);
    }

    public PanoramaEarthWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebViewSettings(context);
    }

    public PanoramaEarthWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebViewSettings(context);

    }

    /**
     * Called by every constructor right after super, so each instance gets the same settings,
     * client and bridge.
     */
    private void initWebViewSettings(Context context) {
        WebSettings webSettings = getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启webview文件访问
        webSettings.setAllowFileAccess(true);
        //排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //加载页面缩放至屏幕大小
        webSettings.setUseWideViewPort(true);
        //使用缓存
        webSettings.setAppCacheEnabled(true);
        //允许DOM 存储
        webSettings.setDomStorageEnabled(true);
        //允许地理位置计算
        webSettings.setGeolocationEnabled(true);
        //设置缓存最大值
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置可播放插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //浏览器自定义userAgent字符串
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " tjhxapp");
        //开启数据库
        webSettings.setDatabaseEnabled(true);
        //File协议下跨域访问
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setNeedInitialFocus(true);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        // 不使用缓存，只从网络获取
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // getDir creates these private app directories if missing and returns them; their paths
        // hold the WebView's app cache, databases and geolocation data.
        String appCachePath = context.getDir("appcache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        String databasePath = context.getDir("databases", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        String geolocationDatabasePath = context.getDir("geolocation", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(geolocationDatabasePath);
        //设置webViewClient
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true always stops the WebView's own handling, so an in-app URL is
                // loaded explicitly here; a tel: link, for example, fails the scheme check and
                // goes to the system browser helper.
                if (isAppHost(url)) {
                    webView.loadUrl(url);
                } else {
                    ToolUtils.loadUrlBySysWebBrowser(context, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pages off the panorama host get no token.
                if (!isAppHost(url)) {
                    return;
                }
                //将登陆token存入网页localStorage
                String token = NordelinLoginManager.getInstance().getToken();
                // The token goes between single quotes as the stored value; a null token is
                // written as the text null.
                String js = String.format("window.localStorage.setItem('nordelinToken','%s');", token);
                view.evaluateJavascript(js, null);
            }
        });
        //注入ajs接口对象
        addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME);
    }

    public void gotoHome() {
        loadUrl(HOME_URL);
    }

    private static boolean isAppHost(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Only http or https URLs that have a host qualify, with the scheme compared
        // case-insensitively.
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        // The lowercased host must equal the panorama host or end with a dot plus it; a host that
        // merely ends with the same letters without the dot does not match.
        return host.equals(HOME_HOST) || host.endsWith("." + HOME_HOST);
    }

    /**
     * 页面点位变化
     */
    @JavascriptInterface
    public void onPanoramaLocationChanged(double longitude, double latitude, double altitude, long sceneId) {
        // Runs on the WebView's JavaScript bridge thread, not the main thread, so the listener is
        // called there too.
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.onPanoramaLocationChanged(longitude, latitude, altitude, sceneId);
        }
    }

    /**
     * 定位到经纬高，Earth调用
     */
    public void navigateByLngLat(double longitude, double latitude, double altitude, long sceneId) {
        // Every value is passed quoted as a string: 120.5, 30.25, 100.0 and scene 7 become
        // navigateByLngLat('120.5','30.25','100.0','7') run in the current page.
        String js = "javascript:navigateByLngLat('" + longitude + "','" + latitude + "','" + altitude + "','" + sceneId + "');";
        evaluateJavascript(js, null);
    }

    /**
     * Clears the listener first so no more callbacks leave the view, detaches it from its parent,
     * unloads the page with about:blank and drops the bridge before destroy; the instance is
     * unusable afterwards.
     */
    public void release() {
        //清除接口
        javascriptInterfaceListener = null;
        //移除父控件持有
        ViewParent viewParent = getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(this);
        }
        //释放资源
        stopLoading();
        loadUrl("about:blank");
        removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME);
        removeAllViews();
        clearCache(true);
        clearHistory();
        destroy();
    }


    public JavascriptInterfaceListener getJavascriptInterfaceListener() {
        return javascriptInterfaceListener;
    }

    public void setJavascriptInterfaceListener(JavascriptInterfaceListener javascriptInterfaceListener) {
        this.javascriptInterfaceListener = javascriptInterfaceListener;
    }

    /**
     * Implemented by the host screen; its method is invoked on the bridge thread.
     */
    public interface JavascriptInterfaceListener {
        /**
         * 页面点位变化
         */
        void onPanoramaLocationChanged(double longitude, double latitude, double altitude, long sceneId);
    }
}

/*
 * Hosts a panorama web page with a cover image on top until the page reports it has loaded. The
 * first loadPanorama takes a web view from the shared pool, registers this object as its
 * JavaScript bridge and places it beneath the cover; later loads reuse it until releaseWebView or
 * onDestroy hands it back. Bridge methods called by the page forward to
 * JavascriptInterfaceListener or, for onLoaded, hide the cover and notify LoadPanoramaListener on
 * the UI thread, while native methods call page functions by name. Background music is checked
 * with an HTTP HEAD request before it plays on the shared AudioPlayer.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.PanoramaWebViewPool;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc    : 全景页面视图
 * </pre>
 */

public class PanoramaView extends FrameLayout {
    /**
     * Registered on each acquired pooled web view and removed by the same name before it goes back
     * to the pool.
     */
    public static final String JAVASCRIPT_INTERFACE_NAME = "LocalJsInterface";
    private Context context;
    /**
     * Bound to the looper of the thread that built the view; onDestroy clears and nulls it, so
     * onDestroy can run only once per instance.
     */
    private Handler handler;
    private ImageView ivCover;
    private PanoramaWebView webView;
    private JavascriptInterfaceListener javascriptInterfaceListener;
    private LoadPanoramaListener loadPanoramaListener;
    private boolean musicEnable = true;
    private boolean isPureMode;
    /**
     * Only read by the log line in onLoaded.
     */
    private int position;

    public PanoramaView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PanoramaView(@NonNull Context context) {
        this(context, null);
    }

    public PanoramaView(@NonNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(@NonNull Context context) {
        this.context = context;
        handler = new Handler();
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first; the web view is later inserted at index 0 so this cover draws above it
        // until hidden.
        addView(ivCover,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showCover(@NonNull String coverUrl) {
        ivCover.setVisibility(VISIBLE);
        // The panorama background color shows while the image loads and if it fails.
        Glide.with(context)
                .load(coverUrl)
                .placeholder(R.color.bg_panorama_view)
                .error(R.color.bg_panorama_view)
                .into(ivCover);
    }

    public void showCover(Bitmap bitmap) {
        ivCover.setVisibility(VISIBLE);
        ivCover.setImageBitmap(bitmap);
    }

    public void loadPanorama(String url, LoadPanoramaListener listener, int position) {
        this.position = position;
        loadPanorama(url, listener);
    }

    public void loadPanorama(String url, LoadPanoramaListener listener) {
        loadPanoramaListener = listener;
        // Only the first load, or the first after releaseWebView, takes a view from the pool.
        if (webView == null) {
            newWebViewInstance();
        }
        // The cover is shown again for every load and is hidden only when the page calls onLoaded.
        ivCover.setVisibility(VISIBLE);
        webView.loadUrl(url);
    }

    private void newWebViewInstance() {
        webView = PanoramaWebViewPool.getInstance().acquire();
        if (webView != null) {
            webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME);
            webView.setPartialTouchEnable(true);
            addView(webView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Pure mode resets to false on each acquisition, even when the pool returned no view.
        isPureMode = false;
    }

    public void releaseWebView() {
        // Repeat calls do nothing once the field is null; the next loadPanorama acquires a new
        // view.
        if (webView != null) {
            webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME);
            PanoramaWebViewPool.getInstance().release(webView);
            webView = null;
        }
    }

    public PanoramaWebView getWebView() {
        return webView;
    }

    public ImageView getCoverView() {
        return ivCover;
    }

    public void setPartialTouchEnable(boolean enable) {
        if (webView != null) {
            webView.setPartialTouchEnable(enable);
        }
    }

    //region 全景背景音乐处理
    public void playMusic(String musicUrl) {
        // A null or empty URL stops whatever is playing instead of probing.
        if (TextUtils.isEmpty(musicUrl)) {
            AudioPlayer.getInstance().stop();
            return;
        }
        // The HEAD request runs on an I/O thread and its result returns on the main thread; only
        // status 200 counts as present, so a 404 or an IOException stops playback.
        Single.just(musicUrl)
                .map(s1 -> {
                    HttpURLConnection con = null;
                    try {
                        con = (HttpURLConnection) new URL(s1).openConnection();
                        con.setRequestMethod("HEAD");
                        return con.getResponseCode() == HttpURLConnection.HTTP_OK;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    } finally {
                        // Disconnects on every path, success or failure.
                        if (con != null) con.disconnect();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exist -> {
                    if (exist) {
                        AudioPlayer.getInstance().play(musicUrl, false);
                    } else {
                        AudioPlayer.getInstance().stop();
                        Log.e(getClass().getSimpleName(), "音乐文件不存在");
                    }
                });
    }

    public void playMusic(long scenicId) {
        this.playMusic(getBackgroundMusicUrl(scenicId));
    }

    private String getBackgroundMusicUrl(long scenicId) {
        // A scenic id of 42 gives .../panorama/42/bgmusic.mp3.
        return String.format(Locale.CHINA, "https://cdn.vr-host.example/panorama/%d/bgmusic.mp3", scenicId);
    }

    public boolean isMusicEnable() {
        return musicEnable;
    }

    public void setMusicEnable(boolean musicEnable) {
        this.musicEnable = musicEnable;
        // Pauses or resumes the shared player directly; the flag itself is read back only through
        // isMusicEnable.
        if (musicEnable) {
            AudioPlayer.getInstance().resume();
        } else {
            AudioPlayer.getInstance().pause();
        }
    }
    // endregion

    public boolean isPureMode() {
        return isPureMode;
    }

    public void setPureMode(boolean pureMode) {
        isPureMode = pureMode;
        // Without a web view only the flag changes; otherwise the page's icons are toggled.
        if (webView != null) {
            if (isPureMode) {
                webView.evaluateJavascript("javascript:hideCurrentIcon()", null);
            } else {
                webView.evaluateJavascript("javascript:showCurrentIcon()", null);
            }
        }
    }

    /**
     * Like the three methods below, calls the page function of the same name and does nothing
     * without a web view.
     */
    public void showSceneThumb() {
        if (webView != null) {
            webView.evaluateJavascript("javascript:showSceneThumb()", null);
        }
    }

    public void hideSceneThumb() {
        if (webView != null) {
            webView.evaluateJavascript("javascript:hideSceneThumb()", null);
        }
    }

    public void showDetailPage() {
        if (webView != null) {
            webView.evaluateJavascript("javascript:showDetailPage()", null);
        }
    }

    public void hideDetailPage() {
        if (webView != null) {
            webView.evaluateJavascript("javascript:hideDetailPage()", null);
        }
    }

    //region JavascriptInterface交互接口

    @JavascriptInterface
    public void callMonitorPasteboard(String url) {
        // Bridge methods run on the WebView's JavaScript thread, so this listener call happens off
        // the main thread.
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.monitorPasteboard(url);
        }
    }

    /**
     * 网页加载完成
     */
    @JavascriptInterface
    public void onLoaded() {
        Log.e("test", "onLoaded:" + position);
        // Read into a local once so a releaseWebView that nulls the field in the meantime cannot
        // change the view between the check and post; post moves the cover change and the callback
        // onto the UI thread.
        PanoramaWebView view = webView;
        if (view == null) {
            return;
        }
        view.post(() -> {
            ivCover.setVisibility(GONE);
            if (loadPanoramaListener != null) {
                loadPanoramaListener.onLoaded();
            }
        });
    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.callPhone(phone);
        }
    }

    /**
     * 拉起淘宝
     */
    @JavascriptInterface
    public void callTaobao(String goodUrl) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.callTaobao(goodUrl);
        }
    }

    /**
     * 展览首页，获取第一视角链接
     */
    @JavascriptInterface
    public void onGetPresentViewUrl(String presentUrl) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.onGetPresentViewUrl(presentUrl);
        }
    }

    /**
     * 背景音乐开闭监听
     */
    @JavascriptInterface
    public void onBackgroundMusicEnable(boolean enable) {
        // The page's music toggle goes through the same path as the native setter, on the bridge
        // thread.
        setMusicEnable(enable);
    }

    /**
     * 原生切换其他展览
     */
    @JavascriptInterface
    public void switchScene(long sceneId) {
        if (javascriptInterfaceListener != null) {
            javascriptInterfaceListener.switchScene(sceneId);
        }
    }
    //endregion


    public void onPause() {
        if (webView != null) webView.onPause();
    }

    public void onResume() {
        if (webView != null) webView.onResume();
    }

    /**
     * Listeners are cleared first so a pending onLoaded post finds none to call, then handler
     * callbacks are dropped, and the web view goes back to the pool last.
     */
    public void onDestroy() {
        loadPanoramaListener = null;
        javascriptInterfaceListener = null;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        //释放WebView
        releaseWebView();
    }

    //region listener
    public JavascriptInterfaceListener getJavascriptInterfaceListener() {
        return javascriptInterfaceListener;
    }

    public void setJavascriptInterfaceListener(JavascriptInterfaceListener javascriptInterfaceListener) {
        this.javascriptInterfaceListener = javascriptInterfaceListener;
    }

    /**
     * Implemented by the host screen; every method is called from the bridge thread.
     */
    public interface JavascriptInterfaceListener {
        /**
         * 拨打电话
         */
        void callPhone(String phone);

        /**
         * 拉起淘宝
         */
        void callTaobao(String url);

        /**
         * 展览首页，获取第一视角链接
         */
        void onGetPresentViewUrl(String presentUrl);

        /**
         * 剪切板监听
         *
         * @param url pasteboard content
         */
        void monitorPasteboard(String url);

        /**
         * 原生切换其他展览
         */
        void switchScene(long sceneId);
    }

    /**
     * Notified on the UI thread once the page has loaded and the cover is gone.
     */
    public interface LoadPanoramaListener {
        /**
         * 页面加载完成
         */
        void onLoaded();
    }
    //endregion
}

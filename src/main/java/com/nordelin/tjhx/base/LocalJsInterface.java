package com.nordelin.tjhx.base;

import android.webkit.JavascriptInterface;

/**
 * The bridge the panorama pages call as "LocalJsInterface". Calls arrive on the WebView's bridge
 * thread and are handed on as they are; the callbacks move UI work to the main thread themselves.
 */
public class LocalJsInterface {

    private JsCallback mJsCallback;
    private VRJsCallback mVRJsCallback;

    public LocalJsInterface(JsCallback jsCallback) {
        mJsCallback = jsCallback;
    }

    /**
     * @param vrJsCallback may be null; the scene and music calls are then ignored
     */
    public LocalJsInterface(JsCallback jsCallback, VRJsCallback vrJsCallback) {
        mJsCallback = jsCallback;
        mVRJsCallback = vrJsCallback;
    }

    /**
     * A WebView keeps the object it was first given, so a new bridge passes on its callbacks.
     */
    public void replace(LocalJsInterface localJsInterface) {
        mJsCallback = localJsInterface.mJsCallback;
        mVRJsCallback = localJsInterface.mVRJsCallback;
    }

    /**
     * The page saw text on the pasteboard.
     */
    @JavascriptInterface
    public void callMonitorPasteboard(String text) {
        if (mJsCallback != null) mJsCallback.monitorPasteboard(text);
    }

    /**
     * The panorama has finished loading.
     */
    @JavascriptInterface
    public void onLoaded() {
        if (mJsCallback != null) mJsCallback.onPanoramaLoadFinished();
    }

    /**
     * Dial a number.
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        if (mJsCallback != null) mJsCallback.callPhone(phone);
    }

    /**
     * Open a Taobao link.
     */
    @JavascriptInterface
    public void callTaobao(String url) {
        if (mJsCallback != null) mJsCallback.callTaobao(url);
    }

    /**
     * Answer to the app's request for the link of the current view.
     */
    @JavascriptInterface
    public void onGetPresentViewUrl(String url) {
        if (mVRJsCallback != null) mVRJsCallback.onGetPresentViewUrl(url);
    }

    /**
     * The page turned its background music on or off.
     */
    @JavascriptInterface
    public void onBackgroundMusicEnable(boolean enable) {
        if (mVRJsCallback != null) mVRJsCallback.onBackgroundMusicEnable(enable);
    }

    /**
     * The page switched to another scene.
     */
    @JavascriptInterface
    public void switchScene(long sceneId) {
        if (mVRJsCallback != null) mVRJsCallback.switchScene(sceneId);
    }

    public interface JsCallback {
        void monitorPasteboard(String text);

        void onPanoramaLoadFinished();

        void callPhone(String phone);

        void callTaobao(String url);
    }

    public interface VRJsCallback {
        void onGetPresentViewUrl(String url);

        void onBackgroundMusicEnable(boolean enable);

        void switchScene(long sceneId);
    }
}

/*
 * Recycles PanoramaWebView instances so they are not rebuilt each time. acquire takes a pooled
 * view or creates one on the application context when the pool has none. release detaches the
 * view, stops and blanks it, then hands it back. The pool's reset callback also clears cache,
 * history and both clients.
 */
package com.nordelin.tjhx.utils;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.view.PanoramaWebView;

public class PanoramaWebViewPool {

    /**
     * Holds at most 20 views; the lambda wipes cache, history and both clients from any view the
     * pool gives it.
     */
    private final ClearablePools.Pool<PanoramaWebView> pool = new ClearablePools.SimplePool<>(20, viewItem -> {
        viewItem.clearCache(true);
        viewItem.clearHistory();
        viewItem.setWebChromeClient(null);
        viewItem.setWebViewClient(null);
    });

    public static PanoramaWebViewPool getInstance() {
        return Companion.INSTANCE;
    }

    public PanoramaWebView acquire() {
        PanoramaWebView result = pool.acquire();
        if (result == null) {
            // An empty pool returns null, so a new view is built on the application context and
            // holds no activity.
            result = new PanoramaWebView(SealsApplication.getInstance().getApplicationContext());
        }
        return result;
    }

    public void release(PanoramaWebView panoramaWebView) {
        if (panoramaWebView == null) return;
        ViewParent viewParent = panoramaWebView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(panoramaWebView);
        }
        // The view is detached before it is reset, so it can be added to a new parent after reuse.
        panoramaWebView.stopLoading();
        panoramaWebView.loadUrl("about:blank");
        panoramaWebView.removeAllViews();
        pool.release(panoramaWebView);
    }

    public void clear() {
        pool.clear();
    }

    private static class Companion {
        private final static PanoramaWebViewPool INSTANCE = new PanoramaWebViewPool();
    }
}

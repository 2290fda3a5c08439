/*
 * Shows a fixed panorama web page in an X5 WebView and, while the fragment lives, passes clipboard
 * changes on to the hosting BaseActivity. initDate does the setup. It first registers a clipboard
 * listener on the activity's ClipboardManager, replacing any earlier one, and then configures the
 * WebView and loads the page. A chrome client on that WebView drives the top progress bar.
 * onDestroy undoes both steps before the superclass teardown: it unregisters the listener, then
 * detaches and destroys the WebView.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.mvp.contract.PanoramaContract;
import com.nordelin.tjhx.mvp.presenter.PanoramaPresenter;
import com.nordelin.tjhx.view.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class PanoramaFragment extends BaseFragment<PanoramaContract.Presenter> implements PanoramaContract.View {

    private static final String TAG = PanoramaFragment.class.getSimpleName();
    @BindView(R.id.web_view_panorama)
    X5WebView mWebView;
    @BindView(R.id.progress_bar_top)
    ProgressBar mWebviewProgressBar;
    /**
     * Held together with mClipChangedListener so removeClipListener can unregister exactly the
     * listener that was added; both are null when nothing is registered.
     */
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mClipChangedListener;

    public static PanoramaFragment newInstance() {
        return new PanoramaFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panorama;
    }

    @Override
    public void initDate() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                // Clears any listener from an earlier initDate call, so a repeated call leaves one
                // listener registered rather than two.
                removeClipListener();
                mClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                    // Kept per listener instance, so the debounce restarts from zero whenever a
                    // new listener replaces the old one.
                    private long lastChangedTime = 0;

                    @Override
                    public void onPrimaryClipChanged() {
                        long curTime = System.currentTimeMillis();
                        // Events within 100 ms of the last handled one are dropped, and dropped
                        // events do not move lastChangedTime. Example: handled at 1000, an event
                        // at 1050 is skipped, and one at 1100 is handled because 1100 - 1000 is
                        // not below 100.
                        if (curTime - lastChangedTime < 100) {
                            return;
                        }
                        activity.checkClipBoardText();
                        lastChangedTime = curTime;
                    }
                };
                cm.addPrimaryClipChangedListener(mClipChangedListener);
                // Stored only after registration succeeds, so removeClipListener never tries to
                // remove a listener that was not added.
                mClipboardManager = cm;
            }
        }
        // Runs even when there is no activity or clipboard service, so the page still loads
        // without the listener.
        initVew();
    }

    /**
     * Can be called any number of times; when nothing is registered it only resets both fields to
     * null.
     */
    private void removeClipListener() {
        if (mClipboardManager != null && mClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mClipChangedListener);
        }
        mClipboardManager = null;
        mClipChangedListener = null;
    }

    private void initVew() {
        initWebView();
        // Settings and the chrome client are applied before the load so the first page and its
        // progress events use them.
        mWebView.loadUrl("https://panorama.example/Panorama/Application/Panorama/onlyPanorama.html?uid=100000000000000");
    }

    @Override
    public PanoramaContract.Presenter setPresenter() {
        return new PanoramaPresenter(this);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowContentAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportMultipleWindows(false);
        // 指定应用缓存、数据库与地理位置数据库的存储路径
        if (getActivity() != null) {
            // Mode 0 is Context.MODE_PRIVATE, so each directory is private to the app; these paths
            // are set only when the fragment is attached.
            settings.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
            settings.setDatabasePath(getActivity().getDir("databases", 0).getPath());
            settings.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                // Any value below 100 shows the bar with that progress, and 100 hides it; the null
                // checks cover callbacks that arrive after the bound views are cleared.
                if (progress != 100) {
                    if (mWebviewProgressBar != null) {
                        mWebviewProgressBar.setVisibility(View.VISIBLE);
                        mWebviewProgressBar.setProgress(progress);
                    }
                } else {
                    if (mWebviewProgressBar != null) {
                        mWebviewProgressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onDestroy() {
        removeClipListener();
        // The WebView is detached from its parent before it is stopped and destroyed, and the
        // field is then nulled so later code sees no view.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // The superclass teardown runs last, after the listener and WebView are released.
        super.onDestroy();
    }
}

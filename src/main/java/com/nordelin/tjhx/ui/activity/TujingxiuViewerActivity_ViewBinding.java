/*
 * Binds TujingxiuViewerActivity's panorama web view and title label from a root view, and sends
 * clicks on the back and share buttons to the activity's onClick. The two button views are kept in
 * private fields only so unbind can remove their listeners. unbind clears the activity's two view
 * fields and may be called only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaX5WebView;

public class TujingxiuViewerActivity_ViewBinding implements Unbinder {
    private TujingxiuViewerActivity target;

    private View view7f0a0117;
    private View view7f0a00ed;

    @UiThread
    public TujingxiuViewerActivity_ViewBinding(TujingxiuViewerActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TujingxiuViewerActivity_ViewBinding(final TujingxiuViewerActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming mWebView if the view is missing or is not that web view
        // type.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a00ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
        view7f0a0117 = view;
        // Debounced, so repeat taps on share in quick succession are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TujingxiuViewerActivity target = this.target;
        // A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // onDestroy checks mWebView for null, so if this runs first, that teardown is skipped
        // instead of failing.
        target.mWebView = null;
        target.tvTitle = null;

        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a0117.setOnClickListener(null);
        view7f0a0117 = null;
    }
}

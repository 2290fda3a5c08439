/*
 * Connects MyMapActivity to its layout. It finds the PanoramaWebView into target.webView and
 * routes clicks on btn_back and iv_share to target.onClick. The two clicked views are kept so
 * unbind can detach their listeners and clear every reference.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaWebView;

public class MyMapActivity_ViewBinding implements Unbinder {
    private MyMapActivity target;

    private View btnBackView;
    private View ivShareView;

    @UiThread
    public MyMapActivity_ViewBinding(MyMapActivity target) {
        // With only an activity, its window's decor view is the root searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMapActivity_ViewBinding(final MyMapActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", PanoramaWebView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        // Each listener forwards the clicked view to MyMapActivity.onClick, which tells back and
        // share apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ivShareView = view;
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
        MyMapActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}

/*
 * Connects the poster activity's image field and its single click handler to ten views found in a
 * root view. Each view gets a debouncing listener that forwards to onClick. Each view is also kept
 * in a field so unbind can remove its listener and drop the reference. The poster image is both a
 * bound field and a click source, while the other nine views are click sources only.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PosterShareActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the bindings as already
     * released.
     */
    private PosterShareActivity target;

    /**
     * Each of these holds one view whose listener the constructor installs, in the same order as
     * the assignments there, so unbind can detach it.
     */
    private View view2131362672;
    private View view2131363123;
    private View view2131363917;
    private View view2131363223;
    private View view2131364535;
    private View view2131364536;
    private View view2131364329;
    private View view2131364330;
    private View view2131364541;
    private View view2131364359;

    @UiThread
    public PosterShareActivity_ViewBinding(PosterShareActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosterShareActivity_ViewBinding(final PosterShareActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once as a plain view, then cast to ImageView for the field, so the
        // same object also gets a click listener below.
        view = Utils.findRequiredView(source, R.id.iv_poster, "field 'ivPoster' and method 'onClick'");
        target.ivPoster = Utils.castView(view, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        view2131362672 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the
        // view to the activity, where onClick dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are required only for their click listener. A missing id fails
        // binding with a message naming the onClick method.
        view = Utils.findRequiredView(source, R.id.ll_share_panel, "method 'onClick'");
        view2131363123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131363917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mask, "method 'onClick'");
        view2131363223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        view2131364535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
        view2131364536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        view2131364329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
        view2131364330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
        view2131364541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131364359 = view;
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
        PosterShareActivity target = this.target;
        // Unbinding twice throws rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPoster = null;

        // Each listener is removed before its field is cleared, so the views no longer hold
        // callbacks that reach the activity.
        view2131362672.setOnClickListener(null);
        view2131362672 = null;
        view2131363123.setOnClickListener(null);
        view2131363123 = null;
        view2131363917.setOnClickListener(null);
        view2131363917 = null;
        view2131363223.setOnClickListener(null);
        view2131363223 = null;
        view2131364535.setOnClickListener(null);
        view2131364535 = null;
        view2131364536.setOnClickListener(null);
        view2131364536 = null;
        view2131364329.setOnClickListener(null);
        view2131364329 = null;
        view2131364330.setOnClickListener(null);
        view2131364330 = null;
        view2131364541.setOnClickListener(null);
        view2131364541 = null;
        view2131364359.setOnClickListener(null);
        view2131364359 = null;
    }
}

/*
 * Binds tvTitle and llContainer to their views and attaches one debouncing click listener each to
 * the back, reject and pass buttons, each calling the activity's onClick, which switches on the
 * view id. The three buttons are kept in fields here, since the activity has no field for them, so
 * that unbind can detach their listeners. unbind nulls the activity's fields and these references,
 * and throws IllegalStateException on a second call.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TeamAuthAppDetailActivity_ViewBinding implements Unbinder {
    private TeamAuthAppDetailActivity target;

    private View view7f0a00ed;
    private View view7f0a09f8;
    private View view7f0a09ab;

    @UiThread
    public TeamAuthAppDetailActivity_ViewBinding(TeamAuthAppDetailActivity target) {
        // Uses the window's decor view as root, so each id must be found in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAuthAppDetailActivity_ViewBinding(final TeamAuthAppDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // The message names only the method, because the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view7f0a00ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
        view7f0a09f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
        view7f0a09ab = view;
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
        TeamAuthAppDetailActivity target = this.target;
        // A second unbind call is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llContainer = null;

        // Each listener is removed before its reference is dropped, so no button keeps calling
        // back into the activity.
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
        view7f0a09f8.setOnClickListener(null);
        view7f0a09f8 = null;
        view7f0a09ab.setOnClickListener(null);
        view7f0a09ab = null;
    }
}

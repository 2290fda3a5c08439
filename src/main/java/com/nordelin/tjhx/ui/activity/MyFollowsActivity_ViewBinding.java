/*
 * Binds the recycler view and refresh layout of MyFollowsActivity by id and checked type, and
 * sends back-button clicks to the activity's onClick. unbind detaches that listener and sets the
 * fields to null; a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFollowsActivity_ViewBinding implements Unbinder {
    private MyFollowsActivity target;
    private View btnBack;

    @UiThread
    public MyFollowsActivity_ViewBinding(MyFollowsActivity activity) {
        // The decor view is the root for every lookup, so the ids only need to exist somewhere in
        // the window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowsActivity_ViewBinding(final MyFollowsActivity target, View source) {
        this.target = target;
        // The layout must contain recyclerview and refreshLayout with these exact types, or the
        // lookup throws and names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        this.btnBack = view;
        // The debouncing listener swallows a rapid second tap, so the back action runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so any later unbind call sees null and throws.
        MyFollowsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
            target.refreshLayout = null;
            this.btnBack.setOnClickListener(null);
            this.btnBack = null;
        }
    }
}

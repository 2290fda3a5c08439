/*
 * Connects the activity's view fields to views found by id under a root view and sends clicks on
 * the back button to the activity's onClick. The one-argument constructor uses the window's decor
 * view as that root. Each lookup fails at once with a message naming the field when a view is
 * missing or has the wrong type. unbind clears every field it set and removes the click listener,
 * and a second call throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamAssignCameristStep2Activity_ViewBinding implements Unbinder {
    private TeamAssignCameristStep2Activity target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view7f0a00ed;

    @UiThread
    public TeamAssignCameristStep2Activity_ViewBinding(TeamAssignCameristStep2Activity target) {
        // Binds against the whole window, so every id must be found in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAssignCameristStep2Activity_ViewBinding(final TeamAssignCameristStep2Activity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view is not a RecyclerView, naming the field in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        // The message names both the field and the method, since this view is stored and also
        // receives clicks.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view7f0a00ed = view;
        // The debouncing listener drops rapid repeat clicks, on top of the activity's own
        // isInvalidClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamAssignCameristStep2Activity target = this.target;
        // A second unbind call is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.btnBack = null;
        target.etSearch = null;
        target.btnSearchDelete = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // back into the activity.
        view7f0a00ed.setOnClickListener(null);
        view7f0a00ed = null;
    }
}

/*
 * Butter Knife view binding for ProjectSearchResultUserFragment: the constructor finds the list,
 * refresh layout, empty view, retry text and Wi-Fi panel by id and sets them on the fragment.
 * unbind clears them and is allowed only once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectSearchResultUserFragment_ViewBinding implements Unbinder {
    private ProjectSearchResultUserFragment target;

    @UiThread
    public ProjectSearchResultUserFragment_ViewBinding(ProjectSearchResultUserFragment target,
                                                       View source) {
        this.target = target;

        // Each field is set by id and checked against its class, throwing at bind time on a
        // missing id or a type mismatch.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectSearchResultUserFragment target = this.target;
        // The target being null means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are cleared so that it does not keep views from a layout that
        // has been torn down.
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
    }
}

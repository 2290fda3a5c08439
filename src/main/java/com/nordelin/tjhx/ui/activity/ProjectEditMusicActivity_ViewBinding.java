/*
 * Butter Knife view binding for ProjectEditMusicActivity. The constructor looks up each view by id
 * under a root view and stores it in the activity's package-visible fields. unbind clears those
 * fields again. Binding must happen after the layout is inflated, and unbind may run only once.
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
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectEditMusicActivity_ViewBinding implements Unbinder {
    private ProjectEditMusicActivity target;

    @UiThread
    public ProjectEditMusicActivity_ViewBinding(ProjectEditMusicActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditMusicActivity_ViewBinding(ProjectEditMusicActivity target, View source) {
        this.target = target;

        // Each lookup is "required": a missing id or a view of the wrong type fails here with the
        // quoted field description, not later as a null field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectEditMusicActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind can take effect only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so they cannot be used
        // after unbind.
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.tvEmptynotice = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.etSearch = null;
        target.btnSearchDelete = null;
        target.tvCancel = null;
    }
}

/*
 * Binds the works-management screen's views into the activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view, the two-argument one any given root.
 * unbind may run only once after binding.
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

public class WorksManagementActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private WorksManagementActivity target;

    @UiThread
    public WorksManagementActivity_ViewBinding(WorksManagementActivity target) {
        // The decor view is used as root so every id in the activity's content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorksManagementActivity_ViewBinding(WorksManagementActivity target, View source) {
        this.target = target;

        // Each lookup casts to the field's type; the quoted text names the field in the error
        // raised when the id is absent from the source.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorksManagementActivity target = this.target;
        // A second call fails here instead of passing silently, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives its
        // window.
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
        target.etSearch = null;
        target.btnSearchDelete = null;
        target.btnBack = null;
    }
}

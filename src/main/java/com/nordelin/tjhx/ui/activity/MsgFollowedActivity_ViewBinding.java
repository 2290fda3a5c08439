/*
 * Fills the view fields of MsgFollowedActivity from its layout and releases them later. The
 * single-argument constructor looks views up under the window's decor view. A second unbind call
 * throws because target is already null.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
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

public class MsgFollowedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private MsgFollowedActivity target;

    @UiThread
    public MsgFollowedActivity_ViewBinding(MsgFollowedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgFollowedActivity_ViewBinding(MsgFollowedActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has a different type, so all six
        // ids must exist in the layout.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFollowedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.btnBack = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi = null;
    }
}

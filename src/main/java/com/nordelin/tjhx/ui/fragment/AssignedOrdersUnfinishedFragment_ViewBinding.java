/*
 * Binds and unbinds the five view fields of AssignedOrdersUnfinishedFragment. The constructor
 * finds each view by id in the given root and casts it to the field's type, and unbind sets those
 * fields back to null.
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

public class AssignedOrdersUnfinishedFragment_ViewBinding  implements Unbinder {
    private AssignedOrdersUnfinishedFragment target;

    @UiThread
    public AssignedOrdersUnfinishedFragment_ViewBinding(AssignedOrdersUnfinishedFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view is
        // of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty=Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
        target.tvWifi=Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.llWifi=Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AssignedOrdersUnfinishedFragment target = this.target;
        // Guards against a second unbind on the same binding, which would find target already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding holds no fragment reference
        // afterwards.
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.tvWifi = null;
        target.llWifi= null;
    }
}

/*
 * Binds five views of CanWithdrawalSoonRecordsActivity: the back button, title, record list,
 * refresh layout and empty-state container. It looks each one up by id under a root view and
 * writes it into the activity's fields, then sets them back to null in unbind. Each lookup checks
 * both that the id exists and that the view has the expected class, so a layout without one of
 * these ids fails while the binding is being built.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CanWithdrawalSoonRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are bound. It is set to null by unbind, which is what lets
     * unbind detect a second call.
     */
    private CanWithdrawalSoonRecordsActivity target;

    @UiThread
    public CanWithdrawalSoonRecordsActivity_ViewBinding(CanWithdrawalSoonRecordsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanWithdrawalSoonRecordsActivity_ViewBinding(CanWithdrawalSoonRecordsActivity target, View source) {
        // The target is stored before any lookup, so unbind can later clear the same fields this
        // constructor fills.
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CanWithdrawalSoonRecordsActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing, because the first call
        // already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree once the views are
        // no longer used.
        target.btnBack = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.llEmpty = null;
    }
}

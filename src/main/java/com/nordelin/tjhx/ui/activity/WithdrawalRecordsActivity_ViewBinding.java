/*
 * Looks up the records screen's six views in the ButterKnife manner and stores them in the
 * activity's fields. It attaches no click listeners, because the activity wires its back and retry
 * clicks in its own code. unbind nulls the fields once and throws on a second call.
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

public class WithdrawalRecordsActivity_ViewBinding implements Unbinder {
    private WithdrawalRecordsActivity target;

    @UiThread
    public WithdrawalRecordsActivity_ViewBinding(WithdrawalRecordsActivity target) {
            // Uses the window's decor view as the lookup root, so it must run after the content
            // view is set.
            this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalRecordsActivity_ViewBinding(WithdrawalRecordsActivity target, View source) {
        this.target = target;

            // Each lookup throws when the id is missing or has the wrong type, with the quoted
            // field name in the message.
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
        WithdrawalRecordsActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

            target.btnBack = null;
            target.mRecyclerView = null;
            target.refreshLayout = null;
            target.rlEmpty = null;
            target.tvWifi = null;
            target.llWifi = null;
    }
}

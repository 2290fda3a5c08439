/*
 * Connects FlowPromotionIncomesFragment to its layout. It looks up the recycler view, the refresh
 * layout, the empty panel and the offline panel with its retry text by id, and stores them in the
 * fragment's fields; unbind clears those fields again. No click listeners are attached here,
 * because the fragment sets the retry handler itself.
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

public class FlowPromotionIncomesFragment_ViewBinding implements Unbinder {
  private FlowPromotionIncomesFragment target;

  @UiThread
  public FlowPromotionIncomesFragment_ViewBinding(FlowPromotionIncomesFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowPromotionIncomesFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}

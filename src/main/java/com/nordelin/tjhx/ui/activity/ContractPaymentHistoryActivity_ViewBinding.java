/*
 * Connects ContractPaymentHistoryActivity's seven annotated fields to views found under a root
 * view and clears them in unbind. No click listeners are attached here; the activity sets its own
 * back handler.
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

public class ContractPaymentHistoryActivity_ViewBinding implements Unbinder {
  private ContractPaymentHistoryActivity target;

  @UiThread
  public ContractPaymentHistoryActivity_ViewBinding(ContractPaymentHistoryActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractPaymentHistoryActivity_ViewBinding(ContractPaymentHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the requested class, so a layout
    // mismatch fails at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvPayedMoney = Utils.findRequiredViewAsType(source, R.id.tv_payed_money, "field 'tvPayedMoney'", TextView.class);
    target.tvObligation = Utils.findRequiredViewAsType(source, R.id.tv_obligations, "field 'tvObligation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPaymentHistoryActivity target = this.target;
    // Binding can be undone only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvPayedMoney = null;
    target.tvObligation = null;
  }
}

/*
 * Connects a received-contract row's ViewHolder to its views. Six TextViews and a divider view are
 * looked up by id into the holder. Three action containers are both stored as LinearLayout fields
 * and given click listeners. The view found by R.id.item also gets a click listener but no holder
 * field. Every listener forwards to the holder's onClick with the tapped view. unbind clears the
 * holder fields and all four listeners, and it can be called only once.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ReceivedContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it at its start to reject a second call.
   */
  private ReceivedContractsAdapter.ViewHolder target;

  private View llRejectView;

  private View llPaymentHistoryView;

  private View llPayView;

  /**
   * This binder's own reference to the R.id.item view, kept only so that unbind can remove its
   * listener.
   */
  private View itemView;

  @UiThread
  public ReceivedContractsAdapter$ViewHolder_ViewBinding(
      final ReceivedContractsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayedMoney = Utils.findRequiredViewAsType(source, R.id.tv_payed_money, "field 'tvPayedMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvObligations = Utils.findRequiredViewAsType(source, R.id.tv_obligations, "field 'tvObligations'", TextView.class);
    // The divider is bound as a plain View, so no type check is made on it.
    target.vBoundary = Utils.findRequiredView(source, R.id.boundary, "field 'vBoundary'");
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a LinearLayout and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.ll_reject, "field 'llReject' and method 'onClick'");
    target.llReject = Utils.castView(view, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    llRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_history, "field 'llPaymentHistory' and method 'onClick'");
    target.llPaymentHistory = Utils.castView(view, R.id.ll_payment_history, "field 'llPaymentHistory'", LinearLayout.class);
    llPaymentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap on the row body reaches the same onClick as the three action buttons, so the item
    // listener must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.item, "method 'onClick'");
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The order is: claim the target, clear the holder's fields, then detach the listeners. Each
    // view reference is nulled only after its listener has been removed.
    ReceivedContractsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvPayedMoney = null;
    target.tvTime = null;
    target.tvObligations = null;
    target.vBoundary = null;
    target.llReject = null;
    target.llPaymentHistory = null;
    target.llPay = null;

    llRejectView.setOnClickListener(null);
    llRejectView = null;
    llPaymentHistoryView.setOnClickListener(null);
    llPaymentHistoryView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}

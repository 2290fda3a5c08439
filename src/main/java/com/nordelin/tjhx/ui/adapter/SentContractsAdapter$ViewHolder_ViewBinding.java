/*
 * Binds SentContractsAdapter.ViewHolder fields to views in its item layout and routes taps on
 * three views to the holder's onClick. The constructor looks up each required view, failing when
 * one is missing or of the wrong type. It wraps each click handler in ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. The three clickable views are
 * kept in this object's own fields so unbind can reach them, including the item view, which has no
 * holder field. unbind clears the holder's fields and detaches those listeners.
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

public class SentContractsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SentContractsAdapter.ViewHolder target;

  private View llCancelView;

  private View llPaymentHistoryView;

  /**
   * The view with id R.id.item, kept only so unbind can remove its click handler.
   */
  private View itemView;

  @UiThread
  public SentContractsAdapter$ViewHolder_ViewBinding(final SentContractsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayedMoney = Utils.findRequiredViewAsType(source, R.id.tv_payed_money, "field 'tvPayedMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvObligations = Utils.findRequiredViewAsType(source, R.id.tv_obligations, "field 'tvObligations'", TextView.class);
    // Found once, cast for the holder field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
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
    // No holder field here, only the click method.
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
    SentContractsAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvPayedMoney = null;
    target.tvTime = null;
    target.tvObligations = null;
    target.llCancel = null;
    target.llPaymentHistory = null;

    // Removing the handlers stops these views from keeping a reference to the holder after unbind.
    llCancelView.setOnClickListener(null);
    llCancelView = null;
    llPaymentHistoryView.setOnClickListener(null);
    llPaymentHistoryView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}

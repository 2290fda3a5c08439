/*
 * Binds the balance text view of AdWalletActivity and five click sources. Each click source gets a
 * debouncing listener that forwards to the activity's shared onClick. Each clickable view is held
 * so unbind can remove its listener. unbind also clears tvBalance and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private AdWalletActivity target;

  /**
   * Click views are kept only so their listeners can be detached in unbind.
   */
  private View btnBackView;

  private View tvRechargeView;

  private View llExpenseRecordView;

  private View llAdOrdersView;

  private View llAdCouponExchangeView;

  @UiThread
  public AdWalletActivity_ViewBinding(AdWalletActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdWalletActivity_ViewBinding(final AdWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_balance is missing or is not a TextView; the quoted text names the field in
    // that error.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // All five click sources use the same forwarding listener, and onClick tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expense_record, "method 'onClick'");
    llExpenseRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad_orders, "method 'onClick'");
    llAdOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad_coupon_exchange, "method 'onClick'");
    llAdCouponExchangeView = view;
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
    AdWalletActivity target = this.target;
    // Blocks a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Each listener is removed and its reference dropped, so the views no longer point back to the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llExpenseRecordView.setOnClickListener(null);
    llExpenseRecordView = null;
    llAdOrdersView.setOnClickListener(null);
    llAdOrdersView = null;
    llAdCouponExchangeView.setOnClickListener(null);
    llAdCouponExchangeView = null;
  }
}

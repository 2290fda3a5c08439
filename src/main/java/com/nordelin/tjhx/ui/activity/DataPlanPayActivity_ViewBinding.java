/*
 * Binds DataPlanPayActivity's six view fields and sends clicks on the protocol, pay and back views
 * to its onClick method. unbind releases all of them. The one-argument constructor roots lookups
 * at the window's decor view. A missing or mistyped id fails at once with the field or method
 * named.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class DataPlanPayActivity_ViewBinding implements Unbinder {
  private DataPlanPayActivity target;

  private View protocolView;

  private View payView;

  private View backView;

  @UiThread
  public DataPlanPayActivity_ViewBinding(DataPlanPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanPayActivity_ViewBinding(final DataPlanPayActivity target, View source) {
    this.target = target;

    target.tvPackageDuration = Utils.findRequiredViewAsType(source, R.id.tv_package_duration, "field 'tvPackageDuration'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    View view;
    // One lookup serves both the field and the click listener; castView then checks the view's
    // type for the field.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    protocolView = view;
    // The debouncing listener drops a rapid repeat tap, on top of the activity's own
    // isInvalidClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'tvCostTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    // The same view gets the agreement checkbox's enable toggling in the activity.
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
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
    DataPlanPayActivity target = this.target;
    // A second unbind fails loudly instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPackageDuration = null;
    target.tvCost = null;
    target.cbAgreement = null;
    // Every bound field is cleared, including the two that also carry listeners.
    target.tvProtocol = null;
    target.tvCostTotal = null;
    target.tvPay = null;

    // Listeners refer to the target, so they are detached before the views are dropped.
    protocolView.setOnClickListener(null);
    protocolView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

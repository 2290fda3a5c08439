/*
 * Binds the fourteen TextViews of IncomeDetailGoodsSaleActivity's layout into its fields and wires
 * btn_back, through a debounced listener, to the activity's onClick. Construction fails at once if
 * any id is missing or not a TextView; unbind undoes both steps once and rejects a repeat.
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

public class IncomeDetailGoodsSaleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null as already cleared.
   */
  private IncomeDetailGoodsSaleActivity target;

  /**
   * The only clickable view; its reference is kept solely so unbind can take the listener off.
   */
  private View btnBackView;

  @UiThread
  public IncomeDetailGoodsSaleActivity_ViewBinding(IncomeDetailGoodsSaleActivity target) {
    // Searches the decor view, so the activity's content must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailGoodsSaleActivity_ViewBinding(final IncomeDetailGoodsSaleActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message, telling which field lost its
    // view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSkuAttrs = Utils.findRequiredViewAsType(source, R.id.tv_sku_attrs, "field 'tvSkuAttrs'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTelNumber = Utils.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'tvTelNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCustomerNotes = Utils.findRequiredViewAsType(source, R.id.tv_customer_notes, "field 'tvCustomerNotes'", TextView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tv_commission_rate, "field 'tvCommissionRate'", TextView.class);
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tvReturnAmount'", TextView.class);
    target.tvReturnFormula = Utils.findRequiredViewAsType(source, R.id.tv_return_formula, "field 'tvReturnFormula'", TextView.class);
    // Found as a plain View because only a listener is attached; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores a tap that lands while a previous click is still pending, so
    // a double tap does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailGoodsSaleActivity target = this.target;
    // Rejects a second unbind before any reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSkuAttrs = null;
    target.tvActualPayment = null;
    target.tvFreight = null;
    target.tvStatus = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvUserName = null;
    target.tvTelNumber = null;
    target.tvAddress = null;
    target.tvCustomerNotes = null;
    target.tvCommissionRate = null;
    target.tvReturnAmount = null;
    target.tvReturnFormula = null;

    // Removing the listener drops the activity reference the button held through it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

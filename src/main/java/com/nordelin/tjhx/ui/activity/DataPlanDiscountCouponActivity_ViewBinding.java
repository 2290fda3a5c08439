/*
 * Binds DataPlanDiscountCouponActivity's annotated fields to views in its layout and sends clicks
 * on three views to its single onClick method. unbind undoes all of this. The one-argument
 * constructor uses the window's decor view as the root. Each lookup fails at once if an id is
 * missing or has the wrong type, and the error names the field or method. The clicked views are
 * kept only so unbind can detach their listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class DataPlanDiscountCouponActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already cleared.
   */
  private DataPlanDiscountCouponActivity target;

  private View backView;

  private View confirmView;

  private View generateView;

  @UiThread
  public DataPlanDiscountCouponActivity_ViewBinding(DataPlanDiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanDiscountCouponActivity_ViewBinding(final DataPlanDiscountCouponActivity target,
      View source) {
    this.target = target;

    target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llGenerateCoupon = Utils.findRequiredViewAsType(source, R.id.ll_generate_coupon, "field 'llGenerateCoupon'", LinearLayout.class);
    target.etGenerateDiscounts = Utils.findRequiredViewAsType(source, R.id.et_generate_discounts, "field 'etGenerateDiscounts'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a rapid repeat tap, so onClick does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate, "method 'onClick'");
    generateView = view;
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
    DataPlanDiscountCouponActivity target = this.target;
    // A second unbind fails loudly instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.etCouponNum = null;
    target.tvTitle = null;
    target.tvTips = null;
    target.llGenerateCoupon = null;
    target.etGenerateDiscounts = null;

    // Listeners refer to the target, so they are detached before the view references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    generateView.setOnClickListener(null);
    generateView = null;
  }
}

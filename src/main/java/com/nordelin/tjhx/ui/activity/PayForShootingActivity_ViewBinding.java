/*
 * Connects PayForShootingActivity's layout to its fields and click handler. The constructor finds
 * each required view under the given root and assigns it. Four views (pay, both coupon views and
 * back) forward clicks to the activity's onClick. Those four views are kept in fields so that
 * unbind can detach their listeners after nulling the activity fields. Unbinding is allowed once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PayForShootingActivity_ViewBinding implements Unbinder {
  private PayForShootingActivity target;

  /**
   * Views with click listeners are held here, separately from the activity fields, because unbind
   * must still reach them after nulling those fields.
   */
  private View tvPayView;

  private View tvCostDiscountTipsView;

  private View tvCostDiscountValueView;

  private View btnBackView;

  @UiThread
  public PayForShootingActivity_ViewBinding(PayForShootingActivity target) {
    // The decor view is the search root, so every bound id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForShootingActivity_ViewBinding(final PayForShootingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'rgPayMode'", RadioGroup.class);
    target.rbOfflinePay = Utils.findRequiredViewAsType(source, R.id.rb_offline_pay, "field 'rbOfflinePay'", RadioButton.class);
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
    // Looked up once and then cast, so the same view serves as both the tvPay field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCostContainer = Utils.findRequiredViewAsType(source, R.id.ll_cost_container, "field 'llCostContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cost_discount_tips, "field 'tvCostDiscountTips' and method 'onClick'");
    target.tvCostDiscountTips = Utils.castView(view, R.id.tv_cost_discount_tips, "field 'tvCostDiscountTips'", TextView.class);
    tvCostDiscountTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_discount_value, "field 'tvCostDiscountValue' and method 'onClick'");
    target.tvCostDiscountValue = Utils.castView(view, R.id.tv_cost_discount_value, "field 'tvCostDiscountValue'", TextView.class);
    tvCostDiscountValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity, so it is only found and given the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    PayForShootingActivity target = this.target;
    // Calling unbind twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvSymbol = null;
    target.rgPayMode = null;
    target.rbOfflinePay = null;
    target.rbWechatPay = null;
    target.tvPay = null;
    target.llCostContainer = null;
    target.tvCostDiscountTips = null;
    target.tvCostDiscountValue = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the click callbacks.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCostDiscountTipsView.setOnClickListener(null);
    tvCostDiscountTipsView = null;
    tvCostDiscountValueView.setOnClickListener(null);
    tvCostDiscountValueView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

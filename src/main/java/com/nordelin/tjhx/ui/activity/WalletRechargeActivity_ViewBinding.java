/*
 * Binds WalletRechargeActivity's six view fields from its layout with ButterKnife and routes
 * clicks on the back, pay and consumption-help views to the activity's onClick. unbind clears the
 * fields and detaches the three listeners. Because it also clears the target, a second unbind
 * throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so it is also the check for an already-cleared binding.
   */
  private WalletRechargeActivity target;

  private View btnBackView;
  private View tvPayView;
  private View tvConsumptionHelpView;

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    // Looks up views under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeActivity_ViewBinding(final WalletRechargeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, naming the field from
    // the quoted text.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.gvPackages = Utils.findRequiredViewAsType(source, R.id.gv_packages, "field 'gvPackages'", GridView.class);
    target.rgPayMode = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'rgPayMode'", RadioGroup.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Clicks are debounced, then handed to onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consumption_help, "method 'onClick'");
    tvConsumptionHelpView = view;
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
    WalletRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above.
    this.target = null;

    target.tvBalance = null;
    target.tvTotal = null;
    target.gvPackages = null;
    target.rgPayMode = null;
    target.rbAlipay = null;
    target.rbWechatPay = null;

    // Removing the listeners releases their reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvConsumptionHelpView.setOnClickListener(null);
    tvConsumptionHelpView = null;
  }
}

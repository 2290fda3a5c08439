/*
 * Connects MyWalletActivity to its layout: the balance text becomes the tvBalance field, and the
 * back button, recharge button and consumption-records row each pass clicks to the activity's
 * onClick, which switches on the view id. All lookups are required, so a missing id throws during
 * construction; unbind() reverses everything once and throws if repeated.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * These three views are held only so unbind() can detach their listeners, which capture the
   * activity.
   */
  private View btnBackView;

  private View tvRechargeView;

  private View llConsumptionRecordsView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_consumption_records, "method 'onClick'");
    llConsumptionRecordsView = view;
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Listeners are removed before the references are dropped, releasing the closures that point
    // at the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llConsumptionRecordsView.setOnClickListener(null);
    llConsumptionRecordsView = null;
  }
}

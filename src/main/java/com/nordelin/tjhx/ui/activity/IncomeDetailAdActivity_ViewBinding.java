/*
 * Binds the eight TextViews of IncomeDetailAdActivity's layout into its fields and attaches a
 * debounced click listener to btn_back that calls the activity's no-argument onClick. unbind nulls
 * those fields, detaches the listener and rejects a second call.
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

public class IncomeDetailAdActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; serves as the already-cleared marker.
   */
  private IncomeDetailAdActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the back button.
   */
  private View btnBackView;

  @UiThread
  public IncomeDetailAdActivity_ViewBinding(IncomeDetailAdActivity target) {
    // Looks up views under the window's decor view; run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailAdActivity_ViewBinding(final IncomeDetailAdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // TextView.
    target.tvWorksName = Utils.findRequiredViewAsType(source, R.id.tv_works_name, "field 'tvWorksName'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvAdvertisingTime = Utils.findRequiredViewAsType(source, R.id.tv_advertising_time, "field 'tvAdvertisingTime'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_desc, "field 'tvIncomeDesc'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorksName = null;
    target.tvRegion = null;
    target.tvAdvertisingTime = null;
    target.tvBuyerName = null;
    target.tvIncome = null;
    target.tvIncomeDesc = null;
    target.tvTradeNo = null;
    target.tvTime = null;

    // The listener captures target, so it is removed to stop the button from holding the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

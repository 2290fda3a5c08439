/*
 * Connects DataPlanActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by ID, throwing if a required one is missing, and assigns the
 * fields. It routes six clickable views to the activity's onClick through debouncing listeners.
 * References to those clickable views are kept so unbind can detach their listeners; unbind also
 * nulls every bound field and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class DataPlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as released.
   */
  private DataPlanActivity target;

  /**
   * Held only so unbind can remove the listener from each clickable view.
   */
  private View tvPayView;
  private View btnBackView;
  private View llDiscountsView;
  private View tvZoneDescView;
  private View tvAreaTitleView;
  private View ivTipsView;

  @UiThread
  public DataPlanActivity_ViewBinding(DataPlanActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanActivity_ViewBinding(final DataPlanActivity target, View source) {
    this.target = target;

    View view;
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.ll_panel, "field 'llPanel'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tvStateDesc'", TextView.class);
    target.gvDuration = Utils.findRequiredViewAsType(source, R.id.gv_duration, "field 'gvDuration'", GridView.class);
    target.gvMode = Utils.findRequiredViewAsType(source, R.id.gv_mode, "field 'gvMode'", GridView.class);
    target.gvPayMode = Utils.findRequiredViewAsType(source, R.id.gv_pay_mode, "field 'gvPayMode'", GridView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llarea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llarea'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountDesc'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llActionPay = Utils.findRequiredViewAsType(source, R.id.ll_action_pay, "field 'llActionPay'", LinearLayout.class);
    target.tvCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_total, "field 'tvCostTotal'", TextView.class);
    // tv_pay is both a bound field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discounts, "method 'onClick'");
    llDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zone_desc, "method 'onClick'");
    tvZoneDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area_title, "method 'onClick'");
    tvAreaTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onClick'");
    ivTipsView = view;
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
    DataPlanActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, activity code that touches these fields sees null views.
    target.llPanel = null;
    target.tvEndTime = null;
    target.tvStateDesc = null;
    target.gvDuration = null;
    target.gvMode = null;
    target.gvPayMode = null;
    target.llInput = null;
    target.llarea = null;
    target.tvArea = null;
    target.tvDiscountDesc = null;
    target.tvTips = null;
    target.llActionPay = null;
    target.tvCostTotal = null;
    target.tvPay = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llDiscountsView.setOnClickListener(null);
    llDiscountsView = null;
    tvZoneDescView.setOnClickListener(null);
    tvZoneDescView = null;
    tvAreaTitleView.setOnClickListener(null);
    tvAreaTitleView = null;
    ivTipsView.setOnClickListener(null);
    ivTipsView = null;
  }
}

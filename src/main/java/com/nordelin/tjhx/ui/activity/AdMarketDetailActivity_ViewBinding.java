/*
 * Connects AdMarketDetailActivity to its layout. The constructor looks up each required view in
 * the given root, stores it in the activity's fields, and gives the back button, date row and pay
 * button click listeners that forward to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. unbind reverses all of this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdMarketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check at the top of unbind relies on this.
   */
  private AdMarketDetailActivity target;

  /**
   * These three views are kept only so that unbind can detach their click listeners.
   */
  private View view7f0a00ed;

  private View view7f0a0560;

  private View view7f0a09ae;

  @UiThread
  public AdMarketDetailActivity_ViewBinding(AdMarketDetailActivity target) {
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public AdMarketDetailActivity_ViewBinding(final AdMarketDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name if the view is missing or has another
    // type, so a layout mismatch fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
    target.mLocationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.locations_recyclerview, "field 'mLocationsRecyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.et_period, "field 'etPeriod'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the activity's
    // onClick adds its own isInvalidClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    view7f0a0560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view7f0a09ae = view;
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
    AdMarketDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTagsRecyclerView = null;
    target.mLocationsRecyclerView = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.etPeriod = null;
    target.tvTips = null;
    target.tvTotalCost = null;

    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0560.setOnClickListener(null);
    view7f0a0560 = null;
    view7f0a09ae.setOnClickListener(null);
    view7f0a09ae = null;
  }
}

/*
 * Binds AdOrderPlaceMarketDetailActivity's annotated fields and click handler to views under a
 * given root. The constructor looks up each view by id, stores it into the activity, and routes
 * the back, date and pay views to the activity's onClick through debouncing listeners. unbind
 * undoes this: it clears the activity's view fields and detaches the three listeners, and only the
 * first call succeeds.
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

public class AdOrderPlaceMarketDetailActivity_ViewBinding implements Unbinder {
  private AdOrderPlaceMarketDetailActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View btnBack;

  private View llTime;

  private View tvPay;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public AdOrderPlaceMarketDetailActivity_ViewBinding(AdOrderPlaceMarketDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdOrderPlaceMarketDetailActivity_ViewBinding(final AdOrderPlaceMarketDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
    // layout or has the wrong view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
    target.mLocationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.locations_recyclerview, "field 'mLocationsRecyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.et_period, "field 'etPeriod'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
    llTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPay = view;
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
    AdOrderPlaceMarketDetailActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws IllegalStateException
    // instead of touching cleared fields.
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

    btnBack.setOnClickListener(null);
    btnBack = null;
    llTime.setOnClickListener(null);
    llTime = null;
    tvPay.setOnClickListener(null);
    tvPay = null;
  }
}

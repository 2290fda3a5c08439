/*
 * Wires the views of HSSecondHandActivity's layout into the activity's fields and routes clicks on
 * seven of them into its single onClick(View), which tells them apart by the clicked view. The
 * constructor looks each view up by id under one root view, assigns it to a package-visible field
 * on the activity and, for clickable views, keeps its own reference; unbind reverses this.
 * Construct it only after the layout is inflated, and call unbind once, after which the activity's
 * view fields read null.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HSSecondHandActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here is how unbind knows it has
   * already run.
   */
  private HSSecondHandActivity target;

  /**
   * This and the other private View fields exist only so unbind can detach the click listeners,
   * including those on views the activity holds no field for.
   */
  private View tvDistanceView;

  private View tvPriceView;

  private View tvHouseTypeView;

  private View tvMoreView;

  private View btnBackView;

  private View llLocationSwitchView;

  private View tvMapView;

  @UiThread
  public HSSecondHandActivity_ViewBinding(HSSecondHandActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's content; call after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HSSecondHandActivity_ViewBinding(final HSSecondHandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error, so a layout change fails here at bind
    // time rather than later as a null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // and its flag is shared across these listeners, so a quick tap on a second view is dropped
    // too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    tvHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.tvHouseCount = Utils.findRequiredViewAsType(source, R.id.tv_house_count, "field 'tvHouseCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llResultOverview = Utils.findRequiredViewAsType(source, R.id.ll_result_overview, "field 'llResultOverview'", LinearLayout.class);
    // Click-only views: no activity field is assigned, so the private reference is the only one
    // kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    llLocationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map, "method 'onClick'");
    tvMapView = view;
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
    HSSecondHandActivity target = this.target;
    // A second unbind call fails fast instead of touching the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvPrice = null;
    target.tvHouseType = null;
    target.tvMore = null;
    target.boundaryFilter = null;
    target.tvHouseCount = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llResultOverview = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the activity
    // reachable through that view.
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llLocationSwitchView.setOnClickListener(null);
    llLocationSwitchView = null;
    tvMapView.setOnClickListener(null);
    tvMapView = null;
  }
}

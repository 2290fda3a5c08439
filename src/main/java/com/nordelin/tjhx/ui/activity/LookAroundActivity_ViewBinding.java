/*
 * Binds LookAroundActivity's list, refresh, empty-state, Wi-Fi, filter, distance and address views
 * into its fields and routes clicks on four views (filter, distance, back and location switch) to
 * its onClick(View), which tells them apart by the clicked view. The constructor must run after
 * the content view exists; unbind nulls the fields, detaches the four listeners and throws if
 * called again.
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

public class LookAroundActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private LookAroundActivity target;

  /**
   * This and the three View fields below are held only to remove listeners in unbind.
   */
  private View tvFilterView;

  private View tvDistanceView;

  private View btnBackView;

  private View llLocationSwitchView;

  @UiThread
  public LookAroundActivity_ViewBinding(LookAroundActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAroundActivity_ViewBinding(final LookAroundActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or has the wrong
    // class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    // Found once as View, then cast to TextView for the field, so the field and the listener share
    // one instance.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // Debounced: a tap arriving while another click is still pending is ignored, and the flag is
    // shared with the other listeners here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A divider bound as a plain View, with no class check.
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // No activity field: these views only need a click listener.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAroundActivity target = this.target;
    // A second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llWifi = null;
    target.rlEmpty = null;
    target.tvFilter = null;
    target.boundaryFilter = null;
    target.tvWifi = null;
    target.tvDistance = null;
    target.tvAddress = null;

    // Each listener captures target; taking it off stops the views from holding the activity.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llLocationSwitchView.setOnClickListener(null);
    llLocationSwitchView = null;
  }
}

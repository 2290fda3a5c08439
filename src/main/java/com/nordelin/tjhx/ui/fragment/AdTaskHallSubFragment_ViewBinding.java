/*
 * Binds the fragment's views from the inflated layout to its fields and routes taps on the
 * distance and current-location views to its onClick. The constructor looks up each required view
 * by id and casts it to the field type, and unbind clears those fields and removes the two click
 * listeners.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AdTaskHallSubFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as cleared.
   */
  private AdTaskHallSubFragment target;

  /**
   * The two views with click listeners are kept so unbind can remove the listeners.
   */
  private View tvDistanceView;
  private View tvCurrentLocationView;

  @UiThread
  public AdTaskHallSubFragment_ViewBinding(AdTaskHallSubFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    // Ignores a click that arrives before the previous click's posted reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_location, "field 'tvCurrentLocation' and method 'onClick'");
    target.tvCurrentLocation = Utils.castView(view, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    tvCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTaskHallSubFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.tvDistance = null;
    target.tvCurrentLocation = null;

    // Removing the listeners drops their references to the fragment.
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvCurrentLocationView.setOnClickListener(null);
    tvCurrentLocationView = null;
  }
}

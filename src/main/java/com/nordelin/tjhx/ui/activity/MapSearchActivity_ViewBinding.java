/*
 * Connects MapSearchActivity's bound fields and its onClick handler to the views in its window.
 * Each required view is looked up by id and cast to its type, and four of them get a debouncing
 * listener that forwards the click to target.onClick. unbind reverses this only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.amap.api.maps.MapView;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  private View tvFilterClickView;

  private View tvSearchClickView;

  private View btnBackClickView;

  private View llLocationSwitchClickView;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // tv_filter and tv_search are both stored in fields and clickable, so each one also keeps its
    // view reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // btn_back and ll_location_switch only receive clicks and are not stored in fields on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    llLocationSwitchClickView = view;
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
    MapSearchActivity target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.tvSearch = null;
    target.btnSearchDelete = null;
    target.boundaryFilter = null;
    target.tvAddress = null;
    target.mMapView = null;

    // Removing the listeners ensures that later clicks no longer reach the released activity.
    tvFilterClickView.setOnClickListener(null);
    tvFilterClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    llLocationSwitchClickView.setOnClickListener(null);
    llLocationSwitchClickView = null;
  }
}

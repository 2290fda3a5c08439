/*
 * Binds HomeNearbyFragment's annotated view fields to the inflated layout by id, and clears them
 * again when unbound.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HomeNearbyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private HomeNearbyFragment target;

  @UiThread
  public HomeNearbyFragment_ViewBinding(HomeNearbyFragment target, View source) {
    this.target = target;

    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'rlSearch'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.rlLocationIsDisabel = Utils.findRequiredViewAsType(source, R.id.rl_location_is_disable, "field 'rlLocationIsDisabel'", RelativeLayout.class);
    target.tvOpenLocation = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpenLocation'", TextView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNearbyFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the fragment's references to these views.
    target.rlSearch = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.classicheader = null;
    target.rlLocationIsDisabel = null;
    target.tvOpenLocation = null;
    target.tvCurrentLocation = null;
    target.tvSwitch = null;
  }
}

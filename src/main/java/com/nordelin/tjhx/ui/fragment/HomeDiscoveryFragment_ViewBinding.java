/*
 * Connects each view field of the fragment to its view in an inflated layout, and clears those
 * fields again. The constructor looks up every id in source with the expected type and fails if a
 * view is missing. unbind nulls each field and the stored target, so each binding can be cleared
 * only once.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HomeDiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null means the bindings are already cleared.
   */
  private HomeDiscoveryFragment target;

  @UiThread
  public HomeDiscoveryFragment_ViewBinding(HomeDiscoveryFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type. The quoted field name appears in
    // that error message.
    target.mTagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerview'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_keyword, "field 'rlSearch'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscoveryFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the old hierarchy.
    target.mTagsRecyclerview = null;
    target.rlSearch = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.classicheader = null;
  }
}

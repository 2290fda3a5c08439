/*
 * Wires the home fragment to its layout. The constructor finds each required view by id in the
 * root view, stores most of them on the fragment, and gives four of them debounced click listeners
 * that all forward to the fragment's single onClick. unbind reverses this and may run only once
 * per binding.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four views with click listeners are kept here so unbind can detach them. Only tv_distance
   * is also exposed as a fragment field.
   */
  private View tvDistanceView;

  private View llLocationSwitchView;

  private View ivMapSearchView;

  private View llSearchKeywordView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    target.vpCategories = Utils.findRequiredViewAsType(source, R.id.vp_categories, "field 'vpCategories'", ViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tv_distance is both a field and a click target. It is fetched once as a plain View, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicks
    // after the current one, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three ids only trigger onClick and need no field, so the fragment must tell
    // them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_location_switch, "method 'onClick'");
    llLocationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_search, "method 'onClick'");
    ivMapSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_keyword, "method 'onClick'");
    llSearchKeywordView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.classicheader = null;
    target.collapsingToolbarLayout = null;
    target.llNavigator = null;
    target.vpCategories = null;
    target.viewPager = null;
    target.sliderTabTop = null;
    target.refreshLayout = null;
    target.tvAddress = null;
    target.tvDistance = null;

    // The listeners are removed because they still reach the fragment through the captured target.
    // If they stayed, views that outlive the binding would keep the fragment reachable.
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    llLocationSwitchView.setOnClickListener(null);
    llLocationSwitchView = null;
    ivMapSearchView.setOnClickListener(null);
    ivMapSearchView = null;
    llSearchKeywordView.setOnClickListener(null);
    llSearchKeywordView = null;
  }
}

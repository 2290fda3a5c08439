/*
 * Binds PanoramaEarthMapFragment's map, tab, search and label views, and routes taps on five views
 * to the fragment's onClick. Each clickable view is kept in its own field so unbind can detach its
 * listener. The listeners are DebouncingOnClickListener, which ignores a tap that follows another
 * one too closely.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.CarouselTextView;
import com.amap.api.maps.MapView;

public class PanoramaEarthMapFragment_ViewBinding implements Unbinder {
  private PanoramaEarthMapFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View standardClickView;

  private View satelliteClickView;

  private View cancelSearchClickView;

  private View searchClickView;

  private View searchProjectClickView;

  @UiThread
  public PanoramaEarthMapFragment_ViewBinding(final PanoramaEarthMapFragment target,
      View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // Reused for each clickable view: it is found by id, cast to its field type, stored, and then
    // given a listener. That listener passes the tapped view to target.onClick, which can tell the
    // five views apart by id.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'tvStandard' and method 'onClick'");
    target.tvStandard = Utils.castView(view, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    standardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_satellite, "field 'tvSatellite' and method 'onClick'");
    target.tvSatellite = Utils.castView(view, R.id.tv_satellite, "field 'tvSatellite'", TextView.class);
    satelliteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carouselTextView = Utils.findRequiredViewAsType(source, R.id.carousel_text_view, "field 'carouselTextView'", CarouselTextView.class);
    target.tvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onClick'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    cancelSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click listener and no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_search_project, "method 'onClick'");
    searchProjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches each listener and drops the view reference,
   * so the views no longer reach the fragment. A second call throws because target is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PanoramaEarthMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.llTab = null;
    target.tvStandard = null;
    target.tvSatellite = null;
    target.carouselTextView = null;
    target.tvSearchKeyword = null;
    target.tvCancelSearch = null;
    target.llSearch = null;

    standardClickView.setOnClickListener(null);
    standardClickView = null;
    satelliteClickView.setOnClickListener(null);
    satelliteClickView = null;
    cancelSearchClickView.setOnClickListener(null);
    cancelSearchClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    searchProjectClickView.setOnClickListener(null);
    searchProjectClickView = null;
  }
}

/*
 * Binds MapFindHouseActivity's map view, its price, house type and more filter labels, and a
 * filter boundary view to its fields. Clicks on the three labels and on the back button go to one
 * onClick. Each clickable label is looked up once and serves both as a typed field and as the
 * listener's host, and the raw view is also kept here so unbind can remove its listener. unbind
 * nulls every field it set and throws if run a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.nordelin.tjhx.R;

public class MapFindHouseActivity_ViewBinding implements Unbinder {
  private MapFindHouseActivity target;

  private View tvPriceView;

  private View tvHouseTypeView;

  private View tvMoreView;

  private View btnBackView;

  @UiThread
  public MapFindHouseActivity_ViewBinding(MapFindHouseActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapFindHouseActivity_ViewBinding(final MapFindHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // The error text names both the field and the method, so a missing tv_price reports every use
    // of it. castView then checks that the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts after a click, so a fast double tap reaches onClick once.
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
    // boundaryFilter is kept as a plain View and takes no clicks, so it needs no cast and no
    // listener.
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    MapFindHouseActivity target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvPrice = null;
    target.tvHouseType = null;
    target.tvMore = null;
    target.boundaryFilter = null;

    // Listeners are removed through the kept view references, since the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the views.
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvHouseTypeView.setOnClickListener(null);
    tvHouseTypeView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

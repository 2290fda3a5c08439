/*
 * Connects a HouseSearchRetActivity's view fields to views in its layout and sends clicks on seven
 * of those views to the activity's single onClick. The constructor looks up each view by id under
 * a root view and casts it to the field's type. For clickable views it also attaches a debouncing
 * listener and keeps the view in a private field. unbind later uses those kept views to detach the
 * listeners, then nulls every bound field; it may run only once per binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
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

public class HouseSearchRetActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HouseSearchRetActivity target;

  /**
   * Each *ClickView field holds a view that got a listener, so unbind can remove it. For the back
   * button and location switch these are the only references, because the activity has no field
   * for them.
   */
  private View tvDistanceClickView;

  private View tvHouseTypeClickView;

  private View tvPriceClickView;

  private View tvIndividualClickView;

  private View tvIsVRClickView;

  private View btnBackClickView;

  private View tvLocationSwitchClickView;

  @UiThread
  public HouseSearchRetActivity_ViewBinding(HouseSearchRetActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found. The content must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSearchRetActivity_ViewBinding(final HouseSearchRetActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // One lookup feeds both the field and the listener. The quoted text only names the binding in
    // the exception raised when the id is missing or the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceClickView = view;
    // The listener captures the activity, and all seven handlers pass the tapped view to the same
    // onClick, so onClick must tell them apart by id. The debouncing base ignores further taps on
    // any such view until a re-enable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house_type, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = Utils.castView(view, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    tvHouseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_individual, "field 'tvIndividual' and method 'onClick'");
    target.tvIndividual = Utils.castView(view, R.id.tv_individual, "field 'tvIndividual'", TextView.class);
    tvIndividualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_vr, "field 'tvIsVR' and method 'onClick'");
    // tvIsVR is cast to CheckedTextView, unlike the other filters, so the layout's view with this
    // id must be of that type.
    target.tvIsVR = Utils.castView(view, R.id.tv_is_vr, "field 'tvIsVR'", CheckedTextView.class);
    tvIsVRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields from here to llWifi get no listener; boundaryFilter is kept as a plain View, so no
    // type check happens.
    target.boundaryFilter = Utils.findRequiredView(source, R.id.boundary_filter, "field 'boundaryFilter'");
    target.llResultOverview = Utils.findRequiredViewAsType(source, R.id.ll_result_overview, "field 'llResultOverview'", LinearLayout.class);
    target.tvLandloadCount = Utils.findRequiredViewAsType(source, R.id.tv_landlord_count, "field 'tvLandloadCount'", TextView.class);
    target.tvHouseCount = Utils.findRequiredViewAsType(source, R.id.tv_house_count, "field 'tvHouseCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    // Bound for clicks only: the view is not stored on the activity, only in btnBackClickView.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_switch, "method 'onClick'");
    tvLocationSwitchClickView = view;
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
    HouseSearchRetActivity target = this.target;
    // A second call fails at once instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvDistance = null;
    target.tvHouseType = null;
    target.tvPrice = null;
    target.tvIndividual = null;
    target.tvIsVR = null;
    target.boundaryFilter = null;
    target.llResultOverview = null;
    target.tvLandloadCount = null;
    target.tvHouseCount = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener. These fields are not null here, because the constructor either set them all or
    // threw.
    tvDistanceClickView.setOnClickListener(null);
    tvDistanceClickView = null;
    tvHouseTypeClickView.setOnClickListener(null);
    tvHouseTypeClickView = null;
    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
    tvIndividualClickView.setOnClickListener(null);
    tvIndividualClickView = null;
    tvIsVRClickView.setOnClickListener(null);
    tvIsVRClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvLocationSwitchClickView.setOnClickListener(null);
    tvLocationSwitchClickView = null;
  }
}

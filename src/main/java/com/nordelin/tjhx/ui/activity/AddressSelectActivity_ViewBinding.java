/*
 * Binds the map view and the name and address text views of AddressSelectActivity, and connects
 * its back and confirm views to onClick. The clickable views are kept so unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view, so the content view
 * must be set first.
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

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  private View btnBackView;

  private View tvConfirmView;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    // The map view must be bound before the activity forwards onCreate to it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Back and confirm have no activity fields and are kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    AddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbind sets mMapView to null, so nothing after it can reach the map through the activity.
    target.mMapView = null;
    target.tvPoiName = null;
    target.tvAddress = null;

    // Removing the listeners stops the anonymous classes from holding on to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

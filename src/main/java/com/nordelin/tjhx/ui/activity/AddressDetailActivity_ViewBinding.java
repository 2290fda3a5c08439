/*
 * Binds the name, address and distance text views of AddressDetailActivity. It connects the back
 * and navigation views to its onClick, keeping those two views so unbind can detach their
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

import com.nordelin.tjhx.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  private View btnBackView;

  private View tvNavigationView;

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a type other than TextView throws here, when binding happens.
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Back and navigation have no fields in the activity; only this object holds them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navigation, "method 'onClick'");
    tvNavigationView = view;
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
    AddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiName = null;
    target.tvAddress = null;
    target.tvDistance = null;

    // Listeners are removed before the views are dropped, so the anonymous classes no longer reach
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
  }
}

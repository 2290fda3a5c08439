/*
 * Binds NavigationActivity's name and address text views into its fields and routes the back and
 * navigation buttons to its onClick. All lookups are required and throw on a missing or mistyped
 * view; unbind() nulls the fields and removes both listeners, and fails if called again.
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

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  private View btnBackView;

  private View tvNavigationView;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // The decor view is the search root, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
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
    // The debouncing listener lets one click through per main-loop pass, a limit shared across all
    // such listeners.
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
    NavigationActivity target = this.target;
    // target doubles as the bound flag; null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiName = null;
    target.tvAddress = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
  }
}

/*
 * Binds AdOrderPlaceSuccessActivity's back and home views to its onClick through debouncing
 * listeners, and keeps both views so unbind can detach them. There are no field bindings, so
 * unbind only clears the listeners and the target; calling it a second time throws
 * IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdOrderPlaceSuccessActivity_ViewBinding implements Unbinder {
  private AdOrderPlaceSuccessActivity target;

  private View btnBack;

  private View tvBackHome;

  /**
   * Roots the lookup at the window's decor view, so the layout must already be set.
   */
  @UiThread
  public AdOrderPlaceSuccessActivity_ViewBinding(AdOrderPlaceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdOrderPlaceSuccessActivity_ViewBinding(final AdOrderPlaceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted method name when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
    tvBackHome = view;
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
    AdOrderPlaceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    tvBackHome.setOnClickListener(null);
    tvBackHome = null;
  }
}

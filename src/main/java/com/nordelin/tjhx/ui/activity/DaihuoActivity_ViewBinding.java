/*
 * Attaches DaihuoActivity's back view to its onClick(View) handler through a debouncing listener,
 * and keeps that view so unbind() can detach it; no activity fields are set.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class DaihuoActivity_ViewBinding implements Unbinder {
  private DaihuoActivity target;

  private View btnBackView;

  @UiThread
  public DaihuoActivity_ViewBinding(DaihuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaihuoActivity_ViewBinding(final DaihuoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if btn_back is missing from the layout.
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
    // Calling unbind() twice throws, because target is cleared on the first call.
    DaihuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

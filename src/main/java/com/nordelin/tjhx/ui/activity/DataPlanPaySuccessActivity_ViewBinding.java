/*
 * Wires DataPlanPaySuccessActivity's back and view buttons to its onClick method through debounced
 * listeners, and binds no fields. The one-argument constructor roots lookups at the window's decor
 * view. unbind detaches both listeners, and a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class DataPlanPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private DataPlanPaySuccessActivity target;

  private View backView;

  private View viewView;

  @UiThread
  public DataPlanPaySuccessActivity_ViewBinding(DataPlanPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPlanPaySuccessActivity_ViewBinding(final DataPlanPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'onClick'");
    viewView = view;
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
    DataPlanPaySuccessActivity target = this.target;
    // A second unbind fails loudly instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners refer to the target, so they are detached before the view references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    viewView.setOnClickListener(null);
    viewView = null;
  }
}

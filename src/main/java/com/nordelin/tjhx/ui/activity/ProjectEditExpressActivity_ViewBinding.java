/*
 * Routes clicks on the back, mini program and QR code views of ProjectEditExpressActivity to its
 * onClick, which branches on the view id; no fields are bound. unbind, allowed only once, removes
 * the three listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditExpressActivity_ViewBinding implements Unbinder {
  private ProjectEditExpressActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener later.
   */
  private View view2131362029;

  private View view2131362998;

  private View view2131363070;

  @UiThread
  public ProjectEditExpressActivity_ViewBinding(ProjectEditExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditExpressActivity_ViewBinding(final ProjectEditExpressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131362029 = view;
    // The debouncing listener ignores quick repeat taps, so a single double tap cannot start an
    // editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mini_program, "method 'onClick'");
    view2131362998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onClick'");
    view2131363070 = view;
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
    ProjectEditExpressActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131362998.setOnClickListener(null);
    view2131362998 = null;
    view2131363070.setOnClickListener(null);
    view2131363070 = null;
  }
}

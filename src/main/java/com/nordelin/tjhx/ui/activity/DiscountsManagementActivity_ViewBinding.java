/*
 * Binds DiscountsManagementActivity's description field and its back and finish buttons to views
 * in a layout tree. The two-argument constructor uses required lookups by id and sends clicks from
 * both buttons to the activity's onClick, which branches on the view id. The one-argument form
 * searches from the window's decor view. unbind reverses every step and throws if called again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class DiscountsManagementActivity_ViewBinding implements Unbinder {
  private DiscountsManagementActivity target;

  /**
   * Back button, kept so unbind can clear its listener.
   */
  private View view7f0a00ed;

  /**
   * Finish button, kept so unbind can clear its listener.
   */
  private View view7f0a08cb;

  @UiThread
  public DiscountsManagementActivity_ViewBinding(DiscountsManagementActivity target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountsManagementActivity_ViewBinding(final DiscountsManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.etDiscountDesc = Utils.findRequiredViewAsType(source, R.id.et_discount_desc, "field 'etDiscountDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // Debounced, so a fast double tap does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view7f0a08cb = view;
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
    DiscountsManagementActivity target = this.target;
    // target is nulled by the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the field so the activity holds no view after unbinding.
    target.etDiscountDesc = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a08cb.setOnClickListener(null);
    view7f0a08cb = null;
  }
}

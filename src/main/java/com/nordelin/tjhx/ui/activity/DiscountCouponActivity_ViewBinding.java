/*
 * Binds DiscountCouponActivity's coupon field and its back and confirm buttons to views in a
 * layout tree, and undoes that binding. The one-argument constructor searches from the activity
 * window's decor view. The two-argument constructor uses required lookups by id and routes clicks
 * from both buttons into the activity's single onClick. unbind clears the field and both listeners
 * and may run only once.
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

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0a00ed;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view7f0a0866;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(final DiscountCouponActivity target, View source) {
    this.target = target;

    View view;
    target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0a0866 = view;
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
    DiscountCouponActivity target = this.target;
    // After the first call target is null, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view reference so it cannot keep using a view it no longer owns.
    target.etCouponNum = null;

    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
  }
}

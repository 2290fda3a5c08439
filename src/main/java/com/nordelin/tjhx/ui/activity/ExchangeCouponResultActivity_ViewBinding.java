/*
 * Binding class for the coupon result screen. The constructor finds the amount label and the
 * continue and back views, and it routes clicks on both views to target.onClick through debouncing
 * listeners. unbind nulls the label, removes both listeners and can be called only once.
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

public class ExchangeCouponResultActivity_ViewBinding implements Unbinder {
  private ExchangeCouponResultActivity target;

  private View viewTvBack;

  private View viewTvContinue;

  @UiThread
  public ExchangeCouponResultActivity_ViewBinding(ExchangeCouponResultActivity target) {
    // The decor view is used as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponResultActivity_ViewBinding(final ExchangeCouponResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if tv_amount is missing or is not a TextView.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
    viewTvContinue = view;
    // Debouncing keeps a quick double tap from calling setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding order does not matter here, because each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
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
    ExchangeCouponResultActivity target = this.target;
    // Once target has been cleared, a further unbind throws instead of reaching the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;

    // Listeners are removed so that the views no longer reference the activity.
    viewTvContinue.setOnClickListener(null);
    viewTvContinue = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

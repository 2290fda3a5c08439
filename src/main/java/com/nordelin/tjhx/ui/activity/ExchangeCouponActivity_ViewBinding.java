/*
 * Binding class for the coupon exchange screen. The constructor finds the code field and the back
 * and exchange views in the source view. Clicks on both views go to target.onClick through
 * debouncing listeners. unbind clears the field, removes the listeners and drops the references,
 * and it is allowed only once.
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

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
  private ExchangeCouponActivity target;

  private View viewBtnBack;

  private View viewTvExchange;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
    // Binds against the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
    this.target = target;

    View view;
    // The binding fails right away if the id is missing or the view is not an EditText.
    target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // Debouncing ignores a click that closely follows another, so a quick double tap on exchange
    // sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    viewTvExchange = view;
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
    ExchangeCouponActivity target = this.target;
    // The guard turns a repeated unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCouponNum = null;

    // Removing the listeners breaks the link from the views back to the activity that the
    // anonymous classes capture.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
  }
}

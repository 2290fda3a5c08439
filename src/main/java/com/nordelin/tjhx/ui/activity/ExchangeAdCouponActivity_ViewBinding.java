/*
 * Binding class for the ad-coupon exchange screen. The constructor finds the code field and the
 * back and exchange views inside a source view. It sends clicks on both views to target.onClick
 * through debouncing listeners. unbind undoes this, and it can run only once per binding.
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

public class ExchangeAdCouponActivity_ViewBinding implements Unbinder {
  private ExchangeAdCouponActivity target;

  private View viewBtnBack;

  private View viewTvExchange;

  @UiThread
  public ExchangeAdCouponActivity_ViewBinding(ExchangeAdCouponActivity target) {
    // Uses the window's decor view as the source, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeAdCouponActivity_ViewBinding(final ExchangeAdCouponActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view is not an EditText.
    target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // ButterKnife's debouncing listener drops a click that arrives in quick succession after
    // another one, so a fast double tap runs onClick only once.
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
    ExchangeAdCouponActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCouponNum = null;

    // Clears the listeners so that the views stop holding the anonymous classes, which capture the
    // activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
  }
}

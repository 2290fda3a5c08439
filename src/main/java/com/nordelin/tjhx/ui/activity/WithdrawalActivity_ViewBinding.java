/*
 * Connects WithdrawalActivity's two amount text views and three click sources, back, apply and
 * records, to the activity. Each click source is found by id under the root and given a debouncing
 * listener that forwards to the shared onClick. Each is also kept in its own field so unbind can
 * detach it. unbind nulls the activity's fields and these references and refuses to run twice.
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

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View btnBackView;

  private View tvApplyView;

  private View llRecordsView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Binding against the decor view requires the content view to be set already, otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvAccumulatedRevenue = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_revenue, "field 'tvAccumulatedRevenue'", TextView.class);
    target.tvHasWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_has_withdrawal, "field 'tvHasWithdrawal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The apply view is debounced here, and the activity also checks mBean before acting on the
    // click.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_records, "method 'onClick'");
    llRecordsView = view;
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
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tvAccumulatedRevenue = null;
    target.tvHasWithdrawal = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llRecordsView.setOnClickListener(null);
    llRecordsView = null;
  }
}

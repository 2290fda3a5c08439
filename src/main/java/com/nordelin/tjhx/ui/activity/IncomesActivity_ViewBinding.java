/*
 * Connects IncomesActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each id in a source view and stores the typed views in the activity's
 * fields. It also keeps its own reference to every clickable view and gives each one a debouncing
 * listener that forwards to the activity's onClick. unbind reverses this by clearing the
 * activity's fields and the listeners, and it may run only once per binding.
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
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.nordelin.tjhx.view.ViewPagerForScrollView;

public class IncomesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private IncomesActivity target;

  /**
   * Held only so that unbind can detach the listener; some clickable views, such as the back
   * button, have no field in the activity.
   */
  private View tvSignatureView;

  private View tvSignature2View;

  private View btnBackView;

  private View tvAccountView;

  private View tvWithdrawalView;

  private View llCanWithdrawalSoonView;

  @UiThread
  public IncomesActivity_ViewBinding(IncomesActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomesActivity_ViewBinding(final IncomesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout that drops one of these ids fails at bind time.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_incomes, "field 'viewPager'", ViewPagerForScrollView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.tvIncomeLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_last_month, "field 'tvIncomeLastMonth'", TextView.class);
    target.tvCanWithdrawalSoon = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_soon, "field 'tvCanWithdrawalSoon'", TextView.class);
    target.tvIncomeCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_current_month, "field 'tvIncomeCurrentMonth'", TextView.class);
    // The signature views are both fields and click targets, so each view is found once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    tvSignatureView = view;
    // Every listener forwards the clicked view to the single onClick, which switches on its id;
    // DebouncingOnClickListener ignores a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature2, "field 'tvSignature2' and method 'onClick'");
    target.tvSignature2 = Utils.castView(view, R.id.tv_signature2, "field 'tvSignature2'", TextView.class);
    tvSignature2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, account, withdrawal and upcoming-withdrawal views have no activity field, only a
    // listener, so just the local reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onClick'");
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onClick'");
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_can_withdrawal_soon, "method 'onClick'");
    llCanWithdrawalSoonView = view;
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
    IncomesActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the view tree; any use of them after
    // unbind sees null.
    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvIncomeTotal = null;
    target.tvIncomeLastMonth = null;
    target.tvCanWithdrawalSoon = null;
    target.tvIncomeCurrentMonth = null;
    target.tvSignature = null;
    target.tvSignature2 = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    tvSignature2View.setOnClickListener(null);
    tvSignature2View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    llCanWithdrawalSoonView.setOnClickListener(null);
    llCanWithdrawalSoonView = null;
  }
}

/*
 * Binds and clears the view fields of MyProfitSonFragment2. The constructor looks up each field's
 * view by id in the inflated root and assigns it with the field's type. unbind sets the same
 * fields to null and drops the target, so a second unbind fails. ButterKnife.bind in the
 * fragment's onCreateView creates this object, and onDestroyView calls unbind on it.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MyProfitSonFragment2_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private MyProfitSonFragment2 target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is missing from source or
   * the view is not of the requested class, naming the field in the message. A layout change that
   * drops or retypes one of these views therefore fails at bind time.
   */
  @UiThread
  public MyProfitSonFragment2_ViewBinding(MyProfitSonFragment2 target, View source) {
    this.target = target;

    target.tvSelfTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_paynum, "field 'tvSelfTbPaynum'", TextView.class);
    target.tvSelfTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_profit, "field 'tvSelfTbProfit'", TextView.class);
    target.llSelfTb = Utils.findRequiredViewAsType(source, R.id.ll_self_tb, "field 'llSelfTb'", LinearLayout.class);
    target.tvSelfPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_paynum, "field 'tvSelfPddPaynum'", TextView.class);
    target.tvSelfPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_profit, "field 'tvSelfPddProfit'", TextView.class);
    target.llSelfPdd = Utils.findRequiredViewAsType(source, R.id.ll_self_pdd, "field 'llSelfPdd'", LinearLayout.class);
    target.tvGroupTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_paynum, "field 'tvGroupTbPaynum'", TextView.class);
    target.tvGroupTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_profit, "field 'tvGroupTbProfit'", TextView.class);
    target.llGroupTb = Utils.findRequiredViewAsType(source, R.id.ll_group_tb, "field 'llGroupTb'", LinearLayout.class);
    target.tvGroupPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_paynum, "field 'tvGroupPddPaynum'", TextView.class);
    target.tvGroupPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_profit, "field 'tvGroupPddProfit'", TextView.class);
    target.llGroupPdd = Utils.findRequiredViewAsType(source, R.id.ll_group_pdd, "field 'llGroupPdd'", LinearLayout.class);
    target.tvProfitTitle = Utils.findRequiredViewAsType(source, R.id.tv_profit_title, "field 'tvProfitTitle'", TextView.class);
    target.tvThismonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_profit, "field 'tvThismonthProfit'", TextView.class);
    target.llThismonthProfit = Utils.findRequiredViewAsType(source, R.id.ll_thismonth_profit, "field 'llThismonthProfit'", LinearLayout.class);
    target.tvNextmonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_nextmonth_profit, "field 'tvNextmonthProfit'", TextView.class);
    target.llNextmonthProfit = Utils.findRequiredViewAsType(source, R.id.ll_nextmonth_profit, "field 'llNextmonthProfit'", LinearLayout.class);
    target.tvThismonthCommission = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_commission, "field 'tvThismonthCommission'", TextView.class);
    target.llThismonthCommission = Utils.findRequiredViewAsType(source, R.id.ll_thismonth_commission, "field 'llThismonthCommission'", LinearLayout.class);
    target.llMonthShow = Utils.findRequiredViewAsType(source, R.id.ll_month_show, "field 'llMonthShow'", LinearLayout.class);
    target.tvSelfJdPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_jd_paynum, "field 'tvSelfJdPaynum'", TextView.class);
    target.tvSelfJdProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_jd_profit, "field 'tvSelfJdProfit'", TextView.class);
    target.llSelfJd = Utils.findRequiredViewAsType(source, R.id.ll_self_jd, "field 'llSelfJd'", LinearLayout.class);
    target.tvGroupJdPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_jd_paynum, "field 'tvGroupJdPaynum'", TextView.class);
    target.tvGroupJdProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_jd_profit, "field 'tvGroupJdProfit'", TextView.class);
    target.llGroupJd = Utils.findRequiredViewAsType(source, R.id.ll_group_jd, "field 'llGroupJd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitSonFragment2 target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding object no longer
    // keeps the fragment reachable.
    this.target = null;

    // Nulls exactly the fields the constructor set, releasing the view hierarchy; the fragment
    // must not use them until it binds again.
    target.tvSelfTbPaynum = null;
    target.tvSelfTbProfit = null;
    target.llSelfTb = null;
    target.tvSelfPddPaynum = null;
    target.tvSelfPddProfit = null;
    target.llSelfPdd = null;
    target.tvGroupTbPaynum = null;
    target.tvGroupTbProfit = null;
    target.llGroupTb = null;
    target.tvGroupPddPaynum = null;
    target.tvGroupPddProfit = null;
    target.llGroupPdd = null;
    target.tvProfitTitle = null;
    target.tvThismonthProfit = null;
    target.llThismonthProfit = null;
    target.tvNextmonthProfit = null;
    target.llNextmonthProfit = null;
    target.tvThismonthCommission = null;
    target.llThismonthCommission = null;
    target.llMonthShow = null;
    target.tvSelfJdPaynum = null;
    target.tvSelfJdProfit = null;
    target.llSelfJd = null;
    target.tvGroupJdPaynum = null;
    target.tvGroupJdProfit = null;
    target.llGroupJd = null;
  }
}

/*
 * Connects a MyProfitFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each view by resource id inside the given root and stores it in the
 * matching fragment field, so the fragment can use those fields only once this object exists.
 * unbind reverses that: it nulls each field the constructor set, drops the held fragment, and may
 * run only once per binding. The fields cover a header, balance and withdraw texts, four period
 * tabs with underline views, per-source order and profit rows, monthly summary rows and a pager.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.ViewPagerForScrollView;

public class MyProfitFragment_ViewBinding implements Unbinder {
  /**
   * This is the binding's only link to the fragment, so clearing it in unbind stops the binding
   * from keeping the fragment reachable.
   */
  private MyProfitFragment target;

  /**
   * Must run on the UI thread, and source is the root searched for every id. Each lookup is
   * required: a layout that lacks one of these ids, or has a view of another class there, makes
   * the library throw with the quoted field description in its message. Fields assigned before
   * that failure stay set, so the fragment is left partly bound.
   */
  @UiThread
  public MyProfitFragment_ViewBinding(MyProfitFragment target, View source) {
    this.target = target;

    // The three header ids are searched in the same root as the rest, so any included header must
    // already be part of source's hierarchy.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRight'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_balance, "field 'tvBalance'", TextView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_tixian, "field 'tvTixian'", TextView.class);
    target.tvAllprofit = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_allprofit, "field 'tvAllprofit'", TextView.class);
    target.tvCarsh = Utils.findRequiredViewAsType(source, R.id.tv_myprofit_carsh, "field 'tvCarsh'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    // The underline views use the untyped lookup and are kept as plain View, so any view class is
    // accepted for them.
    target.lineToday = Utils.findRequiredView(source, R.id.line_today, "field 'lineToday'");
    target.llToday = Utils.findRequiredViewAsType(source, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    target.tvYesterday = Utils.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    target.lineYesterday = Utils.findRequiredView(source, R.id.line_yesterday, "field 'lineYesterday'");
    target.llYesterday = Utils.findRequiredViewAsType(source, R.id.ll_yesterday, "field 'llYesterday'", LinearLayout.class);
    target.tvThismonth = Utils.findRequiredViewAsType(source, R.id.tv_thismonth, "field 'tvThismonth'", TextView.class);
    target.lineThismonth = Utils.findRequiredView(source, R.id.line_thismonth, "field 'lineThismonth'");
    target.llThismonth = Utils.findRequiredViewAsType(source, R.id.ll_thismonth, "field 'llThismonth'", LinearLayout.class);
    target.tvLastmonth = Utils.findRequiredViewAsType(source, R.id.tv_lastmonth, "field 'tvLastmonth'", TextView.class);
    target.lineLastmonth = Utils.findRequiredView(source, R.id.line_lastmonth, "field 'lineLastmonth'");
    target.llLastmonth = Utils.findRequiredViewAsType(source, R.id.ll_lastmonth, "field 'llLastmonth'", LinearLayout.class);
    // Pay-count and profit texts come in self and group pairs, each for two sources (tb and pdd).
    // The clickable row containers for the same four rows are bound further down.
    target.tvSelfTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_paynum, "field 'tvSelfTbPaynum'", TextView.class);
    target.tvSelfTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_tb_profit, "field 'tvSelfTbProfit'", TextView.class);
    target.tvSelfPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_paynum, "field 'tvSelfPddPaynum'", TextView.class);
    target.tvSelfPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_pdd_profit, "field 'tvSelfPddProfit'", TextView.class);
    target.tvGroupTbPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_paynum, "field 'tvGroupTbPaynum'", TextView.class);
    target.tvGroupTbProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_tb_profit, "field 'tvGroupTbProfit'", TextView.class);
    target.tvGroupPddPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_paynum, "field 'tvGroupPddPaynum'", TextView.class);
    target.tvGroupPddProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_pdd_profit, "field 'tvGroupPddProfit'", TextView.class);
    target.tvThismonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_profit, "field 'tvThismonthProfit'", TextView.class);
    target.tvNextmonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_nextmonth_profit, "field 'tvNextmonthProfit'", TextView.class);
    target.tvThismonthCommission = Utils.findRequiredViewAsType(source, R.id.tv_thismonth_commission, "field 'tvThismonthCommission'", TextView.class);
    target.llThismonthProfit = Utils.findRequiredViewAsType(source, R.id.ll_thismonth_profit, "field 'llThismonthProfit'", LinearLayout.class);
    target.llNextmonthProfit = Utils.findRequiredViewAsType(source, R.id.ll_nextmonth_profit, "field 'llNextmonthProfit'", LinearLayout.class);
    target.llThismonthCommission = Utils.findRequiredViewAsType(source, R.id.ll_thismonth_commission, "field 'llThismonthCommission'", LinearLayout.class);
    target.llMonthShow = Utils.findRequiredViewAsType(source, R.id.ll_month_show, "field 'llMonthShow'", LinearLayout.class);
    target.tvProfitTitle = Utils.findRequiredViewAsType(source, R.id.tv_profit_title, "field 'tvProfitTitle'", TextView.class);
    target.llSelfTb = Utils.findRequiredViewAsType(source, R.id.ll_self_tb, "field 'llSelfTb'", LinearLayout.class);
    target.llSelfPdd = Utils.findRequiredViewAsType(source, R.id.ll_self_pdd, "field 'llSelfPdd'", LinearLayout.class);
    target.llGroupTb = Utils.findRequiredViewAsType(source, R.id.ll_group_tb, "field 'llGroupTb'", LinearLayout.class);
    target.llGroupPdd = Utils.findRequiredViewAsType(source, R.id.ll_group_pdd, "field 'llGroupPdd'", LinearLayout.class);
    // The pager is looked up as ViewPagerForScrollView, so the layout must declare that class or a
    // subclass of it.
    target.vpMyprofit = Utils.findRequiredViewAsType(source, R.id.vp_myprofit, "field 'vpMyprofit'", ViewPagerForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so the binding no longer references the fragment, and the resets
    // below use the local copy instead.
    this.target = null;

    // Nulling each view field lets the destroyed view tree be collected while the fragment
    // instance lives on. Any later use of these fields then fails with a NullPointerException
    // instead of touching stale views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvBalance = null;
    target.tvTixian = null;
    target.tvAllprofit = null;
    target.tvCarsh = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvToday = null;
    target.lineToday = null;
    target.llToday = null;
    target.tvYesterday = null;
    target.lineYesterday = null;
    target.llYesterday = null;
    target.tvThismonth = null;
    target.lineThismonth = null;
    target.llThismonth = null;
    target.tvLastmonth = null;
    target.lineLastmonth = null;
    target.llLastmonth = null;
    target.tvSelfTbPaynum = null;
    target.tvSelfTbProfit = null;
    target.tvSelfPddPaynum = null;
    target.tvSelfPddProfit = null;
    target.tvGroupTbPaynum = null;
    target.tvGroupTbProfit = null;
    target.tvGroupPddPaynum = null;
    target.tvGroupPddProfit = null;
    target.tvThismonthProfit = null;
    target.tvNextmonthProfit = null;
    target.tvThismonthCommission = null;
    target.llThismonthProfit = null;
    target.llNextmonthProfit = null;
    target.llThismonthCommission = null;
    target.llMonthShow = null;
    target.tvProfitTitle = null;
    target.llSelfTb = null;
    target.llSelfPdd = null;
    target.llGroupTb = null;
    target.llGroupPdd = null;
    target.vpMyprofit = null;
  }
}

/*
 * Binds the views of MyProfitSonFragment's layout to its fields and later releases them. The
 * constructor looks up eighteen views in source by resource id and stores each in the target's
 * field of the same role, and unbind sets those same eighteen fields back to null. The binding
 * keeps its own reference to the target so that unbind can run once, and the fragment may use
 * these fields only between construction and unbind.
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

public class MyProfitSonFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the binding as already
   * used.
   */
  private MyProfitSonFragment target;

  /**
   * Must run on the UI thread with source already inflated; Utils.findRequiredViewAsType fails
   * with an exception carrying the quoted field description when an id is absent or the view has
   * another type, so the layout must hold every id below.
   */
  @UiThread
  public MyProfitSonFragment_ViewBinding(MyProfitSonFragment target, View source) {
    this.target = target;

    // The views come in sets of two text views (paynum and profit) plus one container, for self
    // and group under tb, pdd and jd; the two jd containers are bound last, after all the text
    // views.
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
    target.tvSelfJdPaynum = Utils.findRequiredViewAsType(source, R.id.tv_self_jd_paynum, "field 'tvSelfJdPaynum'", TextView.class);
    target.tvSelfJdProfit = Utils.findRequiredViewAsType(source, R.id.tv_self_jd_profit, "field 'tvSelfJdProfit'", TextView.class);
    target.tvGroupJdPaynum = Utils.findRequiredViewAsType(source, R.id.tv_group_jd_paynum, "field 'tvGroupJdPaynum'", TextView.class);
    target.tvGroupJdProfit = Utils.findRequiredViewAsType(source, R.id.tv_group_jd_profit, "field 'tvGroupJdProfit'", TextView.class);
    target.llSelfJd = Utils.findRequiredViewAsType(source, R.id.ll_self_jd, "field 'llSelfJd'", LinearLayout.class);
    target.llGroupJd = Utils.findRequiredViewAsType(source, R.id.ll_group_jd, "field 'llGroupJd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitSonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvSelfJdPaynum = null;
    target.tvSelfJdProfit = null;
    target.tvGroupJdPaynum = null;
    target.tvGroupJdProfit = null;
    target.llSelfJd = null;
    target.llGroupJd = null;
  }
}

/*
 * Binds MyProfitSonFragment1's view fields to the inflated layout and releases them, as the
 * Unbinder that ButterKnife.bind returns. The constructor looks up 18 views by id and assigns each
 * one straight to the fragment's non-private field. unbind nulls the same fields so the destroyed
 * view tree is no longer referenced, and clears `target` so a second unbind is detected.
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

public class MyProfitSonFragment1_ViewBinding
  implements Unbinder
{
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private MyProfitSonFragment1 target;

  /**
   * findRequiredViewAsType fails with an exception naming the field when an id is missing from the
   * layout or has another type, so every bound id must exist in fragment_myprofitson2.
   */
  @UiThread
  public MyProfitSonFragment1_ViewBinding(MyProfitSonFragment1 target, View view)
  {
    this.target = target;
    target.tvSelfTbPaynum = Utils.findRequiredViewAsType(view, R.id.tv_self_tb_paynum, "field 'tvSelfTbPaynum'", TextView.class);
    target.tvSelfTbProfit = Utils.findRequiredViewAsType(view, R.id.tv_self_tb_profit, "field 'tvSelfTbProfit'", TextView.class);
    target.llSelfTb = Utils.findRequiredViewAsType(view, R.id.ll_self_tb, "field 'llSelfTb'", LinearLayout.class);
    target.tvSelfPddPaynum = Utils.findRequiredViewAsType(view, R.id.tv_self_pdd_paynum, "field 'tvSelfPddPaynum'", TextView.class);
    target.tvSelfPddProfit = Utils.findRequiredViewAsType(view, R.id.tv_self_pdd_profit, "field 'tvSelfPddProfit'", TextView.class);
    target.llSelfPdd = Utils.findRequiredViewAsType(view, R.id.ll_self_pdd, "field 'llSelfPdd'", LinearLayout.class);
    target.tvGroupTbPaynum = Utils.findRequiredViewAsType(view, R.id.tv_group_tb_paynum, "field 'tvGroupTbPaynum'", TextView.class);
    target.tvGroupTbProfit = Utils.findRequiredViewAsType(view, R.id.tv_group_tb_profit, "field 'tvGroupTbProfit'", TextView.class);
    target.llGroupTb = Utils.findRequiredViewAsType(view, R.id.ll_group_tb, "field 'llGroupTb'", LinearLayout.class);
    target.tvGroupPddPaynum = Utils.findRequiredViewAsType(view, R.id.tv_group_pdd_paynum, "field 'tvGroupPddPaynum'", TextView.class);
    target.tvGroupPddProfit = Utils.findRequiredViewAsType(view, R.id.tv_group_pdd_profit, "field 'tvGroupPddProfit'", TextView.class);
    target.llGroupPdd = Utils.findRequiredViewAsType(view, R.id.ll_group_pdd, "field 'llGroupPdd'", LinearLayout.class);
    target.tvSelfJdPaynum = Utils.findRequiredViewAsType(view, R.id.tv_self_jd_paynum, "field 'tvSelfJdPaynum'", TextView.class);
    target.tvSelfJdProfit = Utils.findRequiredViewAsType(view, R.id.tv_self_jd_profit, "field 'tvSelfJdProfit'", TextView.class);
    target.llSelfJd = Utils.findRequiredViewAsType(view, R.id.ll_self_jd, "field 'llSelfJd'", LinearLayout.class);
    target.tvGroupJdPaynum = Utils.findRequiredViewAsType(view, R.id.tv_group_jd_paynum, "field 'tvGroupJdPaynum'", TextView.class);
    target.tvGroupJdProfit = Utils.findRequiredViewAsType(view, R.id.tv_group_jd_profit, "field 'tvGroupJdProfit'", TextView.class);
    target.llGroupJd = Utils.findRequiredViewAsType(view, R.id.ll_group_jd, "field 'llGroupJd'", LinearLayout.class);
  }

  /**
   * Marked CallSuper so that a subclass binding that overrides unbind still clears these fields.
   */
  @CallSuper
  public void unbind()
  {
    MyProfitSonFragment1 target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding is already marked released while the
    // fields are nulled.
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
    target.llSelfJd = null;
    target.tvGroupJdPaynum = null;
    target.tvGroupJdProfit = null;
    target.llGroupJd = null;
  }
}

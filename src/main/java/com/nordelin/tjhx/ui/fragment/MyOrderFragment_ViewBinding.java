/*
 * Looks up each of MyOrderFragment's bound views by id in the given root view, casts each to its
 * declared type and stores it on the fragment; unbind sets every one of those fields back to null.
 * The fragment creates one of these in onCreateView via ButterKnife.bind and releases it in
 * onDestroyView.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until the first unbind; being null afterwards is what marks the binding as
   * cleared.
   */
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_myorder_all, "field 'tvAll'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_myorder_pay, "field 'tvPay'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_myorder_commit, "field 'tvCommit'", TextView.class);
    target.tvLose = Utils.findRequiredViewAsType(source, R.id.tv_myorder_lose, "field 'tvLose'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_myorder, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    // tvRightInclude is looked up last here, but that order has no effect because each lookup is
    // independent.
    target.tvRightInclude = Utils.findRequiredViewAsType(source, R.id.tv_right_include, "field 'tvRightInclude'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    // Calling unbind twice throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvAll = null;
    target.tvPay = null;
    target.tvCommit = null;
    target.tvLose = null;
    target.lv = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.tvRightInclude = null;
  }
}

/*
 * Fills the fragment's seven view fields from the given root view by id, and empties them again in
 * unbind, which may run only once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ApplyCashDetailFragment_ViewBinding implements Unbinder {
  private ApplyCashDetailFragment target;

  @UiThread
  public ApplyCashDetailFragment_ViewBinding(ApplyCashDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvApplyAccount = Utils.findRequiredViewAsType(source, R.id.tv_apply_account, "field 'tvApplyAccount'", TextView.class);
    target.tvApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_application_time, "field 'tvApplicationTime'", TextView.class);
    target.tvAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_agree_time, "field 'tvAgreeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCashDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so they can be collected
    // once the view is gone.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvState = null;
    target.tvApplyAccount = null;
    target.tvApplicationTime = null;
    target.tvAgreeTime = null;
  }
}

/*
 * Connects ApplyCashFragment's annotated fields to its views: the constructor finds each id in the
 * inflated view and stores it in the matching field, and unbind clears all of them. A lookup fails
 * when a view is missing or has another type, and its message names the field. One binding object
 * serves one fragment instance.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ApplyCashFragment_ViewBinding implements Unbinder {
  private ApplyCashFragment target;

  @UiThread
  public ApplyCashFragment_ViewBinding(ApplyCashFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_applycash_money, "field 'etMoney'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_applycash_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_applycash_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_applycash_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_applycash_getcode, "field 'tvGetcode'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_applycash_commit, "field 'tvCommit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_applycash_money, "field 'tvMoney'", TextView.class);
    target.llApplycashCard = Utils.findRequiredViewAsType(source, R.id.ll_applycash_card, "field 'llApplycashCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCashFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tvCommit = null;
    target.tvMoney = null;
    target.llApplycashCard = null;
  }
}

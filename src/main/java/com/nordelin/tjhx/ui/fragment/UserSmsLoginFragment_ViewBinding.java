/*
 * Connects UserSmsLoginFragment's eight view fields to its layout: the constructor finds each view
 * by id in the source view, checks its type, and stores it on the fragment. Calling unbind nulls
 * all the fields and forgets the fragment.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class UserSmsLoginFragment_ViewBinding implements Unbinder {
  private UserSmsLoginFragment target;

  @UiThread
  public UserSmsLoginFragment_ViewBinding(UserSmsLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_smslogin_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_smslogin_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_smslogin_getcode, "field 'tvGetcode'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_smslogin_commit, "field 'tvCommit'", TextView.class);
    target.llSmsloginPhone = Utils.findRequiredViewAsType(source, R.id.ll_smslogin_phone, "field 'llSmsloginPhone'", LinearLayout.class);
    target.relSmsloginCode = Utils.findRequiredViewAsType(source, R.id.rel_smslogin_code, "field 'relSmsloginCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSmsLoginFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tvCommit = null;
    target.llSmsloginPhone = null;
    target.relSmsloginCode = null;
  }
}

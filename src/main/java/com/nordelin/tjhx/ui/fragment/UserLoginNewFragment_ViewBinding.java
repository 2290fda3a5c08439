/*
 * Fills a second login fragment's fields from its layout and clears them again, here one built
 * around a verification-code field, a button to request the code and links to registration and
 * password login. It follows the same pattern as the other binding: the constructor needs every
 * listed id present with the right view type, and unbind may run once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

/**
 * Target stays set until unbind clears it; direct assignment works because this class shares the
 * fragment's package and can reach its package-visible fields.
 */
public class UserLoginNewFragment_ViewBinding implements Unbinder {
  private UserLoginNewFragment target;

  @UiThread
  public UserLoginNewFragment_ViewBinding(UserLoginNewFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhone'", EditText.class);
    // etCode and tvGetcode have no counterpart in the password fragment's binding, while most of
    // the other ids are shared with it.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetcode'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.ivWechatlogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechatlogin'", ImageView.class);
    target.tvPasswordLogin = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    target.btnPhoneDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginNewFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvRegister = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tvCommit = null;
    target.ivWechatlogin = null;
    target.tvPasswordLogin = null;
    target.btnPhoneDelete = null;
    target.llAgreement = null;
    target.cbAgreement = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
  }
}

/*
 * Fills the login fragment's annotated view fields from its inflated layout and clears them again,
 * following the ButterKnife Unbinder pattern. The constructor assigns every field from the source
 * view, checking each view's type and failing with an error that names the field when an id is
 * missing or of the wrong type, so the layout and the field declarations must agree. unbind
 * releases the same fields and may be called only once.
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
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * already released.
 */
public class UserLoginFragment_ViewBinding implements Unbinder {
  private UserLoginFragment target;

  @UiThread
  public UserLoginFragment_ViewBinding(UserLoginFragment target, View source) {
    this.target = target;

    // The quoted text appears only in the error raised when a view can't be found or cast.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnPhoneDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    target.btnPasswordDelete = Utils.findRequiredViewAsType(source, R.id.iv_password_delete, "field 'btnPasswordDelete'", ImageView.class);
    target.ivWechatlogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechatlogin'", ImageView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
  }

  /**
   * A second call throws because target is already null; nulling the fields keeps the fragment
   * from holding views after the bindings are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match those assigned in the constructor one for one, so a new
    // binding needs a matching line in both places.
    target.tvCommit = null;
    target.tvForgetPassword = null;
    target.tvSmsLogin = null;
    target.btnBack = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnPhoneDelete = null;
    target.btnPasswordDelete = null;
    target.ivWechatlogin = null;
    target.llAgreement = null;
    target.cbAgreement = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
  }
}

/*
 * Connects the registration fragment's ten view fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each view by ID and casts it to the field's type,
 * and uses the quoted field name in the error if the lookup fails. unbind nulls every field and
 * may run only once per binding.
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

public class UserRegisterFragment_ViewBinding implements Unbinder {
  private UserRegisterFragment target;

  @UiThread
  public UserRegisterFragment_ViewBinding(UserRegisterFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is absent or the view has another type, so layout
    // and field types must match.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetcode'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.btnPhoneDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_delete, "field 'btnPhoneDelete'", ImageView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvPrivacyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of running again.
    UserRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which the countdown's null checks guard
    // against.
    target.btnBack = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tvCommit = null;
    target.btnPhoneDelete = null;
    target.llAgreement = null;
    target.cbAgreement = null;
    target.tvUserAgreement = null;
    target.tvPrivacyAgreement = null;
  }
}

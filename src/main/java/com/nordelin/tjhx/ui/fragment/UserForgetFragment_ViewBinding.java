/*
 * Binds sixteen views from the password-reset layout into UserForgetFragment's fields when
 * constructed. unbind sets those fields back to null. Each lookup uses the layout id, the field's
 * description and the expected view class. After unbind, a second call throws.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class UserForgetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null in unbind, which marks the bindings as cleared.
   */
  private UserForgetFragment target;

  @UiThread
  public UserForgetFragment_ViewBinding(UserForgetFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhone'", EditText.class);
    target.ivPhoneDelete = Utils.findRequiredViewAsType(source, R.id.iv_phone_delete, "field 'ivPhoneDelete'", ImageView.class);
    target.tvSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etCode'", EditText.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvResend'", TextView.class);
    target.tvConfirmVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_confirm_verify_code, "field 'tvConfirmVerifyCode'", TextView.class);
    target.etNewPassword1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'etNewPassword1'", EditText.class);
    target.ivPassword1Delete = Utils.findRequiredViewAsType(source, R.id.iv_password1_delete, "field 'ivPassword1Delete'", ImageView.class);
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
    target.ivPassword2Delete = Utils.findRequiredViewAsType(source, R.id.iv_password2_delete, "field 'ivPassword2Delete'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_get_verify_code, "field 'llGetVerifyCode'", LinearLayout.class);
    target.llCheckVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_check_verify_code, "field 'llCheckVerifyCode'", LinearLayout.class);
    target.llResetPassword = Utils.findRequiredViewAsType(source, R.id.ll_reset_password, "field 'llResetPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so a repeated unbind throws "Bindings already
    // cleared." rather than running twice.
    UserForgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that runs late, such as the resend countdown, sees null fields.
    // That is why the countdown callbacks check tvResend for null.
    target.btnBack = null;
    target.etPhone = null;
    target.ivPhoneDelete = null;
    target.tvSendVerifyCode = null;
    target.tvPhoneNum = null;
    target.etCode = null;
    target.tvResend = null;
    target.tvConfirmVerifyCode = null;
    target.etNewPassword1 = null;
    target.ivPassword1Delete = null;
    target.etNewPassword2 = null;
    target.ivPassword2Delete = null;
    target.tvConfirm = null;
    target.llGetVerifyCode = null;
    target.llCheckVerifyCode = null;
    target.llResetPassword = null;
  }
}

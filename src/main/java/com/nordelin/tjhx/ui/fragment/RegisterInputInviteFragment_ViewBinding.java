/*
 * Looks up the four views that RegisterInputInviteFragment uses, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class RegisterInputInviteFragment_ViewBinding implements Unbinder {
  private RegisterInputInviteFragment target;

  @UiThread
  public RegisterInputInviteFragment_ViewBinding(RegisterInputInviteFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in the message if the id is missing from the layout
    // or the view has another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInputInviteFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be released while the fragment object itself lives
    // on.
    target.btnBack = null;
    target.etInviteCode = null;
    target.ivScan = null;
    target.tvConfirm = null;
  }
}

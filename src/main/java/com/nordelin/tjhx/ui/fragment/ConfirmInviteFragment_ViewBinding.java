/*
 * Binds ConfirmInviteFragment's five view fields to views found by id under the given root view,
 * and sets them back to null on unbind.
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
import com.nordelin.tjhx.view.RoundImageView;

public class ConfirmInviteFragment_ViewBinding implements Unbinder {
  private ConfirmInviteFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has another type, so
   * a layout that drops one of these ids fails at bind time.
   */
  @UiThread
  public ConfirmInviteFragment_ViewBinding(ConfirmInviteFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvName'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind throws; afterwards the fragment's view fields are
    // null and must not be used.
    ConfirmInviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvConfirm = null;
    target.tvSwitch = null;
  }
}

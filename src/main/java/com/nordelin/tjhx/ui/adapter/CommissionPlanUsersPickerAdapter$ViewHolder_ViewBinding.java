/*
 * Looks up the avatar, name, phone and check views of a picker row and stores them in the holder.
 * unbind sets them back to null and throws if the binding was already cleared. No click listeners
 * are attached here, because the adapter sets the row's listener itself while binding.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CommissionPlanUsersPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionPlanUsersPickerAdapter.ViewHolder target;

  @UiThread
  public CommissionPlanUsersPickerAdapter$ViewHolder_ViewBinding(CommissionPlanUsersPickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ctvCheck = Utils.findRequiredViewAsType(source, R.id.ctv_check, "field 'ctvCheck'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionPlanUsersPickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the exception above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ctvCheck = null;
  }
}

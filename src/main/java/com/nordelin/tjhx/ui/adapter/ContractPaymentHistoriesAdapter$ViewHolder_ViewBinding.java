/*
 * Fills the three text fields of ContractPaymentHistoriesAdapter.ViewHolder from a row view and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ContractPaymentHistoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContractPaymentHistoriesAdapter.ViewHolder target;

  @UiThread
  public ContractPaymentHistoriesAdapter$ViewHolder_ViewBinding(
      ContractPaymentHistoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if a view id is missing or has the wrong type. The quoted field name appears in that
    // error.
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractPaymentHistoriesAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the holder no longer refers to the row's views.
    target.tvNotes = null;
    target.tvAmount = null;
    target.tvTime = null;
  }
}

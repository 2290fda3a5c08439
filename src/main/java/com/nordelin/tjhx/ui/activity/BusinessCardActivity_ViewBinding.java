/*
 * Connects a BusinessCardActivity to its layout. The constructor finds the five text inputs and
 * the template grid by id and stores them in the activity's fields. Clicks on the back and confirm
 * views go to the activity's onClick. Those two views are kept so unbind can remove their
 * listeners after clearing the activity's fields. The layout must be set before construction, and
 * unbind throws if called a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private BusinessCardActivity target;

  private View btnBackView;

  private View tvConfirmView;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCooperation = Utils.findRequiredViewAsType(source, R.id.et_cooperation, "field 'etCooperation'", EditText.class);
    target.etMainBusiness = Utils.findRequiredViewAsType(source, R.id.et_main_business, "field 'etMainBusiness'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Neither clickable view has a field on the activity; each is held only here so its listener
    // can be detached.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // Both listeners forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other resets so a repeated call fails the null check above.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCooperation = null;
    target.etMainBusiness = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops them from reaching the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

/*
 * Binds EditBankCardInfoActivity's five input fields and its back and finish buttons to views in a
 * layout tree. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each field by id with its expected EditText type, then wires
 * both buttons through debouncing listeners to the activity's onClick. unbind nulls the target
 * first, then clears all five fields and both listeners. Because target is nulled first, a
 * repeated unbind throws before touching anything.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class EditBankCardInfoActivity_ViewBinding implements Unbinder {
  private EditBankCardInfoActivity target;

  /**
   * Back button, held only so unbind can detach its listener.
   */
  private View view7f0a00ed;

  /**
   * Finish button, held only so unbind can detach its listener.
   */
  private View view7f0a08cb;

  @UiThread
  public EditBankCardInfoActivity_ViewBinding(EditBankCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardInfoActivity_ViewBinding(final EditBankCardInfoActivity target, View source) {
    this.target = target;

    View view;
    // The typed lookup casts to EditText, so a view with this id must be an EditText in the
    // layout.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhone'", EditText.class);
    target.etIDNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIDNum'", EditText.class);
    target.etCreditCardNum = Utils.findRequiredViewAsType(source, R.id.et_credit_card_num, "field 'etCreditCardNum'", EditText.class);
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'etOpeningBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // Both buttons share one debounced path into onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view7f0a08cb = view;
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
    EditBankCardInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the references already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five field references are dropped so the activity keeps no views after unbinding.
    target.etName = null;
    target.etPhone = null;
    target.etIDNum = null;
    target.etCreditCardNum = null;
    target.etOpeningBank = null;

    // Detaching the listeners stops the views from calling onClick on an unbound activity.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a08cb.setOnClickListener(null);
    view7f0a08cb = null;
  }
}

/*
 * Binds the three password fields of NordelinChangePasswordActivity and routes clicks on btn_back
 * and tv_confirm to its onClick. It keeps both clicked views so that unbind can remove their
 * listeners as well as null the fields, and a second unbind throws.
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

public class NordelinChangePasswordActivity_ViewBinding implements Unbinder {
  private NordelinChangePasswordActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view7f0a00ed;

  private View view7f0a0866;

  @UiThread
  public NordelinChangePasswordActivity_ViewBinding(NordelinChangePasswordActivity target) {
    // Searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NordelinChangePasswordActivity_ViewBinding(final NordelinChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field name if the id is missing or the view has another type.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword1 = Utils.findRequiredViewAsType(source, R.id.et_new_password1, "field 'etNewPassword1'", EditText.class);
    target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f0a0866 = view;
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
    NordelinChangePasswordActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword1 = null;
    target.etNewPassword2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
  }
}

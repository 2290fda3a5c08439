/*
 * Wires EditPersonalInfoActivity to its layout. Five form widgets are looked up by id and stored
 * in the activity's fields, and the back and save views get debouncing listeners that call the
 * activity's onClick(View). The click views are kept here only so unbind() can remove those
 * listeners; unbind() may run once and also clears the fields.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the binding as released, and a repeat unbind() throws.
   */
  private EditPersonalInfoActivity target;

  private View btnBackView;

  private View tvSaveView;

  /**
   * Lookups start at the window's decor view, so the content view must be set first.
   */
  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or holds a
    // different widget type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", EditText.class);
    target.etProfile = Utils.findRequiredViewAsType(source, R.id.et_profile, "field 'etProfile'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // A click arriving before the previous debounced click's re-enable has run on the main thread
    // is dropped; otherwise the tapped view is forwarded so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    EditPersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's form fields are null, so any later read of them in the activity
    // fails.
    target.etName = null;
    target.rgGender = null;
    target.etBirthday = null;
    target.etProfile = null;
    target.etCity = null;

    // Listeners are removed so the views no longer reach the activity through the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

/*
 * Connects CreateVRWorkActivity's annotated view fields and its onClick handler to the inflated
 * layout, using butterknife's helpers. The one-argument constructor binds against the window's
 * decor view, and the other binds against any given root. Both fail with an exception if a
 * required view is missing or has the wrong type. The back and next buttons both route to
 * target.onClick through butterknife's debouncing click listeners. unbind nulls the view fields,
 * detaches the listeners, and throws if it is called a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CreateVRWorkActivity_ViewBinding implements Unbinder {
  private CreateVRWorkActivity target;

  /**
   * The buttons are kept here only so unbind can detach their listeners.
   */
  private View btnBack;

  private View btnNext;

  @UiThread
  public CreateVRWorkActivity_ViewBinding(CreateVRWorkActivity target) {
    // The decor view is available only after the activity has set its content view, so binding
    // must happen after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateVRWorkActivity_ViewBinding(final CreateVRWorkActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etImei = Utils.findRequiredViewAsType(source, R.id.et_imei, "field 'etImei'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlDeviceInfo = Utils.findRequiredViewAsType(source, R.id.rl_device_info, "field 'rlDeviceInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateVRWorkActivity target = this.target;
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etProjectName = null;
    target.etPhoneNum = null;
    target.etImei = null;
    target.tvAddress = null;
    target.rlDeviceInfo = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}

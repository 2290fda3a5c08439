/*
 * Binds the six EditText fields of WxAddressInfoEditActivity, name, phone, province, city,
 * district and detail address, and sends clicks on back and save to its onClick. Each lookup runs
 * in the constructor against the given root and throws if the view is missing or not an EditText.
 * The two clickable views are kept in fields here so unbind can remove their listeners. unbind
 * nulls everything and rejects a repeated call.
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

public class WxAddressInfoEditActivity_ViewBinding implements Unbinder {
  private WxAddressInfoEditActivity target;

  private View btnBackView;

  private View tvSaveView;

  @UiThread
  public WxAddressInfoEditActivity_ViewBinding(WxAddressInfoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAddressInfoEditActivity_ViewBinding(final WxAddressInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // All six fields must exist in the layout; the activity reads their text on save without null
    // checks.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'etDistrict'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // Save is debounced here, and the activity applies its own isInvalidClick check as well before
    // reading the form.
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
    WxAddressInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etProvince = null;
    target.etCity = null;
    target.etDistrict = null;
    target.etAddress = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

/*
 * Binds the custom address screen's two text fields and two clear buttons, and routes clicks on
 * the clear, back and finish views to the activity's onClick. Each listener is a
 * DebouncingOnClickListener, which ignores further clicks until it re-enables itself on the main
 * thread. The four clicked views are kept so that unbind can remove their listeners as well as
 * clear the activity's fields.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditAddressCusActivity_ViewBinding implements Unbinder {
  private ProjectEditAddressCusActivity target;

  /**
   * Clicked views are held only so that unbind can detach their listeners.
   */
  private View viewPoiDelete;

  private View viewAddressDelete;

  private View viewBack;

  private View viewFinish;

  @UiThread
  public ProjectEditAddressCusActivity_ViewBinding(ProjectEditAddressCusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditAddressCusActivity_ViewBinding(final ProjectEditAddressCusActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPoi = Utils.findRequiredViewAsType(source, R.id.et_poi, "field 'etPoi'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // A clear button is both a field and a click target, so the view is found once, cast for the
    // field and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_poi_delete, "field 'btnPoiDelete' and method 'onClick'");
    target.btnPoiDelete = Utils.castView(view, R.id.iv_poi_delete, "field 'btnPoiDelete'", ImageView.class);
    viewPoiDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address_delete, "field 'btnAddressDelete' and method 'onClick'");
    target.btnAddressDelete = Utils.castView(view, R.id.iv_address_delete, "field 'btnAddressDelete'", ImageView.class);
    viewAddressDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and finish have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    viewFinish = view;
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
    ProjectEditAddressCusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPoi = null;
    target.etAddress = null;
    target.btnPoiDelete = null;
    target.btnAddressDelete = null;

    // The listeners reference the activity, so they are removed before the view references are
    // dropped.
    viewPoiDelete.setOnClickListener(null);
    viewPoiDelete = null;
    viewAddressDelete.setOnClickListener(null);
    viewAddressDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}

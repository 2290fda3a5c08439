/*
 * Binds SpaceResourceNewFolderActivity's layout. The name field goes into etName, which onClick
 * reads on confirm, and the back and confirm views pass clicks to onClick through debouncing
 * listeners. Because onClick also checks ToolUtils.isInvalidClick, a tap passes two separate
 * filters before any branch runs. unbind may be called at most once; it clears etName and both
 * listeners.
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

public class SpaceResourceNewFolderActivity_ViewBinding implements Unbinder {
  private SpaceResourceNewFolderActivity target;

  /**
   * Only this binding holds the back view, so that unbind can remove its listener.
   */
  private View btnBackView;

  private View tvConfirmView;

  @UiThread
  public SpaceResourceNewFolderActivity_ViewBinding(SpaceResourceNewFolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceResourceNewFolderActivity_ViewBinding(final SpaceResourceNewFolderActivity target, View source) {
    this.target = target;

    View view;
    // If et_name is missing the constructor throws, so onClick never reads a null etName while
    // bound.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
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
    SpaceResourceNewFolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

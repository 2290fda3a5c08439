/*
 * Wires ProjectEditDefaultSettingActivity to its layout. It fills the four switch fields from
 * required views and forwards clicks on the back and finish views to the activity's onClick.
 * unbind, allowed only once, clears the fields and removes both listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditDefaultSettingActivity_ViewBinding implements Unbinder {
  private ProjectEditDefaultSettingActivity target;

  /**
   * Held only so unbind can remove the back view's listener.
   */
  private View view2131362029;

  /**
   * Held only so unbind can remove the finish view's listener.
   */
  private View view2131364043;

  @UiThread
  public ProjectEditDefaultSettingActivity_ViewBinding(ProjectEditDefaultSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditDefaultSettingActivity_ViewBinding(final ProjectEditDefaultSettingActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a Switch, fails here at bind time rather than later as a
    // null.
    target.switchGyroscope = Utils.findRequiredViewAsType(source, R.id.switch_gyroscope, "field 'switchGyroscope'", Switch.class);
    target.switchScene = Utils.findRequiredViewAsType(source, R.id.switch_scene, "field 'switchScene'", Switch.class);
    target.switchRotation = Utils.findRequiredViewAsType(source, R.id.switch_rotation, "field 'switchRotation'", Switch.class);
    target.switchMoved = Utils.findRequiredViewAsType(source, R.id.switch_moved, "field 'switchMoved'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131364043 = view;
    // Debouncing drops quick repeat taps, so a single double tap cannot run finish twice.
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
    ProjectEditDefaultSettingActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchGyroscope = null;
    target.switchScene = null;
    target.switchRotation = null;
    target.switchMoved = null;

    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131364043.setOnClickListener(null);
    view2131364043 = null;
  }
}

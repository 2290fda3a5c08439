/*
 * Binds the three text fields of ProjectEditExpressMiniProgramActivity and sends clicks on the
 * back and finish buttons to its single onClick(View), which switches on the view id. unbind()
 * nulls the fields, removes both listeners and drops the activity reference; calling it twice
 * throws.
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

public class ProjectEditExpressMiniProgramActivity_ViewBinding implements Unbinder {
  private ProjectEditExpressMiniProgramActivity target;

  private View btnBackView;

  private View tvFinishView;

  @UiThread
  public ProjectEditExpressMiniProgramActivity_ViewBinding(ProjectEditExpressMiniProgramActivity target) {
    // The decor view is the search root, so setContentView must have run first; a missing id or a
    // view of another type makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditExpressMiniProgramActivity_ViewBinding(final ProjectEditExpressMiniProgramActivity target, View source) {
    this.target = target;

    View view;
    target.etAppId = Utils.findRequiredViewAsType(source, R.id.et_app_id, "field 'etAppId'", EditText.class);
    target.etOriginId = Utils.findRequiredViewAsType(source, R.id.et_origin_id, "field 'etOriginId'", EditText.class);
    target.etPath = Utils.findRequiredViewAsType(source, R.id.et_path, "field 'etPath'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Both buttons share one handler, so any new clickable view also needs a case in the
    // activity's switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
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
    ProjectEditExpressMiniProgramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the check above rejects any later call.
    this.target = null;

    target.etAppId = null;
    target.etOriginId = null;
    target.etPath = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}

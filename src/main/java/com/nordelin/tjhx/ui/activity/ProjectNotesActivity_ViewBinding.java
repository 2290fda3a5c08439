/*
 * Binds ProjectNotesActivity's views for ButterKnife. The constructor fills the etText field from
 * et_text and gives btn_back and tv_finish debounced click listeners that both call the activity's
 * onClick. It keeps those two views so that unbind can detach their listeners. unbind clears
 * target and then every reference, so it can run only once per binding.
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

public class ProjectNotesActivity_ViewBinding implements Unbinder {
  private ProjectNotesActivity target;

  private View view2131296396;

  private View view2131297381;

  @UiThread
  public ProjectNotesActivity_ViewBinding(ProjectNotesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectNotesActivity_ViewBinding(final ProjectNotesActivity target, View source) {
    this.target = target;

    View view;
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296396 = view;
    // DebouncingOnClickListener forwards to doClick, so a burst of taps on btn_back reaches
    // onClick through this single path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131297381 = view;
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
    ProjectNotesActivity target = this.target;
    // target doubles as the bound flag: null means bindings were already cleared, so a second
    // unbind fails here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}

/*
 * Binds ProjectSearchActivity's views for ButterKnife. The constructor fills flHistory,
 * glHottestSearch, etSearch and btnSearchDelete from their layout ids and gives tv_cancel and
 * btn_delete debounced listeners that both call the activity's onClick, where a switch on the view
 * id separates them. The two clickable views are kept only so that unbind can detach their
 * listeners. unbind nulls target first, so a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.FlowLayout;

public class ProjectSearchActivity_ViewBinding implements Unbinder {
  private ProjectSearchActivity target;

  private View view2131297354;

  private View view2131296388;

  @UiThread
  public ProjectSearchActivity_ViewBinding(ProjectSearchActivity target) {
    // Looks views up from the window's decor view, so binding must happen after the activity's
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSearchActivity_ViewBinding(final ProjectSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has the wrong type, and the quoted
    // name identifies the field in that failure.
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlowLayout.class);
    target.glHottestSearch = Utils.findRequiredViewAsType(source, R.id.gl_hottest_search, "field 'glHottestSearch'", GridLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view2131296388 = view;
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
    ProjectSearchActivity target = this.target;
    // A null target marks a binding that has already been cleared; failing here stops a second
    // call from dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHistory = null;
    target.glHottestSearch = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}

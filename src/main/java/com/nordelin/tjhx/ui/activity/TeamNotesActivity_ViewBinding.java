/*
 * Connects TeamNotesActivity to its layout: fills etText and routes clicks on the back and finish
 * views to the activity's onClick, which tells them apart by view id.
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

public class TeamNotesActivity_ViewBinding implements Unbinder {
  private TeamNotesActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View btnBackView;

  private View tvFinishView;

  @UiThread
  public TeamNotesActivity_ViewBinding(TeamNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNotesActivity_ViewBinding(final TeamNotesActivity target, View source) {
    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Each click goes through ButterKnife's DebouncingOnClickListener and forwards the view
    // itself, so onClick can switch on its id.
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
    TeamNotesActivity target = this.target;
    // A second unbind throws; the listeners are removed so the views no longer call into the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}

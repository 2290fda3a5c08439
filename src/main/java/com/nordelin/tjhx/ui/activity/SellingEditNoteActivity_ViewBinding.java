/*
 * Butter Knife binding for the note editor. The constructor finds the EditText and both buttons in
 * the given view tree and stores the field into the activity. It routes both buttons' clicks to
 * the activity's single onClick, which tells them apart by id. unbind undoes all of this and may
 * run only once.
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

public class SellingEditNoteActivity_ViewBinding implements Unbinder {
  private SellingEditNoteActivity target;

  private View btnBackView;
  private View tvFinishView;

  @UiThread
  public SellingEditNoteActivity_ViewBinding(SellingEditNoteActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellingEditNoteActivity_ViewBinding(final SellingEditNoteActivity target, View source) {
    this.target = target;

    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Clicks pass through Butter Knife's debouncing listener, so rapid repeat taps are not
    // delivered twice.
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
    SellingEditNoteActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNote = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}

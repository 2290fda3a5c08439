/*
 * Connects ShootingVersionFragment to its layout. It finds the list view and the close button in
 * the source view, writes the list into the fragment's field and forwards close-button clicks to
 * the fragment's onClick. unbind undoes both.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ShootingVersionFragment_ViewBinding implements Unbinder {
  private ShootingVersionFragment target;

  private View view7f0a00f3;

  @UiThread
  public ShootingVersionFragment_ViewBinding(final ShootingVersionFragment target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_types, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    view7f0a00f3 = view;
    // DebouncingOnClickListener ignores a click that comes right after a previous one, so a double
    // tap calls onClick once.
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
    ShootingVersionFragment target = this.target;
    // A second unbind throws, because the first call clears target before nulling the field and
    // the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
  }
}

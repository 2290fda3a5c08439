/*
 * Wires ShootingVersionActivity's views: it looks up the list view and hooks the back button to
 * the activity's onClick through a debouncing listener. The button is kept in a field so unbind
 * can detach its listener.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ShootingVersionActivity_ViewBinding implements Unbinder {
  private ShootingVersionActivity target;

  private View view7f0a00ed;

  @UiThread
  public ShootingVersionActivity_ViewBinding(ShootingVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShootingVersionActivity_ViewBinding(final ShootingVersionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_types, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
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
    ShootingVersionActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;

    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
  }
}

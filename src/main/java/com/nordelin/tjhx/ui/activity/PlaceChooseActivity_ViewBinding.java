/*
 * Binds the title, search box and result list of PlaceChooseActivity and routes the back button to
 * its onClick(View). unbind() nulls those fields and detaches the listener, and it may run only
 * once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class PlaceChooseActivity_ViewBinding implements Unbinder {
  private PlaceChooseActivity target;

  private View btnBackView;

  @UiThread
  public PlaceChooseActivity_ViewBinding(PlaceChooseActivity target) {
    // Looks up views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceChooseActivity_ViewBinding(final PlaceChooseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before it calls onClick.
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
    PlaceChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}

/*
 * Binds ModelFullscreenFragment's refresh layout and recycler view from its inflated layout, and
 * clears them again. The constructor looks up each id in the source view as a required view of the
 * given type. unbind nulls the fields and may run only once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModelFullscreenFragment_ViewBinding implements Unbinder {
  private ModelFullscreenFragment target;

  @UiThread
  public ModelFullscreenFragment_ViewBinding(ModelFullscreenFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelFullscreenFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

/*
 * Butter Knife binder for ProjSearchRetAllCompFragment. The constructor finds the result list, the
 * llEmpty and llWifi layouts, tvWifi and the refresh layout by id and assigns each one to the
 * fragment's field. If a view is absent or of another type, it fails with a message that names the
 * field. unbind nulls the same five fields and the binder's own target, and calling it a second
 * time throws.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjSearchRetAllCompFragment_ViewBinding implements Unbinder {
  private ProjSearchRetAllCompFragment target;

  @UiThread
  public ProjSearchRetAllCompFragment_ViewBinding(ProjSearchRetAllCompFragment target, View source) {
    this.target = target;

    // The list is bound as the app's EmptyRecyclerView type, so the layout must declare that class
    // under this id or binding fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjSearchRetAllCompFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llEmpty = null;
    target.llWifi = null;
    target.tvWifi = null;
    target.refreshLayout = null;
  }
}

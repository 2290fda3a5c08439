/*
 * Binds a recycler view, its refresh layout and four linear and text views into fields of
 * MineWorksFragment, and unbind clears them again. Lookups happen all at once and fail on the
 * first missing or mistyped id, unbind may run only once, and no listeners are attached.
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

public class MineWorksFragment_ViewBinding implements Unbinder {
  private MineWorksFragment target;

  @UiThread
  public MineWorksFragment_ViewBinding(MineWorksFragment target, View source) {
    this.target = target;

    // Lookup searches only below source, so generic ids such as recyclerview and refreshLayout
    // resolve to the views in this fragment's own layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWorksFragment target = this.target;
    // A repeated unbind throws IllegalStateException, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvStatement = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}

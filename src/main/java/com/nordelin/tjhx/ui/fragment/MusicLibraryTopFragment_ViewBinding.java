/*
 * Looks up the fragment's recycler view, refresh layout, empty-state layout and the wifi views
 * from the root view, and assigns each to the matching fragment field. Each lookup throws if its
 * view is missing or of another type. No listeners are attached here, so unbind only clears the
 * fragment's fields.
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

public class MusicLibraryTopFragment_ViewBinding implements Unbinder {
  private MusicLibraryTopFragment target;

  @UiThread
  public MusicLibraryTopFragment_ViewBinding(MusicLibraryTopFragment target, View source) {
    this.target = target;

    // Each description string appears in the exception thrown when that view is absent or cannot
    // be cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicLibraryTopFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
